/*
 * Exposes one shared Duration, also through a Java static getter, for callers that need a standard
 * wait.
 */
package com.netflix.core

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Default timeout of 10 seconds.
 */
object Timeouts {
    @JvmStatic
    val defaultTimeout: Duration = 10.toDuration(DurationUnit.SECONDS)
}
