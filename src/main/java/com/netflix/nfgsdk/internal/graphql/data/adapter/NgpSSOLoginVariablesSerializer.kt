/*
 * Writes the variables of NgpSSOLogin: the SSO token, the profile icon size and the optional
 * locale of the failure message.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation

object NgpSSOLoginVariablesSerializer {
  fun serialize(writer: JsonWriter, value: NgpSSOLoginMutation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("ssoToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    writer.name("profileIconSize")
    StringAdapter.toJson(writer, customScalarAdapters, value.profileIconSize.value())
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
