/*
 * A listener of the realtime session. The session offers each message it receives to anyAccepts,
 * tells state changes through dispatch, asks anyActive before it drops an idle connection, and
 * calls onClose when the connection ends.
 */
package app.platform

interface MessageHandler {
    fun anyAccepts(message: String): Boolean

    fun dispatch(state: SocketEvent)

    fun anyActive(): Boolean

    fun onClose()
}

/** A change of the realtime session's state that its listeners hear. */
enum class SocketEvent {
    AUTHENTICATED,
}

/** The session's listener as the session calls it: authenticated, a message, closed. */
interface ConnectionListener : MessageHandler {
    fun onAuthenticated(attempt: ConnectionAttempt) = dispatch(SocketEvent.AUTHENTICATED)

    fun onMessage(text: String) {
        anyAccepts(text)
    }
}

/** A feature that listens to the realtime session (it joins the platform agent's store). */
interface SessionStateListener : MessageHandler

/** What the platform agent hands the session: its store of session listeners. */
typealias DefaultConnectionListener = CompositeListener<SessionStateListener>

/** The platform agent's contract is the agent's. */
typealias AgentContract = com.netflix.mediaclient.service.Agent
