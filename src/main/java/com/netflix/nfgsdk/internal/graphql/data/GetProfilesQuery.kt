/*
 * The public-profiles lookup as the profiles request sends it: the ids go in, and ngpPublicUsers
 * (the query of NgpPublicUsersQuery's document), read as profiles, comes back with one entry per
 * id, told apart by __typename: a public user with its id and handle, or a not-found or lookup
 * error with the id asked for. The aliases give each field the name the request reads.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.GetProfilesQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

data class GetProfilesQuery(val ids: List<String>) : Query<GetProfilesQuery.Data> {
    override fun document(): String = DOCUMENT

    override fun id(): String = name()

    override fun name(): String = "GetProfiles"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
        writer.name("ids")
        writer.beginArray()
        ids.forEach { writer.value(it) }
        writer.endArray()
    }

    override fun adapter(): Adapter<Data> = GetProfilesQueryResponseAdapter.Data

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type).build()

    data class Data(val profiles: List<Profile>?) : Query.Data

    /** Only the member whose type __typename names is filled. */
    data class Profile(
        val __typename: String,
        val onProfile: OnProfile?,
        val errorData: ProfileRef?,
        val accessData: ProfileRef?,
    )

    data class OnProfile(val profileId: String, val profileData: ProfileData?)

    data class ProfileData(val details: Details?)

    /** The profile's handle. */
    data class Details(val name: String?)

    /** The id of a profile that was not found or could not be looked up. */
    data class ProfileRef(val profileId: String)

    companion object {
        const val DOCUMENT: String =
            "query GetProfiles(\$ids: [ID!]!) { profiles: ngpPublicUsers(userIds: \$ids) { __typename " +
                "... on NGPPublicUser { profileId: id profileData: publicIdentity { details: handle { name: fullHandle } } } " +
                "... on NGPPublicUserNotFoundError { profileId: userId } " +
                "... on NGPPublicUserLookupError { profileId: userId } } }"
    }
}
