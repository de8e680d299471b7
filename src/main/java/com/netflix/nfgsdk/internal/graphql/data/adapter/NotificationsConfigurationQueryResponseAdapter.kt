/*
 * Reads and writes the reply of NotificationsConfigurationQuery. ConfigAdapter reads __typename,
 * then rewinds the buffered object once for the inline fragment that matches it, so callers wrap
 * it with obj(true).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventStarted as FirebaseCredentialsNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCode as FirebaseNotificationConfiguration

object NotificationsConfigurationQueryResponseAdapter {
    /**
     * Top-level data: notificationsConfiguration is optional, so an absent key or a JSON null
     * gives null rather than a missingField error.
     */
    object Data : Adapter<NotificationsConfigurationQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("notificationsConfiguration")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsConfigurationQuery.Data {
            var notificationsConfiguration: NotificationsConfigurationQuery.NotificationsConfiguration? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Plain obj() without buffering is enough here, because
                    // NotificationsConfigurationAdapter reads its keys once and never rewinds.
                    0 -> notificationsConfiguration = NotificationsConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NotificationsConfigurationQuery.Data(notificationsConfiguration)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsConfigurationQuery.Data) {
            writer.name("notificationsConfiguration")
            // Writes with the same wrapper chain as fromJson, so a null notificationsConfiguration
            // is written as JSON null.
            NotificationsConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.notificationsConfiguration)
        }
    }

    object NotificationsConfigurationAdapter : Adapter<NotificationsConfigurationQuery.NotificationsConfiguration> {
        val RESPONSE_NAMES: List<String> = listOf("config")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsConfigurationQuery.NotificationsConfiguration {
            var config: NotificationsConfigurationQuery.Config? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // config must go through obj(true), because ConfigAdapter rewinds the object
                    // once for each fragment that matches. A JSON null or an absent key gives a
                    // null config.
                    0 -> config = ConfigAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NotificationsConfigurationQuery.NotificationsConfiguration(config)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsConfigurationQuery.NotificationsConfiguration) {
            writer.name("config")
            // Must stay obj(true) to mirror fromJson, since ConfigAdapter.toJson writes fragment
            // fields flat into the same object.
            ConfigAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.config)
        }
    }

    object ConfigAdapter : Adapter<NotificationsConfigurationQuery.Config> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsConfigurationQuery.Config {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // check throws IllegalStateException with this message instead of going through
            // missingField. It also smart-casts typename to non-null for the two evaluations
            // below.
            check(typename != null) { "__typename was not found" }
            var onFirebaseConfig: NotificationsConfigurationQuery.OnFirebaseConfig? = null
            // possibleTypes with a single name is true when typename equals
            // FirebaseNotificationConfiguration.type.name. evaluate also receives the false
            // variables and deferred fragment identifiers held in customScalarAdapters, with a
            // null path.
            if (possibleTypes(FirebaseNotificationConfiguration.type.name).evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // Rewinding the buffered object lets OnFirebaseConfigAdapter read it from its
                // first key, after the __typename loop has already consumed part of it.
                reader.rewind()
                onFirebaseConfig = OnFirebaseConfigAdapter.fromJson(reader, customScalarAdapters)
            }
            var onCredentialsNotFound: NotificationsConfigurationQuery.OnCredentialsNotFound? = null
            // Evaluated independently of the first test. A typename matching neither leaves both
            // fragments null, so the Config holds only __typename.
            if (possibleTypes(FirebaseCredentialsNotFound.type.name).evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onCredentialsNotFound = OnCredentialsNotFoundAdapter.fromJson(reader, customScalarAdapters)
            }
            return NotificationsConfigurationQuery.Config(typename, onFirebaseConfig, onCredentialsNotFound)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsConfigurationQuery.Config) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Each non-null fragment writes its fields flat after __typename, in the same object,
            // which is the shape fromJson reads back.
            value.onFirebaseConfig?.let { OnFirebaseConfigAdapter.toJson(writer, customScalarAdapters, it) }
            value.onCredentialsNotFound?.let { OnCredentialsNotFoundAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    /**
     * Both app and account are required, non-null objects. Unbuffered obj() suffices because
     * AppAdapter and AccountAdapter never rewind.
     */
    object OnFirebaseConfigAdapter : Adapter<NotificationsConfigurationQuery.OnFirebaseConfig> {
        val RESPONSE_NAMES: List<String> = listOf("app", "account")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsConfigurationQuery.OnFirebaseConfig {
            var app: NotificationsConfigurationQuery.App? = null
            var account: NotificationsConfigurationQuery.Account? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> app = AppAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> account = AccountAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An absent key makes missingField throw with that field's name; for example, an
            // object with only app fails on "account".
            return NotificationsConfigurationQuery.OnFirebaseConfig(
                app ?: missingField(reader, "app"),
                account ?: missingField(reader, "account")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsConfigurationQuery.OnFirebaseConfig) {
            writer.name("app")
            AppAdapter.obj().toJson(writer, customScalarAdapters, value.app)
            writer.name("account")
            AccountAdapter.obj().toJson(writer, customScalarAdapters, value.account)
        }
    }

    /**
     * id and name are both required strings, written back in the same order they are listed in
     * RESPONSE_NAMES.
     */
    object AppAdapter : Adapter<NotificationsConfigurationQuery.App> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsConfigurationQuery.App {
            var id: String? = null
            var name: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If either key is absent, missingField throws naming that key.
            return NotificationsConfigurationQuery.App(id ?: missingField(reader, "id"), name ?: missingField(reader, "name"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsConfigurationQuery.App) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * idHash and messagingSenderId are both required; if either key is absent, missingField throws
     * with its name.
     */
    object AccountAdapter : Adapter<NotificationsConfigurationQuery.Account> {
        val RESPONSE_NAMES: List<String> = listOf("idHash", "messagingSenderId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsConfigurationQuery.Account {
            var idHash: String? = null
            var messagingSenderId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> idHash = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> messagingSenderId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NotificationsConfigurationQuery.Account(
                idHash ?: missingField(reader, "idHash"),
                messagingSenderId ?: missingField(reader, "messagingSenderId")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsConfigurationQuery.Account) {
            writer.name("idHash")
            StringAdapter.toJson(writer, customScalarAdapters, value.idHash)
            writer.name("messagingSenderId")
            StringAdapter.toJson(writer, customScalarAdapters, value.messagingSenderId)
        }
    }

    /**
     * The only field, message, is read with NullableStringAdapter.
     */
    object OnCredentialsNotFoundAdapter : Adapter<NotificationsConfigurationQuery.OnCredentialsNotFound> {
        val RESPONSE_NAMES: List<String> = listOf("message")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsConfigurationQuery.OnCredentialsNotFound {
            var message: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null and an absent key both yield null, so a credentials-not-found
                    // result may carry no message.
                    0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NotificationsConfigurationQuery.OnCredentialsNotFound(message)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsConfigurationQuery.OnCredentialsNotFound) {
            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }
}
