/*
 * Describes what the profile switch mutation requests. The ngpProfileSwitch field takes two
 * variable-bound arguments. Its result is split by __typename into a success branch and a failure
 * branch. The success branch selects a token, a profile and an optional authenticated user. The
 * failure branch selects a reason and an optional localized message. As in the other selection
 * objects, inner lists are declared before the lists that nest them.
 */
package com.netflix.nfgsdk.internal.graphql.data.logevents

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.dumps.AccessToken
import com.netflix.nfgsdk.internal.graphql.data.dumps.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.dumps.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.dumps.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.dumps.NGPAuthenticatedUser
import com.netflix.nfgsdk.internal.graphql.data.dumps.NGPProfile
import com.netflix.nfgsdk.internal.graphql.data.dumps.NGPProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.dumps.NGPProfileSwitchResult

/** Compiled selection set of the profile switch mutation. */
object ProfileSwitchMutationSelections {
  private val tokenSelections = listOf(
      CompiledField.Builder(
        name = "token",
        type = 
            GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Both the profile id and loggingId are required whenever ngpProfile is present.
   */
  private val profileSelections = listOf(
      CompiledField.Builder(
        name = "id",
        type = 
            GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "loggingId",
        type = 
            GraphQLString.type.notNull()
      ).build()
  )

  private val authenticatedUserSelections = listOf(
      CompiledField.Builder(
        name = "id",
        type = 
            GraphQLID.type.notNull()
      ).build()
  )

  /**
   * accessToken and ngpProfile are non-null, so a success result must include both.
   * ngpAuthenticatedUser may be null.
   */
  private val switchSuccessSelections = listOf(
      CompiledField.Builder(
        name = "accessToken",
        type = 
            AccessToken.type.notNull()
      ).selections(tokenSelections).build(),
      CompiledField.Builder(
        name = "ngpProfile",
        type = 
            
          NGPProfile.type.notNull()
      ).selections(profileSelections).build(),
      CompiledField.Builder(
        name = "ngpAuthenticatedUser",
        type = NGPAuthenticatedUser.type
      ).selections(authenticatedUserSelections).build()
  )

  private val valueSelections = listOf(
      CompiledField.Builder(
        name = "value",
        type = GraphQLString.type
      ).build()
  )

  /**
   * reason is always present in a failure. The localized text is optional and is read through its
   * value subfield.
   */
  private val switchFailureSelections = listOf(
      CompiledField.Builder(
        name = "reason",
        type = 
            
          NGPProfileSwitchFailureReason.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "localizedString",
        type = 
        LocalizedString.type
      ).selections(valueSelections).build()
  )

  /**
   * The __typename value chooses the branch. "NGPProfileSwitchSuccess" yields the token and
   * profile fields, while "NGPProfileSwitchFailure" yields reason and localizedString.
   */
  private val switchResultSelections = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "__typename",
        type = 
            GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPProfileSwitchSuccess",
        possibleTypes = listOf(
            "NGPProfileSwitchSuccess"
        )
      ).selections(switchSuccessSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPProfileSwitchFailure",
        possibleTypes = listOf(
            "NGPProfileSwitchFailure"
        )
      ).selections(switchFailureSelections).build()
  )

  /**
   * The targetProfileGuid argument is fed from a variable named profileGuid, not one with the same
   * name. Renaming either side must keep this mapping consistent with the operation's variables.
   */
  private val profileSwitchSelections = listOf(
      CompiledField.Builder(
        name = "ngpProfileSwitch",
        type = NGPProfileSwitchResult.type
      ).arguments(listOf(
          CompiledArgument(
            name = "profileAccessPin",
            value = CompiledVariable("profileAccessPin")
          ),
          CompiledArgument(
            name = "targetProfileGuid",
            value = CompiledVariable("profileGuid")
          )
      )).selections(switchResultSelections).build()
  )

  /**
   * Returns the shared, prebuilt selection list.
   */
  @JvmStatic
  public fun profileSwitch(): List<CompiledSelection> = profileSwitchSelections
}
