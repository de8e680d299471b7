/*
 * Adapts a fixed URL, optional request headers, a tag and annotations to the Url interface used by
 * the MSL stack. Each openConnection call asks the ClientConfig's UrlProvider for a fresh
 * HttpConnection, records it for close, and exposes its output stream and a buffered input stream.
 * The first time an input stream is requested, it is registered in responseMap under its hashCode.
 * getResponseHeaders later uses that key to find the matching connection, pass its headers to the
 * optional listener and return them. Each shared collection is guarded by synchronizing on the
 * collection itself.
 */
package com.netflix.msl.client.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
 * 对 URL HTTP 连接的封装。通过此对象向服务器提交 HTTP 数据。
 */
public final class MslUrlHttpURLConnectionImpl implements Url {

    private final ClientConfig server;
    private final URL url;
    private final Object tag;
    private final List<Object> annotations;
    /**
     * Every HttpConnection opened by this object, kept so close can close each of them.
     */
    private final List<HttpConnection> responses = new ArrayList<>();
    /**
     * Maps the hashCode of each buffered input stream to the connection that produced it; an entry
     * is added on the first getInputStream call.
     */
    private final Map<Integer, HttpConnection> responseMap = new HashMap<>();
    private final ResponseHeadersListener listener;
    private final Map<String, String> headers;

    public MslUrlHttpURLConnectionImpl(@NonNull final ClientConfig server, @Nullable final ResponseHeadersListener listener,
                                       @NonNull final URL url, @Nullable final List<Object> annotations) {
        // Convenience form with no request headers and no tag.
        this(server, listener, url, null, annotations);
    }

    public MslUrlHttpURLConnectionImpl(@NonNull final ClientConfig server, @Nullable final ResponseHeadersListener listener,
                                       @NonNull final URL url, @Nullable final Map<String, String> headers,
                                       @Nullable final List<Object> annotations){
        // Adds request headers but still no tag.
        this(server, listener, url, headers, null, annotations);
    }

    public MslUrlHttpURLConnectionImpl(@NonNull final ClientConfig server, @Nullable final ResponseHeadersListener listener,
                                       @NonNull final URL url, @Nullable Map<String, String> headers,
                                       @Nullable Object tag, @Nullable final List<Object> annotations) {
        // Both shorter constructors reach this one, so every construction path rejects a null URL
        // with IllegalArgumentException.
        if( url == null ) {
            throw new IllegalArgumentException("URL is null!");
        }
        this.server = server;
        this.url = url;
        this.headers = headers;
        this.tag = tag;
        this.annotations = annotations;
        this.listener = listener;
    }

    private static void logHeaders(Map<String, List<String>> headers) {
        if( headers == null)
            return;
        int size = headers.size();
        for(Map.Entry<String, List<String>> entry : headers.entrySet()) {
            String field = entry.getKey();
            List<String> row = entry.getValue();
            for(int index =0; index < row.size(); index ++){
                String v = row.get(index);
            }
        }
    }

    public final void close() {
        synchronized (responses) {
            for (HttpConnection delegate : responses) {
                delegate.close();
            }
        }
    }

    @Override
    public final Url.Connection openConnection() throws IOException {
        // 创建连接
        final HttpConnection delegate = server.getProvider()
                .open(url.toString(), headers, tag, annotations);

        synchronized (this.responses) {
            this.responses.add(delegate);
        }
        return new Url.Connection() {
            InputStream input = null;
            @Override
            public OutputStream getOutputStream() throws IOException {
                return delegate.openOutputStream();
            }

            @Override
            public InputStream getInputStream() throws IOException {
                // The stream is created once per returned Connection and reused, so repeated calls
                // yield the same object and therefore the same responseMap key.
                if (input == null) {
                    input = new BufferedInputStream(delegate.openInputStream());
                    synchronized (responseMap) {
                        responseMap.put(input.hashCode(), delegate);
                    }
                }
                return input;
            }
        };
    }

    @Override
    public final void setTimeout(int offset) {

    }

    /**
     * Callers must pass the hashCode of an InputStream obtained from this object; an unknown code
     * returns a new empty map without notifying the listener.
     */
    public final Map<String, List<String>> getResponseHeaders(int hashCode) {
        HttpConnection connection;
        synchronized (responseMap) {
            connection = responseMap.get(hashCode);
        }
        if (connection == null) {
            return new HashMap<>();
        }
        Map<String, List<String>> headers = connection.getHeaders();
        if (listener != null) {
            listener.onResponseHeaders(headers);
        }
        logHeaders(headers);
        return headers;
    }

    @NonNull
    @Override
    public final String toString() {
        return "MslUrlHttpURLConnectionImpl{" + "mUrl=" + url + ", mTag=" + tag
                + ", mAnnotations=" + annotations + '}';
    }
}
