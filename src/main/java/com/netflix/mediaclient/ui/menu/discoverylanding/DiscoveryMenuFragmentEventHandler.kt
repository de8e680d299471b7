/*
 * Defines the user actions the discovery menu screen can raise and the single handleEvent method
 * that receives them. Actions with no data are singleton objects, and actions that carry a payload
 * are data classes holding a game entity, a section, page data or an expanded flag. Each
 * payload-carrying class, except OpenContinueToPlay, has a companion whose init block calls
 * initStrings, so its lateinit string fields are assigned on first companion access before any
 * other read.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * This interface collects the events of the DiscoveryMenuFragment screen.
 */
interface DiscoveryMenuFragmentEventHandler {
    /**
     * Sealed, so every Event subtype is declared inside this interface and a when over Event can
     * be exhaustive without an else branch; the object cases compare by identity and the data
     * classes compare by their fields.
     */
    sealed interface Event {
        object OpenProfileSelector : Event
        object OpenAchievements : Event
        object OpenSignOut : Event
        object OpenAccountSetting : Event
        object OpenHelp : Event
        object OpenGameHandle : Event

        /**
         * @param expanded True, if it is being expanded, false if it is being hidden.
         */
        data class OpenContinueToPlay(val expanded: Boolean) : Event {
            companion object {
                /**
                 * Reading this before it is assigned throws UninitializedPropertyAccessException,
                 * and the init block below assigns it when the companion is first initialized.
                 */
                lateinit var prefix: String

                init {
                    initStrings(false)
                }

                /**
                 * Public, so callers can reassign the field after companion initialization; with
                 * either argument the call ends with the field set from decodeString.
                 */
                fun initStrings(reset: Boolean) {
                    // a true argument runs the assignment below twice
                    if (reset) initStrings(false)

                    prefix = decodeString("")
                }
            }
        }
        object OpenContinueToPlayImpression : Event
        object OpenCommunityGuidelines : Event
        object OpenFriends : Event
        object OpenOnlineVisibility : Event
        object OpenBlockedPlayers : Event
        object OpenLicense : Event
        object UpsellRegister : Event
        object UpsellSignIn : Event
        object UpsellSignUp : Event

        /**
         * Because this is a data class, equals and hashCode include the context, so two clicks on
         * the same game from different Context instances are unequal.
         */
        data class EntityClicked(val game: ServerElementEntityData, val context: Context) : Event {
            companion object {
                const val stable = 8

                lateinit var gameParamName: String
                lateinit var contextParamName: String
                lateinit var separator: String
                lateinit var prefix: String

                init {
                    initStrings(false)
                }

                /**
                 * Assigns all four fields in a fixed order (separator, prefix, gameParamName,
                 * contextParamName) each time it runs.
                 */
                fun initStrings(reset: Boolean) {
                    // a true argument runs the assignments below twice
                    if (reset) initStrings(false)

                    separator = decodeString("")
                    prefix = decodeString("")
                    gameParamName = decodeString("")
                    contextParamName = decodeString("")
                }
            }
        }
        data class EntityImpression(val game: ServerElementEntityData) : Event {
            companion object {
                const val stable = 8

                lateinit var gameParamName: String
                lateinit var prefix: String

                init {
                    initStrings(false)
                }

                fun initStrings(reset: Boolean) {
                    // a true argument runs the assignments below twice
                    if (reset) initStrings(false)

                    gameParamName = decodeString("")
                    prefix = decodeString("")
                }
            }
        }
        /**
         * Carries a single ServerElementSectionData, whereas FetchMoreSection below carries the
         * whole page as ServerElementPageData.PageData, the same type DiscoveryViewState holds.
         */
        data class FetchMoreGamesForSection(val data: ServerElementSectionData) : Event {
            companion object {
                const val stable = 8

                lateinit var dataParamName: String
                lateinit var prefix: String

                init {
                    initStrings(false)
                }

                fun initStrings(reset: Boolean) {
                    // a true argument runs the assignments below twice
                    if (reset) initStrings(false)

                    dataParamName = decodeString("")
                    prefix = decodeString("")
                }
            }
        }
        data class FetchMoreSection(val data: ServerElementPageData.PageData) : Event {
            companion object {
                const val stable = 8

                lateinit var dataParamName: String
                lateinit var prefix: String

                init {
                    initStrings(false)
                }

                fun initStrings(reset: Boolean) {
                    // a true argument runs the assignments below twice
                    if (reset) initStrings(false)

                    dataParamName = decodeString("")
                    prefix = decodeString("")
                }
            }
        }
    }
    /**
     * Single entry point for every Event; callers build an Event and pass it here instead of
     * calling one method per action.
     */
    fun handleEvent(event: Event)
}
