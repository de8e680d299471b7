/*
 * Serves as the base for sets of debug commands driven by broadcasts. A subclass supplies its
 * action filters and a suspend handle. register creates a coroutine scope and one Receiver, then
 * registers that Receiver under every filter. Each incoming broadcast launches a coroutine that
 * waits for platform initialization and calls handle only if that succeeded. The tag is shared by
 * the base and subclass logs.
 */
package com.netflix.games.internal.headless

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class HeadlessCommands(protected val tag: String) {

    fun register(
        context: Context,
        platform: NetflixPlatform,
        coroutineDispatcher: CoroutineDispatcher
    ) {
        Log.info(tag, "Registering headless command receiver")
        // Each register call creates its own scope and receiver, so calling it twice delivers
        // every matching broadcast to two receivers.
        val globalScope = CoroutineScope(coroutineDispatcher)
        val receiver = Receiver(
            globalScope,
            platform,
            this
        )

        // Registering as exported lets broadcasts sent from outside this app's process, such as
        // shell-issued ones, reach the receiver. ContextCompat applies the flag across API levels.
        intentFilters().forEach { intentFilter ->
            ContextCompat.registerReceiver(
                context,
                receiver,
                intentFilter,
                ContextCompat.RECEIVER_EXPORTED
            )
        }

        Log.info(tag, "Finished registering headless command receiver")
    }

    /**
     * Each returned filter is registered separately against the same receiver.
     */
    protected abstract fun intentFilters(): List<IntentFilter>

    /**
     * This runs on the dispatcher given to register, only after the platform has initialized
     * successfully.
     */
    protected abstract suspend fun handle(
        context: Context,
        platform: NetflixPlatform,
        intent: Intent
    )

    // Waits for the platform to finish initializing before running each received command.
    private class Receiver(
        private val globalScope: CoroutineScope,
        private val platform: NetflixPlatform,
        private val owner: HeadlessCommands
    ) : BroadcastReceiver() {

        // onReceive returns at once. Each broadcast gets its own coroutine, so several commands
        // can run concurrently and in any order.
        override fun onReceive(context: Context, intent: Intent) {
            globalScope.launch {
                val initializationResult = platform.awaitInitialization()
                if (!initializationResult.isSucceeded) {
                    Log.info(owner.tag, "Platform couldn't initialize successfully. Headless command won't run.")
                    return@launch
                }
                owner.handle(context, platform, intent)
            }
        }
    }
}
