/*
 * A row of the social lists (a friend, an invite, a suggested friend or a blocked player), known
 * by its item id, which is the player's id.
 */
package app.social.items

abstract class SocialItem(val itemId: String)
