package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * An account as the login and account operations return it: its owner, state and profiles.
 */
data class AccountFragment(
    val ownerGuid: String,
    val isActive: Boolean?,
    val membershipStatus: MembershipStatus?,
    val profiles: List<Profile>,
) : Fragment.Data {
    /** One profile of the account; its fields are those of [ProfileFragment], when they came. */
    data class Profile(val __typename: String, val profileFragment: ProfileFragment?)
}
