/*
 * Holds an achievement's details together with the GraphQL __typename string that accompanies
 * them.
 */
package app.graphql

import achievements3.NgpAchievementDetails

data class NgpAchievement(
    val __typename: String,
    val achievement: NgpAchievementDetails
) {
    override fun toString() =
        "NgpAchievement(__typename=$__typename, achievement=$achievement)"
}
