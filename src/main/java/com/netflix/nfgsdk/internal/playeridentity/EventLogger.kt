package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.event.discrete.DiscreteEvent

/**
 * Interface abstraction for the logging backend used by event reporters.
 */
fun interface EventLogger {
  /** Log a single Clog event. */
  fun log(event: DiscreteEvent)
}
