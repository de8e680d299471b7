/*
 * Reads and writes the accountFields fragment (`ownerGuid isNonMember profiles { __typename
 * ...profileFields } membershipStatus`) as an AccountFragment, each profile's profileFields as a
 * ProfileFragment: userId is the profile's ucid, isAccountOwner its primary flag, the icon image
 * its avatar, the UPI handle configuration its handle rules and the player's game languages its
 * game languages. An account is active unless the reply marks it a non-member. The reader is
 * placed inside the account object, as for every fragment adapter; the writer likewise.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.writeAny
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * Reads an account as a map, then maps names onto AccountFragment and ProfileFragment. Writing
 * builds the same names back, so the two directions must stay in step.
 */
object AccountFragmentAdapters {
    object AccountFragmentAdapter : Adapter<AccountFragment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFragment =
            read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFragment) =
            write(writer, customScalarAdapters, value)

        /**
         * Reads the whole account into a map first, so fields are looked up by name in any order.
         * Nested parts come back as lists and maps, which the casts below and toFragment walk.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFragment {
            val account = SignupFlowStateImpl_ResponseAdapter.readRest(reader, customScalarAdapters)
            // ownerGuid and profiles are required and throw through missingField when absent;
            // every other account field may be missing.
            val ownerGuid = account["ownerGuid"] as String? ?: missingField(reader, "ownerGuid")
            val profiles = account["profiles"] as List<*>? ?: missingField(reader, "profiles")
            // isActive inverts isNonMember: true gives false and false gives true. An absent or
            // null flag leaves isActive null. A status string is turned into a MembershipStatus by
            // fromRawValue.
            return AccountFragment(
                ownerGuid = ownerGuid,
                isActive = (account["isNonMember"] as Boolean?)?.not(),
                membershipStatus = (account["membershipStatus"] as String?)?.let { MembershipStatus.fromRawValue(it) },
                profiles = profiles.map { profile ->
                    val fields = profile as Map<*, *>
                    // A profile without __typename is given "Profile". Its profileFields come from
                    // the same map, so toFragment throws if that profile lacks userId.
                    AccountFragment.Profile(fields["__typename"] as String? ?: "Profile", ProfileFieldsAdapter.toFragment(fields))
                },
            )
        }

        /**
         * Writes the names read expects, turning isActive back into isNonMember, so an active
         * account is written as false and a null isActive as null.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFragment) {
            writer.name("ownerGuid").value(value.ownerGuid)
            writer.name("isNonMember")
            if (value.isActive == null) writer.nullValue() else writer.value(!value.isActive)
            writer.name("profiles")
            // Each profile becomes a map of __typename plus its profileFields. A profile without a
            // ProfileFragment is written with __typename only, and read would then fail on its
            // missing userId.
            writer.writeAny(value.profiles.map { profile ->
                mapOf<String, Any?>("__typename" to profile.__typename) +
                    (profile.profileFragment?.let { ProfileFieldsAdapter.toFields(it) } ?: emptyMap<String, Any?>())
            })
            writer.name("membershipStatus")
            // The status is written by its raw value, the form fromRawValue reads back.
            if (value.membershipStatus == null) writer.nullValue() else writer.value(value.membershipStatus.rawValue)
        }
    }

    /** profileFields, between its reply fields and a ProfileFragment. */
    object ProfileFieldsAdapter : Adapter<ProfileFragment> {
        /**
         * Reads the profile object into a map and converts it with toFragment, the same path the
         * account reader uses for each list element.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFragment =
            toFragment(SignupFlowStateImpl_ResponseAdapter.readRest(reader, customScalarAdapters))

        /**
         * Writes each field into the current object without opening one, so the writer must
         * already be inside the profile object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFragment) =
            toFields(value).forEach { (name, field) ->
                writer.name(name)
                writer.writeAny(field)
            }

        /**
         * Looks up a name in a nested reply object. A null receiver, such as an absent parent,
         * gives null, so a chain of field calls stops at the first missing level.
         */
        private fun Any?.field(name: String): Any? = (this as Map<*, *>?)?.get(name)

        /**
         * Converts one profile's reply map. userId is the only required field and throws
         * IllegalStateException when absent or null. A null value and a missing key give the same
         * result for every other field.
         */
        fun toFragment(fields: Map<*, *>): ProfileFragment {
            // Only a UPIConfiguration carries handle rules, and only a UPIHandleConfiguration of it.
            val handleConfiguration = fields["publicIdentityConfiguration"].field("handleConfiguration")
            return ProfileFragment(
                guid = fields["guid"] as String?,
                ucid = fields["userId"] as String? ?: throw IllegalStateException("missing field userId"),
                name = fields["name"] as String?,
                isKids = fields["isKids"] as Boolean?,
                isPinLocked = fields["isPinLocked"] as Boolean?,
                isPrimary = fields["isAccountOwner"] as Boolean?,
                primaryLanguage = fields["primaryLanguage"] as String?,
                avatar = fields["icon"]?.let { icon ->
                    ProfileFragment.Avatar(icon.field("image")?.let { ProfileFragment.Image(it.field("url") as String?) })
                },
                handleInfo = fields["publicIdentity"]?.let { identity ->
                    ProfileFragment.HandleInfo(identity.field("handle")?.let { ProfileFragment.Handle(it.field("fullHandle") as String?) })
                },
                gameLanguages = fields["ngpPlayer"]?.let {
                    // Built whenever ngpPlayer is present, even if both languages inside it are
                    // absent.
                    ProfileFragment.GameLanguages(it.field("preferredLanguageForGame") as String?, it.field("defaultLanguageForGame") as String?)
                },
                gamingSettings = handleConfiguration?.takeIf { it.field("__typename") == "UPIHandleConfiguration" }?.let {
                    // Lengths may arrive as any Number in the map and are narrowed with toInt, so
                    // a handleMinLength of 4L becomes the Int 4.
                    ProfileFragment.GamingSettings(ProfileFragment.HandleSettings(ProfileFragment.Rules(ProfileFragment.Configuration(
                        (it.field("handleMinLength") as Number?)?.toInt(),
                        (it.field("handleMaxLength") as Number?)?.toInt(),
                        it.field("handlePattern") as String?,
                        it.field("isHandleRequired") as Boolean?,
                    ))))
                },
            )
        }

        /**
         * Builds the map toFragment reads: the same names, nested objects as maps, and absent
         * parts as null values rather than missing keys.
         */
        fun toFields(value: ProfileFragment): Map<String, Any?> = mapOf<String, Any?>(
            "guid" to value.guid,
            "userId" to value.ucid,
            "name" to value.name,
            "isAccountOwner" to value.isPrimary,
            "isKids" to value.isKids,
            "isPinLocked" to value.isPinLocked,
            "primaryLanguage" to value.primaryLanguage,
            "icon" to value.avatar?.let { mapOf<String, Any?>("image" to it.image?.let { image -> mapOf<String, Any?>("url" to image.url) }) },
            "publicIdentity" to value.handleInfo?.let { mapOf<String, Any?>("handle" to it.handle?.let { handle -> mapOf<String, Any?>("fullHandle" to handle.fullHandle) }) },
            "publicIdentityConfiguration" to value.gamingSettings?.handleSettings?.rules?.configuration?.let {
                // Writes the two typenames toFragment checks, so the rules read back. A
                // GamingSettings with no configuration in its chain writes null here and reads
                // back as no gamingSettings.
                mapOf<String, Any?>("__typename" to "UPIConfiguration", "handleConfiguration" to mapOf<String, Any?>(
                    "__typename" to "UPIHandleConfiguration",
                    "handleMinLength" to it.minLength,
                    "handleMaxLength" to it.maxLength,
                    "handlePattern" to it.pattern,
                    "isHandleRequired" to it.isHandleRequired,
                ))
            },
            "ngpPlayer" to value.gameLanguages?.let {
                // preferredLanguage and defaultLanguage go back under the game-language names
                // toFragment reads them from.
                mapOf<String, Any?>("preferredLanguageForGame" to it.preferredLanguage, "defaultLanguageForGame" to it.defaultLanguage)
            },
        )
    }
}
