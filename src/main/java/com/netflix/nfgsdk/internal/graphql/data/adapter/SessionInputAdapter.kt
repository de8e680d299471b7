/*
 * Writes the session input variables into an object the caller has already opened. ssoToken is
 * written as a required string, profileIconSize through ProfileIconSizeAdapter, and locale as a
 * nullable string.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter

public object SessionInputAdapter {
    @JvmStatic
    public fun write(
        writer: JsonWriter,
        `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation,
        customScalarAdapters: CustomScalarAdapters
    ): Unit {
        writer.name("ssoToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)

        writer.name("profileIconSize")
        ProfileIconSizeAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)

        writer.name("locale")
        // A null locale still produces the locale key, with a JSON null value.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
    }
}
