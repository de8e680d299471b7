/*
 * Lists the setters a spacer block can call, each returning the builder so calls chain. The block
 * sets the spacer's width and height in pixels, its visibility and click listener, and Epoxy's id,
 * layout, span and optInMeasuring settings. Its bind, unbind and visibility callbacks receive the
 * generated SpacerModel_ with a KotlinEpoxyHolder.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * The builder interface Epoxy generates for {@link SpacerModel}: what a {@code spacer { }} block
 * can set.
 */
@EpoxyBuildScope
public interface SpacerModelBuilder {
    /**
     * Epoxy tells models apart by id when diffing, so two spacers in one list need different ids.
     */
    SpacerModelBuilder id(long id);

    SpacerModelBuilder id(long id1, long id2);

    SpacerModelBuilder id(@Nullable CharSequence key);

    SpacerModelBuilder id(@Nullable CharSequence key1, long id2);

    SpacerModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    SpacerModelBuilder id(@Nullable Number... ids);

    SpacerModelBuilder layout(@LayoutRes int resId);

    SpacerModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    SpacerModelBuilder onBind(OnModelBoundListener<SpacerModel_, KotlinEpoxyHolder> boundListener);

    SpacerModelBuilder onUnbind(OnModelUnboundListener<SpacerModel_, KotlinEpoxyHolder> unboundListener);

    SpacerModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpacerModel_, KotlinEpoxyHolder> visibilityStateListener);

    SpacerModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpacerModel_, KotlinEpoxyHolder> visibilityListener);

    SpacerModelBuilder width(@Nullable @Px Integer width);

    SpacerModelBuilder height(@Nullable @Px Integer height);

    SpacerModelBuilder visibility(int visibility);

    SpacerModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

    /**
     * This overload's listener also receives the model, its holder, the clicked view and the
     * adapter position.
     */
    SpacerModelBuilder clickListener(@Nullable OnModelClickListener<SpacerModel_, KotlinEpoxyHolder> clickListener);

    SpacerModelBuilder optInMeasuring(boolean optInMeasuring);
}
