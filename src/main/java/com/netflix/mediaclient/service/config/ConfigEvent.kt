/*
 * Four fixed config lifecycle events, each a singleton carrying its event name; the private
 * constructor keeps the set closed.
 */
package com.netflix.mediaclient.service.config

sealed class ConfigEvent private constructor(val eventName: String) {
    data object Init : ConfigEvent("onInit")
    data object Login : ConfigEvent("onLogin")
    data object Foreground : ConfigEvent("onForeground")
    data object ProfileChange : ConfigEvent("onProfileChange")
}
