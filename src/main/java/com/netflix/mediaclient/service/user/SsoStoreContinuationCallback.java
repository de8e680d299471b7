/*
 * Bridges the callback-style SSO store listener to a Kotlin coroutine: the continuation passed in
 * is resumed with the blob when onResult fires. The constructor narrows the wildcard type with an
 * unchecked cast.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import app.devicecheck.SsoStoreListener;
import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class SsoStoreContinuationCallback implements SsoStoreListener {
    final Continuation<NgpStoreApi.NgpSsoStoreBlob> continuation;

    public SsoStoreContinuationCallback(Continuation<? super NgpStoreApi.NgpSsoStoreBlob> continuation) {
        this.continuation = (Continuation<NgpStoreApi.NgpSsoStoreBlob>) continuation;
    }

    @Override
    public void onResult(NgpStoreApi.NgpSsoStoreBlob blob) {
        Continuation<NgpStoreApi.NgpSsoStoreBlob> c = this.continuation;
        Result.Companion companion = Result.Companion;
        // Resumes with a successful Result, so a null blob arrives as a null value rather than as
        // an exception.
        c.resumeWith(Result.constructor_impl(blob));
    }
}
