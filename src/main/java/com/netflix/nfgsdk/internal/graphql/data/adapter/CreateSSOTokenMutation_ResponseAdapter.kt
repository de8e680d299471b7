/*
 * Converts the response data of the SSO-token mutation between JSON and
 * CreateSsoTokenMutation.Data, reading and writing its single string field createSSOToken.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CreateSsoTokenMutation

class CreateSSOTokenMutation_ResponseAdapter {
    object DataAdapter : Adapter<CreateSsoTokenMutation.Data> {
        private val RESPONSE_NAMES = listOf("createSSOToken")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSsoTokenMutation.Data {
            var createSSOToken: String? = null

            // Reads names until selectName reports none from RESPONSE_NAMES; index 0 is
            // createSSOToken, and any other result ends the loop.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> createSSOToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The field is required: if the response never supplied it, the variable is still null
            // and the `!!` throws NullPointerException.
            return CreateSsoTokenMutation.Data(
                    createSSOToken = createSSOToken!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSsoTokenMutation.Data) {
            writer.name("createSSOToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.createSSOToken)
        }
    }
}
