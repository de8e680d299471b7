/*
 * Builds ModerationViewModel instances for ViewModelProvider from the message, user agent,
 * moderation logging, action handler and cached logo URL given at construction; it rejects any
 * other requested class.
 */
package com.netflix.mediaclient.ui.moderation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

class ModerationViewModelFactory(
    private val message: ModerationMessage,
    private val userAgent: UserAgent?,
    private val moderationCL: ModerationCL,
    private val actionHandler: ModerationActionHandler,
    private val cachedGamesLogoUrl: String?,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself, which
        // then gets a ModerationViewModel; the unchecked cast relies on this check.
        if (modelClass.isAssignableFrom(ModerationViewModel::class.java)) {
            return ModerationViewModel(
                message = message,
                userAgent = userAgent,
                moderationCL = moderationCL,
                actionHandler = actionHandler,
                cachedGamesLogoUrl = cachedGamesLogoUrl,
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
