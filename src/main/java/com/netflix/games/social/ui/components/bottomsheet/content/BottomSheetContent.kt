/*
 * Exposes one composable lambda that draws SheetBody and does not use the box's constraints.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

/**
 * Content lambda for the bottom sheet's constrained box.
 */
object BottomSheetContent {

    /**
     * Because it is a val, every read returns the same lambda instance.
     */
    val content: @Composable BoxWithConstraintsScope.() -> Unit = {
        SheetBody()
    }
}
