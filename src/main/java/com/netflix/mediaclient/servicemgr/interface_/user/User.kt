package com.netflix.mediaclient.servicemgr.interface_.user

import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/** The signed-in account's user: its guid, profile name and membership. */
interface User {
    val userGuid: String?
    val profileName: String?
    val isNonMember: Boolean
    val membershipStatus: MembershipStatus?
}
