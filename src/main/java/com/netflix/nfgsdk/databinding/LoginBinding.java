/*
 * Holds typed references to every view of the login layout, found beneath a root the caller has
 * already inflated, since only bind is offered. The root is a FrameLayout holding the login form
 * (login_form) and the status group with its message. bind finds the form first and binds it
 * through LoginFormBinding as well, then looks up each required view of the form in a fixed order,
 * then the status group and the status message, and stops at the first null, throwing a
 * NullPointerException that names that resource. It returns a fully populated binding only when
 * all required views exist. The guideline and trial sidebar are looked up without a check and may
 * be null, so callers must test them. The form is stored twice, as container and rootLayout, and
 * neither it nor the logo is exposed; the FrameLayout root is reached through getRootView.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LoginBinding {
  /**
   * Root of the bound layout; rootView and frameLayout receive the same FrameLayout instance from
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoginFormBinding loginForm;

  @NonNull
  public final LinearLayout statusGroup;

  @NonNull
  public final NetflixTextView statusMessage;

  @NonNull
  private FrameLayout frameLayout;

  /**
   * The login form; it is private with no getter, so callers reach the form's views only through
   * the fields below.
   */
  @NonNull
  private final ConstraintLayout container;

  @NonNull
  public final NetflixImageView backButton;

  @NonNull
  public final CountryFlagPicker countryPicker;

  @NonNull
  public final LinearLayout emailHolder;

  @NonNull
  public final NetflixTextView emailInlineError;

  /**
   * Nullable because bind stores a null lookup result for this id without failing.
   */
  @Nullable
  public final Guideline guideline;

  /**
   * Like guideline, a null lookup is stored as is.
   */
  @Nullable
  public final Group trialSidebar;

  @NonNull
  public final NetflixTextButton loginActionButton;

  @NonNull
  public final NetflixTextButton loginForgotPassButton;

  @NonNull
  public final NetflixTextButton loginHelpButton;

  @NonNull
  public final TextInputEditText loginEmail;

  @NonNull
  public final TextInputEditText loginPassword;

  /**
   * Same object as container; both are the login_form view cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final NetflixTextView loginTrialDescription;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View loginTrialDivider;

  /**
   * Private, so callers cannot reach the logo through this binding, yet bind still fails if it is
   * missing.
   */
  @NonNull
  private final ImageView logo;

  @NonNull
  public final LinearLayout passwordHolder;

  @NonNull
  public final NetflixTextView passwordInlineError;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final RecaptchaDisclaimer recaptchaDisclaimer;

  @NonNull
  public final NetflixTextButton recaptchaDisclaimerCta;

  @NonNull
  public final NetflixTextButton registerActionButton;

  @NonNull
  public final NetflixTextButton showPasswordButton;

  @NonNull
  public final TextInputLayout usernameTextInputLayout;

  /**
   * Only bind calls this private constructor, after checking every required argument, so the
   * required fields are non-null by construction.
   */
  private LoginBinding(@NonNull FrameLayout rootView, @NonNull LoginFormBinding loginForm,
      @NonNull LinearLayout statusGroup, @NonNull NetflixTextView statusMessage,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout container,
      @NonNull NetflixImageView backButton, @NonNull CountryFlagPicker countryPicker,
      @NonNull LinearLayout emailHolder, @NonNull NetflixTextView emailInlineError,
      @Nullable Guideline guideline, @Nullable Group trialSidebar,
      @NonNull NetflixTextButton loginActionButton,
      @NonNull NetflixTextButton loginForgotPassButton,
      @NonNull NetflixTextButton loginHelpButton, @NonNull TextInputEditText loginEmail,
      @NonNull TextInputEditText loginPassword, @NonNull ConstraintLayout rootLayout,
      @NonNull NetflixTextView loginTrialDescription, @NonNull View loginTrialDivider,
      @NonNull ImageView logo, @NonNull LinearLayout passwordHolder,
      @NonNull NetflixTextView passwordInlineError,
      @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull RecaptchaDisclaimer recaptchaDisclaimer,
      @NonNull NetflixTextButton recaptchaDisclaimerCta,
      @NonNull NetflixTextButton registerActionButton,
      @NonNull NetflixTextButton showPasswordButton,
      @NonNull TextInputLayout usernameTextInputLayout) {
    // Assignment order mirrors the parameter list. Swapping two same-typed arguments at the call
    // in bind, such as two NetflixTextButton values, would compile but bind the wrong views.
    this.rootView = rootView;
    this.loginForm = loginForm;
    this.statusGroup = statusGroup;
    this.statusMessage = statusMessage;
    this.frameLayout = frameLayout;
    this.container = container;
    this.backButton = backButton;
    this.countryPicker = countryPicker;
    this.emailHolder = emailHolder;
    this.emailInlineError = emailInlineError;
    this.guideline = guideline;
    this.trialSidebar = trialSidebar;
    this.loginActionButton = loginActionButton;
    this.loginForgotPassButton = loginForgotPassButton;
    this.loginHelpButton = loginHelpButton;
    this.loginEmail = loginEmail;
    this.loginPassword = loginPassword;
    this.rootLayout = rootLayout;
    this.loginTrialDescription = loginTrialDescription;
    this.loginTrialDivider = loginTrialDivider;
    this.logo = logo;
    this.passwordHolder = passwordHolder;
    this.passwordInlineError = passwordInlineError;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.recaptchaDisclaimer = recaptchaDisclaimer;
    this.recaptchaDisclaimerCta = recaptchaDisclaimerCta;
    this.registerActionButton = registerActionButton;
    this.showPasswordButton = showPasswordButton;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  @NonNull
  public final FrameLayout getRootView() {
    return this.rootView;
  }

  @NonNull
  public static LoginBinding bind(@NonNull View view) {
    // id holds the required view being looked up, so a missing one can be reported by name.
    int id;
    // Each required lookup sets id first, so on a break the throw below reports the exact view
    // that was absent. Reordering these steps changes which id is reported when several are
    // missing.
    missingId: {
      id = R.id.login_form;
      View rootView = ViewFinder.findChildView(view, id);
      if (rootView == null) {
        break missingId;
      }
      // The form is bound against the login_form subview, so its ids are searched only inside
      // that subtree. If a form child is missing, LoginFormBinding.bind throws with that child's
      // id before the lookups below run.
      LoginFormBinding loginForm = LoginFormBinding.bind(rootView);

      id = R.id.back_button;
      // If a view with this id exists but is not a NetflixImageView, the cast throws
      // ClassCastException rather than the missing-view error. The same holds for every cast
      // below.
      NetflixImageView backButton = (NetflixImageView)ViewFinder.findChildView(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.country_picker;
      CountryFlagPicker countryPicker = (CountryFlagPicker)ViewFinder.findChildView(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.email_holder;
      LinearLayout emailHolder = (LinearLayout)ViewFinder.findChildView(rootView, id);
      if (emailHolder == null) {
        break missingId;
      }

      id = R.id.email_inline_error;
      NetflixTextView emailInlineError = (NetflixTextView)ViewFinder.findChildView(rootView, id);
      if (emailInlineError == null) {
        break missingId;
      }

      // Optional lookups pass their id directly and never touch id, so a null here neither breaks
      // out nor changes the id reported later.
      Guideline guideline = (Guideline)ViewFinder.findChildView(rootView, R.id.guideline);

      Group trialSidebar = (Group)ViewFinder.findChildView(rootView, R.id.krakenLoginTrialSidebar);

      id = R.id.login_action_btn;
      NetflixTextButton loginActionButton = (NetflixTextButton)ViewFinder.findChildView(rootView, id);
      if (loginActionButton == null) {
        break missingId;
      }

      id = R.id.login_action_forgot_pass;
      NetflixTextButton loginForgotPassButton = (NetflixTextButton)ViewFinder.findChildView(rootView, id);
      if (loginForgotPassButton == null) {
        break missingId;
      }

      id = R.id.login_action_help;
      NetflixTextButton loginHelpButton = (NetflixTextButton)ViewFinder.findChildView(rootView, id);
      if (loginHelpButton == null) {
        break missingId;
      }

      id = R.id.login_email;
      TextInputEditText loginEmail = (TextInputEditText)ViewFinder.findChildView(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_password;
      TextInputEditText loginPassword = (TextInputEditText)ViewFinder.findChildView(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      // No lookup is needed and the result cannot be null, so there is no check. A root that is
      // not a ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.login_trial_description;
      NetflixTextView loginTrialDescription = (NetflixTextView)ViewFinder.findChildView(rootView, id);
      if (loginTrialDescription == null) {
        break missingId;
      }

      id = R.id.login_trial_divider;
      // No cast is needed because the field type is View.
      View loginTrialDivider = ViewFinder.findChildView(rootView, id);
      if (loginTrialDivider == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView)ViewFinder.findChildView(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_holder;
      LinearLayout passwordHolder = (LinearLayout)ViewFinder.findChildView(rootView, id);
      if (passwordHolder == null) {
        break missingId;
      }

      id = R.id.password_inline_error;
      NetflixTextView passwordInlineError = (NetflixTextView)ViewFinder.findChildView(rootView, id);
      if (passwordInlineError == null) {
        break missingId;
      }

      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = (TextInputLayout)ViewFinder.findChildView(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.recaptcha_disclaimer;
      RecaptchaDisclaimer recaptchaDisclaimer = (RecaptchaDisclaimer)ViewFinder.findChildView(rootView, id);
      if (recaptchaDisclaimer == null) {
        break missingId;
      }

      id = R.id.recaptcha_disclaimer_cta;
      NetflixTextButton recaptchaDisclaimerCta = (NetflixTextButton)ViewFinder.findChildView(rootView, id);
      if (recaptchaDisclaimerCta == null) {
        break missingId;
      }

      id = R.id.register_action_btn;
      NetflixTextButton registerActionButton = (NetflixTextButton)ViewFinder.findChildView(rootView, id);
      if (registerActionButton == null) {
        break missingId;
      }

      id = R.id.show_password;
      NetflixTextButton showPasswordButton = (NetflixTextButton)ViewFinder.findChildView(rootView, id);
      if (showPasswordButton == null) {
        break missingId;
      }

      id = R.id.username_text_input_layout;
      TextInputLayout usernameTextInputLayout = (TextInputLayout)ViewFinder.findChildView(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.login_status_group;
      LinearLayout statusGroup = (LinearLayout) ViewFinder.findChildView(view, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.login_status_message;
      NetflixTextView statusMessage = (NetflixTextView) ViewFinder.findChildView(view, id);
      if (statusMessage == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null. rootView is cast again for
      // container, giving the same object as rootLayout.
      FrameLayout frameLayout = (FrameLayout) view;
      return new LoginBinding(frameLayout, loginForm, statusGroup, statusMessage, frameLayout,
          (ConstraintLayout) rootView, backButton, countryPicker,
          emailHolder, emailInlineError, guideline, trialSidebar, loginActionButton, loginForgotPassButton,
          loginHelpButton, loginEmail, loginPassword, rootLayout, loginTrialDescription,
          loginTrialDivider, logo, passwordHolder, passwordInlineError, passwordTextInputLayout,
          recaptchaDisclaimer, recaptchaDisclaimerCta, registerActionButton, showPasswordButton,
          usernameTextInputLayout);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message. id
    // holds the last value assigned, which is always the failing required lookup.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
