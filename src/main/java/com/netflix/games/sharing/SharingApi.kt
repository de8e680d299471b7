/*
 * The public sharing API that NetflixGames hands to the game: it opens the share sheet for a config.
 * SharingClientImpl implements it.
 */
package com.netflix.games.sharing

interface SharingApi {
    /**
     * Shows the share sheet with the config's message and link. Returns at once; the result is
     * logged, not returned.
     */
    fun showShareModal(shareModalConfig: ShareModalConfig)
}
