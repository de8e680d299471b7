/*
 * Shows a remote image in Compose: the placeholder until the bitmap is loaded through Glide (and
 * when there is no source or the load fails), then the bitmap scaled into the modifier's bounds.
 */
package com.netflix.image

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import kotlin.coroutines.cancellation.CancellationException

@Composable
fun NetflixImage(
    src: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit,
) {
    val activity = LocalContext.current as? Activity
    val bitmap by produceState<Bitmap?>(null, src, activity) {
        value = null
        if (src != null && activity != null) {
            value = runCatching { GlideImageLoader(activity).createImageLoader().loadBitmap(src) }
                .onFailure { if (it is CancellationException) throw it }
                .getOrNull()
        }
    }
    Box(modifier) {
        val loaded = bitmap
        if (loaded == null) {
            placeholder()
        } else {
            Image(loaded.asImageBitmap(), contentDescription, Modifier.fillMaxSize(), contentScale = contentScale)
        }
    }
}
