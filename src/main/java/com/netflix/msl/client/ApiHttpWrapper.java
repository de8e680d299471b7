/*
 * Holds one HTTP response's version, headers, status and body bytes. Lombok generates getters,
 * equals, hashCode, toString and a constructor taking the four fields in declared order.
 */
package com.netflix.msl.client;

import java.nio.charset.Charset;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * HTTP Wrapper for api response.
 */
@Data
@AllArgsConstructor
public final class ApiHttpWrapper {
    private final String version;
    private final Map<String, String> headers;
    private final int status;
    private final byte[] data;

    /**
     * Returns the response data as a String.
     * @return http response data
     */
    public String getDataAsString() {
        // Malformed UTF-8 sequences become replacement characters instead of throwing.
        return new String(data, Charset.forName("UTF-8"));
    }
}
