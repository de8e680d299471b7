/*
 * Logs the message of an uncaught coroutine exception under the agent's log tag whenever this
 * element is in that coroutine's context; the caller supplies the context key.
 */
package com.netflix.games.social.ui.b

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MetricsExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
      Log.e("nf_socialUiAgentImpl", "SocialUiAgent Failed", exception)
  }
}
