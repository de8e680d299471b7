/*
 * Binds an achievements screen rooted in a NestedScrollView that mixes required and optional
 * views. bind first resolves five required views through ViewFinder.findChildView and breaks
 * to the NullPointerException path on the first null. Every later lookup is stored as it is, so
 * the recycler views, offline group, titles container and list-title bindings may be null
 * depending on the layout. The two list-title views are wrapped with TextViewBinding.bind only when
 * present. The root reaches the constructor twice, as rootView and as scrollView.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AchievementBinding {
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final NetflixTextView achievementCount;

  @NonNull
  private NetflixImageView achievementCountTrophy;

  /**
   * Null when the layout lacks all_achievements_recycler_view, so readers of this field must check
   * it before use.
   */
  @Nullable
  public final EpoxyRecyclerView allAchievementsRecyclerView;

  @NonNull
  public final NetflixImageView backButton;

  @NonNull
  private NetflixTextView body;

  @NonNull
  private NetflixImageView centeredLogo;

  @Nullable
  public final LinearLayout offlineGroup;

  @Nullable
  public final EpoxyRecyclerView unlockedAchievementsRecyclerView;

  @Nullable
  public final EpoxyRecyclerView lockedAchievementsRecyclerView;

  @NonNull
  private androidx.core.widget.NestedScrollView scrollView;

  @Nullable
  public final FrameLayout sublistTitlesContainer;

  /**
   * Null whenever list_title_locked is absent, since bind skips TextViewBinding.bind for a missing view.
   */
  @Nullable
  public final TextViewBinding listTitleLocked;

  @Nullable
  public final TextViewBinding listTitleUnlocked;

  private AchievementBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull NetflixTextView achievementCount,
      @NonNull NetflixImageView achievementCountTrophy,
      @Nullable EpoxyRecyclerView allAchievementsRecyclerView, @NonNull NetflixImageView backButton,
      @NonNull NetflixTextView body, @NonNull NetflixImageView centeredLogo,
      @Nullable TextViewBinding listTitleLocked, @Nullable TextViewBinding listTitleUnlocked,
      @Nullable EpoxyRecyclerView lockedAchievementsRecyclerView,
      @Nullable LinearLayout offlineGroup, @NonNull androidx.core.widget.NestedScrollView scrollView,
      @Nullable FrameLayout sublistTitlesContainer,
      @Nullable EpoxyRecyclerView unlockedAchievementsRecyclerView) {
    this.rootView = rootView;
    this.achievementCount = achievementCount;
    this.achievementCountTrophy = achievementCountTrophy;
    this.allAchievementsRecyclerView = allAchievementsRecyclerView;
    this.backButton = backButton;
    this.body = body;
    this.centeredLogo = centeredLogo;
    this.listTitleLocked = listTitleLocked;
    this.listTitleUnlocked = listTitleUnlocked;
    this.lockedAchievementsRecyclerView = lockedAchievementsRecyclerView;
    this.offlineGroup = offlineGroup;
    this.scrollView = scrollView;
    this.sublistTitlesContainer = sublistTitlesContainer;
    this.unlockedAchievementsRecyclerView = unlockedAchievementsRecyclerView;
  }

  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.achievement_count;
      // Required views are checked in this order: achievement_count, achievement_count_trophy,
      // back_button, body, centered_logo; the first null is the id reported.
      NetflixTextView achievementCount = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (achievementCount == null) {
        break missingId;
      }

      id = R.id.achievement_count_trophy;
      NetflixImageView achievementCountTrophy = (NetflixImageView) ViewFinder.findChildView(rootView, id);
      if (achievementCountTrophy == null) {
        break missingId;
      }

      // Optional in some layout variants
      id = R.id.all_achievements_recycler_view;
      // Assigned without a check, so a null here does not stop binding. id still changes, but
      // back_button reassigns it before its own check, so the error message stays accurate.
      EpoxyRecyclerView allAchievementsRecyclerView =
          (EpoxyRecyclerView) ViewFinder.findChildView(rootView, id);

      id = R.id.back_button;
      NetflixImageView backButton = (NetflixImageView) ViewFinder.findChildView(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.body;
      NetflixTextView body = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (body == null) {
        break missingId;
      }

      // This is the last required lookup. Every view fetched after it is optional, so no later
      // step leads to the NullPointerException.
      id = R.id.centered_logo;
      NetflixImageView centeredLogo = (NetflixImageView) ViewFinder.findChildView(rootView, id);
      if (centeredLogo == null) {
        break missingId;
      }

      // The remaining views are optional in some layout variants
      id = R.id.list_title_locked;
      View listTitleLocked = ViewFinder.findChildView(rootView, id);
      // The ternary keeps null from reaching TextViewBinding.bind: a present view is wrapped, and an
      // absent one leaves the binding null.
      TextViewBinding listTitleLockedBinding = listTitleLocked == null ? null : TextViewBinding.bind(listTitleLocked);

      id = R.id.list_title_unlocked;
      View listTitleUnlocked = ViewFinder.findChildView(rootView, id);
      TextViewBinding listTitleUnlockedBinding = listTitleUnlocked == null ? null : TextViewBinding.bind(listTitleUnlocked);

      id = R.id.locked_achievements_recycler_view;
      EpoxyRecyclerView lockedAchievementsRecyclerView =
          (EpoxyRecyclerView) ViewFinder.findChildView(rootView, id);

      id = R.id.offline_group;
      LinearLayout offlineGroup = (LinearLayout) ViewFinder.findChildView(rootView, id);

      // Cast only after every lookup, so a root of another type throws ClassCastException here;
      // this same reference becomes both rootView and scrollView.
      androidx.core.widget.NestedScrollView scrollView = (androidx.core.widget.NestedScrollView) rootView;

      id = R.id.sublist_titles_container;
      FrameLayout sublistTitlesContainer = (FrameLayout) ViewFinder.findChildView(rootView, id);

      id = R.id.unlocked_achievements_recycler_view;
      EpoxyRecyclerView unlockedAchievementsRecyclerView =
          (EpoxyRecyclerView) ViewFinder.findChildView(rootView, id);

      // The argument order follows the constructor, which puts the list titles before the locked
      // recycler view, not the order in which the fields are declared.
      return new AchievementBinding(scrollView, achievementCount,
          achievementCountTrophy, allAchievementsRecyclerView, backButton, body, centeredLogo,
          listTitleLockedBinding, listTitleUnlockedBinding, lockedAchievementsRecyclerView,
          offlineGroup, scrollView, sublistTitlesContainer, unlockedAchievementsRecyclerView);
    }
    // Reached only through a break from the five required checks, so id is always one of those ids
    // and never an optional one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
