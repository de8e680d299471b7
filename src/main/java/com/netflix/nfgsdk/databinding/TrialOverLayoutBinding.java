/*
 * Views of trial_over_layout that the end-of-trial dialog uses: its root and the confirm button
 * (the layout's primary button).
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

/**
 * Binds just one child of trial_over_layout. Other views in the layout are not reached through
 * this class.
 */
public final class TrialOverLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NetflixTextButton confirmButton;

  private TrialOverLayoutBinding(@NonNull View rootView, @NonNull NetflixTextButton confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialOverLayoutBinding bind(@NonNull View rootView) {
    // The layout's primary_button is exposed under the name confirmButton, and the cast expects a
    // NetflixTextButton there.
    int id = R.id.primary_button;
    NetflixTextButton confirmButton = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
    if (confirmButton == null) {
      // A missing primary button fails binding at once, naming its resource, so the dialog never
      // holds a null button.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // rootView is stored as given, so getRoot returns the very view the caller bound.
    return new TrialOverLayoutBinding(rootView, confirmButton);
  }
}
