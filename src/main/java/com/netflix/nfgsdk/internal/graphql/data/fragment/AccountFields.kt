/*
 * Holds an account's owner GUID and its list of profiles as immutable GraphQL fragment data,
 * compared, hashed and printed by value. Each Profile pairs a type name with a ProfileFragment and
 * is compared the same way.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class AccountFields(
    val ownerGuid: String,
    val profiles: List<Profile>
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountFields) return false
        if (ownerGuid != other.ownerGuid) return false
        // List equality is order-sensitive and compares each Profile pair by pair, so the same
        // profiles in a different order make two accounts unequal.
        if (profiles != other.profiles) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ownerGuid.hashCode()
        // Combines the field hashes with a multiplier of 31: an ownerGuid hash of 1 and a profiles
        // hash of 2 give 31*1+2 = 33.
        result = 31 * result + profiles.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountFields(ownerGuid=$ownerGuid, profiles=$profiles)"
    }

    class Profile(
        val __typename: String,
        val profileFields: ProfileFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Profile) return false
            if (__typename != other.__typename) return false
            if (profileFields != other.profileFields) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + profileFields.hashCode()
            return result
        }

        override fun toString(): String {
            return "Profile(__typename=$__typename, profileFields=$profileFields)"
        }
    }
}
