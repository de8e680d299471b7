/*
 * Binds the PIN entry dialog layout: a ConstraintLayout root with a progress spinner, a forgot-PIN
 * text, an error icon, the PIN EditText and a message text. Callers either build a fresh tree
 * through inflate, which delegates to bind, or pass an existing root to bind directly. All five
 * views are required. bind returns only when every lookup succeeds and otherwise throws naming the
 * first missing id.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class PinDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar dialogPinProgressSpinner;

  @NonNull
  public final NetflixTextView pinForgot;

  @NonNull
  public final ImageView pinIcInputError;

  @NonNull
  public final EditText pinInput;

  @NonNull
  public final NetflixTextView pinMessage;

  private PinDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar dialogPinProgressSpinner, @NonNull NetflixTextView pinForgot,
      @NonNull ImageView pinIcInputError, @NonNull EditText pinInput,
      @NonNull NetflixTextView pinMessage) {
    this.rootView = rootView;
    this.dialogPinProgressSpinner = dialogPinProgressSpinner;
    this.pinForgot = pinForgot;
    this.pinIcInputError = pinIcInputError;
    this.pinInput = pinInput;
    this.pinMessage = pinMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, exposed with its ConstraintLayout type.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The tree is inflated detached because attachToRoot is false, so the caller adds getRoot() to
    // its dialog or window. With a null parent, the root's layout_ attributes are not turned into
    // layout params.
    View root = inflater.inflate(R.layout.pin_dialog, parent, false);
    return bind(root);
  }

  @NonNull
  public static PinDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: spinner, forgot text, error icon, input, message. For example, if
    // the input and the message are both missing, id is left at pin_input and the exception names
    // that view.
    missingId: {
      id = R.id.dialog_pin_progress_spinner;
      ProgressBar dialogPinProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinProgressSpinner == null) {
        break missingId;
      }

      id = R.id.pin_forgot;
      NetflixTextView pinForgot = ViewBindings.findChildViewById(rootView, id);
      if (pinForgot == null) {
        break missingId;
      }

      id = R.id.pin_ic_input_error;
      ImageView pinIcInputError = ViewBindings.findChildViewById(rootView, id);
      if (pinIcInputError == null) {
        break missingId;
      }

      id = R.id.pin_input;
      EditText pinInput = ViewBindings.findChildViewById(rootView, id);
      if (pinInput == null) {
        break missingId;
      }

      id = R.id.pin_message;
      NetflixTextView pinMessage = ViewBindings.findChildViewById(rootView, id);
      if (pinMessage == null) {
        break missingId;
      }

      // The constructor receives the views in the same order they were resolved. The root cast
      // fails with ClassCastException if the view passed in is not a ConstraintLayout.
      return new PinDialogBinding((ConstraintLayout) rootView, dialogPinProgressSpinner, pinForgot,
          pinIcInputError, pinInput, pinMessage);
    }
    // Reached only through a break. The message carries the resource name of the failing id, not
    // the expected view type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
