/*
 * Lazily creates one shared DefaultCrashReporter on first request, unless instance was already
 * assigned.
 */
package com.netflix.games.performance.crashreporting

object CrashReporterProvider {
    @JvmStatic
    fun crashReporter(): CrashReporter = instance ?: synchronized(this) {
        instance ?: DefaultCrashReporter().also { instance = it }
    }

    @JvmField
    @Volatile
    var instance: CrashReporter? = null
}
