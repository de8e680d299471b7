/*
 * Adapts a Glide bitmap request to a coroutine that expects a Compose ImageBitmap. A failure
 * resumes the continuation with the GlideException. A ready Android Bitmap is wrapped for Compose
 * before the continuation resumes.
 */
package app.imageload

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Glide [RequestListener] for loading bitmap and return as [ImageBitmap].
 */
class ImageBitmapLoadListener(private val continuation: Continuation<ImageBitmap>) :
    RequestListener<Bitmap> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        continuation.resumeWithException(e!!)
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // asImageBitmap wraps the Android bitmap for Compose drawing, which is why the
        // continuation's type differs from the listener's Bitmap type.
        continuation.resume(resource!!.asImageBitmap())
        // False keeps Glide's default handling, so the target is still notified.
        return false
    }
}
