/*
 * Reads the public-profiles lookup's reply: the data object is read whole, and each entry of
 * profiles is built by its __typename into the member that type fills.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GetProfilesQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransfer
import com.netflix.nfgsdk.internal.graphql.data.type.RequestPlayerAccess
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleError

object GetProfilesQueryResponseAdapter {
    /**
     * Casts the receiver to a map and looks up one key; a null receiver gives null, while a value
     * that is not a map throws ClassCastException.
     */
    private fun Any?.field(name: String): Any? = (this as Map<*, *>?)?.get(name)

    object Data : Adapter<GetProfilesQuery.Data> {
        // AnyAdapter first reads the whole data object into nested maps and lists; an absent or
        // null profiles gives a null list, and every entry must be a map or the cast throws.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProfilesQuery.Data =
            GetProfilesQuery.Data(
                (AnyAdapter.fromJson(reader, customScalarAdapters).field("profiles") as List<*>?)?.map { toProfile(it as Map<*, *>) }
            )

        private fun toProfile(entry: Map<*, *>): GetProfilesQuery.Profile {
            // __typename is required; a missing or null value fails the String cast.
            val typename = entry["__typename"] as String
            // This is a lambda so that profileId is cast, and so required, only when one of the
            // two branches using it is chosen.
            val ref = { GetProfilesQuery.ProfileRef(entry["profileId"] as String) }
            return GetProfilesQuery.Profile(
                typename,
                if (typename == PlayerAccessGuestTransfer.type.name) {
                    // This branch requires profileId; profileData, its details and the name inside
                    // are each optional and stay null when absent.
                    GetProfilesQuery.OnProfile(
                        entry["profileId"] as String,
                        entry["profileData"]?.let { data ->
                            GetProfilesQuery.ProfileData(data.field("details")?.let { GetProfilesQuery.Details(it.field("name") as String?) })
                        },
                    )
                } else null,
                if (typename == SavePlayerHandleError.type.name) ref() else null,
                if (typename == RequestPlayerAccess.type.name) ref() else null,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProfilesQuery.Data) {
            // Rebuilds nested maps and writes them with AnyAdapter. onProfile takes precedence,
            // then errorData, then accessData, and the last two supply only profileId; with none
            // set the entry holds just __typename. For example, errorData with profileId p1 gives
            // __typename plus profileId p1.
            AnyAdapter.toJson(writer, customScalarAdapters, mapOf("profiles" to value.profiles?.map { profile ->
                mapOf("__typename" to profile.__typename) +
                    (profile.onProfile?.let { p ->
                        mapOf("profileId" to p.profileId, "profileData" to p.profileData?.let { d ->
                            mapOf("details" to d.details?.let { mapOf("name" to it.name) })
                        })
                    } ?: (profile.errorData ?: profile.accessData)?.let { mapOf("profileId" to it.profileId) }.orEmpty())
            }))
        }
    }
}
