package crypto.widevine

/** The Widevine crypto classes' hidden strings, read by the platform agents' reader. */
object StringDecoder { @JvmStatic fun decode(encoded: String): String = app.platform.agent.ConnectionListener.decrypt(encoded) }
