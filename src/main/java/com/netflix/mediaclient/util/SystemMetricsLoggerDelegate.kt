/*
 * Provides one shared coroutine exception handler that logs any uncaught coroutine exception under
 * the menu settings log tag and does nothing else, so the failure is not rethrown.
 */
@file:JvmName("SystemMetricsLoggerDelegate")

package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

val exceptionHandler: CoroutineExceptionHandler = LoggingExceptionHandler()

private class LoggingExceptionHandler
    : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
    // Only the exception's toString is logged; its stack trace and the coroutine context are
    // dropped.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.logError(MenuSettingsViewModel.logTag, "CoroutineExceptionHandler caught exception $exception")
    }
}
