/*
 * Holds one section fragment identified only by its id. Equality, hashing and text form all depend
 * on that id alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotZeroItemsSection(val id: String):
    Fragment.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is PinotZeroItemsSection) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return true
    }

    /**
     * Hashes only id, so sections that are equal always hash alike.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "PinotZeroItemsSection(id=$id)"
    }

}
