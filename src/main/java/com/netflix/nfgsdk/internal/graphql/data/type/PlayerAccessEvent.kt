/*
 * Builds one Apollo ObjectType that implements two interfaces, from AppStateType.type() and
 * SubmittedStat.type() in that order; type() returns this shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessEvent {
  companion object {
    val type get() = type()
    private val objectType: ObjectType = ObjectType.Builder("PinotPageUpdateAction")
        .interfaces(listOf(
            AppStateType.type(),
            SubmittedStat.type()
        ))
        .build()

    fun type(): ObjectType = objectType
  }
}
