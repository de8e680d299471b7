/*
 * Holds one user profile's fields, filled either from a GraphQL profile fragment or from a JSON
 * object, and turns them back into JSON in toString. The JSON constructor reads the same keys that
 * toString writes, so a string from toString can be parsed and passed back in to rebuild the
 * profile. Both constructors leave the boolean flags false when data is absent, and most other
 * fields null. The gamer id and access token are filled only by the JSON path or by callers
 * through their public setters, since the fragment constructor never touches them.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

import org.json.JSONException
import org.json.JSONObject

internal class UserProfileImpl : UserProfile {
    /**
     * Backing value for profileGuid; it stays null when the source has no guid.
     */
    private var guid: String? = null

    /**
     * Asserts non-null, so reading this before a guid was set throws instead of returning null.
     */
    override val profileGuid: String
        get() = guid!!

    override var profileName: String? = null
        private set
    override var isPrimaryProfile = false
        private set
    override var isProfilePinLocked = false
        private set
    override var isKidsProfile = false
        private set
    override var gamerProfileId: String? = null
    override var fullHandle: String? = null
    override var gamerAccessToken: String? = null
    override var loggingId: String? = null

    override var handleConfiguration: HandleConfiguration? = null
    override var gamePreferredLanguage: String? = null
    override var gameDefaultLanguage: String? = null
    override var membershipStatus: MembershipStatus? = null

    /**
     *  Get primary language used for the profile
     */
    override var primaryLanguage: String? = null
        private set
    override lateinit var ucid: String
    override var avatarUrl: String? = null
        private set

    /**
     * Copies the fragment's fields straight across; missing flags become false and missing nested
     * objects leave their targets null. The membership status comes from the caller, not from the
     * fragment.
     */
    internal constructor(
        profileFragment: ProfileFragment,
        membershipStatus: MembershipStatus? = null
    ) {
        guid = profileFragment.guid
        ucid = profileFragment.ucid
        profileName = profileFragment.name
        isKidsProfile = profileFragment.isKids ?: false
        isProfilePinLocked = profileFragment.isPinLocked ?: false
        isPrimaryProfile = profileFragment.isPrimary ?: false
        primaryLanguage = profileFragment.primaryLanguage
        avatarUrl = profileFragment.avatar?.image?.url
        fullHandle = profileFragment.handleInfo?.handle?.fullHandle
        gamePreferredLanguage = profileFragment.gameLanguages?.preferredLanguage
        gameDefaultLanguage = profileFragment.gameLanguages?.defaultLanguage
        this.membershipStatus = membershipStatus
        // The handle rules are read piece by piece so each part can be checked separately below.
        val handleConfig = profileFragment.gamingSettings
            ?.handleSettings?.rules?.configuration
        val minLength = handleConfig?.minLength
        val maxLength = handleConfig?.maxLength
        val pattern = handleConfig?.pattern
        val isHandleRequired = handleConfig?.isHandleRequired
        // Only set the field if it has valid data
        handleConfig?.let {
            // The configuration is built only when min length, max length and pattern are all
            // present; isHandleRequired may still be null. For example, min 3, max 16 and a null
            // pattern leave handleConfiguration null.
            minLength?.let { minHandleLength ->
                maxLength?.let { maxHandleLength ->
                    pattern?.let { handlePattern ->
                        handleConfiguration = HandleConfiguration(
                            minHandleLength, maxHandleLength, handlePattern,
                            isHandleRequired ?: false
                        )
                    }
                }
            }
        }
    }

    /**
     * Each key is checked with isNull first, so both a missing key and an explicit JSON null give
     * the default. Fields are assigned in order inside one try, so a JSONException, such as a
     * value of the wrong type, keeps the fields already read and leaves the rest at their
     * defaults.
     */
    internal constructor(json: JSONObject?) {
        try {
            guid = if (json!!.isNull("guid")) null else json.getString("guid")
            profileName = if (json.isNull("name")) null else json.getString("name")
            isPrimaryProfile = if (json.isNull("isPrimary")) false else
                json.getBoolean("isPrimary")
            isProfilePinLocked = if (json.isNull("isPinLocked")) false else
                json.getBoolean("isPinLocked")
            isKidsProfile = if (json.isNull("isKids")) false else
                json.getBoolean("isKids")
            val avatar = if (json.isNull("avatar")) null else
                json.getJSONObject("avatar")
            // The avatar URL is read only when an avatar object exists.
            if (avatar != null) {
                avatarUrl = if (avatar.isNull("url")) null else
                    avatar.getString("url")
            }
            gamerProfileId =
                if (json.isNull("profileGamingId")) null else json.getString("profileGamingId")
            gamerAccessToken =
                if (json.isNull("gamerAccessToken")) null else json.getString("gamerAccessToken")
            primaryLanguage =
                if (json.isNull("primaryLanguage")) null else
                    json.getString("primaryLanguage")
            fullHandle = if (json.isNull("fullHandle")) null else json.getString("fullHandle")
            // Gives ucid a fixed string when the key is null, so the lateinit property is assigned
            // on that path.
            ucid = if (json.isNull("ucid")) "BADUCID" else
                json.getString("ucid")
            val handleConfig =
                if (json.isNull("handleConfiguration")) null else json.getJSONObject("handleConfiguration")
            if (handleConfig != null) {
                // Missing lengths become -1 rather than null, unlike the fragment path, which
                // skips the whole configuration.
                val minLength =
                    if (handleConfig.isNull("minHandleLength")) -1 else handleConfig.getInt("minHandleLength")
                val maxLength =
                    if (handleConfig.isNull("maxHandleLength")) -1 else handleConfig.getInt("maxHandleLength")
                val pattern =
                    if (handleConfig.isNull("handlePattern")) null else
                        handleConfig.getString("handlePattern")
                val isHandleRequired =
                    if (handleConfig.isNull("isHandleRequired")) false else
                        handleConfig.getBoolean("isHandleRequired")
                handleConfiguration =
                    HandleConfiguration(minLength, maxLength, pattern!!, isHandleRequired)
            }
            gamePreferredLanguage =
                if (json.isNull("gamePreferredLanguage")) null else
                    json.getString("gamePreferredLanguage")
            gameDefaultLanguage =
                if (json.isNull("gameDefaultLanguage")) null else
                    json.getString("gameDefaultLanguage")
            // Starts from the UNKNOWN__ raw value so that a null or absent status still goes
            // through fromRawValue.
            var membershipStatus = MembershipStatus.UNKNOWN__.rawValue
            if (!json.isNull("membershipStatus")) {
                membershipStatus = json.getString("membershipStatus")
            }
            this.membershipStatus = MembershipStatus.fromRawValue(membershipStatus)
        } catch (e: JSONException) {
            Log.e(TAG, e, "Failed to extract data")
        }
    }

    /**
     * Builds the same key layout the JSON constructor reads. Optional strings are written only
     * when non-empty (game languages only when non-blank), so an empty value reads back as null
     * after a round trip.
     */
    override fun toString(): String {
        val jsonMe = JSONObject()
        try {
            jsonMe.put("guid", profileGuid)
            if (StringUtils.isNotEmpty(gamerProfileId)) {
                jsonMe.put("profileGamingId", gamerProfileId)
            }
            if (StringUtils.isNotEmpty(gamerAccessToken)) {
                jsonMe.put("gamerAccessToken", gamerAccessToken)
            }
            jsonMe.put("name", profileName)
            jsonMe.put("isPrimary", isPrimaryProfile)
            jsonMe.put("isPinLocked", isProfilePinLocked)
            jsonMe.put("isKids", isKidsProfile)
            if (StringUtils.isNotEmpty(primaryLanguage)) {
                jsonMe.put("primaryLanguage", primaryLanguage)
            }
            // The URL is nested under an avatar object to match where the JSON constructor looks
            // for it.
            if (StringUtils.isNotEmpty(avatarUrl)) {
                val avatar = JSONObject()
                jsonMe.put("avatar", avatar)
                avatar.put("url", avatarUrl)
            }
            if (StringUtils.isNotEmpty(fullHandle)) {
                jsonMe.put("fullHandle", fullHandle)
            }
            if (!gamePreferredLanguage.isNullOrBlank()) {
                jsonMe.put("gamePreferredLanguage", gamePreferredLanguage)
            }
            if (!gameDefaultLanguage.isNullOrBlank()) {
                jsonMe.put("gameDefaultLanguage", gameDefaultLanguage)
            }
            jsonMe.put("ucid", ucid)
            // The four handle fields go under one nested object, using the key names the JSON
            // constructor expects.
            if (handleConfiguration != null) {
                val handleConfig = JSONObject()
                handleConfig.put("minHandleLength", handleConfiguration!!.minLength)
                handleConfig.put("maxHandleLength", handleConfiguration!!.maxLength)
                handleConfig.put("handlePattern", handleConfiguration!!.pattern)
                handleConfig.put("isHandleRequired", handleConfiguration!!.isHandleRequired)
                jsonMe.put("handleConfiguration", handleConfig)
            }
            // A null status is written as the UNKNOWN__ raw value, so this key is always present.
            jsonMe.put(
                "membershipStatus",
                membershipStatus?.rawValue ?: MembershipStatus.UNKNOWN__.rawValue
            )
        } catch (e: JSONException) {
            // On a JSONException, the keys put so far are still logged and returned.
            Log.w(TAG, "failed in json string", e)
        }
        // The access token is kept out of the log
        Log.d(TAG, "user string=${JSONObject(jsonMe.toString()).apply { remove("gamerAccessToken") }}")
        // The returned string still holds the access token; only the logged copy, made by
        // reparsing jsonMe, has it removed.
        return jsonMe.toString()
    }

    companion object {
        private const val TAG = "UserProfile"
    }
}
