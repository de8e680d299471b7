/*
 * Compiled selections of the login configuration query, field for field as its document asks
 * them (welcomeDescription's value in MARKDOWN format).
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object NgpLoginConfigurationQuerySelections {
  private fun field(name: String, type: CompiledType, selections: List<CompiledSelection> = emptyList()) =
    CompiledField.Builder(name, type).selections(selections).build()

  private fun obj(name: String) = ObjectType.Builder(name).build()

  private val value = listOf(field("value", GraphQLString.type))

  private val rules = listOf(
    field("minLength", GraphQLInt.type), field("maxLength", GraphQLInt.type),
    field("validationPattern", GraphQLString.type)
  )

  private val label = listOf(field("label", obj("LocalizedString"), value))

  private val ngpLoginConfiguration = listOf(
    field("flowKey", GraphQLString.type.notNull()),
    field("recaptchaConfiguration", obj("RecaptchaConfiguration"), listOf(
      field("siteKey", GraphQLString.type.notNull()), field("timeoutMs", GraphQLInt.type.notNull()))),
    field("userLoginId", obj("TextInputConfiguration"), rules),
    field("password", obj("TextInputConfiguration"), rules),
    field("supportsSignup", GraphQLBoolean.type),
    field("startGuestMode", obj("LabeledAction"), label),
    field("welcomeDescription", obj("FormattedText"), listOf(
      CompiledField.Builder("value", GraphQLString.type).arguments(listOf(
        CompiledArgument.Builder(CompiledArgumentDefinition.Builder("format").build()).value("MARKDOWN").build()
      )).build())),
    field("signIn", obj("LabeledAction"), label)
  )

  private val countries = listOf(
    field("phoneCodePrefix", GraphQLString.type),
    field("code", GraphQLString.type.notNull()),
    field("name", obj("LocalizedString"), value)
  )

  val root: List<CompiledSelection> = listOf(
    field("ngpLoginConfiguration", obj("NGPLoginConfiguration"), ngpLoginConfiguration),
    field("countries", obj("Country").notNull().list(), countries)
  )
}
