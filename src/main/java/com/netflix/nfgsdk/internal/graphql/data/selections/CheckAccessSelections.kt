/*
 * Builds the compiled selection tree for the ngpCheckAccess field, which takes the variables
 * gameplaySessionId, gamerAccessToken and ngpToken and returns a nullable result. The result
 * branches on __typename into an NGPAccess fragment, which carries the token expiry, an optional
 * renewed token and a non-null limits union, or an NGPAccessDeniedError fragment, which carries an
 * action, a message and the player's active enforcement. Lists are declared leaf first because
 * each initializer reads lists declared above it; a list read before its own initializer has run
 * would still be null. root() returns the same list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeDataAccess as AccessActionType
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeTiming as AccessTokenType
import com.netflix.nfgsdk.internal.graphql.data.type.CLContext as CheckAccessResultType
import com.netflix.nfgsdk.internal.graphql.data.type.Esn as EnforcementType
import com.netflix.nfgsdk.internal.graphql.data.type.EpochTimeType
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.PushServiceInitialized as LimitsExceededReasonType
import com.netflix.nfgsdk.internal.graphql.data.type.SystemPerformanceTraceReported as LimitsResultType
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString as LocalizedStringType
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel as OperationArguments
import com.netflix.nfgsdk.internal.graphql.data.type.NetlixAppState as PlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.TimestampType

object CheckAccessSelections {
  /**
   * Only the token string of a renewed access token is requested.
   */
  private val accessTokenSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="token",
        type=StringType.type.notNull()
    ).build())
  }

  private val limitsSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="ngpToken",
        type=StringType.type.notNull()
    ).build())
  }

  /**
   * value has no notNull wrapper, so a localized string may arrive with a null value.
   */
  private val limitsLocalizedStringSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="value",
        type=StringType.type
    ).build())
  }

  /**
   * reason and localizedString are both nullable, so a limits-exceeded error may carry neither of
   * them.
   */
  private val limitsExceededSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="reason",
        type=LimitsExceededReasonType.type
    ).build())
    add(CompiledField.Builder(
        name="localizedString",
        type=LocalizedStringType.type
    ).selections(limitsLocalizedStringSelections).build())
  }

  /**
   * limits is itself a union: NGPLimits yields a fresh ngpToken and NGPLimitsExceededError yields
   * a reason, and __typename tells which one arrived.
   */
  private val limitsResultSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="__typename",
        type=StringType.type.notNull()
    ).build())
    add(CompiledFragment.Builder(
        typeCondition="NGPLimits",
        possibleTypes=listOf("NGPLimits")
    ).selections(limitsSelections).build())
    add(CompiledFragment.Builder(
        typeCondition="NGPLimitsExceededError",
        possibleTypes=listOf("NGPLimitsExceededError")
    ).selections(limitsExceededSelections).build())
  }

  /**
   * limits is the only non-null field here; the expiration and the renewed token may both be
   * absent.
   */
  private val accessSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="ngpTokenExpirationEpoch",
        type=EpochTimeType.type
    ).build())
    add(CompiledField.Builder(
        name="renewedAccessToken",
        type=AccessTokenType.type
    ).selections(accessTokenSelections).build())
    add(CompiledField.Builder(
        name="limits",
        type=LimitsResultType.unionType.notNull()
    ).selections(limitsResultSelections).build())
  }

  /**
   * Identical to limitsLocalizedStringSelections but kept as a separate list, so each
   * localizedString field owns its own selection.
   */
  private val deniedLocalizedStringSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="value",
        type=StringType.type
    ).build())
  }

  private val banSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="enforcementId",
        type=IdType.type.notNull()
    ).build())
  }

  /**
   * Only a suspension carries restrictedUntil, and it is a required timestamp.
   */
  private val suspensionSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="enforcementId",
        type=IdType.type.notNull()
    ).build())
    add(CompiledField.Builder(
        name="restrictedUntil",
        type=TimestampType.type.notNull()
    ).build())
  }

  private val warningSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="enforcementId",
        type=IdType.type.notNull()
    ).build())
  }

  /**
   * enforcementId is selected both directly and inside every fragment; GraphQL merges fields with
   * the same name and arguments, so each response object holds a single enforcementId.
   */
  private val enforcementSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="__typename",
        type=StringType.type.notNull()
    ).build())
    add(CompiledField.Builder(
        name="enforcementId",
        type=IdType.type.notNull()
    ).build())
    add(CompiledFragment.Builder(
        typeCondition="NGPEnforcement_Ban",
        possibleTypes=listOf("NGPEnforcement_Ban")
    ).selections(banSelections).build())
    add(CompiledFragment.Builder(
        typeCondition="NGPEnforcement_Suspension",
        possibleTypes=listOf("NGPEnforcement_Suspension")
    ).selections(suspensionSelections).build())
    add(CompiledFragment.Builder(
        typeCondition="NGPEnforcement_Warning",
        possibleTypes=listOf("NGPEnforcement_Warning")
    ).selections(warningSelections).build())
  }

  /**
   * activeEnforcement is nullable, so a player without an enforcement yields null here.
   */
  private val playerSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="activeEnforcement",
        type=EnforcementType.enforcement
    ).selections(enforcementSelections).build())
  }

  /**
   * action is the only required field of a denial; the message and the player may both be null.
   */
  private val accessDeniedSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="action",
        type=AccessActionType.type.notNull()
    ).build())
    add(CompiledField.Builder(
        name="localizedString",
        type=LocalizedStringType.type
    ).selections(deniedLocalizedStringSelections).build())
    add(CompiledField.Builder(
        name="player",
        type=PlayerType.type
    ).selections(playerSelections).build())
  }

  private val checkAccessResultSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="__typename",
        type=StringType.type.notNull()
    ).build())
    add(CompiledFragment.Builder(
        typeCondition="NGPAccess",
        possibleTypes=listOf("NGPAccess")
    ).selections(accessSelections).build())
    add(CompiledFragment.Builder(
        typeCondition="NGPAccessDeniedError",
        possibleTypes=listOf("NGPAccessDeniedError")
    ).selections(accessDeniedSelections).build())
  }

  /**
   * Each argument binds a schema argument from OperationArguments to the operation variable of the
   * same name, and the three variable names must match the operation's declared variables.
   */
  private val rootSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="ngpCheckAccess",
        type=CheckAccessResultType.type()
    ).arguments(listOf(
        CompiledArgument.Builder(OperationArguments.gameplaySessionIdArgument)
            .value(CompiledVariable("gameplaySessionId")).build(),
        CompiledArgument.Builder(OperationArguments.gamerAccessTokenArgument)
            .value(CompiledVariable("gamerAccessToken")).build(),
        CompiledArgument.Builder(OperationArguments.ngpPlayTokenArgument)
            .value(CompiledVariable("ngpToken")).build()
    )).selections(checkAccessResultSelections).build())
  }

  @JvmStatic
  fun root(): List<CompiledSelection> = rootSelections
}
