/*
 * Receives the outcome of the blurred bitmap request. The transformed Bitmap, or the
 * GlideException, is passed to the continuation, which wakes the suspended loadBlurredBitmap call.
 */
package com.netflix.image

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BlurredBitmapListener(
    private val continuation: Continuation<Bitmap>,
) : RequestListener<Bitmap> {
    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        continuation.resume(resource)
        // False keeps Glide's default handling, so the submitted target also receives the blurred
        // bitmap.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        continuation.resumeWithException(e!!)
        return false
    }
}
