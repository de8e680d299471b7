/*
 * Holds the views of one consent row rooted in a ConstraintLayout: a MaterialCheckBox, a divider
 * and its text. bind fetches the three views by id through ViewFinder.findChildView and stops
 * at the first null. The resource name of that id is then reported in a NullPointerException.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ConsentCheckboxBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox consentCheckbox;

  @NonNull
  private View consentDivider;

  @NonNull
  public final NetflixTextView consentText;

  private ConsentCheckboxBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull MaterialCheckBox consentCheckbox, @NonNull View consentDivider,
      @NonNull NetflixTextView consentText) {
    this.rootView = rootView;
    this.consentCheckbox = consentCheckbox;
    this.consentDivider = consentDivider;
    this.consentText = consentText;
  }

  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.consent_checkbox;
      MaterialCheckBox consentCheckbox = (MaterialCheckBox) ViewFinder.findChildView(rootView, id);
      if (consentCheckbox == null) {
        break missingId;
      }

      id = R.id.consent_divider;
      // Kept as a plain View with no cast, so any view type under consent_divider is accepted and
      // only its absence fails.
      View consentDivider = ViewFinder.findChildView(rootView, id);
      if (consentDivider == null) {
        break missingId;
      }

      id = R.id.consent_text;
      NetflixTextView consentText = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      // Every lookup passed here, so the checkbox, divider and text are all non-null; a root that
      // is not a ConstraintLayout fails the cast with ClassCastException.
      return new ConsentCheckboxBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          consentCheckbox, consentDivider, consentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
