/*
 * Describes to the Apollo runtime which fields of a profile-owning object a response must carry,
 * so responses can be read and cached against this shape. The outer list selects the owner,
 * membership flags and a profiles list. Each element of that list gets __typename plus an inline
 * fragment that pulls in ProfileFragmentSelections when the element's type is Profile. Object
 * properties are initialised in textual order, so nested lists must be declared above the lists
 * that reference them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.Profile
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.ProfileSelections as ProfileFragmentSelections

object ProfileSelections {
    private val profileSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Profile",
            possibleTypes = listOf(
                "Profile"
            )
        ).selections(
            selections = ProfileFragmentSelections.selections
        ).build()
    )

    /**
     * Profile.type.notNull().list().notNull() reads as [Profile!]!, so neither the list nor any
     * element may be null, while isNonMember and membershipStatus stay nullable.
     */
    private val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ownerGuid",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "isNonMember",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "profiles",
            type = Profile.type.notNull().list().notNull()
        ).selections(
            selections = profileSelections
        ).build(),
        CompiledField.Builder(
            name = "membershipStatus",
            type = MembershipStatus.type
        ).build()
    )

    @JvmStatic
    val selections: List<CompiledSelection>
        get() = fields
}
