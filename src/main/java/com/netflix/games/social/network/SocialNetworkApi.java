/*
 * Declares suspending network calls that collect, fetch or update social records, each result
 * wrapped in NetflixResult and delivered through a Continuation. Overloads are told apart by
 * arguments: keys given as strings yield SocialNetworkRecord lists, while a SocialPlayerEntry list
 * yields a SocialPlayerEntry list. setClientConfig is the only non-suspending member and hands in
 * a GraphQLClientConfig.
 */
package com.netflix.games.social.network;

import com.netflix.games.NetflixResult;
import com.netflix.games.social.db.SocialPlayerEntry;
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClientConfig;
import com.netflix.nfgsdk.internal.graphql.data.SocialListData;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SocialNetworkApi {
    Object collectMetrics(final String networkId, String str, final Continuation<? super NetflixResult<List<SocialNetworkRecord>>> cont);
    /**
     * The list-taking overloads of collectMetrics and fetchMetrics return SocialPlayerEntry lists
     * rather than SocialNetworkRecord lists.
     */
    Object collectMetrics(final List<SocialPlayerEntry> results, final Continuation<? super NetflixResult<List<SocialPlayerEntry>>> cont);
    Object collectMetrics(final String clientDeviceId, final Continuation<? super NetflixResult<List<SocialNetworkRecord>>> cont);
    /**
     * These collectMetrics overloads differ only in how many strings come before the Continuation,
     * one, two or three, so the argument count alone picks the overload.
     */
    Object collectMetrics(final String networkId, String str, String str2, final Continuation<? super NetflixResult<List<SocialNetworkRecord>>> cont);
    Object fetchMetrics(final String clientDeviceId, final Continuation<? super NetflixResult<List<SocialNetworkRecord>>> cont);
    Object fetchMetrics(final List<SocialPlayerEntry> results, final Continuation<? super NetflixResult<List<SocialPlayerEntry>>> cont);
    /**
     * The only fetch that takes no key; it returns GraphQL SocialListData entries instead of
     * SocialNetworkRecord values.
     */
    Object fetchMetrics(final Continuation<? super NetflixResult<List<SocialListData.Entry>>> cont);
    Object fetchRecord(final String memberId, final String str, final Continuation<? super NetflixResult<SocialNetworkRecord>> cont);
    Object fetchRecords(String memberId, final Continuation<? super NetflixResult<List<SocialNetworkRecord>>> cont);
    Object updateRecord(final String memberId, final String str, final Continuation<? super NetflixResult<SocialNetworkRecord>> cont);
    void setClientConfig(final GraphQLClientConfig state);
}
