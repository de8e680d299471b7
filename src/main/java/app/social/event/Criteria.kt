/*
 * The data that tells one event key from another (JsonCriteria gives it from a JSON object);
 * EventKey reads it as EventCriteria.
 */
package app.social.event

interface Criteria

typealias EventCriteria = Criteria
