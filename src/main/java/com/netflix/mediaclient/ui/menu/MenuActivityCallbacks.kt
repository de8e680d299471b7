/*
 * What the menu screen's host asks of the menu fragment it shows: reload or refresh the profiles,
 * react to a network change, show or hide its loading state, and say whether the handle-creation
 * flow is about to start.
 */
package com.netflix.mediaclient.ui.menu

interface MenuActivityCallbacks {
    fun fetchProfilesList()

    fun refreshProfilesList()

    fun onNetworkChange()

    fun showLoadingScreen()

    fun hideLoadingScreen()

    fun willStartHandleCreationFlow(): Boolean
}
