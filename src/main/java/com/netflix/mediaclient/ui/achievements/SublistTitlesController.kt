/*
 * Keeps one floating title per sublist type over a horizontal achievements list, aligned with the
 * start of each visible sublist. attach registers scroll, child attach/detach and Epoxy
 * model-build listeners, and detach removes them along with the titles. Each model build
 * re-inflates the titles, sized by the width provider. All listeners funnel into
 * updateTitlePositions, which hides every title and re-shows those whose sublist is on screen.
 */
package com.netflix.mediaclient.ui.achievements

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.util.l10n.localizedContext
import com.netflix.nfgsdk.R

/**
 * Sub-lists in the Achievements Hub can be either locked or unlocked and their titles stick
 * to the left or a right edge of the horizontal RecyclerView.
 *
 * This class is in charge of computing positions for these titles during scrolling such that they
 * gently move in and out of the horizontal edges.
 */
class SublistTitlesController(
    private val container: ViewGroup,
    private val widthProvider: SublistWidthProvider,
) {

    enum class SublistType {
        UNLOCKED, LOCKED,
    }

    interface SublistWidthProvider {
        /**
         * Title width per type; null means the next model build creates no titles.
         */
        var sublistTypeWidthMap: Map<SublistType, Int>?
    }

    private val context = container.context
    private var recyclerView: RecyclerView? = null
    private var epoxyAdapter: EpoxyControllerAdapter? = null
    /**
     * Each title is also a child of container, and both are cleared together.
     */
    private val titleViews: MutableMap<SublistType, TextView> = mutableMapOf()

    /**
     * Attaching a [SublistTitlesController] to a [RecyclerView] means that both the Scroll Listener
     * and the Epoxy Model Build Listener are attached.
     */
    fun attach(rv: RecyclerView) {
        // Prevents duplicate listeners when attach is called again.
        detach()

        // Throws before any listener is added, leaving the controller detached.
        epoxyAdapter = rv.adapter as? EpoxyControllerAdapter
            ?: throw IllegalStateException(
                "This class only works with RecyclerView that has EpoxyControllerAdapter set as its adapter"
            )

        rv.addOnScrollListener(scrollListener)
        rv.addOnChildAttachStateChangeListener(childAttachListener)
        recyclerView = rv
        epoxyAdapter?.addModelBuildListener(modelBuildListener)
    }

    fun detach() {
        titleViews.clear()
        container.removeAllViews()

        recyclerView?.apply {
            removeOnScrollListener(scrollListener)
            removeOnChildAttachStateChangeListener(childAttachListener)
            // A null field makes updateTitlePositions return early until the next attach.
            recyclerView = null
        }

        epoxyAdapter?.apply {
            removeModelBuildListener(modelBuildListener)
            epoxyAdapter = null
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateTitlePositions()
        }
    }

    private val childAttachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            updateTitlePositions()
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            updateTitlePositions()
        }
    }

    /**
     * Rebuilds the titles after every Epoxy build, appending them in the width map's iteration
     * order.
     */
    private val modelBuildListener = OnModelBuildFinishedListener { result ->
        titleViews.clear()
        container.removeAllViews()

        widthProvider.sublistTypeWidthMap?.forEach { entry ->
            titleViews[entry.key] = LayoutInflater.from(container.context).inflate(
                R.layout.achievement_card_list_title, container, false
            )
                .also { container.addView(it, -1) }
                .let { it as TextView }
                .apply {
                    // Visible text and the spoken accessibility description come from separate
                    // string resources for each type.
                    val titleAndA11yPair = when (entry.key) {
                        SublistType.UNLOCKED -> Pair(
                            this@SublistTitlesController.context.getString(R.string.achievement_list_title_unlocked),
                            this@SublistTitlesController.context.getString(R.string.achievement_list_title_unlocked_a11y)
                        )
                        SublistType.LOCKED -> Pair(
                            this@SublistTitlesController.context.getString(R.string.achievement_list_title_locked),
                            this@SublistTitlesController.context.getString(R.string.achievement_list_title_locked_a11y)
                        )
                    }

                    text = titleAndA11yPair.first
                    contentDescription = titleAndA11yPair.second
                    width = entry.value
                }
        }

        // A build may change cards without any scroll or attach event, so the titles are
        // repositioned now.
        updateTitlePositions()
    }

    /**
     * Called by the [OnScrollListener] onScrolled method and by the other view state change
     * listeners. Go through all the views that are currently displayed and figure out if we need
     * to update their titles
     */
    private fun updateTitlePositions() {
        val rv = recyclerView ?: return
        val epoxyAdapter = epoxyAdapter ?: return

        titleViews.forEach { it.value.visibility = View.INVISIBLE }

        // We only care about views that are visible and update the title
        // based on the first visible view
        val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return
        // With no visible items both positions are NO_POSITION (-1), so the first call returns
        // early, the range 0..-1 is empty and all titles stay hidden.
        val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPos = layoutManager.findLastVisibleItemPosition()

        // The first visible card places its sublist's title even when it is mid-sublist, keeping
        // the title pinned while that sublist scrolls past the edge.
        positionTitleForIndex(epoxyAdapter, firstVisibleItemPos, false)
        for (i in (firstVisibleItemPos + 1)..lastVisibleItemPos) {
            positionTitleForIndex(epoxyAdapter, i, true)
        }
    }

    private fun positionTitleForIndex(
        epoxyAdapter: EpoxyControllerAdapter,
        position: Int,
        notFirstModelInSublist: Boolean,
    ) {
        if (position == RecyclerView.NO_POSITION) return

        when (val model = epoxyAdapter.getModelAtPosition(position)) {
            is AchievementCardModel_ -> {
                val isFirstModelInList = model.posInSublist == 0

                // Later cards place a title only when posInSublist is 0, and other model types are
                // skipped.
                if (isFirstModelInList || !notFirstModelInSublist) {
                    positionTitleForModel(epoxyAdapter, model)
                }
            }
        }
    }

    private fun positionTitleForModel(
        epoxyAdapter: EpoxyControllerAdapter,
        model: AchievementCardModel_,
    ) {
        val holderForModel =
            epoxyAdapter.boundViewHolders.getHolderForModel(model)?.holder
                // Without a bound holder of this type, the title stays hidden.
                as? AchievementCardModel.Holder ?: return
        val sublistType = model.sublistType ?: return
        val titleView = titleViews[sublistType] ?: return

        titleView.visibility = View.VISIBLE

        // Distance back to the sublist's first card, assuming equal widths: posInSublist 2, width
        // 100 and margins of 8 and 8 give 2 * 116 = 232.
        val itemSpacing = model.posInSublist * (holderForModel.itemView.width +
                ((holderForModel.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                ((holderForModel.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0))

        val xSign = when (TextUtils.getLayoutDirectionFromLocale(context.localizedContext().resources.configuration.locales[0])) {
            // Right-to-left: card x 500, width 100 and title width 80 give 500 + 100 - 80 + 232 =
            // 752, so the title ends at 832, the first card's right edge.
            View.LAYOUT_DIRECTION_RTL -> holderForModel.itemView.width - titleView.width + itemSpacing
            else -> -itemSpacing
        }

        // Left-to-right uses -232, so card x 500 puts the title at 268, the first card's left
        // edge.
        titleView.x = holderForModel.itemView.x + xSign

        // While the card is translated, the title also animates toward the card's layout position,
        // its left plus the same offset.
        if (holderForModel.itemView.translationX != 0F) {
            titleView.animate().apply {
                // Cancelling any running title animation keeps rapid updates from stacking
                // conflicting targets.
                cancel()
                interpolator = AccelerateDecelerateInterpolator()
                x((holderForModel.itemView.left + xSign).toFloat())
            }
        }
    }
}
