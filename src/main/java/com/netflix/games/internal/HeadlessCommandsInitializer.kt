/*
 * Registers the SDK's headless command groups with the platform. This happens only in a debuggable
 * app or under Robolectric. start registers on the calling thread and hands each command
 * Dispatchers.IO to run its work on.
 */
package com.netflix.games.internal

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.netflix.games.internal.commands.HeadlessCommand
import com.netflix.games.internal.commands.LoginCommands
import com.netflix.games.internal.d.AccessCommands
import com.netflix.games.internal.d.BlobStoreCommands
import com.netflix.games.internal.headless.AchievementCommands
import com.netflix.games.internal.headless.SocialCommands
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.util.DebugUtils
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class HeadlessCommandsInitializer(
    private val appContext: Context,
    private val platform: NetflixPlatform,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName(name = "HeadlessCommandsInitializer"),
) : CoroutineScope {
    fun start() {
        // Robolectric reports Build.FINGERPRINT as "robolectric", so tests register the commands
        // even when the app isn't marked debuggable.
        if (DebugUtils.isDebuggable(appContext) ||
            TextUtils.equals(
                "robolectric",
                Build.FINGERPRINT,
            )
        ) {
            initializers.forEach { command ->
                command.register(
                    appContext,
                    platform,
                    Dispatchers.IO,
                )
            }
        }
    }

    internal companion object {
        /**
         * The list lives in the companion object and is shared by all instances. Each call to
         * start calls register on every command again, in this order.
         */
        private val initializers =
            listOf<HeadlessCommand>(
                LoginCommands,
                AccessCommands,
                SocialCommands,
                AchievementCommands,
                BlobStoreCommands,
            )
    }
}
