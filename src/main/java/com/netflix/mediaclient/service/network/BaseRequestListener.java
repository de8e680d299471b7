/*
 * Wraps the superclass's NoConnectionError(request) call with the RequestListener hooks, so
 * subclasses see each request's start, its response or error, and any headers passed to
 * JSONException.
 */
package com.netflix.mediaclient.service.network;

import android.content.Context;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;

import java.util.Map;

public abstract class BaseRequestListener extends com.netflix.android.volley.e.NoConnectionError implements RequestListener {

    public BaseRequestListener(Context ctx, com.netflix.android.volley.e.AuthFailureError stack) {
        super(stack);
        ctx.getApplicationContext();
    }

    /**
     * onRequestStart runs before the call. A VolleyError from the call skips onResponseReceived,
     * goes to onRequestError and is rethrown, so the caller still sees the failure.
     */
    private com.netflix.msl.client.f.AuthFailureError executeRequest(Request<?> request) throws VolleyError {
        try {
            onRequestStart(request);
            com.netflix.msl.client.f.AuthFailureError response = super.NoConnectionError(request);
            onResponseReceived(request, response);
            return response;
        } catch (VolleyError error) {
            onRequestError(request, error);
            throw error;
        }
    }

    @Override
    public final com.netflix.msl.client.f.AuthFailureError NoConnectionError(Request<?> request) throws VolleyError {
        return executeRequest(request);
    }

    @Override
    public final void JSONException(Request request, Map<String, String> headers) {
        onHeadersReceived(request, headers);
    }

    /**
     * Does nothing by default, so subclasses need not handle headers.
     */
    @Override
    public void onHeadersReceived(Request<?> request, Map<String, String> headers) {

    }

}
