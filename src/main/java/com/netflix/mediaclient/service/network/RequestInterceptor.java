/*
 * Fans each request hook out to a static list of registrations, calling a registration's listener
 * only when its request-type filter matches the request. Registrations are consulted in list
 * order, and every matching one is called, not just the first. Because the list is a
 * CopyOnWriteArrayList, each loop iterates over a snapshot and is not disturbed by concurrent
 * changes.
 */
package com.netflix.mediaclient.service.network;

import android.content.Context;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;
import com.netflix.android.volley.isValid;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RequestInterceptor extends BaseRequestInterceptor {

    /**
     * Static, so every RequestInterceptor instance dispatches to the same registrations.
     */
    private static final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public RequestInterceptor(Context context, com.netflix.android.volley.d.putMetric connection) {
        super(context, connection);
    }

    @Override
    public final void addHeaders(Request<?> request, Map<String, String> headers) {
        Context context = appContext;
        // Matching listeners share one headers map, so a later registration overwrites an earlier
        // one's value for a repeated key.
        for (Registration registration : registrations) {
            if (registration.matches(request)) {
                registration.listener.addHeaders(request, headers);
            }
        }
    }

    @Override
    public final void onRequest(Request<?> request) {
        for (Registration registration : registrations) {
            if (registration.matches(request)) {
                registration.listener.onRequest(request);
            }
        }
    }

    @Override
    public final void onResponse(Request<?> request, isValid response) {
        for (Registration registration : registrations) {
            if (registration.matches(request)) {
                registration.listener.onResponse(request, response);
            }
        }
    }

    @Override
    public final void onError(Request<?> request, VolleyError error) {
        for (Registration registration : registrations) {
            if (registration.matches(request)) {
                registration.listener.onError(request, error);
            }
        }
    }

    static class Registration {
        private List<Class> requestTypes;
        VolleyListener listener;

        // A registration without request types matches every request.
        public boolean matches(Request<?> request) {
            if(requestTypes == null || requestTypes.isEmpty()) {
                return true;
            }

            // Uses isInstance, so a registered superclass or interface also matches its
            // subclasses; for example, a request type of Request matches every request.
            for (Class clazz : requestTypes) {
                if (clazz.isInstance(request)) {
                    return true;
                }
            }

            return false;
        }
    }
}
