/*
 * Inflates the menu layout, looks up its children by ID in a fixed order and builds a binding only
 * when all of them are present. The aboutDevice child is itself wrapped by AboutDeviceBinding.bind
 * before the rest are checked. The binding exposes the buttons, the close image, the menu
 * container and the profile selector as public fields, and the NestedScrollView root through
 * getRoot and getRootLayout. A missing child ends inflation with a NullPointerException that names
 * the first absent ID rather than returning a partial binding.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.menu.ProfileSelectorView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class MenuFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Sub-binding for the about-device section, built from the child view found under
   * R.id.aboutDevice.
   */
  @NonNull
  public final AboutDeviceBinding aboutDevice;

  @NonNull
  public final NetflixTextButton accountSettings;

  @NonNull
  public final NetflixImageView closeButton;

  @NonNull
  public final NetflixTextButton communityGuidelinesSettings;

  @NonNull
  public final NetflixTextButton helpSettings;

  @NonNull
  public final NetflixTextButton manageGameHandleButton;

  /**
   * Container view found under R.id.menu, distinct from the scroll view root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout menu;

  @NonNull
  public final ProfileSelectorView profileSelector;

  @NonNull
  public final NetflixTextButton signOutSetting;

  private MenuFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AboutDeviceBinding aboutDevice, @NonNull NetflixTextButton accountSettings,
      @NonNull NetflixImageView closeButton,
      @NonNull NetflixTextButton communityGuidelinesSettings, @NonNull NetflixTextButton helpSettings,
      @NonNull NetflixTextButton manageGameHandleButton, @NonNull ConstraintLayout menu,
      @NonNull ProfileSelectorView profileSelector,
      @NonNull NetflixTextButton signOutSetting) {
    this.rootView = rootView;
    this.aboutDevice = aboutDevice;
    this.accountSettings = accountSettings;
    this.closeButton = closeButton;
    this.communityGuidelinesSettings = communityGuidelinesSettings;
    this.helpSettings = helpSettings;
    this.manageGameHandleButton = manageGameHandleButton;
    this.menu = menu;
    this.profileSelector = profileSelector;
    this.signOutSetting = signOutSetting;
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
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.menu_fragment, parent, false);
    int id;
    // Each check overwrites id before its lookup, so a break leaves id on the view that was
    // missing; for example, if account_settings and everything after it are absent, id is
    // R.id.account_settings and only that name reaches the message.
    missingId: {
      id = R.id.aboutDevice;
      View aboutDevice = ViewBindings.findChildViewById(rootView, id);
      if (aboutDevice == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so it runs even when a later required child
      // turns out to be missing.
      AboutDeviceBinding binding_aboutDevice = AboutDeviceBinding.bind(aboutDevice);

      id = R.id.account_settings;
      NetflixTextButton accountSettings = ViewBindings.findChildViewById(rootView, id);
      if (accountSettings == null) {
        break missingId;
      }

      // Looked up but not required.
      ViewBindings.findChildViewById(rootView, R.id.centerGuideline);

      id = R.id.closeButton;
      NetflixImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.community_guidelines_settings;
      NetflixTextButton communityGuidelinesSettings = ViewBindings.findChildViewById(rootView, id);
      if (communityGuidelinesSettings == null) {
        break missingId;
      }

      id = R.id.help_settings;
      NetflixTextButton helpSettings = ViewBindings.findChildViewById(rootView, id);
      if (helpSettings == null) {
        break missingId;
      }

      id = R.id.manage_game_handle_button;
      NetflixTextButton manageGameHandleButton = ViewBindings.findChildViewById(rootView, id);
      if (manageGameHandleButton == null) {
        break missingId;
      }

      id = R.id.menu;
      ConstraintLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // netflixImageView must be present for inflation to succeed, yet it is not passed to the
      // constructor, so callers cannot reach it through this binding.
      id = R.id.netflixImageView;
      NetflixImageView netflixImageView = ViewBindings.findChildViewById(rootView, id);
      if (netflixImageView == null) {
        break missingId;
      }

      id = R.id.profile_selector;
      ProfileSelectorView profileSelector = ViewBindings.findChildViewById(rootView, id);
      if (profileSelector == null) {
        break missingId;
      }

      id = R.id.signOutSetting;
      NetflixTextButton signOutSetting = ViewBindings.findChildViewById(rootView, id);
      if (signOutSetting == null) {
        break missingId;
      }

      // The constructor receives nine found children plus the cast root; the root must be a
      // NestedScrollView or the cast throws.
      return new MenuFragmentBinding((NestedScrollView) rootView, binding_aboutDevice,
          accountSettings, closeButton, communityGuidelinesSettings, helpSettings,
          manageGameHandleButton, menu, profileSelector, signOutSetting);
    }
    // getResourceName turns the numeric id into its full resource name, in package:id/entry form,
    // so the message identifies the layout child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
