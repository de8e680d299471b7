/*
 * Binds the reCAPTCHA disclaimer views, an info text and a not-a-bot button, directly inside a
 * parent supplied by the caller. inflate adds the layout's contents to parent and then binds
 * parent itself. As a result, the binding's root is the parent rather than a view created by this
 * layout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class RecaptchaDisclaimerBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container was passed to bind or inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NetflixTextView recaptchaInfo;

  @NonNull
  public final NetflixTextButton recaptchaNotbot;

  private RecaptchaDisclaimerBinding(@NonNull View rootView, @NonNull NetflixTextView recaptchaInfo,
      @NonNull NetflixTextButton recaptchaNotbot) {
    this.rootView = rootView;
    this.recaptchaInfo = recaptchaInfo;
    this.recaptchaNotbot = recaptchaNotbot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecaptchaDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the inflated views to parent. That is why parent is
    // @NonNull here, and why parent, not the inflated result, is bound next.
    inflater.inflate(R.layout.recaptcha_disclaimer, parent);
    return bind(parent);
  }

  @NonNull
  public static RecaptchaDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search beneath the given root, so after inflate they find the views just added to
      // parent. recaptcha_info is checked before recaptcha_notbot.
      id = R.id.recaptcha_info;
      NetflixTextView recaptchaInfo = ViewBindings.findChildViewById(rootView, id);
      if (recaptchaInfo == null) {
        break missingId;
      }

      id = R.id.recaptcha_notbot;
      NetflixTextButton recaptchaNotbot = ViewBindings.findChildViewById(rootView, id);
      if (recaptchaNotbot == null) {
        break missingId;
      }

      // No cast is needed since the root is held as a View, so any view type passed in is
      // accepted.
      return new RecaptchaDisclaimerBinding(rootView, recaptchaInfo, recaptchaNotbot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
