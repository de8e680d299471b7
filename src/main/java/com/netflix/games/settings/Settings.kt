/*
 * Whether a reporting feature is switched off by the SDK configuration.
 */
package com.netflix.games.settings

fun interface Settings {
    fun isDisabled(): Boolean
}
