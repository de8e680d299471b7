/*
 * Process-wide holder of a RealtimeSocket reference, set through setSession.
 */
package app.platform

import app.strings2.AbstractNamedKey

object PlatformHolder : AbstractNamedKey(NetflixPlatformAgent.decode("")) {
    private var session: RealtimeSocket? = null

    fun setSession(realtimeSocket: RealtimeSocket?) {
        session = realtimeSocket
    }
}
