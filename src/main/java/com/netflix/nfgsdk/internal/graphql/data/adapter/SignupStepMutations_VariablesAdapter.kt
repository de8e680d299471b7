/*
 * Writes the variables of the signup step mutations: the flow key, then the step's own inputs
 * (auth token, input fields, trial flag, profile icon size), then the locale (null when not given).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuest2RegisteredGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGPSignupAccountConfirmInputFields_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGPSignupRegistrationInputFields_InputAdapter

object SignupStepMutations_VariablesAdapter {
  /**
   * The overload is chosen by the mutation's type. Each one writes flowKey first and locale last,
   * and none opens or closes the surrounding object, which the caller owns.
   */
  fun serializeVariables(writer: JsonWriter, value: NgpSignupReturningAccountContinueMutation, customScalarAdapters: CustomScalarAdapters) {
    writeFlowKey(writer, value.flowKey, customScalarAdapters)
    writer.name("authToken")
    // authToken is non-null here, so StringAdapter is used and the key is always written.
    StringAdapter.toJson(writer, customScalarAdapters, value.authToken)
    writeLocale(writer, value.locale, customScalarAdapters)
  }

  fun serializeVariables(writer: JsonWriter, value: NgpSignupRegistrationSubmitMutation, customScalarAdapters: CustomScalarAdapters) {
    writeFlowKey(writer, value.flowKey, customScalarAdapters)
    writer.name("fields")
    // obj() wraps the input-fields adapter so that the fields are written as a nested JSON object
    // under "fields".
    NGPSignupRegistrationInputFields_InputAdapter.obj().toJson(writer, customScalarAdapters, value.fields)
    writer.name("isTrialOnly")
    // isTrialOnly is sent only by the registration submit step.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isTrialOnly)
    writeLocale(writer, value.locale, customScalarAdapters)
  }

  /**
   * Same inputs as registration submit, except that no isTrialOnly is written.
   */
  fun serializeVariables(writer: JsonWriter, value: NgpSignupGuest2RegisteredGuestMutation, customScalarAdapters: CustomScalarAdapters) {
    writeFlowKey(writer, value.flowKey, customScalarAdapters)
    writer.name("fields")
    NGPSignupRegistrationInputFields_InputAdapter.obj().toJson(writer, customScalarAdapters, value.fields)
    writeLocale(writer, value.locale, customScalarAdapters)
  }

  /**
   * The navigate-back step sends nothing beyond the flow key and the locale.
   */
  fun serializeVariables(writer: JsonWriter, value: NgpSignupNavigateBackMutation, customScalarAdapters: CustomScalarAdapters) {
    writeFlowKey(writer, value.flowKey, customScalarAdapters)
    writeLocale(writer, value.locale, customScalarAdapters)
  }

  fun serializeVariables(writer: JsonWriter, value: NgpSignupAccountConfirmMutation, customScalarAdapters: CustomScalarAdapters) {
    writeFlowKey(writer, value.flowKey, customScalarAdapters)
    writer.name("fields")
    // Account confirm uses its own input-fields adapter, not the registration one used by the two
    // steps above.
    NGPSignupAccountConfirmInputFields_InputAdapter.obj().toJson(writer, customScalarAdapters, value.fields)
    writer.name("profileIconSize")
    // profileIconSize is written as the string its value() returns, through StringAdapter rather
    // than an enum adapter.
    StringAdapter.toJson(writer, customScalarAdapters, value.profileIconSize.value())
    writeLocale(writer, value.locale, customScalarAdapters)
  }

  /**
   * Private: only the overloads above write the flow key, always as a non-null string.
   */
  private fun writeFlowKey(writer: JsonWriter, flowKey: String, customScalarAdapters: CustomScalarAdapters) {
    writer.name("flowKey")
    StringAdapter.toJson(writer, customScalarAdapters, flowKey)
  }

  /**
   * Internal rather than private, so code elsewhere in the module can call it too.
   */
  internal fun writeLocale(writer: JsonWriter, locale: String?, customScalarAdapters: CustomScalarAdapters) {
    writer.name("locale")
    // A null locale is written as an explicit JSON null rather than left out, so "locale" is
    // present in every set of variables written here.
    NullableStringAdapter.toJson(writer, customScalarAdapters, locale)
  }
}
