/*
 * Inflates a web layout with no parent and binds its WebView, view flipper, toolbar and centered
 * logo under a LinearLayout root. Lookups run in order inside inflate, and the first required view
 * that comes back null aborts with a NullPointerException naming it. Returned bindings are
 * therefore fully populated. The root is stored both as rootView and as the public container.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.netflix.mediaclient.ui.widget.SafeViewFlipper;
import com.netflix.nfgsdk.R;

public final class ExternalWebBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private and without a getter, but its absence still makes inflate fail.
   */
  @NonNull
  private final ImageView centeredLogo;

  /**
   * Same object as rootView, exposed publicly, whereas rootView is reached through getRootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WebView webView;

  @NonNull
  public final SafeViewFlipper flipper;

  @NonNull
  public final Toolbar webToolbar;

  public ExternalWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView centeredLogo,
      @NonNull LinearLayout container, @NonNull WebView webView, @NonNull SafeViewFlipper flipper,
      @NonNull Toolbar webToolbar) {
    this.rootView = rootView;
    this.centeredLogo = centeredLogo;
    this.container = container;
    this.webView = webView;
    this.flipper = flipper;
    this.webToolbar = webToolbar;
  }

  @NonNull
  public final LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ExternalWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means layout params declared on the root element are not
    // applied. The caller must attach the returned root itself.
    View rootView = inflater.inflate(R.layout.external_web, null, false);
    // id holds the required view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.centered_logo;
      ImageView centeredLogo = (ImageView)ViewFinder.findChildView(rootView, id);
      if (centeredLogo == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a LinearLayout fails here with
      // ClassCastException once the logo lookup has passed.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.externalWebView;
      WebView webView = (WebView)ViewFinder.findChildView(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.flipper;
      SafeViewFlipper flipper = (SafeViewFlipper)ViewFinder.findChildView(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.web_toolbar;
      Toolbar webToolbar = (Toolbar)ViewFinder.findChildView(rootView, id);
      if (webToolbar == null) {
        break missingId;
      }

      return new ExternalWebBinding((LinearLayout) rootView, centeredLogo, container, webView, flipper,
          webToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
