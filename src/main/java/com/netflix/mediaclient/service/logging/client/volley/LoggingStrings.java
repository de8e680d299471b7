/*
 * Holds the string decoder used by the logging request classes' static initializers, and a factory
 * that picks the transport for a logging payload. createRequest builds a
 * LoggingEventsCLv2MslRequest when the host reports ready and the debug flag is off. In that case
 * it attaches the profile's credential registry if the user agent has one. Otherwise it returns
 * the plain HTTPS request.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

import app.logging.ResultHandler;

import app.platform.agent.AppHost;

import app.diagnostics.AppFlags;

import config.ConfigRepository;

import java.util.Map;

public final class LoggingStrings {

  public final ConfigRepository manager;
  public final UserAgent userAgent;
  /**
   * Shared by all decode calls; built on the first call and reused after that.
   */
  public static char[] xorKey;

  public LoggingStrings(ConfigRepository completableProvider, UserAgent userAgent) {
    this.manager = completableProvider;
    this.userAgent = userAgent;
  }

  /** Decodes a string by XOR with a lazily generated key table. */
  public static String decodeString(String str) {
    // Each entry depends on its index and the previous entry, so the table is the same on every
    // run.
    if (xorKey == null) {
      xorKey = new char[Short.MAX_VALUE];
      int i = 3;
      for (int i2 = 0; i2 < Short.MAX_VALUE; i2++) {
        i = (((i2 ^ i) + i) + 91) % 63;
        xorKey[i2] = (char) i;
      }
    }
    // The output has the input's length and char n is XORed with entry n, so decoding twice
    // restores the input. A null argument throws, and input longer than the table runs past its
    // end.
    char[] decoded = new char[str.length()];
    char[] encoded = str.toCharArray();
    for (int index = 0; index < str.length(); index++) {
      decoded[index] = (char) (encoded[index] ^ xorKey[index]);
    }
    return new String(decoded);
  }

  public final NetflixDataRequest createRequest(Context context, String profileId, String requestId, String payload, Map map, ResultHandler resultHandler) {
    Log.debug(logTag, new StringBuilder(requestMessage).append(AppFlags.isDebug).toString());

    // The MSL path needs the host to be ready and the debug flag to be off; failing either check
    // yields the HTTPS request.
    if (((AppHost) manager).isReady() && !AppFlags.isDebug) {
      MSLVolleyRequest request = new LoggingEventsCLv2MslRequest(requestId, payload, map, resultHandler);
      MSLUserCredentialRegistry registry = userAgent.getMSLUserCredentialRegistry(profileId);
      // A missing registry is only logged; the request is still returned without one.
      if (registry == null) {
        Log.warnFormat(errorTag, errorMessage, new Object[]{profileId});
      } else {
        request.credentialRegistry = registry;
      }
      return request;
    }
    return new LoggingEventsCLv2HttpsRequest(context, requestId, payload, resultHandler);
  }

  /**
   * Declared below createRequest but set by the static block when the class loads, before any call
   * can read them.
   */
  static String logTag;
  static String requestMessage;
  static String errorTag;
  static String errorMessage;

  public static void initStrings(boolean xDbg_forceRecalc_Bool) {
    if (xDbg_forceRecalc_Bool) initStrings(false);
    logTag = decodeString("");
    requestMessage = decodeString("");
    errorTag = decodeString("");
    errorMessage = decodeString("");
  }

  static {
    initStrings(false);
  }
}
