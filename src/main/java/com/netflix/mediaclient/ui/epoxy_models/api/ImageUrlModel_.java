/*
 * Implements a fluent Epoxy model for an image row, holding a URL, content description, background
 * color and click listener on top of the ImageUrlModel base. An EpoxyController builds it through
 * the chained setters, each of which calls onMutation before writing so that Epoxy can report
 * changes made after the model was added. Epoxy then drives handlePreBind, handlePostBind, unbind
 * and the visibility callbacks, which forward to the optional listeners stored here. equals and
 * hashCode decide, during Epoxy's diffing, whether an existing row counts as changed.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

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
 * Generated Epoxy model for {@link ImageUrlModel}.
 */
public class ImageUrlModel_ extends ImageUrlModel implements GeneratedModel<ImageUrlModel.Holder>, ImageUrlModelBuilder {
    /**
     * Static labels and tags are shared by all instances; toString and the bind validations read
     * them, and initStrings assigns them.
     */
    static String preBindTag;
    static String backgroundColorLabel;
    static String contentDescriptionLabel;
    static String postBindTag;
    static String urlLabel;
    static String onClickLabel;
    /**
     * These listener fields are public, but onBind, onUnbind and the onVisibility setters are the
     * paths that also call onMutation; equals and hashCode look only at whether each one is null.
     */
    public OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> boundListener;
    public OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> unboundListener;
    public OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> visibilityStateListener;
    public OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> visibilityListener;

    static {
        // Runs once at class load, so every label is already assigned before the first toString or
        // bind validation reads it.
        initStrings(false);
    }

    @Override
    public void handlePostBind(final ImageUrlModel.Holder holder, int position) {
        // Reads the field into a local so that the null check and the call use the same reference.
        OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        // The validation runs after the listener, so a bound listener that changes the model's
        // state is still caught for this position.
        validateStateHasNotChangedSinceAdded(postBindTag, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, final ImageUrlModel.Holder object,
                              int position) {
        // Checks, before any binding happens, that the model's state has not changed since it was
        // added to the controller, tagging any failure with preBindTag.
        validateStateHasNotChangedSinceAdded(preBindTag, position);
    }

    @Nullable
    public View.OnClickListener onClick() {
        // May return a WrappedEpoxyModelClickListener when the click was set through the
        // OnModelClickListener overload.
        return super.getOnClick();
    }

    @Override
    public ImageUrlModel_ backgroundColor(@ColorInt @Nullable Integer backgroundColor) {
        // onMutation comes before the write so that a change made after the model was added is
        // reported rather than silently altering a row that was already diffed.
        onMutation();
        super.setBackgroundColor(backgroundColor);
        return this;
    }

    @Override
    public ImageUrlModel_ contentDescription(@Nullable CharSequence contentDescription) {
        onMutation();
        super.setContentDescription(contentDescription);
        return this;
    }

    @Override
    public ImageUrlModel.Holder createNewHolder(ViewParent parent) {
        // Returns a new holder on every call, so holders never share state with one another.
        return new ImageUrlModel.Holder();
    }

    @Override
    public ImageUrlModel_ hide() {
        // Re-returns this as ImageUrlModel_ so a chain keeps access to this class's setters after
        // calling a base method.
        super.hide();
        return this;
    }

    @Override
    public ImageUrlModel_ onBind(OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> boundListener) {
        // Setting a listener counts as a mutation because its presence is part of equals and
        // hashCode.
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    @Override
    public ImageUrlModel_ onUnbind(OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    @Override
    public ImageUrlModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> visibilityListener) {
        onMutation();
        this.visibilityListener = visibilityListener;
        return this;
    }

    @Override
    public ImageUrlModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> visibilityStateListener) {
        onMutation();
        this.visibilityStateListener = visibilityStateListener;
        return this;
    }

    @Override
    public ImageUrlModel_ reset() {
        // Clears all four listeners and every attribute so a reused model starts blank;
        // super.reset runs last to clear the base class state.
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        super.setOnClick(null);
        super.setUrl(null);
        super.setContentDescription(null);
        super.setBackgroundColor(null);
        super.reset();
        return this;
    }

    @Override
    public void unbind(ImageUrlModel.Holder holder) {
        // Base unbinding happens first, so the unbound listener receives the holder after the
        // superclass has finished with it.
        super.unbind(holder);
        OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> unboundListener = this.unboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public ImageUrlModel_ url(@Nullable String url) {
        onMutation();
        super.setUrl(url);
        return this;
    }

    @ColorInt
    @Nullable
    public Integer backgroundColor() {
        return super.getBackgroundColor();
    }

    @Nullable
    public CharSequence contentDescription() {
        return super.getContentDescription();
    }

    @Override
    public ImageUrlModel_ layout(@LayoutRes int resId) {
        super.layout(resId);
        return this;
    }

    @Override
    public ImageUrlModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ImageUrlModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Nullable
    public String url() {
        return super.getUrl();
    }

    @Override
    public ImageUrlModel_ onClick(@Nullable View.OnClickListener onClick) {
        onMutation();
        super.setOnClick(onClick);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, final ImageUrlModel.Holder holder) {
        OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> visibilityListener = this.visibilityListener;
        // The listener is notified before the superclass handler runs.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        // The visibility values are passed through unchanged in both calls.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final ImageUrlModel.Holder holder) {
        OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> visibilityStateListener = this.visibilityStateListener;
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public ImageUrlModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ImageUrlModel_ onClick(@Nullable OnModelClickListener<ImageUrlModel_, ImageUrlModel.Holder> onClick) {
        onMutation();
        // A null listener clears the click; a non-null one is wrapped into a View.OnClickListener
        // so the base class stores a single listener type.
        if (onClick == null) {
            super.setOnClick(null);
        } else {
            super.setOnClick(new WrappedEpoxyModelClickListener<>(onClick));
        }
        return this;
    }

    @Override
    public ImageUrlModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ImageUrlModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ImageUrlModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ImageUrlModel_ id(@Nullable CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public ImageUrlModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ImageUrlModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * When reinitialize is true, the method first calls itself with false and then assigns the
     * labels again, so each label ends up holding the Lazy.resolve result in either case.
     */
    public static void initStrings(boolean reinitialize) {
        if (reinitialize) {
            initStrings(false);
        }
        backgroundColorLabel = Lazy.resolve("");
        postBindTag = Lazy.resolve("");
        contentDescriptionLabel = Lazy.resolve("");
        urlLabel = Lazy.resolve("");
        onClickLabel = Lazy.resolve("");
        preBindTag = Lazy.resolve("");
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo registers the model; addWithDebugValidation then records its state, which
        // the pre-bind and post-bind validations later compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Uses instanceof, so any subclass of ImageUrlModel_ can compare equal here.
        if (!(o instanceof ImageUrlModel_)) return false;
        if (!super.equals(o)) return false;
        ImageUrlModel_ that = (ImageUrlModel_) o;
        // Listeners are compared only by presence: two models holding different non-null bound
        // listeners are equal, so replacing one listener with another does not by itself mark the
        // row as changed.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        // The click listener follows the same presence-only rule, while url, content description
        // and color are compared by value.
        if ((getOnClick() == null) != (that.getOnClick() == null)) return false;
        // Null-safe comparison: two nulls match, and null against a value does not.
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) return false;
        if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) return false;
        if (getBackgroundColor() != null ? !getBackgroundColor().equals(that.getBackgroundColor()) : that.getBackgroundColor() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the multiplier 31, and listeners add 1 or 0, which keeps
        // the hash consistent with equals. With a base hash of 7 and only boundListener set, the
        // first two steps give 31*7+1 = 218 and then 31*218+0 = 6758; larger values wrap on int
        // overflow.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (getOnClick() != null ? 1 : 0);
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
        result = 31 * result + (getBackgroundColor() != null ? getBackgroundColor().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Appends each label followed by its value, then the superclass string; StringBuilder
        // prints null values as "null".
        return new StringBuilder(onClickLabel).append(getOnClick()).append(urlLabel).append(getUrl()).append(contentDescriptionLabel).append((Object) getContentDescription()).append(backgroundColorLabel).append(getBackgroundColor()).append("").append(super.toString()).toString();
    }
}
