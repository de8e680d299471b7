/*
 * Describes, as Apollo compiled selections, which fields are requested under the root ngpSdkConfig
 * field and how each is typed, so response parsing and cache handling know the expected shape. The
 * tree is built bottom-up: leaf lists such as timeouts or ageGateFields are nested into parent
 * fields through selections(), those parents are gathered into sdkConfigFields, and that list sits
 * under one root field that takes the params variable. Object properties initialize top to bottom,
 * so every list must stay declared after the lists it nests. Only selections is public, and
 * everything else is reached through it.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.`data`.type.SocialFeatureFlagType
import com.netflix.nfgsdk.internal.graphql.`data`.type.AppQoeConfigType
import com.netflix.nfgsdk.internal.graphql.`data`.type.NgpSocialFeatureFlagsType
import com.netflix.nfgsdk.internal.graphql.`data`.type.NgpHomeExperienceType
import com.netflix.nfgsdk.internal.graphql.`data`.type.EntitlementType
import com.netflix.nfgsdk.internal.graphql.`data`.type.PlayerAgeGateType
import com.netflix.nfgsdk.internal.graphql.`data`.type.NgpPlayerGateConfigType
import com.netflix.nfgsdk.internal.graphql.`data`.type.GateLocationType
import com.netflix.nfgsdk.internal.graphql.`data`.type.NgpFeatureEntitlementsType
import com.netflix.nfgsdk.internal.graphql.`data`.type.NamespaceType
import com.netflix.nfgsdk.internal.graphql.`data`.type.NgpSdkConfigType
import com.netflix.nfgsdk.internal.graphql.`data`.type.NgpSocialExperienceType
import com.netflix.nfgsdk.internal.graphql.`data`.type.AndroidSdkConfigType
import com.netflix.nfgsdk.internal.graphql.`data`.type.WebViewConfigType
import com.netflix.nfgsdk.internal.graphql.`data`.type.StringType
import com.netflix.nfgsdk.internal.graphql.`data`.type.BooleanType
import com.netflix.nfgsdk.internal.graphql.`data`.type.NumberType
import com.netflix.nfgsdk.internal.graphql.`data`.type.NgpPostLoginNavigationType
import com.netflix.nfgsdk.internal.graphql.`data`.type.GuestTransferExperienceType
import com.netflix.nfgsdk.internal.graphql.`data`.type.SignupCopyActionType
import com.netflix.nfgsdk.internal.graphql.`data`.type.NgpSdkConfigArguments

// Compiled GraphQL selection sets for the ngpSdkConfig field and its nested objects.
@Suppress("RedundantVisibilityModifier")
public object NgpSdkConfigSelections {
  /**
   * Sub-selection of webViewConfig, nested in featureFlags further down. All three timeouts are
   * wrapped in CompiledNotNullType, so a response that omits one, or returns null for one while
   * webViewConfig is present, does not match this shape.
   */
  private val timeouts: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "backgroundSetupTimeout", type = CompiledNotNullType(ofType =
        NumberType.Companion.type
        )
      ).build()
      ,
      CompiledField.Builder(
    name = "openViewSetupTimeout", type = CompiledNotNullType(ofType =
        NumberType.Companion.type
        )
      ).build()
      ,
      CompiledField.Builder(
    name = "openViewTimeout", type = CompiledNotNullType(ofType =
        NumberType.Companion.type
        )
      ).build()
  )

  /**
   * Sub-selection of androidSdkConfig. Every field here is nullable because none is wrapped in
   * CompiledNotNullType. In ssoRevokedAppPackages neither the list nor its strings are non-null.
   * Only webViewConfig has nested fields. signupCopyAction has none, so in GraphQL terms it must
   * be a leaf value such as a scalar or enum.
   */
  private val featureFlags: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "isDeviceIdTokenDisabled", type =
        BooleanType.Companion.type
      ).build()
      ,
      CompiledField.Builder(
    name = "isSharedLogoutDisabled", type =
        BooleanType.Companion.type
      ).build()
      ,
      CompiledField.Builder(
    name = "isSsoDisabled", type =
        BooleanType.Companion.type
      ).build()
      ,
      CompiledField.Builder(
    name = "ssoRevokedAppPackages", type =
        CompiledListType(ofType = StringType.Companion.type)
      ).build()
      ,
      CompiledField.Builder(
    name = "oauthWebviewPackageSupported", type =
        BooleanType.Companion.type
      ).build()
      ,
      CompiledField.Builder(
    name = "webViewConfig", type =
        WebViewConfigType.Companion.type
      ).selections(selections =
        timeouts
      ).build()
      ,
      CompiledField.Builder(
    name = "signupAccountRefreshRate", type =
        NumberType.Companion.type
      ).build()
      ,
      CompiledField.Builder(
    name = "signupCopyAction", type =
        SignupCopyActionType.Companion.type
      ).build()
  )

  /**
   * Sub-selection of appQoeConfig. Unlike featureFlags, all six percentages are non-null, so
   * appQoeConfig may be absent as a whole, but when it is present each percentage must carry a
   * number.
   */
  private val samplingPercentages: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "navigationLevelTrackingSamplePercentage", type =
        CompiledNotNullType(ofType = NumberType.Companion.type)
      ).build()
      ,
      CompiledField.Builder(
    name = "cpuTrackingSamplePercentage", type =
        CompiledNotNullType(ofType = NumberType.Companion.type)
      ).build()
      ,
      CompiledField.Builder(
    name = "batteryTrackingSamplePercentage", type =
        CompiledNotNullType(ofType = NumberType.Companion.type)
      ).build()
      ,
      CompiledField.Builder(
    name = "memoryTrackingSamplePercentage", type =
        CompiledNotNullType(ofType = NumberType.Companion.type)
      ).build()
      ,
      CompiledField.Builder(
    name = "fpsPerfTrackingSamplePercentage", type =
        CompiledNotNullType(ofType = NumberType.Companion.type)
      ).build()
      ,
      CompiledField.Builder(
    name = "networkPerfTrackingSamplePercentage", type =
        CompiledNotNullType(ofType = NumberType.Companion.type)
      ).build()
  )

  /**
   * Shape of one element of the entitlements list: a namespace value and an optional enabled flag.
   * Both are nullable here even though the list elements themselves are declared non-null.
   */
  private val namespaceConfig: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "namespace", type =
        NamespaceType.Companion.type
      ).build()
      ,
      CompiledField.Builder(
    name = "enabled", type =
        BooleanType.Companion.type
      ).build()
  )

  /**
   * Sub-selection of ngpFeatureEntitlements. CompiledListType around CompiledNotNullType means
   * [Entitlement!]: the list may be null, but no entry inside it may be. For example, [null] does
   * not match, while a null list or an empty list does.
   */
  private val entitlements: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "entitlements", type =
        CompiledListType(ofType = CompiledNotNullType(ofType =
            EntitlementType.Companion.type
            ))
      ).selections(selections =
        namespaceConfig
      ).build()
  )

  /**
   * Sub-selection of the blocking flag. It has the same shape as the next three lists, but each is
   * a separate instance, so editing one leaves the other social flags unchanged.
   */
  private val blockingSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "enabled", type =
        CompiledNotNullType(ofType = BooleanType.Companion.type)
      ).build()
  )

  /**
   * Sub-selection of the friends flag. It holds one non-null enabled boolean.
   */
  private val friendsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "enabled", type =
        CompiledNotNullType(ofType = BooleanType.Companion.type)
      ).build()
  )

  /**
   * Sub-selection of the reporting flag. It holds one non-null enabled boolean.
   */
  private val reportingSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "enabled", type =
        CompiledNotNullType(ofType = BooleanType.Companion.type)
      ).build()
  )

  /**
   * Sub-selection of the settings flag. It holds one non-null enabled boolean.
   */
  private val settingsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "enabled", type =
        CompiledNotNullType(ofType = BooleanType.Companion.type)
      ).build()
  )

  /**
   * Sub-selection of ngpSocialFeatureFlags. All four children share SocialFeatureFlagType and are
   * non-null. When ngpSocialFeatureFlags is present, it must include blocking, friends, reporting
   * and settings, and each needs its own enabled value.
   */
  private val socialFeatureFlags: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "blocking", type =
        CompiledNotNullType(ofType = SocialFeatureFlagType.Companion.type)
      ).selections(selections =
        blockingSelections
      ).build()
      ,
      CompiledField.Builder(
    name = "friends", type =
        CompiledNotNullType(ofType = SocialFeatureFlagType.Companion.type)
      ).selections(selections =
        friendsSelections
      ).build()
      ,
      CompiledField.Builder(
    name = "reporting", type =
        CompiledNotNullType(ofType = SocialFeatureFlagType.Companion.type)
      ).selections(selections =
        reportingSelections
      ).build()
      ,
      CompiledField.Builder(
    name = "settings", type =
        CompiledNotNullType(ofType = SocialFeatureFlagType.Companion.type)
      ).selections(selections =
        settingsSelections
      ).build()
  )

  /**
   * Sub-selection of playerAgeGate. Both age bounds are nullable, so either the lower or the upper
   * limit can be missing on its own.
   */
  private val ageGateFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "minimumAllowedAgeYears", type =
        NumberType.Companion.type
      ).build()
      ,
      CompiledField.Builder(
    name = "maximumAllowedAgeYears", type =
        NumberType.Companion.type
      ).build()
  )

  /**
   * Sub-selection of ngpPlayerGateConfig. gateLocations follows the same [X!] rule as
   * entitlements, but it has no sub-selection, so each location is a leaf value. playerAgeGate is
   * the only object that nests a further level, ageGateFields.
   */
  private val playerAgeGateFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "gateLocations", type =
        CompiledListType(ofType = CompiledNotNullType(ofType =
            GateLocationType.Companion.type
            ))
      ).build()
      ,
      CompiledField.Builder(
    name = "maximumGateFailures", type =
        NumberType.Companion.type
      ).build()
      ,
      CompiledField.Builder(
    name = "playerAgeGate", type =
        PlayerAgeGateType.Companion.type
      ).selections(selections =
        ageGateFields
      ).build()
  )

  /**
   * Direct children of the root config object, all nullable. Five of them attach the sub-selection
   * lists declared above. The rest, including ngpHomeExperience, ngpPostLoginNavigation,
   * ngpSocialExperience and guestTransferExperience, carry no selections, so they are read as leaf
   * values. Adding a field to a nested object means editing the matching list above, not this one.
   */
  private val sdkConfigFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "androidSdkConfig", type =
        AndroidSdkConfigType.Companion.type
      ).selections(selections =
        featureFlags
      ).build()
      ,
      CompiledField.Builder(
    name = "appQoeConfig", type =
        AppQoeConfigType.Companion.type
      ).selections(selections =
        samplingPercentages
      ).build()
      ,
      CompiledField.Builder(
    name = "ngpHomeExperience", type =
        NgpHomeExperienceType.Companion.type
      ).build()
      ,
      CompiledField.Builder(
    name = "ngpPostLoginNavigation", type =
        NgpPostLoginNavigationType.Companion.type
      ).build()
      ,
      CompiledField.Builder(
    name = "isRemoteDebugLoggerEnabled", type =
        BooleanType.Companion.type
      ).build()
      ,
      CompiledField.Builder(
    name = "isPlayerAttributionEnabled", type =
        BooleanType.Companion.type
      ).build()
      ,
      CompiledField.Builder(
    name = "isLegacyGamerProfileIdSupported", type =
        BooleanType.Companion.type
      ).build()
      ,
      CompiledField.Builder(
    name = "isLegacyGamerAccessTokenSupported", type =
        BooleanType.Companion.type
      ).build()
      ,
      CompiledField.Builder(
    name = "ngpFeatureEntitlements", type =
        NgpFeatureEntitlementsType.Companion.type
      ).selections(selections =
        entitlements
      ).build()
      ,
      CompiledField.Builder(
    name = "ngpSocialExperience", type =
        NgpSocialExperienceType.Companion.type
      ).build()
      ,
      CompiledField.Builder(
    name = "ngpSocialFeatureFlags", type =
        NgpSocialFeatureFlagsType.Companion.type
      ).selections(selections =
        socialFeatureFlags
      ).build()
      ,
      CompiledField.Builder(
    name = "ngpPlayerGateConfig", type =
        NgpPlayerGateConfigType.Companion.type
      ).selections(selections =
        playerAgeGateFields
      ).build()
      ,
      CompiledField.Builder(
    name = "guestTransferExperience", type =
        GuestTransferExperienceType.Companion.type
      ).build()
  )

  /**
   * Root of the tree. It is the only field with an argument: params is bound to the operation
   * variable named params instead of a literal, so its value is filled in from the variables
   * supplied when the operation runs. The field is non-null, so a response without ngpSdkConfig
   * does not match this shape.
   */
  private val ngpSdkConfigSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "ngpSdkConfig", type = CompiledNotNullType(ofType =
        NgpSdkConfigType.Companion.type
        )
      ).arguments(listOf(
          CompiledArgument.Builder(NgpSdkConfigArguments.Companion.params)
              .value(CompiledVariable("params")).build()
        )
      ).selections(selections =
        sdkConfigFields
      ).build()
  )

  @JvmStatic
  public val selections: List<CompiledSelection> = ngpSdkConfigSelections
}
