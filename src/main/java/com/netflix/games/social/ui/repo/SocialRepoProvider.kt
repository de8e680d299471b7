/*
 * Hands the social screens their repository, built once by SocialRepoFactory from the platform's
 * agents.
 */
package com.netflix.games.social.ui.repo

import com.netflix.games.social.ui.SocialRepo

object SocialRepoProvider {
    private val repo: SocialRepo by lazy { SocialRepoFactory.create() }

    fun socialRepo(): SocialRepo = repo
}
