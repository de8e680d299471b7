/*
 * Holds one similar-game entry as plain values and renders it as text by placing a label before
 * each field value. The labels live in the companion object and are assigned by initStrings when
 * the companion is first initialized, so toString can only read them after that has run.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class SimilarGame(
    val id: Int,
    val title: String,
    val genre: String,
    val artworkUrl: String,
    val unifiedEntityId: String,
    val sharedMetadataUUID: String?
) {

    /**
     * The composite string representation of the [SimilarGame] object, with the labels applied.
     */
    override fun toString(): String {
        // Each label is appended directly before its value, in declaration order, and the text
        // ends with a closing parenthesis; a null sharedMetadataUUID is written as the text
        // "null".
        return buildString {
            append(idLabel)
            append(id)
            append(titleLabel)
            append(title)
            append(genreLabel)
            append(genre)
            append(artworkUrlLabel)
            append(artworkUrl)
            append(unifiedEntityIdLabel)
            append(unifiedEntityId)
            append(sharedMetadataUUIDLabel)
            append(sharedMetadataUUID)
            append(')')
        }
    }

    companion object {
        // Labels
        private lateinit var idLabel: String
        private lateinit var titleLabel: String
        private lateinit var genreLabel: String
        private lateinit var artworkUrlLabel: String
        private lateinit var unifiedEntityIdLabel: String
        private lateinit var sharedMetadataUUIDLabel: String

        // Parameter names
        private lateinit var titleParameterName: String
        private lateinit var genreParameterName: String
        private lateinit var artworkUrlParameterName: String
        private lateinit var unifiedEntityIdParameterName: String

        /**
         * Runs when the companion is first initialized, so the labels are assigned before toString
         * reads them.
         */
        init {
            initStrings(false)
        }

        // Decodes the strings used by this class.
        @JvmStatic
        fun initStrings(recurse: Boolean) {
            // With recurse true, every assignment runs twice: once in the nested call, which
            // passes false and stops there, then again below.
            if (recurse) {
                initStrings(false)
            }
            genreLabel = GameOrientation.decodeString("")
            artworkUrlParameterName = GameOrientation.decodeString("")
            titleParameterName = GameOrientation.decodeString("")
            unifiedEntityIdParameterName = GameOrientation.decodeString("")
            idLabel = GameOrientation.decodeString("")
            artworkUrlLabel = GameOrientation.decodeString("")
            genreParameterName = GameOrientation.decodeString("")
            sharedMetadataUUIDLabel = GameOrientation.decodeString("")
            titleLabel = GameOrientation.decodeString("")
            unifiedEntityIdLabel = GameOrientation.decodeString("")
        }
    }
}
