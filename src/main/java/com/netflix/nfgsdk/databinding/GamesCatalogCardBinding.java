/*
 * Wraps a games catalog card rooted in a NestedScrollView, and bind looks up a subtitle, a title
 * and an illustration through ViewFinder.findChildView. The subtitle and title are required:
 * a null for either leaves the labeled block and raises NullPointerException naming that id. The
 * illustration is stored whatever the lookup returns, so it may be null.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/** Binding for an individual games catalog card. */
public final class GamesCatalogCardBinding {
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  private NetflixTextView gamesCatalogCardSubtitle;

  @NonNull
  public final NetflixTextView gamesCatalogCardTitle;

  /**
   * Null when the layout has no games_illustration view, because bind never checks this lookup.
   */
  @Nullable
  private NetflixImageView gamesIllustration;

  private GamesCatalogCardBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull NetflixTextView gamesCatalogCardSubtitle,
      @NonNull NetflixTextView gamesCatalogCardTitle,
      @Nullable NetflixImageView gamesIllustration) {
    this.rootView = rootView;
    this.gamesCatalogCardSubtitle = gamesCatalogCardSubtitle;
    this.gamesCatalogCardTitle = gamesCatalogCardTitle;
    this.gamesIllustration = gamesIllustration;
  }

  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesCatalogCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.games_catalog_card_subtitle;
      NetflixTextView gamesCatalogCardSubtitle = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (gamesCatalogCardSubtitle == null) {
        break missingId;
      }

      id = R.id.games_catalog_card_title;
      NetflixTextView gamesCatalogCardTitle = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (gamesCatalogCardTitle == null) {
        break missingId;
      }

      // The illustration is optional in some layout variants
      id = R.id.games_illustration;
      // No null check follows, so id takes this value but never carries it to the error path.
      NetflixImageView gamesIllustration = (NetflixImageView) ViewFinder.findChildView(rootView, id);

      // The root cast runs only after the lookups, so a root that is not a NestedScrollView throws
      // ClassCastException rather than the missing-view error.
      return new GamesCatalogCardBinding((androidx.core.widget.NestedScrollView) rootView,
          gamesCatalogCardSubtitle, gamesCatalogCardTitle, gamesIllustration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
