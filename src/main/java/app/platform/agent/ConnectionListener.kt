/*
 * The platform-agent classes read their hidden strings through here; it hands on to the reader
 * StatusDispatchLambda already has.
 */
package app.platform.agent

object ConnectionListener {
    @JvmStatic
    fun decrypt(encoded: String): String = StatusDispatchLambda.decrypt(encoded)
}
