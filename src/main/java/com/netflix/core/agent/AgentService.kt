package com.netflix.core.agent

import com.netflix.core.Outcome

public interface AgentService {

    public suspend fun update(value: String): Outcome<Unit, UpdateError>

    /**
     * Not suspending, unlike update and send; the result is untyped and may be null.
     */
    public fun handle(request: AgentRequest, value: String): Any?

    public suspend fun send(value: String): Outcome<Unit, SendError>

    /**
     * Failure of [send].
     */
    public sealed interface SendError {
        /**
         * Failure carrying the [statusCode] and an optional [message].
         */
        public data class Network(
            private val statusCode: Int,
            private val message: String?,
        ) : SendError

        // A plain object's toString would print a hash-based name, so it is overridden to read
        // Timeout.
        public object Timeout : SendError {
            override fun toString(): String = "Timeout"
        }
    }

    /**
     * Failure of [update].
     */
    public sealed interface UpdateError {
        /**
         * Failure carrying the [statusCode] and an optional [message].
         */
        public data class Network(
            private val statusCode: Int,
            private val message: String?,
        ) : UpdateError

        public object Timeout : UpdateError {
            override fun toString(): String = "Timeout"
        }
    }

    /**
     * Wraps a Throwable instead of a status code, unlike SendError and UpdateError.
     */
    public sealed interface Failure {
        /**
         * Wraps the [throwable] that caused the failure.
         */
        public data class System(private val throwable: Throwable) : Failure
    }
}
