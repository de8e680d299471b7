/*
 * Decides whether the item with a given key counts as visible in a lazy list.
 */
package com.netflix.depp.impl.visibility

import androidx.compose.foundation.lazy.LazyListState

interface VisibilityChecker {
    suspend fun isVisible(lazyListState: LazyListState, key: Any): Boolean
}
