/*
 * The client-logging events of the SDK's in-game access button: shown, selected, and the game's
 * show/hide calls with their errors. SdkUICLImpl logs them.
 */
package com.netflix.mediaclient.ui.impl

interface SdkUICL {
    fun logNetflixAccessButtonPresented()

    fun logNetflixAccessButtonSelected()

    fun logShowNetflixAccessButtonApi()

    fun logHideNetflixAccessButtonApi()

    fun logNetflixAccessButtonApiError(errorCode: String, errorReason: String?)
}
