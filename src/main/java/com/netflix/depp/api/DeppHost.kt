/*
 * The host a page's elements report to: each tap on an entity reaches it as a UiEvent.
 */
package com.netflix.depp.api

interface DeppHost {
    fun onUiEvent(event: UiEvent<*, *, *>)
}
