/*
 * Defines three factory operations for networking. It opens a raw HttpURLConnection for a URL,
 * builds an ExtLogger from a network object, a send object and a name, and creates a
 * header-carrying connection that implements the NetworkError interface.
 */
package com.netflix.mediaclient.net;

import com.netflix.android.volley.ExtLogger;
import com.netflix.android.volley.send;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public interface ConnectionFactory {
    HttpURLConnection openConnection(URL url) throws IOException;

    ExtLogger createLogger(com.netflix.android.volley.JSONException network, send diskBasedCache, String name);

    com.netflix.msl.client.d.NetworkError createConnection(String url, Map<String, String> headers, Object tag) throws IOException;
}
