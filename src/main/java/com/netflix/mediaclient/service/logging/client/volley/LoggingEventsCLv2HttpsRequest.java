/*
 * Sends one logging payload as the body of an HTTPS request, with one extra header and a content
 * type taken from decoded static strings. The base URL is a fixed fallback when the debug flag is
 * on. Otherwise it is resolved from an endpoint path through the resolver stored by
 * prepareRequest. The outcome goes back to the listener as success or failure, tagged with the
 * request id so the caller can match it.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import app.devicecheck.EndpointResolver;
import app.diagnostics.AppFlags;
import app.lifecycle.StatusMessageError;
import app.logging.DeviceAgent;
import app.logging.ResultHandler;

import android.content.Context;

import com.netflix.mediaclient.Log;

import callbacks.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

import request.RequestPriority;

public class LoggingEventsCLv2HttpsRequest extends ClientLoggingHttpsRequest {
  /**
   * Handed back to the listener on both success and failure.
   */
  public final String requestId;
  public final String payload;

  static String fallbackUrl;

  static String endpointPath;
  static String bodyErrorMessage;
  static String requestStartMessage;
  static String baseUrlMessage;
  static String charset;
  static String headerName;
  static String headerValue;
  /**
   * Hides the parent's logTag, so messages logged here use this class's tag while the inherited
   * buildUrl and onError use the parent's.
   */
  static String logTag;
  static String contentType;

  /**
   * May be null; both result methods check it before calling.
   */
  public final ErrorCallback listener;

  public LoggingEventsCLv2HttpsRequest(Context context, String requestId, String payload, ResultHandler listener) {
    super(context);
    Log.debug(logTag, requestStartMessage);
    this.listener = listener;
    this.requestId = requestId;
    this.payload = payload;
  }

  @Override
  public final String getContentType() {
    return contentType;
  }

  @Override
  public final Map getHeaders() {
    // Adds the header to the map from the superclass, which must be a HashMap for the cast to
    // succeed.
    Map headers = super.getHeaders();
    ((HashMap) headers).put(headerName, headerValue);
    return headers;
  }

  @Override
  public final byte[] getBody() {
    // getBody and getBodyBytes return the same encoding of the payload.
    return getBodyBytes();
  }

  @Override
  public final byte[] getBodyBytes() {
    // An unknown charset name or a null payload raises an exception that is logged here, and the
    // method then returns null as the body.
    try {
      return payload.getBytes(charset);
    } catch (Exception e) {
      Log.errorFormat(logTag, bodyErrorMessage, new Object[]{e});
    }
    return null;
  }

  @Override
  public final String getMimeType() {
    return contentType;
  }

  @Override
  public final Object getCredentials() {
    // buildUrl appends this constant's toString text to the base URL unless that text is blank.
    return RequestPriority.DEFAULT;
  }

  @Override
  public final void onBeforeLog() {
  }

  @Override
  public final String getBaseUrl() {
    Log.debug(logTag, new StringBuilder(baseUrlMessage).append(AppFlags.isDebug).toString());
    // In debug the resolver is not touched; otherwise this.context must already hold the resolver
    // set by prepareRequest.
    if (AppFlags.isDebug) {
      return fallbackUrl;
    }
    return ((EndpointResolver) this.context).buildUrl(endpointPath);
  }

  @Override
  public final void onResponse(StatusMessageError error) {
    ((DeviceAgent) agent).session.getClass();
    // Any error response is reported as a failure for this request id; the error itself is not
    // passed on.
    if (listener != null) {
      listener.onFailure(requestId);
    }
  }

  @Override
  public final void onResult(Object response) {
    // The response contents are ignored; only the request id reaches the listener.
    if (listener != null) {
      listener.onSuccess(requestId);
    }
  }

  public static void initStrings3(boolean xDbg_forceRecalc_Bool) {
    if (xDbg_forceRecalc_Bool) initStrings3(false);
    bodyErrorMessage = LoggingStrings.decodeString("");
    requestStartMessage = LoggingStrings.decodeString("");
    baseUrlMessage = LoggingStrings.decodeString("");
    charset = LoggingStrings.decodeString("");
    headerName = LoggingStrings.decodeString("");
    logTag = LoggingStrings.decodeString("");
    fallbackUrl = LoggingStrings.decodeString("");
    headerValue = LoggingStrings.decodeString("");
    endpointPath = LoggingStrings.decodeString("");
    contentType = LoggingStrings.decodeString("");
  }

  static {
    initStrings3(false);
  }
}
