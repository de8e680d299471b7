/*
 * Declares the client configuration contract: a persistent store, a crypto provider, a URL
 * provider, a nullable session that can fail with KeyRequestFailedException, mutable key and host,
 * path resolution, reset, clear and lookup of a crypto provider by id. The http classes reach it
 * through client.send() and use getProvider() to build URLs and open connections.
 */
package com.netflix.msl.client.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.msl.c.valueOf;
import com.netflix.msl.client.error.KeyRequestFailedException;

public interface ClientConfig {
    @NonNull PersistentStore getStore();

    @NonNull CryptoProvider getRoot();

    @NonNull UrlProvider getProvider();

    @Nullable
    valueOf getSession() throws KeyRequestFailedException;

    @Nullable
    String getKey();

    void setKey(@NonNull String key);

    @Nullable
    String getHost();

    void setHost(@Nullable String host);

    @Nullable
    String getPath();

    @NonNull String resolve(@NonNull String path);

    void reset();

    void clear();

    @Nullable CryptoProvider lookup(@NonNull String id);
}
