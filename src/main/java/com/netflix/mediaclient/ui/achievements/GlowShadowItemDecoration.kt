/*
 * Draws a blurred glow behind highlighted achievement cards in an Epoxy-backed RecyclerView. The
 * paint color, blur radius and corner radius are set once at construction. Because
 * ItemDecoration.onDraw runs before the children are drawn, the glow sits under the cards. For
 * each visible child, onDraw looks up the Epoxy model at that child's layout position. For
 * highlighted card models, it draws a rounded rectangle around the bound holder's card view, faded
 * to the model's opacity.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.nfgsdk.R
import app.strings2.AbstractNamedKey

class GlowShadowItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val glowPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.achievement_card_glow_shadow)
        // The blur radius is 10dp converted with the system display metrics and truncated to whole
        // pixels, so a density of 2.625 gives 26px; OUTER blurs only outside the shape.
        maskFilter = BlurMaskFilter(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt().toFloat(),
            BlurMaskFilter.Blur.OUTER
        )
    }
    /**
     * The card's corner radius plus 2dp in whole pixels, so at a density of 3 the glow corners are
     * 6px rounder than the card's.
     */
    private val cornerRadius =
        context.resources.getDimensionPixelSize(R.dimen.achievement_card_corner_radius) +
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics)
            .toInt()
            .toFloat()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        // Without an Epoxy adapter, nothing is drawn.
        val adapter = parent.adapter as? EpoxyControllerAdapter ?: return

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildLayoutPosition(child)

            // A child with no layout position, such as one being removed, ends the whole pass, so
            // the children after it get no glow this frame.
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            val model = adapter.getModelAtPosition(position)
            if (model is AchievementCardModel_ && model.highlight) {
                // Maps the model's opacity onto the paint alpha, so 0.5 gives 127 after
                // truncation.
                glowPaint.alpha = (model.opacity() * 255).toInt()
                val holder = adapter.boundViewHolders.getHolderForModel(model)
                val cardView = (holder?.holder as? AchievementCardModel.Holder)?.card

                // The card's bounds are relative to the item view, so adding the child's left and
                // top puts them in RecyclerView coordinates; a missing holder or card is skipped.
                cardView?.let { view ->
                    c.drawRoundRect(
                        view.left.toFloat() + child.left,
                        view.top.toFloat() + child.top,
                        view.right.toFloat() + child.left,
                        view.bottom.toFloat() + child.top,
                        cornerRadius,
                        cornerRadius,
                        glowPaint
                    )
                }
            }
        }
    }
    companion object : AbstractNamedKey(AchievementsEpoxyController.decryptString(""))
}
