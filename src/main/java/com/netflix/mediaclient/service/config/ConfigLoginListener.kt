/*
 * Each user-state callback launches a coroutine on the owner's scope, so the callback returns at
 * once while the refresh runs.
 */
package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.service.user.SimpleUserStatusListener as UserStateListener
import kotlinx.coroutines.launch

/** Listens for login/profile changes and triggers config refresh actions. */
class ConfigLoginListener internal constructor(private val owner: ConfigAgent) : UserStateListener() {
    override fun onLogin() {
        owner.launch { RefreshOnLoginAction(owner)() }
    }

    override fun onProfileChange(success: Boolean) {
        // A failed profile change triggers no refresh.
        if (success) {
            owner.launch { RefreshOnProfileChangeAction(owner)() }
        }
    }
}
