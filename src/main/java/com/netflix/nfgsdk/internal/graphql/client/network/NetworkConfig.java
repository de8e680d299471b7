/*
 * Supplies a named HTTP engine and a coroutine dispatcher for network calls.
 */
package com.netflix.nfgsdk.internal.graphql.client.network;

import com.apollographql.apollo.network.http.HttpEngine;

import kotlinx.coroutines.CoroutineDispatcher;

public interface NetworkConfig {

    String getName();

    HttpEngine getHttpEngine();

    CoroutineDispatcher getDispatcher();
}
