/*
 * The diagnostics classes read their hidden strings through here; it hands on to the reader the
 * platform agents already use.
 */
package app.diagnostics

object ConnectivityListener {
    @JvmStatic
    fun decode(encoded: String): String = app.platform.agent.ConnectionListener.decrypt(encoded)
}
