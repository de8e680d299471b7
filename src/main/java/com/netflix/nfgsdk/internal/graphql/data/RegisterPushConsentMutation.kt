/*
 * Defines the mutation that registers a device's push-notification consent through the Apollo
 * GraphQL client. The eight constructor values become the operation's variables.
 * PushConsentVariablesSerializer writes them, and PushConsentAdapters parses the reply into Data,
 * then RegisterPushConsent, then a list of Info. Equality and hashing cover every variable, so
 * requests that differ only in one flag stay distinct.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RegisterPushConsentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.b.PushConsentVariablesSerializer
import com.netflix.nfgsdk.internal.graphql.data.selections.RegisterPushConsentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel

/**
 * All eight values are non-null, matching the String! and Boolean! declarations in DOCUMENT.
 */
class RegisterPushConsentMutation(
    val pushDeviceToken: String,
    val appVersion: String,
    val sdkVersion: String,
    val isEasyModeEnabled: Boolean,
    val isAlertEnabled: Boolean,
    val isBadgeEnabled: Boolean,
    val isSoundEnabled: Boolean,
    val isVibrateEnabled: Boolean
) : Mutation<RegisterPushConsentMutation.Data> {
    override fun document(): String = DOCUMENT

    override fun name(): String = "NgpRegisterPushConsent"

    override fun id(): String = "2e5bdcc5-0bab-42a6-93c9-1228727f48d8"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The serializer reads all eight properties from this instance to fill the variables
        // object.
        PushConsentVariablesSerializer.serialize(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> = RegisterPushConsentResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = MaturityLevel.type)
        .selections(RegisterPushConsentSelections.selections)
        .build()

    /**
     * Properties are checked in declaration order, and the first mismatch returns false. The last
     * flag's comparison is itself the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterPushConsentMutation) return false
        if (pushDeviceToken != other.pushDeviceToken) return false
        if (appVersion != other.appVersion) return false
        if (sdkVersion != other.sdkVersion) return false
        if (isEasyModeEnabled != other.isEasyModeEnabled) return false
        if (isAlertEnabled != other.isAlertEnabled) return false
        if (isBadgeEnabled != other.isBadgeEnabled) return false
        if (isSoundEnabled != other.isSoundEnabled) return false
        return isVibrateEnabled == other.isVibrateEnabled
    }

    /**
     * Each step multiplies by 31 and adds the next hash. Boolean hashes follow java.lang.Boolean:
     * 1231 for true and 1237 for false. For example, if the first seven steps give h, then
     * isVibrateEnabled = true yields h * 31 + 1231.
     */
    override fun hashCode(): Int {
        var result = pushDeviceToken.hashCode()
        result = result * 31 + appVersion.hashCode()
        result = result * 31 + sdkVersion.hashCode()
        result = result * 31 + isEasyModeEnabled.hashCode()
        result = result * 31 + isAlertEnabled.hashCode()
        result = result * 31 + isBadgeEnabled.hashCode()
        result = result * 31 + isSoundEnabled.hashCode()
        result = result * 31 + isVibrateEnabled.hashCode()
        return result
    }

    override fun toString(): String =
        "NgpRegisterPushConsentMutation(pushDeviceToken=$pushDeviceToken, appVersion=$appVersion, " +
            "sdkVersion=$sdkVersion, isEasyModeEnabled=$isEasyModeEnabled, isAlertEnabled=$isAlertEnabled, " +
            "isBadgeEnabled=$isBadgeEnabled, isSoundEnabled=$isSoundEnabled, isVibrateEnabled=$isVibrateEnabled)"

    /**
     * Unlike the signup reply, registerPushConsent is non-null here, so a reply must contain it to
     * parse.
     */
    class Data(
        val registerPushConsent: RegisterPushConsent
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (registerPushConsent != other.registerPushConsent) return false
            return true
        }

        override fun hashCode(): Int = registerPushConsent.hashCode()

        override fun toString(): String = "Data(registerPushConsent=$registerPushConsent)"
    }

    /**
     * infos may be null, which is a different case from an empty list. Each Info.success is a
     * nullable Boolean, so a missing result stays null rather than reading as false.
     */
    class RegisterPushConsent(
        val infos: List<Info>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RegisterPushConsent) return false
            if (infos != other.infos) return false
            return true
        }

        override fun hashCode(): Int = infos.hashCode()

        override fun toString(): String = "RegisterPushConsent(infos=$infos)"
    }

    class Info(
        val success: Boolean?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Info) return false
            if (success != other.success) return false
            return true
        }

        override fun hashCode(): Int = success.hashCode()

        override fun toString(): String = "Info(success=$success)"
    }

    companion object {
        /**
         * $appVersion fills both appVersion and uiVersion. osType is written directly in the text
         * as ANDROID, so it is not a variable. Each ${'$'} keeps a literal dollar sign for GraphQL
         * instead of starting a Kotlin template.
         */
        val DOCUMENT: String = "mutation NgpRegisterPushConsent(${'$'}pushDeviceToken: String!, ${'$'}appVersion: String!," +
            " ${'$'}sdkVersion: String!, ${'$'}isEasyModeEnabled: Boolean!, ${'$'}isAlertEnabled: Boolean!, " +
            "${'$'}isBadgeEnabled: Boolean!, ${'$'}isSoundEnabled: Boolean!, ${'$'}isVibrateEnabled: Boolean!) { " +
            "registerPushConsent(register: { pushDeviceInfo: { deviceToken: ${'$'}pushDeviceToken osType: ANDROID " +
            "appVersion: ${'$'}appVersion uiVersion: ${'$'}appVersion sdkVersion: ${'$'}sdkVersion isAlertEnabled: " +
            "${'$'}isAlertEnabled isBadgeEnabled: ${'$'}isBadgeEnabled isSoundEnabled: ${'$'}isSoundEnabled " +
            "isVibrateEnabled: ${'$'}isVibrateEnabled isEasyModeEnabled: ${'$'}isEasyModeEnabled }  } ) { infos { " +
            "success } } }"
    }
}
