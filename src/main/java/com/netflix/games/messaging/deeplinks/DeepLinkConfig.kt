/*
 * What a game puts into a shareable deep link: its own bytes, handed back by getDeepLinkContext
 * to whoever opens the link.
 */
package com.netflix.games.messaging.deeplinks

class DeepLinkConfig(val payload: ByteArray?) {
    override fun toString(): String = "DeepLinkConfig(payload=${payload?.size} bytes)"
}
