/*
 * Abstracts how the app opens HTTP connections, queues requests and opens streaming connections.
 */
package com.netflix.mediaclient.net;

import com.netflix.android.volley.equals;
import com.netflix.android.volley.toString;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Creates HTTP connections.
 */
public interface NetworkStack {

    /**
     * Opens a connection to the resource referenced by the specified URL.
     *
     * @param url the URL to connect.
     * @return the connection to the resource.
     * @throws IOException if the connection to the {@link URL} cannot be established.
     *
     * @see java.net.URL
     */
    HttpURLConnection openConnection(URL url) throws IOException;

    /**
     * Returns a new equals queue built for the request, with results handed to responseDelivery.
     */
    equals performRequest(com.netflix.android.volley.getMetric request, toString responseDelivery, String clientId);

    /**
     * Opens a streaming connection to URL s with the given headers; in DefaultNetworkStack, tag
     * appears only in log output.
     */
    com.netflix.msl.client.e.putMetric openStream(String s, Map<String, String> headers, Object tag) throws IOException;
}
