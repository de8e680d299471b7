/*
 * Decides from push permission and login state whether to register or revoke a push token with the
 * backend, and logs each outcome through LoggingComponent.
 */
package com.netflix.games.messaging.core

import com.netflix.games.logging.LogWriter
import com.netflix.games.logging.LoggingComponent
import com.netflix.games.messaging.push.TokenRegistrar

/**
 * Interacts with the server to update push notification registrations.
 *
 * @property notificationBackend Coordinates the handling of push notification registration
 *   updates.
 * @property logger Logging tool.
 * @property tag Logging tag.
 */
internal class NotificationRegistrar(
    private val notificationBackend: PushTokenBackend,
    logger: LogWriter,
    override val tag: String = "NotificationRegisterer",
) : LoggingComponent, TokenRegistrar {

    override val logger: LogWriter = logger

    /**
     * Registers or revokes the push notification token depending on the permission and login
     * state.
     *
     * @param token Push notification token.
     * @param permission Indicates whether permission for notifications has been granted.
     * @param isLoggedIn Indicates whether a user is logged in.
     */
    override suspend fun registerToken(token: String, permission: Boolean, isLoggedIn: Boolean) {
        logDebug(
            "Configuration state update: token=$token, permission=$permission, " +
                "isLoggedIn=$isLoggedIn"
        )
        // Registering needs both permission and a logged-in user; a logged-in user without
        // permission has the token revoked, and with nobody logged in the backend is not called at
        // all, so permission=true with isLoggedIn=false makes neither call.
        if (permission && isLoggedIn) {
            logDebug("Registering token $token")
            // The backend result goes only to logResult and is not returned, since the method
            // returns Unit.
            LoggingComponent.logResult(this, notificationBackend.registerToken(token))
        } else if (isLoggedIn) {
            logDebug("Revoking token")
            LoggingComponent.logResult(this, notificationBackend.revokeToken(token))
        } else {
            logDebug("Not logged in, skipping token registration/revoke")
        }
    }

    companion object {}
}
