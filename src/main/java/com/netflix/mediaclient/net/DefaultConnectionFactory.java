/*
 * Supplies the default ConnectionFactory. Plain connections come from the JDK URL stack, streaming
 * requests come from StreamingUrlConnection, and each ExtLogger is assembled with its own delegate
 * and main-thread delivery object.
 */
package com.netflix.mediaclient.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netflix.android.volley.ExtLogger;
import com.netflix.android.volley.send;
import com.netflix.android.volley.values;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class DefaultConnectionFactory implements ConnectionFactory
{
    private final Context context;

    public DefaultConnectionFactory(Context context) {
        this.context = context;
    }

    @Override
    public final ExtLogger createLogger(final com.netflix.android.volley.JSONException network,
            final send diskBasedCache, final String name)
    {
        final RequestQueueDelegate delegate = new RequestQueueDelegate();
        // The values object gets a Handler bound to the main Looper, so anything it posts through
        // that Handler runs on the main thread.
        final values defaultDelivery = new values(new Handler(Looper.getMainLooper()));
        // Each call builds a new delegate and a new delivery object, so two ExtLoggers made here
        // share neither.
        return new ExtLogger(network, diskBasedCache, 4, defaultDelivery, name, delegate);
    }

    @Override
    public final com.netflix.msl.client.d.NetworkError createConnection(final String url,
            final Map<String, String> headers, final Object tag) throws IOException {
        // The constructor opens the connection right away, but no request goes out until its
        // output or input stream is used.
        return new StreamingUrlConnection(url, headers, tag);
    }

    @Override
    public final HttpURLConnection openConnection(URL url) throws IOException {
        // The cast only holds for http and https URLs. Other schemes yield a connection type that
        // makes this line throw ClassCastException.
        return (HttpURLConnection) url.openConnection();
    }
}
