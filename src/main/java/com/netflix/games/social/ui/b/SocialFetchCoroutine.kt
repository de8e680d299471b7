/*
 * Suspend wrapper that builds a SocialFetch from the client and input string and returns the
 * result of its fetch.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialFetch
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.SocialGraphQlClient

internal suspend fun SocialFetchCoroutine(client: SocialGraphQlClient, input: String): NetflixResult<SocialOperationResult> =
    SocialFetch(client, input).fetch()
