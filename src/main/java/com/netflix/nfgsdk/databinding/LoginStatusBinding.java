/*
 * Binds a login status layout rooted in a FrameLayout: a status group, its message and a login
 * form. The login_form view is passed to CompositeMetricsCollector.set after its null check, and
 * the result is stored as loginForm. If any of the three ids is absent, bind leaves the labeled
 * block and raises NullPointerException with that id's resource name.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LoginStatusBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds what CompositeMetricsCollector.set returned for the login_form view, not the view
   * itself.
   */
  @NonNull
  public final CompositeMetricsCollector loginForm;

  @NonNull
  public final LinearLayout loginStatusGroup;

  @NonNull
  public final NetflixTextView loginStatusMessage;

  private LoginStatusBinding(@NonNull FrameLayout rootView,
      @NonNull CompositeMetricsCollector loginForm, @NonNull LinearLayout loginStatusGroup,
      @NonNull NetflixTextView loginStatusMessage) {
    this.rootView = rootView;
    this.loginForm = loginForm;
    this.loginStatusGroup = loginStatusGroup;
    this.loginStatusMessage = loginStatusMessage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_form;
      View loginForm = ViewFinder.findChildView(rootView, id);
      if (loginForm == null) {
        break missingId;
      }
      // Called only after the null check, so set never receives null.
      CompositeMetricsCollector loginFormBinding = CompositeMetricsCollector.set(loginForm);

      id = R.id.login_status_group;
      LinearLayout loginStatusGroup = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (loginStatusGroup == null) {
        break missingId;
      }

      id = R.id.login_status_message;
      NetflixTextView loginStatusMessage = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (loginStatusMessage == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another type throws ClassCastException only
      // after all three views were found.
      return new LoginStatusBinding((FrameLayout) rootView, loginFormBinding, loginStatusGroup,
          loginStatusMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
