/*
 * Loads images from URLs through suspend functions. Each one starts a Glide request tied to the
 * host activity and suspends until a listener resumes the coroutine. a returns a blurred Bitmap, b
 * the plain Bitmap, and c a Compose ImageBitmap. Any exception thrown while building or submitting
 * a request is handed to the caller instead of escaping the suspend block.
 */
package app.imageload

import android.graphics.Bitmap
import android.os.Build
import androidx.compose.ui.graphics.ImageBitmap
import com.bumptech.glide.Glide
import com.netflix.imageloader.ImageRepository
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * [ImageRepository] implementation.
 */
class ImageRepositoryImpl(private val host: ActivityImageLoader) : ImageRepository {
    override suspend fun a(url: String): Bitmap =
        suspendCoroutine { continuation ->
            try {

                // blur is not supported on Android 12 or higher
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    // For example, on API 30 the blurred request is submitted, while from API 31
                    // the else branch throws.
                    Glide.with(host.activity)
                        .asBitmap()
                        .load(url)
                        .transform(BlurTransformation(host.activity))
                        .listener(BlurLoadListener(continuation))
                        .submit()
                } else {
                    throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
                }

            } catch (ex: Throwable) {
                // This exception, including the unsupported-version one, becomes the failure of
                // the suspended call.
                continuation.resumeWithException(ex)
            }
        }

    override suspend fun b(url: String): Bitmap =
        suspendCoroutine { continuation ->
            try {
                // submit() starts the load asynchronously, and the returned future is not used
                // because the listener delivers the result.
                Glide.with(host.activity)
                    .asBitmap()
                    .load(url)
                    .listener(BitmapLoadListener(continuation))
                    .submit()
            } catch (ex: Throwable) {
                continuation.resumeWithException(ex)
            }
        }

    override suspend fun c(url: String): ImageBitmap =
        suspendCoroutine { continuation ->
            try {
                Glide.with(host.activity)
                    .asBitmap()
                    .load(url)
                    .listener(ImageBitmapLoadListener(continuation))
                    .submit()
            } catch (ex: Throwable) {
                continuation.resumeWithException(ex)
            }
        }
}
