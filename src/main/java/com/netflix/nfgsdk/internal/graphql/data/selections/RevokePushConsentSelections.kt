/*
 * Declares the revokePushConsent field. It takes one argument built from the pushDeviceToken
 * variable and a fixed osType, and from its non-null result reads only each info entry's success
 * flag. selections() returns this field list directly, with no separate root value.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.PushDeviceInfoOutputType
import com.netflix.nfgsdk.internal.graphql.data.type.RevokePushConsentResponseType

/**
 * Selections for the revokePushConsent GraphQl field.
 */
internal object RevokePushConsentSelections {

    /**
     * success is nullable, so an info entry may carry no outcome.
     */
    private val getActivityStatusModelSuccessSelections = listOf(
        CompiledField.Builder(
            name = "success",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * infos is a nullable list of nullable PushConsentInfo entries, so both the list and any
     * element in it can be null.
     */
    private val getActivityStatusModelInfosSelections = listOf(
        CompiledField.Builder(
            name = "infos",
            type = PushDeviceInfoOutputType.type.list(),
        ).selections(getActivityStatusModelSuccessSelections).build()
    )

    /**
     * osType is a literal string rather than a variable, so every request sends ANDROID. Only
     * token comes from the operation's variables.
     */
    private val __ngp_revokePushConsent = listOf(
        CompiledField.Builder(
            name = "revokePushConsent",
            type = RevokePushConsentResponseType.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    MaturityLevel.revokeArgument
                ).value(
                    mapOf(
                        "token" to CompiledVariable("pushDeviceToken"),
                        "osType" to "ANDROID"
                    )
                )
                    .build()
            )
        ).selections(
            selections = getActivityStatusModelInfosSelections
        ).build()
    )

    /** Returns the compiled selections.*/
    @JvmStatic
    fun selections(): List<CompiledSelection> = __ngp_revokePushConsent
}
