/*
 * The GraphQL query that NotificationConfigurationRequest runs for the game's push setup, with only
 * the fields that the request reads: the config union's type name, the Firebase app's id and name
 * and the account's id hash and sender id. The not-found error is read by its type name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.AnyAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class NotificationsConfigurationQuery : Query<NotificationsConfigurationQuery.Data> {
    override fun document(): String =
        "query NotificationsConfiguration { notificationsConfiguration { config { __typename " +
            "... on NGPMessaging_FirebaseConfig { app { id name } account { idHash messagingSenderId } } } } }"

    override fun id(): String = "NotificationsConfiguration"

    override fun name(): String = "NotificationsConfiguration"

    override fun adapter(): Adapter<Data> = DataAdapter

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    }

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type).build()

    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    data class Data(val notificationsConfiguration: NotificationsConfiguration?) : Query.Data

    data class NotificationsConfiguration(val config: Config?)

    data class Config(
        val __typename: String,
        val onFirebaseConfig: OnFirebaseConfig?,
        val onCredentialsNotFound: OnCredentialsNotFound?,
    )

    data class OnFirebaseConfig(val app: App, val account: Account)

    data class App(val id: String, val name: String)

    data class Account(val idHash: String, val messagingSenderId: String)

    data class OnCredentialsNotFound(val message: String?)

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            @Suppress("UNCHECKED_CAST")
            val json = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
            val config = (json["notificationsConfiguration"] as? Map<String, Any?>)?.let { it["config"] as? Map<String, Any?> }
            return Data(NotificationsConfiguration(config?.let { configOf(it) }).takeIf { json["notificationsConfiguration"] != null })
        }

        @Suppress("UNCHECKED_CAST")
        private fun configOf(config: Map<String, Any?>): Config {
            val typename = config["__typename"] as String
            val app = config["app"] as? Map<String, Any?>
            val account = config["account"] as? Map<String, Any?>
            return Config(
                typename,
                if (typename == "NGPMessaging_FirebaseConfig" && app != null && account != null) {
                    OnFirebaseConfig(
                        App(app["id"] as String, app["name"] as String),
                        Account(account["idHash"] as String, account["messagingSenderId"] as String),
                    )
                } else {
                    null
                },
                if (typename == "NGPMessaging_FirebaseConfigNotFoundError") OnCredentialsNotFound(null) else null,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            throw UnsupportedOperationException("the query's data is only read")
        }
    }
}
