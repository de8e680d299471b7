/*
 * Wraps a device crypto provider so the MSL client can use it. Every method forwards its arguments
 * unchanged to the matching provider call (sign, verify, encrypt, decrypt, key response, key
 * restore, key release) and returns the result as is. The wrapped provider is the only state, so
 * behaviour, threading and failures are entirely the provider's.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;

final class CryptoProviderAdapter implements com.netflix.msl.client.d.set {
    private final com.netflix.mediaclient.service.deviceauth.crypto.CryptoProvider provider;

    CryptoProviderAdapter(com.netflix.mediaclient.service.deviceauth.crypto.CryptoProvider provider) {
        this.provider = provider;
    }

    /** {@inheritDoc} */
    @Override
    public final String putMetric() {
        // The crypto type's enum name is this adapter's identifier. MslClientServiceProvider uses
        // it as the key in its adapter map, so it decides which name later finds this adapter.
        return provider.getCryptoType().name();
    }

    /** {@inheritDoc} */
    @Override
    public final byte[] putMetric(com.netflix.msl.diff hmacAlgo, com.netflix.msl.putMetric encryptionKey, byte[] ciphertext) {
        return provider.sign(hmacAlgo, encryptionKey, ciphertext);
    }

    /** {@inheritDoc} */
    @Override
    public final boolean diff(com.netflix.msl.diff hmacAlgo, com.netflix.msl.putMetric verificationKey, byte[] data, byte[] signature) {
        return provider.verify(hmacAlgo, verificationKey, data, signature);
    }

    /** {@inheritDoc} */
    @Override
    public final byte[] CompositeMetrics(com.netflix.msl.diff hmacAlgo, com.netflix.msl.putMetric signatureKey, byte[] ciphertext, byte[] iv)
    {
        return provider.encrypt(hmacAlgo, signatureKey, ciphertext, iv);
    }

    /** {@inheritDoc} */
    @Override
    public final byte[] getMetric(com.netflix.msl.diff hmacAlgo, com.netflix.msl.putMetric signatureKey, byte[] ciphertext, byte[] iv) {
        return provider.decrypt(hmacAlgo, signatureKey, ciphertext, iv);
    }

    /** {@inheritDoc} */
    @Override
    public final com.netflix.msl.diff getMetric(final com.netflix.msl.a.equals masterToken, final byte[] encryptionKey) throws ProvideKeyResponseFailedException {
        // ProvideKeyResponseFailedException from the provider reaches the MSL client unchanged.
        return provider.provideKeyResponse(masterToken, encryptionKey);
    }

    /** {@inheritDoc} */
    @Override
    public final com.netflix.msl.diff getMetric(final com.netflix.msl.putMetric key) throws RestoreKeyFailedException {
        return provider.restoreKeys(key);
    }

    /** {@inheritDoc} */
    @Override
    public final void putMetric(final com.netflix.msl.diff keys) {
        // Takes the same kind of key object that the two methods above return. The adapter does
        // not track keys itself, so releasing them is entirely up to the caller.
        provider.releaseKeys(keys);
    }
}
