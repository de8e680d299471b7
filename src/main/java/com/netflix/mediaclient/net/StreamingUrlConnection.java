/*
 * Wraps a single HttpURLConnection as a streamed request. The constructor opens the connection,
 * enables chunked output and copies the headers. The caller writes the body through the output
 * stream and then reads the reply through a lazily opened input stream. On the first read the
 * connection's input stream is fetched. If that fails with status 400 or more, the failure is
 * rethrown as a WrappedVolleyIOException around a ServerError; otherwise the original IOException
 * is kept. The inputStream field is shared between this object and every wrapper stream it hands
 * out.
 */
package com.netflix.mediaclient.net;

import com.netflix.android.volley.ServerError;
import com.netflix.mediaclient.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class StreamingUrlConnection implements com.netflix.msl.client.d.NetworkError
{
    private InputStream inputStream;
    private HttpURLConnection connection;
    private final String url;
    private final Object tag;

    public StreamingUrlConnection(final String url,
            final Map<String, String> headers, final Object tag) throws IOException
    {
        this.url = url;
        this.tag = tag;
        connection = (HttpURLConnection)(new URL(url).openConnection());
        // Chunks of 1024 bytes let the body stream without a known length. setDoOutput lets the
        // caller send a body, and HttpURLConnection then turns a default GET into a POST.
        connection.setChunkedStreamingMode(1024);
        connection.setDoOutput(true);
        // A null headers map simply adds no request properties.
        if (headers != null)
            for (final Map.Entry<String, String> header : headers.entrySet())
                connection.addRequestProperty(header.getKey(), header.getValue());
    }

    // Buffers the response body and headers read so far into a response object.
    private static com.netflix.msl.client.f.AuthFailureError readResponse(final StreamingUrlConnection urlConnection) throws IOException
    {
        final int responseCode = urlConnection.connection.getResponseCode();

        final Map<String, String> headers = new TreeMap<>();

        // The failure path in ensureOpened always reaches this point with inputStream still null.
        // In that case the response carries the status code, a null body and an empty header map.
        if (urlConnection.inputStream == null)
            return new com.netflix.msl.client.f.AuthFailureError(responseCode, null, headers, false);

        final ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();

        final byte[] buffer = new byte[1024];
        int n;
        // The body is copied in reads of at most 1024 bytes until -1 is returned; for example, a
        // 2500-byte body could arrive as 1024, 1024 and 452.
        while ((n = urlConnection.inputStream.read(buffer, 0, 1024)) != -1)
            arrayOutputStream.write(buffer, 0, n);
        arrayOutputStream.flush();

        // Each put overwrites the previous entry, so a header with several values keeps only its
        // last one.
        for (final Map.Entry<String, List<String>> headerEntry : urlConnection
                .connection.getHeaderFields().entrySet())
            for (final String headerValue : headerEntry.getValue())
                headers.put(headerEntry.getKey(), headerValue);
        return new com.netflix.msl.client.f.AuthFailureError(responseCode, arrayOutputStream.toByteArray(), headers, false);
    }

    @Override
    public final InputStream NetworkError()
    {
        // Every call returns a new wrapper. The connection's stream is stored in the shared field,
        // so once it opens it is fetched only once across all wrappers, but each wrapper keeps its
        // own stored error.
        return new InputStream() {
            private IOException error;

            private void ensureOpened() throws IOException
            {
                // Opening runs only while neither field is set: success fills inputStream and
                // failure fills error.
                if (inputStream == null && error == null)
                {
                    try
                    {
                        inputStream = connection.getInputStream();
                        Log.i("nf_SimpleUrlConnectionr",
                                "getInputStream::init: url=%s tag=%s responseCode=%d",
                                url, tag, connection.getResponseCode());
                    }
                    catch (IOException e)
                    {
                        int responseCode;
                        try
                        {
                            responseCode = connection.getResponseCode();
                        }
                        catch (IOException codeError)
                        {
                            // -1 records that even the status code was unreadable, which routes
                            // the failure to the plain-exception branch below.
                            responseCode = -1;
                        }
                        Log.e("nf_SimpleUrlConnectionr",
                                e, "getInputStream::init: failed, url=%s tag=%s responseCode=%d",
                                url, tag, responseCode);
                        // For example, a 404 becomes a WrappedVolleyIOException holding a
                        // ServerError, while a status of 302 or -1 rethrows the original
                        // exception.
                        if (responseCode >= 400)
                            error = new WrappedVolleyIOException(new ServerError(readResponse(StreamingUrlConnection.this)));
                        else
                            error = e;
                    }
                }
                // The same stored exception is thrown on every later read, so a failed stream
                // stays failed.
                final IOException error = this.error;
                if (error != null)
                    throw error;
            }

            @Override
            public int read() throws IOException
            {
                ensureOpened();
                return inputStream.read();
            }

            @Override
            public int read(byte[] buffer, int off, int len) throws IOException
            {
                ensureOpened();
                return inputStream.read(buffer, off, len);
            }
        };
    }

    @Override
    public final OutputStream NoConnectionError() throws IOException
    {
        // The body must be written here before the input stream or headers are read, since
        // HttpURLConnection rejects output after the response has been requested.
        return connection.getOutputStream();
    }

    @Override
    public final void ParseError()
    {
        // Releases the underlying connection; neither stream should be used after this.
        connection.disconnect();
    }

    @Override
    public final Map<String, List<String>> JSONException()
    {
        // If the request has not been sent yet, reading the headers sends it, the same as reading
        // the input stream.
        return connection.getHeaderFields();
    }
}
