/*
 * Reads the replies of the signup mutations whose root field is `{ __typename ...signupFlowState }`:
 * ngpAccountUpgrade (NgpAccountUpgradeMutation) and ngpSignupInit
 * (NgpRegistrationConfigurationMutation). A null root field gives a Data holding null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateImpl_ResponseAdapter

object NgpAccountUpgradeMutation_ResponseAdapter {
  /** The root field's `{ __typename ...signupFlowState }`, or null. */
  internal fun <T : Any> flowState(make: (String, SignupFlowState) -> T, typename: (T) -> String, state: (T) -> SignupFlowState) =
    SignupFlowStateImpl_ResponseAdapter.Spread(SignupFlowStateImpl_ResponseAdapter.SignupFlowStateAdapter, make, typename, state)
      .obj().nullable()

  /** Reads the one root field `name` of the reply's data object. */
  internal class Root<D : Any, T : Any>(
    private val name: String,
    private val field: Adapter<T?>,
    private val make: (T?) -> D,
    private val get: (D) -> T?
  ) : Adapter<D> {
    // selectName returns 0 only for the one root name, and any other result ends the loop. If the
    // root field never appears, value stays null and make still builds a Data holding null, with
    // no missingField error. If the field repeats, the last read wins.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): D {
      var value: T? = null
      while (true) {
        when (reader.selectName(listOf(name))) {
          0 -> value = field.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return make(value)
    }

    // Writes only the field name and value, with no beginObject or endObject, so the writer must
    // already be inside the data object when this is called.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: D) {
      writer.name(name)
      field.toJson(writer, customScalarAdapters, get(value))
    }
  }

  /**
   * make builds NgpAccountUpgrade from the __typename and the fragment when reading, and the two
   * lambdas take those parts back out for writing. The trailing get lambda lets toJson reach the
   * root value inside Data.
   */
  val Data: Adapter<NgpAccountUpgradeMutation.Data> = Root(
    "ngpAccountUpgrade",
    flowState(NgpAccountUpgradeMutation::NgpAccountUpgrade, { it.__typename }, { it.signupFlowState }),
    NgpAccountUpgradeMutation::Data, { it.ngpAccountUpgrade }
  )

  /**
   * Same shape as Data, differing only in the root name ngpSignupInit and the operation's own
   * types.
   */
  val RegistrationData: Adapter<NgpRegistrationConfigurationMutation.Data> = Root(
    "ngpSignupInit",
    flowState(NgpRegistrationConfigurationMutation::NgpSignupInit, { it.__typename }, { it.signupFlowState }),
    NgpRegistrationConfigurationMutation::Data, { it.ngpSignupInit }
  )
}
