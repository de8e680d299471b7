/*
 * Declares one HTTP connection: multi-valued response headers, request and response streams, and
 * close, which MslUrlHttpURLConnectionImpl calls on each connection it opened.
 */
package com.netflix.msl.client.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface HttpConnection {
    Map<String, List<String>> getHeaders();
    OutputStream openOutputStream() throws IOException;
    InputStream openInputStream() throws IOException;
    void close();
}
