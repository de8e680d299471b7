/*
 * Binds a PIN entry layout rooted in a ConstraintLayout to five required views: a progress
 * spinner, a forgot link, an error icon, the input field and a message. bind fetches each view
 * through ViewFinder.findChildView in a fixed order and casts it to its widget type. The
 * first null abandons the labeled block, so id names the absent view in the NullPointerException.
 * Only a complete set reaches the private constructor, so every public field is non-null.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class PinEntryBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Bound from dialog_pin_progress_spinner, whose id name differs from this field name.
   */
  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final NetflixTextView pinForgot;

  @NonNull
  public final ImageView pinIcInputError;

  @NonNull
  public final EditText pinInput;

  @NonNull
  public final NetflixTextView pinMessage;

  private PinEntryBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ProgressBar progressSpinner, @NonNull NetflixTextView pinForgot,
      @NonNull ImageView pinIcInputError, @NonNull EditText pinInput,
      @NonNull NetflixTextView pinMessage) {
    this.rootView = rootView;
    this.progressSpinner = progressSpinner;
    this.pinForgot = pinForgot;
    this.pinIcInputError = pinIcInputError;
    this.pinInput = pinInput;
    this.pinMessage = pinMessage;
  }

  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if the spinner and pin_input are both absent, the spinner's id is the
      // one reported.
      id = R.id.dialog_pin_progress_spinner;
      ProgressBar progressSpinner = (ProgressBar) ViewFinder.findChildView(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.pin_forgot;
      NetflixTextView pinForgot = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (pinForgot == null) {
        break missingId;
      }

      id = R.id.pin_ic_input_error;
      ImageView pinIcInputError = (ImageView) ViewFinder.findChildView(rootView, id);
      if (pinIcInputError == null) {
        break missingId;
      }

      id = R.id.pin_input;
      EditText pinInput = (EditText) ViewFinder.findChildView(rootView, id);
      if (pinInput == null) {
        break missingId;
      }

      id = R.id.pin_message;
      NetflixTextView pinMessage = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (pinMessage == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all five lookups, and a root of another type throws
      // ClassCastException here.
      return new PinEntryBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          progressSpinner, pinForgot, pinIcInputError, pinInput, pinMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
