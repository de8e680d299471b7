/*
 * The social events that the real-time subscription names: the topics of SocialNrtsTopic, each
 * under its event name.
 */
package app.social

import com.netflix.games.social.ui.core.SocialNrtsTopic

typealias EventPayload = SocialNrtsTopic

fun SocialNrtsTopic.eventName(): String = topic
