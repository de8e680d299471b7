/*
 * What MenuActivity asks of the menu fragment it hosts: reload or refresh the profiles, react to a
 * network change, show or hide loading, and whether back starts the handle creation flow.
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
