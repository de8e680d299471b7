/*
 * Describes what the public users lookup query requests. It has one field, ngpPublicUsers, which
 * takes the userIds variable and returns a list of results. Each element is told apart by
 * __typename into one of three outcomes: a found user, a not-found error or a lookup error. Found
 * users give an id and an optional handle. Both error types give the affected userId and an
 * optional localized description.
 */
package com.netflix.nfgsdk.internal.graphql.data.logevents

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.dumps.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.dumps.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.dumps.Handle
import com.netflix.nfgsdk.internal.graphql.data.dumps.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.dumps.NGPPublicUserResult
import com.netflix.nfgsdk.internal.graphql.data.dumps.PublicIdentity

/** Compiled selection set of the public users lookup query. */
object PublicUsersQuerySelections {
  /**
   * fullHandle is nullable, so a handle object may still lack its text.
   */
  private val fullHandleSelections = listOf(
      CompiledField.Builder(
        name = "fullHandle",
        type = GraphQLString.type
      ).build()
  )

  /**
   * __typename is recorded on publicIdentity. The handle field is selected directly on it, without
   * a type condition.
   */
  private val handleSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = 
            GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "handle",
        type = Handle.type
      ).selections(fullHandleSelections).build()
  )

  /**
   * Only id is required. publicIdentity, and the handle nested under it, may each be null.
   */
  private val publicUserSelections = listOf(
      CompiledField.Builder(
        name = "id",
        type = 
            GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "publicIdentity",
        type = PublicIdentity.type
      ).selections(handleSelections).build()
  )

  private val valueSelections = listOf(
      CompiledField.Builder(
        name = "value",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Both error types require userId, so an error entry can be traced back to the id that caused
   * it.
   */
  private val notFoundSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = 
            GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "userId",
        type = 
            GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "localizedDescription",
        type = 
        LocalizedString.type
      ).selections(valueSelections).build()
  )

  /**
   * This list has the same shape as valueSelections but is kept separately for the lookup-error
   * branch.
   */
  private val descriptionSelections = listOf(
      CompiledField.Builder(
        name = "value",
        type = GraphQLString.type
      ).build()
  )

  private val lookupErrorSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = 
            GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "userId",
        type = 
            GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "localizedDescription",
        type = 
        LocalizedString.type
      ).selections(descriptionSelections).build()
  )

  /**
   * Each list element selects fields by its __typename. For example, "NGPPublicUserNotFoundError"
   * adds userId and localizedDescription. A typename that matches none of the three fragments
   * keeps only __typename.
   */
  private val userSelections = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "__typename",
        type = 
            GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPublicUser",
        possibleTypes = listOf(
            "NGPPublicUser"
        )
      ).selections(publicUserSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPublicUserNotFoundError",
        possibleTypes = listOf(
            "NGPPublicUserNotFoundError"
        )
      ).selections(notFoundSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPublicUserLookupError",
        possibleTypes = listOf(
            "NGPPublicUserLookupError"
        )
      ).selections(lookupErrorSelections).build()
  )

  /**
   * The type [NGPPublicUserResult!] allows the whole list to be null, but not any single entry.
   */
  private val publicUsersSelections = listOf(
      CompiledField.Builder(
        name = "ngpPublicUsers",
        type = 
        NGPPublicUserResult.type.notNull().list()
      ).arguments(listOf(
          CompiledArgument(
            name = "userIds",
            value = CompiledVariable("userIds")
          )
      )).selections(userSelections).build()
  )

  @JvmStatic
  public fun publicUsers(): List<CompiledSelection> = publicUsersSelections
}
