/*
 * Wraps the target and value in a SocialTargetCommand, suspends on its execute, and passes back
 * the resulting NetflixResult with no further handling.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SocialTargetCommand
import com.netflix.nfgsdk.internal.graphql.model.SocialTarget

internal suspend fun runSocialTargetCommand(target: SocialTarget, value: String):
NetflixResult<SocialOperationResult> = SocialTargetCommand(target, value).execute()
