/*
 * Describes one GraphQL query that fetches the SDK configuration and maps its response onto nested
 * Kotlin data classes. The Apollo runtime calls document(), id() and name() to build the request,
 * serializeVariables() to write the optional params variable, and adapter() to parse the JSON
 * reply into Data. rootField() hands the same selection tree to the runtime through
 * NgpSdkConfigSelections. The query text in DOCUMENT, the data classes, the adapters and the
 * selections must list the same fields, or parsing will break.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSdkConfigAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSdkConfigVariables
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpSdkConfigSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GuestTransferExperience
import com.netflix.nfgsdk.internal.graphql.data.type.GateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.Namespace
import com.netflix.nfgsdk.internal.graphql.data.type.NgpHomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPostLoginNavigation
import com.netflix.nfgsdk.internal.graphql.data.type.NgpSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.type.NgpSocialExperience
import com.netflix.nfgsdk.internal.graphql.data.type.NgpSdkConfigTypes
import com.netflix.nfgsdk.internal.graphql.data.type.SignupCopyAction

/**
 * params is the only query variable, bound to $params in DOCUMENT; it is nullable to match the
 * nullable NGPSdkConfigParams declared there.
 */
data class NgpSdkConfigQuery(
    val params: NgpSdkConfigParams?,
) : Query<NgpSdkConfigQuery.Data> {
  /**
   * A fixed operation id that does not change when DOCUMENT is edited, so both must be changed
   * together.
   */
  override fun id(): String = "64d3c03f-ef7e-4b53-aea4-1bbf074d75c5"

  override fun document(): String = DOCUMENT

  /**
   * Must equal the operation name written after "query" in DOCUMENT.
   */
  override fun name(): String = "NgpSdkConfig"

  override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean
  ) {
    // NgpSdkConfigVariables reads params from this instance and writes it into the request's
    // variables object.
    NgpSdkConfigVariables.serialize(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the Data adapter so it reads the response as a JSON object before building the
   * data classes below.
   */
  override fun adapter(): Adapter<Data> = NgpSdkConfigAdapters.Data.obj()

  /**
   * The tree is rooted at "data" on the Query type, and the runtime can walk it without parsing
   * DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = NgpSdkConfigTypes.Query.type()
  )
      .selections(NgpSdkConfigSelections.root())
      .build()

  /**
   * ngpSdkConfig is non-null, so a response without it cannot become a Data.
   */
  data class Data(
    val ngpSdkConfig: NgpSdkConfig,
  ) : Query.Data

  /**
   * Nearly everything here is nullable, so callers must handle each section or flag being absent;
   * enum-like values use types from the type package.
   */
  data class NgpSdkConfig(
      val androidSdkConfig: AndroidSdkConfig?,
      val appQoeConfig: AppQoeConfig?,
      val ngpHomeExperience: NgpHomeExperience?,
      val ngpPostLoginNavigation: NgpPostLoginNavigation?,
      val isRemoteDebugLoggerEnabled: Boolean?,
      val isPlayerAttributionEnabled: Boolean?,
      val isLegacyGamerProfileIdSupported: Boolean?,
      val isLegacyGamerAccessTokenSupported: Boolean?,
      val ngpFeatureEntitlements: NgpFeatureEntitlements?,
      val ngpSocialExperience: NgpSocialExperience?,
      val ngpSocialFeatureFlags: NgpSocialFeatureFlags?,
      val ngpPlayerGateConfig: NgpPlayerGateConfig?,
      val guestTransferExperience: GuestTransferExperience?,
  )

  data class AndroidSdkConfig(
      val isDeviceIdTokenDisabled: Boolean?,
      val isSharedLogoutDisabled: Boolean?,
      val isSsoDisabled: Boolean?,
      val ssoRevokedAppPackages: List<String>?,
      val oauthWebviewPackageSupported: Boolean?,
      val webViewConfig: WebViewConfig?,
      val signupAccountRefreshRate: Int?,
      val signupCopyAction: SignupCopyAction?,
  )

  /**
   * Every sampling value is non-null, so once appQoeConfig is present, the adapter needs all six
   * fields.
   */
  data class AppQoeConfig(
      val navigationLevelTrackingSamplePercentage: Int,
      val cpuTrackingSamplePercentage: Int,
      val batteryTrackingSamplePercentage: Int,
      val memoryTrackingSamplePercentage: Int,
      val fpsPerfTrackingSamplePercentage: Int,
      val networkPerfTrackingSamplePercentage: Int
  )

  /**
   * Blocking, Friends, Reporting and Settings each hold the single enabled flag from their "{
   * enabled }" sub-selection.
   */
  data class Blocking(val enabled: Boolean)

  data class Friends(val enabled: Boolean)

  data class Reporting(val enabled: Boolean)

  data class Settings(val enabled: Boolean)

  /**
   * Both fields are nullable, so an entitlement may carry no namespace or no enabled flag.
   */
  data class Entitlement(
    val namespace: Namespace?,
    val enabled: Boolean?,
  )

  data class NgpFeatureEntitlements(val entitlements: List<Entitlement>?)

  data class PlayerAgeGate(
      val minimumAllowedAgeYears: Int?,
      val maximumAllowedAgeYears: Int?,
  )

  /**
   * All three gate settings are optional, and the age bounds are nested one level deeper in
   * PlayerAgeGate.
   */
  data class NgpPlayerGateConfig(
      val gateLocations: List<GateLocation>?,
      val maximumGateFailures: Int?,
      val playerAgeGate: PlayerAgeGate?,
  )

  /**
   * All four flag groups are non-null, so a present ngpSocialFeatureFlags object must contain each
   * of them.
   */
  data class NgpSocialFeatureFlags(
      val blocking: Blocking,
      val friends: Friends,
      val reporting: Reporting,
      val settings: Settings,
  )

  data class WebViewConfig(
      val backgroundSetupTimeout: Int,
      val openViewSetupTimeout: Int,
      val openViewTimeout: Int,
  )

  companion object {
    // The getter rebuilds the string on every call. ${'$'} emits a literal dollar sign, so
    // "$params" reaches the server as the GraphQL variable and is not read as a Kotlin string
    // template.
    val DOCUMENT: String
      get() =
        "query NgpSdkConfig(${'$'}params: NGPSdkConfigParams) { ngpSdkConfig(params: ${'$'}params) " +
            "{ androidSdkConfig { isDeviceIdTokenDisabled isSharedLogoutDisabled isSsoDisabled " +
            "ssoRevokedAppPackages oauthWebviewPackageSupported webViewConfig { backgroundSetupTimeout " +
            "openViewSetupTimeout openViewTimeout } signupAccountRefreshRate signupCopyAction } appQoeConfig " +
            "{ navigationLevelTrackingSamplePercentage cpuTrackingSamplePercentage " +
            "batteryTrackingSamplePercentage memoryTrackingSamplePercentage fpsPerfTrackingSamplePercentage " +
            "networkPerfTrackingSamplePercentage } ngpHomeExperience ngpPostLoginNavigation " +
            "isRemoteDebugLoggerEnabled isPlayerAttributionEnabled isLegacyGamerProfileIdSupported " +
            "isLegacyGamerAccessTokenSupported ngpFeatureEntitlements { entitlements { namespace enabled } } " +
            "ngpSocialExperience ngpSocialFeatureFlags { blocking { enabled } friends { enabled } " +
            "reporting { enabled } settings { enabled } } ngpPlayerGateConfig { gateLocations " +
            "maximumGateFailures playerAgeGate { minimumAllowedAgeYears maximumAllowedAgeYears } } " +
            "guestTransferExperience } }"
  }
}
