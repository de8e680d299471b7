/*
 * Carries the inspection, paging and footer flags and the two event callbacks that renderers call.
 * User interactions go to a plain function, and system events go to a suspend function that must be
 * called from a coroutine.
 */
package com.netflix.depp.api

import com.netflix.mediaclient.Log

class RenderContext(
    val isInspectionMode:Boolean=false,
    // Sections stop asking for further pages when set
    val isPagingDisabled: Boolean = false,
    private val footerSuppressed: Boolean = false,
    // Default handlers only log events that nobody handles
    val onUserInteraction: (UiEvent<*, UiTarget<*>, UiEvent.UserInteraction>)->Unit={
        Log.log("Pinot", "Unhandled User Interaction: $it")
    },
    val onSystemEvent: suspend (UiEvent<*, UiTarget<*>, UiEvent.SystemEvent>)->Unit={ Log.log(
        "Pinot",
        "Unhandled System Event: $it"
    ) }
) {
    /** Sections leave out their footers when set. */
    fun isFooterSuppressed(): Boolean = footerSuppressed

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenderContext) return false

        if (isInspectionMode != other.isInspectionMode) return false
        if (isPagingDisabled != other.isPagingDisabled) return false
        if (footerSuppressed != other.footerSuppressed) return false
        // Handlers are compared with their own equals, so two contexts built with separate lambda
        // instances count as different even if the lambdas do the same thing.
        if (onUserInteraction != other.onUserInteraction) return false
        if (onSystemEvent != other.onSystemEvent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isInspectionMode.hashCode()
        result = 31 * result + isPagingDisabled.hashCode()
        result = 31 * result + footerSuppressed.hashCode()
        result = 31 * result + onUserInteraction.hashCode()
        result = 31 * result + onSystemEvent.hashCode()
        return result
    }

    override fun toString(): String {
        return "RenderContext(isInspectionMode=$isInspectionMode, isPagingDisabled=$isPagingDisabled, footerSuppressed=$footerSuppressed, onUserInteraction=$onUserInteraction, onSystemEvent=$onSystemEvent)"
    }
}
