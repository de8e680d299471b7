/*
 * Hands out the random tokens that the MSL agent passes beside each dispatch key pair. The tokens
 * only pad the dispatcher's arguments: its selector gives the same target whatever they are.
 */
package com.netflix.games.progression.achievements.uiInfra.dispatch

import kotlin.random.Random

object DispatchToken {
    @JvmStatic
    fun next(): Int = Random.nextInt()
}
