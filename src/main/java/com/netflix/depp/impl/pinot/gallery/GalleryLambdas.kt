/*
 * Holds one shared composable lambda that draws nothing.
 */
package com.netflix.depp.impl.pinot.gallery

import androidx.compose.runtime.Composable

data object GalleryLambdas {
    val emptyContent: @Composable () -> Unit = {}
}
