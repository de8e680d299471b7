/*
 * Stand-in for Play Services reCAPTCHA (com.google.android.gms:play-services-recaptcha, which no
 * registry here serves): only the members the sign-in code calls. A client hands out a handle per
 * site key and, for each executed action on an open handle, a fresh token; it checks nothing about
 * the player, as the real service's verdict is the server's to read.
 */
package com.google.android.gms.recaptcha

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

object Recaptcha {
    fun getClient(activity: Activity): RecaptchaClient = RecaptchaClient(activity.packageName)
}

class RecaptchaClient internal constructor(private val packageName: String) {
    fun init(siteKey: String): Task<RecaptchaHandle> =
        if (siteKey.isBlank()) Tasks.forException(IllegalArgumentException("empty site key"))
        else Tasks.forResult(RecaptchaHandle(siteKey, packageName))

    fun execute(handle: RecaptchaHandle, action: RecaptchaAction): Task<RecaptchaResultData> =
        if (handle.closed) Tasks.forException(IllegalStateException("handle closed"))
        else Tasks.forResult(RecaptchaResultData("${handle.siteKey}.${action.action}.${UUID.randomUUID()}"))

    fun close(handle: RecaptchaHandle): Task<Boolean> {
        val wasOpen = !handle.closed
        handle.closed = true
        return Tasks.forResult(wasOpen)
    }
}

class RecaptchaHandle(val siteKey: String, val clientPackageName: String) {
    internal var closed = false
}

class RecaptchaAction(val action: String)

class RecaptchaResultData(val tokenResult: String)
