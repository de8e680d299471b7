/*
 * Draws the success status icon with a one-time rotation from -90 to 0 degrees when it enters
 * composition.
 */
package app.playerreport

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import app.painter.IconPainter
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token

object SuccessIconContent {
    @Composable
    fun AnimatedVisibilityScope.SuccessIcon() {
        // remember keeps one Animatable across recompositions, so the angle does not restart at
        // -90.
        val infiniteTransition = remember { Animatable(initialValue = -90f) }
        // Keyed on Unit, the effect starts once and recompositions do not restart it.
        LaunchedEffect(Unit) { infiniteTransition.animateTo(targetValue = 0f, animationSpec = tweenSpec) }
        
        IconPainter(iconRes = HawkinsIcon.Status.success, iconDescription = "Success", modifier = Modifier.rotate(infiniteTransition.value), token = Token.Color.SurfaceSystemSuccess.value)
    }
}
