/*
 * Default NetworkStack backed by HttpURLConnection. Plain connections get 5-second connect and
 * read timeouts, and stream connections are delegated to HttpStreamConnection. Each performRequest
 * builds a new equals queue whose dispatchers come from a NetworkDispatcherFactory.
 */
package com.netflix.mediaclient.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netflix.android.volley.equals;
import com.netflix.android.volley.toString;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Networking that provides with the default support.
 */
public final class DefaultNetworkStack implements NetworkStack {
    private final Context context;

    public DefaultNetworkStack(Context context) {
	    this.context = context;
    }
	
    @Override
    public final HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();

        // Both limits are in milliseconds; a connect or read stalled past 5000 ms fails with an
        // IOException.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);

        return connection;
    }

    @Override
    public final equals performRequest(com.netflix.android.volley.getMetric request, toString responseDelivery, String clientId) {
        NetworkDispatcherFactory factory = new NetworkDispatcherFactory(context, true);
        // Each call creates a new factory and a new queue; delivery goes through a set wrapped
        // around a Handler bound to the main looper.
        equals queue = new equals(request, responseDelivery, 4,
                new com.netflix.android.volley.set(new Handler(Looper.getMainLooper())),
                clientId, factory);
        return queue;
    }
	
	@Override
	public final com.netflix.msl.client.e.putMetric openStream(String s, Map<String, String> headers, Object tag) throws IOException {
		// The connection is configured with headers here but not yet connected.
		return new HttpStreamConnection(s, headers, tag);
	}
}
