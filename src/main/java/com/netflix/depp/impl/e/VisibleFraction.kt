/*
 * The condition that enough of the item lies inside the list's viewport, as the fraction checker
 * decides.
 */
package com.netflix.depp.impl.e

import androidx.compose.foundation.lazy.LazyListState
import com.netflix.depp.impl.visibility.FractionVisibilityChecker
import com.netflix.depp.impl.visibility.VisibilityChecker

internal class VisibleFraction : MetricProvider {
    private val checker: VisibilityChecker = FractionVisibilityChecker()

    override suspend fun isMet(state: LazyListState, key: Any): Boolean = checker.isVisible(state, key)
}
