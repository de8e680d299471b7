/*
 * Pairs one GameSection, which may not be null, with its LoadingState, which defaults to
 * LoadingState.INITIAL. Because this is a data class, copy(sectionLoadingState = ...) gives a new
 * state for the same section and leaves this one unchanged. The companion loads the toString text
 * pieces through MenuSettingsRepository.decodeString once the class is loaded.
 */
package com.netflix.mediaclient.ui.menu

import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.games.discovery.models.GameSection

@StabilityInferred(parameters = 1)
data class GameSectionState(
    val data: GameSection,
    val sectionLoadingState: LoadingState = LoadingState.INITIAL
) {
    companion object {
        private lateinit var sectionParamName: String
        private lateinit var sectionLoadingStateParamName: String
        private lateinit var sectionLoadingStateSeparator: String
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
            sectionParamName = MenuSettingsRepository.decodeString("")
            sectionLoadingStateSeparator = MenuSettingsRepository.decodeString("")
            toStringPrefix = MenuSettingsRepository.decodeString("")
            sectionLoadingStateParamName = MenuSettingsRepository.decodeString("")
        }
    }

    /**
     * The output is the prefix, the section's own toString, a separator, the loading state's
     * toString and then ')'.
     */
    public override fun toString(): String {
        val sb = StringBuilder(toStringPrefix)
        sb.append(data)
        sb.append(sectionLoadingStateSeparator)
        sb.append(sectionLoadingState)
        sb.append(')')
        return sb.toString()
    }
}
