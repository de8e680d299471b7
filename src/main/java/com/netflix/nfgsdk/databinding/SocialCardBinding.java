/*
 * Inflates the interstitial social-card layout and verifies that five children exist, three
 * LinearLayouts and two text views, but keeps none of them. The returned binding holds only the
 * NestedScrollView root, exposed by getRoot and getRootLayout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class SocialCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private SocialCardBinding(@NonNull NestedScrollView rootView) {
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
  public static SocialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.interstitial_social_card, parent, false);
    int id;
    // The found views are only tested for null, so their presence gates inflation: if any one is
    // missing, no binding is returned and the exception names the first absent ID.
    missingId: {
      id = R.id.social_card_invite;
      LinearLayout socialCardInvite = ViewBindings.findChildViewById(rootView, id);
      if (socialCardInvite == null) {
        break missingId;
      }

      id = R.id.social_card_online;
      LinearLayout socialCardOnline = ViewBindings.findChildViewById(rootView, id);
      if (socialCardOnline == null) {
        break missingId;
      }

      id = R.id.social_card_play;
      LinearLayout socialCardPlay = ViewBindings.findChildViewById(rootView, id);
      if (socialCardPlay == null) {
        break missingId;
      }

      id = R.id.social_card_subtitle;
      NetflixTextView socialCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (socialCardSubtitle == null) {
        break missingId;
      }

      // The three container checks run first, then subtitle and title; for example, a layout
      // missing only social_card_title passes the first four checks and fails here with id set to
      // R.id.social_card_title.
      id = R.id.social_card_title;
      NetflixTextView socialCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialCardTitle == null) {
        break missingId;
      }

      // Only the root reaches the constructor, so any child a caller needs must be looked up again
      // from getRoot.
      return new SocialCardBinding((NestedScrollView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
