package app.platform

/** The realtime session's hidden strings, read by the platform agents' reader. */
object StringDecoder { fun decode(encoded: String): String = app.platform.agent.ConnectionListener.decrypt(encoded) }
