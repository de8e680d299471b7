/*
 * Adapts a destination URL to the MSL Url interface, so MslControl can send messages through
 * streams opened by the client environment. Each openConnection opens a fresh MslStream, adds it
 * to the list used by close and returns a Connection. That Connection wraps its input stream once
 * in a BufferedInputStream and indexes the stream by the wrapper's hash code. getHeaders uses that
 * hash code to find the stream again after the response is read, which is how readResponse and
 * TokenHeaderListener reach response headers without holding the stream. The two collections use
 * separate locks.
 */
package com.netflix.msl.client.request;

import com.netflix.msl.client.config.ClientConfig;
import com.netflix.msl.io.Url;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A URL whose connections send data over an MSL channel.
 */
public final class MslUrlConnection implements Url {
    /** All streams. */
    private final List<MslStream> streams = new ArrayList<MslStream>();
    /** All streams by response hashCode. */
    private final Map<Integer, MslStream> streamsByHash = new HashMap<Integer, MslStream>();
    /** Client configuration. */
    private final ClientConfig metricsSource;
    /** Destination url. */
    private final URL url;
    /** Headers. */
    private final Map<String, String> headers;
    /**
     * Passed to openStream and shown by toString; it is null when a constructor without a tag is
     * used.
     */
    private final Object tag;
    private final List<Object> annotations;
    /**
     * Notified by getHeaders each time headers are found for a known stream; it may be null.
     */
    private final HeaderObserver headerListener;

    public MslUrlConnection(final ClientConfig metricsSource,
                            final HeaderObserver headerListener,
                            final URL url,
                            final Map<String, String> headers,
                            final Object tag,
                            final List<Object> annotations) {
        // Only the URL is checked here. Config, observer, headers, tag and annotations may all be
        // null, although openConnection dereferences the config.
        if (url == null) {
            throw new IllegalArgumentException("URL is null!");
        }
        this.metricsSource = metricsSource;
        this.url = url;
        this.headers = headers;
        this.tag = tag;
        this.annotations = annotations;

        this.headerListener = headerListener;
    }

    public MslUrlConnection(final ClientConfig metricsSource,
                            final HeaderObserver headerListener,
                            final URL url,
                            final List<Object> annotations) {
        // Chains through the five-argument constructor with null headers, which in turn passes a
        // null tag.
        this(metricsSource, headerListener, url, null, annotations);
    }

    public MslUrlConnection(final ClientConfig metricsSource,
                            final HeaderObserver headerListener,
                            final URL url,
                            final Map<String, String> headers,
                            final List<Object> annotations) {
        this(metricsSource, headerListener, url, headers, null, annotations);
    }

    /**
     * Returns the headers of the stream whose response has the given hash code.
     *
     * @param hashCode response hash code
     * */
    public final Map<String, List<String>> getHeaders(final int hashCode) {
        final MslStream stream;
        synchronized (streamsByHash) {
            stream = streamsByHash.get(hashCode);
        }
        // An unknown hash code yields a new empty map, and the observer is not called.
        if (stream == null)
            return new HashMap<String, List<String>>();

        // Hash codes are not unique in general. If two wrappers share one, the later registration
        // replaced the earlier entry, and that later stream's headers are returned.
        final Map<String, List<String>> headers = stream.getHeaders();

        final HeaderObserver httpHeadersSubscriber = headerListener;
        if (httpHeadersSubscriber != null) {
            // The observer receives the same map object that is returned, on every lookup, so
            // repeated calls notify it repeatedly.
            httpHeadersSubscriber.onHeaders(headers);
        }

        if (headers != null) {
            headers.size();
            for (final Map.Entry<String, List<String>> e : headers.entrySet()) {
                final String key = e.getKey();
                final List<String> value = e.getValue();
                for (int i = 0; i < value.size(); i++) {
                    final String item = value.get(i);
                }
            }
        }

        return headers;
    }

    /** Closes all opened streams. */
    public final void close() {
        // Every stream ever opened is closed, but none is removed from the list, so a second close
        // reaches them all again.
        synchronized (streams) {
            for (final MslStream s : streams) {
                s.close();
            }
        }
    }

    @Override
    public final void setTimeout(final int connectionTimeout) {
        // timeouts are not applied
    }

    @Override
    public final Url.Connection openConnection() throws IOException {
        // Each call opens a new stream, so calling openConnection twice yields two independent
        // streams, both tracked for close.
        final MslStream stream = metricsSource.getEnvironment().openStream(url.toString(), headers, tag, annotations);

        synchronized (streams) {
            streams.add(stream);
        }

        return new Url.Connection() {
            InputStream inputStream = null;

            @Override
            public InputStream getInputStream() throws IOException {
                // The wrapper is created once per connection. The hash code registered here must
                // be the one later passed to getHeaders, so the same buffered instance is returned
                // on every call.
                if (inputStream == null) {
                    inputStream = new BufferedInputStream(stream.getInputStream());
                    synchronized (streamsByHash) {
                        // Registration happens only when the input stream is first requested, so a
                        // stream whose input was never requested has no headers entry.
                        streamsByHash.put(inputStream.hashCode(), stream);
                    }
                }
                return inputStream;
            }

            @Override
            public OutputStream getOutputStream() throws IOException {
                // The output stream is neither buffered nor cached; each call goes straight to the
                // underlying stream.
                return stream.getOutputStream();
            }
        };
    }

    @Override
    public final String toString() {
        return "MslUrlHttpURLConnectionImpl{" +
                "mUrl=" + url +
                ", mTag=" + tag +
                ", mAnnotations=" + annotations +
                '}';
    }
}
