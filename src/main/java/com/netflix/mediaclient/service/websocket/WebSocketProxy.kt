/*
 * The shared websocket as UserWebSocketListener drives it: closed when the user logs out or the
 * account becomes invalid, refreshed after a successful profile change.
 */
package com.netflix.mediaclient.service.websocket

interface WebSocketProxy {
    fun close()

    fun refresh()
}
