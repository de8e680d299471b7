/*
 * Glide transformation that blurs a bitmap with RenderScript's intrinsic blur. RenderScript is
 * deprecated from Android 12 on, where the loaders refuse blurred loads before using this.
 */
package com.netflix.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

@Suppress("DEPRECATION")
class BlurTransformation(
    context: Context,
    private val radius: Float = MAX_RADIUS,
) : BitmapTransformation() {
    /**
     * Keeps the application context rather than the one passed in, so an instance keeps no
     * activity alive however long it is held.
     */
    private val appContext = context.applicationContext

    /**
     * Ignores outWidth and outHeight: the result has the source's size. The source is first drawn
     * onto a pooled ARGB_8888 bitmap, the four-byte layout that U8_4 reads, so toTransform itself
     * is never written.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val blurred = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        Canvas(blurred).drawBitmap(toTransform, 0f, 0f, null)
        // A fresh RenderScript context per call, destroyed in the finally even when an allocation
        // or the blur throws.
        val renderScript = RenderScript.create(appContext)
        try {
            val input = Allocation.createFromBitmap(renderScript, blurred)
            val output = Allocation.createTyped(renderScript, input.type)
            ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript)).apply {
                setRadius(radius)
                setInput(input)
                forEach(output)
            }
            // Overwrites the unblurred copy in the pooled bitmap with the blurred pixels.
            output.copyTo(blurred)
        } finally {
            renderScript.destroy()
        }
        return blurred
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Radius 25f gives "com.netflix.image.BlurTransformation25.0", so each radius is cached
        // under its own key.
        messageDigest.update("$ID$radius".toByteArray(Key.CHARSET))
    }

    /**
     * Equality and hash follow the radius alone, as the cache key does, so Glide's memory cache
     * treats instances with equal radii as one transformation.
     */
    override fun equals(other: Any?): Boolean = other is BlurTransformation && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() + radius.hashCode()

    private companion object {
        const val ID = "com.netflix.image.BlurTransformation"

        // The largest radius ScriptIntrinsicBlur accepts.
        const val MAX_RADIUS = 25f
    }
}
