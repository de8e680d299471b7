/*
 * The SDK's image view: shows a remote image by URL (through Glide) with a placeholder while it
 * loads, and draws extra drawable layers (DrawableLayer) over the image.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

open class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** A drawable drawn over the image, sized and stated along with the view. */
    interface Layer {
        /**
         * Each method mirrors a View callback. The view forwards it to every layer in the order
         * the layers were added.
         */
        fun draw(canvas: Canvas)
        fun drawableHotspotChanged(x: Float, y: Float)
        fun drawableStateChanged()
        fun getLayoutDirection(): Int
        fun setLayoutDirection(layoutDirection: Int)
        fun jumpDrawablesToCurrentState()
        fun onMeasured(width: Int, height: Int)
        fun verifyDrawable(who: Drawable): Boolean
    }

    /**
     * Layers are drawn in list order, so a layer added later paints over the ones added before it.
     */
    private val layers = mutableListOf<Layer>()

    fun addLayer(layer: Layer) {
        layers.add(layer)
        // Invalidating makes the new layer appear at the next draw, without waiting for some other
        // change to trigger a redraw.
        invalidate()
    }

    /**
     * Shows the image at [url], with [placeholder] until it has loaded (or when there is no url);
     * [onRenderListener] hears whether the image rendered or failed.
     */
    @JvmOverloads
    fun showImage(url: String?, placeholder: Drawable? = null, onRenderListener: RenderCompletionListener? = null) {
        // A null or empty url does not start a load. It shows the placeholder and reports Failed
        // at once, so the listener always hears exactly one outcome.
        if (url.isNullOrEmpty()) {
            // Clearing first cancels any earlier Glide request on this view, so a late result
            // cannot replace the placeholder.
            clearImage()
            setImageDrawable(placeholder)
            onRenderListener?.onRenderEnded(RenderCompletionReason.Failed)
            return
        }
        Glide.with(this).load(url).placeholder(placeholder).listener(object : RequestListener<Drawable> {
            // Returning false leaves Glide's normal handling in place, so Glide still shows its
            // failure drawable here and still sets the loaded image in onResourceReady.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                onRenderListener?.onRenderEnded(RenderCompletionReason.Failed)
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                onRenderListener?.onRenderEnded(RenderCompletionReason.Success)
                return false
            }
        }).into(this)
    }

    fun clearImage() {
        // Clearing the view's Glide target cancels its pending request and releases the resource
        // it holds. The drawable is then set to null so nothing stale stays on screen.
        Glide.with(this).clear(this)
        setImageDrawable(null)
    }

    /**
     * Call this when a list reuses the view, so the previous item's image neither shows nor
     * finishes loading into it.
     */
    fun onViewRecycled() {
        clearImage()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Layers are told the size only after super has set measuredWidth and measuredHeight, so
        // they receive the final measured size.
        layers.forEach { it.onMeasured(measuredWidth, measuredHeight) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // super draws the image first, so the layers always appear above it.
        layers.forEach { it.draw(canvas) }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        layers.forEach { it.drawableStateChanged() }
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        layers.forEach { it.drawableHotspotChanged(x, y) }
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        layers.forEach { it.jumpDrawablesToCurrentState() }
    }

    /**
     * A layer's drawable counts as this view's own, so that drawable's invalidations and
     * animations redraw this view.
     */
    override fun verifyDrawable(dr: Drawable): Boolean =
        super.verifyDrawable(dr) || layers.any { it.verifyDrawable(dr) }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        // Layers get the resolved direction whenever it changes, so mirrored layer drawables stay
        // in step with the view.
        super.onRtlPropertiesChanged(layoutDirection)
        layers.forEach { it.setLayoutDirection(layoutDirection) }
    }

    companion object {
        /** Drawables follow the view's layout direction (API 23 and up). */
        @JvmField
        val SUPPORT_DRAWABLE_LAYOUT_DIRECTION = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
    }
}
