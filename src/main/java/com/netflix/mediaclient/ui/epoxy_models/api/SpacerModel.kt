/*
 * Renders an empty view whose visibility, size, click listener and measuring tag come from the
 * model's attributes. The holder is built here as an anonymous KotlinEpoxyHolder, and on binding
 * it gives the root view the spacer id.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.nfgsdk.R

@EpoxyModelClass
abstract class SpacerModel : EpoxyModelWithHolder<KotlinEpoxyHolder>() {
    @EpoxyAttribute
    var width: Int? = null

    @EpoxyAttribute
    var height: Int? = null

    @EpoxyAttribute
    var visibility: Int = View.VISIBLE

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var optInMeasuring: Boolean = false

    override fun bind(holder: KotlinEpoxyHolder) {
        holder.itemView.setTag(R.id.opt_in_row_config_measuring, optInMeasuring)
        holder.itemView.visibility = visibility
        val width = width
        // A null width or height keeps the view's current value, which a recycled view may carry
        // over from an earlier bind.
        if (width != null) {
            holder.itemView.layoutParams.width = width
        }
        val height = height
        if (height != null) {
            holder.itemView.layoutParams.height = height
        }
        // Needed because the layout params are changed in place rather than set again.
        holder.itemView.requestLayout()
        holder.itemView.setOnClickListener(clickListener)
    }

    override fun createNewHolder(parent: ViewParent): KotlinEpoxyHolder {
        // Replaces the default holder creation so that each bound view gets the spacer id.
        return object : KotlinEpoxyHolder() {
            override fun onViewBound(view: View) {
                view.id = R.id.spacer
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.epoxy_basic_view
    }
}
