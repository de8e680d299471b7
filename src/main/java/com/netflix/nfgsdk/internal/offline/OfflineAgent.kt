/*
 * The agent that keeps the signed-in player's offline token; a logout clears it.
 */
package com.netflix.nfgsdk.internal.offline

import com.netflix.mediaclient.service.Agent

interface OfflineAgent : Agent {
    fun clearOfflineToken()
}
