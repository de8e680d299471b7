/*
 * Sends a payload to the route that the configured UrlProvider resolves for its own name, building
 * the request with the Request builder instead of client.createRequest. The call then follows the
 * same connection, start, await and release sequence as JsonRequestExecutor, with response headers
 * and data always read.
 */
package com.netflix.msl.client.http;

import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.Request;
import com.netflix.msl.client.util.MslClientUtils;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class RouteRequestExecutor extends RequestExecutor {

    public RouteRequestExecutor(MslClient scheme) {
        super(scheme);
    }

    /**
     * Sends the request to the URL resolved from the configured provider.
     */
    public final RenewSSOTokenResponse execute(final byte [] bytes, final Map<String, String> headers,
                                               final String contentType, final com.netflix.msl.h.NoConnectionError sessionAware,
                                               final List<Object> writeHeaders)
            throws IOException, MslException, MslErrorException {
        final Boolean readHeaders = Boolean.FALSE;
        // The target comes from resolveUrl(getName()), so the provider's name decides the route;
        // new URL throws MalformedURLException, an IOException, when the resolved string is not a
        // valid URL.
        final String protocol = client.send().getProvider().getName();
        final String route = client.send().getProvider().resolveUrl(protocol);
        final URL url = new URL(route);
        // Compression is fixed to FALSE, events follow client.canSendEvent(), and both read flags
        // are forced to true regardless of the caller.
        final Request resp = Request.builder()
                .withSession(sessionAware)
                .withClient(client)
                .withPayload(bytes)
                .withContentType(contentType)
                .withCompression(readHeaders)
                .withEvents(client.canSendEvent())
                .withReadHeaders(true)
                .withReadData(true)
                .build();
        MslClient.Call chain = new MslClient.Call();
        // writeHeaders becomes the connection's annotations; no tag is set.
        chain.connection = new MslUrlHttpURLConnectionImpl(client.send(),
                client.getHeadersListener(), url, headers, writeHeaders);
        chain.result = client.start().ParseError(client.getContext(), resp, chain.connection);
        // release runs in finally, so the chain is released even when awaitResponse throws.
        try {
            return awaitResponse(chain);
        } finally {
            MslClientUtils.release(chain);
        }
    }
}
