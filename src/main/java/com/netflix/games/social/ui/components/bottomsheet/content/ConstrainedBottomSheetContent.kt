/*
 * Exposes one composable lambda that passes the box's constraints scope on to
 * ConstrainedSheetBody.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.components.bottomsheet.ConstrainedSheetBody

/**
 * Content lambda for the bottom sheet's constrained box, which is handed its scope.
 */
object ConstrainedBottomSheetContent {

    /**
     * this is the BoxWithConstraintsScope receiver, so the body can read the box's maximum and
     * minimum width and height.
     */
    val content: @Composable BoxWithConstraintsScope.() -> Unit = {
        ConstrainedSheetBody(this)
    }
}
