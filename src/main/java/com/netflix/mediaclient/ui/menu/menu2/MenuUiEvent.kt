/*
 * The game menu's own UI events: the entries a player can tap in the menu.
 */
package com.netflix.mediaclient.ui.menu.menu2

import com.netflix.mediaclient.ui.common.compose.UiEvent

sealed interface MenuUiEvent : UiEvent {
    object OpenHelp : MenuUiEvent

    object OpenGameHandle : MenuUiEvent

    object OpenBlockedPlayers : MenuUiEvent

    object MenuItemFriendsClicked : MenuUiEvent

    object MenuItemAchievementsClicked : MenuUiEvent

    object OpenCommunityGuidelines : MenuUiEvent

    object OpenOnlineVisibility : MenuUiEvent

    object OpenProfileSelector : MenuUiEvent

    object OpenAccountSettings : MenuUiEvent

    object OpenLicense : MenuUiEvent

    object SignOut : MenuUiEvent
}
