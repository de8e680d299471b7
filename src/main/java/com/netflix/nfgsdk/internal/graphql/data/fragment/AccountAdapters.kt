/*
 * Converts an account object in a GraphQL response to and from the Account model, using one
 * stateless Apollo adapter for each nested object. AccountAdapter reads the top-level fields and
 * hands each nested object to its own adapter, wrapped by obj() and nullable(), so a JSON null
 * becomes a null property. The same pattern repeats further down: icon leads to image,
 * publicIdentity to handle, and publicIdentityConfiguration to handleConfiguration. The two
 * configuration adapters are polymorphic. They read __typename, then rewind and read the same
 * object again with each fragment adapter whose type matches, so every caller wraps them with
 * obj(true). Each toJson mirrors its fromJson and writes names in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

/**
 * The nested objects hold only an immutable RESPONSE_NAMES list and keep all per-call state in
 * local variables, so the same singletons serve every parse and every serialization.
 */
object AccountAdapters {
    // region Account
    object AccountAdapter : Adapter<Account> {
        /**
         * A name's position in this list is the index selectName returns and the when branches
         * match on, so inserting or reordering a name means renumbering those branches; for
         * example "isKids" is 4 and "ngpPlayer" is 10.
         */
        val RESPONSE_NAMES = listOf("guid", "userId", "name", "isAccountOwner", "isKids",
        "isPinLocked", "primaryLanguage", "icon", "publicIdentity", "publicIdentityConfiguration",
        "ngpPlayer")
        /**
         * Collects fields into nullable locals in whatever order the object presents them. It
         * stops at the first selectName result that matches no branch. A name repeated in the
         * input overwrites the earlier value.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Account {
            var guid: String? = null
            var userId: String? = null
            var name: String? = null
            var isAccountOwner: Boolean? = null
            var isKids: Boolean? = null
            var isPinLocked: Boolean? = null
            var primaryLanguage: String? = null
            var icon: Account.Icon? = null
            var publicIdentity: Account.PublicIdentity? = null
            var publicIdentityConfiguration: Account.PublicIdentityConfiguration? = null
            var ngpPlayer: Account.NgpPlayer? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // guid and userId are read with the non-null StringAdapter, while the other
                    // scalars use the Nullable variants, which accept a JSON null.
                    0 -> guid = StringAdapter.fromJson(reader, adapters)
                    1 -> userId = StringAdapter.fromJson(reader, adapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, adapters)
                    3 -> isAccountOwner = NullableBooleanAdapter.fromJson(reader, adapters)
                    4 -> isKids = NullableBooleanAdapter.fromJson(reader, adapters)
                    5 -> isPinLocked = NullableBooleanAdapter.fromJson(reader, adapters)
                    6 -> primaryLanguage = NullableStringAdapter.fromJson(reader, adapters)
                    // obj() opens and closes the nested JSON object around IconAdapter, which
                    // itself reads only names and values, and nullable() yields null for a JSON
                    // null instead of entering the object.
                    7 -> icon = IconAdapter.obj().nullable().fromJson(reader, adapters)
                    8 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, adapters)
                    // obj(true) buffers the whole nested object first, which
                    // PublicIdentityConfigurationAdapter needs because it rewinds the reader and
                    // reads the same object more than once.
                    9 -> publicIdentityConfiguration = PublicIdentityConfigurationAdapter.obj(true).nullable()
                            .fromJson(reader, adapters)
                    10 -> ngpPlayer = NgpPlayerAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break
                }
            }
            // missingField never returns, so a response lacking guid or userId fails here, and
            // after both checks the two values count as non-null for the constructor.
            if (guid == null) {
                missingField(reader, "guid")
            }
            if (userId == null) {
                missingField(reader, "userId")
            }
            return Account(
                    guid = guid,
                    userId = userId,
                    name = name,
                    isAccountOwner = isAccountOwner,
                    isKids = isKids,
                    isPinLocked = isPinLocked,
                    primaryLanguage = primaryLanguage,
                    icon = icon,
                    publicIdentity = publicIdentity,
                    publicIdentityConfiguration = publicIdentityConfiguration,
                    ngpPlayer = ngpPlayer
            )
        }

        /**
         * Writes every field in RESPONSE_NAMES order, including null nullable ones, but begins no
         * object itself, so the caller must have opened the enclosing object first, as obj() does.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Account) {
            writer.name("guid")
            StringAdapter.toJson(writer, adapters, value.guid)
            writer.name("userId")
            StringAdapter.toJson(writer, adapters, value.userId)
            writer.name("name")
            NullableStringAdapter.toJson(writer, adapters, value.name)
            writer.name("isAccountOwner")
            NullableBooleanAdapter.toJson(writer, adapters, value.isAccountOwner)
            writer.name("isKids")
            NullableBooleanAdapter.toJson(writer, adapters, value.isKids)
            writer.name("isPinLocked")
            NullableBooleanAdapter.toJson(writer, adapters, value.isPinLocked)
            writer.name("primaryLanguage")
            NullableStringAdapter.toJson(writer, adapters, value.primaryLanguage)
            writer.name("icon")
            IconAdapter.obj().nullable().toJson(writer, adapters, value.icon)
            writer.name("publicIdentity")
            PublicIdentityAdapter.obj().nullable().toJson(writer, adapters, value.publicIdentity)
            writer.name("publicIdentityConfiguration")
            // Uses the same obj(true) wrapping as parsing, so the polymorphic value is emitted as
            // one JSON object holding __typename plus the fields of its matched fragments.
            PublicIdentityConfigurationAdapter.obj(true).nullable().toJson(
                    writer, adapters, value.publicIdentityConfiguration
            )
            writer.name("ngpPlayer")
            NgpPlayerAdapter.obj().nullable().toJson(writer, adapters, value.ngpPlayer)
        }
    }
    // endregion

    // region Icon
    object IconAdapter : Adapter<Account.Icon> {
        val RESPONSE_NAMES = listOf("image")
        /**
         * Single-field reader that loops while selectName reports index 0 and stops on any other
         * result, so an absent "image" leaves image null instead of failing.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Account.Icon {
            var image: Account.Image? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) image =
                    ImageAdapter.obj().nullable().fromJson(reader, adapters)
            return Account.Icon(
                    image = image
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Account.Icon) {
            writer.name("image")
            ImageAdapter.obj().nullable().toJson(writer, adapters, value.image)
        }
    }
    // endregion

    // region Image
    object ImageAdapter : Adapter<Account.Image> {
        val RESPONSE_NAMES = listOf("url")
        /**
         * Same single-field loop as IconAdapter: url stays null when it is missing or JSON null.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Account.Image {
            var url: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) url =
                    NullableStringAdapter.fromJson(reader, adapters)
            return Account.Image(
                    url = url
            )
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: Account.Image
        ) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, adapters, value.url)
        }
    }
    // endregion

    // region NgpPlayer
    object NgpPlayerAdapter : Adapter<Account.NgpPlayer> {
        val RESPONSE_NAMES = listOf("preferredLanguageForGame", "defaultLanguageForGame")
        /**
         * Unlike the other small adapters, both language fields are required: they are read with
         * StringAdapter, and a missing one ends in missingField.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Account.NgpPlayer {
            var preferredLanguageForGame: String? = null
            var defaultLanguageForGame: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> preferredLanguageForGame = StringAdapter.fromJson(reader, adapters)
                    1 -> defaultLanguageForGame = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            // Both checks run after the loop, so field order in the input does not matter and only
            // absence throws.
            if (preferredLanguageForGame == null) {
                missingField(reader, "preferredLanguageForGame")
            }
            if (defaultLanguageForGame == null) {
                missingField(reader, "defaultLanguageForGame")
            }
            return Account.NgpPlayer(
                    preferredLanguageForGame = preferredLanguageForGame,
                    defaultLanguageForGame = defaultLanguageForGame
            )
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: Account.NgpPlayer
        ) {
            writer.name("preferredLanguageForGame")
            StringAdapter.toJson(writer, adapters, value.preferredLanguageForGame)
            writer.name("defaultLanguageForGame")
            StringAdapter.toJson(writer, adapters, value.defaultLanguageForGame)
        }
    }
    // endregion

    // region PublicIdentity
    object PublicIdentityAdapter : Adapter<Account.PublicIdentity> {
        val RESPONSE_NAMES = listOf("handle")
        /**
         * handle is itself an object, so it goes through HandleAdapter wrapped with obj() and
         * nullable(), and stays null when absent.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Account.PublicIdentity {
            var handle: Account.Handle? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) handle =
                    HandleAdapter.obj().nullable().fromJson(reader, adapters)
            return Account.PublicIdentity(
                    handle = handle
            )
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: Account.PublicIdentity
        ) {
            writer.name("handle")
            HandleAdapter.obj().nullable().toJson(writer, adapters, value.handle)
        }
    }
    // endregion

    // region PublicIdentityConfiguration
    object PublicIdentityConfigurationAdapter : Adapter<Account.PublicIdentityConfiguration> {
        val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Account.PublicIdentityConfiguration {
            var __typename: String? = null
            // This loop reads only __typename, and the fragment fields are read later after a
            // rewind.
            while (reader.selectName(RESPONSE_NAMES) == 0) __typename = StringAdapter.fromJson(reader, adapters)
            // error() throws IllegalStateException when the loop ends without setting __typename,
            // so an object without a type cannot be parsed.
            if (__typename == null) error("__typename was not found")
            var upiConfiguration: Account.UpiConfiguration? = null
            var featureUnavailable: Account.FeatureUnavailable? = null
            // Each matching inline fragment is read again from the start of the object
            if (possibleTypes("UPIConfiguration").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
                // rewind returns to the start of the buffered object so the fragment adapter can
                // find all of its fields. It works only because callers wrap this adapter with
                // obj(true).
                reader.rewind()
                upiConfiguration = UpiConfigurationAdapter.fromJson(reader, adapters)
            }

            // The two checks are independent. For __typename "FeatureUnavailable" only this one
            // passes, so featureUnavailable is filled and upiConfiguration stays null.
            if (possibleTypes("FeatureUnavailable").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                featureUnavailable = FeatureUnavailableAdapter.fromJson(reader, adapters)
            }

            // The result always carries __typename, and each fragment property is non-null only
            // when its type matched.
            return Account.PublicIdentityConfiguration(
                __typename = __typename, upiConfiguration = upiConfiguration,
                        featureUnavailable = featureUnavailable
                    )
        }

        /**
         * Flattens the value back into one object: __typename comes first, then the fields of each
         * non-null fragment are written directly into the same object with no name of their own,
         * e.g. {"__typename":"FeatureUnavailable","reason":null}.
         */
        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: Account.PublicIdentityConfiguration
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            if (value.upiConfiguration != null) {
                UpiConfigurationAdapter.toJson(writer, adapters, value.upiConfiguration)
            }
            if (value.featureUnavailable != null) {
                FeatureUnavailableAdapter.toJson(writer, adapters, value.featureUnavailable)
            }
        }
    }
    // endregion

    // region HandleConfiguration
    object HandleConfigurationAdapter : Adapter<Account.HandleConfiguration> {
        val RESPONSE_NAMES = listOf("__typename")
        /**
         * Same read-typename-then-rewind scheme as PublicIdentityConfigurationAdapter, choosing
         * between UPIHandleConfiguration and FeatureConfigurationUnavailable.
         * UpiConfigurationAdapter wraps it with obj(true) so the rewinds below have a buffer to
         * return to.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Account.HandleConfiguration {
            var __typename: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) __typename = StringAdapter.fromJson(reader, adapters)
            // Throws IllegalStateException when no __typename was read, before any fragment is
            // tried.
            if (__typename == null) error("__typename was not found")
            var handleConstraints: Account.HandleConstraints? = null
            var handleConfigurationUnavailable: Account.HandleConfigurationUnavailable? = null
            // Each matching inline fragment is read again from the start of the object
            if (possibleTypes("UPIHandleConfiguration").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
                // Restarts at the beginning of the buffered object, since the loop above has
                // already moved past __typename.
                reader.rewind()
                handleConstraints = HandleConstraintsAdapter.fromJson(reader, adapters)
            }

            // For __typename "UPIHandleConfiguration" only the first check passes, so
            // handleConstraints is set and handleConfigurationUnavailable stays null.
            if (possibleTypes("FeatureConfigurationUnavailable").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                handleConfigurationUnavailable = HandleConfigurationUnavailableAdapter.fromJson(reader, adapters)
            }

            return Account.HandleConfiguration(
                    __typename = __typename,
                    handleConstraints = handleConstraints,
                    handleConfigurationUnavailable = handleConfigurationUnavailable
            )
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: Account.HandleConfiguration
        ) {
            // Mirrors fromJson by writing __typename and then merging the fields of whichever
            // fragment is non-null into the same object.
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            if (value.handleConstraints != null) {
                HandleConstraintsAdapter.toJson(writer, adapters, value.handleConstraints)
            }
            if (value.handleConfigurationUnavailable != null) {
                HandleConfigurationUnavailableAdapter.toJson(writer, adapters,
                        value.handleConfigurationUnavailable)
            }
        }
    }
    // endregion

    // region HandleConstraints
    object HandleConstraintsAdapter : Adapter<Account.HandleConstraints> {
        /**
         * Indices 0 to 3 match the when branches below, with "isHandleRequired" at 3.
         */
        val RESPONSE_NAMES = listOf("handleMinLength", "handleMaxLength", "handlePattern",
        "isHandleRequired")
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Account.HandleConstraints {
            var handleMinLength: Int? = null
            var handleMaxLength: Int? = null
            var handlePattern: String? = null
            var isHandleRequired: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> handleMinLength = NullableIntAdapter.fromJson(reader, adapters)
                    1 -> handleMaxLength = NullableIntAdapter.fromJson(reader, adapters)
                    2 -> handlePattern = NullableStringAdapter.fromJson(reader, adapters)
                    // isHandleRequired is the only required field here and uses BooleanAdapter.
                    // The two lengths and the pattern accept null.
                    3 -> isHandleRequired = BooleanAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            // missingField throws, so constraints without isHandleRequired cannot be built even
            // when the other three fields are present.
            if (isHandleRequired == null) {
                missingField(reader, "isHandleRequired")
            }
            return Account.HandleConstraints(
                    handleMinLength = handleMinLength,
                    handleMaxLength = handleMaxLength,
                    handlePattern = handlePattern,
                    isHandleRequired = isHandleRequired
            )
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: Account.HandleConstraints
        ) {
            // Nullable values are still written, so constraints holding only isHandleRequired =
            // true serialize as handleMinLength, handleMaxLength and handlePattern set to null,
            // followed by isHandleRequired true.
            writer.name("handleMinLength")
            NullableIntAdapter.toJson(writer, adapters, value.handleMinLength)
            writer.name("handleMaxLength")
            NullableIntAdapter.toJson(writer, adapters, value.handleMaxLength)
            writer.name("handlePattern")
            NullableStringAdapter.toJson(writer, adapters, value.handlePattern)
            writer.name("isHandleRequired")
            BooleanAdapter.toJson(writer, adapters, value.isHandleRequired)
        }
    }
    // endregion

    // region HandleConfigurationUnavailable
    object HandleConfigurationUnavailableAdapter : Adapter<Account.HandleConfigurationUnavailable> {
        val RESPONSE_NAMES = listOf("reason")
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Account.HandleConfigurationUnavailable {
            var reason: String? = null
            // Reads reason while selectName reports index 0, so a missing or null reason leaves
            // the value null.
            while (reader.selectName(RESPONSE_NAMES) == 0) reason = NullableStringAdapter.fromJson(reader, adapters)
            return Account.HandleConfigurationUnavailable(
                    reason = reason
            )
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: Account.HandleConfigurationUnavailable
        ) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, adapters, value.reason)
        }
    }
    // endregion

    // region FeatureUnavailable
    object FeatureUnavailableAdapter : Adapter<Account.FeatureUnavailable> {
        val RESPONSE_NAMES = listOf("reason")
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Account.FeatureUnavailable {
            var reason: String? = null
            // Same reading rule as HandleConfigurationUnavailableAdapter: reason stays null when
            // missing or JSON null.
            while (reader.selectName(RESPONSE_NAMES) == 0) reason = NullableStringAdapter.fromJson(reader, adapters)
            return Account.FeatureUnavailable(
                    reason = reason
            )
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: Account.FeatureUnavailable
        ) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, adapters, value.reason)
        }
    }
    // endregion

    // region UpiConfiguration
    object UpiConfigurationAdapter : Adapter<Account.UpiConfiguration> {
        val RESPONSE_NAMES = listOf("handleConfiguration")
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Account.UpiConfiguration {
            var handleConfiguration: Account.HandleConfiguration? = null
            // obj(true) buffers the handleConfiguration object because HandleConfigurationAdapter
            // rewinds the reader to read its matching fragments.
            while (reader.selectName(RESPONSE_NAMES) == 0) handleConfiguration =
                    HandleConfigurationAdapter.obj(true).nullable().fromJson(reader, adapters)
            return Account.UpiConfiguration(
                    handleConfiguration = handleConfiguration
            )
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: Account.UpiConfiguration
        ) {
            writer.name("handleConfiguration")
            // Serializes with the same obj(true) wrapping as parsing, so the nested value becomes
            // one object holding __typename plus its fragment fields.
            HandleConfigurationAdapter.obj(true).nullable().toJson(writer, adapters,
                    value.handleConfiguration)
        }
    }
    // endregion

    // region Handle
    object HandleAdapter : Adapter<Account.Handle> {
        val RESPONSE_NAMES = listOf("fullHandle")
        /**
         * fullHandle is the only field, and it stays null when missing or JSON null.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Account.Handle {
            var fullHandle: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) fullHandle =
                    NullableStringAdapter.fromJson(reader, adapters)
            return Account.Handle(
                    fullHandle = fullHandle
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Account.Handle) {
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, adapters, value.fullHandle)
        }
    }
    // endregion
}
