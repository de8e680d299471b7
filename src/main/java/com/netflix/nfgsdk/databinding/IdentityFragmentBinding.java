/*
 * Inflates an identity layout and binds its title, description, input field, counter, buttons,
 * toolbar and progress bars under a NestedScrollView root. inflate checks each required id in a
 * fixed order and throws a NullPointerException naming the first one absent. Two views, the
 * creation button container and loadingView, are looked up without a check and may be null. The
 * root is passed as both rootView and scrollView, so they are one object.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class IdentityFragmentBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextButton handleCreationButton;

  /**
   * Nullable because inflate stores whatever the lookup returns; it is private, so callers never
   * see it.
   */
  @Nullable
  private final FrameLayout handleCreationButtonContainer;

  @NonNull
  public final NetflixTextView handleDesc;

  @NonNull
  public final LinearLayout handleEntryContainer;

  @NonNull
  public final NetflixTextView handleHelperText;

  /**
   * Private, yet required: inflate throws if it is missing.
   */
  @NonNull
  private final LinearLayout handleHelperTextContainer;

  /**
   * Likewise private but required.
   */
  @NonNull
  private final NetflixImageView handleImage;

  @NonNull
  public final TextInputEditText handleInputField;

  @NonNull
  public final NetflixTextView handleTextCounter;

  @NonNull
  public final TextInputLayout handleTextInputLayout;

  @NonNull
  public final NetflixTextView handleTitle;

  @NonNull
  public final Toolbar handleToolbar;

  @NonNull
  public final NetflixTextButton learnMoreButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * May be null when the layout has no view with this id, so test it before use. loadingIndicator,
   * by contrast, is required.
   */
  @Nullable
  public final ProgressBar loadingView;

  /**
   * Same reference as rootView.
   */
  @NonNull
  private final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageButton suggestHandleButton;

  /**
   * Only inflate calls this private constructor, after every required argument has been checked
   * non-null.
   */
  private IdentityFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextButton handleCreationButton,
      @Nullable FrameLayout handleCreationButtonContainer, @NonNull NetflixTextView handleDesc,
      @NonNull LinearLayout handleEntryContainer, @NonNull NetflixTextView handleHelperText,
      @NonNull LinearLayout handleHelperTextContainer, @NonNull NetflixImageView handleImage,
      @NonNull TextInputEditText handleInputField, @NonNull NetflixTextView handleTextCounter,
      @NonNull TextInputLayout handleTextInputLayout, @NonNull NetflixTextView handleTitle,
      @NonNull Toolbar handleToolbar, @NonNull NetflixTextButton learnMoreButton,
      @NonNull ProgressBar loadingIndicator, @Nullable ProgressBar loadingView,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatImageButton suggestHandleButton) {
    this.rootView = rootView;
    this.handleCreationButton = handleCreationButton;
    this.handleCreationButtonContainer = handleCreationButtonContainer;
    this.handleDesc = handleDesc;
    this.handleEntryContainer = handleEntryContainer;
    this.handleHelperText = handleHelperText;
    this.handleHelperTextContainer = handleHelperTextContainer;
    this.handleImage = handleImage;
    this.handleInputField = handleInputField;
    this.handleTextCounter = handleTextCounter;
    this.handleTextInputLayout = handleTextInputLayout;
    this.handleTitle = handleTitle;
    this.handleToolbar = handleToolbar;
    this.learnMoreButton = learnMoreButton;
    this.loadingIndicator = loadingIndicator;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.suggestHandleButton = suggestHandleButton;
  }

  @NonNull
  public final NestedScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static IdentityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent may be null and only shapes layout params. attachToRoot false means the caller
    // attaches the returned root.
    View rootView = inflater.inflate(R.layout.identity_fragment, parent, false);
    // id holds the required view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // With several views missing, only the first in this order is reported, because the break
      // happens at the first null.
      id = R.id.handle_creation_button;
      // If a view with this id is of another class, the cast throws ClassCastException instead of
      // the missing-view error. Every cast below behaves the same.
      NetflixTextButton handleCreationButton = (NetflixTextButton)ViewFinder.findChildView(rootView, id);
      if (handleCreationButton == null) {
        break missingId;
      }

      // This optional lookup passes its id inline and leaves id alone, so a null neither aborts
      // nor changes the reported id.
      FrameLayout handleCreationButtonContainer = (FrameLayout)ViewFinder.findChildView(rootView,
          R.id.handle_creation_button_container);

      id = R.id.handle_desc;
      NetflixTextView handleDesc = (NetflixTextView)ViewFinder.findChildView(rootView, id);
      if (handleDesc == null) {
        break missingId;
      }

      id = R.id.handle_entry_container;
      LinearLayout handleEntryContainer = (LinearLayout)ViewFinder.findChildView(rootView, id);
      if (handleEntryContainer == null) {
        break missingId;
      }

      id = R.id.handle_helper_text;
      NetflixTextView handleHelperText = (NetflixTextView)ViewFinder.findChildView(rootView, id);
      if (handleHelperText == null) {
        break missingId;
      }

      id = R.id.handle_helper_text_container;
      LinearLayout handleHelperTextContainer = (LinearLayout)ViewFinder.findChildView(rootView, id);
      if (handleHelperTextContainer == null) {
        break missingId;
      }

      id = R.id.handle_image;
      NetflixImageView handleImage = (NetflixImageView)ViewFinder.findChildView(rootView, id);
      if (handleImage == null) {
        break missingId;
      }

      id = R.id.handle_input_field;
      TextInputEditText handleInputField = (TextInputEditText)ViewFinder.findChildView(rootView, id);
      if (handleInputField == null) {
        break missingId;
      }

      id = R.id.handle_text_counter;
      NetflixTextView handleTextCounter = (NetflixTextView)ViewFinder.findChildView(rootView, id);
      if (handleTextCounter == null) {
        break missingId;
      }

      id = R.id.handle_text_input_layout;
      TextInputLayout handleTextInputLayout = (TextInputLayout)ViewFinder.findChildView(rootView, id);
      if (handleTextInputLayout == null) {
        break missingId;
      }

      id = R.id.handle_title;
      NetflixTextView handleTitle = (NetflixTextView)ViewFinder.findChildView(rootView, id);
      if (handleTitle == null) {
        break missingId;
      }

      id = R.id.handle_toolbar;
      Toolbar handleToolbar = (Toolbar)ViewFinder.findChildView(rootView, id);
      if (handleToolbar == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      NetflixTextButton learnMoreButton = (NetflixTextButton)ViewFinder.findChildView(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = (ProgressBar)ViewFinder.findChildView(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Optional like the container above; a null result is stored in loadingView.
      ProgressBar loadingView = (ProgressBar)ViewFinder.findChildView(rootView, R.id.loading_view);

      // A root that is not a NestedScrollView throws ClassCastException here, after all earlier
      // lookups have succeeded and before the last one runs.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.suggest_handle_button;
      AppCompatImageButton suggestHandleButton = (AppCompatImageButton)ViewFinder.findChildView(rootView, id);
      if (suggestHandleButton == null) {
        break missingId;
      }

      // scrollView is passed for both rootView and scrollView, so getRootView and the scrollView
      // field return the same instance.
      return new IdentityFragmentBinding(scrollView, handleCreationButton,
          handleCreationButtonContainer, handleDesc, handleEntryContainer, handleHelperText,
          handleHelperTextContainer, handleImage, handleInputField, handleTextCounter,
          handleTextInputLayout, handleTitle, handleToolbar, learnMoreButton, loadingIndicator,
          loadingView, scrollView, suggestHandleButton);
    }
    // For example, if handle_desc is absent, id was last set to R.id.handle_desc before the break.
    // That resource's name is reported even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause and the failure surfaces
    // at the inflate call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
