/*
 * Abstracts one opened MSL transport stream: MslUrlConnection exposes its output and input streams
 * to callers, reads its response headers and closes it.
 */
package com.netflix.msl.client.request;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/**
 * A stream opened for an MSL connection.
 */
public interface MslStream {
    void close();

    Map<String, List<String>> getHeaders();

    OutputStream getOutputStream() throws IOException;

    InputStream getInputStream() throws IOException;
}
