/*
 * Inflates the profile-item handle-name layout and requires four children: two text views, the
 * LinearLayout around the handle text and a lock icon. They are checked in a fixed order, and the
 * first absent one aborts inflation with a NullPointerException naming its ID. On success all four
 * are stored as public fields, with the ConstraintLayout root reachable through getRoot or
 * getRootLayout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfileItemHandleNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixTextView handleName;

  /**
   * Found under R.id.handle_name_container, separate from the handleName text view, so the
   * container and the text inside it are reachable as separate fields.
   */
  @NonNull
  public final LinearLayout handleNameContainer;

  @NonNull
  public final NetflixTextView name;

  @NonNull
  public final NetflixImageView profileIconLock;

  private ProfileItemHandleNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetflixTextView handleName, @NonNull LinearLayout handleNameContainer,
      @NonNull NetflixTextView name, @NonNull NetflixImageView profileIconLock) {
    this.rootView = rootView;
    this.handleName = handleName;
    this.handleNameContainer = handleNameContainer;
    this.name = name;
    this.profileIconLock = profileIconLock;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemHandleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.profile_item_handle_name, parent, false);
    int id;
    // The checks run handle_name, handle_name_container, name, profile_icon_lock; if both name and
    // profile_icon_lock are missing, id stops at R.id.name and the message reports only that one.
    missingId: {
      id = R.id.handle_name;
      NetflixTextView handleName = ViewBindings.findChildViewById(rootView, id);
      if (handleName == null) {
        break missingId;
      }

      id = R.id.handle_name_container;
      LinearLayout handleNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (handleNameContainer == null) {
        break missingId;
      }

      id = R.id.name;
      NetflixTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_icon_lock;
      NetflixImageView profileIconLock = ViewBindings.findChildViewById(rootView, id);
      if (profileIconLock == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ProfileItemHandleNameBinding((ConstraintLayout) rootView, handleName,
          handleNameContainer, name, profileIconLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
