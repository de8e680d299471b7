/*
 * Compiled selections of the set-handle mutation, field for field as its document asks them:
 * upiSetHandle($handle) with an inline fragment per outcome, the errors' alerts spreading the
 * alertFields fragment (whose labels spread localizedStringFields).
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandle
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleModerationError
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleUnavailableError
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleValidationError
import com.netflix.nfgsdk.internal.graphql.data.type.UPISetHandleOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.UPISetHandleSuccess

/**
 * Builds the mutation's tree with the same field and on helpers as the account query. Shared
 * pieces come first: localizedString goes into label and into the alert's title and message, and
 * alert is used by all three error outcomes. Editing one of these lists therefore changes every
 * place that uses it. Initializers run top to bottom, so the chain localizedString, label, alert,
 * upiSetHandle, root must keep its order.
 */
object UpiSetHandleMutationSelections {
  /**
   * The default empty list makes a scalar leaf.
   */
  private fun field(name: String, type: CompiledType, selections: List<CompiledSelection> = emptyList()) =
    CompiledField.Builder(name, type).selections(selections).build()

  /**
   * Possible types hold just the condition, so the fragment matches only that exact __typename.
   */
  private fun on(type: String, selections: List<CompiledSelection>) =
    CompiledFragment.Builder(type, listOf(type)).selections(selections).build()

  /**
   * One instance is reused at each level so a fragment can be chosen by type.
   */
  private val __typename = field("__typename", GraphQLString.type.notNull())

  /** `... on LocalizedString { ...localizedStringFields }` */
  private val localizedString = listOf(__typename,
    CompiledFragment.Builder("LocalizedString", listOf("LocalizedString"))
      .selections(listOf(__typename, field("value", GraphQLString.type))).build())

  /**
   * Both dismissAction and secondaryAction read only this label.
   */
  private val label = listOf(field("label", LocalizedString.localizedString, localizedString))

  /**
   * One bare type descriptor is shared by the two action fields.
   */
  private val action = ObjectType.Builder("LabeledAction").build()

  /** `__typename alert { __typename ...alertFields }`; the AlertDialog object type is declared in AuthFailureError. */
  private val alert = listOf(__typename, field("alert", AuthFailureError.type, listOf(__typename,
    on("AlertDialog", listOf(
      field("title", LocalizedString.localizedString, localizedString),
      field("message", LocalizedString.localizedString, localizedString),
      field("errorCode", GraphQLString.type),
      field("dismissAction", action, label),
      field("secondaryAction", action, label),
    )))))

  /**
   * The success branch reads the handle's fullHandle. The three error branches share alert.
   * Fragment conditions come from each descriptor's type.name, so renaming a descriptor's type
   * renames its branch.
   */
  private val upiSetHandle = listOf(
    __typename,
    on(UPISetHandleSuccess.type.name, listOf(field("handle", UPIHandle.type, listOf(__typename, field("fullHandle", GraphQLString.type))))),
    on(UPIHandleValidationError.type.name, alert),
    on(UPIHandleModerationError.type.name, alert),
    on(UPIHandleUnavailableError.type.name, alert),
  )

  /**
   * The argument's value is the handle variable, which each call must supply. The outcome type is
   * nullable.
   */
  private val root = listOf<CompiledSelection>(
    CompiledField.Builder("upiSetHandle", UPISetHandleOutcome.type)
      .arguments(listOf(CompiledArgument.Builder(MaturityLevel.handleArgument).value(CompiledVariable("handle")).build()))
      .selections(upiSetHandle).build()
  )

  fun root(): List<CompiledSelection> = root
}
