/*
 * Declares a tracker for Apollo GraphQL traffic. It exposes an HTTP interceptor that can be
 * plugged into the client, stores key/value pairs and headers, derives an operation name from a
 * call, and receives each call's response together with a string.
 */
package com.netflix.nfgsdk.internal.qoe.api.b;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.ApolloResponse;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.network.http.HttpInterceptor;

import org.json.JSONException;

public interface ApolloTracker {
    HttpInterceptor getHttpInterceptor();

    void put(String key, String value);

    <T extends Operation.Data> String getOperationName(ApolloCall<T> apolloCall);

    void report(String str);

    <T extends Operation.Data> void onResponse(ApolloCall<T> apolloCall, ApolloResponse<T> apolloResponse, String str);

    void trace(String str);

    /**
     * Declared to throw JSONException, so every caller has to catch or propagate it when the input
     * is not valid JSON.
     */
    void parse(String str) throws JSONException;

    void setHeader(String name, String value);
}
