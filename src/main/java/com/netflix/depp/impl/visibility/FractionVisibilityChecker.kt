/*
 * Decides whether a lazy list item counts as visible by trimming off the parts of it that lie past
 * either viewport edge and comparing the remaining fraction with a threshold, which is 0.5 by
 * default.
 */
package com.netflix.depp.impl.visibility

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.max

/**
 * Treats an item as visible when at least [threshold] of its size lies inside the viewport.
 */
internal class FractionVisibilityChecker private constructor(
    private val threshold: Float
) : VisibilityChecker {

    constructor() : this(0.5f)

    override suspend fun isVisible(lazyListState: LazyListState, key: Any): Boolean {
        // Items that are not currently laid out are never visible.
        val lazyItem = lazyListState.layoutInfo.visibleItemsInfo.find { it.key == key }
            ?: return false

        val startGap =
            (lazyListState.layoutInfo.viewportStartOffset - lazyItem.offset).coerceAtLeast(0)
        val endGap =
            (lazyItem.offset + lazyItem.size - lazyListState.layoutInfo.viewportEndOffset).coerceAtLeast(
                0
            )

        val invisibleSize = max(0f, (startGap + endGap).toFloat())
        // With size 200, offset -60 and viewport start 0, startGap is 60, so visibility is 0.7 and
        // the item passes at 0.5.
        val visibility = 1f - invisibleSize / lazyItem.size
        return visibility >= threshold
    }

    companion object
}
