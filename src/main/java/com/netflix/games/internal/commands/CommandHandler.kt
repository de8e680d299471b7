/*
 * Base of the command groups in this package: a HeadlessCommands whose groups name their filters
 * commandFilters, their work onCommand, and read their tag through logTag().
 */
package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.internal.headless.HeadlessCommands
import com.netflix.mediaclient.service.NetflixPlatform

abstract class CommandHandler(tag: String) : HeadlessCommands(tag) {
    abstract fun commandFilters(): List<IntentFilter>

    abstract suspend fun onCommand(context: Context, platform: NetflixPlatform, intent: Intent)

    fun logTag(): String = tag

    override fun intentFilters(): List<IntentFilter> = commandFilters()

    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) =
        onCommand(context, platform, intent)
}
