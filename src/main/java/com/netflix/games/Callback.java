package com.netflix.games;

import org.jetbrains.annotations.NotNull;

import api.ApiDescriptor;

/**
 * Callback interface used to propagate {@link NetflixResult} to the game.
 * @param <T> Type of data contained in the NetflixResult that will be returned to the callback.
 */
@ApiDescriptor
public interface Callback<T> {

    /**
     * This method will be called by the SDK on completion of an async operation.
     * The result will communicate the outcome of the operation.
     * @param result result from async operation
     */
    void onResult(@NotNull NetflixResult<T> result);
}
