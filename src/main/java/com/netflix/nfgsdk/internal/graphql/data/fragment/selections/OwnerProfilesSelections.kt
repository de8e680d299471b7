/*
 * Lists the compiled selections for an owner's profiles: a non-null ownerGuid ID and a non-null
 * list of non-null profiles. Each profile selects __typename plus the ProfileSelections fields
 * through a fragment on Profile.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Profile

object OwnerProfilesSelections{
    /**
     * This list is declared above rootFields, which reads it during object initialization. The
     * fragment's possibleTypes holds only Profile.
     */
    private val profileFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "Profile",
                    possibleTypes = listOf("Profile")
            ).selections(
                    selections = ProfileSelections.selections,
            ).build()
    )

    private val rootFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "ownerGuid",
                    type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "profiles",
                    type = Profile.type.notNull().list().notNull()
            ).selections(profileFields).build()
    )

    /**
     * Each access returns the same read-only rootFields list, not a fresh copy.
     */
    val selections: List<CompiledSelection>
        get() = rootFields
}
