/*
 * Binds an inflated leaderboard screen whose root is a NestedScrollView. It finds the bronze, gold
 * and silver example entries, the education card title and the card subtitle. The first four are
 * required and checked in that order. The subtitle is looked up last and stored even when absent.
 * Only educationCardTitle and the root are public.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LeaderboardBinding {
    private final NestedScrollView rootView;

    private NetflixTextView bronze;

    private NetflixTextView gold;

    private NetflixTextView silver;

    public final NetflixTextView educationCardTitle;

    /**
     * This is the one field that bind can leave null, because the layout may lack this view.
     */
    private NetflixTextView subtitle;

    private LeaderboardBinding(NestedScrollView rootView, NetflixTextView bronze, NetflixTextView gold, NetflixTextView silver, NetflixTextView educationCardTitle, NetflixTextView subtitle) {
        this.rootView = rootView;
        this.bronze = bronze;
        this.gold = gold;
        this.silver = silver;
        this.educationCardTitle = educationCardTitle;
        this.subtitle = subtitle;
    }

    public final NestedScrollView getRootView() {
        return this.rootView;
    }

    public static LeaderboardBinding bind(View view) {
        // i tracks the id being looked up so the final throw can name it. For example, with bronze
        // and gold found but silver absent, the message names R.id.example_leaderboard_silver.
        int i = R.id.example_leaderboard_bronze;
        NetflixTextView bronze = (NetflixTextView) ViewFinder.findChildView(view, i);
        if (bronze != null) {
            i = R.id.example_leaderboard_gold;
            NetflixTextView gold = (NetflixTextView) ViewFinder.findChildView(view, i);
            if (gold != null) {
                i = R.id.example_leaderboard_silver;
                NetflixTextView silver = (NetflixTextView) ViewFinder.findChildView(view, i);
                if (silver != null) {
                    i = R.id.handle_education_card_title;
                    NetflixTextView educationCardTitle = (NetflixTextView) ViewFinder.findChildView(view, i);
                    if (educationCardTitle != null) {
                        // Optional view; may be null.
                        NetflixTextView subtitle = (NetflixTextView) ViewFinder.findChildView(view, R.id.leaderboard_card_subtitle);
                        // The subtitle lookup never updates i, and nothing after it can throw, so
                        // a missing subtitle is never reported.
                        return new LeaderboardBinding((NestedScrollView) view, bronze, gold, silver, educationCardTitle, subtitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
