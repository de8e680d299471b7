/*
 * While composed, collects the holder's metric flow for the key and asks the holder to check the
 * key on every global layout pass, so callback runs once the holder emits the key.
 */
package com.netflix.depp.impl.e

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.launch

public fun <T : Any> Modifier.onMetricMet(
    key: T,
    metric: MetricsHolder,
    callback: (T) -> Unit
): Modifier = composed {
    val scope = rememberCoroutineScope()

    // Keyed on key, so a new key cancels the old collector and starts a new one; disposal cancels it
    // too.
    DisposableEffect(key) {
        val job = scope.launch {
            metric.metric.collect(MetricsCollector(key, callback))
        }
        onDispose {
            job.cancel()
        }
    }

    onGloballyPositioned { coordinate ->
        scope.launch {
            // Skips the check if the node is detached by the time the coroutine runs.
            if (!coordinate.isAttached) return@launch
            metric.reportIfMet(key)
        }
    }
}

@Composable
public fun rememberCompositeMetrics(state: LazyListState): MetricsHolder {
    val initialValue = setOf(VisibleFraction())
    // remember has no keys, so a later different state is ignored.
    return remember { CompositeMetrics(state = state, initialProviders = initialValue) }
}
