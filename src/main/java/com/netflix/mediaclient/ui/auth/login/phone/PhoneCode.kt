/*
 * Holds one country's id, phone code and display name, serializable as a Java object and under
 * Gson field names. Equality and hashing use all three fields. The toString labels come from the
 * dialog fragment's shared decoder and are set when the companion loads.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhoneCode(
    @SerializedName("id") val id: String,
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String
) : Serializable {

    fun getFormattedCountryCode(): String {
        return if (code.contains("")) code else "" + code
    }

    override fun toString(): String {
        return buildString {
            append(idLabel)
            append("$id")
            append(codeLabel)
            append(code)
            append(nameLabel)
            append("$name)")
        }
    }

    /**
     * Computes (id*31 + code)*31 + name over the same three fields that equals compares, so equal
     * codes hash alike.
     */
    override fun hashCode() = id.hashCode().times(31)
        .plus(code.hashCode())
        .times(31)
        .plus(name.hashCode())

    /**
     * Compares id first, then code, then name, and stops at the first difference.
     */
    override fun equals(other: Any?) =
        when {
            this === other -> true
            other !is PhoneCode -> false
            id != other.id -> false
            code != other.code -> false
            else -> name == other.name
        }

    companion object {
        private lateinit var idLabel: String
        private lateinit var codeLabel: String
        private lateinit var nameLabel: String

        init {
            // Runs once on first use of the companion, so toString never reads an uninitialized
            // label.
            initStrings(false)
        }

        fun initStrings(shouldInit: Boolean) {
            if (shouldInit) {
                initStrings(false)
            }
            idLabel = CountrySelectorTakeoverDialogFragment.decodeString("")
            codeLabel = CountrySelectorTakeoverDialogFragment.decodeString("")
            nameLabel = CountrySelectorTakeoverDialogFragment.decodeString("")
        }
    }
}
