/*
 * Holds the views of a content screen: a header, a subheader, a logo and three buttons inside a
 * ConstraintLayout, under a NestedScrollView root. bind casts the root first, then looks up six
 * required ids through ViewFinder.findChildView. The first null breaks out of the labeled
 * block, so id names the missing view in the NullPointerException. Unlike most bindings here, the
 * root type is checked before any child lookup.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ContentScreenBinding {
  /**
   * The same instance as scrollView, because bind passes the root for both.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final NetflixTextButton primaryButton;

  @NonNull
  public final NetflixTextButton secondaryButton;

  @NonNull
  public final NetflixTextButton signOut;

  @NonNull
  private androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final NetflixTextView subHeader;

  @NonNull
  public final NetflixTextView header;

  @NonNull
  private androidx.constraintlayout.widget.ConstraintLayout content;

  @NonNull
  private NetflixImageView logo;

  private ContentScreenBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull NetflixTextButton primaryButton, @NonNull NetflixTextButton secondaryButton,
      @NonNull NetflixTextButton signOut, @NonNull androidx.core.widget.NestedScrollView scrollView,
      @NonNull NetflixTextView subHeader, @NonNull NetflixTextView header,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout content,
      @NonNull NetflixImageView logo) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.signOut = signOut;
    this.scrollView = scrollView;
    this.subHeader = subHeader;
    this.header = header;
    this.content = content;
    this.logo = logo;
  }

  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the lookups means a root of the wrong type throws ClassCastException even
      // when children are missing, and this cast can never lead to the missing-id path.
      androidx.core.widget.NestedScrollView scrollView = (androidx.core.widget.NestedScrollView) rootView;

      // content is the first child checked, so a layout missing both content and header reports
      // content.
      id = R.id.content;
      androidx.constraintlayout.widget.ConstraintLayout content =
          (androidx.constraintlayout.widget.ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      NetflixTextView header = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      // The logo here is cast to NetflixImageView, so a view of another type under this id throws
      // ClassCastException instead of binding.
      NetflixImageView logo = (NetflixImageView) ViewFinder.findChildView(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.primary_button;
      NetflixTextButton primaryButton = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // Both action buttons are required, so a layout with only primary_button fails here with the
      // secondary_button id.
      id = R.id.secondary_button;
      NetflixTextButton secondaryButton = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (secondaryButton == null) {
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

      // Casts the root a second time; both casts refer to the same object, so rootView and
      // scrollView are identical.
      return new ContentScreenBinding((androidx.core.widget.NestedScrollView) rootView, primaryButton,
          secondaryButton, signOut, scrollView, subHeader, header, content, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
