/*
 * What a friends screen asks its activity to do: go back, refresh, close the SDK's screens, or
 * open find friends.
 */
package com.netflix.games.social.ui.viewmodel

sealed class FriendsAction {
    data object Back : FriendsAction()

    data object Refresh : FriendsAction()

    data object Finish : FriendsAction()

    data object OpenFindFriends : FriendsAction()
}
