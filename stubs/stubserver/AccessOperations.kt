/*
 * Stand-in for the sign-in and account service's access operations (not rebuilt): sign-in with a
 * login id and password, the game access check, profile switch with an optional PIN, logout,
 * player authorization codes, handles (checked, set and suggested), the preferred language and the
 * public profiles looked up by id, auto-login tokens and the acknowledgement of moderation
 * enforcements. It keeps three accounts in
 * memory: one member with two profiles, one member whose kids profile is locked with a PIN, and
 * one former member whose game access is refused. What the SDK sends (the signed-in account, the
 * chosen profile, a language or handle) is kept and read back; sign-in and access are decided by
 * this data, as the real service would decide them. An auto-login token (createAutoLoginToken) is
 * a fresh token for the current profile, kept with that profile. A profile may hold an active
 * enforcement (a ban, a suspension or a warning, none until a test or scene sets one): the access
 * check refuses that profile and lists the enforcement; a warning that the profile acknowledges
 * (NgpPlayerAcknowledgeEnforcement) is recorded and no longer listed, while a ban or suspension
 * stays in force. The account refresh (RefreshAccount) gives the signed-in account as sign-in does, and
 * the signup flow's first state (NgpRegistrationConfiguration) is the registration form it keeps, or
 * for a member who is signed in, that the membership is active.
 */
package stubserver

import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class AccessOperations : Operations {
    data class StubProfile(
        val guid: String,
        val name: String,
        val isKids: Boolean = false,
        val pin: String? = null,
        var handle: String? = null,
        var preferredLanguage: String? = null,
        val defaultLanguage: String = "en",
        var activeEnforcement: Enforcement? = null,
    )

    /** A moderation enforcement on a profile: [kind] is Ban, Suspension or Warning; a suspension ends at [restrictedUntil] (RFC 3339). */
    data class Enforcement(val kind: String, val restrictedUntil: String? = null, val enforcementId: String = "enf-${UUID.randomUUID()}")

    data class StubAccount(
        val loginId: String,
        val password: String,
        val ownerGuid: String,
        val member: Boolean,
        val profiles: List<StubProfile>,
    )

    val accounts = listOf(
        StubAccount(
            "player@example.com", "secret1", "acct-1", true,
            listOf(StubProfile("profile-1a", "Alex", handle = "alex#1001"), StubProfile("profile-1b", "Sam")),
        ),
        StubAccount(
            "family@example.com", "secret2", "acct-2", true,
            listOf(StubProfile("profile-2a", "Parent"), StubProfile("profile-2b", "Kid", isKids = true, pin = "1234")),
        ),
        StubAccount(
            "former@example.com", "secret3", "acct-3", false,
            listOf(StubProfile("profile-3a", "Former")),
        ),
    )

    /** The account signed in on the one device the stand-in serves, and its chosen profile. */
    @Volatile
    var signedIn: StubAccount? = null

    @Volatile
    var currentProfile: StubProfile? = null

    /** Gamer access tokens handed out at profile switch, by token. */
    private val tokens = java.util.concurrent.ConcurrentHashMap<String, StubProfile>()

    /** The auto-login tokens handed out, each with the profile it signs in. */
    val autoLoginTokens: MutableMap<String, StubProfile> = java.util.concurrent.ConcurrentHashMap()

    /** The enforcements that their profiles acknowledged, in order. */
    val acknowledgedEnforcements: MutableList<Enforcement> = java.util.concurrent.CopyOnWriteArrayList()

    /** The handles the stand-in suggests, each handed out once. */
    private val suggestions = listOf("alex", "brightfox", "quietowl", "swiftotter")
    private val suggested: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    private fun profileOf(token: String?): StubProfile? = token?.let { tokens[it] } ?: currentProfile

    private fun accountOf(profile: StubProfile?): StubAccount? = accounts.firstOrNull { a -> a.profiles.any { it === profile } }

    override fun install(server: StubServer) {
        server.operation("NgpLogin") { v -> login(v) }
        server.operation("NgpCheckAccess") { v -> checkAccess(v) }
        server.operation("ProfileSwitch") { v -> profileSwitch(v) }
        server.operation("NgpLogout") { _ ->
            signedIn = null
            currentProfile = null
            JSONObject().put("ngpLogout", JSONObject().put("__typename", "NGPLogoutSuccess").put("message", "ok"))
        }
        server.operation("NgpVendPlayerAuthorizationCode") { _ ->
            val body = if (currentProfile == null) {
                JSONObject().put("__typename", "NGPVendPlayerAuthorizationCodeError").put("description", "no profile")
            } else {
                JSONObject().put("__typename", "NGPVendPlayerAuthorizationCodeSuccess")
                    .put("code", "code-${currentProfile!!.guid}-${UUID.randomUUID()}")
            }
            JSONObject().put("ngpVendPlayerAuthorizationCode", body)
        }
        server.operation("createAutoLoginToken") { _ ->
            val profile = currentProfile ?: throw GraphQlError("not signed in", "UNAUTHENTICATED")
            val token = "alt-${UUID.randomUUID()}"
            autoLoginTokens[token] = profile
            JSONObject().put("createAutoLoginToken", token)
        }
        server.operation("NgpPlayerAcknowledgeEnforcement") { v ->
            val profile = currentProfile ?: throw GraphQlError("not signed in", "UNAUTHENTICATED")
            val enforcement = profile.activeEnforcement?.takeIf { it.enforcementId == v.optString("enforcementId") }
            val body = if (enforcement?.kind != "Warning") {
                JSONObject().put("__typename", "NGPPlayer_AcknowledgeEnforcementError")
                    .put("message", "no active warning ${v.optString("enforcementId")} on this profile")
            } else {
                profile.activeEnforcement = null
                acknowledgedEnforcements += enforcement
                JSONObject().put("__typename", "NGPPlayer_AcknowledgeEnforcementSuccess")
                    .put("acknowledgedEnforcement", JSONObject().put("enforcementId", enforcement.enforcementId))
            }
            JSONObject().put("ngpPlayer_acknowledgeEnforcement", body)
        }
        server.operation("ResetPreferredLanguage") { _ ->
            val profile = currentProfile ?: throw GraphQlError("not signed in", "UNAUTHENTICATED")
            profile.preferredLanguage = null
            JSONObject().put(
                "ngpPlayer_resetPreferredLanguage",
                JSONObject().put("__typename", "NGPPlayer_ResetPreferredLanguageSuccess")
                    .put("preferredLanguageForGame", profile.defaultLanguage),
            )
        }
        server.operation("SavePreferredLanguage") { v ->
            val profile = currentProfile ?: throw GraphQlError("not signed in", "UNAUTHENTICATED")
            val language = v.optString("preferredLanguage")
            val body = if (language.isBlank()) {
                JSONObject().put("__typename", "NGPPlayer_PreferredLanguageInvalidError").put("description", "no language")
            } else {
                profile.preferredLanguage = language
                JSONObject().put("__typename", "NGPPlayer_SavePreferredLanguageSuccess").put("preferredLanguageForGame", language)
            }
            JSONObject().put("language", body)
        }
        // The signed-in account with its profiles, as sign-in gives it; none when no account is signed in.
        server.operation("RefreshAccount") { _ ->
            JSONObject().put("account", signedIn?.let { accountJson(it) } ?: JSONObject.NULL)
        }
        server.operation("NgpRegistrationConfiguration") { _ -> JSONObject().put("ngpSignupInit", signupInit()) }
        server.operation("GetProfiles") { v ->
            val ids = v.optJSONArray("ids") ?: JSONArray()
            val profiles = (0 until ids.length()).map { i ->
                val id = ids.getString(i)
                val profile = accounts.flatMap { it.profiles }.firstOrNull { it.guid == id }
                if (profile == null) {
                    JSONObject().put("__typename", "NGPPublicUserNotFoundError").put("profileId", id)
                } else {
                    JSONObject().put("__typename", "NGPPublicUser").put("profileId", id).put(
                        "profileData",
                        JSONObject().put("details", JSONObject().put("name", profile.handle ?: JSONObject.NULL)),
                    )
                }
            }
            JSONObject().put("profiles", JSONArray(profiles))
        }
        server.operation("upiSuggestHandle") { _ ->
            currentProfile ?: throw GraphQlError("not signed in", "UNAUTHENTICATED")
            val taken = accounts.flatMap { it.profiles }.mapNotNull { it.handle?.substringBefore('#') }
            val handle = suggestions.firstOrNull { it !in taken && it !in suggested }
            val body = if (handle == null) {
                JSONObject().put("__typename", "NGPPlayer_HandleSuggestionsPoolExhaustedError").put("message", "no more suggestions")
            } else {
                suggested += handle
                JSONObject().put("__typename", "NGPPlayer_SuggestedHandle").put("handle", handle).put("nextAvailableAfterMillis", 0)
            }
            JSONObject().put("ngpPlayer_suggestHandle", body)
        }
        server.operation("upiHandleAvailability") { v ->
            val handle = v.optString("handle")
            val taken = accounts.flatMap { it.profiles }.any { it.handle?.substringBefore('#') == handle }
            JSONObject().put("upiHandleAvailability", JSONObject().put("__typename", "UPIHandleAvailability").put("isAvailable", !taken))
        }
        server.operation("upiSetHandle") { v ->
            val profile = currentProfile ?: throw GraphQlError("not signed in", "UNAUTHENTICATED")
            profile.handle = v.optString("handle") + "#" + (1000 + accounts.flatMap { it.profiles }.indexOf(profile))
            JSONObject().put(
                "upiSetHandle",
                JSONObject().put("__typename", "UPISetHandleSuccess")
                    .put("handle", JSONObject().put("__typename", "UPIHandle").put("fullHandle", profile.handle)),
            )
        }
    }

    private fun login(v: JSONObject): JSONObject {
        val credentials = v.optJSONObject("credentials") ?: JSONObject()
        val account = accounts.firstOrNull { it.loginId.equals(credentials.optString("userLoginId"), ignoreCase = true) }
        val failure = when {
            account == null -> "INCORRECT_USER_LOGIN_ID"
            account.password != credentials.optString("password") -> "INCORRECT_PASSWORD"
            else -> null
        }
        if (failure != null) {
            return JSONObject().put(
                "ngpLogin",
                JSONObject().put("__typename", "LoginFailure").put("cause", failure)
                    .put("message", JSONObject().put("value", "Incorrect sign-in details.")),
            )
        }
        signedIn = account
        currentProfile = null
        return JSONObject().put(
            "ngpLogin",
            JSONObject().put("__typename", "LoginSuccess").put("account", accountJson(account!!)),
        )
    }

    private fun accountJson(account: StubAccount) = JSONObject()
        .put("__typename", "Account")
        .put("ownerGuid", account.ownerGuid)
        .put("isNonMember", !account.member)
        .put("membershipStatus", if (account.member) "CURRENT_MEMBER" else "FORMER_MEMBER")
        .put("profiles", JSONArray(account.profiles.map { profileJson(account, it) }))

    private fun profileJson(account: StubAccount, p: StubProfile) = JSONObject()
        .put("__typename", "Profile")
        .put("guid", p.guid)
        .put("userId", p.guid)
        .put("name", p.name)
        .put("isAccountOwner", p === account.profiles.first())
        .put("isKids", p.isKids)
        .put("isPinLocked", p.pin != null)
        .put("primaryLanguage", p.defaultLanguage)
        .put("icon", JSONObject().put("image", JSONObject().put("url", "")))
        .put("publicIdentity", JSONObject().put("handle", p.handle?.let { JSONObject().put("fullHandle", it) } ?: JSONObject.NULL))
        .put("publicIdentityConfiguration", JSONObject().put("__typename", "FeatureUnavailable").put("reason", "stand-in"))
        .put(
            "ngpPlayer",
            JSONObject().put("preferredLanguageForGame", p.preferredLanguage ?: JSONObject.NULL)
                .put("defaultLanguageForGame", p.defaultLanguage),
        )

    /** The signup form the stand-in keeps: its title, the email and password inputs and the one consent. */
    val signupForm = mapOf("title" to "Create your account", "email" to "Email", "password" to "Password", "consent" to "Email me offers", "submit" to "Sign up")

    /** The password length the signup form asks for. */
    val signupPasswordLength = 4..60

    /**
     * The signup flow's first state: a member's account that is signed in is told its membership is
     * active; otherwise the registration form, under a fresh flow key.
     */
    private fun signupInit(): JSONObject {
        val account = signedIn
        fun loc(text: String) = JSONObject().put("__typename", "LocalizedString").put("value", text)
        fun input(label: String, masked: Boolean, length: IntRange?) = JSONObject().put("__typename", "NGPSignupTextInput")
            .put("label", JSONObject().put("value", label)).put("masked", masked)
            .put("minLength", length?.first ?: JSONObject.NULL).put("maxLength", length?.last ?: JSONObject.NULL)
        val mode = if (account != null && account.member) {
            JSONObject().put("__typename", "NGPSignupMembershipActiveMode")
                .put("account", JSONObject().put("ownerGuid", account.ownerGuid).put("isNonMember", false))
        } else {
            JSONObject().put("__typename", "NGPSignupRegistrationMode")
                .put("title", loc(signupForm.getValue("title")))
                .put("email", input(signupForm.getValue("email"), false, null))
                .put("password", input(signupForm.getValue("password"), true, signupPasswordLength))
                .put("consents", JSONArray().put(JSONObject().put("__typename", "NGPSignupConsent").put("consentKey", "marketing")
                    .put("required", false).put("label", loc(signupForm.getValue("consent"))).put("isPreChecked", false)))
                .put("submit", JSONObject().put("label", loc(signupForm.getValue("submit"))))
        }
        return JSONObject().put("__typename", "NGPSignupInitSuccess")
            .put("flowKey", "signup-${UUID.randomUUID()}").put("mode", mode).put("error", JSONObject.NULL)
    }

    private fun profileSwitch(v: JSONObject): JSONObject {
        val account = signedIn ?: throw GraphQlError("not signed in", "UNAUTHENTICATED")
        val profile = account.profiles.firstOrNull { it.guid == v.optString("profileGuid") }
        val pin = if (v.isNull("profileAccessPin")) null else v.optString("profileAccessPin")
        val reason = when {
            profile == null -> "CUSTOMER_NOT_FOUND"
            profile.pin != null && pin == null -> "PROFILE_ACCESS_PIN_NOT_SUPPLIED"
            profile.pin != null && pin != profile.pin -> "PROFILE_ACCESS_PIN_INCORRECT"
            else -> null
        }
        val body = if (reason != null) {
            JSONObject().put("__typename", "NGPProfileSwitchFailure").put("reason", reason)
                .put("localizedString", JSONObject().put("value", "Profile not available."))
        } else {
            currentProfile = profile
            val token = "gat-${profile!!.guid}-${UUID.randomUUID()}"
            tokens[token] = profile
            JSONObject().put("__typename", "NGPProfileSwitchSuccess")
                .put("accessToken", JSONObject().put("token", token))
                .put("ngpProfile", JSONObject().put("id", profile.guid))
                .put("ngpAuthenticatedUser", JSONObject().put("id", account.ownerGuid))
        }
        return JSONObject().put("ngpProfileSwitch", body)
    }

    /**
     * A profile of a current member may play; a signed-out device is told to log out, a signed-in
     * account without a chosen profile to pick one, a former member needs to sign up, and a profile
     * under an enforcement is refused with it listed. A gamer access token that the stand-in did not
     * hand out is not authenticated.
     */
    private fun checkAccess(v: JSONObject): JSONObject {
        val token = if (v.isNull("gamerAccessToken")) null else v.optString("gamerAccessToken")
        if (token != null && !tokens.containsKey(token)) throw GraphQlError("unknown gamer access token", "UNAUTHENTICATED", "UNAUTHENTICATED")
        val profile = profileOf(token)
        val account = accountOf(profile) ?: signedIn
        val enforcement = profile?.activeEnforcement?.takeUnless {
            it.restrictedUntil != null && java.time.Instant.parse(it.restrictedUntil) <= java.time.Instant.now()
        }
        val denied = when {
            account == null -> "FORCE_LOGOUT"
            profile == null -> "PROFILE_RESELECTION_REQUIRED"
            !account.member -> "NEEDS_SIGNUP"
            enforcement != null -> mapOf("Ban" to "PROFILE_BANNED", "Suspension" to "PROFILE_SUSPENDED").getOrDefault(enforcement.kind, "PROFILE_WARNED")
            else -> null
        }
        val body = if (denied != null) {
            JSONObject().put("__typename", "NGPAccessDeniedError").put("action", denied)
                .put("localizedString", JSONObject().put("value", "This game is not available for this account."))
                .put("player", enforcement?.let {
                    JSONObject().put("activeEnforcement", JSONObject().put("__typename", "NGPEnforcement_${it.kind}")
                        .put("enforcementId", it.enforcementId).putOpt("restrictedUntil", it.restrictedUntil))
                } ?: JSONObject.NULL)
        } else {
            JSONObject().put("__typename", "NGPAccess")
                .put("ngpTokenExpirationEpoch", System.currentTimeMillis() / 1000 + 3600)
                .put("renewedAccessToken", JSONObject.NULL)
                .put("limits", JSONObject().put("__typename", "NGPLimits").put("ngpToken", "play-${profile!!.guid}"))
        }
        return JSONObject().put("ngpCheckAccess", body)
    }
}
