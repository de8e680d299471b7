/*
 * Whether the SDK's screens take their kids form for this game.
 */
package com.netflix.mediaclient.ui.kids

interface KidsConfig {
    fun isKidsModeEnabled(): Boolean
}
