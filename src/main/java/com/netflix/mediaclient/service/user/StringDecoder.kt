package com.netflix.mediaclient.service.user

/** The user agent's hidden strings, read by the platform agents' reader. */
internal object StringDecoder {
    fun decode(encoded: String): String = app.platform.agent.ConnectionListener.decrypt(encoded)

    fun decodeString(encoded: String): String = decode(encoded)
}
