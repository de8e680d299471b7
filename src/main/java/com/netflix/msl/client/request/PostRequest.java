/*
 * Sends a POST request over MSL to the environment's default path. post turns the default path
 * into a URL and builds a RequestMessageContext from the caller's data and tokens plus the client
 * info. It then creates an MslUrlConnection carrying the caller's headers and annotations but no
 * tag, starts the request through the client's MslControl and blocks in readResponse for the
 * result. The pending request is released in every case, including when reading throws.
 */
package com.netflix.msl.client.request;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.RequestMessageContext;
import com.netflix.msl.client.config.ClientConfig;
import com.netflix.msl.client.util.RequestUtils;
import com.netflix.msl.tokens.ServiceToken;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * POST request sender.
 */
public final class PostRequest extends BaseRequest {
    public PostRequest(final MslClient client) {
        super(client);
    }

    /**
     * Performs a request over MSL.
     *
     * @param publicData request data.
     * @param headers HTTP headers.
     * @param deviceIdToken device id token.
     * @param serviceToken service token.
     * @param annotations annotations.
     * @return MSL response.
     * @throws MslException if there is an MSL error.
     * @throws MslErrorException if MSL error is present in an MSL payload.
     * @throws IOException if there is an error reading the stream.
     */
    public final ResponseSnapshot post(
            final byte[] publicData,
            final Map<String, String> headers,
            final String deviceIdToken,
            final ServiceToken serviceToken,
            final List<Object> annotations) throws IOException, MslException, MslErrorException {
        // The message is always built unencrypted; no argument changes this.
        final Boolean encrypted = Boolean.FALSE;

        final String path = client.getConfig().getEnvironment().getDefaultPath();
        final String urlString = client.getConfig().getEnvironment().buildUrl(path);
        // A malformed URL string from buildUrl fails here with MalformedURLException, which is an
        // IOException, before any connection exists.
        final URL url = new URL(urlString);
        // Fast authentication and a quick request acknowledgement are both requested. clientInfo
        // is rebuilt from the client on every call.
        final RequestMessageContext messageContext = RequestMessageContext.builder()
                .serviceToken(serviceToken)
                .client(client)
                .data(publicData)
                .deviceIdToken(deviceIdToken)
                .encrypted(encrypted)
                .clientInfo(client.build())
                .preferFastAuth(true)
                .sendQuickReqAck(true)
                .build();

        final MslClient.PendingRequest pendingRequest = new MslClient.PendingRequest();
        final ClientConfig settings = client.getConfig();
        final HeaderObserver listener = client.getHeaderObserver();
        // The connection receives the client's HeaderObserver, which MslUrlConnection.getHeaders
        // notifies when readResponse fetches the response headers.
        pendingRequest.connection = new MslUrlConnection(settings, listener, url, headers, annotations);
        // The channel future must be stored on pendingRequest before readResponse runs, because
        // readResponse waits on it.
        pendingRequest.channelFuture = client.getControl().request(client.getContext(), messageContext, pendingRequest.connection);
        try {
            final ResponseSnapshot responseSnapshot = readResponse(pendingRequest);
            return responseSnapshot;
        } finally {
            // This runs after both a return and an exception, so the pending request is released
            // either way.
            RequestUtils.release(pendingRequest);
        }
    }
}
