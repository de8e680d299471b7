/*
 * The kids welcome screen: the welcome image over the whole window, with the next and privacy
 * buttons below it. The server's image is shown when its URL is known, else the default one; a
 * solid placeholder stands while neither has loaded. onImageLoad tells whether the image loaded.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.netflix.nfgsdk.R

/**
 * Takes only values and callbacks, so the screen itself neither fetches nor logs. onImageLoad
 * hears the outcome of each load of whichever URL is shown.
 */
@Composable
fun KidsWelcomeUi(
    onNext: () -> Unit,
    onPrivacy: () -> Unit,
    imageUrl: String?,
    defaultBillboardUrl: String?,
    onImageLoad: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF1F3A93)).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Weight 1 gives the image box all the height that the button and the link leave. Its
        // yellow background is the placeholder seen while no image has loaded, and for good when
        // both URLs are null.
        Box(modifier = Modifier.fillMaxWidth().weight(1f).background(Color(0xFFFFC83D))) {
            // The server URL wins over the default: with imageUrl null and defaultBillboardUrl
            // set, the default loads, and with both null no image view is added.
            val url = imageUrl ?: defaultBillboardUrl
            if (url != null) {
                // factory creates the ImageView once. update runs after creation and again on
                // recompositions that change it, and each run starts a Glide load.
                AndroidView(
                    factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                    update = { view -> loadImage(view, url, onImageLoad) },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        Button(onClick = onNext, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.kids_welcome_next))
        }
        TextButton(onClick = onPrivacy) {
            Text(stringResource(R.string.welcome_privacy), color = Color.White)
        }
    }
}

/**
 * Glide ties the request to view, so a newer load on the same view replaces an older one. The
 * listener only reports the outcome.
 */
private fun loadImage(view: ImageView, url: String, onImageLoad: (Boolean) -> Unit) {
    Glide.with(view).load(url).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            onImageLoad(false)
            // Returning false lets Glide go on with its own failure handling on the view.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onImageLoad(true)
            // Returning false lets Glide set the drawable on the view; true would leave the view
            // without it.
            return false
        }
    }).into(view)
}
