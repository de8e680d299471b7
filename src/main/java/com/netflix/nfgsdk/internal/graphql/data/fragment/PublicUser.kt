/*
 * Holds a user read from a GraphQL fragment: a required id and an optional public identity, which
 * pairs a required __typename with an optional Handle wrapping a nullable fullHandle string. The
 * three classes are immutable value holders nested one inside the next. Equality, hashing and
 * toString each walk the fields in declaration order and defer to the nested class, so two
 * PublicUser objects are equal only when id, __typename and fullHandle all match, with null
 * matching only null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class PublicUser(
    val id: String,
    val publicIdentity: PublicIdentity?,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublicUser) return false
        if (id != other.id) {
            return false
        }
        if (publicIdentity != other.publicIdentity) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Id hash times 31 plus the identity hash, with 0 for a null identity, so a user without
        // an identity hashes to exactly 31 times its id hash.
        var result = id.hashCode() * 31
        val set = publicIdentity
        result = result + (set?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "PublicUser(id=$id, publicIdentity=$publicIdentity)"

    class Handle(
        val fullHandle: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Handle) return false
            if (fullHandle != other.fullHandle) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A missing fullHandle hashes to 0, so every Handle with a null fullHandle shares one
            // hash and is also equal to the others.
            return fullHandle?.hashCode() ?: 0
        }

        override fun toString(): String = "Handle(fullHandle=$fullHandle)"
    }

    class PublicIdentity(
        val __typename: String,
        val handle: Handle?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PublicIdentity) return false
            if (__typename != other.__typename) {
                return false
            }
            if (handle != other.handle) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Same scheme as the outer class: __typename hash times 31, plus the handle hash or 0
            // when handle is null.
            var result = __typename.hashCode() * 31
            result = result + (handle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "PublicIdentity(__typename=$__typename, handle=$handle)"
    }
}
