package achievements3

import com.apollographql.apollo3.api.Fragment

/**
 * fragment friendshipFields on NGPPlayer { friendship { status } }: the required friendship of a
 * player with the current player.
 */
data class FriendshipFields(
  val friendship: Friendship,
) : Fragment.Data
