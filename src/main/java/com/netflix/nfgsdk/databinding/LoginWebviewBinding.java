/*
 * Inflates the login web view layout and keeps typed references to its close button, view flipper
 * and web view. inflate is the only way to get an instance. It looks up the three required
 * children through ViewFinder in a fixed order. It either builds the binding or throws, naming the
 * first child it could not find. The caller must attach getRootView to a window or parent itself.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.SafeViewFlipper;
import com.netflix.nfgsdk.R;

public final class LoginWebviewBinding {
    private final RelativeLayout rootView;

    public final NetflixImageView closeButton;

    public final SafeViewFlipper flipper;

    public final WebView webView;

    private LoginWebviewBinding(RelativeLayout relativeLayout, NetflixImageView netflixImageView, SafeViewFlipper safeViewFlipper, WebView webView2) {
        this.rootView = relativeLayout;
        this.closeButton = netflixImageView;
        this.flipper = safeViewFlipper;
        this.webView = webView2;
    }

    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    public static LoginWebviewBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the layout's own root, detached, so that
        // root's layout params are not resolved against any parent here.
        View inflate = layoutInflater.inflate(R.layout.login_webview, null, false);
        // i always holds the id of the last lookup, so the throw below names exactly the view that
        // came back null.
        int i = R.id.closeButton;
        NetflixImageView netflixImageView = (NetflixImageView) ViewFinder.findChildView(inflate, i);
        if (netflixImageView != null) {
            i = R.id.flipper;
            SafeViewFlipper safeViewFlipper = (SafeViewFlipper) ViewFinder.findChildView(inflate, i);
            if (safeViewFlipper != null) {
                i = R.id.login_webview;
                WebView webView2 = (WebView) ViewFinder.findChildView(inflate, i);
                if (webView2 != null) {
                    // The root is cast only after all three children are found, so a root of
                    // another type fails with ClassCastException.
                    return new LoginWebviewBinding((RelativeLayout) inflate, netflixImageView, safeViewFlipper, webView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
