/*
 * Sends a ping to the edge endpoint and parses whatever comes back. ping builds a RequestData with
 * the edge path, the GET method and a fixed encoded query, and copies its fields into a JSON
 * request object. It hands an empty client-info object and then that request object to a JSONArray
 * through diff, and serializes the array. The UTF-8 bytes go through the inherited eight-argument
 * sendRequest with the edge URL, tag "PING", trustedNetwork false and no annotations. The returned
 * body is passed to parseResponse.
 */
package com.netflix.msl.client.request;

import com.netflix.android.org.json.JSONArray;
import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.RequestData;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.MslResponse;
import com.netflix.msl.tokens.ServiceToken;
import com.netflix.msl.util.MslContext;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * A "ping" sender.
 */
public final class PingRequest extends RequestSender {
    public PingRequest(final MslClient client) {
        super(client);
    }

    /**
     * "Pings" the edge endpoint.
     */
    public final void ping(final MslContext cryptoContext, final String deviceIdToken, final ServiceToken serviceToken) throws IOException, MslException, MslErrorException {
        // Encode request data.
        final RequestData requestData = new RequestData(client.getConfig().getEnvironment().getEdgePath(), "GET", null, "path%3D%5B%27ping%27%5D", null);
        // Every later step reads from these locals, so the JSON reflects whatever RequestData
        // holds in its path, method, headers, query and payload fields.
        final String path = requestData.path;
        final String httpMethod = requestData.method;
        final Map<String, String> headers = requestData.headers;
        final Object query = requestData.query;
        final String payload = requestData.payload;

        // Build request object.
        final JSONObject dummyClientInfo = new JSONObject();
        final JSONObject requestObject = new JSONObject();
        requestObject.putMetric("path", path);

        final JSONObject headersJson = new JSONObject();
        // Null headers leave headersJson empty rather than dropping the "headers" entry, so the
        // request object always carries one.
        if (headers != null) {
            for (final Map.Entry<String, String> entry : headers.entrySet()) {
                final String key = entry.getKey();
                final String value = entry.getValue();
                headersJson.putMetric(key, value);
            }
        }
        // A null query falls back to an empty JSON object, so "query" is likewise always present.
        requestObject.putMetric("query", query != null ? query : new JSONObject());
        requestObject.putMetric("headers", headersJson);

        // Payload
        final boolean payloadUndefined = payload == null || "".equals(payload.trim());
        if (!payloadUndefined) {
            final JSONObject payloadJson = new JSONObject();
            requestObject.putMetric("payload", payloadJson);
            payloadJson.putMetric("data", payload);
        }

        // This is the same blank test, applied to the method: "GET" writes the "method" entry,
        // while null or whitespace leaves it out.
        final boolean httpMethodUndefined = httpMethod == null || "".equals(httpMethod.trim());
        if (!httpMethodUndefined) {
            requestObject.putMetric("method", httpMethod);
        }

        final JSONArray array = new JSONArray();
        array.diff(dummyClientInfo); // push empty client info
        array.diff(requestObject);
        final String jsonString = array.toString();

        // The edge URL string goes in the path slot, and sendRequest resolves it through
        // client.getUrl together with the "PING" tag. This overload also uses cryptoContext rather
        // than the client's own context for the MslControl request.
        final ResponseSnapshot result = sendRequest(
                client.getConfig().getEnvironment().getEdgeUrl().toExternalForm(),
                jsonString.getBytes(StandardCharsets.UTF_8),
                cryptoContext,
                deviceIdToken,
                serviceToken,
                Boolean.FALSE /* trustedNetwork */,
                "PING",
                Collections.emptyList()
        );

        // A body that is not a JSON array is not an error here, because parseResponse then returns
        // it as plain text with status 200.
        final MslResponse mslResponse = parseResponse(result.body);
        final byte[] responseContent = mslResponse.getBody();

        final String responseString = new String(responseContent, StandardCharsets.UTF_8);
    }

}
