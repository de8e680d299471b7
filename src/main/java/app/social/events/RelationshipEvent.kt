/*
 * A player action picked on a relationship sheet (send an invite, unblock, report, reset), handed
 * with the sheet's dismissal to the screen that acts on it.
 */
package app.social.events

interface RelationshipEvent
