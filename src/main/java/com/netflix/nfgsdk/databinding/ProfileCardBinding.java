/*
 * Binds a profile card rooted in a NestedScrollView. bind requires the profile view and the title.
 * The profile view is passed to ProfileBinding.bind and the result is stored as profileMetrics. The
 * subtitle and separator are fetched without checks and may stay null, while a missing required
 * view leaves the labeled block and raises NullPointerException naming its id.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/** Binding for a profile card. */
public final class ProfileCardBinding {
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final ProfileBinding profileMetrics;

  @Nullable
  private NetflixTextView profileCardSubtitle;

  @NonNull
  public final NetflixTextView profileCardTitle;

  @Nullable
  private Guideline separator;

  private ProfileCardBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull ProfileBinding profileMetrics, @Nullable NetflixTextView profileCardSubtitle,
      @NonNull NetflixTextView profileCardTitle, @Nullable Guideline separator) {
    this.rootView = rootView;
    this.profileMetrics = profileMetrics;
    this.profileCardSubtitle = profileCardSubtitle;
    this.profileCardTitle = profileCardTitle;
    this.separator = separator;
  }

  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profile;
      View profile = ViewFinder.findChildView(rootView, id);
      if (profile == null) {
        break missingId;
      }
      // Runs only after the null check, so ProfileBinding.bind never receives a null view.
      ProfileBinding profileMetrics = ProfileBinding.bind(profile);

      // Subtitle and separator are optional in some layout variants
      NetflixTextView profileCardSubtitle =
          (NetflixTextView) ViewFinder.findChildView(rootView, R.id.profile_card_subtitle);

      // id is reassigned here, after the unchecked subtitle lookup, so a missing title is reported
      // under profile_card_title and not under a stale id.
      id = R.id.profile_card_title;
      NetflixTextView profileCardTitle = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (profileCardTitle == null) {
        break missingId;
      }

      // R.id.separator is passed directly without touching id, since a null separator never
      // reaches the error path.
      Guideline separator = (Guideline) ViewFinder.findChildView(rootView, R.id.separator);

      return new ProfileCardBinding((androidx.core.widget.NestedScrollView) rootView, profileMetrics,
          profileCardSubtitle, profileCardTitle, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
