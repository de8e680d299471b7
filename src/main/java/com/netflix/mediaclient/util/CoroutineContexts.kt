/*
 * The context elements added to the SDK's own coroutine launches: a handler that logs an uncaught
 * failure instead of letting it crash the hosting game.
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object CoroutineContexts {
    private const val TAG = "CoroutineContexts"

    private val defaultContext: CoroutineContext = CoroutineExceptionHandler { context, throwable ->
        Log.e(TAG, throwable, "Uncaught failure in $context")
    }

    @JvmStatic
    fun getDefaultContext(): CoroutineContext = defaultContext
}
