/*
 * Holds one response's body bytes and headers as public mutable fields. readResponse fills both,
 * and callers read or replace them directly.
 */
package com.netflix.msl.client.request;

import java.util.List;
import java.util.Map;

/**
 * A holder for response body and headers.
 */
public final class ResponseSnapshot {
    /**
     * The response body as bytes.
     */
    public byte[] body;

    /**
     * The response headers.
     */
    public Map<String, List<String>> headers;

    public ResponseSnapshot(final byte[] body, final Map<String, List<String>> headers) {
        this.body = body;
        this.headers = headers;
    }
}
