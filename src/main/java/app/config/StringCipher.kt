/*
 * The config classes read their hidden strings through here; it hands on to the reader the
 * platform agents already use.
 */
package app.config

object StringCipher {
    @JvmStatic
    fun xorDecode(encoded: String): String = app.platform.agent.ConnectionListener.decrypt(encoded)
}
