/*
 * The Firebase setup that the server supplies for this game (NotificationConfigurationRequest):
 * the Firebase app's id and name, and the account's id hash and messaging sender id.
 */
package com.netflix.fcm

data class FirebaseConfig(
    val id: String,
    val firebaseAppName: String,
    val accountIdHash: String,
    val messagingSenderId: String,
)

/** The credentials that Firebase is started with (DefaultPushMessagingClient) are this config. */
typealias NotificationCredentials = FirebaseConfig
