/*
 * Describes, as Apollo compiled selections, a batch query that resolves a userIds variable to a
 * list. Each element is a public user, a not-found error or a lookup error. Every element carries
 * a non-null __typename that selects one of three inline fragments in ngpPublicUsers. Success
 * elements expose the id plus a nested publicIdentity holding the fullHandle, and error elements
 * carry a userId with an optional localized message. The lists are declared before use because the
 * object initializes them top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandle as HandleType
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString as LocalizedStringType
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentity as PublicIdentityType
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleEnd
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

object PublicUsersQuery {
  /**
   * Innermost leaf: the only field read from a handle is the nullable fullHandle.
   */
  private val handle: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fullHandle",
          type = StringType.type
      ).build()
  )

  /**
   * publicIdentity selects its own __typename even though no fragments sit beneath it, so the
   * typename is always part of its data.
   */
  private val publicIdentity: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "handle",
          type = HandleType.type
      ).selections(
          selections = handle
      ).build()
  )

  /**
   * Success fields: id is non-null, while publicIdentity and everything under it may be null.
   */
  private val onNGPPublicUser: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = IdType.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "publicIdentity",
          type = PublicIdentityType.type
      ).selections(
          selections = publicIdentity
      ).build()
  )

  private val notFoundLocalizedDescription: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "value",
          type = StringType.type
      ).build()
  )

  /**
   * userId is non-null here, so both error branches always carry an id even when the description
   * is null.
   */
  private val onNGPPublicUserNotFoundError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "userId",
          type = IdType.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "localizedDescription",
          type = LocalizedStringType.type
      ).selections(
          selections = notFoundLocalizedDescription
      ).build()
  )

  private val lookupLocalizedDescription: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "value",
          type = StringType.type
      ).build()
  )

  /**
   * Lookup-error fields mirror the not-found branch exactly; only __typename separates them.
   */
  private val onNGPPublicUserLookupError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "userId",
          type = IdType.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "localizedDescription",
          type = LocalizedStringType.type
      ).selections(
          selections = lookupLocalizedDescription
      ).build()
  )

  /**
   * Dispatch happens per element. For a list holding an NGPPublicUser and an
   * NGPPublicUserLookupError, the first gets id and publicIdentity and the second gets userId and
   * localizedDescription, each chosen by its own __typename.
   */
  private val ngpPublicUsers: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPublicUser",
          possibleTypes = listOf("NGPPublicUser")
      ).selections(
          selections = onNGPPublicUser
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPublicUserNotFoundError",
          possibleTypes = listOf("NGPPublicUserNotFoundError")
      ).selections(
          selections = onNGPPublicUserNotFoundError
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPublicUserLookupError",
          possibleTypes = listOf("NGPPublicUserLookupError")
      ).selections(
          selections = onNGPPublicUserLookupError
      ).build()
  )

  /**
   * notNull().list() makes the list itself nullable while its elements are non-null, so a null
   * element does not fit the declared type. The userIds argument is bound to the variable of that
   * name.
   */
  @JvmStatic
  val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpPublicUsers",
          type = SavePlayerHandleEnd.type.notNull().list()
      ).arguments(
          listOf(
              CompiledArgument.Builder(
                  QueryType.ngpPublicUsersUserIds
              ).value(
                  CompiledVariable(
                      name = "userIds"
                  )
              ).build()
          )
      ).selections(
          selections = ngpPublicUsers
      ).build()
  )
}
