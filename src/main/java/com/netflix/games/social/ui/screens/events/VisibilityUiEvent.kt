/*
 * Carries a chosen OnlineVisibilitySetting as a UiEvent with no AppView, apart from
 * VisibilityEvent.SelectVisibility of the same name.
 */
package com.netflix.games.social.ui.screens.events

import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.UiEvent

public sealed interface VisibilityUiEvent : UiEvent {
    public data class SelectVisibility(val onlineVisibilitySetting: OnlineVisibilitySetting) :
        VisibilityUiEvent
}
