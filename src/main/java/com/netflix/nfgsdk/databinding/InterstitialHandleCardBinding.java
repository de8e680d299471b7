/*
 * Inflates the interstitial handle-card layout and checks that its title and avatar children exist
 * before wrapping the root. Only the avatar is kept, as a nested ProfileAvatarBinding built from
 * the found child view. Callers call inflate, then read profileAvatar and either getRoot or
 * getRootLayout, which return the same NestedScrollView.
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

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class InterstitialHandleCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProfileAvatarBinding profileAvatar;

  private InterstitialHandleCardBinding(@NonNull NestedScrollView rootView,
      @NonNull ProfileAvatarBinding profileAvatar) {
    this.rootView = rootView;
    this.profileAvatar = profileAvatar;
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
  public static InterstitialHandleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.interstitial_handle_card, parent, false);
    int id;
    // The labeled block lets each failed lookup jump straight to the exception below, with id
    // still set to the view it was looking for; reaching the return means every required child was
    // found.
    missingId: {
      // Looked up but not required.
      ViewBindings.findChildViewById(rootView, R.id.handle_card_subtitle);

      id = R.id.handle_card_title;
      NetflixTextView handleCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (handleCardTitle == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      View profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }
      ProfileAvatarBinding binding_profileAvatar = ProfileAvatarBinding.bind(profileAvatar);

      // The cast assumes the layout's root element is a NestedScrollView; any other root type
      // fails here with a ClassCastException.
      return new InterstitialHandleCardBinding((NestedScrollView) rootView, binding_profileAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
