/*
 * Base for low-priority HTTPS logging requests whose URL is built once, in prepareRequest. That
 * method stores the resolver, gets the base URL from the subclass, and appends text taken from
 * getCredentials before setting url and hostHash. Subclasses provide getBaseUrl, getCredentials
 * and the onBeforeLog hook, which runs before each debug log. The static message fields are filled
 * through LoggingStrings.decodeString when the class loads.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import app.devicecheck.EndpointResolver;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.netflix.android.volley.Request;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest;
import com.netflix.mediaclient.util.TextUtil;

import network.EndpointProvider;

public abstract class ClientLoggingHttpsRequest extends HttpsVolleyRequest {

  static String logTag;

  static String logMessageUrl;
  static String logMessageRequest;
  static String queryPrefix;
  static String alreadySetMessage;
  static String pathSeparator;

  /**
   * Null until prepareRequest stores the resolver; subclasses read it in getBaseUrl.
   */
  public EndpointProvider context;

  public ClientLoggingHttpsRequest(Context context) {
    super(context);

  }

  @Override
  public final void prepareRequest(EndpointResolver endpointResolver) {
    // Stored before getBaseUrl runs because a subclass may build its base URL from this resolver.
    this.context = endpointResolver;
    String baseUrl = getBaseUrl();
    // A request's URL may be set only once; a second prepareRequest throws, after the base URL has
    // already been computed again.
    if (this.url != null) {
      throw new IllegalStateException(alreadySetMessage);
    }
    this.url = buildUrl(baseUrl);
    this.hostHash = (TextUtils.isEmpty(this.url) ? 0 : Uri.parse(this.url).getHost().hashCode());

    String uri;
    // The final hostHash is the host's String hash when the URL is non-empty and has a host, and 0
    // otherwise.
    if (!TextUtils.isEmpty(this.url)) {
      uri = Uri.parse(this.url).getHost();
      if (uri != null) {
        this.hostHash = uri.hashCode();
        return;
      }
    }
    this.hostHash = 0;

  }

  public final String buildUrl(String baseUrl) {
    Object credentials = getCredentials();
    String queryOrPath = null;

    // A String is used as is and any other object through toString; null leaves queryOrPath null,
    // so the base URL is returned unchanged.
    if ((credentials instanceof String)) {
      queryOrPath = (String) credentials;
    } else if (credentials != null) {
      queryOrPath = credentials.toString();
    }
    String fullUrl = baseUrl;
    if (!TextUtil.isBlank(queryOrPath)) {
      if (baseUrl.contains("")) {
        fullUrl = baseUrl + queryPrefix + queryOrPath;
      } else {
        fullUrl = baseUrl + pathSeparator + queryOrPath;
      }
    }
    onBeforeLog();
    Log.debugFormat(logTag, logMessageUrl, new Object[]{fullUrl});
    return fullUrl;
  }

  public abstract String getBaseUrl();

  @Override
  public final Request.Priority getPriority() {
    // Volley serves higher-priority requests in its queue before these.
    return Request.Priority.LOW;
  }

  public abstract void onBeforeLog();

  @Override
  public final void onError(String msg) {
    onBeforeLog();
    Log.debugFormat(logTag, logMessageRequest, new Object[]{msg});
  }

  public static void initStrings(boolean xDbg_forceRecalc_Bool) {
    if (xDbg_forceRecalc_Bool) initStrings(false);
    logTag = LoggingStrings.decodeString("");
    logMessageUrl = LoggingStrings.decodeString("");
    logMessageRequest = LoggingStrings.decodeString("");
    queryPrefix = LoggingStrings.decodeString("");
    alreadySetMessage = LoggingStrings.decodeString("");
    pathSeparator = LoggingStrings.decodeString("");
  }

  static {
    // Runs at class load, so the messages are set before any instance logs or throws.
    initStrings(false);
  }
}
