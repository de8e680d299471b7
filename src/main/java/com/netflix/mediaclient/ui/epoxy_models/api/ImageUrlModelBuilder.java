/*
 * Lists the setters that a model block for ImageUrlModel can call, each returning the builder so
 * calls chain. They cover the image's own values (url, background color, content description,
 * click) and Epoxy's bind, unbind and visibility callbacks. Those callbacks receive the generated
 * ImageUrlModel_ and its ImageUrlModel.Holder. The builder also takes the layout, span and id
 * settings.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;
import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * The builder interface Epoxy generates for {@link ImageUrlModel}: what a model block can set.
 */
@EpoxyBuildScope
public interface ImageUrlModelBuilder {
    ImageUrlModelBuilder backgroundColor(@ColorInt @Nullable Integer backgroundColor);

    ImageUrlModelBuilder contentDescription(@Nullable CharSequence contentDescription);

    ImageUrlModelBuilder onBind(OnModelBoundListener<ImageUrlModel_, ImageUrlModel.Holder> boundListener);

    ImageUrlModelBuilder onUnbind(OnModelUnboundListener<ImageUrlModel_, ImageUrlModel.Holder> unboundListener);

    ImageUrlModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ImageUrlModel_, ImageUrlModel.Holder> visibilityListener);

    ImageUrlModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ImageUrlModel_, ImageUrlModel.Holder> visibilityStateListener);

    ImageUrlModelBuilder url(@Nullable String url);

    ImageUrlModelBuilder layout(@LayoutRes int resId);

    ImageUrlModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    ImageUrlModelBuilder onClick(@Nullable View.OnClickListener onClick);

    /**
     * This overload's listener also receives the model, its holder, the clicked view and the
     * adapter position.
     */
    ImageUrlModelBuilder onClick(@Nullable OnModelClickListener<ImageUrlModel_, ImageUrlModel.Holder> onClick);

    /**
     * Epoxy uses the id to tell models apart when diffing, so each image in one list needs a
     * distinct id. The overloads below turn keys and numbers into one.
     */
    ImageUrlModelBuilder id(long id);

    ImageUrlModelBuilder id(long id1, long id2);

    ImageUrlModelBuilder id(@Nullable CharSequence key);

    ImageUrlModelBuilder id(@Nullable CharSequence key1, long id2);

    ImageUrlModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    ImageUrlModelBuilder id(@Nullable Number... ids);
}
