package app.events

/** The events' hidden strings, read by the platform agents' reader. */
internal object StringDecoder { fun decode(encoded: String): String = app.platform.agent.ConnectionListener.decrypt(encoded) }
