/*
 * Describes the registerPushConsent mutation field for Apollo. Its single input argument is built
 * here as a nested map rather than passed as one variable. The non-null result exposes infos, a
 * nullable list of device info objects, and each element reads only its nullable success flag.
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
import com.netflix.nfgsdk.internal.graphql.data.type.RegisterPushConsentResponseType

// GraphQL selections for push-consent registration responses.
object RegisterPushConsentSelections {
    private val success: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "success",
            type = GraphQLBoolean.type
        ).build(),
    )

    /**
     * .list() applies the success selection to every element, so a list of three device infos
     * yields three success values, any of which may be null.
     */
    private val infos: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "infos",
            type = PushDeviceInfoOutputType.type.list()
        )
            .selections(
                selections = success
            )
            .build(),
    )

    /**
     * Inside pushDeviceInfo, osType is the fixed string ANDROID, while every other entry is bound
     * to an operation variable. appVersion feeds both appVersion and uiVersion, so those two
     * always carry the same value. The keys of the inner map are the field names of the input
     * object.
     */
    private val registerPushConsent: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "registerPushConsent",
            type = RegisterPushConsentResponseType.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        MaturityLevel.registerArgument
                    ).value(
                        value = mapOf(
                            "pushDeviceInfo" to mapOf(
                                "deviceToken" to CompiledVariable("pushDeviceToken"),
                                "osType" to "ANDROID",
                                "appVersion" to CompiledVariable("appVersion"),
                                "uiVersion" to CompiledVariable("appVersion"),
                                "sdkVersion" to CompiledVariable("sdkVersion"),
                                "isAlertEnabled" to CompiledVariable("isAlertEnabled"),
                                "isBadgeEnabled" to CompiledVariable("isBadgeEnabled"),
                                "isSoundEnabled" to CompiledVariable("isSoundEnabled"),
                                "isVibrateEnabled" to CompiledVariable("isVibrateEnabled"),
                                "isEasyModeEnabled" to CompiledVariable("isEasyModeEnabled"),
                            )
                        )
                    ).build(),
                )
            )
            .selections(
                selections = infos
            )
            .build(),
    )

    @JvmStatic
    val selections: List<CompiledSelection>
        get() = registerPushConsent
}
