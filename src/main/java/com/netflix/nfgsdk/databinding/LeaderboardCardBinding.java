/*
 * Inflates the interstitial leaderboard-card layout and wraps its root without requiring any child
 * view, so inflate succeeds whatever children the layout holds; getRoot and getRootLayout return
 * the same NestedScrollView.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class LeaderboardCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private LeaderboardCardBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public final NestedScrollView getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false for attachToRoot keeps the new view out of parent, which only supplies layout
    // parameters; the caller must add getRoot to a container itself.
    View rootView = inflater.inflate(R.layout.interstitial_leaderboard_card, parent, false);
    // None of these child views is required.
    ViewBindings.findChildViewById(rootView, R.id.handle_card_title);
    ViewBindings.findChildViewById(rootView, R.id.leaderboard_card_sassycat);
    ViewBindings.findChildViewById(rootView, R.id.leaderboard_card_souless);
    ViewBindings.findChildViewById(rootView, R.id.leaderboard_card_sriracha);
    ViewBindings.findChildViewById(rootView, R.id.leaderboard_card_subtitle);
    ViewBindings.findChildViewById(rootView, R.id.leaderboard_card_title);
    ViewBindings.findChildViewById(rootView, R.id.social_card_invite);
    ViewBindings.findChildViewById(rootView, R.id.social_card_online);
    ViewBindings.findChildViewById(rootView, R.id.social_card_play);
    // There is no missing-view exception path here; only a root that is not a NestedScrollView
    // makes inflate fail, through this cast.
    return new LeaderboardCardBinding((NestedScrollView) rootView);
  }
}
