/*
 * Loads one image by its URL for a screen. Each call suspends until the image, or the load error,
 * arrives.
 */
package com.netflix.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface ImageLoader {
    suspend fun loadDrawable(url: String): Drawable

    suspend fun loadBitmap(url: String): Bitmap

    suspend fun loadBlurredBitmap(url: String): Bitmap
}
