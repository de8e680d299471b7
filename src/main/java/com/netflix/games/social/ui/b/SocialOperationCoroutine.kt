/*
 * Suspend wrapper that builds a SocialOperation from the client and input string and returns the
 * result of executing it.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperation
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.SocialGraphQlClient

internal suspend fun SocialOperationCoroutine(client: SocialGraphQlClient, input: String): NetflixResult<SocialOperationResult> =
    SocialOperation(client, input).execute()
