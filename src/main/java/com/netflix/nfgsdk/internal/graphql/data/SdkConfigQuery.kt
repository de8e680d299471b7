/*
 * The SDK config query (operation NgpSdkConfig) that the platform sends at start. It takes no
 * variables; SdkConfigAdapters reads the reply into the data classes below, under the property
 * names the SDK uses (androidSdkConfig becomes featureFlags, appQoeConfig trackingSample, and so
 * on).
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SdkConfigAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.AgeGateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.GuestTransferExperience
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerInitialized
import com.netflix.nfgsdk.internal.graphql.data.type.PostLoginNavigation
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.SeveredForVppa
import com.netflix.nfgsdk.internal.graphql.data.type.SignupCopyAction
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventStarted

/**
 * Describes the NgpSdkConfig query and the tree of its reply. The request carries
 * OPERATION_DOCUMENT under OPERATION_NAME and OPERATION_ID, and SdkConfigAdapters.DataAdapter,
 * wrapped by obj(), builds Data from the reply. Only the root ngpSdkConfig is required, and every
 * property of NgpSdkConfig is nullable, so a reply that leaves out a group still parses. Classes
 * such as TimeoutConfig, TrackingSample and the four social toggles declare all their fields
 * non-null.
 */
public class SdkConfigQuery : Query<SdkConfigQuery.Data> {
  /**
   * Equality depends only on the runtime class: with no variables, any two instances describe the
   * same request and compare equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashes the class alone, matching equals so that equal instances always share a hash code.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing because the document declares no variables; adding one would also need a
   * constructor property written here, and equals would have to compare it.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * obj() reads the braces of the data object around DataAdapter, so DataAdapter itself sees only
   * field names and values.
   */
  override fun adapter(): Adapter<Data> = SdkConfigAdapters.DataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).build()

  public data class Data(
    public val ngpSdkConfig: NgpSdkConfig,
  ) : Query.Data

  /**
   * Besides the renames already noted, ngpPlayerGateConfig in the reply fills
   * ngpPlayerAgeGateConfig and guestTransferExperience fills ngpGuestTransferExperience; the other
   * names match the document.
   */
  public data class NgpSdkConfig(
    public val featureFlags: FeatureFlags?,
    public val trackingSample: TrackingSample?,
    public val ngpHomeExperience: LoggerInitialized?,
    public val ngpPostLoginNavigation: PostLoginNavigation?,
    public val isRemoteDebugLoggerEnabled: Boolean?,
    public val isPlayerAttributionEnabled: Boolean?,
    public val isLegacyGamerProfileIdSupported: Boolean?,
    public val isLegacyGamerAccessTokenSupported: Boolean?,
    public val ngpFeatureEntitlements: Entitlements?,
    public val ngpSocialExperience: StatEventStarted?,
    public val ngpSocialFeatureFlags: SocialConfig?,
    public val ngpPlayerAgeGateConfig: PlayerAgeGate?,
    public val ngpGuestTransferExperience: GuestTransferExperience?,
  )

  /**
   * ssoRevokedAppPackages may itself be null, and so may any entry in it, so both levels need a
   * null check.
   */
  public data class FeatureFlags(
    public val isDeviceIdTokenDisabled: Boolean?,
    public val isSharedLogoutDisabled: Boolean?,
    public val isSsoDisabled: Boolean?,
    public val ssoRevokedAppPackages: List<String?>?,
    public val oauthWebviewPackageSupported: Boolean?,
    public val webViewConfig: TimeoutConfig?,
    public val signupAccountRefreshRate: Int?,
    public val signupCopyAction: SignupCopyAction?,
  )

  public data class TimeoutConfig(
    public val backgroundSetupTimeout: Int,
    public val openViewSetupTimeout: Int,
    public val openViewTimeout: Int,
  )

  /**
   * All six fields are non-null, so a missing appQoeConfig shows up as a null trackingSample and
   * never as a single missing percentage.
   */
  public data class TrackingSample(
    public val navigationLevelTrackingSamplePercentage: Int,
    public val cpuTrackingSamplePercentage: Int,
    public val batteryTrackingSamplePercentage: Int,
    public val memoryTrackingSamplePercentage: Int,
    public val fpsPerfTrackingSamplePercentage: Int,
    public val networkPerfTrackingSamplePercentage: Int,
  )

  public data class Entitlements(
    public val entitlements: List<NamespaceConfig>?,
  )

  public data class NamespaceConfig(
    public val namespace: SeveredForVppa?,
    public val enabled: Boolean?,
  )

  /**
   * Each of the four toggles is its own non-null single-Boolean class, matching the blocking,
   * friends, reporting and settings selections of the document.
   */
  public data class SocialConfig(
    public val blocking: EnabledEntitlement,
    public val friends: EnabledLevels,
    public val reporting: EnabledErrorTypes,
    public val settings: EnabledSockets,
  )

  public data class EnabledEntitlement(
    public val enabled: Boolean,
  )

  public data class EnabledLevels(
    public val enabled: Boolean,
  )

  public data class EnabledErrorTypes(
    public val enabled: Boolean,
  )

  public data class EnabledSockets(
    public val enabled: Boolean,
  )

  /**
   * Every field here and both bounds in AgeRange are nullable, and the code sets no relation
   * between the minimum and maximum ages.
   */
  public data class PlayerAgeGate(
    public val gateLocations: List<AgeGateLocation>?,
    public val maximumGateFailures: Int?,
    public val playerAgeGate: AgeRange?,
  )

  public data class AgeRange(
    public val minimumAllowedAgeYears: Int?,
    public val maximumAllowedAgeYears: Int?,
  )

  public companion object {
    // Returned by id(), unlike OAuth2LoginMutation and PinotWelcomeBillboardQuery, whose id()
    // returns their name.
    public const val OPERATION_ID: String = "7b6e6e88e02e4c337e8eb03ccfb75c2ddffb3f80dc1a058721ed463c72d5eff9"

    // Selects fields in the same order as the properties of NgpSdkConfig; ngpHomeExperience,
    // ngpPostLoginNavigation, ngpSocialExperience and guestTransferExperience are leaves with no
    // sub-selection.
    public const val OPERATION_DOCUMENT: String = "query NgpSdkConfig { ngpSdkConfig { androidSdkConfig { isDeviceIdTokenDisabled isSharedLogoutDisabled isSsoDisabled ssoRevokedAppPackages oauthWebviewPackageSupported webViewConfig { backgroundSetupTimeout openViewSetupTimeout openViewTimeout } signupAccountRefreshRate signupCopyAction } appQoeConfig { navigationLevelTrackingSamplePercentage cpuTrackingSamplePercentage batteryTrackingSamplePercentage memoryTrackingSamplePercentage fpsPerfTrackingSamplePercentage networkPerfTrackingSamplePercentage } ngpHomeExperience ngpPostLoginNavigation isRemoteDebugLoggerEnabled isPlayerAttributionEnabled isLegacyGamerProfileIdSupported isLegacyGamerAccessTokenSupported ngpFeatureEntitlements { entitlements { namespace enabled } } ngpSocialExperience ngpSocialFeatureFlags { blocking { enabled } friends { enabled } reporting { enabled } settings { enabled } } ngpPlayerGateConfig { gateLocations maximumGateFailures playerAgeGate { minimumAllowedAgeYears maximumAllowedAgeYears } } guestTransferExperience } }"

    public const val OPERATION_NAME: String = "NgpSdkConfig"
  }
}
