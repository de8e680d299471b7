/*
 * Writes the variables of SignupCreateGuestAccountMutation: the profile icon size, then the locale
 * (null when not given).
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SignupCreateGuestAccountMutation

object SignupVariablesSerializer {
  fun serialize(writer: JsonWriter, value: SignupCreateGuestAccountMutation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("profileIconSize").value(value.profileIconSize.value())
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
