/*
 * While composed, collects the holder's metric flow for key t and asks the holder to diff t on
 * every global layout pass, so callback runs once the holder emits t.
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

public fun <T : Any> Modifier.putMetric(
    t: T,
    metric: MetricsHolder,
    callback: (T) -> Unit
): Modifier = composed {
    val scope = rememberCoroutineScope()

    // Keyed on t, so a new t cancels the old collector and starts a new one; disposal cancels it
    // too.
    DisposableEffect(t) {
        val job = scope.launch {
            metric.metric.collect(MetricsCollector(t, callback))
        }
        onDispose {
            job.cancel()
        }
    }

    onGloballyPositioned { coordinate ->
        scope.launch {
            // Skips the diff if the node is detached by the time the coroutine runs.
            if (!coordinate.isAttached) return@launch
            metric.diff(t)
        }
    }
}

@Composable
public fun rememberCompositeMetrics(state: LazyListState): MetricsHolder {
    val initialValue = setOf(VisibleFraction())
    // remember has no keys, so a later different state is ignored.
    return remember { CompositeMetrics(state = state, initialProviders = initialValue) }
}
