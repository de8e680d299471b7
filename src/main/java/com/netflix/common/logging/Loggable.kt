package com.netflix.common.logging

import com.netflix.common.Outcome

interface Loggable {
    fun logger(): Logger
    fun tag(): String

    /** Logs the message of a failed [receiver] under [tag] and returns [receiver] unchanged. */
    fun <A, X> logFailure(receiver: Outcome<A, X>, msg: (X) -> String = { it.toString() }): Outcome<A, X> =
            when (receiver) {
                is Outcome.Failure -> {
                    logger().logError(tag()) {
                        msg(receiver.value)
                    }
                    receiver
                }
                is Outcome.Success -> receiver
            }

    fun logCall(message: String) = logger().log(tag(), message)
}
