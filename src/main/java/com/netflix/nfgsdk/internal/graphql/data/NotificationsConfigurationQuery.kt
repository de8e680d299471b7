/*
 * Query for the game's push-notification setup (notificationsConfiguration), as
 * NotificationConfigurationRequest reads it: config is either the Firebase app and account to
 * start push with, or FirebaseCredentialsNotFound with the server's message, told apart by
 * __typename. Its selections and reply adapter are NotificationsConfigurationSelections and
 * NotificationsConfigurationQueryResponseAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NotificationsConfigurationQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NotificationsConfigurationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class NotificationsConfigurationQuery : Query<NotificationsConfigurationQuery.Data> {
    override fun document(): String =
        "query NotificationsConfiguration { notificationsConfiguration { config { __typename ... on NGPMessaging_FirebaseConfig { app { id name } account { idHash messagingSenderId } } ... on NGPMessaging_FirebaseConfigNotFoundError { message } } } }"

    override fun id(): String = "notifications-configuration-1"

    override fun name(): String = "NotificationsConfiguration"

    /** The query declares no variables. */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {}

    override fun adapter(): Adapter<Data> = NotificationsConfigurationQueryResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(NotificationsConfigurationSelections.root)
        .build()

    data class Data(val notificationsConfiguration: NotificationsConfiguration?) : Query.Data

    data class NotificationsConfiguration(val config: Config?)

    /** onFirebaseConfig is set for FirebaseNotificationConfiguration, onCredentialsNotFound for FirebaseCredentialsNotFound. */
    data class Config(
        val __typename: String,
        val onFirebaseConfig: OnFirebaseConfig?,
        val onCredentialsNotFound: OnCredentialsNotFound?,
    )

    data class OnFirebaseConfig(val app: App, val account: Account)

    data class App(val id: String, val name: String)

    data class Account(val idHash: String, val messagingSenderId: String)

    data class OnCredentialsNotFound(val message: String?)
}
