/*
 * Copies the device id token and SSO token from response headers into a TokenStore. onResponse
 * accepts only MslUrlConnection instances and looks up the headers registered under the input
 * stream's hash code. It hands them to onHeaders, which scans every header for the two names.
 */
package com.netflix.msl.client.request;

import com.netflix.msl.client.config.TokenStore;
import com.netflix.msl.io.Url;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Stores the device id token and SSO token found in response headers.
 */
public final class TokenHeaderListener implements HeaderObserver, ResponseObserver {
    private final TokenStore tokens;

    public TokenHeaderListener(final TokenStore tokens) {
        this.tokens = tokens;
    }

    @Override
    public final void onHeaders(final Map<String, List<String>> responseHeaders) {
        // A null map simply ends processing; it is not treated as an error.
        if (responseHeaders == null) {
            return;
        }

        responseHeaders.size();
        for (final String headerName : responseHeaders.keySet()) {
            final List<String> headerValues = responseHeaders.get(headerName);
            // Multiple values for one header are folded into a single string, so ["a", "b"]
            // becomes "a, b". An empty list becomes "" and is still stored.
            final String headerValue = (headerValues == null) ? null : join(headerValues, ", ");
            // Names match case-insensitively, so "X-Netflix-DeviceIdToken" counts. If the map
            // holds two spellings of the same name, the one iterated last wins.
            if ("x-netflix-deviceidtoken".equalsIgnoreCase(headerName) && headerValue != null) {
                tokens.setDeviceIdToken(headerValue);
            }

            if ("x-netflix-ssotoken".equalsIgnoreCase(headerName) && headerValue != null) {
                tokens.setSsoToken(headerValue);
            }
        }
    }

    @Override
    public final void onResponse(final Url urlConnection, final InputStream inputStream) {
        if (urlConnection == null || inputStream == null) {
            return;
        }

        if (!(urlConnection instanceof MslUrlConnection)) {
            return;
        }

        // The lookup key is the same hashCode MslUrlConnection recorded when it wrapped the input
        // stream, so a stream obtained elsewhere yields an empty map and no token change.
        // getHeaders also notifies the connection's own HeaderObserver, so if that observer is
        // this listener the tokens are set twice.
        onHeaders(((MslUrlConnection) urlConnection).getHeaders(inputStream.hashCode()));
    }

    /**
     * Joins the header values into one string.
     *
     * @param list header values to join.
     * @param separator separator.
     * @return joined header value.
     */
    private static String join(final List<String> list, final String separator) {
        // The flag puts the separator only between items, never before the first.
        boolean firstTime = true;
        final StringBuilder sb = new StringBuilder();
        for (final String item : list) {
            if(firstTime){
                firstTime = false;
            } else {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
