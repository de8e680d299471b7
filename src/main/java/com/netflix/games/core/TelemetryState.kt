/*
 * The state a telemetry client runs with: the id of the device session its raw events belong to.
 */
package com.netflix.games.core

import java.util.UUID

class TelemetryState(val deviceSessionId: String = UUID.randomUUID().toString())
