/*
 * An event that reaches the social code over the real-time connection, known by its key.
 */
package app.social.event

interface Event {
    fun getKey(): EventKey
}
