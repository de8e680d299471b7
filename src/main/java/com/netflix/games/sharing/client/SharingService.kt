/*
 * What SharingClientImpl hands each share request to: shows the share modal for a config,
 * suspending until it has been handed to the presenter or its failure logged.
 * SharingServiceImpl implements it.
 */
package com.netflix.games.sharing.client

import com.netflix.games.sharing.ShareModalConfig

interface SharingService {
    suspend fun showShareModal(shareModalConfig: ShareModalConfig)
}
