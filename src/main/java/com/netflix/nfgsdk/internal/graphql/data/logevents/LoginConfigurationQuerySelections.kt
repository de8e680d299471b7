/*
 * Describes, field by field, which data the login configuration query requests and how nullable
 * each value is, in Apollo's compiled-selection form. Leaf lists are built first, then nested into
 * their parent fields, up to a root list with two fields: ngpLoginConfiguration and countries.
 * Kotlin runs an object's property initializers top to bottom, so a child list must be declared
 * above the parent that uses it; a forward reference would read null. Callers get the tree only
 * through loginConfiguration().
 */
package com.netflix.nfgsdk.internal.graphql.data.logevents

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.dumps.Country
import com.netflix.nfgsdk.internal.graphql.data.dumps.CustomerSupport
import com.netflix.nfgsdk.internal.graphql.data.dumps.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.dumps.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.dumps.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.dumps.LoginFieldConfiguration
import com.netflix.nfgsdk.internal.graphql.data.dumps.NGPLoginConfiguration
import com.netflix.nfgsdk.internal.graphql.data.dumps.RecaptchaConfiguration

/** Compiled selection set of the login configuration query (login settings and countries). */
object LoginConfigurationQuerySelections {
  /**
   * Both fields are non-null. If a recaptchaConfiguration object is present, it must carry siteKey
   * and timeoutMs. The object itself is nullable, because its parent field below does not use
   * notNull().
   */
  private val recaptchaConfigurationSelections = listOf(
      CompiledField.Builder(
        name = "siteKey",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "timeoutMs",
        type = GraphQLInt.type.notNull()
      ).build()
  )

  /**
   * Every field here is nullable, so any length limit or pattern may be absent. passwordSelections
   * has the same shape but is a separate list, so either one can change without affecting the
   * other.
   */
  private val userLoginIdSelections = listOf(
      CompiledField.Builder(
        name = "minLength",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "maxLength",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "validationPattern",
        type = GraphQLString.type
      ).build()
  )

  private val passwordSelections = listOf(
      CompiledField.Builder(
        name = "minLength",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "maxLength",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "validationPattern",
        type = GraphQLString.type
      ).build()
  )

  private val customerSupportSelections = listOf(
      CompiledField.Builder(
        name = "phoneNumber",
        type = GraphQLString.type
      ).build()
  )

  /**
   * flowKey is the only non-null field at this level. The four object fields are nullable, and
   * each one attaches the child list that holds its subfields.
   */
  private val loginConfigurationSelections = listOf(
      CompiledField.Builder(
        name = "flowKey",
        type = 
            GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "recaptchaConfiguration",
        type = 
            RecaptchaConfiguration.type
      ).selections(recaptchaConfigurationSelections).build(),
      CompiledField.Builder(
        name = "userLoginId",
        type = LoginFieldConfiguration.type
      ).selections(userLoginIdSelections).build(),
      CompiledField.Builder(
        name = "password",
        type = LoginFieldConfiguration.type
      ).selections(passwordSelections).build(),
      CompiledField.Builder(
        name = "customerSupport",
        type = 
        CustomerSupport.type
      ).selections(customerSupportSelections).build()
  )

  private val valueSelections = listOf(
      CompiledField.Builder(
        name = "value",
        type = GraphQLString.type
      ).build()
  )

  /**
   * code is the only value a country must carry. The country's name is a LocalizedString object
   * that is read through its nested value field.
   */
  private val countrySelections = listOf(
      CompiledField.Builder(
        name = "phoneCodePrefix",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "code",
        type = 
            GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = 
        LocalizedString.type
      ).selections(valueSelections).build()
  )

  /**
   * Country.type.notNull().list() means [Country!]. The countries list itself may be null, but no
   * element in it may be null.
   */
  private val loginConfigurationRootSelections = listOf(
      CompiledField.Builder(
        name = "ngpLoginConfiguration",
        type = 
            NGPLoginConfiguration.type
      ).selections(loginConfigurationSelections).build(),
      CompiledField.Builder(
        name = "countries",
        type = 
        Country.type.notNull().list()
      ).selections(countrySelections).build()
  )

  @JvmStatic
  public fun loginConfiguration(): List<CompiledSelection> = loginConfigurationRootSelections
}
