/*
 * Process-wide state of the diagnostics agent: the client-logging session it opened for a run, and
 * whether the preferences named a run's session and device ids. While they do, client logging goes
 * out over its plain HTTPS request (the logging classes read that flag as isDebug).
 */
package app.diagnostics

object AppFlags {
    @JvmField
    var session: Long? = null

    @JvmField
    var isDebug: Boolean = false

    /** The same flag as [isDebug], under the name the agent sets it by. */
    var hasIds: Boolean
        get() = isDebug
        set(value) {
            isDebug = value
        }
}
