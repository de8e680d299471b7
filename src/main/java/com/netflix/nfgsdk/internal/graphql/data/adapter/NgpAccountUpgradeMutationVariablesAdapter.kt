/*
 * Writes the variables of the signup mutations that take ($options: NGPSignupOptions!,
 * $locale: String): the options object, then the locale (null when not given).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventCompleted
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGPSignupOptions_InputAdapter

object NgpAccountUpgradeMutationVariablesAdapter {
  /**
   * Both overloads send the same variable shape, so each one takes options and locale from its own
   * operation and passes them to write, which gives identical JSON for the two mutations.
   */
  fun serializeVariables(writer: JsonWriter, value: NgpAccountUpgradeMutation, customScalarAdapters: CustomScalarAdapters) =
    write(writer, value.options, value.locale, customScalarAdapters)

  fun serializeVariables(writer: JsonWriter, value: NgpRegistrationConfigurationMutation,
      customScalarAdapters: CustomScalarAdapters) = write(writer, value.options, value.locale, customScalarAdapters)

  /**
   * The options are written before the locale. The options are never null and go through the
   * input-object adapter wrapped by obj(). The locale key is written every time, as JSON null when
   * no locale is given, and is never left out.
   */
  private fun write(writer: JsonWriter, options: StatEventCompleted, locale: String?, customScalarAdapters: CustomScalarAdapters) {
    writer.name("options")
    NGPSignupOptions_InputAdapter.obj().toJson(writer, customScalarAdapters, options)
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, locale)
  }
}
