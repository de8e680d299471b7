/*
 * Declares query and mutate calls that run GraphQL operations for a game name and session id. Each
 * call takes a Kotlin continuation and returns an Object. The static helpers forward to these
 * calls, replacing the arguments that a bit mask marks as omitted with fixed defaults.
 */
package com.netflix.nfgsdk.internal.graphql.client;

import com.apollographql.apollo.api.ApolloResponse;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Query;
import com.netflix.mediaclient.net.graphql.request.model.RequestPriority;

import kotlin.coroutines.Continuation;

/**
 * Thin wrapper around the Apollo GraphQL client.
 */
public interface GraphQlClient {

    // Calls query, using defaults for the arguments whose bits are set in the mask
    static Object queryWithDefaults(GraphQlClient client, Query query, String gameName, String sessionId,
            Continuation continuation, int mask, Object marker) {
        // Bit 2 replaces gameName and bit 4 replaces sessionId with an empty string; bit 1 and the
        // marker are never read. For example, mask 6 sends both as empty strings.
        return client.query(query, (mask & 2) != 0 ? "" : gameName, (mask & 4) != 0 ? "" : sessionId, continuation);
    }

    // Calls mutate, using defaults for the arguments whose bits are set in the mask
    static Object mutateWithDefaults(GraphQlClient client, Mutation mutation, RequestPriority priority, String gameName,
            boolean returnResponse, String sessionId, Continuation continuation, int mask, Object marker) {
        // Bits 2, 4, 8 and 0x10 replace priority, gameName, returnResponse and sessionId with
        // NORMAL, an empty string, false and an empty string. For example, mask 0x0C keeps
        // priority and sessionId but sends an empty gameName and false.
        return client.mutate(mutation, (mask & 2) != 0 ? RequestPriority.NORMAL : priority, (mask & 4) != 0 ? "" : gameName,
                (mask & 8) != 0 ? false : returnResponse, (mask & 0x10) != 0 ? "" : sessionId, continuation);
    }

    /**
     * Executes the given query.
     * @param query is operation represented by {@link Query}
     * @return response data
     */
    <Q extends Query.Data> Object query(Query<Q> query, String gameName,  String sessionId, kotlin.coroutines.Continuation<? super ApolloResponse<Q>>  continuation);

    /**
     * Executes the given mutation.
     * @param mutation is operation represented by {@link Mutation}
     * @return response data
     */
    <M extends Mutation.Data> Object mutate(Mutation<M> mutation, RequestPriority priority, String gameName, boolean returnResponse, String sessionId, kotlin.coroutines.Continuation<? super ApolloResponse<M>>  continuation);
}
