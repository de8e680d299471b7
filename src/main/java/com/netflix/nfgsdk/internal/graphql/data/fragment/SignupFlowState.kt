/*
 * Holds the parsed data of a signup flow fragment: a flow key, a mode carrying its mode fields,
 * and an optional error. An error's alert nests a title, message and action labels, each made of a
 * type name plus a LocValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.SignupErrorReason

data class SignupFlowState(
    val flowKey: String,
    val mode: Mode,
    val error: Error?,
) : Fragment.Data {
  data class Mode(
    val __typename: String,
    val modeFields: ModeFields,
  )

  data class Error(
    val reason: SignupErrorReason,
    val alert: Alert?,
  )

  data class Alert(
    val title: Title?,
    val message: Message?,
    val errorCode: String?,
    val dismissAction: DismissAction?,
    val secondaryAction: SecondaryAction?,
  )

  data class Title(
    val __typename: String,
    val locValue: LocValue,
  )

  data class Message(
    val __typename: String,
    val locValue: LocValue,
  )

  data class DismissAction(
    val label: Label?,
  )

  data class Label(
    val __typename: String,
    val locValue: LocValue,
  )

  data class SecondaryAction(
    val label: Label1?,
  )

  /**
   * Label1 has the same fields as Label but is its own type, so dismiss and secondary action
   * labels cannot be swapped for each other.
   */
  data class Label1(
    val __typename: String,
    val locValue: LocValue,
  )
}
