/*
 * Converts the JSON response of the SDK config query into typed data objects and writes those
 * objects back out as JSON. DataAdapter reads the root ngpSdkConfig object through
 * NgpConfigAdapter, which passes each nested object to the adapter for its type and each enum to
 * its generated enum adapter. Each fromJson reads the keys of one object into local variables
 * until selectName reports no more listed keys, then builds the result; for nested types the
 * parent's obj() wrapper opens and closes the braces. Keys read with non-null adapters must be
 * present or missingField throws, while every other key defaults to null. The adapters keep no
 * mutable state; each fixed RESPONSE_NAMES list supplies the indexes that fromJson branches on.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.AgeRange
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.EnabledEntitlement
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.EnabledErrorTypes
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.EnabledLevels
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.EnabledSockets
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.Entitlements
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.FeatureFlags
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.NamespaceConfig
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.NgpSdkConfig
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.PlayerAgeGate
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.SocialConfig
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.TimeoutConfig
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.TrackingSample
import com.netflix.nfgsdk.internal.graphql.data.type.AgeGateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.GuestTransferExperience
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerInitialized
import com.netflix.nfgsdk.internal.graphql.data.type.PostLoginNavigation
import com.netflix.nfgsdk.internal.graphql.data.type.SeveredForVppa
import com.netflix.nfgsdk.internal.graphql.data.type.SignupCopyAction
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventStarted
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AgeGateLocationEnum_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GuestTransferExperienceEnum_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LoggerInitializedEnum_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PostLoginNavigationEnum_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SeveredForVppaEnum_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SignupCopyActionEnum_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StatEventStartedEnum_ResponseAdapter

/* JSON response adapters for the SDK config query and its nested objects. */
object SdkConfigAdapters {

    /**
     * Adapter for the feature flags object, which NgpConfigAdapter reads from the wire key
     * "androidSdkConfig". Every field here is nullable, so an empty object or one with unknown
     * keys still yields a FeatureFlags with nulls.
     */
    object FeatureFlagsAdapter : Adapter<FeatureFlags> {
        /**
         * A key's position in this list is the index selectName returns and the when branch that
         * stores it, so index 5 "webViewConfig" lands in _webViewConfig. Reordering the list
         * without renumbering the branches would put values into the wrong fields.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "isDeviceIdTokenDisabled",
            "isSharedLogoutDisabled",
            "isSsoDisabled",
            "ssoRevokedAppPackages",
            "oauthWebviewPackageSupported",
            "webViewConfig",
            "signupAccountRefreshRate",
            "signupCopyAction",
        )

        /**
         * Fills one local per key as keys arrive in any order, then builds FeatureFlags once the
         * object's keys run out. If a key appears twice, the later value overwrites the earlier
         * one.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): FeatureFlags {
            // Locals start as null so that a key absent from the JSON leaves its field null rather
            // than failing.
            var _isDeviceIdTokenDisabled: Boolean? = null
            var _isSharedLogoutDisabled: Boolean? = null
            var _isSsoDisabled: Boolean? = null
            var _ssoRevokedAppPackages: List<String?>? = null
            var _oauthWebviewPackageSupported: Boolean? = null
            var _webViewConfig: TimeoutConfig? = null
            var _signupAccountRefreshRate: Int? = null
            var _signupCopyAction: SignupCopyAction? = null
            while (true) {
                // selectName gives the index of the next key found in RESPONSE_NAMES and skips
                // values of keys not in the list. Any result with no branch ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _isDeviceIdTokenDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _isSharedLogoutDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _isSsoDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Both the list and its entries may be null, so a JSON null for the array and
                    // null items inside it are both accepted.
                    3 -> _ssoRevokedAppPackages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    4 -> _oauthWebviewPackageSupported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // A null webViewConfig becomes null, but if the object is present,
                    // TimeoutConfigAdapter requires all three of its integer keys.
                    5 -> _webViewConfig = TimeoutConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    6 -> _signupAccountRefreshRate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // Enum values are decoded by the generated SignupCopyAction adapter;
                    // nullable() lets a JSON null through as null.
                    7 -> _signupCopyAction = SignupCopyActionEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // No missingField checks are made here because FeatureFlags takes null for every
            // field.
            return FeatureFlags(
                isDeviceIdTokenDisabled = _isDeviceIdTokenDisabled,
                isSharedLogoutDisabled = _isSharedLogoutDisabled,
                isSsoDisabled = _isSsoDisabled,
                ssoRevokedAppPackages = _ssoRevokedAppPackages,
                oauthWebviewPackageSupported = _oauthWebviewPackageSupported,
                webViewConfig = _webViewConfig,
                signupAccountRefreshRate = _signupAccountRefreshRate,
                signupCopyAction = _signupCopyAction,
            )
        }

        /**
         * Writes all eight keys in RESPONSE_NAMES order, and a null property is written as a JSON
         * null rather than left out. The caller must already have opened the enclosing object, as
         * the obj() wrapper does.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FeatureFlags,
        ) {
            writer.name("isDeviceIdTokenDisabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDeviceIdTokenDisabled)

            writer.name("isSharedLogoutDisabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSharedLogoutDisabled)

            writer.name("isSsoDisabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSsoDisabled)

            writer.name("ssoRevokedAppPackages")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.ssoRevokedAppPackages)

            writer.name("oauthWebviewPackageSupported")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.oauthWebviewPackageSupported)

            writer.name("webViewConfig")
            TimeoutConfigAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.webViewConfig)

            writer.name("signupAccountRefreshRate")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.signupAccountRefreshRate)

            writer.name("signupCopyAction")
            SignupCopyActionEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.signupCopyAction)
        }
    }

    /**
     * Root adapter for the query's data, holding the single required ngpSdkConfig object.
     */
    object DataAdapter : Adapter<Data> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf<String>("ngpSdkConfig")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Data {
            var _ngpSdkConfig: NgpSdkConfig? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // No nullable() wrapper is applied, so a JSON null for ngpSdkConfig is not
                    // accepted. Only an object value reaches NgpConfigAdapter.
                    0 -> _ngpSdkConfig = NgpConfigAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If the key never appeared, missingField throws with the key name instead of building
            // a Data with a null config.
            return Data(
                ngpSdkConfig = _ngpSdkConfig ?: missingField(reader, "ngpSdkConfig"),
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data,
        ) {
            // Writes the one required key; obj() opens and closes the nested object's braces
            // around NgpConfigAdapter's fields.
            writer.name("ngpSdkConfig")
            NgpConfigAdapter.obj().toJson(writer, customScalarAdapters, value.ngpSdkConfig)
        }
    }

    /**
     * Adapter for the main SDK config object that ties the nested adapters together. All thirteen
     * fields are nullable, so any subset of keys may be absent.
     */
    object NgpConfigAdapter : Adapter<NgpSdkConfig> {
        /**
         * Several wire keys differ from the property they fill. Index 0 "androidSdkConfig" fills
         * featureFlags, index 1 "appQoeConfig" fills trackingSample, index 11
         * "ngpPlayerGateConfig" fills ngpPlayerAgeGateConfig, and index 12
         * "guestTransferExperience" fills ngpGuestTransferExperience. toJson writes these same
         * wire keys.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "androidSdkConfig",
            "appQoeConfig",
            "ngpHomeExperience",
            "ngpPostLoginNavigation",
            "isRemoteDebugLoggerEnabled",
            "isPlayerAttributionEnabled",
            "isLegacyGamerProfileIdSupported",
            "isLegacyGamerAccessTokenSupported",
            "ngpFeatureEntitlements",
            "ngpSocialExperience",
            "ngpSocialFeatureFlags",
            "ngpPlayerGateConfig",
            "guestTransferExperience",
        )

        /**
         * Dispatches each recognized key to the adapter for its field type: nested objects go to
         * this file's adapters, enums to generated enum adapters, and flags to
         * NullableBooleanAdapter.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpSdkConfig {
            // Every local starts as null, and no missingField check follows, so absent keys simply
            // stay null in the result.
            var _featureFlags: FeatureFlags? = null
            var _trackingSample: TrackingSample? = null
            var _ngpHomeExperience: LoggerInitialized? = null
            var _ngpPostLoginNavigation: PostLoginNavigation? = null
            var _isRemoteDebugLoggerEnabled: Boolean? = null
            var _isPlayerAttributionEnabled: Boolean? = null
            var _isLegacyGamerProfileIdSupported: Boolean? = null
            var _isLegacyGamerAccessTokenSupported: Boolean? = null
            var _ngpFeatureEntitlements: Entitlements? = null
            var _ngpSocialExperience: StatEventStarted? = null
            var _ngpSocialFeatureFlags: SocialConfig? = null
            var _ngpPlayerAgeGateConfig: PlayerAgeGate? = null
            var _ngpGuestTransferExperience: GuestTransferExperience? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A key "androidSdkConfig" gives index 0, so its object is read by
                    // FeatureFlagsAdapter inside braces handled by obj(); a JSON null gives null.
                    0 -> _featureFlags = FeatureFlagsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // A present appQoeConfig object must carry all six sampling integers, since
                    // TrackingSampleAdapter treats each as required.
                    1 -> _trackingSample = TrackingSampleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> _ngpHomeExperience = LoggerInitializedEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    3 -> _ngpPostLoginNavigation = PostLoginNavigationEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> _isRemoteDebugLoggerEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _isPlayerAttributionEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _isLegacyGamerProfileIdSupported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _isLegacyGamerAccessTokenSupported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // The entitlements wrapper object is optional, and its inner list is optional
                    // too.
                    8 -> _ngpFeatureEntitlements = EntitlementsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    9 -> _ngpSocialExperience = StatEventStartedEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // A present ngpSocialFeatureFlags object must contain all four toggles,
                    // because SocialConfigAdapter requires each of them.
                    10 -> _ngpSocialFeatureFlags = SocialConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Reads the age gate object from the "ngpPlayerGateConfig" key; every field
                    // inside it is optional.
                    11 -> _ngpPlayerAgeGateConfig = PlayerAgeGateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    12 -> _ngpGuestTransferExperience = GuestTransferExperienceEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Builds the config directly from the locals; nothing here is required, so this step
            // never throws.
            return NgpSdkConfig(
                featureFlags = _featureFlags,
                trackingSample = _trackingSample,
                ngpHomeExperience = _ngpHomeExperience,
                ngpPostLoginNavigation = _ngpPostLoginNavigation,
                isRemoteDebugLoggerEnabled = _isRemoteDebugLoggerEnabled,
                isPlayerAttributionEnabled = _isPlayerAttributionEnabled,
                isLegacyGamerProfileIdSupported = _isLegacyGamerProfileIdSupported,
                isLegacyGamerAccessTokenSupported = _isLegacyGamerAccessTokenSupported,
                ngpFeatureEntitlements = _ngpFeatureEntitlements,
                ngpSocialExperience = _ngpSocialExperience,
                ngpSocialFeatureFlags = _ngpSocialFeatureFlags,
                ngpPlayerAgeGateConfig = _ngpPlayerAgeGateConfig,
                ngpGuestTransferExperience = _ngpGuestTransferExperience,
            )
        }

        /**
         * Writes the keys under their wire names, not the property names, and in RESPONSE_NAMES
         * order. As a result, the output reads back through fromJson to the same values.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpSdkConfig,
        ) {
            writer.name("androidSdkConfig")
            FeatureFlagsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.featureFlags)

            writer.name("appQoeConfig")
            TrackingSampleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.trackingSample)

            writer.name("ngpHomeExperience")
            LoggerInitializedEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpHomeExperience)

            writer.name("ngpPostLoginNavigation")
            PostLoginNavigationEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpPostLoginNavigation)

            writer.name("isRemoteDebugLoggerEnabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRemoteDebugLoggerEnabled)

            writer.name("isPlayerAttributionEnabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayerAttributionEnabled)

            writer.name("isLegacyGamerProfileIdSupported")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLegacyGamerProfileIdSupported)

            writer.name("isLegacyGamerAccessTokenSupported")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLegacyGamerAccessTokenSupported)

            writer.name("ngpFeatureEntitlements")
            EntitlementsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpFeatureEntitlements)

            writer.name("ngpSocialExperience")
            StatEventStartedEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpSocialExperience)

            writer.name("ngpSocialFeatureFlags")
            SocialConfigAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpSocialFeatureFlags)

            writer.name("ngpPlayerGateConfig")
            PlayerAgeGateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpPlayerAgeGateConfig)

            writer.name("guestTransferExperience")
            GuestTransferExperienceEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpGuestTransferExperience)
        }
    }

    /**
     * Adapter for the object SocialConfig stores as blocking, with a single required "enabled"
     * boolean.
     */
    object EnabledAdapter : Adapter<EnabledEntitlement> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf<String>("enabled")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): EnabledEntitlement {
            var _enabled: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // BooleanAdapter has no nullable() wrapper, so "enabled" must be a real true
                    // or false value, not a JSON null.
                    0 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An object lacking "enabled" makes missingField throw rather than default to false.
            return EnabledEntitlement(
                enabled = _enabled ?: missingField(reader, "enabled"),
            )
        }

        /**
         * Always writes the boolean, since the property cannot be null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EnabledEntitlement,
        ) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Adapter for the object SocialConfig stores as settings; it reads and writes the same
     * required "enabled" key as EnabledAdapter.
     */
    object EnabledCollectorAdapter : Adapter<EnabledSockets> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf<String>("enabled")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): EnabledSockets {
            var _enabled: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The value must be a non-null boolean.
                    0 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Throws through missingField when the settings object has no "enabled" key.
            return EnabledSockets(
                enabled = _enabled ?: missingField(reader, "enabled"),
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EnabledSockets,
        ) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Adapter for the object SocialConfig stores as reporting, with a required "enabled" boolean.
     */
    object EnabledSnapshotAdapter : Adapter<EnabledErrorTypes> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf<String>("enabled")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): EnabledErrorTypes {
            var _enabled: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The value must be a non-null boolean.
                    0 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Throws through missingField when "enabled" is absent.
            return EnabledErrorTypes(
                enabled = _enabled ?: missingField(reader, "enabled"),
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EnabledErrorTypes,
        ) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Adapter for the object SocialConfig stores as friends, with a required "enabled" boolean.
     */
    object EnabledValueAdapter : Adapter<EnabledLevels> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf<String>("enabled")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): EnabledLevels {
            var _enabled: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The value must be a non-null boolean.
                    0 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Throws through missingField when "enabled" is absent.
            return EnabledLevels(
                enabled = _enabled ?: missingField(reader, "enabled"),
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EnabledLevels,
        ) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Adapter for the object that wraps a list of per-namespace entitlement entries.
     */
    object EntitlementsAdapter : Adapter<Entitlements> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf<String>("entitlements")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Entitlements {
            var _entitlements: List<NamespaceConfig>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The list as a whole may be null, but its elements are not wrapped in
                    // nullable(), so each entry must be an object. NamespaceConfigAdapter reads
                    // each of those objects.
                    0 -> _entitlements = NamespaceConfigAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent key and a JSON null both leave entitlements null. An empty array gives an
            // empty list.
            return Entitlements(
                entitlements = _entitlements,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Entitlements,
        ) {
            // A null list is written as a JSON null, while a non-null list is written as an array
            // of objects.
            writer.name("entitlements")
            NamespaceConfigAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.entitlements)
        }
    }

    /**
     * Adapter for one entitlement entry, which pairs a namespace enum with an optional enabled
     * flag.
     */
    object NamespaceConfigAdapter : Adapter<NamespaceConfig> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "namespace",
            "enabled",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NamespaceConfig {
            var _namespace: SeveredForVppa? = null
            var _enabled: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The namespace is decoded by the generated SeveredForVppa enum adapter and
                    // may be null.
                    0 -> _namespace = SeveredForVppaEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> _enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are optional, so an empty object yields an entry with two nulls.
            return NamespaceConfig(
                namespace = _namespace,
                enabled = _enabled,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NamespaceConfig,
        ) {
            writer.name("namespace")
            SeveredForVppaEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.namespace)

            writer.name("enabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Adapter for the social feature toggles. All four nested objects are required, and so is the
     * boolean inside each one.
     */
    object SocialConfigAdapter : Adapter<SocialConfig> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "blocking",
            "friends",
            "reporting",
            "settings",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): SocialConfig {
            var _blocking: EnabledEntitlement? = null
            var _friends: EnabledLevels? = null
            var _reporting: EnabledErrorTypes? = null
            var _settings: EnabledSockets? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() without nullable() means each of the four keys must hold an object;
                    // the index picks the adapter, for example 1 "friends" goes to
                    // EnabledValueAdapter.
                    0 -> _blocking = EnabledAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> _friends = EnabledValueAdapter.obj().fromJson(reader, customScalarAdapters)
                    2 -> _reporting = EnabledSnapshotAdapter.obj().fromJson(reader, customScalarAdapters)
                    3 -> _settings = EnabledCollectorAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The checks run in order blocking, friends, reporting, settings. If only friends and
            // settings are absent, the exception names friends because that check runs first.
            return SocialConfig(
                blocking = _blocking ?: missingField(reader, "blocking"),
                friends = _friends ?: missingField(reader, "friends"),
                reporting = _reporting ?: missingField(reader, "reporting"),
                settings = _settings ?: missingField(reader, "settings"),
            )
        }

        /**
         * Writes the four toggle objects in the same order as RESPONSE_NAMES.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SocialConfig,
        ) {
            writer.name("blocking")
            EnabledAdapter.obj().toJson(writer, customScalarAdapters, value.blocking)

            writer.name("friends")
            EnabledValueAdapter.obj().toJson(writer, customScalarAdapters, value.friends)

            writer.name("reporting")
            EnabledSnapshotAdapter.obj().toJson(writer, customScalarAdapters, value.reporting)

            writer.name("settings")
            EnabledCollectorAdapter.obj().toJson(writer, customScalarAdapters, value.settings)
        }
    }

    /**
     * Adapter for an age range with optional minimum and maximum years.
     */
    object AgeRangeAdapter : Adapter<AgeRange> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "minimumAllowedAgeYears",
            "maximumAllowedAgeYears",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AgeRange {
            var _minimumAllowedAgeYears: Int? = null
            var _maximumAllowedAgeYears: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both bounds may be null. Values are taken as given, and nothing compares the
                    // minimum with the maximum.
                    0 -> _minimumAllowedAgeYears = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _maximumAllowedAgeYears = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An empty object yields a range with both bounds null.
            return AgeRange(
                minimumAllowedAgeYears = _minimumAllowedAgeYears,
                maximumAllowedAgeYears = _maximumAllowedAgeYears,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AgeRange,
        ) {
            writer.name("minimumAllowedAgeYears")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimumAllowedAgeYears)

            writer.name("maximumAllowedAgeYears")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumAllowedAgeYears)
        }
    }

    /**
     * Adapter for the age gate settings, which hold a list of gate locations, a failure limit and
     * an age range.
     */
    object PlayerAgeGateAdapter : Adapter<PlayerAgeGate> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "gateLocations",
            "maximumGateFailures",
            "playerAgeGate",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PlayerAgeGate {
            var _gateLocations: List<AgeGateLocation>? = null
            var _maximumGateFailures: Int? = null
            var _playerAgeGate: AgeRange? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The list may be null, but each element goes through the AgeGateLocation enum
                    // adapter without nullable(), so null entries are not accepted.
                    0 -> _gateLocations = AgeGateLocationEnum_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    1 -> _maximumGateFailures = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // The nested range is optional; when present, AgeRangeAdapter reads it.
                    2 -> _playerAgeGate = AgeRangeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Every field is optional, so no missingField check is needed.
            return PlayerAgeGate(
                gateLocations = _gateLocations,
                maximumGateFailures = _maximumGateFailures,
                playerAgeGate = _playerAgeGate,
            )
        }

        /**
         * Writes the three keys in order, with JSON null for any null property.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlayerAgeGate,
        ) {
            writer.name("gateLocations")
            AgeGateLocationEnum_ResponseAdapter.list().nullable().toJson(writer, customScalarAdapters, value.gateLocations)

            writer.name("maximumGateFailures")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumGateFailures)

            writer.name("playerAgeGate")
            AgeRangeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.playerAgeGate)
        }
    }

    /**
     * Adapter for six integer sampling percentages, all of them required.
     */
    object TrackingSampleAdapter : Adapter<TrackingSample> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "navigationLevelTrackingSamplePercentage",
            "cpuTrackingSamplePercentage",
            "batteryTrackingSamplePercentage",
            "memoryTrackingSamplePercentage",
            "fpsPerfTrackingSamplePercentage",
            "networkPerfTrackingSamplePercentage",
        )

        /**
         * Uses the non-null IntAdapter for every key, so a JSON null for any percentage is not
         * accepted while reading.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): TrackingSample {
            var _navigationLevelTrackingSamplePercentage: Int? = null
            var _cpuTrackingSamplePercentage: Int? = null
            var _batteryTrackingSamplePercentage: Int? = null
            var _memoryTrackingSamplePercentage: Int? = null
            var _fpsPerfTrackingSamplePercentage: Int? = null
            var _networkPerfTrackingSamplePercentage: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Values are stored as read; nothing here limits them to a range such as 0 to
                    // 100.
                    0 -> _navigationLevelTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _cpuTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _batteryTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _memoryTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _fpsPerfTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _networkPerfTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Each value must have appeared in the object. The first absent one in declaration
            // order is named by missingField when it throws, so an object missing only cpu and
            // memory reports cpu.
            return TrackingSample(
                navigationLevelTrackingSamplePercentage = _navigationLevelTrackingSamplePercentage ?: missingField(reader, "navigationLevelTrackingSamplePercentage"),
                cpuTrackingSamplePercentage = _cpuTrackingSamplePercentage ?: missingField(reader, "cpuTrackingSamplePercentage"),
                batteryTrackingSamplePercentage = _batteryTrackingSamplePercentage ?: missingField(reader, "batteryTrackingSamplePercentage"),
                memoryTrackingSamplePercentage = _memoryTrackingSamplePercentage ?: missingField(reader, "memoryTrackingSamplePercentage"),
                fpsPerfTrackingSamplePercentage = _fpsPerfTrackingSamplePercentage ?: missingField(reader, "fpsPerfTrackingSamplePercentage"),
                networkPerfTrackingSamplePercentage = _networkPerfTrackingSamplePercentage ?: missingField(reader, "networkPerfTrackingSamplePercentage"),
            )
        }

        /**
         * Writes all six integers in RESPONSE_NAMES order; none can be null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: TrackingSample,
        ) {
            writer.name("navigationLevelTrackingSamplePercentage")
            IntAdapter.toJson(writer, customScalarAdapters, value.navigationLevelTrackingSamplePercentage)

            writer.name("cpuTrackingSamplePercentage")
            IntAdapter.toJson(writer, customScalarAdapters, value.cpuTrackingSamplePercentage)

            writer.name("batteryTrackingSamplePercentage")
            IntAdapter.toJson(writer, customScalarAdapters, value.batteryTrackingSamplePercentage)

            writer.name("memoryTrackingSamplePercentage")
            IntAdapter.toJson(writer, customScalarAdapters, value.memoryTrackingSamplePercentage)

            writer.name("fpsPerfTrackingSamplePercentage")
            IntAdapter.toJson(writer, customScalarAdapters, value.fpsPerfTrackingSamplePercentage)

            writer.name("networkPerfTrackingSamplePercentage")
            IntAdapter.toJson(writer, customScalarAdapters, value.networkPerfTrackingSamplePercentage)
        }
    }

    /**
     * Adapter for three required integer timeouts, read from the object FeatureFlags stores as
     * webViewConfig.
     */
    object TimeoutConfigAdapter : Adapter<TimeoutConfig> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "backgroundSetupTimeout",
            "openViewSetupTimeout",
            "openViewTimeout",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): TimeoutConfig {
            var _backgroundSetupTimeout: Int? = null
            var _openViewSetupTimeout: Int? = null
            var _openViewTimeout: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Non-null IntAdapter, so each timeout must be an integer and not a JSON null.
                    0 -> _backgroundSetupTimeout = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _openViewSetupTimeout = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _openViewTimeout = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Throws through missingField for the first absent timeout, checked in the order
            // background setup, open view setup, open view.
            return TimeoutConfig(
                backgroundSetupTimeout = _backgroundSetupTimeout ?: missingField(reader, "backgroundSetupTimeout"),
                openViewSetupTimeout = _openViewSetupTimeout ?: missingField(reader, "openViewSetupTimeout"),
                openViewTimeout = _openViewTimeout ?: missingField(reader, "openViewTimeout"),
            )
        }

        /**
         * Writes the three timeouts in RESPONSE_NAMES order, so the output reads back through
         * fromJson.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: TimeoutConfig,
        ) {
            writer.name("backgroundSetupTimeout")
            IntAdapter.toJson(writer, customScalarAdapters, value.backgroundSetupTimeout)

            writer.name("openViewSetupTimeout")
            IntAdapter.toJson(writer, customScalarAdapters, value.openViewSetupTimeout)

            writer.name("openViewTimeout")
            IntAdapter.toJson(writer, customScalarAdapters, value.openViewTimeout)
        }
    }
}
