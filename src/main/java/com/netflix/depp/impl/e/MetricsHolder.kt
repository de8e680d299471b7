/*
 * Holds the keys of a list's items that have met their metric: reportIfMet checks one key and,
 * when it is met, emits it on metric.
 */
package com.netflix.depp.impl.e

import kotlinx.coroutines.flow.SharedFlow

interface MetricsHolder {
    val metric: SharedFlow<Any>

    suspend fun reportIfMet(key: Any)
}
