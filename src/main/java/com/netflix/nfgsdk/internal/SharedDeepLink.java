/*
 * Recognises a shared deep link carried in an Intent's extras. parse reads the "source" and
 * "sharedUuid" strings and returns an immutable pair only when both checks pass, otherwise null.
 * DeepLinkLogger uses the result's source and uuid as logging context.
 */
package com.netflix.nfgsdk.internal;

import android.content.Intent;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

/**
 * Parse deeplink from other apps.
 */
public final class SharedDeepLink {
  public final String source; // other app
  public final String uuid;

  private SharedDeepLink(String source, String uuid) {
    this.source = source;
    this.uuid = uuid;
  }

  /**
   * Processes an {@link Intent} to extract a {@link SharedDeepLink} from it.
   *
   * @param intent
   *     {@link Intent} to inspect.
   * @return the deep link, or {@code null} if none was found.
   */
  public static SharedDeepLink parse(final Intent intent) {
    if (intent == null) {
      return null;
    }
    Log.i(TAG, "Checking for deep link from other app", intent);
    final String source = intent.getStringExtra("source");
    final String sharedUuid = intent.getStringExtra("sharedUuid");
    // A missing or empty uuid means no shared link, whatever the source is.
    if(StringUtils.isEmpty(sharedUuid)) {
      Log.i(TAG, "Deep link not found.");
      return null;
    } else {
      // The comparison ignores case, so "Samurai" passes. A null source fails, because
      // equalsIgnoreCase returns false for null.
      if(!"samurai".equalsIgnoreCase(source)) {
        Log.d(TAG, "Source is not streaming app, but %s", source);
        return null;
      }
      final SharedDeepLink result = new SharedDeepLink(source, sharedUuid);
      Log.d(TAG, "Deep link found: %s", result);
      return result;
    }
  }

  @Override
  public String toString() {
    return "DeepLinkSharedContext{" +
        "uuid='" + uuid + '\'' +
        ", source='" + source + '\'' +
        '}';
  }

  /**
   * Tag for logging.
   */
  private static final String TAG = "DeepLinkSharedContext";
}
