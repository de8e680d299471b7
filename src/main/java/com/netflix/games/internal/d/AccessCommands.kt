/*
 * Handles two debug broadcast actions that start player access work and answers each one with its
 * own completion broadcast. intentFilters lists the accepted actions. handle branches on the
 * action, casts the shared accessApi to AccessClientImpl, runs either the check or the reset, and
 * sends the matching completion action only after that call returns.
 */
package com.netflix.games.internal.d

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.AccessClientImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * Receiver for handling player access commands sent as broadcast messages, e.g. via
 * ```$ adb shell am broadcast -a <action>```
 *
 * The available actions are:
 * - [RESET_LAST_PLAYER_ACCESS]
 *   - Resets the last player access state, then broadcasts [RESET_LAST_PLAYER_ACCESS_COMPLETE].
 * - [CHECK_ACCESS_KEY]
 *   - Checks the current player's access, then broadcasts [CHECK_ACCESS_KEY_COMPLETE].
 */
internal object AccessCommands : CommandReceiver("nf_AccessCommands") {
  override fun intentFilters() = listOf(
    IntentFilter(CHECK_ACCESS_KEY),
    IntentFilter(RESET_LAST_PLAYER_ACCESS)
  )

  override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
    // An intent without an action returns at once with no reply, and an action matching neither
    // constant is ignored.
    when (intent.action ?: return) {
      CHECK_ACCESS_KEY -> {
        // If accessApi is not an AccessClientImpl, the cast throws, so no completion broadcast is
        // sent.
        val accessApi = NetflixGames.getInstance().accessApi as AccessClientImpl
        accessApi.refreshState()
        Log.i(tag, "Sending broadcast CHECK_PLAYER_ACCESS_COMPLETE")
        // The Intent carries only an action, so every receiver registered for the completion
        // action gets it.
        context.sendBroadcast(Intent(CHECK_ACCESS_KEY_COMPLETE))
      }
      RESET_LAST_PLAYER_ACCESS -> {
        val accessApi = NetflixGames.getInstance().accessApi as AccessClientImpl
        accessApi.clearState()
        Log.i(tag, "Sending broadcast RESET_LAST_PLAYER_ACCESS_COMPLETE")
        context.sendBroadcast(Intent(RESET_LAST_PLAYER_ACCESS_COMPLETE))
      }
    }
  }

  private const val CHECK_ACCESS_KEY = "com.netflix.games.CHECK_PLAYER_ACCESS"
  private const val RESET_LAST_PLAYER_ACCESS = "com.netflix.games.RESET_LAST_PLAYER_ACCESS"
  private const val CHECK_ACCESS_KEY_COMPLETE = "com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE"
  private const val RESET_LAST_PLAYER_ACCESS_COMPLETE = "com.netflix.games.RESET_LAST_PLAYER_ACCESS_COMPLETE"
}
