/*
 * Carries a chosen OnlineVisibilitySetting with its parent AppView as a ClEvent; SelectVisibility
 * is this sealed interface's only case.
 */
package com.netflix.games.social.ui.screens.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.ClEvent

public sealed interface VisibilityEvent : ClEvent {
    public data class SelectVisibility(
        val onlineVisibilitySetting: OnlineVisibilitySetting,
        val parentView: AppView
    ) : VisibilityEvent
}
