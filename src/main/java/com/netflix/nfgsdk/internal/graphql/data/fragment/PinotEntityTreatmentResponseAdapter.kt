/*
 * Reads and writes the polymorphic entity treatment fragment. fromJson first scans the object for
 * __typename alone. Then, for each concrete treatment type that name selects, it rewinds the
 * reader and lets that type's fragment adapter parse the whole object. toJson writes __typename
 * and then lets each present fragment adapter add its fields to the same object. Neither method
 * opens or closes the object braces, so the caller must do that, and the reader must support
 * rewind.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object PinotEntityTreatmentResponseAdapter {
  object PinotEntityTreatmentAdapter : Adapter<PinotEntityTreatment> {
    /**
     * Only __typename is selected in the first pass, and every other field is left for the
     * fragment adapters to read after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotEntityTreatment {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every fragment choice below depends on __typename, so an object without it fails here with
      // IllegalStateException instead of yielding a treatment with no type.
      check(__typename != null) {
        "__typename was not found".toString()
      }

      // Each matching inline fragment re-reads the same object from the start
      var appIconEntityTreatment: AppIconEntityTreatment? = null
      // Each check lists a single type, so it holds only when __typename equals that name and the
      // false-variable and deferred-fragment inputs do not rule it out. For example,
      // "PinotBoxShotEntityTreatment" fills only boxShotEntityTreatment and leaves the other three
      // null.
      if (possibleTypes("PinotAppIconEntityTreatment").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          // The typename scan may already have moved past fields this fragment needs, and without
          // the rewind its adapter would start partway through the object.
          reader.rewind()
          appIconEntityTreatment = AppIconEntityTreatmentResponseAdapter.AppIconEntityTreatmentAdapter.fromJson(reader, customScalarAdapters)
      }

      var boxShotEntityTreatment: BoxShotEntityTreatment? = null
      if (possibleTypes("PinotBoxShotEntityTreatment").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          boxShotEntityTreatment = BoxShotEntityTreatmentResponseAdapter.BoxShotEntityTreatmentAdapter.fromJson(reader, customScalarAdapters)
      }

      var standardBoxshotEntityTreatment: StandardBoxshotEntityTreatment? = null
      if (possibleTypes("PinotStandardBoxshotEntityTreatment").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          standardBoxshotEntityTreatment = StandardBoxshotEntityTreatmentResponseAdapter.StandardBoxshotEntityTreatmentAdapter.fromJson(reader, customScalarAdapters)
      }

      var playGameBillboardEntityTreatment: PlayGameBillboardEntityTreatment? = null
      if (possibleTypes("PinotPlayGameBillboardEntityTreatment").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          playGameBillboardEntityTreatment = PlayGameBillboardEntityTreatmentResponseAdapter.PlayGameBillboardEntityTreatmentAdapter.fromJson(reader, customScalarAdapters)
      }

      // A typename matching none of the four cases still returns normally, with only __typename
      // set and all fragment fields null.
      return PinotEntityTreatment(
        __typename = __typename,
        appIconEntityTreatment = appIconEntityTreatment,
        boxShotEntityTreatment = boxShotEntityTreatment,
        standardBoxshotEntityTreatment = standardBoxshotEntityTreatment,
        playGameBillboardEntityTreatment = playGameBillboardEntityTreatment
      )
    }

    /**
     * A null fragment writes nothing at all rather than a null entry, so the output holds
     * __typename plus the fields of whichever fragment was filled.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotEntityTreatment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      value.appIconEntityTreatment?.let { AppIconEntityTreatmentResponseAdapter.AppIconEntityTreatmentAdapter.toJson(writer, customScalarAdapters, it) }
      value.boxShotEntityTreatment?.let { BoxShotEntityTreatmentResponseAdapter.BoxShotEntityTreatmentAdapter.toJson(writer, customScalarAdapters, it) }
      value.standardBoxshotEntityTreatment?.let { StandardBoxshotEntityTreatmentResponseAdapter.StandardBoxshotEntityTreatmentAdapter.toJson(writer, customScalarAdapters, it) }
      value.playGameBillboardEntityTreatment?.let { PlayGameBillboardEntityTreatmentResponseAdapter.PlayGameBillboardEntityTreatmentAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }
}
