/*
 * Gets a reCAPTCHA token for the "login" action through the Play Services Recaptcha client and
 * hands exactly one RecaptchaResponse to the caller. execute() first checks the device with
 * canDoRecaptcha, then asks the UserAgent for the NGP login configuration, which supplies the site
 * key and a timeout. onNgpLoginConfig arms a TimeoutRunnable and calls init, and a successful init
 * runs execute on the returned handle. The success, failure and timeout paths all race to deliver
 * through pendingCallback, which the first one to run clears. The handle is closed when the
 * observed activity reaches ON_DESTROY.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus as CodeStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.RecaptchaManager.RecaptchaResponse
import com.netflix.mediaclient.ui.auth.RecaptchaManager.RecaptchaResponseCallback
import com.netflix.mediaclient.util.MainHandler
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * Handles all the interaction with the Google Play Services ReCaptcha Library. It is constructed with the
 * instance of the activity whose Lifecycle we will track and an instance of RecaptchaResponseCallback
 * that will process the data when the request finishes or fails
 */
class RecaptchaRequestHandler(
    val activity: ComponentActivity,
    var caller: RecaptchaResponseCallback) : LifecycleObserver {

    // we will keep a reference of the callback to notify of the response only while
    // it is passable. We will zero it out here as soon as we hand off the reference
    // to the notification handler so that we don't risk notifying the owner more than once
    private var pendingCallback: RecaptchaResponseCallback? = caller

    /**
     * Set only once a site key is known. Success and every error remove it from MainHandler.handler,
     * so it cannot fire after a response has been chosen.
     */
    private var timeoutRunnable: TimeoutRunnable? = null

    /**
     * Stored when init succeeds so onDestroy can close it. It stays null if init never succeeds.
     */
    private var recaptchaHandle: RecaptchaHandle? = null

    init {
        // Registering during construction means onDestroy runs even if execute() is never called.
        activity.lifecycle.addObserver(this)
    }

    /**
     * Start the process.
     */
    fun execute() {
        val canDo = canDoRecaptcha(activity)
        Log.log(TAG, "canDoRecaptcha result=$canDo")
        // When canDo.isError() is true, the request ends before any configuration call, and the
        // StatusCode is wrapped into a Status by CodeStatus.
        if (canDo.isError()) {
            sendError(CodeStatus(canDo))
            return
        }

        // A null platform makes this comparison false, so it falls to the else branch with
        // NGP_PLATFORM_NOT_CREATED, the same status as a missing UserAgent.
        if (NetflixPlatformProvider.netflixPlatformProperty?.isInitialized() == true) {
            val agent =
                    NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.getAgent(
                        UserAgent::class.java)
            if (agent == null) {
                sendError(CodeStatus(StatusCode.NGP_PLATFORM_NOT_CREATED))
                return
            }
            // The configuration arrives asynchronously. Success continues in onNgpLoginConfig, and
            // failure passes the agent's Status straight to sendError.
            agent.getNgpLoginConfiguration(
                    object : UserAgent.NgpLoginConfigCallback {
                        override fun onLoginConfigSuccess(data: NgpLoginConfigurationQuery.Data) {
                            onNgpLoginConfig(data)
                        }

                        override fun onLoginConfigFail(res: Status) {
                            sendError(res)
                        }
                    })
        } else {
            Log.log(TAG, "platform not ready ")
            sendError(CodeStatus(StatusCode.NGP_PLATFORM_NOT_CREATED))
        }
    }

    /**
     * Common exit for every failure path. elapsedTimeMs stays -1 unless the caller measured time,
     * as the timeout and execute-failure paths do. The ErrorOccurred event is logged on every
     * call, even when pendingCallback was already taken.
     */
    private fun sendError(status: Status, elapsedTimeMs: Int = -1) {
        // Cancelling here stops the timeout from producing a second error. When the timeout itself
        // is the caller, removing it has no effect.
        timeoutRunnable?.let {
            MainHandler.handler.removeCallbacks(it)
        }
        val response: RecaptchaResponse =
            RecaptchaResponse(null, status.statusCode.value.toString(), elapsedTimeMs, status)
        Log.log(TAG, "sendError $pendingCallback $response")
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(
                    status.statusCode.name,
                    status.statusCode.value.toString(),
                    null,
                    null,
                    null),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null))
        // The field is cleared synchronously, not inside the posted block, so any path that runs
        // before the post executes already sees null.
        val callback = pendingCallback
        pendingCallback = null
        // Delivery is posted rather than called directly, so the caller's handler never runs
        // inside this method or inside a Play Services listener.
        MainHandler.handler.post {
            callback?.onRecaptchaResponse(response)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.log(TAG, "close $recaptchaHandle")
        val handle = recaptchaHandle ?: return
        Recaptcha.getClient(activity).close(handle)
    }

    @Suppress("ReturnCount")
    private fun onNgpLoginConfig(data: NgpLoginConfigurationQuery.Data) {
        // Checked again because the configuration may return after the activity has finished, and
        // the Recaptcha client below is built from this activity.
        if (activity.isFinishing || activity.isDestroyed) {
            sendError(CodeStatus(StatusCode.NGP_ACTIVITY_FINISHED))
            return
        }
        val configData = data.ngpLoginConfiguration?.recaptchaConfiguration
        val siteKey = configData?.siteKey

        // Taken before init, so the elapsed times reported later cover both init and execute.
        val startTime = SystemClock.elapsedRealtime()

        // server timeout clamped to 1000..3000 ms, 3000 ms when missing
        val timeoutMs = when {
            // For example, a configured 500 gives 1000, 5000 gives 3000, and 2000 passes through
            // unchanged.
            configData == null -> 3000
            configData.timeoutMs < 1000 -> 1000
            configData.timeoutMs > 3000 -> 3000
            else -> configData.timeoutMs
        }
        // Checked before the timeout is armed, so a missing key fails at once with nothing pending
        // on MainHandler.handler.
        if (siteKey == null) {
            sendError(CodeStatus(StatusCode.NGP_NO_SITE_KEY))
            return
        }

        // start the Job timeout
        timeoutRunnable = TimeoutRunnable(timeoutMs).also {
            // One timer covers both init and execute. If it fires first, the response is
            // NGP_GPS_TIME_OUT with elapsedTimeMs equal to timeoutMs, and later task results find
            // pendingCallback already null.
            MainHandler.handler.postDelayed(it, timeoutMs.toLong())
        }

        Log.log(TAG, "calling init $siteKey")
        val initTask = Recaptcha.getClient(activity).init(siteKey)
        // An init failure skips execute entirely and reports NGP_GPS_INIT_ERROR with no elapsed
        // time.
        initTask
            .addOnSuccessListener { handle -> onInitSuccess(startTime, handle) }
            .addOnFailureListener { exception -> onInitFailure(exception) }
    }

    /**
     * Declared inner so run() can reach this handler's sendError. It reports the clamped timeout,
     * not a measured time.
     */
    private inner class TimeoutRunnable(val timeout: Int) : Runnable {
        override fun run() {
            sendError(CodeStatus(StatusCode.NGP_GPS_TIME_OUT), timeout)
        }
    }

    private fun onInitFailure(e: Exception) {
        Log.errorWithCause(TAG, e, "init onFailure")
        sendError(CodeStatus(StatusCode.NGP_GPS_INIT_ERROR))
    }

    private fun onInitSuccess(startTime: Long, handle: RecaptchaHandle) {
        // Saved before execute starts, so onDestroy can close it even if execute never completes.
        recaptchaHandle = handle
        if (activity.isDestroyed) {
            Recaptcha.getClient(activity).close(handle)
            sendError(CodeStatus(StatusCode.NGP_ACTIVITY_FINISHED))
            return
        }
        Log.log(TAG, "init onSuccess")
        val executeTask = Recaptcha.getClient(activity).execute(
                handle,
                RecaptchaAction("login"))
        executeTask
            .addOnSuccessListener { data: RecaptchaResultData ->
                onExecuteSuccess(startTime, data)
            }
            .addOnFailureListener { exception -> onExecuteFailure(startTime, exception) }
    }

    private fun onExecuteFailure(startTime: Long, e: Exception) {
        Log.errorWithCause(TAG, e, "execute onFailure")
        // Unlike an init failure, this path reports the time since startTime, including time spent
        // in init.
        val elapsed = SystemClock.elapsedRealtime() - startTime
        sendError(CodeStatus(StatusCode.NGP_GPS_EXECUTE_ERROR), elapsed.toInt())
    }

    private fun onExecuteSuccess(startTime: Long, data: RecaptchaResultData) {
        Log.log(TAG, "execute onSuccess")
        // Cancelling the timeout first keeps it from replacing this success with an error.
        timeoutRunnable?.let {
            MainHandler.handler.removeCallbacks(it)
        }

        val elapsed = SystemClock.elapsedRealtime() - startTime
        // A success response carries the token and a null error string, with elapsed measured from
        // the same startTime as failures.
        val response = RecaptchaResponse(
            data.tokenResult,
            null,
            elapsed.toInt(),
            CommonStatus.OK)
        Log.log(TAG, "sendSuccess $pendingCallback $response")
        // if the pendingCallback has not been taken already by another route, return the value
        // and ensure no response will be sent again
        val callback = pendingCallback
        pendingCallback = null
        MainHandler.handler.post {
            callback?.onRecaptchaResponse(response)
        }
    }

    companion object {
        private const val TAG = "nf_recaptcha"
        /**
         * Compared against the Play Services package's long version code. Any lower code gives
         * NGP_GPS_OLD_VERSION.
         */
        const val MIN_RECAPTCHA_V3_VERSION = 20200525

        /**
         * Checks if the Google Play Services Library is present on the phone and returns a StatusCode about it as well.
         */
        fun canDoRecaptcha(context: Activity): StatusCode {
            // Checked first, so a finishing activity is rejected before the package manager is
            // queried.
            if (context.isFinishing || context.isDestroyed) {
                return StatusCode.NGP_ACTIVITY_FINISHED
            }

            try {
                val packageManager: PackageManager? = context.packageManager
                val packageName = "com.google.android.gms"
                // Flags 0 asks only for basic package info. A missing package normally throws
                // NameNotFoundException, caught below, and a null result is treated the same way.
                val packageInfo: PackageInfo? = packageManager?.getPackageInfo(packageName, 0)
                if (packageInfo == null) {
                    return StatusCode.NGP_GPS_NOT_INSTALLED
                }

                Log.log(TAG, "GPS packageInfo found=${PackageInfoCompat.getLongVersionCode(packageInfo)} needed=$MIN_RECAPTCHA_V3_VERSION")
                // The version check runs before the availability check, so an old but present Play
                // Services returns NGP_GPS_OLD_VERSION rather than an availability status.
                if (PackageInfoCompat.getLongVersionCode(packageInfo) < MIN_RECAPTCHA_V3_VERSION) {
                    return StatusCode.NGP_GPS_OLD_VERSION
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return StatusCode.NGP_GPS_NOT_INSTALLED
            }

            // GoogleApiAvailability decides only after the package checks pass. SERVICE_UPDATING
            // gets its own status, and every other non-success code maps to
            // NGP_GPS_INELIGIBLE_OTHER.
            val availability = GoogleApiAvailability.getInstance()
            val resultCode = availability.isGooglePlayServicesAvailable(context)
            return when (resultCode) {
                ConnectionResult.SUCCESS -> StatusCode.OK
                ConnectionResult.SERVICE_UPDATING -> StatusCode.NGP_GPS_UPDATING
                else -> StatusCode.NGP_GPS_INELIGIBLE_OTHER
            }
        }
    }
}
