/*
 * Resumes a waiting coroutine from the blurred Glide bitmap request. The transformed bitmap
 * arrives in onResourceReady and is handed back unchanged. A load failure is rethrown at the
 * suspension point.
 */
package app.imageload

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Glide [RequestListener] for loading bitmap.
 */
class BlurLoadListener(private val continuation: Continuation<Bitmap>) :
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
        continuation.resume(resource!!)
        // Returning false lets Glide go on to deliver the result to its target as usual.
        return false
    }
}
