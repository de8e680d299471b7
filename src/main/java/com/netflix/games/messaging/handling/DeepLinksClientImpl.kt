/*
 * Implements the deep link API by launching each request as a coroutine in the class's own scope,
 * on the IO dispatcher unless another context is given. Each call goes to the injected service and
 * passes through a logging helper. The two callback methods then switch to the main dispatcher to
 * deliver the outcome. The deprecated handler only logs its result and gives the caller nothing
 * back.
 */
package com.netflix.games.messaging.handling

import com.netflix.games.Callback
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.messaging.api.DeepLinksService
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * MetricsDecorator builds it over the deep-link service.
 */
internal class DeepLinksClientImpl(
    private val api: DeepLinksService,
    override val logger: com.netflix.games.logging.MetricLogger,
    override val tag: String = "DeepLinksClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : com.netflix.games.logging.Loggable, DeepLinksApi, CoroutineScope {

    override fun createDeepLink(config: DeepLinkConfig, callback: Callback<URL>) {
        launch {
            // Failures are logged before the result is handed to the caller on the main thread.
            val result = api.createDeepLink(config).logFailure()
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun getDeepLinkContext(deepLinkUrl: String, callback: Callback<DeepLinkContext>) {
        launch {
            // This follows the same path as createDeepLink: a service call on the scope's
            // dispatcher, then a callback on the main thread.
            val result = api.getDeepLinkContext(deepLinkUrl).logFailure()
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    @Deprecated(
        "Replace with createDeepLink and getDeepLinkContext.",
        ReplaceWith(expression = "getDeepLinkContext"),
    )
    override fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
        // This is fire-and-forget: the caller gets no callback and learns nothing of success or
        // failure.
        launch {
            doHandleDeepLink(deepLinkUrl, processedByGame)
        }
    }

    private suspend fun doHandleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
        logDebug("doHandleDeepLink(deepLinkUrl=$deepLinkUrl, processedByGame=$processedByGame)")
        // The service result is only passed to log() and is then discarded.
        logDebug("${api.handleDeepLinkReceived(deepLinkUrl, processedByGame)}")
    }

    companion object
}
