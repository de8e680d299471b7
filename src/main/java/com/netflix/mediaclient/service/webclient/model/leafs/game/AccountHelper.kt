/*
 * Converts GraphQL account fragments into the client's account and profile models, and checks
 * whether every profile fragment has a value.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

import kotlin.jvm.JvmStatic

object AccountHelper {
    @JvmStatic // For java interop
    fun toUserProfiles(
        profiles: List<AccountFragment.Profile>,
        membershipStatus: MembershipStatus?,
    ): List<UserProfile> {
        val userProfiles = mutableListOf<UserProfile>()
        // Each profile fragment is wrapped with the same account-wide membership status, keeping
        // input order; an empty input list yields an empty result.
        profiles.forEach {
            userProfiles.add(
                UserProfileImpl(it.profileFragment!!, membershipStatus)
            )
        }
        return userProfiles
    }

    fun toAccountData(data: AccountFragment): AccountData =
        AccountData(
            data.ownerGuid,
            data.profiles,
            data.isActive,
            data.membershipStatus,
        ).also {
            // Logs the built object, then returns it unchanged.
            Log.d("AccountHelper", "toAccountData:: $it")
        }

    fun allHaveValues(data: AccountFragment): Boolean {
        // Stops at the first profile whose fragment value is null; an account with no profiles
        // counts as all having values.
        for (profile in data.profiles) {
            if (profile.profileFragment == null) {
                return false
            }
        }

        return true
    }
}
