/*
 * Wraps Firebase Cloud Messaging setup. One method checks that the app declares exactly one
 * FirebaseMessagingService, which must derive from NgpMessagingService. Another initializes a
 * separately named FirebaseApp from supplied credentials, and a suspend method fetches the
 * registration token from that app. The initialized flag links the last two: it is set only after
 * initialization succeeds, and token fetching refuses to run until then, so initialization must
 * come first on the same instance. Outcomes are returned as NgpResult values rather than thrown.
 */
package com.netflix.fcm

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.netflix.games.internal.NgpResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Firebase based notification service: verifies the messaging setup, initializes Firebase and
 * fetches FCM registration tokens.
 */
class DefaultPushMessagingClient :
    PushMessagingClient {
    /**
     * Only written on successful initialization; nothing here resets it to false.
     */
    private var initialized: Boolean = false

    override fun initialize(context: Context): NgpResult<Unit> {
        return try {
            // See if the app has registered any other FirebaseMessagingServices other than NgpMessagingService.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SERVICES)
            // Every declared service class is loaded by name. A class that cannot be loaded
            // throws, and the catch below treats that as a correct setup.
            val serviceClasses =
                packageInfo?.services?.map {
                    Class.forName(it.name)
                } ?: emptyList()

            // Collects every declared service that extends FirebaseMessagingService, excluding the
            // base class itself.
            val allFirebaseMessagingServices =
                serviceClasses
                    .filter { clazz ->
                        clazz.name != FirebaseMessagingService::class.java.name
                    }.filter { clazz ->
                        FirebaseMessagingService::class.java.isAssignableFrom(clazz)
                    }

            val serviceMessagingServiceOnly =
                serviceClasses
                    .filter { clazz ->
                        NgpMessagingService::class.java.isAssignableFrom(clazz)
                    }

            // Passes only when exactly one Firebase messaging service is declared and it derives
            // from NgpMessagingService. For example, declaring NgpMessagingService plus another
            // FirebaseMessagingService subclass gives counts 1 and 2, so the error names the other
            // class. Declaring no services gives 0 and 0, and an error with an empty name list.
            if (serviceMessagingServiceOnly.size != 1 ||
                allFirebaseMessagingServices.size != 1
            ) {
                // Only the conflicting classes that do not derive from NgpMessagingService are
                // named in the error message.
                val names =
                    allFirebaseMessagingServices.filter { clazz ->
                        !NgpMessagingService::class.java.isAssignableFrom(clazz)
                    }.joinToString(",") { it.name }

                NgpResult.failure(
                    statusCode = StatusCode.NOTIFICATION_DUPLICATE_FIREBASE_MESSAGING_SERVICE,
                    errorMessage = "Conflicting FirebaseMessagingService setup(s) detected (" +
                        "${names}). Remove the conflicts to allow proper messaging onboarding."
                )
            } else {
                Log.log(LOG_TAG, "NGP Messaging service properly configured.")
                NgpResult.success(Unit)
            }
        } catch (e: Exception) {
            // Verification is best-effort: any exception, including a package lookup or class
            // loading failure, is logged and reported as success.
            Log.w(
                LOG_TAG,
                "Exception thrown while verifying Firebase setup. Assuming setup is correct.",
                e
            )
            NgpResult.success(Unit)
        }
    }

    override fun configureAndStart(context: Context, notificationCredentials: NotificationCredentials?): NgpResult<Unit> {
        // Missing credentials fail fast with a distinct status and leave the initialized flag
        // untouched.
        return if (notificationCredentials != null) {
            Log.log(LOG_TAG, "Starting Firebase initialization...")
            try {
                // The app is registered under APP_NAME rather than as the default FirebaseApp, so
                // it can sit beside an app's own default Firebase setup. The token fetch looks it
                // up by the same name.
                FirebaseApp.initializeApp(
                    context,
                    FirebaseOptions
                        .Builder()
                        .setApiKey(notificationCredentials.accountIdHash)
                        .setApplicationId(notificationCredentials.id)
                        .setProjectId(notificationCredentials.firebaseAppName)
                        .setGcmSenderId(notificationCredentials.messagingSenderId)
                        .build(),
                    APP_NAME
                )
                initialized = true
                Log.log(LOG_TAG, "Firebase initialized")
                NgpResult.success(Unit)
            } catch (ex: IllegalStateException) {
                // FirebaseApp.initializeApp throws IllegalStateException when an app with this
                // name already exists. That case is reported as a failure, and initialized is not
                // set here. Other exception types are not caught.
                NgpResult.failure(
                    statusCode = StatusCode.NOTIFICATION_FIREBASE_INITIALIZATION_FAILED,
                    errorMessage = null,
                    errorThrowable = ex
                )
            }
        } else {
            NgpResult.failure(
                statusCode = StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND
            )
        }
    }

    override fun isInitialized(): Boolean = initialized

    override suspend fun requestToken(): NgpResult<String> {
        // Without a prior successful initialization on this instance, this returns a failure
        // without touching Firebase.
        if (!initialized) {
            Log.log(LOG_TAG, "Token refresh disabled.")
            return NgpResult.failure(
                statusCode = StatusCode.NOTIFICATION_FIREBASE_INITIALIZATION_FAILED
            )
        }

        // Bridges Firebase's callback-based token task into a suspend call; each path below
        // resumes the continuation once.
        return suspendCancellableCoroutine { continuation ->
            try {
                // getInstance throws IllegalStateException if the named app does not exist, and
                // the catch below turns that into a token error.
                FirebaseApp
                    .getInstance(APP_NAME)
                    .get(FirebaseMessaging::class.java)
                    .token
                    .addOnCompleteListener(
                        OnCompleteListener { task ->
                            if (task.isSuccessful) {
                                val token = task.result
                                Log.log(LOG_TAG, "FCM registration token fetched")
                                continuation.resume(
                                    NgpResult.success(
                                        token
                                    )
                                )
                                // Returning here keeps the failure path below from resuming the
                                // continuation a second time.
                                return@OnCompleteListener
                            }

                            // A failed task can lack an exception; in that case the result's
                            // throwable is null.
                            if (task.exception == null) {
                                Log.log(LOG_TAG, "Fetching FCM registration token failed")
                            } else {
                                Log.w(LOG_TAG, "Fetching FCM registration token failed", task.exception)
                            }
                            continuation.resume(
                                NgpResult.failure(
                                    statusCode = StatusCode.NOTIFICATION_FIREBASE_GET_TOKEN_ERROR,
                                    errorMessage = null,
                                    errorThrowable = task.exception
                                )
                            )
                        }
                    )
            } catch (e: IllegalStateException) {
                Log.errorWithCause(LOG_TAG, e, "Error fetching FCM token")
                continuation.resume(
                    NgpResult.failure(
                        statusCode = StatusCode.NOTIFICATION_FIREBASE_GET_TOKEN_ERROR,
                        errorMessage = null,
                        errorThrowable = e
                    )
                )
            }
        }
    }

    companion object {
        private const val LOG_TAG = "nf_FirebaseServiceImpl"
        private const val APP_NAME = "NetflixGamesFirebase"
    }
}
