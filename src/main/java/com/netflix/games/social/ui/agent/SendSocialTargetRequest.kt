/*
 * Builds a SocialTargetRequest from the given target and value, runs its suspending execute, and
 * returns that NetflixResult to the caller unchanged.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SocialTargetRequest
import com.netflix.nfgsdk.internal.graphql.model.SocialTarget

internal suspend fun sendSocialTargetRequest(target: SocialTarget, value: String):
NetflixResult<SocialOperationResult> = SocialTargetRequest(target, value).execute()
