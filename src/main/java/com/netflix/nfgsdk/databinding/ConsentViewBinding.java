/*
 * Gives typed, final references to a consent layout's checkbox and text view, plus its
 * ConstraintLayout root. inflate builds the layout without a parent and hands the root to bind.
 * bind looks up each required child by id in a fixed order. If every lookup succeeds it returns a
 * new binding; on the first null result it throws a NullPointerException naming that id, so a
 * binding never holds a missing view.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ConsentViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox consentCheckbox;

  @NonNull
  public final NetflixTextView consentText;

  private ConsentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox consentCheckbox, @NonNull NetflixTextView consentText) {
    this.rootView = rootView;
    this.consentCheckbox = consentCheckbox;
    this.consentText = consentText;
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ConsentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is not attached, so the caller
    // must add getRootView() to a hierarchy itself.
    return bind(inflater.inflate(R.layout.consent_view, null, false));
  }

  @NonNull
  public static ConsentViewBinding bind(@NonNull View rootView) {
    // id holds the required view being looked up, so a missing one can be reported by name.
    int id;
    // The label and the String below share a name, but labels and variables are separate Java
    // namespaces. Breaking out skips the return and falls through to the throw.
    missingId: {
      id = R.id.consent_checkbox;
      MaterialCheckBox consentCheckbox = (MaterialCheckBox)ViewFinder.findChildView(rootView, id);
      if (consentCheckbox == null) {
        break missingId;
      }

      id = R.id.consent_text;
      NetflixTextView consentText = (NetflixTextView)ViewFinder.findChildView(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new ConsentViewBinding((ConstraintLayout) rootView, consentCheckbox, consentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
