/*
 * Describes, as Apollo compiled-selection data, the profile fields an operation reads. Identity
 * and flag scalars sit at the top, with nested objects for the icon image, the public handle, the
 * public identity configuration and the game language settings. Nested lists are declared above
 * the lists that embed them, because Kotlin initializes object properties in order and the public
 * selections at the bottom pulls them all in. Fields built without notNull() may come back null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanType
import com.netflix.nfgsdk.internal.graphql.data.type.HandleConfigurationType
import com.netflix.nfgsdk.internal.graphql.data.type.HandleType
import com.netflix.nfgsdk.internal.graphql.data.type.IconType
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.ImageType
import com.netflix.nfgsdk.internal.graphql.data.type.IntType
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentityConfigurationType
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentityType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

object ProfileSelections {
    private val urlFields: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "url", StringType.type()
	    ).build(),
    )

    /**
     * The image argument takes its value from the operation variable profileIconSize when the
     * operation runs, so the enclosing operation must declare that variable. Only url is read from
     * the resulting image.
     */
    private val imageFields: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "image", ImageType.type()
	    ).arguments(listOf(CompiledArgument.Builder(
                        IconType.imageArgument()
                    ).value(CompiledVariable("profileIconSize"))
                    .build()))
	        .selections(urlFields)
	        .build(),
    )

    private val fullHandleFields: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "fullHandle", StringType.type()
	    ).build(),
    )

    private val handleFields: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "handle", HandleType.type()
	    ).selections(fullHandleFields)
	        .build(),
    )

    /**
     * Only isHandleRequired is non-null. The minimum length, maximum length and pattern may all be
     * absent, so a consumer cannot assume that a handle rule exists.
     */
    private val handleConfigFields: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "handleMinLength", IntType.type()
	    ).build(),
	    CompiledField.Builder(
	        "handleMaxLength", IntType.type()
	    ).build(),
	    CompiledField.Builder(
	        "handlePattern", StringType.type()
	    ).build(),
	    CompiledField.Builder(
	        "isHandleRequired", BooleanType.type().notNull()
	    ).build(),
    )

    private val reasonFields: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "reason", StringType.type()
	    ).build(),
    )

    /**
     * __typename decides which fragment applies. UPIHandleConfiguration gives the handle rules,
     * FeatureConfigurationUnavailable gives a reason string, and any other type yields only
     * __typename.
     */
    private val handleConfigurationUnionFields: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "__typename", StringType.type().notNull()
	    ).build(),
	    CompiledFragment.Builder(
	        "UPIHandleConfiguration",	        listOf("UPIHandleConfiguration")
	        ).selections(handleConfigFields)
	        .build(),
	    CompiledFragment.Builder(
	        "FeatureConfigurationUnavailable",	        listOf("FeatureConfigurationUnavailable")
	        ).selections(reasonFields)
	        .build(),
    )

    private val handleConfigurationFields: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "handleConfiguration", HandleConfigurationType.type()
	    ).selections(handleConfigurationUnionFields)
	        .build(),
    )

    /**
     * This is the same single nullable reason field as reasonFields, kept as a separate list. It
     * is read under FeatureUnavailable rather than FeatureConfigurationUnavailable.
     */
    private val featureReasonFields: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "reason", StringType.type()
	    ).build(),
    )

    /**
     * Two levels of type dispatch nest here. publicIdentityConfiguration resolves to
     * UPIConfiguration or FeatureUnavailable, and only the UPIConfiguration branch descends into
     * handleConfiguration, which dispatches again on its own __typename.
     */
    private val upiConfigurationFields: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "__typename", StringType.type().notNull()
	    ).build(),
	    CompiledFragment.Builder(
	        "UPIConfiguration",	        listOf("UPIConfiguration")
	        ).selections(handleConfigurationFields)
	        .build(),
	    CompiledFragment.Builder(
	        "FeatureUnavailable",	        listOf("FeatureUnavailable")
	        ).selections(featureReasonFields)
	        .build(),
    )

    /**
     * Both language fields are non-null, but they sit under ngpPlayer, which is itself nullable.
     */
    private val languageFields: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "preferredLanguageForGame", StringType.type().notNull()
	    ).build(),
	    CompiledField.Builder(
	        "defaultLanguageForGame", StringType.type().notNull()
	    ).build(),
    )

    /**
     * guid and userId are the only non-null top-level fields. Every nested object (icon,
     * publicIdentity, publicIdentityConfiguration, ngpPlayer) is nullable, so when one of them is
     * null its whole subtree is absent.
     */
    val selections: List<CompiledSelection> = listOf(
	CompiledField.Builder(
	    "guid", IdType.type().notNull()
	).build(),
	CompiledField.Builder(
	    "userId", IdType.type().notNull()
	).build(),
	CompiledField.Builder(
	    "name", StringType.type()
	).build(),
	CompiledField.Builder(
	    "isAccountOwner", BooleanType.type()
	).build(),
	CompiledField.Builder(
	    "isKids", BooleanType.type()
	).build(),
	CompiledField.Builder(
	    "isPinLocked", BooleanType.type()
	).build(),
	CompiledField.Builder(
	    "primaryLanguage", StringType.type()
	).build(),
	CompiledField.Builder(
	    "icon", IconType.type()
	).selections(imageFields)
	    .build(),
	CompiledField.Builder(
	    "publicIdentity", PublicIdentityType.type()
	).selections(handleFields)
	    .build(),
	CompiledField.Builder(
	    "publicIdentityConfiguration", PublicIdentityConfigurationType.type()
	).selections(upiConfigurationFields)
	    .build(),
	CompiledField.Builder(
	    "ngpPlayer", NgpPlayerType.type()
	).selections(languageFields)
	    .build(),
    )
}
