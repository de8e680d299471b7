/*
 * Declares the setters that an Epoxy model-building block can call for a TextModel_. Each setter
 * returns the builder so calls chain, and @EpoxyBuildScope keeps a nested block from reaching an
 * outer builder's setters. Listener setters are typed with TextModel_ and its Holder, and isSticky
 * sets the model's sticky flag.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;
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
 * The builder interface Epoxy generates for {@link TextModel}: what a model block can set.
 */
@EpoxyBuildScope
public interface TextModelBuilder {
    TextModelBuilder onClick(@Nullable OnModelClickListener<TextModel_, TextModel.Holder> listener);

    TextModelBuilder onClick(@Nullable View.OnClickListener listener);

    TextModelBuilder text(@Nullable CharSequence text);

    TextModelBuilder stringId(int stringId);

    TextModelBuilder linksClickable(boolean linksClickable);

    /**
     * All id overloads set the model's single identity, which Epoxy uses to match models between
     * builds. The key and multi-value forms are hashed into that one long, so each model in a
     * build needs a distinct combination.
     */
    TextModelBuilder id(long id);

    TextModelBuilder id(long id1, long id2);

    TextModelBuilder id(@Nullable CharSequence key);

    TextModelBuilder id(@Nullable CharSequence key, long id);

    TextModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    TextModelBuilder id(@Nullable Number... ids);

    TextModelBuilder layout(@LayoutRes int layoutRes);

    TextModelBuilder onBind(OnModelBoundListener<TextModel_, TextModel.Holder> listener);

    TextModelBuilder onUnbind(OnModelUnboundListener<TextModel_, TextModel.Holder> listener);

    /**
     * Epoxy reports visibility changes only for lists that have a visibility tracker attached.
     */
    TextModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TextModel_, TextModel.Holder> listener);

    TextModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TextModel_, TextModel.Holder> listener);

    TextModelBuilder isSticky(boolean isSticky);

    TextModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
