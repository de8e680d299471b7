/*
 * Converts the createAutoLoginToken mutation's response object to and from Data, whose single
 * field is a non-null token string. fromJson rejects a response that lacks the key. toJson writes
 * the key and its string into an object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CreateAutoLoginTokenMutation_ResponseAdapter {
    object Data: Adapter<com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data> {
        private val RESPONSE_NAMES = listOf(
            "createAutoLoginToken"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data {
            // Holds null only until the key has been read.
            var createAutoLoginToken: String? = null
            // If the key repeats, the last value is kept.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                createAutoLoginToken = StringAdapter.fromJson(reader, customScalarAdapters,
            )
            }
            // createAutoLoginToken is required: an absent key makes it throw NullPointerException.
            return com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data(
                createAutoLoginToken = createAutoLoginToken!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data,
        ) {
            // Written as a plain JSON string with no null form, which matches the non-null field
            // that fromJson requires.
            writer.name("createAutoLoginToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.createAutoLoginToken,
          )
        }
    }
}
