/*
 * Declares read access to an HTTP exchange: RevokePushConsentResponse and RenewSSOTokenResponse
 * objects, output and input streams, body bytes, a parsed EdgeResponse and a name.
 */
package com.netflix.msl.client.http;

import com.netflix.mediaclient.service.msg.RevokePushConsentResponse;
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.msl.client.EdgeResponse;

import java.io.InputStream;
import java.io.OutputStream;

public interface HttpExchange {
    RevokePushConsentResponse getResponse();
    RenewSSOTokenResponse getToken();
    OutputStream getOutputStream();
    InputStream getInputStream();
    byte[] getBytes();
    EdgeResponse getResult();
    String getName();
}
