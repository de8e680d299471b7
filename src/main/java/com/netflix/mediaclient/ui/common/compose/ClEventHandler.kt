/*
 * Takes the client-logging events of a Compose screen, beside the UiEventHandler that takes its
 * user events.
 */
package com.netflix.mediaclient.ui.common.compose

interface ClEventHandler {
    fun onClEvent(clEvent: ClEvent)
}
