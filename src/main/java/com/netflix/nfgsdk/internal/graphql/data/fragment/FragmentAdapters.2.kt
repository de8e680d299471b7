/*
 * Converts an action object between Apollo JSON and Kotlin values: ActionAdapter reads only
 * __typename first, then, for each concrete action type the typename satisfies, rewinds the reader
 * and lets that type's adapter read the same object for its own fields. Each per-type adapter
 * reads a required id (one type also reads an optional packageName) and fails when id is absent.
 * Writing runs the other way: ActionAdapter emits __typename, then asks the matching per-type
 * adapter to add its fields for every non-null sub-object. No adapter begins or ends the JSON
 * object, so callers must place the reader inside the object and wrap the writer's output in one.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

object FragmentAdapters {
  /**
   * fromJson and toJson only forward to read and write, so both paths share one implementation;
   * each sub-object in the result is set only when its type check passed.
   */
  object ActionAdapter : Adapter<CompositeMetricsCollectorBuilder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetricsCollectorBuilder = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Only __typename is selected here; all other fields are left to the per-type adapters after a
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Precondition: the reader is already inside the action object and supports rewind(), since
     * every matching branch below goes back to the object's start.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetricsCollectorBuilder {
      var __typename: String? = null
      // Collects __typename; any selectName result other than 0 stops the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0  -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else  -> break
        }
      }
      // A missing typename throws IllegalStateException here, because none of the type checks
      // below can be evaluated without it.
      check(__typename != null) {
         "__typename was not found"
      }

      // Every inline fragment matching the typename re-reads the object from the start.
      var _startGameAction: CompositeMetricsCollectorBuilder.setIsValid? = null
      // Example: for __typename "PinotResumeGameAction" only the second check passes, so only
      // _resumeGameAction is filled and the other five stay null; a typename matching none of the
      // six still yields an object holding just the typename.
      if (possibleTypes("PinotStartGameAction").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Without this the sub-adapter would continue from wherever the typename loop stopped
        // rather than from the object's first field.
        reader.rewind()
        _startGameAction = StartGameActionAdapter.read(reader, customScalarAdapters)
      }

      var _resumeGameAction: CompositeMetricsCollectorBuilder.putMetric? = null
      if (possibleTypes("PinotResumeGameAction").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _resumeGameAction = ResumeGameActionAdapter.read(reader, customScalarAdapters)
      }

      var _navigateToAchievementsAction: CompositeMetricsCollectorBuilder.getMetric? = null
      if (possibleTypes("PinotNavigateToAchievementsAction").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _navigateToAchievementsAction =
            NavigateToAchievementsActionAdapter.read(reader, customScalarAdapters)
      }

      var _navigateToAppStoreAction: CompositeMetricsCollectorBuilder.set? = null
      if (possibleTypes("PinotNavigateToAppStoreAction").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _navigateToAppStoreAction =
            NavigateToAppStoreActionAdapter.read(reader, customScalarAdapters)
      }

      var _navigateToNetflixAppAction: CompositeMetricsCollectorBuilder.diff? = null
      if (possibleTypes("PinotNavigateToNetflixAppAction").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _navigateToNetflixAppAction =
            NavigateToNetflixAppActionAdapter.read(reader, customScalarAdapters)
      }

      var _navigateToDisplayPageAction: CompositeMetricsCollectorBuilder.CompositeMetrics? = null
      if (possibleTypes("PinotNavigateToDisplayPageAction").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _navigateToDisplayPageAction =
            NavigateToDisplayPageActionAdapter.read(reader, customScalarAdapters)
      }

      // Argument order must match the constructor: typename first, then the six optional
      // sub-objects in the same order the checks above run.
      return CompositeMetricsCollectorBuilder(
        __typename,
        _startGameAction,
        _resumeGameAction,
        _navigateToAchievementsAction,
        _navigateToAppStoreAction,
        _navigateToNetflixAppAction,
        _navigateToDisplayPageAction
      )
    }

    /**
     * Writes fields into an object the caller has already begun; __typename comes first, then each
     * non-null sub-object adds its fields through its own adapter, so a value whose sub-objects
     * are all null produces only the typename.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.diff())
      // Each let block runs only when the accessor returns non-null, so absent sub-objects write
      // nothing at all rather than JSON nulls.
      value.putMetric()?.let {
        StartGameActionAdapter.write(writer, customScalarAdapters, it)
      }
      value.CompositeMetrics()?.let {
        ResumeGameActionAdapter.write(writer, customScalarAdapters, it)
      }
      value.getMetric()?.let {
        NavigateToAchievementsActionAdapter.write(writer, customScalarAdapters, it)
      }
      value.set()?.let {
        NavigateToAppStoreActionAdapter.write(writer, customScalarAdapters, it)
      }
      value.isValid()?.let {
        NavigateToNetflixAppActionAdapter.write(writer, customScalarAdapters, it)
      }
      value.equals()?.let {
        NavigateToDisplayPageActionAdapter.write(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Reads and writes the single required id string for one action type; like its siblings it never
   * begins or ends the object, relying on ActionAdapter's rewound reader or already open writer.
   */
  object NavigateToAchievementsActionAdapter :
      Adapter<CompositeMetricsCollectorBuilder.getMetric> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetricsCollectorBuilder.getMetric = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.getMetric
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Only id is selected, so any other selectName result ends the read loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("id")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetricsCollectorBuilder.getMetric {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0  -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else  -> break
        }
      }
      // If id never appeared, missingField throws instead of building an object with a null id.
      return CompositeMetricsCollectorBuilder.getMetric(
        _id ?: missingField(reader, "id")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.getMetric
    ) {
      // Writes id as a non-null string under the same name that read selects, so a write followed
      // by a read finds it.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
    }
  }

  /**
   * Same pattern as the other per-type adapters, but with a second, optional field.
   */
  object NavigateToAppStoreActionAdapter : Adapter<CompositeMetricsCollectorBuilder.set> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetricsCollectorBuilder.set = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.set
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Index order matters: selectName returns 0 for id and 1 for packageName, matching the when
     * branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "packageName")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetricsCollectorBuilder.set {
      var _id: String? = null
      var _packageName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0  -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // packageName is nullable: a JSON null or a missing key both leave it null and raise no
          // error.
          1  -> _packageName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else  -> break
        }
      }
      return CompositeMetricsCollectorBuilder.set(
        _id ?: missingField(reader, "id"),
        _packageName
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.set
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.diff())
      // packageName is always written, as an explicit JSON null when the value holds none, unlike
      // the skipped sub-objects in ActionAdapter.write.
      writer.name("packageName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
    }
  }

  /**
   * Reads and writes only the required id for its action type.
   */
  object NavigateToDisplayPageActionAdapter :
      Adapter<CompositeMetricsCollectorBuilder.CompositeMetrics> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetricsCollectorBuilder.CompositeMetrics = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.CompositeMetrics
    ) {
      write(writer, customScalarAdapters, value)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetricsCollectorBuilder.CompositeMetrics {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0  -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else  -> break
        }
      }
      // A missing id throws here, so this type is never built without one.
      return CompositeMetricsCollectorBuilder.CompositeMetrics(
        _id ?: missingField(reader, "id")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.CompositeMetrics
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.set())
    }
  }

  /**
   * Same id-only shape as the other single-field adapters.
   */
  object NavigateToNetflixAppActionAdapter : Adapter<CompositeMetricsCollectorBuilder.diff> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetricsCollectorBuilder.diff = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.diff
    ) {
      write(writer, customScalarAdapters, value)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetricsCollectorBuilder.diff {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0  -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else  -> break
        }
      }
      // A missing id throws through missingField rather than yielding a partial object.
      return CompositeMetricsCollectorBuilder.diff(
        _id ?: missingField(reader, "id")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.diff
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.putMetric())
    }
  }

  /**
   * Same id-only shape; reached from ActionAdapter only after a rewind.
   */
  object ResumeGameActionAdapter : Adapter<CompositeMetricsCollectorBuilder.putMetric> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetricsCollectorBuilder.putMetric = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.putMetric
    ) {
      write(writer, customScalarAdapters, value)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetricsCollectorBuilder.putMetric {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0  -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else  -> break
        }
      }
      // A missing id throws here instead of producing a null id.
      return CompositeMetricsCollectorBuilder.putMetric(
        _id ?: missingField(reader, "id")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.putMetric
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.set())
    }
  }

  /**
   * Same id-only shape; ActionAdapter runs this check first among the six.
   */
  object StartGameActionAdapter : Adapter<CompositeMetricsCollectorBuilder.setIsValid> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetricsCollectorBuilder.setIsValid = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.setIsValid
    ) {
      write(writer, customScalarAdapters, value)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetricsCollectorBuilder.setIsValid {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0  -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else  -> break
        }
      }
      // A missing id throws through missingField before construction.
      return CompositeMetricsCollectorBuilder.setIsValid(
        _id ?: missingField(reader, "id")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetricsCollectorBuilder.setIsValid
    ) {
      writer.name("id")
      // Writes the stored id back under the same name read selects.
      StringAdapter.toJson(writer, customScalarAdapters, value.getMetric())
    }
  }

}
