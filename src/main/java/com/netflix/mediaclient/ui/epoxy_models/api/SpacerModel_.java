/*
 * Implements a fluent Epoxy model for a spacer view, holding a width, height, visibility, click
 * listener and measuring flag on top of SpacerModel, bound through KotlinEpoxyHolder. A controller
 * configures it with the chained setters, each of which calls onMutation first so that Epoxy can
 * flag edits made after the model was added. Epoxy calls the bind, unbind and visibility hooks,
 * which forward to the optional listeners stored here. equals and hashCode define when Epoxy
 * treats a spacer as changed during diffing.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Generated Epoxy model for {@link SpacerModel}.
 */
public class SpacerModel_ extends SpacerModel implements GeneratedModel<KotlinEpoxyHolder>, SpacerModelBuilder {

    /**
     * Static labels and tags shared by all instances; toString and the bind validations use them
     * after initStrings assigns them.
     */
    static String clickListenerLabel;
    static String visibilityLabel;
    static String widthLabel;
    static String preBindTag;
    static String optInMeasuringLabel;
    static String heightLabel;
    static String postBindTag;
    /**
     * Public listener fields that the onBind and related setters fill; only their null state takes
     * part in equals and hashCode.
     */
    public OnModelBoundListener<SpacerModel_, KotlinEpoxyHolder> boundListener;
    public OnModelUnboundListener<SpacerModel_, KotlinEpoxyHolder> unboundListener;
    public OnModelVisibilityStateChangedListener<SpacerModel_, KotlinEpoxyHolder> visibilityStateListener;
    public OnModelVisibilityChangedListener<SpacerModel_, KotlinEpoxyHolder> visibilityListener;

    static {
        // Assigns every label at class load, before any instance can call toString or run a bind
        // validation.
        initStrings(false);
    }

    @Override
    public void handlePostBind(final KotlinEpoxyHolder holder, int position) {
        // A local copy keeps the null check and the call on the same reference.
        OnModelBoundListener<SpacerModel_, KotlinEpoxyHolder> boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        // Validation follows the listener, so a state change the bound listener makes is still
        // detected for this position.
        validateStateHasNotChangedSinceAdded(postBindTag, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, final KotlinEpoxyHolder object,
                              int position) {
        // Fails before binding if the model's state differs from what was recorded when it was
        // added to the controller.
        validateStateHasNotChangedSinceAdded(preBindTag, position);
    }

    @Nullable
    public View.OnClickListener clickListener() {
        return super.getClickListener();
    }

    /**
     * Returns the stored int as is; reset sets it to 0.
     */
    public int visibility() {
        return super.getVisibility();
    }

    @Override
    public SpacerModel_ height(@Nullable @Px Integer height) {
        // onMutation precedes the write so that a late change to a model already added is reported
        // instead of silently altering a diffed row.
        onMutation();
        super.setHeight(height);
        return this;
    }

    @Override
    public SpacerModel_ hide() {
        // Returns this typed as SpacerModel_ so a chain keeps access to the spacer setters.
        super.hide();
        return this;
    }

    @Override
    public SpacerModel_ onBind(OnModelBoundListener<SpacerModel_, KotlinEpoxyHolder> boundListener) {
        // Attaching a listener is a mutation because listener presence affects equals and
        // hashCode.
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    @Override
    public SpacerModel_ onUnbind(OnModelUnboundListener<SpacerModel_, KotlinEpoxyHolder> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    @Override
    public SpacerModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SpacerModel_, KotlinEpoxyHolder> visibilityListener) {
        onMutation();
        this.visibilityListener = visibilityListener;
        return this;
    }

    @Override
    public SpacerModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpacerModel_, KotlinEpoxyHolder> visibilityStateListener) {
        onMutation();
        this.visibilityStateListener = visibilityStateListener;
        return this;
    }

    @Override
    public SpacerModel_ optInMeasuring(boolean optInMeasuring) {
        onMutation();
        super.setOptInMeasuring(optInMeasuring);
        return this;
    }

    @Override
    public SpacerModel_ reset() {
        // Nulls every listener and restores each attribute to its default (null sizes, visibility
        // 0, no click, measuring off) before super.reset clears the base state.
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        super.setWidth(null);
        super.setHeight(null);
        super.setVisibility(0);
        super.setClickListener(null);
        super.setOptInMeasuring(false);
        super.reset();
        return this;
    }

    @Override
    public void unbind(KotlinEpoxyHolder holder) {
        // The superclass unbinds first; the listener is then called with the same holder.
        super.unbind(holder);
        OnModelUnboundListener<SpacerModel_, KotlinEpoxyHolder> unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public SpacerModel_ width(@Nullable @Px Integer width) {
        onMutation();
        super.setWidth(width);
        return this;
    }

    @Nullable
    @Px
    public Integer height() {
        // May be null when no height was set or after reset.
        return super.getHeight();
    }

    @Override
    public SpacerModel_ layout(@LayoutRes int resId) {
        super.layout(resId);
        return this;
    }

    public boolean optInMeasuring() {
        return super.getOptInMeasuring();
    }

    @Override
    public SpacerModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SpacerModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public SpacerModel_ visibility(int visibility) {
        onMutation();
        super.setVisibility(visibility);
        return this;
    }

    @Nullable
    @Px
    public Integer width() {
        return super.getWidth();
    }

    @Override
    public SpacerModel_ clickListener(@Nullable View.OnClickListener clickListener) {
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, final KotlinEpoxyHolder holder) {
        OnModelVisibilityChangedListener<SpacerModel_, KotlinEpoxyHolder> visibilityListener = this.visibilityListener;
        // The listener runs before the superclass receives the same visibility values.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final KotlinEpoxyHolder holder) {
        OnModelVisibilityStateChangedListener<SpacerModel_, KotlinEpoxyHolder> visibilityStateListener = this.visibilityStateListener;
        // The state listener is notified before the base handler.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public SpacerModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SpacerModel_ clickListener(@Nullable OnModelClickListener<SpacerModel_, KotlinEpoxyHolder> clickListener) {
        onMutation();
        // A null listener clears the click; a non-null one is wrapped so that the base class
        // always stores a plain View.OnClickListener.
        if (clickListener == null) {
            super.setClickListener(null);
        } else {
            super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
        }
        return this;
    }

    @Override
    public SpacerModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SpacerModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SpacerModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SpacerModel_ id(@Nullable CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public SpacerModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SpacerModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * With reinitialize true, the method runs once with false and then repeats the assignments, so
     * every label holds the Lazy.resolve result either way.
     */
    public static void initStrings(boolean reinitialize) {
        if (reinitialize) {
            initStrings(false);
        }
        preBindTag = Lazy.resolve("");
        widthLabel = Lazy.resolve("");
        postBindTag = Lazy.resolve("");
        heightLabel = Lazy.resolve("");
        clickListenerLabel = Lazy.resolve("");
        optInMeasuringLabel = Lazy.resolve("");
        visibilityLabel = Lazy.resolve("");
    }

    @Override
    public void addTo(EpoxyController controller) {
        // After registration, addWithDebugValidation records the model's state for the pre-bind
        // and post-bind checks to compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SpacerModel_)) return false;
        if (!super.equals(o)) return false;
        SpacerModel_ that = (SpacerModel_) o;
        // Listeners are compared only by presence, so two spacers with different non-null
        // listeners compare equal and a listener swap alone does not count as a change.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        // Width and height are nullable Integers compared null-safely; visibility and
        // optInMeasuring are compared by value.
        if (getWidth() != null ? !getWidth().equals(that.getWidth()) : that.getWidth() != null) return false;
        if (getHeight() != null ? !getHeight().equals(that.getHeight()) : that.getHeight() != null) return false;
        if (getVisibility() != that.getVisibility()) return false;
        // The click listener is compared by presence only, like the other listeners.
        if ((getClickListener() == null) != (that.getClickListener() == null)) return false;
        if (getOptInMeasuring() != that.getOptInMeasuring()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field in with the multiplier 31: presence flags and the boolean add 1 or 0,
        // and visibility adds its raw int. With a base hash of 5 and no listeners, sizes, click or
        // measuring, but visibility 8, the visibility step gives 31*(5*31^6)+8; results wrap on
        // int overflow.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (getWidth() != null ? getWidth().hashCode() : 0);
        result = 31 * result + (getHeight() != null ? getHeight().hashCode() : 0);
        result = 31 * result + getVisibility();
        result = 31 * result + (getClickListener() != null ? 1 : 0);
        result = 31 * result + (getOptInMeasuring() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Writes each label followed by its value, then the superclass string; null sizes and a
        // null listener print as "null".
        return new StringBuilder(widthLabel).append(getWidth()).append(heightLabel).append(getHeight()).append(visibilityLabel).append(getVisibility()).append(clickListenerLabel).append(getClickListener()).append(optInMeasuringLabel).append(getOptInMeasuring()).append("").append(super.toString()).toString();
    }
}
