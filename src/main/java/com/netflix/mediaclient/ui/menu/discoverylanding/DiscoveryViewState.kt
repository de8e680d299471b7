/*
 * Holds the immutable state of the discovery landing screen: the page data, which stays null until
 * set, and a loading state that starts at INITIAL. Because this is a data class, a changed state
 * is made with copy, which keeps any field not named.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.depp.impl.pinot.model.ServerElementPageData

@StabilityInferred(parameters = 0)
data class DiscoveryViewState(
    val data: ServerElementPageData.PageData? = null,
    val pageLoadingState: LoadingState = LoadingState.INITIAL
) {
    companion object {
        const val stable = 8

        lateinit var prefix: String
        lateinit var separator: String
        lateinit var pageLoadingStateParamName: String

        init {
            initStrings(false)
        }

        /**
         * Runs once from the companion init block and can be called again to reassign all three
         * fields.
         */
        fun initStrings(reset: Boolean) {
            // a true argument runs the assignments below twice
            if (reset) initStrings(false)

            separator = decodeString("")
            prefix = decodeString("")
            pageLoadingStateParamName = decodeString("")
        }

    }
}
