/*
 * Wraps the superclass's diff call so that subclasses, through the VolleyListener methods, see
 * each request before delegation, its result after, and any VolleyError. CompositeMetrics is
 * routed to addHeaders, which does nothing unless overridden.
 */
package com.netflix.mediaclient.service.network;

import android.content.Context;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;
import com.netflix.android.volley.isValid;

import java.util.Map;

public abstract class BaseRequestInterceptor extends com.netflix.android.volley.d.set implements VolleyListener {

    protected final Context appContext;

    public BaseRequestInterceptor(Context appContext, com.netflix.android.volley.d.putMetric connection) {
        super(connection);
        // Keeps the application context rather than the context passed in, so a shorter-lived
        // context is not retained.
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public final isValid diff(Request<?> request) throws VolleyError {
        return interceptRequest(request);
    }

    private isValid interceptRequest(Request<?> request) throws VolleyError {
        try {
            onRequest(request);
            isValid response = super.diff(request);
            // Runs only when super.diff returns; a VolleyError skips onResponse and goes to
            // onError, then is rethrown unchanged to the caller.
            onResponse(request, response);
            return response;
        } catch (VolleyError e) {
            onError(request, e);
            throw e;
        }
    }

    @Override
    public final void CompositeMetrics(Request request, Map<String, String> headers) {
        addHeaders(request, headers);
    }

    @Override
    public void addHeaders(Request<?> request, Map<String, String> headers) {}
}
