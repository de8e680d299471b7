/*
 * Pairs a phone code with a flag for whether it is the user's current location; the country dialog
 * builds and filters lists of these. Equality and hashing use both fields, and the toString labels
 * are set once from the shared decoder.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

data class PhoneCodeListWrapper (
    val phoneCode: PhoneCode,
    val currentLocation: Boolean
) : Serializable {

    override fun toString(): String {
        return buildString {
            append(wrapperLabel)
            append("$phoneCode")
            append(currentLocationLabel)
            append("$currentLocation)")
        }
    }

    /**
     * The same code with a different flag hashes differently: for a phone code hash h, true gives
     * h*31+1231 and false gives h*31+1237.
     */
    override fun hashCode() = phoneCode.hashCode().times(31)
        .plus(currentLocation.hashCode())

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PhoneCodeListWrapper -> false
            // A matching phone code is not enough; the flags must match too.
            phoneCode != other.phoneCode -> false
            else -> currentLocation == other.currentLocation
        }
    }

    companion object {
        private lateinit var wrapperLabel: String
        private lateinit var currentLocationLabel: String

        init {
            initStrings(false)
        }

        fun initStrings(shouldInit: Boolean) {
            if (shouldInit) {
                initStrings(false)
            }
            wrapperLabel = CountrySelectorTakeoverDialogFragment.decodeString("")
            currentLocationLabel = CountrySelectorTakeoverDialogFragment.decodeString("")
        }
    }
}
