/*
 * Entity authentication data carrying an identity, an optional devuniq, an app id with key
 * version, an optional device token and an HMAC. The public constructor serializes the first four
 * into bytes and gets the HMAC from the given crypto context. The package constructor reads every
 * field, the HMAC included, from an encoded object. Encoding writes the same fields back, and
 * equals and hashCode cover all of them plus the superclass state.
 */
package com.netflix.msl.a;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.io.MslEncoderException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

/**
 * App id entity authentication data, carrying an HMAC over its fields.
 */
public final class send extends ParseError {
    /** Encoding keys. */
    private static final String KEY_IDENTITY = "identity";
    private static final String KEY_DEVUNIQ = "devuniq";
    private static final String KEY_APPID = "appid";
    private static final String KEY_APPKEYVERSION = "appkeyversion";
    private static final String KEY_DEVICETOKEN = "devicetoken";
    private static final String KEY_APPHMAC = "apphmac";


    public send(String identity, String devuniq, com.netflix.msl.i.NoConnectionError appInfo, com.netflix.msl.client.b.NoConnectionError cryptoContext, byte[] deviceToken)
            throws MslEntityAuthException, MslCryptoException
    {
        super(Request.valueOf);
        this.JSONException_3 = identity;
        this.ParseError = devuniq;
        this.AuthFailureError = appInfo;
        this.NetworkError = deviceToken;
        // The fields are assigned before this call because JSONException() reads them to build the
        // HMAC input.
        try {
        	this.NoConnectionError_4 = cryptoContext.NoConnectionError(JSONException()).AuthFailureError();
        } catch (MslCryptoException e) {
            // A crypto failure is rethrown under its own error code, with the original kept as the
            // cause.
            throw new MslCryptoException(com.netflix.msl.JSONException.SeveredForVppa, e);
        }
    }

    /**
     * Serialize the auth data for appid hmac calculation.
     */
    private byte[] JSONException() throws MslEntityAuthException {
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Example: identity "id1", null devuniq, app id "app", key version 3 and no token give
            // the UTF-8 bytes of "id1app3"; the values are written back to back with no separator.
            os.write(this.JSONException_3.getBytes(StandardCharsets.UTF_8));
            if (null != this.ParseError) {
                os.write(this.ParseError.getBytes(StandardCharsets.UTF_8));
            }
            os.write(this.AuthFailureError.AuthFailureError().getBytes(StandardCharsets.UTF_8));
            os.write(String.valueOf(this.AuthFailureError.NetworkError()).getBytes(StandardCharsets.UTF_8));
            if (this.NetworkError != null) {
                os.write(this.NetworkError);
            }
            return os.toByteArray();
        } catch (IOException e) {
            throw new MslInternalException("Failed to serialize authdata for appid  hmac");
        }
    }

    @Override
    public final String AuthFailureError() {
        return JSONException_3;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof send))
            return false;
        final send that = (send)obj;
        // devuniq and the device token may be null, hence Objects.equals and Arrays.equals. The
        // HMAC arrays must match by content, not by reference.
        return super.equals(obj) &&
            this.JSONException_3.equals(that.JSONException_3) &&
                Objects.equals(ParseError, that.ParseError) &&
                Arrays.equals(NetworkError, that.NetworkError) &&
                Arrays.equals(NoConnectionError_4, that.NoConnectionError_4) &&
                AuthFailureError.equals(that.AuthFailureError);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes of the fields that equals compares, so equal objects hash alike; a
        // null devuniq or token contributes 0.
        return super.hashCode() ^ this.JSONException_3.hashCode() ^
                Objects.hashCode(this.ParseError) ^ this.AuthFailureError.hashCode() ^
                Arrays.hashCode(this.NoConnectionError_4) ^Arrays.hashCode(this.NetworkError);
    }

    @Override
    public final com.netflix.msl.io.send AuthFailureError(final com.netflix.msl.io.Request format, final com.netflix.msl.io.EventSender cryptoContext) {
        // All six keys are written, devuniq and device token even when null, and the HMAC is
        // written as stored, not recomputed.
        final com.netflix.msl.io.send AuthDataMO = format.NetworkError();
        AuthDataMO.NoConnectionError(KEY_IDENTITY,JSONException_3);
        AuthDataMO.NoConnectionError(KEY_DEVUNIQ, ParseError);
        AuthDataMO.NoConnectionError(KEY_APPID, AuthFailureError.AuthFailureError());
        AuthDataMO.NoConnectionError(KEY_APPKEYVERSION, AuthFailureError.NetworkError());
        AuthDataMO.NoConnectionError(KEY_DEVICETOKEN, NetworkError);
        AuthDataMO.NoConnectionError(KEY_APPHMAC, NoConnectionError_4);
        return AuthDataMO;
    }

    /**
     * Construct a new appid authentication data instance from the provided
     * encoded object.
     *
     * @param AuthDataMO object containing auth data.
     * @throws MslEncodingException if there is an error parsing the data.
     */
    send(final com.netflix.msl.io.send AuthDataMO) throws MslEncodingException {
        super(Request.valueOf);
        try {
            JSONException_3 = AuthDataMO.ServerError(KEY_IDENTITY);
            // A missing devuniq becomes the empty string, which adds no bytes to the HMAC input,
            // the same as null.
            ParseError = AuthDataMO.ParseError(KEY_DEVUNIQ, "");
            final String appId = AuthDataMO.ServerError(KEY_APPID);
            final int appKeyVersion = AuthDataMO.NetworkError(KEY_APPKEYVERSION);
            AuthFailureError = new com.netflix.msl.i.NoConnectionError(appId, appKeyVersion);
            // A missing device token stays null, like the optional token in the public
            // constructor.
            NetworkError = AuthDataMO.NetworkError(KEY_DEVICETOKEN, (byte[]) null);
            // The HMAC is taken as received; no crypto context is available here to recompute it.
            NoConnectionError_4 = AuthDataMO.NoConnectionError(KEY_APPHMAC);
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(com.netflix.msl.NoConnectionError.AuthFailureError, "unauthenticated authdata " + AuthDataMO, e);
        }
    }

    private final String JSONException_3;
    private final String ParseError;
    private final com.netflix.msl.i.NoConnectionError AuthFailureError;
    private final byte[] NetworkError;
    /**
     * HMAC bytes, computed in the public constructor or read from the encoding.
     */
    private final byte[] NoConnectionError_4;
}
