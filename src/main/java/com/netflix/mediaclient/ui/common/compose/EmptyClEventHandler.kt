/*
 * A ClEventHandler that logs nothing, for previews, as EmptyUiEventHandler is for user events.
 */
package com.netflix.mediaclient.ui.common.compose

class EmptyClEventHandler : ClEventHandler {
    override fun onClEvent(clEvent: ClEvent) {
        // no-op
    }
}
