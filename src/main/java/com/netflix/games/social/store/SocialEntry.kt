/*
 * A stored social entry of the current profile (one player and its relation), under the name the
 * repository contracts use for it.
 */
package com.netflix.games.social.store

typealias SocialEntry = com.netflix.games.social.db.SocialPlayerEntry
