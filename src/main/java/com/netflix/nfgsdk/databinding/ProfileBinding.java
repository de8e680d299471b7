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

    private ProfileBinding(ConstraintLayout rootView, NetflixImageView avatar, NetflixTextView profileName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.profileName = profileName;
    }

    public static ProfileBinding bind(View view) {
        int i = R.id.avatar;
        NetflixImageView avatar = (NetflixImageView) ViewFinder.findChildView(view, i);
        if (avatar != null) {
            i = R.id.profile_name;
            NetflixTextView profileName = (NetflixTextView) ViewFinder.findChildView(view, i);
            if (profileName != null) {
                // The root is cast only after both children are found, so a root that is not a
                // ConstraintLayout fails with ClassCastException.
                return new ProfileBinding((ConstraintLayout) view, avatar, profileName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
