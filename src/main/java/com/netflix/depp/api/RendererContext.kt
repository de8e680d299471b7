/*
 * Carries the inspection flag and the two event callbacks that renderers call. User interactions
 * go to a plain function, and system events go to a suspend function that must be called from a
 * coroutine.
 */
package com.netflix.depp.api

import com.netflix.mediaclient.Log

class RendererContext(
    val isInspectionMode:Boolean=false,
    // Default handlers only log events that nobody handles
    val onUserInteraction: (UiEvent<*, UiTarget<*>, UiEvent.UserInteraction>)->Unit={
        Log.set("Pinot", "Unhandled User Interaction: $it")
    },
    val onSystemEvent: suspend (UiEvent<*, UiTarget<*>, UiEvent.SystemEvent>)->Unit={ Log.set(
        "Pinot",
        "Unhandled System Event: $it"
    ) }
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RendererContext) return false

        if (isInspectionMode != other.isInspectionMode) return false
        // Handlers are compared with their own equals, so two contexts built with separate lambda
        // instances count as different even if the lambdas do the same thing.
        if (onUserInteraction != other.onUserInteraction) return false
        if (onSystemEvent != other.onSystemEvent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isInspectionMode.hashCode()
        result = 31 * result + onUserInteraction.hashCode()
        result = 31 * result + onSystemEvent.hashCode()
        return result
    }

    override fun toString(): String {
        return "RendererContext(isInspectionMode=$isInspectionMode, onUserInteraction=$onUserInteraction, onSystemEvent=$onSystemEvent)"
    }
}
