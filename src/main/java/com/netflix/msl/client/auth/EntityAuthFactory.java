/*
 * Builds entity authentication data from a ClientIdentity. The entity supplies a remote entity and
 * auth info, and the payload and optional data go through the same decoder. The results are passed
 * with the identity into a hashCode instance.
 */
package com.netflix.msl.client.auth;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.b.diff;
import com.netflix.msl.c.setIsValid;
import com.netflix.msl.client.identity.ClientIdentity;
import com.netflix.msl.e.hashCode;

public final class EntityAuthFactory {
    public static com.netflix.msl.e.CompositeMetrics createAuthData(ClientIdentity socket) throws MslEntityAuthException, MslCryptoException {
        diff entity = socket.getEntity();
        com.netflix.msl.j.diff remoteEntity = new com.netflix.msl.j.diff(entity.set(), com.netflix.msl.client.a.CompositeMetrics());
        setIsValid authInfo = new setIsValid(entity.diff());
        // Unlike the optional data, a payload that fails to decode is not caught, so the failure
        // propagates out of createAuthData.
        String url = com.netflix.msl.f.getMetric.getMetric(socket.getPayload());
        byte[] message = decodeOptionalData(socket);
        // message is null whenever optional data is missing or undecodable, and hashCode then
        // receives null as its last argument.
        return new hashCode(socket.getIdentity(), url, remoteEntity, authInfo, message);
    }

    // Decodes the optional encoded data; yields null when it is absent or cannot be decoded.
    private static byte[] decodeOptionalData(ClientIdentity socket) {
        String message = socket.getOptionalData();
        if (message != null) {
            try {
                byte[] identityBytes = com.netflix.msl.f.getMetric.getMetric(message);
                return identityBytes;
            } catch (Exception e) {
            }
        }
        return null;
    }
}
