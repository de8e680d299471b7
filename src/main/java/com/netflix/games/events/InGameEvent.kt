package com.netflix.games.events

/**
 * An event that the game reports from play (a new game, a finished game, tutorial steps,
 * checkpoints, custom events). [name] is the client-logging type it is sent under; the fields of
 * the subclass are its data.
 */
abstract class InGameEvent(val name: String)
