/*
 * Where a realtime connection attempt stands.
 */
package app.platform

enum class AttemptState {
    IDLE,
    CONNECTED,
    READY,
    DISCONNECTED,
    CLOSED,
    FAILED,
}
