/*
 * Hooks for a single request: start, headers, response or error, called in the order that
 * BaseRequestListener's wrapper invokes them.
 */
package com.netflix.mediaclient.service.network;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;

import java.util.Map;

public interface RequestListener {
    void onRequestStart(Request<?> request);
    void onHeadersReceived(Request<?> request, Map<String, String> headers);
    void onResponseReceived(Request<?> request, com.netflix.msl.client.f.AuthFailureError response);
    void onRequestError(Request<?> request, VolleyError error);
}
