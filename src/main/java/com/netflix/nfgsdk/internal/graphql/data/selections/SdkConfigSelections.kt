/*
 * Describes the response shape of the ngpSdkConfig query. The root field takes the caller's params
 * variable and selects an Android config object and a remote-debug-logger flag. Child fields are
 * built first and then nested into their parents, and selections() returns the single root. Every
 * field below the root is nullable, so any flag or the package list may come back null.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSdkConfig
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SdkConfig

/**
 * Compiled selections for the ngpSdkConfig operation.
 */
object SdkConfigSelections {
    private val isDeviceIdTokenDisabledField = CompiledField.Builder(
        name = "isDeviceIdTokenDisabled",
        type = GraphQLBoolean.type
    ).build()

    private val isSharedLogoutDisabledField = CompiledField.Builder(
        name = "isSharedLogoutDisabled",
        type = GraphQLBoolean.type
    ).build()

    private val isSsoDisabledField = CompiledField.Builder(
        name = "isSsoDisabled",
        type = GraphQLBoolean.type
    ).build()

    /**
     * Both the list and each of its entries are nullable.
     */
    private val ssoRevokedAppPackagesField = CompiledField.Builder(
        name = "ssoRevokedAppPackages",
        type = GraphQLString.type.list()
    ).build()

    private val androidSdkConfigField = CompiledField.Builder(
        name = "androidSdkConfig",
        type = AndroidSdkConfig.type
    )
        .selections(
            listOf(
                isDeviceIdTokenDisabledField,
                isSharedLogoutDisabledField,
                isSsoDisabledField,
                ssoRevokedAppPackagesField
            )
        )
        .build()

    private val isRemoteDebugLoggerEnabledField = CompiledField.Builder(
        name = "isRemoteDebugLoggerEnabled",
        type = GraphQLBoolean.type
    ).build()

    /**
     * The params argument is not a literal value. It is bound to the operation's variable of the
     * same name when the query runs, and this root is the only field declared non-null.
     */
    private val ngpSdkConfigField = CompiledField.Builder(
        name = "ngpSdkConfig",
        type = SdkConfig.type.notNull()
    )
        .arguments(listOf(CompiledArgument("params", CompiledVariable("params"))))
        .selections(
            listOf(
                androidSdkConfigField,
                isRemoteDebugLoggerEnabledField
            )
        )
        .build()

    @JvmStatic
    fun selections(): List<CompiledSelection> = listOf(ngpSdkConfigField)
}
