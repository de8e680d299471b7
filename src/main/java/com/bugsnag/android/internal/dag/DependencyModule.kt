/*
 * Base for modules with deferred values: future records each Lazy, and resolveDependencies forces
 * all of them on a background task while the caller waits.
 */
package com.bugsnag.android.internal.dag

import com.bugsnag.android.BackgroundTaskService
import com.bugsnag.android.TaskType

internal abstract class DependencyModule {
    private val lazies: MutableList<Lazy<*>> = ArrayList()

    fun <T> future(initializer: () -> T): Lazy<T> {
        return lazy(initializer).also {
            lazies.add(it)
        }
    }

    fun resolveDependencies(bgTaskService: BackgroundTaskService, taskType: TaskType) {
        // Failures from submitting, running or waiting are swallowed; any lazy not yet initialised
        // computes on its next access instead.
        runCatching {
            bgTaskService.submitTask(taskType, Runnable {
                lazies.forEach { it.value }
            }).get()
        }
    }
}
