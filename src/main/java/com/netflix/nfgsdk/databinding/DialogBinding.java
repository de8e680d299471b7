/*
 * Binds an inflated dialog whose root is a ConstraintLayout. It finds a center guideline, the
 * message text, the primary and secondary action buttons and the title. bind looks these up in
 * that order and throws through the shared message, naming the first missing id. The root is held
 * twice, as rootView and as rootConstraintLayout, and both point at the same instance.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class DialogBinding {
    private final ConstraintLayout rootView;

    private Guideline centerGuideline;

    public final TextView messageTextView;

    public final NetflixTextButton primaryActionButton;

    private ConstraintLayout rootConstraintLayout;

    public final NetflixTextButton secondaryActionButton;

    public final TextView titleTextView;

    private DialogBinding(ConstraintLayout constraintLayout, Guideline guideline, TextView textView, NetflixTextButton netflixTextButton, ConstraintLayout constraintLayout2, NetflixTextButton netflixTextButton2, TextView textView2) {
        this.rootView = constraintLayout;
        this.centerGuideline = guideline;
        this.messageTextView = textView;
        this.primaryActionButton = netflixTextButton;
        this.rootConstraintLayout = constraintLayout2;
        this.secondaryActionButton = netflixTextButton2;
        this.titleTextView = textView2;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static DialogBinding bind(View view) {
        int i = R.id.centerGuideline;
        // A Guideline is a view in the hierarchy, so it is found by id like the visible children,
        // and it is required as well.
        Guideline guideline = (Guideline) ViewFinder.findChildView(view, i);
        if (guideline != null) {
            i = R.id.messageTextView;
            TextView textView = (TextView) ViewFinder.findChildView(view, i);
            if (textView != null) {
                i = R.id.primaryActionButton;
                NetflixTextButton netflixTextButton = (NetflixTextButton) ViewFinder.findChildView(view, i);
                if (netflixTextButton != null) {
                    // The root is cast here, before the secondary button and the title are
                    // checked. So a root of another type throws ClassCastException even when one
                    // of those later views is also missing.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.secondaryActionButton;
                    NetflixTextButton netflixTextButton2 = (NetflixTextButton) ViewFinder.findChildView(view, i);
                    if (netflixTextButton2 != null) {
                        i = R.id.titleTextView;
                        TextView textView2 = (TextView) ViewFinder.findChildView(view, i);
                        if (textView2 != null) {
                            // The same constraintLayout fills both the root parameter and the
                            // rootConstraintLayout parameter.
                            return new DialogBinding(constraintLayout, guideline, textView, netflixTextButton, constraintLayout, netflixTextButton2, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
