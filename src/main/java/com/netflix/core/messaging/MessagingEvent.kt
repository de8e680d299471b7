package com.netflix.core.messaging

/**
 * The messaging event type.
 */
enum class MessagingEvent {
    /**
     * Lifecycle stages of a message, each sent with a JSON payload.
     */
    RECEIVED,
    PRESENTED,
    ACKNOWLEDGED,
    DISMISSED,
    IGNORED,
    SCHEDULED,
}
