/*
 * Hooks around a request: before it is handled, on its response, on a VolleyError, and for adding
 * entries to a header map.
 */
package com.netflix.mediaclient.service.network;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;
import com.netflix.android.volley.isValid;

import java.util.Map;

public interface VolleyListener {

    void onRequest(Request<?> request);

    void onResponse(Request<?> request, isValid response);

    void onError(Request<?> request, VolleyError error);

    void addHeaders(Request<?> defaultRequest, Map<String, String> headers);
}
