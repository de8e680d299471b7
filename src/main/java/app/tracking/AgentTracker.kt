/*
 * The event component that NetflixAgent builds when the platform starts.
 */
package app.tracking

class AgentTracker
