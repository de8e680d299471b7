/*
 * Adapts the app's network provider to the MSL client's endpoint interface. URLs are resolved
 * through the provider's endpoints on every call and never cached, while the API suffix and log
 * path are fixed strings. Requests go out through the provider's network client. The provider
 * passed to the constructor is the only state, so each call sees whatever the provider returns at
 * that moment.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.android.volley.Request;
import com.netflix.mediaclient.util.ContextUtils;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

final class MslEndpoints implements com.netflix.msl.client.d.toString {
    private final com.netflix.mediaclient.service.network.NetworkProvider provider;

    MslEndpoints(com.netflix.mediaclient.service.network.NetworkProvider provider) {
        this.provider = provider;
    }

    /** {@inheritDoc} */
    @Override
    public final URL getMetric() {
        // The full API path is resolved against the API base URL, while the shorter form of the
        // same path below is returned only as plain text.
        return provider.getEndpoints().getApiUrl("/msl/android/7.64/api");
    }

    /** {@inheritDoc} */
    @Override
    public final String CompositeMetrics() {
        return "/android/7.64/api";
    }

    /** {@inheritDoc} */
    @Override
    public final URL putMetric(final String endpoint) {
        return provider.getEndpoints().getUrl(endpoint);
    }

    /** {@inheritDoc} */
    @Override
    public final String CompositeMetrics(final String endpoint) {
        return provider.getEndpoints().getUrlString(endpoint);
    }

    /** {@inheritDoc} */
    @Override
    public final String putMetric() {
        return "/log/androidgame/cl/2";
    }

    /** {@inheritDoc} */
    @Override
    public final boolean diff() {
        // Reads the flag from the current service context on every call, so the value is not fixed
        // at construction.
        return ContextUtils.isEnabled(provider.getServiceContext().getContext());
    }

    /** {@inheritDoc} */
    @Override
    public final com.netflix.msl.client.e.putMetric set(final String endpoint, final Map<String, String> headers, Object data, final List<Object> requestHeaders) throws IOException {
        final com.netflix.mediaclient.net.NetworkClient netClient = provider.getNetworkClient();
        final com.netflix.android.volley.Request.Priority priority = Request.Priority.NORMAL;
        // Endpoint, headers and data go to the network client, and any IOException it throws
        // propagates unchanged to the MSL caller.
        return netClient.execute(endpoint, headers, data);
    }
}
