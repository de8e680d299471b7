/*
 * Compiled selections of NotificationsConfigurationQuery: notificationsConfiguration { config {
 * __typename, the Firebase app and account, or the not-found message } }.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventStarted as FirebaseCredentialsNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCode as FirebaseNotificationConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NotificationsConfiguration

object NotificationsConfigurationSelections {
    /**
     * Both app fields are required.
     */
    private val appSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build()
    )

    /**
     * Both account fields are required.
     */
    private val accountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("idHash", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("messagingSenderId", GraphQLString.type.notNull()).build()
    )

    /**
     * Within the Firebase branch, `app` and `account` are both non-null, so a matched
     * configuration always carries both sub-objects.
     */
    private val firebaseConfigSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("app", NotificationsConfiguration.appType.notNull())
            .selections(appSelections).build(),
        CompiledField.Builder("account", NotificationsConfiguration.accountType.notNull())
            .selections(accountSelections).build()
    )

    /**
     * `message` is nullable, so a not-found result may carry no text.
     */
    private val credentialsNotFoundSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("message", GraphQLString.type).build()
    )

    /**
     * Each type condition is a literal string, while its possible type is read from the aliased
     * type's name. The reader compares `__typename` with that name, so a configuration with a
     * different type name keeps only `__typename`.
     */
    private val configSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("FirebaseNotificationConfiguration", listOf(FirebaseNotificationConfiguration.type.name))
            .selections(firebaseConfigSelections).build(),
        CompiledFragment.Builder("FirebaseCredentialsNotFound", listOf(FirebaseCredentialsNotFound.type.name))
            .selections(credentialsNotFoundSelections).build()
    )

    /**
     * `config` takes `NotificationsConfiguration.configType` without `notNull`, so it may be null.
     */
    private val notificationsConfigurationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("config", NotificationsConfiguration.configType)
            .selections(configSelections).build()
    )

    /**
     * The nesting is `notificationsConfiguration`, then `config`, then one branch. The top field
     * is nullable too, so callers check both levels before reading a branch.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("notificationsConfiguration", NotificationsConfiguration.type)
            .selections(notificationsConfigurationSelections).build()
    )
}
