/*
 * Callback given response headers; MslUrlHttpURLConnectionImpl calls it from getResponseHeaders
 * when a matching connection is found.
 */
package com.netflix.msl.client.http;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public interface ResponseHeadersListener {
    void onResponseHeaders(@Nullable Map<String, List<String>> headers);
}
