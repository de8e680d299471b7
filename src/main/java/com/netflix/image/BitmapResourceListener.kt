/*
 * Bridges a Glide bitmap request back to a suspended caller. Success resumes the stored
 * continuation with the Bitmap, and failure resumes it with the GlideException, which the caller
 * then receives as a thrown exception.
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

class BitmapResourceListener(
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
        // Returning false lets Glide still notify the request's own target, so the future returned
        // by submit() completes as well.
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
