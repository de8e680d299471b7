/*
 * Inflates the profile-item avatar layout and binds its single required image child. That child is
 * exposed as avatar, alongside the FrameLayout root returned by both getRoot and getRootLayout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.nfgsdk.R;

public final class ProfileItemAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetflixImageView avatar;

  private ProfileItemAvatarBinding(@NonNull FrameLayout rootView, @NonNull NetflixImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @NonNull
  public final FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.profile_item_avatar, parent, false);
    int id;
    // With only one check, reaching the exception always means R.id.avatar was not found among the
    // root's descendants, so the message always names that ID.
    missingId: {
      id = R.id.avatar;
      NetflixImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The cast requires a FrameLayout at the layout root, or it throws a ClassCastException.
      return new ProfileItemAvatarBinding((FrameLayout) rootView, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
