/*
 * Compiled selections of RefreshAccountQuery, field for field as its document asks them: the
 * account with the accountFields fragment, each profile with profileFields (the icon image at
 * $profileIconSize).
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Assembles the tree from three helpers: field builds a CompiledField with optional children, on
 * wraps selections in an inline fragment, and type makes a bare ObjectType by name. Leaves come
 * first: image feeds profileFields, profileFields feeds accountFields, and accountFields goes
 * under account in root. The initializers run top to bottom, so that order must hold.
 * accountFields is shared, not copied, so a change to it also changes what the SSO login selects.
 */
object RefreshAccountQuerySelections {
  /**
   * With the default empty list the field is a scalar leaf; passing children makes it an object
   * field.
   */
  private fun field(name: String, type: CompiledType, selections: List<CompiledSelection> = emptyList()) =
    CompiledField.Builder(name, type).selections(selections).build()

  /**
   * The fragment lists only its own condition as a possible type, so it matches one exact
   * __typename.
   */
  private fun on(type: String, selections: List<CompiledSelection>) =
    CompiledFragment.Builder(type, listOf(type)).selections(selections).build()

  private fun type(name: String) = ObjectType.Builder(name).build()

  /**
   * One instance is reused at every level; each level that has fragments selects it first, so the
   * reply's type can choose a branch.
   */
  private val __typename = field("__typename", GraphQLString.type.notNull())

  /**
   * Both unavailable branches below read only this reason.
   */
  private val reason = listOf(field("reason", GraphQLString.type))

  /**
   * The size comes from the profileIconSize variable, so every call must supply that variable.
   */
  private val image = CompiledField.Builder("image", type("Image"))
    .arguments(listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("size").build())
      .value(CompiledVariable("profileIconSize")).build()))
    .selections(listOf(field("url", GraphQLString.type)))
    .build()

  /**
   * publicIdentityConfiguration resolves twice by __typename: first to UPIConfiguration or
   * FeatureUnavailable, then its handleConfiguration to UPIHandleConfiguration or
   * FeatureConfigurationUnavailable.
   */
  private val profileFields = listOf(
    field("guid", GraphQLString.type.notNull()),
    field("userId", GraphQLString.type.notNull()),
    field("name", GraphQLString.type),
    field("isAccountOwner", GraphQLBoolean.type),
    field("isKids", GraphQLBoolean.type),
    field("isPinLocked", GraphQLBoolean.type),
    field("primaryLanguage", GraphQLString.type),
    field("icon", type("ProfileIcon"), listOf(image)),
    field("publicIdentity", type("UPIPublicIdentity"), listOf(field("handle", type("UPIHandle"), listOf(field("fullHandle", GraphQLString.type))))),
    field("publicIdentityConfiguration", type("PublicIdentityConfiguration"), listOf(__typename,
      on("UPIConfiguration", listOf(field("handleConfiguration", type("UPIHandleConfigurationResult"), listOf(__typename,
        on("UPIHandleConfiguration", listOf(
          field("handleMinLength", GraphQLInt.type),
          field("handleMaxLength", GraphQLInt.type),
          field("handlePattern", GraphQLString.type),
          field("isHandleRequired", GraphQLBoolean.type),
        )),
        on("FeatureConfigurationUnavailable", reason),
      )))),
      on("FeatureUnavailable", reason),
    )),
    field("ngpPlayer", type("NGPPlayer"), listOf(field("preferredLanguageForGame", GraphQLString.type), field("defaultLanguageForGame", GraphQLString.type))),
  )

  /**
   * profiles is a nullable list of non-null Profile items; each item selects __typename and the
   * Profile fragment.
   */
  private val accountFields = listOf(
    field("ownerGuid", GraphQLString.type.notNull()),
    field("isNonMember", GraphQLBoolean.type),
    field("profiles", type("Profile").notNull().list(), listOf(__typename, on("Profile", profileFields))),
    field("membershipStatus", GraphQLString.type),
  )

  private val root = listOf(field("account", type("Account"), listOf(__typename, on("Account", accountFields))))

  fun root(): List<CompiledSelection> = root

  /** The selections of the accountFields fragment, which the SSO login selects on its account too. */
  fun accountFields(): List<CompiledSelection> = accountFields
}
