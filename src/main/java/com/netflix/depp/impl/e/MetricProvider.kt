/*
 * One condition an item of a lazy list must meet before its key is reported.
 */
package com.netflix.depp.impl.e

import androidx.compose.foundation.lazy.LazyListState

interface MetricProvider {
    suspend fun isMet(state: LazyListState, key: Any): Boolean
}
