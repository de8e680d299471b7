/*
 * The device model that the platform's sessions send, set once the device identity is built.
 */
package app.platform.agent

object SessionStore {
    @JvmStatic
    @Volatile
    var deviceModel: String? = null
}
