/*
 * Names the three kinds of user and converts between them and two MembershipStatus enums: one from
 * the games player access API and one from the GraphQL schema. It also offers type checks that
 * accept null.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.player.access.MembershipStatus

enum class UserType {
    GUEST, REGISTERED_GUEST, MEMBER;

    fun toMembershipStatus(): MembershipStatus {
        return when (this) {
            GUEST -> MembershipStatus.GUEST
            REGISTERED_GUEST -> MembershipStatus.REGISTERED_GUEST
            MEMBER -> MembershipStatus.MEMBER
        }
    }

    companion object {

        /**
         * NEVER_MEMBER and FORMER_MEMBER both map to REGISTERED_GUEST, so the round trip loses
         * information: FORMER_MEMBER gives REGISTERED_GUEST, whose toMembershipStatus is
         * REGISTERED_GUEST. UNKNOWN__ gives null.
         */
        fun fromMembershipStatus(status: com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus): UserType? {
            return when (status) {
                com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus.NEVER_MEMBER,
                com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus.FORMER_MEMBER,
                    -> REGISTERED_GUEST

                com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus.CURRENT_MEMBER -> MEMBER
                com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus.NON_REGISTERED_MEMBER -> GUEST
                com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus.UNKNOWN__ -> null
            }
        }

        /**
         * These checks take a nullable type and return false for null.
         */
        fun isGuest(userType: UserType?): Boolean {
            return userType == GUEST
        }

        fun isRegisteredGuest(userType: UserType?): Boolean {
            return userType == REGISTERED_GUEST
        }

        // No UserType is a kid's profile (kids are a profile's flag, not a membership kind).
        fun isKid(userType: UserType?): Boolean = false

        fun isMember(userType: UserType?): Boolean {
            return userType == MEMBER
        }

        fun isMemberOrRegisteredGuest(userType: UserType?): Boolean {
            return userType == MEMBER || userType == REGISTERED_GUEST
        }
    }
}
