/*
 * The full-screen container that the SDK's Compose screens draw their content in, over the SDK
 * screens' background colour (the one their layouts use).
 */
package com.netflix.mediaclient.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.netflix.nfgsdk.R

@Composable
fun NetflixContainerWithSDKBackground(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.hawkins_surface_background_color_dark_darktheme)),
    ) {
        content()
    }
}
