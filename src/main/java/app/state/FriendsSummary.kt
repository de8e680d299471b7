/*
 * Load state of a friends list or player sheet: IdleState, LoadingState and the success and error
 * results implement it.
 */
package app.state

interface FriendsSummary
