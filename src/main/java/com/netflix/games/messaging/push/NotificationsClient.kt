/*
 * The notifications service as the factory's client: NotificationsServiceImpl, which talks to the
 * server and to CL, and the kinds of failure that its calls are logged with.
 */
package com.netflix.games.messaging.push

interface NotificationsClient : NotificationsService {
    sealed interface ClientError {
        data class Thrown(val throwable: Throwable) : ClientError

        object Unavailable : ClientError

        data class Http(val responseCode: Int, val responseMessage: String?) : ClientError
    }
}
