/*
 * One achievement card of the achievements list: its image (or the fallback trophy while it loads
 * or when there is none), title, description and status line over the locked or unlocked
 * background. highlight, opacity, sublistType and posInSublist are read back by the glow
 * decoration and the sublist titles; the render listener hears when the card's image is done.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.graphics.drawable.Drawable
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.netflix.mediaclient.ui.achievements.SublistTitlesController
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.mediaclient.ui.epoxy_models.api.bindRequiredView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * Epoxy builds the AchievementCardModel_ subclass from this class; that subclass supplies the
 * fluent setters and the holder, and bind reads only these fields.
 */
@EpoxyModelClass
abstract class AchievementCardModel : EpoxyModelWithHolder<AchievementCardModel.Holder>() {
    /**
     * Shown at once when there is no URL, and given to Glide as both the placeholder during a load
     * and the error image after a failed one.
     */
    @EpoxyAttribute
    var fallbackImage: Drawable? = null

    @EpoxyAttribute
    var achievementImageUrl: String? = null

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var description: String? = null

    /** The status line's text and its spoken form, or null for no status line. */
    @EpoxyAttribute
    var statusText: Pair<String, String>? = null

    @EpoxyAttribute
    var background: Drawable? = null

    /**
     * bind does not read this, sublistType or posInSublist, yet a change to any of them still
     * counts as a change in the generated model's equals.
     */
    @EpoxyAttribute
    var highlight: Boolean = false

    @EpoxyAttribute
    var sublistType: SublistTitlesController.SublistType? = null

    @EpoxyAttribute
    var posInSublist: Int = 0

    /**
     * Applied as the card view's alpha, from 0 (transparent) to 1 (opaque); for example, 0.5 draws
     * the card half see-through.
     */
    @EpoxyAttribute
    var opacity: Float = 1f

    /**
     * DoNotHash keeps the listener out of the generated equals and hashCode, so a new listener
     * instance alone does not mark the card as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var renderCompletionListener: RenderCompletionListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.card.background = background
        holder.card.alpha = opacity
        holder.title.text = title
        holder.description.text = description
        val status = statusText
        // GONE rather than INVISIBLE, so a card without a status line leaves no empty space for
        // it.
        holder.status.visibility = if (status == null) View.GONE else View.VISIBLE
        holder.status.text = status?.first
        holder.status.contentDescription = status?.second

        val url = achievementImageUrl
        val listener = renderCompletionListener
        // A null or empty URL skips Glide: the fallback shows at once and the render is reported
        // as a success, so the listener still hears an end.
        if (url.isNullOrEmpty()) {
            holder.image.showImage(null, fallbackImage)
            listener?.onRenderEnded(RenderCompletionReason.Success)
            return
        }
        // Because the same drawable is both placeholder and error image, a failed load looks the
        // same as a card that has no image.
        Glide.with(holder.image).load(url).placeholder(fallbackImage).error(fallbackImage)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    listener?.onRenderEnded(RenderCompletionReason.Failed)
                    // Returning false lets Glide go on and set the error drawable itself; true
                    // would stop Glide from updating the view.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    listener?.onRenderEnded(RenderCompletionReason.Success)
                    // False again, so Glide itself puts the loaded drawable into the image view.
                    return false
                }
            })
            .into(holder.image)
    }

    override fun unbind(holder: Holder) {
        // Tells the image view that it is being recycled before Epoxy reuses the holder for
        // another card.
        holder.image.onViewRecycled()
        super.unbind(holder)
    }

    override fun getDefaultLayout(): Int = R.layout.achievement_card

    class Holder : KotlinEpoxyHolder() {
        val card: View by bindRequiredView(R.id.card, true)
        val image: NetflixImageView by bindRequiredView(R.id.image)
        val title: NetflixTextView by bindRequiredView(R.id.title)
        val description: NetflixTextView by bindRequiredView(R.id.description)
        val status: NetflixTextView by bindRequiredView(R.id.status)
    }
}
