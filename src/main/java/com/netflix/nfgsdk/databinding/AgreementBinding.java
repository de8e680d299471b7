/*
 * Holds typed references to the views of an agreement screen whose root is a NestedScrollView, and
 * is built only through the static bind method because the constructor is private. bind asks
 * ViewFinder.findChildView for each required id in turn and casts each result to the expected
 * widget type. On the first null it leaves a labeled block, and the shared id variable still names
 * the view that was absent. When every lookup succeeds, the views go to the constructor and become
 * final fields, and getRoot returns the root that was passed in.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AgreementBinding {
  /**
   * This is the same object as scrollView, because bind casts the one root view for both.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final NetflixTextView agree;

  @NonNull
  public final NetflixTextButton privacy;

  @NonNull
  public final NetflixTextButton primaryButton;

  @NonNull
  public final NetflixTextButton signOut;

  @NonNull
  private Space topSpacer;

  @NonNull
  private androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final NetflixTextButton terms;

  @NonNull
  public final NetflixTextView subHeader;

  @NonNull
  public final NetflixTextView header;

  @NonNull
  public final NetflixTextView footer;

  @NonNull
  private androidx.constraintlayout.widget.ConstraintLayout content;

  @NonNull
  public final LinearLayout consents;

  @NonNull
  private ImageView logo;

  private AgreementBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull NetflixTextView agree, @NonNull NetflixTextButton privacy,
      @NonNull NetflixTextButton primaryButton, @NonNull NetflixTextButton signOut,
      @NonNull Space topSpacer, @NonNull androidx.core.widget.NestedScrollView scrollView,
      @NonNull NetflixTextButton terms, @NonNull NetflixTextView subHeader,
      @NonNull NetflixTextView header, @NonNull NetflixTextView footer,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout content,
      @NonNull LinearLayout consents, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.agree = agree;
    this.privacy = privacy;
    this.primaryButton = primaryButton;
    this.signOut = signOut;
    this.topSpacer = topSpacer;
    this.scrollView = scrollView;
    this.terms = terms;
    this.subHeader = subHeader;
    this.header = header;
    this.footer = footer;
    this.content = content;
    this.consents = consents;
    this.logo = logo;
  }

  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    // Returns the view given to bind unchanged, so callers attaching this layout use this
    // instance.
    return rootView;
  }

  @NonNull
  public static AgreementBinding bind(@NonNull View rootView) {
    // id is written before every lookup, so when the block is left early it holds the id that
    // failed; the declaration can stay uninitialized because each break follows an assignment.
    int id;
    // The block ends in a return, so the code after it is reached only through a break.
    missingId: {
      id = R.id.agree;
      // A null result sends control to the error path. A view of another type is different: the
      // cast throws ClassCastException and the error path is never reached.
      NetflixTextView agree = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (agree == null) {
        break missingId;
      }

      // The root itself serves as the scroll view. This cast runs after the agree lookup, so a
      // layout lacking agree reports the missing id before a wrong root type can throw
      // ClassCastException.
      androidx.core.widget.NestedScrollView scrollView = (androidx.core.widget.NestedScrollView) rootView;

      // Lookups follow the alphabetical order of the id names, so when several views are absent
      // only the first is reported; with consents and footer both missing, the message names
      // consents.
      id = R.id.consents;
      LinearLayout consents = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (consents == null) {
        break missingId;
      }

      id = R.id.content;
      androidx.constraintlayout.widget.ConstraintLayout content =
          (androidx.constraintlayout.widget.ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      NetflixTextView footer = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      NetflixTextView header = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewFinder.findChildView(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.primary_button;
      NetflixTextButton primaryButton = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.privacy;
      NetflixTextButton privacy = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.signOut;
      NetflixTextButton signOut = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.sub_header;
      NetflixTextView subHeader = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.terms;
      NetflixTextButton terms = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      Space topSpacer = (Space) ViewFinder.findChildView(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every @NonNull field gets a
      // real view; rootView and scrollView receive the same instance.
      return new AgreementBinding((androidx.core.widget.NestedScrollView) rootView, agree, privacy,
          primaryButton, signOut, topSpacer, scrollView, terms, subHeader, header, footer, content,
          consents, logo);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name, so a missing terms view yields a message ending in id/terms.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent required view surfaces as this single exception type, with the view named in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
