/*
 * A stored social event of the current profile (one player and its relation), under the name the
 * repository contracts use for it.
 */
package com.netflix.games.social.events

typealias SocialEvent = com.netflix.games.social.db.SocialPlayerEntry
