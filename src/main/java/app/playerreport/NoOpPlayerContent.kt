/*
 * Player content slot that emits no UI and ignores both the box scope and the player.
 */
package app.playerreport

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import app.social.items.SocialPlayer

object NoOpPlayerContent {
    @Composable
    fun content(scope: BoxWithConstraintsScope, it: SocialPlayer) {
    }
}
