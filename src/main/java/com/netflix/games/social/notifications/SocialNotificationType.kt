/*
 * Social notification kinds: an invite received, or one's own invite accepted.
 */
package com.netflix.games.social.notifications

enum class SocialNotificationType {
    INCOMING_INVITE,
    OUTGOING_INVITE_ACCEPTED
}
