/*
 * Holds a game page's state: the optional GamePage, its LoadingState and one GameSectionState per
 * section. Every parameter has a default, so GamePageState() gives a null page,
 * LoadingState.INITIAL and an empty section list. When the class is loaded, the companion's init
 * fills the toString text pieces from MenuSettingsRepository.decodeString.
 */
package com.netflix.mediaclient.ui.menu

import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.games.discovery.models.GamePage

@StabilityInferred(parameters = 0)
data class GamePageState(
    val data: GamePage? = null,
    val pageLoadingState: LoadingState = LoadingState.INITIAL,
    val gameSectionsStates: List<GameSectionState> = emptyList()
) {
    companion object {
        private lateinit var pageLoadingStateParamName: String
        private lateinit var pageLoadingStateSeparator: String
        private lateinit var gameSectionsStatesParamName: String
        private lateinit var gameSectionsStatesSeparator: String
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
            pageLoadingStateSeparator = MenuSettingsRepository.decodeString("")
            toStringPrefix = MenuSettingsRepository.decodeString("")
            gameSectionsStatesParamName = MenuSettingsRepository.decodeString("")
            gameSectionsStatesSeparator = MenuSettingsRepository.decodeString("")
            pageLoadingStateParamName = MenuSettingsRepository.decodeString("")
        }
    }

    /**
     * A null data appends as "null". The section list appends through List.toString, which calls
     * each GameSectionState.toString, so one call prints every nested section and its loading
     * state.
     */
    public override fun toString(): String {
        val sb = StringBuilder(toStringPrefix)
        sb.append(data)
        sb.append(pageLoadingStateSeparator)
        sb.append(pageLoadingState)
        sb.append(gameSectionsStatesSeparator)
        sb.append(gameSectionsStates)
        sb.append(')')
        return sb.toString()
    }
}
