/*
 * Binds an inflated login screen whose root is a NestedScrollView. It resolves the content
 * container, header, logo, primary button and sub header. bind looks up the five ids in that
 * order, stops at the first missing one and throws with its resource name. The root is cast only
 * after all five are found. Only primaryButton and the root are exposed; the other references are
 * kept private.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LoginScreenBinding {
    private final NestedScrollView rootView;

    private ConstraintLayout content;

    private NetflixTextView header;

    private NetflixImageView logo;

    public final NetflixTextButton primaryButton;

    private NetflixTextView subHeader;

    private LoginScreenBinding(NestedScrollView rootView, ConstraintLayout content, NetflixTextView header, NetflixImageView logo, NetflixTextButton primaryButton, NetflixTextView subHeader) {
        this.rootView = rootView;
        this.content = content;
        this.header = header;
        this.logo = logo;
        this.primaryButton = primaryButton;
        this.subHeader = subHeader;
    }

    public final NestedScrollView getRootView() {
        return this.rootView;
    }

    public static LoginScreenBinding bind(View view) {
        // Each step writes its id into i before the lookup, so when a lookup returns null the
        // shared throw reports that exact id. For example, with content and header present but no
        // logo, the message names R.id.logo.
        int i = R.id.content;
        ConstraintLayout content = (ConstraintLayout) ViewFinder.findChildView(view, i);
        if (content != null) {
            i = R.id.header;
            NetflixTextView header = (NetflixTextView) ViewFinder.findChildView(view, i);
            if (header != null) {
                i = R.id.logo;
                NetflixImageView logo = (NetflixImageView) ViewFinder.findChildView(view, i);
                if (logo != null) {
                    i = R.id.primary_button;
                    NetflixTextButton primaryButton = (NetflixTextButton) ViewFinder.findChildView(view, i);
                    if (primaryButton != null) {
                        i = R.id.sub_header;
                        NetflixTextView subHeader = (NetflixTextView) ViewFinder.findChildView(view, i);
                        if (subHeader != null) {
                            // A root of any other type fails this cast with ClassCastException
                            // rather than with the missing-view error.
                            return new LoginScreenBinding((NestedScrollView) view, content, header, logo, primaryButton, subHeader);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
