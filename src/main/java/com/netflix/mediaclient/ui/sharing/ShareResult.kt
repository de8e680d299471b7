/*
 * What the system share sheet reports back: the app the player shared to, a copy of the link,
 * or a cancel. ShareResultReceiver makes one from the chooser's broadcast.
 */
package com.netflix.mediaclient.ui.sharing

sealed class ShareResult {
    data class Shared(val targetPackageName: String) : ShareResult()

    object Copied : ShareResult() {
        override fun toString(): String = "Copied"
    }

    object Cancelled : ShareResult() {
        override fun toString(): String = "Cancelled"
    }
}
