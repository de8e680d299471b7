/*
 * Builds one deep-link string from an incoming Intent and adds it, plus any shared-link uuid, as
 * context to the shared Logger. The Intent's data URI is the base of the string.
 * SharedDeepLink.parse supplies the source when the Intent's extras form a shared link. Otherwise
 * the first "source" query value of the URI is used.
 */
package com.netflix.nfgsdk.internal;

import android.content.Intent;
import android.net.Uri;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.DeepLinkInput;
import com.netflix.cl.model.context.DeepLinkSharedContext;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

import java.util.List;

/**
 * Checks for and log deeplink related information.
 */
public final class DeepLinkLogger {
  private static void appendSource(final StringBuilder sb, final Uri uri, String source) {
    if (!StringUtils.isNotEmpty(source)) {
      return; // skip
    }
    if (uri != null) {
      if (StringUtils.isEmpty(uri.getQuery())) {
        sb.append("?");
      } else {
        sb.append("&");
      }
    }
    sb.append("source=").append(source);
  }

  private static List<String> getSourceParameter(Uri uri) {
    try {
      if(uri != null) {
        // Android throws for non-hierarchical URIs such as mailto: ones, and the catch turns any
        // failure into a null return.
        return uri.getQueryParameters("source");
      }
    } catch (Throwable t) {
      Log.e(TAG, t, "error retrieving source from deeplink uri");
    }
    return null;
  }

  public static void log(final Intent intent) {
    if (intent == null) {
      return; // nothing to parse
    }

    final SharedDeepLink sharedDeepLink = SharedDeepLink.parse(intent);
    final Uri data = intent.getData();
    final StringBuilder sb = data != null ? new StringBuilder(data + "") : new StringBuilder();
    if (sharedDeepLink != null && StringUtils.isNotEmpty(sharedDeepLink.source)) {
      appendSource(sb, data, sharedDeepLink.source);
    } else { // Fallback to the uri's source parameter
      final List<String> sources = (getSourceParameter(data));
      if (sources != null && sources.size() > 0) {
        appendSource(sb, data, sources.get(0));
      }
    }

    final String deepLinkInput = sb.toString();
    // The string is empty only when there is neither a URI nor a source, and then no input context
    // is added.
    if(StringUtils.isNotEmpty(deepLinkInput)) {
      Log.d(TAG, "deeplink logging %s", deepLinkInput);
      Logger.INSTANCE.addContext(new DeepLinkInput(false, deepLinkInput, 1.0));
    }

    // Log shared uuid if available
    if (sharedDeepLink != null) {
      Logger.INSTANCE.addContext(new DeepLinkSharedContext(sharedDeepLink.uuid));
    }
  }

  private static final String TAG = "nf_nfgSdk_deep_link";
}
