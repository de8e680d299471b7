/*
 * Holds LazyList item content as stored lambda properties, so each lambda is created once with the
 * object and shared by every caller.
 */
package com.netflix.games.social.ui.components.friends

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * LazyList spacer items.
 */
internal object PresenceSpacers {
    /**
     * Emits a Spacer of 0dp, so it fills an item slot with no visible height.
     */
    private val zeroHeightSpacerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(0.dp))
    }

    /**
     * Returns the same stored lambda on every call, not a new one.
     */
    fun navigationBarSpacer(): @Composable LazyItemScope.() -> Unit =
        navigationBarSpacerContent

    /**
     * The Spacer's height follows the bottom navigation bar inset, adding that much space where
     * the item is placed.
     */
    private val navigationBarSpacerContent: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)
            )
        }
}
