/*
 * Pairs a target with an event kind, which is either a user action or a system event. Equality is
 * by value, so matching events compare and hash alike.
 */
package com.netflix.depp.api

import com.apollographql.apollo.api.Fragment

class UiEvent<T: Fragment.Data, U : UiTarget<T>, R : Enum<*>> (val target:U, val eventType:R) {
    enum class UserInteraction {
        Click, Play
    }
    enum class SystemEvent {
        ScrollToEnd, Impression
    }

    /** The event kinds under the one name that the renderers and effects use. */
    object Type {
        val Click = UserInteraction.Click
        val Play = UserInteraction.Play
        val ScrollToEnd = SystemEvent.ScrollToEnd
        val Impression = SystemEvent.Impression
    }

    fun type(): R = eventType

    fun data(): U = target

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Type arguments are erased at runtime, so only target and eventType decide equality.
        if (other !is UiEvent<*, *, *>) return false

        if (target != other.target) return false
        if (eventType != other.eventType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + eventType.hashCode()
        return result
    }

    override fun toString(): String {
        return "UiEvent(target=$target, eventType=$eventType)"
    }


}
