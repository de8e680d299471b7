/*
 * Describes a consent entry as Apollo compiled-selection data. It holds a non-null key, a required
 * flag and a pre-checked flag, plus a nullable label that is read through a type-dispatched
 * localized string.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanType
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString as LabelType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

object ConsentFields {
    /**
     * The LocalizedString fragment applies only when __typename is one of the nine listed types,
     * and LocalizedStringFields supplies its fields. Any other type yields only __typename for the
     * label.
     */
    private val localizedStringSelections: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "__typename", StringType.type().notNull()
	    ).build(),
	    CompiledFragment.Builder(
	        "LocalizedString",	        listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
	        ).selections(LocalizedStringFields.selections)
	        .build(),
    )

    val selections: List<CompiledSelection> = listOf(
	CompiledField.Builder(
	    "consentKey", StringType.type().notNull()
	).build(),
	CompiledField.Builder(
	    "required", BooleanType.type().notNull()
	).build(),
	CompiledField.Builder(
	    "label", LabelType.type()
	).selections(localizedStringSelections)
	    .build(),
	CompiledField.Builder(
	    "isPreChecked", BooleanType.type().notNull()
	).build(),
    )

    fun selections(): List<CompiledSelection> = selections
}
