/*
 * The push provider that a token belongs to, as CL names it, and whether it is up (FcmProvider).
 */
package com.netflix.games.messaging.service

interface MessagingClient {
    fun toClProvider(): String

    fun isAvailable(): Boolean
}
