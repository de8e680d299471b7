/*
 * Coroutine exception handler that only logs the exception under SocialWebView's tag. When passed
 * to launch, it keeps failures in setup and retry coroutines from crashing the app.
 */
package com.netflix.games.social.ui.webview

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SocialWebViewExceptionHandler () : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.debug(SocialWebView.logTag, "singleton social webview: $exception")
    }
}
