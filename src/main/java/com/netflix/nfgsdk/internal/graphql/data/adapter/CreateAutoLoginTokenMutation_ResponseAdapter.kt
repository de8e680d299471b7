package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateAutoLoginTokenMutation_ResponseAdapter {
    object Data: Adapter<com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data> {
        private val RESPONSE_NAMES = listOf(
            "createAutoLoginToken"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data {
            var token: String? = null
            // The response key createAutoLoginToken is stored as token; if the key repeats, the
            // last value is kept.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                token = StringAdapter.fromJson(reader, customScalarAdapters,
            )
            }
            // token is required: an absent key makes token!! throw NullPointerException.
            return com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data(
                token = token!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data,
        ) {
            writer.name("createAutoLoginToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.token,
          )
        }
    }
}
