/*
 * Holds the id of the logging session a "next" tap opened, until the screen it leads to ends it.
 */
package com.netflix.mediaclient.ui.auth.register

object NextButtonSessionIdHolder {
    @Volatile
    private var sessionId: Long? = null

    fun getSessionId(): Long? = sessionId

    fun setSessionId(id: Long?) {
        sessionId = id
    }
}
