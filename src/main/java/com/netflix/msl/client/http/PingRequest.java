/*
 * Probes the edge service with a fixed GET request. sendPing builds a request descriptor and
 * copies its path, method, headers, query and data into a JSON object. It places an empty object
 * before that request in a two-element JSON array and posts the UTF-8 bytes to the provider's URL
 * through the authenticator-based execute overload. The reply body then goes through parseBytes.
 * The method returns nothing, so failure shows only as a thrown exception.
 */
package com.netflix.msl.client.http;

import com.netflix.android.org.json.JSONArray;
import com.netflix.android.org.json.JSONObject;
import com.netflix.mediaclient.service.msg.RevokePushConsentResponse;
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.EdgeResponse;
import com.netflix.msl.client.MslClient;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * 一个 PING 探测机制
 */
public final class PingRequest extends JsonRequestExecutor {
    public PingRequest(MslClient s) {
        super(s);
    }

    /**
     * PING 探测服务。
     */
    public final void sendPing(final com.netflix.msl.g.ParseError authenticator,
                               final String readHeaders, final com.netflix.msl.h.NoConnectionError sessionAware)
            throws IOException, MslException, MslErrorException {
        // The descriptor takes the provider tag, method "GET", a fixed encoded path and null in
        // its third and fifth arguments; the fields read back below are what get serialized.
        final RevokePushConsentResponse httpRequest = new RevokePushConsentResponse(
                client.send().getProvider().getTag(), "GET",
                null, "path%3D%5B%27ping%27%5D",
                null);
        final String path = httpRequest.path;
        final String method = httpRequest.method;
        final Map<String, String> headers = httpRequest.headers;
        final Object query = httpRequest.query;
        final String data = httpRequest.data;
        final JSONObject root = new JSONObject();
        final JSONObject jsonRequest = new JSONObject();
        jsonRequest.NetworkError("path", (Object) path);
        final JSONObject jsonRequestHeaders = new JSONObject();
        // A null header map or null query still produces its key, holding an empty object.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                jsonRequestHeaders.NetworkError(entry.getKey(), (Object) entry.getValue());
            }
        }
        jsonRequest.NetworkError("query", query == null ? new JSONObject() : query);
        jsonRequest.NetworkError("headers", jsonRequestHeaders);
        // payload, holding data, is added only for non-blank data; null or whitespace-only data
        // leaves out the key entirely.
        if (data != null && "".equals(data.trim()) == false) {
            final JSONObject payload = new JSONObject();
            jsonRequest.NetworkError("payload", payload);
            payload.NetworkError("data", (Object) data);
        }
        // method is likewise left out when null or blank.
        if (method != null && "".equals(method.trim()) == false) {
            jsonRequest.NetworkError("method", (Object) method);
        }
        // Order matters: index 0 is the empty root object and index 1 the request, e.g.
        // [{},{"path":...}].
        final JSONArray document = new JSONArray();
        document.put(root);
        document.put(jsonRequest);

        // 提交 json
        final String json = document.toString();
        final byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        // Arguments map by position: the route is the provider URL in external form, readHeaders
        // becomes the media type, Boolean.FALSE the writeData flag, "PING" the object passed to
        // buildUrl, and the empty list the connection annotations.
        final RenewSSOTokenResponse resp = this.execute(client.send().getProvider().getUrl().toExternalForm(),
                bytes, authenticator, readHeaders, sessionAware, Boolean.FALSE, "PING", Collections.emptyList());
        // parseBytes does not throw on a non-JSON body, so an unparsable reply still lets the ping
        // complete.
        final EdgeResponse result = parseBytes(resp.body);
        final String content = new String(result.getBody(), StandardCharsets.UTF_8);
    }
}
