/*
 * Does the same bridging for Drawable loads. Glide's success callback resumes the waiting
 * coroutine with the drawable, and its failure callback makes the suspended call throw the
 * GlideException.
 */
package com.netflix.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DrawableResourceListener(
    private val continuation: Continuation<Drawable>,
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        continuation.resume(resource)
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // The caller's suspended loadDrawable rethrows this exception. Returning false leaves
        // Glide's normal failure handling for the target in place.
        continuation.resumeWithException(e!!)
        return false
    }
}
