/*
 * Pairs each kind of social event with its topic string, read through topic; friendship invites
 * have received, accepted and withdrawn topics, while blocks and presence have their own.
 */
package com.netflix.games.social.ui.core

/** Topics of the social events delivered to the player. */
enum class SocialNrtsTopic(val topic: String) {
  NRTS_TOPIC_BLOCKED("ngp-player-blocked"),
  NRTS_TOPIC_UNBLOCKED("ngp-player-unblocked"),
  NRTS_TOPIC_INVITE_RECEIVED("ngp-player-friendship-invite-received"),
  NRTS_TOPIC_INVITE_ACCEPTED("ngp-player-friendship-invite-accepted"),
  NRTS_TOPIC_INVITE_WITHDRAWN("ngp-player-friendship-invite-withdrawn"),
  NRTS_TOPIC_FRIENDSHIP_REMOVED("ngp-player-friendship-removed"),
  NRTS_TOPIC_PRESENCE_EVENT("ngp-player-presence")
}
