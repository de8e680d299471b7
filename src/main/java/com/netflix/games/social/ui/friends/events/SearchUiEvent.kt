/*
 * Defines the search event, which carries the handle the user asked to look up.
 */
package com.netflix.games.social.ui.friends.events

import com.netflix.mediaclient.ui.common.compose.UiEvent

sealed interface SearchUiEvent : UiEvent {
    data class OnSearchByHandleClick(val handle: String) : SearchUiEvent
}
