/*
 * Defines the AB74220_PinotEntityThumbRatingAction object type and its three interfaces; callers
 * read the single companion instance instead of building a new one.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EntityThumbRatingType {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("AB74220_PinotEntityThumbRatingAction").interfaces(listOf(
            AppStateType.type,
            PinotTrackable.type,
            Stat.type
        )).build()
  }
}
