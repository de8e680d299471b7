/*
 * Turns the login-configuration response into NgpLoginConfigurationData and back. The top adapter
 * hands each object field to a nested adapter, and those hand on to deeper ones, Country to Name.
 * Each is wrapped with obj() for the object and with nullable() where the field may be null. Every
 * fromJson follows one pattern: keep each field in a nullable local and fill it as selectName
 * finds its name. It stops when selectName returns an index outside the list, then checks the
 * required fields and builds the model. toJson writes the same names in RESPONSE_NAMES order.
 */
package app.graphql.response

import app.graphql.Country
import app.graphql.Name
import app.graphql.NgpLoginConfiguration
import app.graphql.NgpLoginConfigurationData
import app.graphql.PasswordRules
import app.graphql.RecaptchaConfiguration
import app.graphql.UserLoginId
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Response adapters of the NgpLoginConfiguration query: each reads the fields of one selection
 * set in any order and writes them back in selection order.
 */
object NgpLoginConfigurationDataAdapter : Adapter<NgpLoginConfigurationData> {
  /**
   * The indexes of this list are the branches of the when below, so reordering one without the
   * other sends values to the wrong variable.
   */
  val RESPONSE_NAMES: List<String> = listOf("ngpLoginConfiguration", "countries")

  /**
   * Both fields are optional, so a response with neither yields NgpLoginConfigurationData(null,
   * null) without an error.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationData {
    var ngpLoginConfiguration: NgpLoginConfiguration? = null
    var countries: List<Country>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ngpLoginConfiguration = LoginConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // The list may be null, but each element goes through obj() without nullable(), so each
        // entry is read as a non-null Country.
        1 -> countries = CountryAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpLoginConfigurationData(ngpLoginConfiguration, countries)
  }

  /**
   * Only names and values are written here; the enclosing braces come from whatever obj() wrapper
   * calls this adapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationData) {
    writer.name("ngpLoginConfiguration")
    LoginConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpLoginConfiguration)
    writer.name("countries")
    CountryAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.countries)
  }

  object LoginConfigurationAdapter : Adapter<NgpLoginConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf("flowKey", "recaptchaConfiguration", "userLoginId", "password")

    /**
     * Of the four fields only flowKey is required; the three nested objects may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfiguration {
      var flowKey: String? = null
      var recaptchaConfiguration: RecaptchaConfiguration? = null
      var userLoginId: UserLoginId? = null
      var password: PasswordRules? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> recaptchaConfiguration = RecaptchaConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> userLoginId = UserLoginIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> password = PasswordAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws when flowKey never appeared or was null, which is why the !! below cannot fail.
      checkFieldNotMissing(flowKey, "flowKey")
      return NgpLoginConfiguration(
        flowKey = flowKey!!,
        recaptchaConfiguration = recaptchaConfiguration,
        userLoginId = userLoginId,
        password = password
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfiguration) {
      writer.name("flowKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
      writer.name("recaptchaConfiguration")
      RecaptchaConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recaptchaConfiguration)
      writer.name("userLoginId")
      UserLoginIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userLoginId)
      writer.name("password")
      PasswordAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.password)
    }
  }

  object RecaptchaConfigurationAdapter : Adapter<RecaptchaConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf("siteKey", "timeoutMs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecaptchaConfiguration {
      var siteKey: String? = null
      var timeoutMs: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> siteKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // timeoutMs is a non-null Int. For example, siteKey "k" with timeoutMs 3000 builds
          // RecaptchaConfiguration("k", 3000).
          1 -> timeoutMs = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so an object carrying only siteKey fails at the next check.
      checkFieldNotMissing(siteKey, "siteKey")
      checkFieldNotMissing(timeoutMs, "timeoutMs")
      return RecaptchaConfiguration(
        siteKey = siteKey!!,
        timeoutMs = timeoutMs!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecaptchaConfiguration) {
      writer.name("siteKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteKey)
      writer.name("timeoutMs")
      IntAdapter.toJson(writer, customScalarAdapters, value.timeoutMs)
    }
  }

  object UserLoginIdAdapter : Adapter<UserLoginId> {
    val RESPONSE_NAMES: List<String> = listOf("minLength", "maxLength", "validationPattern")

    /**
     * Every field is nullable and none is checked, so an empty object gives UserLoginId(null,
     * null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserLoginId {
      var minLength: Int? = null
      var maxLength: Int? = null
      var validationPattern: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserLoginId(minLength, maxLength, validationPattern)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserLoginId) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }

  object PasswordAdapter : Adapter<PasswordRules> {
    val RESPONSE_NAMES: List<String> = listOf("minLength", "maxLength", "validationPattern")

    /**
     * Reads the same three names in the same way as UserLoginIdAdapter but builds PasswordRules. A
     * change to one adapter does not carry over to the other.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasswordRules {
      var minLength: Int? = null
      var maxLength: Int? = null
      var validationPattern: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasswordRules(minLength, maxLength, validationPattern)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasswordRules) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }

  object CountryAdapter : Adapter<Country> {
    val RESPONSE_NAMES: List<String> = listOf("phoneCodePrefix", "code", "name")

    /**
     * Only code is required; phoneCodePrefix and name may be null or absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Country {
      var phoneCodePrefix: String? = null
      var code: String? = null
      var name: Name? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> phoneCodePrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          // name is itself an object whose single value field may be null. So a country can have
          // no Name at all, or a Name whose value is null.
          2 -> name = NameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws when code is missing or null, so every Country built here has a code.
      checkFieldNotMissing(code, "code")
      return Country(phoneCodePrefix, code!!, name)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Country) {
      writer.name("phoneCodePrefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      NameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.name)
    }
  }

  object NameAdapter : Adapter<Name> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    /**
     * A Name object with no value field still builds, as Name(null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Name {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Name(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Name) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
