package msl.token

/** The token classes' hidden strings, read by the platform agents' reader. */
object StringTable { @JvmStatic fun lookup(encoded: String): String = app.platform.agent.ConnectionListener.decrypt(encoded) }
