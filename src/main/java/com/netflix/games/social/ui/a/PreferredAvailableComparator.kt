/*
 * Orders players so that, when a preferred group is given and both players are Available, those
 * whose groupKey matches come first. In every other case it uses the status-then-detail order.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.ui.models.Player
import com.netflix.games.social.ui.models.PlayerStatus

class PreferredAvailableComparator(
    private val preferred: Int?,
) : Comparator<Player> {

    override fun compare(o1: Player, o2: Player): Int {

        return if (preferred != null &&
            o1.status == PlayerStatus.Available &&
            o2.status == PlayerStatus.Available
        ) {
            // With preferred = 3, an Available player in group 3 sorts before one in group 5. Two
            // players with the same standing are ordered by detail.
            if (o1.groupKey == preferred && o2.groupKey == preferred) {
                PlayerComparators.detailComparator().compare(o1, o2)
            } else if (o1.groupKey == preferred) {
                -1
            } else if (o2.groupKey == preferred) {
                1
            } else {
                PlayerComparators.detailComparator().compare(o1, o2)
            }
        } else {
            PlayerComparators.stateComparator().compare(o1, o2)
        }
    }
}
