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

    private DialogBinding(ConstraintLayout rootView, Guideline centerGuideline, TextView messageTextView, NetflixTextButton primaryActionButton, ConstraintLayout rootConstraintLayout, NetflixTextButton secondaryActionButton, TextView titleTextView) {
        this.rootView = rootView;
        this.centerGuideline = centerGuideline;
        this.messageTextView = messageTextView;
        this.primaryActionButton = primaryActionButton;
        this.rootConstraintLayout = rootConstraintLayout;
        this.secondaryActionButton = secondaryActionButton;
        this.titleTextView = titleTextView;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static DialogBinding bind(View view) {
        int i = R.id.centerGuideline;
        // A Guideline is a view in the hierarchy, so it is found by id like the visible children,
        // and it is required as well.
        Guideline centerGuideline = (Guideline) ViewFinder.findChildView(view, i);
        if (centerGuideline != null) {
            i = R.id.messageTextView;
            TextView messageTextView = (TextView) ViewFinder.findChildView(view, i);
            if (messageTextView != null) {
                i = R.id.primaryActionButton;
                NetflixTextButton primaryActionButton = (NetflixTextButton) ViewFinder.findChildView(view, i);
                if (primaryActionButton != null) {
                    // The root is cast here, before the secondary button and the title are
                    // checked. So a root of another type throws ClassCastException even when one
                    // of those later views is also missing.
                    ConstraintLayout rootView = (ConstraintLayout) view;
                    i = R.id.secondaryActionButton;
                    NetflixTextButton secondaryActionButton = (NetflixTextButton) ViewFinder.findChildView(view, i);
                    if (secondaryActionButton != null) {
                        i = R.id.titleTextView;
                        TextView titleTextView = (TextView) ViewFinder.findChildView(view, i);
                        if (titleTextView != null) {
                            // The same rootView fills both the rootView parameter and the
                            // rootConstraintLayout parameter.
                            return new DialogBinding(rootView, centerGuideline, messageTextView, primaryActionButton, rootView, secondaryActionButton, titleTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
