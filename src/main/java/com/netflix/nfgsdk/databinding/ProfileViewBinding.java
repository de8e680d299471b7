/*
 * Binds the profile view layout: a ConstraintLayout root with an avatar, a PIN lock image, a
 * handle icon, handle text inside a LinearLayout container, and the profile name. inflate takes no
 * parent, so the tree is always built detached. bind then resolves all six children in a fixed
 * order and fails on the first absent one. Every field is final, so an instance keeps the same
 * views for its lifetime.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfileViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixImageView avatar;

  @NonNull
  public final NetflixImageView avatarPinLock;

  @NonNull
  public final NetflixImageView iconHandle;

  @NonNull
  public final NetflixTextView profileHandle;

  @NonNull
  public final LinearLayout profileHandleContainer;

  @NonNull
  public final NetflixTextView profileName;

  private ProfileViewBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixImageView avatar,
      @NonNull NetflixImageView avatarPinLock, @NonNull NetflixImageView iconHandle,
      @NonNull NetflixTextView profileHandle, @NonNull LinearLayout profileHandleContainer,
      @NonNull NetflixTextView profileName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarPinLock = avatarPinLock;
    this.iconHandle = iconHandle;
    this.profileHandle = profileHandle;
    this.profileHandleContainer = profileHandleContainer;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Typed alias of getRoot for callers that need ConstraintLayout methods.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means no LayoutParams are generated for the root from its layout_
    // attributes. Whoever adds the root to a container supplies params or gets that container's
    // defaults.
    View root = inflater.inflate(R.layout.profile_view, null, false);
    return bind(root);
  }

  @NonNull
  public static ProfileViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run avatar, avatar_pin_lock, icon_handle, profile_handle, profile_handle_container,
    // profile_name. A break leaves id on the entry that failed.
    missingId: {
      id = R.id.avatar;
      NetflixImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_pin_lock;
      NetflixImageView avatarPinLock = ViewBindings.findChildViewById(rootView, id);
      if (avatarPinLock == null) {
        break missingId;
      }

      id = R.id.icon_handle;
      NetflixImageView iconHandle = ViewBindings.findChildViewById(rootView, id);
      if (iconHandle == null) {
        break missingId;
      }

      id = R.id.profile_handle;
      NetflixTextView profileHandle = ViewBindings.findChildViewById(rootView, id);
      if (profileHandle == null) {
        break missingId;
      }

      // The container is looked up by its own id from the root, independently of profileHandle, so
      // both ids must be present in the layout.
      id = R.id.profile_handle_container;
      LinearLayout profileHandleContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileHandleContainer == null) {
        break missingId;
      }

      id = R.id.profile_name;
      NetflixTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what keeps the @NonNull
      // fields true.
      return new ProfileViewBinding((ConstraintLayout) rootView, avatar, avatarPinLock, iconHandle,
          profileHandle, profileHandleContainer, profileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
