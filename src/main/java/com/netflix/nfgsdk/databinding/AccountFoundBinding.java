/*
 * Views of account_found_layout that the account-found dialog binds: the title, the description,
 * the primary and secondary actions and sign-out.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

/**
 * Holds the views of one inflated account_found_layout. The constructor is private, so bind is the
 * way to get one, and bind refuses to build it unless all five views are present.
 */
public final class AccountFoundBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final NetflixTextButton primaryButton;

  @NonNull
  public final NetflixTextButton secondaryButton;

  @NonNull
  public final NetflixTextButton signOutButton;

  private AccountFoundBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull TextView descriptionText, @NonNull NetflixTextButton primaryButton,
      @NonNull NetflixTextButton secondaryButton, @NonNull NetflixTextButton signOutButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.signOutButton = signOutButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFoundBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    // The labelled block tries each id in turn. Any break skips the return and lands on the throw,
    // with id still set to the view that failed. If titleTextView and messageTextView are found
    // but primaryActionButton is not, the message names primaryActionButton.
    missingId: {
      id = R.id.titleTextView;
      TextView titleText = (TextView) ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.messageTextView;
      TextView descriptionText = (TextView) ViewFinder.findChildView(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.primaryActionButton;
      // The cast expects a NetflixTextButton under this id. A view of another class there throws
      // ClassCastException, not the missing-view error below.
      NetflixTextButton primaryButton = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondaryActionButton;
      NetflixTextButton secondaryButton = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.signOutButton;
      NetflixTextButton signOutButton = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }
      // Reached only when none of the five lookups returned null.
      return new AccountFoundBinding(rootView, titleText, descriptionText, primaryButton,
          secondaryButton, signOutButton);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of giving a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
