/*
 * Writes the one variable of NgpSignupRegisteredGuest2MemberMutation, the locale (null when not
 * given).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation

object NgpSignupRegisteredGuest2MemberMutationVariablesAdapter {
  fun serialize(writer: JsonWriter, value: NgpSignupRegisteredGuest2MemberMutation, customScalarAdapters: CustomScalarAdapters) =
    SignupStepMutations_VariablesAdapter.writeLocale(writer, value.locale, customScalarAdapters)
}
