/*
 * Describes, as a fixed tree of Apollo compiled selections, the response of the ngpProfileSwitch
 * mutation field, which returns either a success or a failure object. A success carries an access
 * token, a profile id and an optional authenticated-user id; a failure carries a reason and
 * optional localized text. Small leaf lists are built first and then nested into the success and
 * failure field lists, the type-conditioned fragments and finally the root field. Object
 * properties initialize in declaration order, so each list must stay above the list that uses it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeTiming as AccessToken
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkSharedContext as AuthenticatedUser
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError as Profile
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesEnd as ProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProfileSwitchOutcomeType as ProfileSwitchResult

/**
 * Unlike the sibling objects, this one has no doc comment. Its only entry point is
 * profileSwitch().
 */
public object ProfileSwitchSelections {
  /**
   * This list holds the single non-null token string read from the accessToken object.
   */
  private val tokenFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.Companion.type().notNull()
    ).build()
  )

  /**
   * profileIdFields and userIdFields have the same shape, a non-null id, but they are separate
   * lists for the profile and the user branches.
   */
  private val profileIdFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.Companion.type().notNull()
    ).build()
  )

  private val userIdFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.Companion.type().notNull()
    ).build()
  )

  /**
   * accessToken and ngpProfile are non-null on success, while ngpAuthenticatedUser is nullable. A
   * success may therefore come without a user object, but never without a token or a profile id.
   */
  private val switchProfileFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accessToken",
      type = AccessToken.Companion.type.notNull()
    ).selections(
      selections = tokenFields
    ).build(),
    CompiledField.Builder(
      name = "ngpProfile",
      type = Profile.Companion.type.notNull()
    ).selections(
      selections = profileIdFields
    ).build(),
    CompiledField.Builder(
      name = "ngpAuthenticatedUser",
      type = AuthenticatedUser.Companion.type
    ).selections(
      selections = userIdFields
    ).build()
  )

  /**
   * value is nullable, so even a present localizedString may carry no text.
   */
  private val valueFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.Companion.type()
    ).build()
  )

  /**
   * reason is a non-null enum that is always present on a failure. localizedString is nullable, so
   * a failure can arrive with a reason and no display text.
   */
  private val failureFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reason",
      type = ProfileSwitchFailureReason.Companion.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedString",
      type = LocalizedString.Companion.type()
    ).selections(
      selections = valueFields
    ).build()
  )

  /**
   * The non-null __typename decides which branch applies. NGPProfileSwitchSuccess selects the
   * token, profile and user fields, and NGPProfileSwitchFailure selects the reason and text, so
   * each result fills only one branch.
   */
  private val switchFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProfileSwitchSuccess",
      possibleTypes = listOf("NGPProfileSwitchSuccess")
    ).selections(
      selections = switchProfileFields
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProfileSwitchFailure",
      possibleTypes = listOf("NGPProfileSwitchFailure")
    ).selections(
      selections = failureFields
    ).build()
  )

  /**
   * The three arguments gameplaySessionId, profileAccessPin and profileGuid are all bound to
   * same-named variables rather than inline values. All three must therefore be present among the
   * operation's variables when they are resolved.
   */
  private val switchQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProfileSwitch",
      type = ProfileSwitchResult.Companion.typeDefinition()
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(Mutation.Companion.gameplaySessionIdArgument()).value(
          CompiledVariable(
            name = "gameplaySessionId"
          )
        ).build(),
        CompiledArgument.Builder(Mutation.Companion.profileAccessPinArgument()).value(
          CompiledVariable(
            name = "profileAccessPin"
          )
        ).build(),
        CompiledArgument.Builder(Mutation.Companion.profileGuidArgument()).value(
          CompiledVariable(
            name = "profileGuid"
          )
        ).build()
      )
    ).selections(
      selections = switchFragments
    ).build()
  )

  @JvmStatic
  public fun profileSwitch(): List<CompiledSelection> = switchQuery
}
