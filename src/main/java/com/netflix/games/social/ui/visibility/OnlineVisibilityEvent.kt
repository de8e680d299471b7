/*
 * What the online visibility screen asks its activity to do.
 */
package com.netflix.games.social.ui.visibility

sealed class OnlineVisibilityEvent {
    data object Idle : OnlineVisibilityEvent()

    data object NavigateBack : OnlineVisibilityEvent()

    data object NoAction : OnlineVisibilityEvent()

    data object RefreshNetworkState : OnlineVisibilityEvent()
}
