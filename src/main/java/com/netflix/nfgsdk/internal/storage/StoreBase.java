package com.netflix.nfgsdk.internal.storage;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Base class for store handlers that write through content providers.
 */
public abstract class StoreBase {
    /**
     * Kept so context() and callerPackage() can reach the app Context from executor threads.
     */
    protected final PlatformClientContext clientContext;

    protected final ExecutorService executor;

    private final NoConnectionError request;

    /**
     * Constructor.
     * @param request supplies the client context, the executor and the target URIs.
     */
    public StoreBase(final NoConnectionError request) {
        this.clientContext = request.NoConnectionError;
        this.executor = request.JSONException;
        this.request = request;
    }

    /**
     * Declared non-null because StoreWriter iterates the list without a null check.
     */
    @NonNull
    protected final List<Uri> uris() {
        return request.AuthFailureError();
    }

    protected final Context context() { return clientContext.NetworkError(); }

    /**
     * This app's package name, logged as the caller of each store write.
     */
    protected final String callerPackage() { return clientContext.NetworkError().getPackageName(); }
}
