/*
 * Whether the device is online, as the discovery menu shows it.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

enum class InternetState {
    ONLINE,
    OFFLINE;

    val isOnline: Boolean get() = this == ONLINE
}
