/*
 * Describes a variable-free Apollo query whose data root follows PrivacySettingSelections.
 * PrivacySettingAdapter parses the data into NpgPrivacySettingData. The operation is known only by
 * its fixed id, because document() throws IllegalStateException.
 */
package app.graphql

import app.graphql.adapter.PrivacySettingAdapter
import app.graphql.ngp.PrivacySettingSelections
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class NpgPrivacySettingQuery : Query<NpgPrivacySettingData> {

  override fun id(): String = "af72fc5c-2aef-494c-b3a3-7999ae3400c1"

  override fun document(): String {
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
  }

  override fun name(): String = "NpgPrivacySetting"

  override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = GraphQlRoots.type
    ).selections(PrivacySettingSelections.root).build()

  override fun adapter(): Adapter<NpgPrivacySettingData> = PrivacySettingAdapter.obj()

  /**
   * Stays empty because this query declares no variables to serialize.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  companion object
}
