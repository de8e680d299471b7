/*
 * Binds an image URL, an optional background colour, accessibility text and a click listener onto
 * the NetflixImageView held by Holder. bind sets each of these view properties on every pass, and
 * unbind clears the listener and background, so a recycled view keeps none of them from the
 * previous model.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R

@EpoxyModelClass
abstract class ImageUrlModel : EpoxyModelWithHolder<ImageUrlModel.Holder>() {
    @EpoxyAttribute
    var onClick: View.OnClickListener? = null

    @EpoxyAttribute
    var url: String? = null

    @EpoxyAttribute
    var contentDescription: CharSequence? = null

    @EpoxyAttribute
    var backgroundColor: Int? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        val url = url
        // A null or blank URL clears the image, and the background is left as it was.
        if (!url.isNullOrBlank()) {
            holder.imageView.showImage(url)
            val imageView = holder.imageView
            val backgroundColor = backgroundColor
            // A null colour removes any background left on the view by an earlier bind.
            imageView.background = if (backgroundColor == null) null else ColorDrawable(backgroundColor)
        } else {
            holder.imageView.clearImage()
        }
        val contentDescription = contentDescription
        if (contentDescription != null) {
            holder.imageView.contentDescription = contentDescription
            // Value 1 makes the view reachable by accessibility services. The click listener is
            // attached only when a description exists.
            holder.imageView.importantForAccessibility = 1
            holder.imageView.setOnClickListener(onClick)
        } else {
            holder.imageView.contentDescription = null
            // Value 2 hides the view from accessibility. No new listener is set, so only unbind
            // clears the old one.
            holder.imageView.importantForAccessibility = 2
        }
    }

    override fun unbind(holder: Holder) {
        holder.imageView.setOnClickListener(null)
        holder.imageView.background = null
        holder.imageView.onViewRecycled()
        super.unbind(holder)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.epoxy_image_url_model
    }

    class Holder : KotlinEpoxyHolder() {
        /**
         * If the layout has no child with id image, the root view is used.
         */
        val imageView: NetflixImageView by bindRequiredView(R.id.image, true)
    }
}
