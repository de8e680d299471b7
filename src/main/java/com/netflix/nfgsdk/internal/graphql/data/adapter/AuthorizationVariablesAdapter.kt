/*
 * Writes the operation's three variables into an already open variables object: two optional
 * strings followed by a profile icon size.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.OAuth2LoginMutation as AuthorizationOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter

object AuthorizationVariablesAdapter {
    @JvmStatic
    fun writeSender(writer: JsonWriter, value: AuthorizationOperation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("authorizationCode")
        // NullableStringAdapter writes JSON null for a null value, so the authorizationCode and
        // state keys are always present in the output.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.authorizationCode)
        writer.name("state")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
        writer.name("profileIconSize")
        ProfileIconSizeAdapter.write(writer, customScalarAdapters, value.profileIconSize)
    }
}
