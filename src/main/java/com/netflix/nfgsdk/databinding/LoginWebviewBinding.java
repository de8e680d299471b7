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

    private LoginWebviewBinding(RelativeLayout rootView, NetflixImageView closeButton, SafeViewFlipper flipper, WebView webView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.flipper = flipper;
        this.webView = webView;
    }

    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    public static LoginWebviewBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the layout's own root, detached, so that
        // root's layout params are not resolved against any parent here.
        View root = layoutInflater.inflate(R.layout.login_webview, null, false);
        // i always holds the id of the last lookup, so the throw below names exactly the view that
        // came back null.
        int i = R.id.closeButton;
        NetflixImageView closeButton = (NetflixImageView) ViewFinder.findChildView(root, i);
        if (closeButton != null) {
            i = R.id.flipper;
            SafeViewFlipper flipper = (SafeViewFlipper) ViewFinder.findChildView(root, i);
            if (flipper != null) {
                i = R.id.login_webview;
                WebView webView = (WebView) ViewFinder.findChildView(root, i);
                if (webView != null) {
                    // The root is cast only after all three children are found, so a root of
                    // another type fails with ClassCastException.
                    return new LoginWebviewBinding((RelativeLayout) root, closeButton, flipper, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
