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

    private LeaderboardBinding(NestedScrollView nestedScrollView, NetflixTextView netflixTextView, NetflixTextView netflixTextView2, NetflixTextView netflixTextView3, NetflixTextView netflixTextView4, NetflixTextView netflixTextView5) {
        this.rootView = nestedScrollView;
        this.bronze = netflixTextView;
        this.gold = netflixTextView2;
        this.silver = netflixTextView3;
        this.educationCardTitle = netflixTextView4;
        this.subtitle = netflixTextView5;
    }

    public final NestedScrollView getRootView() {
        return this.rootView;
    }

    public static LeaderboardBinding bind(View view) {
        // i tracks the id being looked up so the final throw can name it. For example, with bronze
        // and gold found but silver absent, the message names R.id.example_leaderboard_silver.
        int i = R.id.example_leaderboard_bronze;
        NetflixTextView netflixTextView = (NetflixTextView) ViewFinder.findChildView(view, i);
        if (netflixTextView != null) {
            i = R.id.example_leaderboard_gold;
            NetflixTextView netflixTextView2 = (NetflixTextView) ViewFinder.findChildView(view, i);
            if (netflixTextView2 != null) {
                i = R.id.example_leaderboard_silver;
                NetflixTextView netflixTextView3 = (NetflixTextView) ViewFinder.findChildView(view, i);
                if (netflixTextView3 != null) {
                    i = R.id.handle_education_card_title;
                    NetflixTextView netflixTextView4 = (NetflixTextView) ViewFinder.findChildView(view, i);
                    if (netflixTextView4 != null) {
                        // Optional view; may be null.
                        NetflixTextView netflixTextView5 = (NetflixTextView) ViewFinder.findChildView(view, R.id.leaderboard_card_subtitle);
                        // The subtitle lookup never updates i, and nothing after it can throw, so
                        // a missing subtitle is never reported.
                        return new LeaderboardBinding((NestedScrollView) view, netflixTextView, netflixTextView2, netflixTextView3, netflixTextView4, netflixTextView5);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
