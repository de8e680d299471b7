/*
 * Declares persisted get/set pairs for key, host and path; getters are nullable while setters
 * require non-null values.
 */
package com.netflix.msl.client.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PersistentStore {

    @Nullable
    String getKey();

    void setKey(@NonNull String key);

    void setHost(@NonNull String delegate);

    @Nullable
    String getHost();

    @Nullable
    String getPath();

    void setPath(@NonNull String path);
}
