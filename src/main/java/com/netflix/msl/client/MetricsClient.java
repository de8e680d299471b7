/*
 * Defines a client contract. It can process and issue requests built from diff values, send or
 * update byte payloads with headers, a URL and a user token, transform key bytes, and look up
 * sessions by customer id. It also exposes a builder, JSON and encoded-string output, a validity
 * check, vendor registration and a reset.
 */
package com.netflix.msl.client;

import com.netflix.android.org.json.JSONException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.WidevineContextException;
import com.netflix.msl.client.response.ResponseResult;
import com.netflix.msl.io.MslEncoderException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface MetricsClient {
    boolean setValue(String key, String value);

    com.netflix.msl.setIsValid getBuilder();

    /**
     * Unlike request below, this takes no client vendor, though both return a diff and share the
     * same declared failures.
     */
    com.netflix.android.org.json.diff process(com.netflix.android.org.json.diff request, List<Object> clientHeaders) throws MslException, MslErrorException, IOException, JSONException;

    com.netflix.android.org.json.diff toJson() throws JSONException;

    String encode() throws IOException, MslEncoderException;

    /**
     * Only cryptographic or Widevine context errors are declared, so callers handle no I/O failure
     * here.
     */
    byte[] transform(byte[] key) throws MslCryptoException, WidevineContextException;

    com.netflix.android.org.json.diff request(String clientVendor, com.netflix.android.org.json.diff requestData, List<Object> notifications) throws MslException, MslErrorException, IOException, JSONException;

    com.netflix.msl.j.isValid getSession(String customerId);

    /**
     * Carries only payload, headers, URL, token and notifications; update below adds vendor,
     * chunk, header-data and account-update options.
     */
    ResponseResult send(byte[] response, Map<String, String> headers, String url, com.netflix.msl.i.diff userIdToken, List<Object> notifications) throws IOException, MslException, MslErrorException;

    boolean isValid();

    ResponseResult update(String clientVendor, byte[] payload, Map<String, String> headers, String nextURI, com.netflix.msl.i.diff userIdToken, Boolean emptyPayloadChunks, Object headerData, List<Object> requestContext, boolean updateDeviceAccountData, boolean updateUserAccountData) throws IOException, MslException, MslErrorException;

    void register(String clientVendor, String message) throws MslException;

    void reset();
}
