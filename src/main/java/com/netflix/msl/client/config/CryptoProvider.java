/*
 * Declares cryptographic operations around a context object of type CreateSSOTokenResponse. One
 * createEntity overload builds that context from key request data plus wrapped key bytes, and the
 * other restores it from message properties. The remaining operations take the context together
 * with the message properties. sign must return a signature, decrypt and wrapKey may return null,
 * and verify reports a boolean. Each reports failure through its own checked exception.
 * setIdentity accepts a nullable context, while getIdentity always returns a non-null string.
 */
package com.netflix.msl.client.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse;
import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse;
import com.netflix.msl.c.valueOf;
import com.netflix.msl.client.error.DecryptFailedException;
import com.netflix.msl.client.error.EncryptFailedException;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.client.error.SignFailedException;
import com.netflix.msl.client.error.VerifyFailedException;

public interface CryptoProvider {
    /**
     * Creates the crypto context from the key request data and the key response.
     */
    @NonNull
    public CreateSSOTokenResponse createEntity(
            @NonNull final valueOf keyRequestData,
            @NonNull final byte[] wrappedKeys)
            throws ProvideKeyResponseFailedException;

    /**
     * Restores a crypto context for the given message properties.
     */
    @NonNull
    public CreateSSOTokenResponse createEntity(
            @NonNull final RegisterPushConsentResponse messageProperties)
            throws RestoreKeyFailedException;

    @NonNull
    public byte[] sign(@NonNull CreateSSOTokenResponse context, @NonNull RegisterPushConsentResponse messageProperties,
            @NonNull byte[] key) throws SignFailedException;

    /**
     * The cipherSpec travels as a separate byte array from the ciphertext; a null result is
     * allowed and is a different outcome from a thrown DecryptFailedException, so callers must
     * handle both.
     */
    @Nullable
    public byte[] decrypt(@NonNull CreateSSOTokenResponse context, @NonNull RegisterPushConsentResponse messageProperties,
            @NonNull final byte[] ciphertext, @NonNull final byte[] cipherSpec) throws DecryptFailedException;

    /**
     * Takes arbitrary data plus a cipherSpec and may return null, while real failures are
     * signalled with EncryptFailedException.
     */
    @Nullable
    public byte[] wrapKey(@NonNull CreateSSOTokenResponse context, @NonNull RegisterPushConsentResponse messageProperties,
            @NonNull final byte[] data, @NonNull final byte[] cipherSpec) throws EncryptFailedException;

    /**
     * A false result means the signature did not match, which callers must keep apart from a
     * VerifyFailedException.
     */
    public boolean verify(@NonNull CreateSSOTokenResponse context,
            @NonNull RegisterPushConsentResponse messageProperties,
            @NonNull byte[] data, @NonNull byte[] signature) throws VerifyFailedException;

    public void setIdentity(@Nullable CreateSSOTokenResponse identity);

    public @NonNull String getIdentity();
}
