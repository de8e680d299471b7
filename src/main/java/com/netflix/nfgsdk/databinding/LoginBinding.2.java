/*
 * Binds an already inflated login layout whose root is a FrameLayout. It finds the nested form
 * view and binds it through LoginFormBinding, then finds the status group and the status message.
 * Lookups run in that order and stop at the first missing id, which the shared
 * NullPointerException message reports by resource name.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LoginBinding {
    private final FrameLayout rootView;

    public final LoginFormBinding loginForm;

    public final LinearLayout statusGroup;

    public final NetflixTextView statusMessage;

    private FrameLayout rootLayout;

    /**
     * rootView and rootLayout receive the same FrameLayout instance from bind.
     */
    private LoginBinding(FrameLayout frameLayout, LoginFormBinding loginFormBinding2, LinearLayout linearLayout, NetflixTextView netflixTextView, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.loginForm = loginFormBinding2;
        this.statusGroup = linearLayout;
        this.statusMessage = netflixTextView;
        this.rootLayout = frameLayout2;
    }

    public final FrameLayout getRootView() {
        return this.rootView;
    }

    public static LoginBinding bind(View view) {
        int i = R.id.login_form;
        View findChildViewById = ViewFinder.findChildView(view, i);
        if (findChildViewById != null) {
            // The form is bound against the login_form subview, so its ids are searched only
            // inside that subtree. If a form child is missing, LoginFormBinding.bind throws with
            // that child's id before i moves on to login_status_group.
            LoginFormBinding bind = LoginFormBinding.bind(findChildViewById);
            i = R.id.login_status_group;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(view, i);
            if (linearLayout != null) {
                i = R.id.login_status_message;
                NetflixTextView netflixTextView = (NetflixTextView) ViewFinder.findChildView(view, i);
                if (netflixTextView != null) {
                    FrameLayout frameLayout = (FrameLayout) view;
                    return new LoginBinding(frameLayout, bind, linearLayout, netflixTextView, frameLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
