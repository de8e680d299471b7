/*
 * Declares the endpoint source used by the HTTP executors: resolveUrl(getName()) yields a route,
 * getUrl a default endpoint, getTag a label, and open creates an HttpConnection from URL, headers,
 * tag and annotations.
 */
package com.netflix.msl.client.config;

import androidx.annotation.NonNull;

import com.netflix.msl.client.http.HttpConnection;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface UrlProvider {
    public boolean isEnabled();

    @NonNull String getTag();

    @NonNull String getName();

    @NonNull URL getUrl();

    @NonNull URL toUrl(@NonNull String url);

    @NonNull
    String resolveUrl(@NonNull String id);

    HttpConnection open(String url, Map<String, String> headers, Object tag, List<Object> annotations) throws IOException;
}
