/*
 * Carries a game's content advisory as read from a GraphQL fragment: an optional ContentAdvisory
 * with rating board, certification, maturity and description fields, plus an optional list of
 * Reason entries, each pairing an icon id with text. Every field is nullable, so a response that
 * omits any of them still builds, and the classes only hold and compare data. Equality checks
 * fields in declaration order, and hashCode folds the same fields with the factor 31, so equal
 * objects always get equal hashes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class GameContentAdvisory(
    val contentAdvisory: ContentAdvisory?,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameContentAdvisory) return false
        if (contentAdvisory != other.contentAdvisory) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return contentAdvisory?.hashCode() ?: 0
    }

    override fun toString(): String = "GameContentAdvisory(contentAdvisory=$contentAdvisory)"

    /**
     * Two advisories are equal only when all nine fields match; reasons uses List equality, so
     * element order counts and a null list differs from an empty one.
     */
    class ContentAdvisory(
        val certificationValue: String?,
        val certificationRatingId: Int?,
        val boardId: Int?,
        val boardName: String?,
        val i18nRating: String?,
        val maturityLevel: Int?,
        val reasons: List<Reason?>?,
        val maturityDescription: String?,
        val shortDescription: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContentAdvisory) return false
            if (certificationValue != other.certificationValue) {
                return false
            }
            if (certificationRatingId != other.certificationRatingId) {
                return false
            }
            if (boardId != other.boardId) {
                return false
            }
            if (boardName != other.boardName) {
                return false
            }
            if (i18nRating != other.i18nRating) {
                return false
            }
            if (maturityLevel != other.maturityLevel) {
                return false
            }
            if (reasons != other.reasons) {
                return false
            }
            if (maturityDescription != other.maturityDescription) {
                return false
            }
            if (shortDescription != other.shortDescription) {
                return false
            }
            return true
        }

        /**
         * Each step multiplies by 31 and adds the next field's hash, with null counting as 0. An
         * advisory with every field null hashes to 0, and one with only certificationValue set
         * hashes to that string's hash times 31 to the eighth power, wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            var result = certificationValue?.hashCode() ?: 0
            result = 31 * result + (certificationRatingId?.hashCode() ?: 0)
            result = 31 * result + (boardId?.hashCode() ?: 0)
            result = 31 * result + (boardName?.hashCode() ?: 0)
            result = 31 * result + (i18nRating?.hashCode() ?: 0)
            result = 31 * result + (maturityLevel?.hashCode() ?: 0)
            result = 31 * result + (reasons?.hashCode() ?: 0)
            result = 31 * result + (maturityDescription?.hashCode() ?: 0)
            result = 31 * result + (shortDescription?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "ContentAdvisory(certificationValue=$certificationValue, certificationRatingId=$certificationRatingId, boardId=$boardId, boardName=$boardName, i18nRating=$i18nRating, maturityLevel=$maturityLevel, reasons=$reasons, maturityDescription=$maturityDescription, shortDescription=$shortDescription)"

        companion object {
            const val STABLE: Int = 8
        }
    }

    /**
     * One listed reason behind a rating. Either field may be null, and a Reason with both fields
     * null equals any other such Reason.
     */
    class Reason(
        val iconId: Int?,
        val text: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Reason) return false
            if (iconId != other.iconId) {
                return false
            }
            if (text != other.text) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // For example, iconId 2 with null text gives 2, then 31 × 2 + 0 = 62.
            var result = iconId?.hashCode() ?: 0
            result = 31 * result + (text?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Reason(iconId=$iconId, text=$text)"
    }
}
