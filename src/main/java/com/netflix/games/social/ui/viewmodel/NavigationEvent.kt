/*
 * Closed set of navigation signals; BaseSocialViewModel posts the first three in response to UI
 * events.
 */
package com.netflix.games.social.ui.viewmodel

sealed class NavigationEvent {

    object backToGame : NavigationEvent()

    object navigationBack : NavigationEvent()

    object retryConnectivity : NavigationEvent()

    object reset : NavigationEvent()

}
