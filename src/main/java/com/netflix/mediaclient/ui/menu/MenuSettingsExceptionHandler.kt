/*
 * Installed as a coroutine context element, this handler receives uncaught coroutine failures and
 * only logs them under the view model companion's tag; it never rethrows them.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MenuSettingsExceptionHandler(key: CoroutineExceptionHandler.Key): AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.log(MenuSettingsViewModel.logTag, "CoroutineExceptionHandler caught exception $exception")
    }
}
