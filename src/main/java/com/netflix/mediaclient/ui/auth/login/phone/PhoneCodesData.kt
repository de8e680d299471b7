/*
 * Turns a list of string maps into PhoneCode objects, reading each field under a key set once from
 * the shared decoder when the companion loads.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

class PhoneCodesData(
    phoneCodesListMap: List<Map<String, String>>) : Serializable {

    /**
     * Built once at construction, in input order. A missing key gives an empty string rather than
     * null, so every map yields an entry, and an empty input gives an empty list.
     */
    val phoneCodes: List<PhoneCode> = mutableListOf<PhoneCode>().apply {
        phoneCodesListMap.forEach {
            val id = it[idKey].orEmpty()
            val code = it[codeKey].orEmpty()
            val name = it[nameKey].orEmpty()
            add(PhoneCode(id, code, name))
        }
    }

    companion object {
        private lateinit var codeKey: String
        private lateinit var idKey: String
        private lateinit var nameKey: String

        init {
            // Runs when the companion loads, so the keys are set before any instance reads them.
            initStrings(false)
        }

        fun initStrings(shouldInit: Boolean) {
            if (shouldInit) {
                initStrings(false)
            }
            codeKey = CountrySelectorTakeoverDialogFragment.decodeString("")
            idKey = CountrySelectorTakeoverDialogFragment.decodeString("")
            nameKey = CountrySelectorTakeoverDialogFragment.decodeString("")
        }
    }
}
