package com.netflix.msl.client;

import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.a.CompositeMetrics;

/**
 * Provides key request data for a client message context.
 *
 * @param <DATA> key request data object.
 */
public interface KeyRequestDataProvider<DATA extends CompositeMetrics> {
    /**
     * Returns the key request data needed for generating keys.
     *
     * @return the key request data, or null if there is none.
     * @throws MslKeyExchangeException If the key request data cannot be provided.
     */
    DATA fetch() throws MslKeyExchangeException;
}
