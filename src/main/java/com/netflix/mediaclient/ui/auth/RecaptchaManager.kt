package com.netflix.mediaclient.ui.auth

import androidx.activity.ComponentActivity
import com.netflix.mediaclient.android.app.Status

/**
 * A wrapper class used to initiate the Recaptcha flow.
 */
class RecaptchaManager(val activity: ComponentActivity) {
    /**
     * Returns true if Recaptcha is available
     */
    fun canDoRecaptcha(): Boolean = RecaptchaRequestHandler.canDoRecaptcha(activity).value >= 0

    /**
     * Initiate the Recaptcha flow; the result is delivered to [callback].
     */
    fun getRecaptcha(callback: RecaptchaResponseCallback) {
        RecaptchaRequestHandler(
            activity,
            callback
        ).execute()
    }

    data class RecaptchaResponse(
        val token: String?,
        val error: String?,
        val responseTime: Int,
        val status: Status
    )

    /**
     * Receives the result of the Recaptcha flow.
     */
    fun interface RecaptchaResponseCallback {
        fun onRecaptchaResponse(response: RecaptchaResponse)
    }
}
