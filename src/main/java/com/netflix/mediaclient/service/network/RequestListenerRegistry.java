/*
 * Forwards every hook from BaseRequestListener to each ListenerEntry whose request types match the
 * request, in list order. The list is static, so all registry instances share one set of listeners
 * and one dispatch order.
 */
package com.netflix.mediaclient.service.network;

import android.content.Context;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RequestListenerRegistry extends BaseRequestListener {

    /**
     * Each loop iterates a snapshot of this copy-on-write list. Entries added or removed during
     * dispatch therefore neither throw ConcurrentModificationException nor change the loop already
     * in progress.
     */
    private static final List<ListenerEntry> LISTENERS = new CopyOnWriteArrayList<>();

    /**
     * Pairs one listener with the request classes it wants to observe.
     */
    static class ListenerEntry {

        private RequestListener listener;
        private List<Class> requestTypes;

        // An entry without request types matches every request.
        public boolean matches(Request<?> request) {
            // Matching uses isInstance, so subclasses of a listed type count. For example, a list
            // of two classes delivers a request that is an instance of either one.
            if (requestTypes != null && !requestTypes.isEmpty()) {
                for (Class clazz : requestTypes) {
                    if (clazz.isInstance(request)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }
    public RequestListenerRegistry(Context context, com.netflix.android.volley.e.AuthFailureError stack) {
        super(context, stack);
    }
    @Override
    public final void onResponseReceived(Request<?> request, com.netflix.msl.client.f.AuthFailureError response) {
        // An entry whose list holds several matching types is still called only once per hook,
        // because matches returns on the first hit.
        for(ListenerEntry entry : LISTENERS) {
            if (entry.matches(request)) {
                entry.listener.onResponseReceived(request, response);
            }
        }
    }
    @Override
    public final void onRequestStart(Request<?> request) {
        for(ListenerEntry entry : LISTENERS) {
            if (entry.matches(request)) {
                entry.listener.onRequestStart(request);
            }
        }
    }

    @Override
    public final void onHeadersReceived(Request<?> request, Map<String, String> headers) {
        for(ListenerEntry entry : LISTENERS) {
            if (entry.matches(request)) {
                entry.listener.onHeadersReceived(request, headers);
            }
        }
    }

    @Override
    public final void onRequestError(Request<?> request, VolleyError error) {
        for(ListenerEntry entry : LISTENERS) {
            if (entry.matches(request)) {
                entry.listener.onRequestError(request, error);
            }
        }
    }
}
