/*
 * Describes, as Apollo compiled selections, the fields read by the variable-free
 * ngpCurrentPlatformGame query. The query reads the platform game's release status, its sunset
 * date and warning flag, its signup trial status, and details of the underlying game. The game
 * details include an artwork request whose parameters are fixed literals. No __typename or
 * fragments appear, so every object here is read with one fixed field list regardless of its
 * runtime type. Leaf lists come first and are combined into the root list that selections()
 * returns, matching the top-to-bottom order in which object properties initialize.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Artwork as ArtworkType
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType
import com.netflix.nfgsdk.internal.graphql.data.type.ActionWithStructuredTracked as GameSunsetType
import com.netflix.nfgsdk.internal.graphql.data.type.GameFieldDefinitions as GameType
import com.netflix.nfgsdk.internal.graphql.data.type.IntType
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.EditProfile as PlatformGameType
import com.netflix.nfgsdk.internal.graphql.data.type.SessionTracked as ReleaseStatusType
import com.netflix.nfgsdk.internal.graphql.data.type.SessionEnded as SignupConfigType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/** Compiled selections for the ngpCurrentPlatformGame query. */
object CurrentPlatformGameQuerySelections {
    /**
     * Both sunset fields are nullable, so a game without a scheduled sunset can return null for
     * the date and for the warning flag.
     */
    private val __ngpDisplayFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "ngpSunsetDate",
                type =
                    DateTimeType.type()
            ).build(),
            CompiledField.Builder(
                name = "ngpDisplaySunsetWarning",
                type =
                    BooleanType.type()
            ).build()
        )

    /**
     * The signup configuration contributes only its trial status enum value, which may be null.
     */
    private val __gameTrialStatusFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "gameTrialStatus",
                type =
                    NGP_GameTrialStatus.type()
            ).build()
        )

    /**
     * Both the artwork url and key are nullable, so a requested artwork that is unavailable can
     * still return an object with empty fields.
     */
    private val __artworkFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "url",
                type =
                    StringType.type()
            ).build(),
            CompiledField.Builder(
                name = "key",
                type =
                    StringType.type()
            ).build()
        )

    /**
     * The artwork argument is a literal object rather than a variable, so every execution requests
     * the same image: artworkType APP_ICON, format WEBP, and a dimension with width 200,
     * matchStrategy CLOSEST and scaleStrategy DEFAULT. Changing any of these values changes the
     * argument, and so the identity under which Apollo keys the artwork field. gameId and
     * hasBeenPlayed are non-null and always present when game is returned, while title may be
     * null.
     */
    private val __gameFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "gameId",
                type =
                    IntType.type().notNull()
            ).build(),
            CompiledField.Builder(
                name = "title",
                type =
                    StringType.type()
            ).build(),
            CompiledField.Builder(
                name = "artwork",
                type =
                    ArtworkType.type()
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        GameType.params
                    ).value(
                        mapOf(
                            "artworkType" to "APP_ICON",
                            "format" to "WEBP",
                            "dimension" to
                                mapOf(
                                    "width" to 200,
                                    "matchStrategy" to "CLOSEST",
                                    "scaleStrategy" to "DEFAULT"
                                )
                        )
                    ).build()
                )
            ).selections(__artworkFields).build(),
            CompiledField.Builder(
                name = "hasBeenPlayed",
                type =
                    BooleanType.type().notNull()
            ).build()
        )

    /**
     * Every field here is nullable, so a platform game may come back with any section missing.
     * ngpGameSunset, ngpSignupConfig and game each reuse one of the lists declared above.
     */
    private val __platformGameFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "ngpReleaseStatus",
                type =
                    ReleaseStatusType.type
            ).build(),
            CompiledField.Builder(
                name = "ngpGameSunset",
                type =
                    GameSunsetType.type
            ).selections(__ngpDisplayFields).build(),
            CompiledField.Builder(
                name = "ngpSignupConfig",
                type =
                    SignupConfigType.type
            ).selections(__gameTrialStatusFields).build(),
            CompiledField.Builder(
                name = "game",
                type =
                    GameType.type()
            ).selections(__gameFields).build()
        )

    /**
     * The root field is nullable and takes no arguments, so the current game is chosen by the
     * server rather than by a caller-supplied value.
     */
    private val __ngpCurrentPlatformGameFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "ngpCurrentPlatformGame",
                type =
                    PlatformGameType.type
            ).selections(__platformGameFields).build()
        )

    @JvmStatic
    fun selections(): List<CompiledSelection> = __ngpCurrentPlatformGameFields
}
