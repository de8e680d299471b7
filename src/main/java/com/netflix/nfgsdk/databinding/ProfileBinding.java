/*
 * Binds an inflated profile item whose root is a ConstraintLayout and exposes its avatar image and
 * profile name text. The avatar is looked up first, then the name, and the first missing one is
 * named in the NullPointerException.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfileBinding {
    private final ConstraintLayout rootView;

    public final NetflixImageView avatar;

    public final NetflixTextView profileName;

    private ProfileBinding(ConstraintLayout constraintLayout, NetflixImageView netflixImageView, NetflixTextView netflixTextView) {
        this.rootView = constraintLayout;
        this.avatar = netflixImageView;
        this.profileName = netflixTextView;
    }

    public static ProfileBinding bind(View view) {
        int i = R.id.avatar;
        NetflixImageView netflixImageView = (NetflixImageView) ViewFinder.findChildView(view, i);
        if (netflixImageView != null) {
            i = R.id.profile_name;
            NetflixTextView netflixTextView = (NetflixTextView) ViewFinder.findChildView(view, i);
            if (netflixTextView != null) {
                // The root is cast only after both children are found, so a root that is not a
                // ConstraintLayout fails with ClassCastException.
                return new ProfileBinding((ConstraintLayout) view, netflixImageView, netflixTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
