/*
 * Chooses which of four caller-supplied composable slots to show for a FriendsSummary, drawing it
 * inside a full-width BoxWithConstraints so each slot runs with the box's constraints as its
 * receiver.
 */
package app.playerreport

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.social.items.SocialPlayer
import app.state.ErrorResult
import app.state.FriendsSummary
import app.state.IdleState
import app.state.LoadingState
import app.state.SuccessResult

@Composable
private fun AnimatedContentScope.LoadingStateContent(
    socialPlayerLoadingResult: FriendsSummary,
    successContent: @Composable BoxWithConstraintsScope.() -> Unit,
    loadingContent: @Composable BoxWithConstraintsScope.() -> Unit,
    errorContent: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit,
    emptyContent: @Composable BoxWithConstraintsScope.() -> Unit,
) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // LoadingState and IdleState match as single values, while SuccessResult and ErrorResult
        // match by type; only the error slot gets data, the ErrorResult's cause.
        when (socialPlayerLoadingResult) {
            is SuccessResult -> successContent()
            LoadingState -> loadingContent()
            is ErrorResult -> errorContent(socialPlayerLoadingResult.cause)
            IdleState -> emptyContent()
        }
    }
}
