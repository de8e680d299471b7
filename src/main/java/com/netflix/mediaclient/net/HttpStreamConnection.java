/*
 * Streams one HTTP exchange over HttpURLConnection. The constructor configures the connection and
 * headers, putMetric exposes the request body stream, set exposes a response stream that connects
 * lazily on first read, and diff disconnects. The body must be written through putMetric before
 * set is read, because reading commits the request. A failure with status 400 or above becomes a
 * WrappedVolleyIOException carrying a ServerError.
 */
package com.netflix.mediaclient.net;

import com.netflix.android.volley.ServerError;
import com.netflix.android.volley.isValid;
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

public final class HttpStreamConnection implements com.netflix.msl.client.e.putMetric {
	HttpURLConnection connection;
	InputStream responseStream;
	final String url;
	final Object tag;

	/**
	 * @param url
	 * @param headers
	 */
	public HttpStreamConnection(String url, Map<String, String> headers, Object tag) throws IOException {
		this.url = url;
		this.tag = tag;
		connection = (HttpURLConnection)new URL(url).openConnection();
		// Chunked mode with 1024-byte chunks streams the body rather than buffering it to compute
		// a Content-Length.
		connection.setChunkedStreamingMode(1024);
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		// Enabling output lets putMetric obtain the request stream; HttpURLConnection then sends
		// POST unless another method is set.
		connection.setDoOutput(true);
		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				connection.addRequestProperty(header.getKey(), header.getValue());
			}
		}
	}

	@Override
	public final Map<String, List<String>> getMetric() {
		// Calling getHeaderFields connects and sends the request if that has not happened yet.
		return connection.getHeaderFields();
	}

	@Override
	public final InputStream set() {
		return new InputStream() {
			private IOException error;

			@Override
			public int read() throws IOException {
				ensureConnected();
				return responseStream.read();
			}

			@Override
			public int read(byte[] buffer, int offset, int length) throws IOException {
				ensureConnected();
				return responseStream.read(buffer, offset, length);
			}

			private void ensureConnected() throws IOException {
				// The connection is attempted only once: after success the stream is reused, and
				// after a failure the stored error is thrown again on every later read.
				if (responseStream == null && error == null) {
					try {
						responseStream = connection.getInputStream();
						Log.d("nf_SimpleUrlConnectionr", "getInputStream::init: url=%s tag=%s responseCode=%d", url, tag, connection.getResponseCode());
					} catch (IOException e) {
						error = e;
						int responseCode = -1;
						try {
							responseCode = connection.getResponseCode();
						} catch (IOException ignored) {
						}
						Log.e("nf_SimpleUrlConnectionr", e, "getInputStream::init: failed, url=%s tag=%s responseCode=%d", url, tag, responseCode);
						// For example, a 404 becomes a wrapped ServerError, while a failure with a
						// status below 400 keeps the original IOException.
						if (responseCode >= 400) {
							error = new WrappedVolleyIOException(new ServerError(buildResponse()));
						}
						else {
							error = e;
						}
					}
				}
				if (error != null) {
					throw error;
				}
			}
		};
	}

	isValid buildResponse() throws IOException {
		int statusCode = connection.getResponseCode();
		Map<String, String> responseHeaders = new TreeMap<String, String>();
		byte[] responseContents;
		// On the error path from ensureConnected, responseStream is still null, so the ServerError
		// carries only the status code, with null contents and an empty header map.
		if (responseStream == null) {
			responseContents = null;
		}
		else {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int count;

			// Drains the stream in steps of up to 1024 bytes until read returns -1.
			while ((count = responseStream.read(buffer, 0, buffer.length)) != -1) {
				outputStream.write(buffer, 0, count);
			}

			outputStream.flush();
			responseContents = outputStream.toByteArray();

			Map<String, List<String>> headerFields = connection.getHeaderFields();
			for (Map.Entry<String, List<String>> headerField : headerFields.entrySet()) {
				// the status line is reported under a null key, which a TreeMap cannot hold
				if (headerField.getKey() == null) {
					continue;
				}
				for (String headerValue : headerField.getValue()) {
					responseHeaders.put(headerField.getKey(), headerValue);
				}
			}
		}

		return new isValid(
				statusCode,
				responseContents,
				responseHeaders,
				false
		);
	}

	@Override
	public final OutputStream putMetric() throws IOException {
		// Must be called before the response is read; after that, HttpURLConnection refuses to
		// supply the output stream.
		return connection.getOutputStream();
	}

	@Override
	public final void diff() {
		connection.disconnect();
	}
}
