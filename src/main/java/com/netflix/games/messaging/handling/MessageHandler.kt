/*
 * Declares the contract for handling notifications and deep links, along with the error types the
 * handlers report. MessageError is sealed, so a when over it can cover Unspecified, SystemFailure
 * and NetworkError with no else branch. ErrorWrapper is also sealed and has only SystemError. Both
 * deep link methods suspend and wrap success or a MessageError in an Outcome. The notification
 * method returns Any, so its result carries no type.
 */
package com.netflix.games.messaging.handling

import com.netflix.games.Outcome
import com.netflix.games.messaging.notifications.NotificationEvent

/**
 * Handles both notifications and deep links.
 * It reports errors from network and otherwise.
 */
internal interface MessageHandler {

    /**
     * Presents an error related to a deep link or a network error.
     */
    sealed interface MessageError {

        /**
         * Unspecified error wrapper.
         */
        object Unspecified : MessageError {
            /**
             * Unspecified is a singleton object, so both checks hold only for that one instance.
             */
            override fun equals(other: Any?): Boolean = this === other || other is Unspecified

            /**
             * This returns a fixed literal rather than the type name.
             */
            override fun toString(): String = "set"

            /**
             * A constant hash is consistent with equals, because every Unspecified compares equal.
             */
            override fun hashCode(): Int = -7224320
        }

        /**
         * Original throwable wrapper.
         */
        data class SystemFailure(val throwable: Throwable) : MessageError {
            /**
             * This replaces the data class default toString, so the class name does not appear in
             * the text. It renders exactly like ErrorWrapper.SystemError, which means logs cannot
             * tell the two apart.
             */
            override fun toString(): String = "System(throwable=$throwable)"
        }

        /**
         * Network error wrapper.
         *
         * @property statusCode Status code for the error.
         * @property message Optional error message.
         */
        data class NetworkError(val statusCode: Int, val message: String?) : MessageError {
            /**
             * Equality and hashing come from the data class and cover both statusCode and message.
             * A null message prints as "null".
             */
            override fun toString(): String = "Network(statusCode=$statusCode, message=$message)"
        }
    }

    /**
     * Error wrapper that describes the originating cause.
     */
    sealed interface ErrorWrapper {

        /**
         * System failure [ErrorWrapper] wrapping a [Throwable].
         *
         * @property throwable Original [Throwable] that occurred.
         */
        data class SystemError(val throwable: Throwable) : ErrorWrapper {
            /**
             * This has the same format as MessageError.SystemFailure.
             */
            override fun toString(): String = "System(throwable=$throwable)"
        }
    }

    /**
     * Abstraction for handling a [NotificationEvent].
     *
     * @param event Incoming event to handle.
     * @param deepLinkUrl Associated deep link for the given notification.
     */
    fun handleNotification(
        event: NotificationEvent,
        deepLinkUrl: String,
    ): Any

    /**
     * Abstraction for handling a deep link as an arbitrary string.
     *
     * @param deepLinkUrl Provides a url representation.
     * @return A successful outcome if the URL was handled, else a [MessageError].
     */
    suspend fun handleDeepLink(deepLinkUrl: String): Outcome<Unit, MessageError>

    /**
     * Abstraction for handling any deep link.
     *
     * @param deepLinkUrl Provides a url representation.
     * @return A successful outcome if the URL was handled, else a [MessageError].
     */
    suspend fun handleAnyDeepLink(deepLinkUrl: String): Outcome<Unit, MessageError>
}
