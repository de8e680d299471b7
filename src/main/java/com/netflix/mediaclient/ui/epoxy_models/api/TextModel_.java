/*
 * Extends TextModel into a chainable Epoxy model: each property setter calls onMutation, writes
 * through the superclass setter and returns this. It adds four optional lifecycle listeners, which
 * the bind, unbind and visibility callbacks call with this model and its holder. Equality and
 * hashing compare text, string id and the link and sticky flags by value, but listeners and the
 * click handler only by whether they are set. So swapping one non-null listener for another is not
 * seen as a change. Static labels and tags used by toString and the bind checks are assigned when
 * the class loads.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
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
 * The holder type is TextModel.Holder, and createNewHolder makes a new one for each view.
 */
public class TextModel_ extends TextModel implements GeneratedModel<TextModel.Holder>, TextModelBuilder {
  /**
   * Called after bind with the holder and adapter position; null means no callback. It is set
   * through onBind and cleared by reset.
   */
  public OnModelBoundListener<TextModel_, TextModel.Holder> boundListener;

  public OnModelUnboundListener<TextModel_, TextModel.Holder> unboundListener;

  public OnModelVisibilityStateChangedListener<TextModel_, TextModel.Holder> visibilityStateListener;

  public OnModelVisibilityChangedListener<TextModel_, TextModel.Holder> visibilityListener;

  @Override
  public void handlePostBind(final TextModel.Holder object, int position) {
    // The listener runs before the state check below, so a change the listener makes to this model
    // after it was added to a controller is still checked.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded(postBindTag, position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TextModel.Holder object, final int position) {
    // Pre-bind has no listener hook; it only runs the same state check, tagged with preBindTag.
    validateStateHasNotChangedSinceAdded(preBindTag, position);
  }

  @Nullable
  public View.OnClickListener onClick() {
    return super.getOnClick();
  }

  public int stringId() {
    return super.getStringId();
  }

  @Override
  public TextModel_ onClick(@Nullable OnModelClickListener<TextModel_, TextModel.Holder> listener) {
    // onMutation comes before the write so Epoxy's mutation check can reject changes made after
    // the model was added to a controller.
    onMutation();
    // Null clears the handler. Otherwise the model listener is wrapped so it can be stored as a
    // plain View.OnClickListener through setOnClick.
    if (listener == null) {
      super.setOnClick(null);
    } else {
      super.setOnClick(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public TextModel_ onClick(@Nullable View.OnClickListener listener) {
    onMutation();
    super.setOnClick(listener);
    return this;
  }

  @Override
  public TextModel_ text(@Nullable CharSequence text) {
    onMutation();
    super.setText(text);
    return this;
  }

  @Override
  public TextModel_ stringId(int stringId) {
    onMutation();
    super.setStringId(stringId);
    return this;
  }

  @Nullable
  public CharSequence text() {
    return super.getText();
  }

  @Override
  public TextModel_ linksClickable(boolean linksClickable) {
    onMutation();
    super.setLinksClickable(linksClickable);
    return this;
  }

  public boolean linksClickable() {
    return super.getLinksClickable();
  }

  /**
   * The id, layout and spanSizeOverride overloads only delegate to EpoxyModel and narrow the
   * return type to TextModel_ for chaining.
   */
  @Override
  public TextModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TextModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TextModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TextModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TextModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TextModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TextModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TextModel_ onBind(OnModelBoundListener<TextModel_, TextModel.Holder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public TextModel_ onUnbind(OnModelUnboundListener<TextModel_, TextModel.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public TextModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TextModel_, TextModel.Holder> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public TextModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TextModel_, TextModel.Holder> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  /**
   * show and hide likewise delegate and return this.
   */
  @Override
  public TextModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TextModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TextModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TextModel_ isSticky(boolean isSticky) {
    onMutation();
    super.setSticky(isSticky);
    return this;
  }

  @Override
  public boolean isSticky() {
    return super.isSticky();
  }

  @Override
  public TextModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The parent is not used; each call returns a new, empty holder.
   */
  @Override
  public TextModel.Holder createNewHolder(ViewParent parent) {
    return new TextModel.Holder();
  }

  @Override
  public void unbind(TextModel.Holder object) {
    // The superclass unbind runs first, so the listener sees the holder after TextModel's own
    // unbind.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TextModel.Holder object) {
    // The listener is called before the superclass handler here, the opposite order to unbind.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, TextModel.Holder object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public TextModel_ reset() {
    // reset clears all four listeners and returns every TextModel property to its default: null
    // click handler and text, string id 0, and both flags false. It then calls super.reset(), so a
    // reused model carries no old state.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    super.setOnClick(null);
    super.setText(null);
    super.setStringId(0);
    super.setLinksClickable(false);
    super.setSticky(false);
    super.reset();
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the normal add, the model is registered again for debug validation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TextModel_)) return false;
    if (!super.equals(o)) return false;

    TextModel_ that = (TextModel_) o;
    // Listeners and the click handler are compared only by being null or non-null.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if ((getOnClick() == null) != (that.getOnClick() == null)) return false;
    // Text equality is null-safe: two null texts match, and null never matches non-null.
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) return false;
    if (getStringId() != that.getStringId()) return false;
    if (getLinksClickable() != that.getLinksClickable()) return false;
    if (isSticky() != that.isSticky()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // hashCode uses the same fields as equals, in the same way, so equal models hash alike.
    // Example: with only boundListener set, this step yields 31h+1 instead of 31h. Eight more
    // multiply steps follow, so the final results differ by 31^8, with int arithmetic wrapping on
    // overflow.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + getStringId();
    result = 31 * result + (getLinksClickable() ? 1 : 0);
    result = 31 * result + (isSticky() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Each label is joined with its current value, followed by the superclass string.
    return onClickLabel + getOnClick()
        + textLabel + getText()
        + stringIdLabel + getStringId()
        + linksClickableLabel + getLinksClickable()
        + stickyLabel + isSticky()
        + ""
        + super.toString();
  }

  /**
   * These are assigned by initStrings, which the static block runs at class initialization.
   */
  static String linksClickableLabel;
  static String onClickLabel;
  static String postBindTag;
  static String textLabel;
  static String stringIdLabel;
  static String preBindTag;
  static String stickyLabel;

  /**
   * With force true, it first makes the non-forced call and then assigns every field again. Either
   * way, all seven fields end up reassigned from Lazy.decode.
   */
  public static void initStrings(boolean force) {
    if (force) {
      initStrings(false);
    }
    linksClickableLabel = Lazy.decode("");
    onClickLabel = Lazy.decode("");
    postBindTag = Lazy.decode("");
    textLabel = Lazy.decode("");
    stringIdLabel = Lazy.decode("");
    preBindTag = Lazy.decode("");
    stickyLabel = Lazy.decode("");
  }

  static {
    // Runs once when the class is initialized, before any instance can use toString or the bind
    // checks.
    initStrings(false);
  }
}
