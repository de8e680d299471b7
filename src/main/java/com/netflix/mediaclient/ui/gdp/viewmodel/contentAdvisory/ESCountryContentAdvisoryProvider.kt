/*
 * Maps a rating level on the ES advisory board to a bundled drawable, and returns null for any
 * advisory icon. The levels it matches are strings that the companion's decrypt produces; decrypt
 * XORs each character with a key table that is built on first use and shared with the other
 * providers in this package. The companion's init decodes the keys when the class loads, before
 * any instance lookup.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

class ESCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.ES

    override fun getAdvisoryIconResource(context: Context, data: String): Int? = null

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        isFullIcon: Boolean
    ): Int? {
        // Each branch compares ratingLevel to a decoded key by equality, and an unmatched level
        // falls through to -1.
        val imageRes = when (ratingDetails.ratingLevel) {
            ratingKey0 -> R.drawable.ca_es_ratings_0
            ratingKey7 -> R.drawable.ca_es_ratings_7
            ratingKey12 -> R.drawable.ca_es_ratings_12
            ratingKey16 -> R.drawable.ca_es_ratings_16
            ratingKey18 -> R.drawable.ca_es_ratings_18
            else -> -1
        }

        // Resource ids are positive, so the -1 fallback becomes null and callers get no icon.
        return if (imageRes > 0) imageRes else null
    }

    companion object {
        @JvmStatic
        fun initKeys(check: Boolean) {
            // With true, the nested call decodes every key and the lines below decode them again;
            // with false they are decoded once.
            if (check) {
                initKeys(false)
            }

            ratingKey0 = decrypt("")
            ratingKey18 = decrypt("")
            stringParamName = decrypt("")
            ratingKey12 = decrypt("")
            ratingKey7 = decrypt("")
            ratingKey16 = decrypt("")
            contextParamName = decrypt("")
            detailsParamName = decrypt("")
        }

        private lateinit var ratingKey0: String
        private lateinit var stringParamName: String
        private lateinit var ratingKey16: String
        private lateinit var ratingKey12: String
        private lateinit var ratingKey18: String
        private lateinit var ratingKey7: String
        private lateinit var contextParamName: String
        private lateinit var detailsParamName: String

        @JvmField
        var xorKeyTable: CharArray? = null

        // Decodes an obfuscated string by XOR-ing it with a lazily generated key table.
        @JvmStatic
        fun decrypt(encryptedInput: String): String {
            var seed = 3
            // The table is built once and kept in xorKeyTable, so later calls, including those
            // from the other providers, skip this loop.
            if (xorKeyTable == null) {
                val table = CharArray(Short.MAX_VALUE.toInt())
                for (i in 0 until Short.MAX_VALUE) {
                    // The sum is never negative, so each entry stays in 0..62. Starting from seed
                    // 3, index 0 gives (3+3+22)%63 = 28, and index 1 gives (28+29+22)%63 = 16.
                    seed = (seed + (seed xor i) + 22) % 63
                    table[i] = seed.toChar()
                }
                xorKeyTable = table
            }

            val xorKeyTable = requireNotNull(xorKeyTable)

            val result = CharArray(encryptedInput.length)
            val encrypted = encryptedInput.toCharArray()
            for (i in encryptedInput.indices) {
                // Plus binds tighter than xor, and result[i] is still 0 here, so each output char
                // is the input char XORed with the table entry at the same index.
                result[i] = (encrypted[i].code xor xorKeyTable[i].code + result[i].code).toChar()
            }
            return result.concatToString()
        }

        // The labels' reader under the name ContentAdvisory and ContentAdvisoryIcon call.
        @JvmStatic
        fun decodeString(encryptedInput: String): String = decrypt(encryptedInput)

        /**
         * This block comes after xorKeyTable's initializer, so the table built by this first
         * decode is not reset to null afterwards.
         */
        init {
            initKeys(false)
        }
    }


}
