/*
 * Reads the logout mutation's reply: ngpLogout is read buffered so its __typename picks the
 * success or the failure branch, each read again from the same object after a rewind.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LogoutMutation

object LogoutMutationAdapter {
    object Data : Adapter<LogoutMutation.Data> {
        /**
         * The only key read; selectName skips any other key and returns -1 when the object ends.
         */
        val RESPONSE_NAMES: List<String> = listOf("ngpLogout")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutMutation.Data {
            var logout: LogoutMutation.Logout? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers ngpLogout so that Logout.fromJson can rewind after reading
                    // __typename; an absent key or a JSON null gives a null logout.
                    0 -> logout = Logout.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return LogoutMutation.Data(logout = logout)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutMutation.Data) {
            writer.name("ngpLogout")
            Logout.obj(true).nullable().toJson(writer, customScalarAdapters, value.logout)
        }
    }

    object Logout : Adapter<LogoutMutation.Logout> {
        /**
         * The first pass reads only __typename; every branch field is skipped and read after a
         * rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutMutation.Logout {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws, so typename is non-null from here on.
            if (typename == null) missingField(reader, "__typename")
            var success: LogoutMutation.OnLogoutSuccess? = null
            // The branch is picked by the literal typename; rewind is needed because the first
            // pass has already consumed every key of the object.
            if (typename == "NGPLogoutSuccess") {
                reader.rewind()
                success = LogoutMutation.OnLogoutSuccess(typename, readText(reader, customScalarAdapters, "message"))
            }
            var error: LogoutMutation.OnLogoutError? = null
            // The failure branch takes its text from the reason key, not from message.
            if (typename == "NGPLogoutFailure") {
                reader.rewind()
                error = LogoutMutation.OnLogoutError(typename, readText(reader, customScalarAdapters, "reason"))
            }
            // A typename that matches neither branch leaves both null and skips the rewind, since
            // the reader already stands at the object's end.
            return LogoutMutation.Logout(__typename = typename, onLogoutSuccess = success, onLogoutError = error)
        }

        /** Reads one text field of the branch the typename selected; the other keys are skipped. */
        private fun readText(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, name: String): String? {
            var text: String? = null
            while (true) {
                // Matching only the one wanted name makes selectName skip every other key,
                // __typename included; an absent or null value gives null, and a repeated key
                // keeps its last value.
                when (reader.selectName(listOf(name))) {
                    0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return text
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutMutation.Logout) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Only a branch that is set is written; with neither set, only __typename appears.
            value.onLogoutSuccess?.let {
                writer.name("message")
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.message)
            }
            value.onLogoutError?.let {
                // The error branch's message is written under reason, the key fromJson reads it
                // from, so writing and reading back gives the same text.
                writer.name("reason")
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.message)
            }
        }
    }
}
