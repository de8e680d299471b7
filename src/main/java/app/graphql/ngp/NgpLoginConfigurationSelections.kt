/*
 * Describes for Apollo the two root fields of the login-configuration query, the login
 * configuration and the country list, as compiled selections with their types and nullability.
 * Child lists come first because an object's initializers run in order, and a parent must find its
 * children already built.
 */
package app.graphql.ngp

import app.graphql.schema.GraphQLInt
import app.graphql.schema.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The selection set of the NgpLoginConfiguration query:
 * ngpLoginConfiguration { flowKey recaptchaConfiguration { siteKey timeoutMs }
 * userLoginId { minLength maxLength validationPattern } password { minLength maxLength validationPattern } }
 * countries { phoneCodePrefix code name { value } }
 */
object NgpLoginConfigurationSelections {
  /**
   * Both recaptcha fields are non-null, unlike the length and pattern rules below.
   */
  private val recaptchaConfiguration: List<CompiledSelection> = listOf(
    CompiledField.Builder("siteKey", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("timeoutMs", GraphQLInt.type.notNull()).build()
  )

  /**
   * This list is shared by userLoginId and password, so both request the same three nullable
   * fields, and changing it changes both.
   */
  private val rules: List<CompiledSelection> = listOf(
    CompiledField.Builder("minLength", GraphQLInt.type).build(),
    CompiledField.Builder("maxLength", GraphQLInt.type).build(),
    CompiledField.Builder("validationPattern", GraphQLString.type).build()
  )

  private val ngpLoginConfiguration: List<CompiledSelection> = listOf(
    CompiledField.Builder("flowKey", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("recaptchaConfiguration", ObjectType.Builder("NGPRecaptchaConfiguration").build())
      .selections(recaptchaConfiguration).build(),
    CompiledField.Builder("userLoginId", ObjectType.Builder("NGPUserLoginIdConfiguration").build())
      .selections(rules).build(),
    CompiledField.Builder("password", ObjectType.Builder("NGPPasswordConfiguration").build())
      .selections(rules).build()
  )

  private val name: List<CompiledSelection> = listOf(
    CompiledField.Builder("value", GraphQLString.type).build()
  )

  /**
   * code is the only non-null country field, and name is a LocalizedString read through its value
   * field.
   */
  private val countries: List<CompiledSelection> = listOf(
    CompiledField.Builder("phoneCodePrefix", GraphQLString.type).build(),
    CompiledField.Builder("code", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("name", ObjectType.Builder("LocalizedString").build()).selections(name).build()
  )

  /**
   * This root is exposed as list rather than root. countries is typed [Country!], meaning the list
   * may be null but its entries may not.
   */
  val list: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpLoginConfiguration", ObjectType.Builder("NGPLoginConfiguration").build())
      .selections(ngpLoginConfiguration).build(),
    CompiledField.Builder("countries", ObjectType.Builder("Country").build().notNull().list())
      .selections(countries).build()
  )
}
