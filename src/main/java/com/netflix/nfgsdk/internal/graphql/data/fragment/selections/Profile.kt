/*
 * Declares the selection tree for a profile: eight top-level scalars, then four objects, avatar,
 * publicIdentity, publicIdentityConfiguration and ngpPlayer, each pointing at a private child list
 * declared above it. Three fields take arguments bound to operation variables, so the enclosing
 * operation has to define avatarDimension and supportedLanguages. The configuration branch is
 * polymorphic, with __typename plus inline fragments choosing fields by the concrete type
 * returned.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Avatar
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.HandleConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentityConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentityHandle

// Compiled selections for a profile, including avatar, public identity and player language settings.
object Profile {
    /**
     * The url is the only field read here; which size it refers to is set by the dimension
     * argument on the parent avatar field, not inside this list.
     */
    private val avatarSelections: List<CompiledSelection> =
        listOf(
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "url",
                    type = type,
                ).build()
            },
        )

    /**
     * Unlike PlayerIdentity, the publicIdentity list that uses this one requests no __typename, so
     * only the handle object and its fullHandle are read.
     */
    private val publicIdentityHandleFragmentSelections: List<CompiledSelection> =
        listOf(
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "fullHandle",
                    type = type,
                ).build()
            },
        )

    private val publicIdentitySelections: List<CompiledSelection> =
        listOf(
            PublicIdentityHandle.Companion.run {
                CompiledField.Builder(
                    name = "handle",
                    type = type,
                ).selections(publicIdentityHandleFragmentSelections)
                    .build()
            },
        )

    /**
     * Applied only when handleConfiguration's __typename is UPIHandleConfiguration. The length
     * bounds and pattern are nullable and may each be absent, while isHandleRequired is declared
     * non-null.
     */
    private val upiHandleConfigurationGameSelections: List<CompiledSelection> =
        listOf(
            GraphQLInt.Companion.run {
                CompiledField.Builder(
                    name = "handleMinLength",
                    type = type,
                ).build()
            },
            GraphQLInt.Companion.run {
                CompiledField.Builder(
                    name = "handleMaxLength",
                    type = type,
                ).build()
            },
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "handlePattern",
                    type = type,
                ).build()
            },
            GraphQLBoolean.Companion.run {
                CompiledField.Builder(
                    name = "isHandleRequired",
                    type = type.notNull(),
                ).build()
            },
        )

    /**
     * Applied through the FeatureConfigurationUnavailable fragment; it has the same nullable
     * reason field as upiFeatureUnavailableSelections but serves a different type condition.
     */
    private val reasonsSelections: List<CompiledSelection> =
        listOf(
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "reason",
                    type = type,
                ).build()
            },
        )

    /**
     * Example: if handleConfiguration comes back with __typename UPIHandleConfiguration, its
     * lengths, pattern and required flag are read; if it is FeatureConfigurationUnavailable, only
     * reason is read; for any other type only __typename is read, since neither fragment's
     * possibleTypes matches.
     */
    private val publicIdentityConfigurationSelections: List<CompiledSelection> =
        listOf(
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "__typename",
                    type = type.notNull(),
                ).build()
            },
            CompiledFragment.Builder(
                typeCondition = "UPIHandleConfiguration",
                possibleTypes = listOf(
                    "UPIHandleConfiguration",
                ),
            ).selections(upiHandleConfigurationGameSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "FeatureConfigurationUnavailable",
                possibleTypes = listOf(
                    "FeatureConfigurationUnavailable",
                ),
            ).selections(reasonsSelections)
                .build(),
        )

    /**
     * Reached only inside the UPIConfiguration fragment, so handleConfiguration is selected only
     * when publicIdentityConfiguration turns out to be that type.
     */
    private val publicIdentityConfigurationNgpSelections: List<CompiledSelection> =
        listOf(
            HandleConfiguration.Companion.run {
                CompiledField.Builder(
                    name = "handleConfiguration",
                    type = type,
                ).selections(publicIdentityConfigurationSelections)
                    .build()
            },
        )

    private val upiFeatureUnavailableSelections: List<CompiledSelection> =
        listOf(
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "reason",
                    type = type,
                ).build()
            },
        )

    /**
     * Two-level branching: this list picks between UPIConfiguration and FeatureUnavailable, and a
     * UPIConfiguration then nests handleConfiguration, whose own __typename picks again among the
     * fragments in publicIdentityConfigurationSelections.
     */
    private val upiConfigurationSelections: List<CompiledSelection> =
        listOf(
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "__typename",
                    type = type.notNull(),
                ).build()
            },
            CompiledFragment.Builder(
                typeCondition = "UPIConfiguration",
                possibleTypes = listOf(
                    "UPIConfiguration",
                ),
            ).selections(publicIdentityConfigurationNgpSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "FeatureUnavailable",
                possibleTypes = listOf(
                    "FeatureUnavailable",
                ),
            ).selections(upiFeatureUnavailableSelections)
                .build(),
        )

    /**
     * Read under ngpPlayer. Both language fields are non-null and take the same
     * gameSupportedLanguages argument bound to the supportedLanguages variable, so both are
     * requested with one and the same variable value.
     */
    private val languageSelections: List<CompiledSelection> =
        listOf(
            GraphQLID.Companion.run {
                CompiledField.Builder(
                    name = "id",
                    type = type.notNull(),
                ).build()
            },
            GraphQLString.Companion.run {
                // CompiledVariable stores only the variable name; the value is looked up in the
                // operation's variables when arguments are resolved, so renaming it here without
                // renaming the operation variable breaks that lookup.
                CompiledField.Builder(
                    name = "languageSelectedForGame",
                    type = type.notNull(),
                ).arguments(
                    listOf(
                        CompiledArgument(
                            name = "gameSupportedLanguages",
                            value = CompiledVariable(
                                        "supportedLanguages",
                            ),
                        ),
                    ),
                ).build()
            },
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "languageSelectedForNetflixUI",
                    type = type.notNull(),
                ).arguments(
                    listOf(
                        CompiledArgument(
                            name = "gameSupportedLanguages",
                            value = CompiledVariable(
                                        "supportedLanguages",
                            ),
                        ),
                    ),
                ).build()
            },
        )

    /**
     * Must stay below every private list, since it references them all and object properties
     * initialize in textual order.
     */
    val selections: List<CompiledSelection> =
        listOf(
            GraphQLID.Companion.run {
                // guid and userId are the only non-null fields at this level; every other scalar
                // and all four objects are nullable.
                CompiledField.Builder(
                    name = "guid",
                    type = type.notNull(),
                ).build()
            },
            GraphQLID.Companion.run {
                CompiledField.Builder(
                    name = "userId",
                    type = type.notNull(),
                ).build()
            },
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "name",
                    type = type,
                ).build()
            },
            GraphQLBoolean.Companion.run {
                CompiledField.Builder(
                    name = "isAccountOwner",
                    type = type,
                ).build()
            },
            GraphQLBoolean.Companion.run {
                CompiledField.Builder(
                    name = "isKids",
                    type = type,
                ).build()
            },
            GraphQLBoolean.Companion.run {
                CompiledField.Builder(
                    name = "isPinLocked",
                    type = type,
                ).build()
            },
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "primaryLanguage",
                    type = type,
                ).build()
            },
            Avatar.Companion.run {
                // The dimension argument comes from the avatarDimension variable, so this one
                // selection serves any requested size, and the url under it depends on that
                // variable's value.
                CompiledField.Builder(
                    name = "avatar",
                    type = type,
                ).arguments(
                    listOf(
                        CompiledArgument(
                            name = "dimension",
                            value = CompiledVariable(
                                        "avatarDimension",
                            ),
                        ),
                    ),
                ).selections(avatarSelections)
                    .build()
            },
            PublicIdentity.Companion.run {
                CompiledField.Builder(
                    name = "publicIdentity",
                    type = type,
                ).selections(publicIdentitySelections)
                    .build()
            },
            PublicIdentityConfiguration.Companion.run {
                CompiledField.Builder(
                    name = "publicIdentityConfiguration",
                    type = type,
                ).selections(upiConfigurationSelections)
                    .build()
            },
            NgpPlayer.Companion.run {
                CompiledField.Builder(
                    name = "ngpPlayer",
                    type = type,
                ).selections(languageSelections)
                    .build()
            },
        )
}
