package com.netflix.games.performance.telemetry

/**
 * Always sent under one fixed event name; stepDesc defaults to empty.
 */
class FirstTimeUserExperienceStepComplete(
  val stepNumber: Double,
  val stepName: String,
  val stepDesc: String = ""
) : InGameEvent("game.inGame.FTUEStepComplete")
