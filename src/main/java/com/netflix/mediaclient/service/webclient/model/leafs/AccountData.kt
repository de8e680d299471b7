/*
 * Wraps an account's owner guid and its profiles, turning the GraphQL profile list into
 * UserProfile objects and deriving the account user (a UserLeaf) from the primary profile. userProfiles must be
 * declared before account, because account's initializer calls primaryProfile, which reads
 * userProfiles during construction.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

class AccountData(
    val ownerGuid: String,
    private val fragmentProfiles: List<AccountFragment.Profile>,
    private val isActive: Boolean?,
    private val membershipStatus: MembershipStatus?,
) {
    val userProfiles =
        AccountHelper.toUserProfiles(
            fragmentProfiles,
            membershipStatus
        )

    /**
     * Null when no profile is flagged primary; a null isActive counts as a non-member, as UserLeaf
     * reads a missing flag, and a null status becomes UNKNOWN__.
     */
    val account: UserLeaf? = primaryProfile()?.let {
        UserLeaf(
            it.profileGuid,
            it.profileName,
            isActive?.not() ?: true,
            membershipStatus
                ?: MembershipStatus.UNKNOWN__
        )
    }

    /**
     * Returns the first profile flagged primary, in list order; returns null for a null or empty
     * list or when none is flagged.
     */
    fun primaryProfile(): UserProfile? {
        // Find the primary
        if (userProfiles != null && userProfiles.isNotEmpty()) {
            for (userProfile in userProfiles) {
                if (userProfile.isPrimaryProfile) {
                    return userProfile
                }
            }
        }
        return null
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("AccountData{ownerGuid='").append(ownerGuid)
            .append("', user=").append(account).append(", userProfiles=[\n")
        // Each profile prints through its own toString, one per line.
        for (userProfile in userProfiles!!) {
            sb.append(userProfile.toString()).append(",\n")
        }
        sb.append("]}")
        return sb.toString()
    }
}
