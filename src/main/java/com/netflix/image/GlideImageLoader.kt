/*
 * Adapts Glide's callback-based loading to suspend functions. Each loader method suspends in
 * suspendCoroutine, builds a Glide request tied to the activity, and hands the continuation to a
 * RequestListener, which resumes it with the loaded resource or the load error. Errors thrown
 * while building or submitting the request are caught on the spot and resume the same continuation
 * with that throwable. The blurred variant refuses to run on Android 12 and later before any
 * request starts.
 */
package com.netflix.image

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import com.bumptech.glide.Glide
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GlideImageLoader(
    private val activity: Activity,
) : ImageLoaderProvider {
    override fun createImageLoader(): ImageLoader =
        object : ImageLoader {
            // submit() starts the load without blocking, and its returned future is ignored
            // because the listener delivers the result to the suspended caller.
            override suspend fun loadDrawable(url: String): Drawable =
                suspendCoroutine { continuation ->
                    runCatching {
                        Glide.with(activity)
                            .load(url)
                            .listener(DrawableResourceListener(continuation))
                            .submit()
                    }.onFailure { t ->
                        continuation.resumeWithException(t)
                    }
                }

            override suspend fun loadBitmap(url: String): Bitmap =
                suspendCoroutine { continuation ->
                    runCatching {
                        Glide.with(activity)
                            .asBitmap()
                            .load(url)
                            .listener(BitmapResourceListener(continuation))
                            .submit()
                    }.onFailure { t ->
                        continuation.resumeWithException(t)
                    }
                }

            override suspend fun loadBlurredBitmap(url: String): Bitmap =
                suspendCoroutine { continuation ->
                    runCatching {
                        // On API 31 or higher this throw is caught by runCatching and passed to
                        // onFailure, so the caller gets an UnsupportedOperationException at once
                        // and no Glide request is made.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
                        }

                        Glide.with(activity)
                            .asBitmap()
                            .load(url)
                            .transform(BlurTransformation(activity))
                            .listener(BlurredBitmapListener(continuation))
                            .submit()
                    }.onFailure { t ->
                        continuation.resumeWithException(t)
                    }
                }
        }
}
