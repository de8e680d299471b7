/*
 * Converts the JSON response of NgpLoginConfigurationQuery into its nested model objects and back.
 * DataAdapter is the entry point. It hands the login configuration object to
 * LoginConfigurationAdapter and each element of the countries array to CountryAdapter. Those
 * delegate further to the recaptcha, login-ID, password, customer-support and country-name
 * adapters. The nested adapters read and write only the fields inside an object, so each is used
 * through obj(), which opens and closes the braces around it. Every fromJson gathers values in
 * local nullable variables and builds the model after its loop, so a missing required field
 * surfaces there as a NullPointerException.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

// Response adapters for NgpLoginConfigurationQuery. Each fromJson reads fields until selectName
// no longer matches a known name.
object LoginConfigurationAdapters {
  /**
   * Reads the top-level data object; both fields are nullable, so an object holding neither field
   * still yields a Data with two nulls.
   */
  object DataAdapter : Adapter<NgpLoginConfigurationQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data {
      var _ngpLoginConfiguration: NgpLoginConfigurationQuery.LoginConfiguration? = null
      var _countries: List<NgpLoginConfigurationQuery.Country>? = null

      while(true) {
        // selectName returns the position of the current field name in RESPONSE_NAMES, so each
        // branch number must stay in step with that list's order; for example "countries" gives 1.
        // A repeated name lands in the same branch again, and its later value overwrites the
        // earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            _ngpLoginConfiguration = LoginConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() is applied before nullable(), so the array itself may be null but each of its
          // elements must be a non-null Country object.
          1 ->
            _countries = CountryAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpLoginConfigurationQuery.Data(
        ngpLoginConfiguration = _ngpLoginConfiguration,
        countries = _countries
      )
    }

    /**
     * Writes only the field names and values, while the enclosing braces come from the caller.
     * Null fields are still written, as JSON null through nullable(), rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginConfigurationQuery.Data) {
      writer.name("ngpLoginConfiguration")
      LoginConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpLoginConfiguration)
      writer.name("countries")
      CountryAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.countries)
    }

    /**
     * Reordering this list without renumbering the branches in fromJson would route values into
     * the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpLoginConfiguration", "countries")
  }

  /**
   * flowKey is the only field of the login configuration that must be present; the four nested
   * objects are all optional.
   */
  object LoginConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.LoginConfiguration> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.LoginConfiguration {
      var _flowKey: String? = null
      var _recaptchaConfiguration: NgpLoginConfigurationQuery.RecaptchaConfiguration? = null
      var _userLoginId: NgpLoginConfigurationQuery.LoginIdValidation? = null
      var _password: NgpLoginConfigurationQuery.PasswordValidation? = null
      var _customerSupport: NgpLoginConfigurationQuery.CustomerSupport? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the non-null StringAdapter to match the non-null flowKey in the model, unlike the
          // nullable adapters used for the optional fields.
          0 ->
            _flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
            _recaptchaConfiguration = RecaptchaConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 ->
            _userLoginId = LoginIdValidationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 ->
            _password = PasswordValidationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 ->
            _customerSupport = CustomerSupportAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If flowKey never appeared, _flowKey is still null here and !! throws NullPointerException,
      // which propagates out through DataAdapter so the response is never turned into a Data.
      return NgpLoginConfigurationQuery.LoginConfiguration(
        flowKey = _flowKey!!,
        recaptchaConfiguration = _recaptchaConfiguration,
        userLoginId = _userLoginId,
        password = _password,
        customerSupport = _customerSupport
      )
    }

    /**
     * Writes fields in the same order as RESPONSE_NAMES, so JSON produced here is read back by
     * fromJson branch by branch.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginConfigurationQuery.LoginConfiguration) {
      writer.name("flowKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
      writer.name("recaptchaConfiguration")
      RecaptchaConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recaptchaConfiguration)
      writer.name("userLoginId")
      LoginIdValidationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userLoginId)
      writer.name("password")
      PasswordValidationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.password)
      writer.name("customerSupport")
      CustomerSupportAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customerSupport)
    }

    private val RESPONSE_NAMES: List<String> = listOf("flowKey", "recaptchaConfiguration", "userLoginId", "password", "customerSupport")
  }

  /**
   * Both recaptcha fields are required, and each is read with a non-null adapter.
   */
  object RecaptchaConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.RecaptchaConfiguration> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.RecaptchaConfiguration {
      var _siteKey: String? = null
      var _timeoutMs: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            _siteKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
            _timeoutMs = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Given {"siteKey":"k","timeoutMs":3000}, selectName yields 0 then 1, and this returns
      // RecaptchaConfiguration("k", 3000). If timeoutMs is missing, _timeoutMs stays null and !!
      // throws NullPointerException.
      return NgpLoginConfigurationQuery.RecaptchaConfiguration(
        siteKey = _siteKey!!,
        timeoutMs = _timeoutMs!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginConfigurationQuery.RecaptchaConfiguration) {
      writer.name("siteKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteKey)
      writer.name("timeoutMs")
      IntAdapter.toJson(writer, customScalarAdapters, value.timeoutMs)
    }

    private val RESPONSE_NAMES: List<String> = listOf("siteKey", "timeoutMs")
  }

  /**
   * Every field is optional, and a field that is absent or JSON null stays null, so an empty
   * object gives LoginIdValidation(null, null, null). Nothing here compares minLength with
   * maxLength.
   */
  object LoginIdValidationAdapter : Adapter<NgpLoginConfigurationQuery.LoginIdValidation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.LoginIdValidation {
      var _minLength: Int? = null
      var _maxLength: Int? = null
      var _validationPattern: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            _minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 ->
            _maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 ->
            _validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpLoginConfigurationQuery.LoginIdValidation(
        minLength = _minLength,
        maxLength = _maxLength,
        validationPattern = _validationPattern
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginConfigurationQuery.LoginIdValidation) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }

    private val RESPONSE_NAMES: List<String> = listOf("minLength", "maxLength", "validationPattern")
  }

  /**
   * Uses the same field names and adapters as LoginIdValidationAdapter but builds a
   * PasswordValidation. The two are separate, so a change to one does not carry over to the other.
   */
  object PasswordValidationAdapter : Adapter<NgpLoginConfigurationQuery.PasswordValidation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.PasswordValidation {
      var _minLength: Int? = null
      var _maxLength: Int? = null
      var _validationPattern: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            _minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 ->
            _maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 ->
            _validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpLoginConfigurationQuery.PasswordValidation(
        minLength = _minLength,
        maxLength = _maxLength,
        validationPattern = _validationPattern
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginConfigurationQuery.PasswordValidation) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }

    private val RESPONSE_NAMES: List<String> = listOf("minLength", "maxLength", "validationPattern")
  }

  /**
   * The only field is optional, so an empty object yields CustomerSupport(phoneNumber = null).
   */
  object CustomerSupportAdapter : Adapter<NgpLoginConfigurationQuery.CustomerSupport> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.CustomerSupport {
      var _phoneNumber: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpLoginConfigurationQuery.CustomerSupport(
        phoneNumber = _phoneNumber
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginConfigurationQuery.CustomerSupport) {
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    }

    private val RESPONSE_NAMES: List<String> = listOf("phoneNumber")
  }

  /**
   * Reads one element of the countries array; only code is required.
   */
  object CountryAdapter : Adapter<NgpLoginConfigurationQuery.Country> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Country {
      var _phoneCodePrefix: String? = null
      var _code: String? = null
      var _name: NgpLoginConfigurationQuery.CountryName? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            _phoneCodePrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
            _code = StringAdapter.fromJson(reader, customScalarAdapters)
          // name is a nested object rather than a plain string. Its text is the value field read
          // by CountryNameAdapter, and the whole object may be null.
          2 ->
            _name = CountryNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A country element without code throws NullPointerException at !!. Because this runs inside
      // the list adapter, the exception ends the read of the whole countries array, not just that
      // element.
      return NgpLoginConfigurationQuery.Country(
        phoneCodePrefix = _phoneCodePrefix,
        code = _code!!,
        name = _name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginConfigurationQuery.Country) {
      writer.name("phoneCodePrefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      CountryNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.name)
    }

    private val RESPONSE_NAMES: List<String> = listOf("phoneCodePrefix", "code", "name")
  }

  /**
   * Reads the object under a country's name field, shaped as {"value": ...}. Both the object and
   * its value are nullable, so either one can be null.
   */
  object CountryNameAdapter : Adapter<NgpLoginConfigurationQuery.CountryName> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.CountryName {
      var _value: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpLoginConfigurationQuery.CountryName(
        value = _value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginConfigurationQuery.CountryName) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("value")
  }
}
