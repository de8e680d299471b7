/*
 * Sends MSL requests and decodes edge-style responses. Both sendRequest overloads resolve the URL
 * through client.getUrl with the tag, build a message context through the client and wrap the
 * target in an MslUrlConnection. They then start the exchange with MslControl, block in the
 * inherited readResponse and release the pending request in a finally block. The first overload
 * carries headers, tag, compression and chunking flags and uses the client's MslContext. The
 * second sends no headers or tag on the connection, turns compression and chunking off and uses
 * the caller's MslContext. parseResponse turns a response body into an MslResponse, treating
 * anything that is not a JSON array as plain text.
 */
package com.netflix.msl.client.request;

import com.netflix.android.org.json.JSONArray;
import com.netflix.android.org.json.JSONException;
import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.MslResponse;
import com.netflix.msl.client.util.RequestUtils;
import com.netflix.msl.msg.MessageContext;
import com.netflix.msl.tokens.ServiceToken;
import com.netflix.msl.util.Base64;
import com.netflix.msl.util.MslContext;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestSender extends BaseRequest {
    public RequestSender(final MslClient client) {
        super(client);
    }

    /**
     * Sends the request.
     *
     * @param path Sub path.
     * @param publicData Public data. Data to pass as the body of the request.
     * @param headers Headers.
     * @param deviceIdToken Current device ID token.
     * @param serviceToken Service token.
     * @param trustedNetwork Trusted network flag.
     * @param tag Tag that will be associated with the connection.
     * @param annotations List of annotations to be associated with the connection.
     * @param doCompress <code>true</code> to compress the request.
     * @param requestEntityChunked <code>true</code> to use chunking on the request.
     * @return response snapshot.
     * @throws MslException if there is an MSL error.
     * @throws MslErrorException if MSL error is present in an MSL payload.
     * @throws IOException if there is an error reading the stream.
     */
    public final ResponseSnapshot sendRequest(final String path,
                                              final byte[] publicData,
                                              final Map<String, String> headers,
                                              final String deviceIdToken,
                                              final ServiceToken serviceToken,
                                              final Boolean trustedNetwork,
                                              final Object tag,
                                              final List<Object> annotations,
                                              final boolean doCompress,
                                              final boolean requestEntityChunked) throws IOException, MslException, MslErrorException {
        // The tag is used twice: here to resolve the URL, and below to label the MslUrlConnection.
        final URL url = client.getUrl(path, tag);
        final MessageContext messageContext = client.createMessageContext(publicData, deviceIdToken, serviceToken, trustedNetwork, doCompress, requestEntityChunked);
        final MslClient.PendingRequest pendingRequest = new MslClient.PendingRequest();
        pendingRequest.connection = new MslUrlConnection(client.getConfig(), client.getHeaderObserver(), url, headers, tag, annotations);
        // Starts the exchange with the client's own context; the other overload uses the caller's
        // context instead.
        pendingRequest.channelFuture = client.getControl().request(client.getContext(), messageContext, pendingRequest.connection);
        try {
            final ResponseSnapshot responseSnapshot = readResponse(pendingRequest);
            return responseSnapshot;
        } finally {
            // Releasing in finally covers both a normal return and any exception thrown while
            // waiting or reading.
            RequestUtils.release(pendingRequest);
        }
    }

    public final ResponseSnapshot sendRequest(final String path,
                                              final byte[] publicData,
                                              final MslContext cryptoContext,
                                              final String deviceIdToken,
                                              final ServiceToken serviceToken,
                                              final Boolean trustedNetwork,
                                              final Object tag,
                                              final List<Object> annotations) throws IOException, MslException, MslErrorException {
        final URL url = client.getUrl(path, tag);
        // These fixed values mean callers of this overload cannot request compression or chunking.
        final boolean doCompress = false;
        final boolean requestEntityChunked = false;
        final MessageContext messageContext = client.createMessageContext(publicData, deviceIdToken, serviceToken, trustedNetwork, doCompress, requestEntityChunked);
        final MslClient.PendingRequest pendingRequest = new MslClient.PendingRequest();
        // The four-argument constructor leaves both headers and tag null on the connection, even
        // though the tag was used for the URL above.
        pendingRequest.connection = new MslUrlConnection(client.getConfig(), client.getHeaderObserver(), url, annotations);
        // Here the caller's cryptoContext replaces client.getContext().
        pendingRequest.channelFuture = client.getControl().request(cryptoContext, messageContext, pendingRequest.connection);
        try {
            final ResponseSnapshot responseSnapshot = readResponse(pendingRequest);
            return responseSnapshot;
        } finally {
            RequestUtils.release(pendingRequest);
        }
    }

    /**
     * Expects a JSON array with a version marker at index 0 and, at index 1, an options object
     * holding optional headers, status and payload.
     */
    public static MslResponse parseResponse(final byte[] response) throws  JSONException  {
        final String asString = new String(response, StandardCharsets.UTF_8);
        try {
            // first try to recognise response as a JSON array
            final JSONArray array = new JSONArray(asString);

            // first element holds the "edgemsl-version"
            final String version = array.getMetric(0).equals("edgemsl-version");
            // The options object supplies the headers, the status and the payload read below.
            final JSONObject responseOptions = array.getMetric(1);

            final Map<String, String> headers = new HashMap<String, String>();
            if (responseOptions.isValid("headers")) {
                // Header values of any JSON type are flattened with toString, so a numeric 5
                // becomes "5".
                final Map<String, Object> map = RequestUtils.toMap(responseOptions.set("headers"));
                for (final Map.Entry<String, Object> t: map.entrySet()) {
                    headers.put(t.getKey(), t.getValue().toString());
                }
            }

            final String httpStatusStr = responseOptions.equals("status");
            final boolean statusUndefined = httpStatusStr == null || "".equals(httpStatusStr.trim());
            // A missing or blank status becomes 520, while "404" becomes 404. A non-numeric status
            // such as "abc" throws NumberFormatException, which the JSONException handler below
            // does not catch.
            final int status = !statusUndefined ? Integer.parseInt(httpStatusStr) : 520;

            // Stays null when the payload has neither "data" nor "json", so the MslResponse can
            // carry a null body.
            byte[] body = null;

            final JSONObject payload = responseOptions.set("payload");
            // encoded data
            if(payload.isValid("data")) {
                final String b64d = payload.putMetric("data");
                // The "data" entry holds Base64 text, and the body is its decoded bytes.
                body = Base64.decode(b64d);
            } else if(payload.isValid("json")) {
                // json content
                final Object jsonPayload = payload.getMetric("json");

                //possible json payload also as a string
                if(jsonPayload instanceof String) {
                    // A string payload is used as is, encoded as UTF-8.
                    body = ((String)jsonPayload).getBytes(StandardCharsets.UTF_8);
                } else if(jsonPayload instanceof JSONObject) {
                    // An object is re-serialized with two-space indentation, so the body is
                    // freshly formatted JSON text rather than the bytes received.
                    body = ((JSONObject) jsonPayload).toString(2).getBytes(StandardCharsets.UTF_8);
                } else if(jsonPayload instanceof JSONArray) {
                    body = ((JSONArray) jsonPayload).putMetric(2).getBytes(StandardCharsets.UTF_8);
                } else {
                    // Any other JSON value, such as a number or boolean, fails here with
                    // IllegalStateException rather than falling back to plain text.
                    throw new IllegalStateException("Only String/JSONObject/JSONArray are supported");
                }
            }

            // A JSONException anywhere above, as when the text OK cannot be parsed as a JSON
            // array, sends control to the handler below. That handler returns the original bytes
            // unchanged, with no version, empty headers and status 200.
            return new MslResponse(version, headers, status, body);
        } catch(final  JSONException e) {
            //otherwise, plain text

            return new MslResponse(null, new HashMap<>(), 200, response);
        }
    }
}
