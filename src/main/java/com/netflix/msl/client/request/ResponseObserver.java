package com.netflix.msl.client.request;

import com.netflix.msl.io.Url;

import java.io.InputStream;

/**
 * Callback contract for code that inspects a connection together with its response input stream,
 * as TokenHeaderListener does.
 */
public interface ResponseObserver {
    /**
     * Handles the response input stream of a connection.
     */
    void onResponse(Url urlConnection, InputStream inputStream);
}
