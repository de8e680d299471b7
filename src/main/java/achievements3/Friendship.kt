/*
 * Carries a friendship status value of the FriendshipStatus2 schema type.
 */
package achievements3

import app.graphql.schema.FriendshipStatus2

data class Friendship(
  val status: FriendshipStatus2,
)
