/*
 * Reports each list item key once when it is visible: reportIfMet checks the key against the
 * list's visible items on the default dispatcher and, on a match, records it in selected and
 * emits it on metric. Collectors of metric get every emitted key and keep only their own.
 */
package com.netflix.depp.impl.e

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tracks metrics for the visible items of a [LazyListState] based on a set of [MetricProvider].
 *
 * A key is reported once through [metric] when its item is visible and, if any providers are set,
 * at least one of them is met.
 */
class CompositeMetrics internal constructor(
  private val state: LazyListState,
  initialProviders: Set<MetricProvider>
) : MetricsHolder {
  /** The [SharedFlow] that is going to notify when a given metric is met. */
  private val metricFlow = MutableSharedFlow<
    @UnsafeVariance Any
    >(extraBufferCapacity = 1)

  /**
   * There is no replay, so a collector only sees keys emitted after it starts collecting; the
   * one-slot extra buffer lets emit return without waiting on a slow collector.
   */
  override val metric = metricFlow.asSharedFlow()

  /** To cache the keys that are selected to the downstream so we are not notifying it again. */
  private val selected = mutableSetOf<@UnsafeVariance Any?>()
  /** Snapshot of [selected] taken at construction. */
  private val keysSnapshot = selected.toSet()
  /** To keep track of the set of metrics that this object is going to track. */
  private val providers = initialProviders.toMutableSet()

  /** To check if a given key meets the provider metric. */
  override suspend fun reportIfMet(key: @UnsafeVariance Any) {
    withContext(Dispatchers.Default) {
      // A key already in selected stops here, so each key is emitted at most once for the life of
      // this object.
      if (synchronized(selected) { selected.contains(key) }) return@withContext
      // With no providers every visible item counts; otherwise the items are kept only while some
      // provider's isMet is true for this key, and the key must then match one of them.
      state.layoutInfo.visibleItemsInfo
        .let { items ->
          if (providers.isEmpty()) items
          else items.filter { info ->
            providers.any { p -> p.isMet(state, key) }
          }
        }
        .any { item -> item.key == key }
        .also { yes ->
          if (!yes) return@also
          // The key is added before emitting, so a later reportIfMet for it stops at the check
          // above.
          if (!synchronized(selected) { selected.add(key) }) return@also
          metricFlow.emit(key)
        }
    }
  }
}
