/*
 * Defines a first-time-user-experience step event with a fixed event name; the description
 * defaults to empty.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.events.InGameEvent

class FirstTimeUserExperienceStepComplete(
  val stepNumber: Double,
  val stepName: String,
  val stepDesc: String = ""
) : InGameEvent("game.inGame.FTUEStepComplete")
