/*
 * Entity authentication factory for valueOf data that takes keys from a key store by identity. For
 * a crypto context request it checks the data type and registers the data's identity in the token
 * store. It then looks up both keys for the identity named in the data and builds a
 * sign-and-verify context. The key it requires depends on whether that identity equals the
 * configured local identity: the private key for that identity, the public key for any other.
 */
package com.netflix.msl.a;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Authentication factory for {@link valueOf} data, backed by a store of
 * public and private keys.
 */
public final class VolleyError extends NoConnectionError {
    /** Identity whose private key must be available. **/
    private final String ParseError;
    /** Source of public and private keys by identity. **/
    private final AuthFailureError NoConnectionError_3;
    private com.netflix.msl.g.AuthFailureError AuthFailureError_4;

    public VolleyError(final AuthFailureError keyStore, final com.netflix.msl.g.AuthFailureError tokenStore) {
        // With a null local identity, equals(null) is false for every identity, so only a public
        // key is ever required.
        this((String)null, keyStore, tokenStore);
    }

    @Override
    public final ParseError AuthFailureError(final com.netflix.msl.g.ParseError ctx, final com.netflix.msl.io.send encoder)
        throws MslEncodingException, MslCryptoException
    {
        return new valueOf(encoder);
    }

    private VolleyError(final String publicKeyId, final AuthFailureError keyStore, final com.netflix.msl.g.AuthFailureError tokenStore)  {
        super(values.NoConnectionError);
        this.ParseError = publicKeyId;
        this.NoConnectionError_3 = keyStore;
        this.AuthFailureError_4 = tokenStore;
    }

    @Override
    public final com.netflix.msl.e.Request$ResourceLocationType AuthFailureError(final com.netflix.msl.g.ParseError ctx, final ParseError authdata) throws MslEntityAuthException {
        if (!(authdata instanceof valueOf)) {
            throw new MslInternalException("Incorrect authentication data type " + authdata.getClass().getName() + ".");
        }
        final valueOf entityAuthData = (valueOf)authdata;
        final String nuid = entityAuthData.AuthFailureError();
        // Registration happens before the key checks, so it also happens for data that is then
        // rejected for a missing key.
        AuthFailureError_4.ParseError(nuid, ParseError());

        // Identify the public and private keys.
        final String identity = entityAuthData.NetworkError();
        final PublicKey publicKey = NoConnectionError_3.ParseError(identity);
        final PrivateKey privateKey = NoConnectionError_3.JSONException(identity);
        // Example: with local identity "A", data naming "A" with no private key fails with
        // Platform$LocalLogger, and data naming "B" with no public key fails with resetSequence.
        if (identity.equals(ParseError) && privateKey == null)
            throw new MslEntityAuthException(com.netflix.msl.NoConnectionError.Platform$LocalLogger, identity).AuthFailureError(entityAuthData);
        if (!identity.equals(ParseError) && publicKey == null)
            throw new MslEntityAuthException(com.netflix.msl.NoConnectionError.resetSequence, identity).AuthFailureError(entityAuthData);

        // The context is keyed by the value from AuthFailureError(), not the identity used for key
        // lookup, and it gets whatever the key store returned for the key that was not checked.
        return new com.netflix.msl.e.EventSender(nuid, privateKey, publicKey, com.netflix.msl.e.EventSender.AuthFailureError.SIGN_VERIFY);
    }
}
