/*
 * Where effects and rows send their UiEvents; the handler is a suspend function, called from a
 * coroutine.
 */
package com.netflix.depp.api

interface UiEventHandler {
    val onEvent: suspend (UiEvent<*, *, *>) -> Unit
}
