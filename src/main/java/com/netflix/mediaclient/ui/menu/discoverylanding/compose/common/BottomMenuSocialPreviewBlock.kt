/*
 * Supplies social preview data, with a signature that fits a liveData builder block, by calling
 * getFakeMenuABoutGame.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.lifecycle.LiveDataScope
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.getFakeMenuABoutGame

suspend fun LiveDataScope<MenuAboutGame>.BottomMenuSocialPreviewBlock() {
    getFakeMenuABoutGame()
}
