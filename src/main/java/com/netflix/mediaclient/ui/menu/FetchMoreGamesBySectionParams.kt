/*
 * Holds a request id, a section cursor, a section index and an optional entity cursor as one
 * immutable value, with equals, hashCode and copy generated by the data class. The companion
 * object fills the text pieces that toString places around the fields from
 * MenuSettingsRepository.decodeString, and this must happen before toString reads them.
 */
package com.netflix.mediaclient.ui.menu

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class FetchMoreGamesBySectionParams(
    val requestId: String,
    val sectionCursor: String,
    val sectionIndex: Int,
    val entityCursor: String?
) {
    /**
     * These fields are shared by every instance. Reading one before it is assigned throws
     * UninitializedPropertyAccessException, which the init block below rules out by running when
     * the class is loaded.
     */
    companion object {
        private lateinit var requestIdParamName: String
        private lateinit var sectionCursorParamName: String
        private lateinit var sectionIndexSeparator: String
        private lateinit var sectionCursorSeparator: String
        private lateinit var entityCursorSeparator: String
        private lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        // Loads the label strings of this class; when rerun is set, loads them twice.
        @JvmStatic
        fun initStrings(rerun: Boolean) {
            if (rerun) {
                initStrings(false)
            }
            sectionCursorParamName = MenuSettingsRepository.decodeString("")
            sectionCursorSeparator = MenuSettingsRepository.decodeString("")
            sectionIndexSeparator = MenuSettingsRepository.decodeString("")
            entityCursorSeparator = MenuSettingsRepository.decodeString("")
            requestIdParamName = MenuSettingsRepository.decodeString("")
            toStringPrefix = MenuSettingsRepository.decodeString("")
        }
    }

    /**
     * Appends the prefix, then each field with a separator before the next, then ')'. With
     * requestId "r1", sectionCursor "c", sectionIndex 2 and a null entityCursor, the field parts
     * read r1, c, 2 and null.
     */
    public override fun toString(): String {
        val sb = StringBuilder(toStringPrefix)
        sb.append(requestId)
        sb.append(sectionCursorSeparator)
        sb.append(sectionCursor)
        sb.append(sectionIndexSeparator)
        sb.append(sectionIndex)
        sb.append(entityCursorSeparator)
        sb.append(entityCursor)
        sb.append(')')
        return sb.toString()
    }
}
