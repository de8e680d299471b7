/*
 * Describes the single sign-on login mutation: ngpSSOLogin takes the ssoToken variable, and its
 * result branches by __typename into a success carrying the full account or a failure carrying a
 * cause and an optional localized message. Two operation variables are referenced, ssoToken at the
 * root and locale deep inside the failure branch, so the operation's variables need both names.
 * Nested lists are declared innermost first and built once, and selections() always returns the
 * same root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetrics as Account
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.RequestPlayerAccessEnd as SsoLoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.ShowParentalGate as SsoLoginResult

/**
 * Compiled selection set for the ngpSSOLogin mutation field.
 */
object SsoLoginSelections {
    /**
     * The Account fragment reuses AccountSelections, so whatever that shared list selects is read
     * here too; the fragment's only possible type is Account, matched against the __typename
     * beside it.
     */
    private val accountSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            "__typename", GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "Account",
            listOf("Account")
        )
            .selections(
                RefreshAccountQuerySelections.accountFields()
            ).build()
    )

    private val accountField = listOf<CompiledSelection>(
        CompiledField.Builder(
            "account", Account.type.notNull()
        )
            .selections(accountSelections)
            .build()
    )

    /**
     * value takes a locale argument bound to the locale variable, so the message text is chosen
     * per request rather than fixed in the selection.
     */
    private val localizedStringSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            "value", GraphQLString.type
        )
            .arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(
                        LocalizedString.locale
                    )
                        .value(CompiledVariable("locale")).build()
                )
            ).build()
    )

    /**
     * cause is non-null, so every failure reports one, while localizedString and its value may
     * both be absent.
     */
    private val failureFields = listOf<CompiledSelection>(
        CompiledField.Builder(
            "cause", SsoLoginFailureCause.type.notNull()
        ).build(),
        CompiledField.Builder(
            "localizedString", LocalizedString.type
        )
            .selections(localizedStringSelections).build()
    )

    private val loginTypeSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            "__typename", GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "NGPSSOLoginSuccess",
            listOf("NGPSSOLoginSuccess")
        ).selections(accountField).build(),
        CompiledFragment.Builder(
            "NGPSSOLoginFailure",
            listOf("NGPSSOLoginFailure")
        ).selections(failureFields).build()
    )

    /**
     * Unlike the invitation mutation, this result type is not wrapped in notNull, so the whole
     * field may come back null.
     */
    private val ssoLoginField = listOf<CompiledSelection>(
        CompiledField.Builder(
            "ngpSSOLogin",
            SsoLoginResult.type
        )
            .arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(CompiledArgumentDefinition.Builder("ssoToken").build())
                        .value(CompiledVariable("ssoToken")).build()
                )
            ).selections(loginTypeSelections)
            .build()
    )

    @JvmStatic
    fun selections(): List<CompiledSelection> {
        return ssoLoginField
    }
}
