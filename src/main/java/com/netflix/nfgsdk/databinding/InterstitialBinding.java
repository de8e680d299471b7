/*
 * Binds an interstitial card rooted in a CardView: a ViewPager2 with its TabLayout, plus back,
 * close, done and primary buttons. bind looks up each of the six ids through
 * ViewFinder.findChildView and casts each to the expected widget type. It breaks out of the
 * labeled block on the first null, so the NullPointerException names that id. All fields are final
 * and non-null once bind returns.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class InterstitialBinding {
  /**
   * The CardView passed to bind and returned by getRoot; unlike the scroll-rooted bindings, no
   * child field shares this instance.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final NetflixTextButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final NetflixTextButton doneButton;

  @NonNull
  public final ViewPager2 interstitialPager;

  @NonNull
  public final TabLayout interstitialTabLayout;

  @NonNull
  public final NetflixTextButton primaryButton;

  private InterstitialBinding(@NonNull CardView rootView, @NonNull NetflixTextButton backButton,
      @NonNull ImageButton closeButton, @NonNull NetflixTextButton doneButton,
      @NonNull ViewPager2 interstitialPager, @NonNull TabLayout interstitialTabLayout,
      @NonNull NetflixTextButton primaryButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.interstitialPager = interstitialPager;
    this.interstitialTabLayout = interstitialTabLayout;
    this.primaryButton = primaryButton;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id order is back_button, closeButton, done_button, interstitial_pager,
      // interstitial_tab_layout, primary_button, and the first absent one is reported.
      id = R.id.back_button;
      // AchievementBinding binds the same back_button id as a NetflixImageView; here it must be a
      // NetflixTextButton, or the cast throws ClassCastException.
      NetflixTextButton backButton = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewFinder.findChildView(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      NetflixTextButton doneButton = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.interstitial_pager;
      ViewPager2 interstitialPager = (ViewPager2) ViewFinder.findChildView(rootView, id);
      if (interstitialPager == null) {
        break missingId;
      }

      id = R.id.interstitial_tab_layout;
      TabLayout interstitialTabLayout = (TabLayout) ViewFinder.findChildView(rootView, id);
      if (interstitialTabLayout == null) {
        break missingId;
      }

      id = R.id.primary_button;
      NetflixTextButton primaryButton = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The CardView cast follows all six lookups, so a root of another type fails with
      // ClassCastException only once every child was found.
      return new InterstitialBinding((CardView) rootView, backButton, closeButton, doneButton,
          interstitialPager, interstitialTabLayout, primaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
