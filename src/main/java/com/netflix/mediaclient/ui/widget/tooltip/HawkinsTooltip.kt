/*
 * A tooltip bubble in the design system's colours, shown through a ComposeViewOverlayManager next
 * to an anchor view: above it for Position.Top, moved by the style's offsets (the navigation bar's
 * horizontal offset is added to the horizontal one). A tap on the bubble dismisses it; onVisible
 * hears true once it is laid out and false when it is dismissed.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalContentColor
import androidx.core.view.doOnLayout
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.hawkins.consumer.tokens.Theme

object HawkinsTooltip {
    enum class Position { Top }

    data class Style(
        val theme: Theme,
        val navBarHorizontalOffset: Dp,
        val gamepadHorizontalOffset: Dp,
        val gamepadVerticalOffset: Dp,
        val position: Position,
        val horizontalOffset: Dp,
        val verticalOffset: Dp,
    )
}

fun ComposeViewOverlayManager.showTooltip(
    anchor: View,
    style: HawkinsTooltip.Style,
    onVisible: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    val light = style.theme == Theme.Light
    val view = show {
        Box(
            modifier = Modifier
                .background(if (light) Color.White else Color(0xFF2F2F2F), RoundedCornerShape(4.dp))
                .clickable {
                    dismiss()
                    onVisible(false)
                }
                .defaultMinSize(minWidth = 48.dp, minHeight = 32.dp)
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            CompositionLocalProvider(LocalContentColor provides if (light) Color.Black else Color.White) {
                content()
            }
        }
    }
    val density = anchor.resources.displayMetrics.density
    view.doOnLayout {
        val anchorAt = IntArray(2).also { anchor.getLocationInWindow(it) }
        val parentAt = IntArray(2).also { (view.parent as View).getLocationInWindow(it) }
        view.x = anchorAt[0] - parentAt[0] + (style.horizontalOffset + style.navBarHorizontalOffset).value * density
        view.y = anchorAt[1] - parentAt[1] - view.height - style.verticalOffset.value * density
        onVisible(true)
    }
}
