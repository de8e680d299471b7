/*
 * Finishes a login once account data has arrived: it records whether the primary account changed,
 * stores profiles and user in the account store, swaps the placeholder user id in the MSL store
 * and credential registry for the primary profile's guid, then refreshes the MSL session. Callers
 * such as SignupFlow put TEMP_PROFILE_ID into the credential registry beforehand, and the
 * replacement step relies on that placeholder. Failures come back as a returned Status rather than
 * a thrown exception, with any MslException mapped to MSL_FAILED_TO_UPDATE_USER_ID.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslException
import java.util.Objects

abstract class FlowBase(agent: UserAgentImpl, mslAgent: MslAgent, logger: ClLogger) :
    UserAgentBase(agent, mslAgent, logger)
{
    /**
     * Saves the fetched account data, replaces the temporary profile id with the guid of the
     * primary profile and refreshes the MSL session for that user.
     * @param accountData account data of the account that just logged in
     */
    protected suspend fun handleAccountDataFetchedLoginSuccess(accountData: AccountData): Status {
        Log.debug("nf_userAgent_FlowBase", "${logTag()} handleAccountDataFetchedLoginSuccess accountData:$accountData")
        val context = userAgent.appContext
        val ownerGuid = accountData.ownerGuid
        // A null pref means no guid was ever stored, so a first login stores the owner guid and
        // does not count as a switch; for example, stored "A" and owner "B" gives isChanged true
        // and stores "B".
        val previousGuid = PreferenceUtils.getStringPref(context, "pref_last_primary_guid", null)
        // remember the primary guid and detect an account switch
        val isChanged: Boolean
        if (previousGuid == null) {
            Log.errorFormat("nf_service_user_agent", "savePrimaryGuid no previous guid, ownerGuid=%s", ownerGuid)
            PreferenceUtils.putStringPref(context, "pref_last_primary_guid", ownerGuid)
            isChanged = false
        } else if (previousGuid != ownerGuid) {
            Log.info("nf_service_user_agent", "savePrimaryGuid account switched")
            PreferenceUtils.putStringPref(context, "pref_last_primary_guid", ownerGuid)
            isChanged = true
        } else {
            Log.info("nf_service_user_agent", "savePrimaryGuid same primary guid")
            isChanged = false
        }
        // This is set before any early return below, so the switch flag is updated even when the
        // method later fails.
        userAgent.accountSwitched = isChanged

        // Profiles and user are stored before the primary-profile check, so they remain stored
        // even when INTERNAL_ERROR is returned.
        userSession.replaceUserProfiles(accountData.userProfiles)

        userSession.saveUser(accountData.account)

        val primaryProfile = accountData.primaryProfile()
        if (primaryProfile == null) {
            Log.error("nf_userAgent_FlowBase", "Response success! Primary profile does NOT exist! This should NOT happen!")
            return CommonStatus.INTERNAL_ERROR
        }

        try {
            val userId = userAgent.mSLUserCredentialRegistry.getUserId()
            // a double submission of registration/login may cause this to be not null
            if (StringUtils.isNotEmpty(userId) && TEMP_PROFILE_ID != userId) {
                Log.warn("nf_userAgent_FlowBase", "We already have credentials $userId. Double submission most likely!")
                // Returning OK here skips the id replacement and session refresh, and leaves the
                // existing credentials as they are.
                return CommonStatus.OK
            }

            Log.debug("nf_userAgent_FlowBase", "${logTag()} Current Downloading profile languages.")

            val allProfiles = accountData.userProfiles
            if (allProfiles != null) {
                // Null languages are dropped and duplicates collapse into one set entry before
                // the language resources are fetched.
                val allProfileLanguages = allProfiles.map { it.primaryLanguage }
                    .filter{ isNonNull(it)}.map { it!! }.toSet()
                AppLanguageManager.getInstance(context).downloadAppLanguageResources(allProfileLanguages)
            }
            Log.debug("nf_userAgent_FlowBase", "${logTag()} Current MSLUserCredentialRegistry getUserId: $userId")
            Log.debug("nf_userAgent_FlowBase", "${logTag()} Replace : $TEMP_PROFILE_ID with ${primaryProfile.profileGuid}")

            // The MSL store entry keyed by the placeholder is re-keyed to the primary profile
            // guid. The registry is updated only after this, so an exception here leaves the
            // registry still holding the placeholder.
            msl.replaceUserId(TEMP_PROFILE_ID, primaryProfile.profileGuid)

            userSession.userIdRegistry.setUserToken(primaryProfile.profileGuid)

            Log.debug(
                "nf_userAgent_FlowBase",
                "${logTag()} After:: MSLlUserCredentialRegistry getUserId: ${userSession.userIdRegistry.getUserId()}"
            )
        }catch (e: MslException) {
            Log.exception("nf_userAgent_FlowBase", e, "${logTag()} Unable to changeUser placeholder temp profile ID")
            return NetflixStatus(StatusCode.MSL_FAILED_TO_UPDATE_USER_ID)
        }

        try {
            // The user id is read back from the registry, which now holds the primary profile guid
            // set above.
            msl.refreshSession(userSession.userIdRegistry.getUserId())
            return CommonStatus.OK
    }catch (e: MslException) {
            Log.exception("nf_userAgent_FlowBase", e, "${logTag()} Unable to changeUser placeholder temp profile ID")

            return NetflixStatus(StatusCode.MSL_FAILED_TO_UPDATE_USER_ID)
        }
    }

    private fun isNonNull(s: String?): Boolean {
        return Objects.nonNull(s)
     }

    companion object {
        /**
         * Placeholder user id held in the credential registry from the start of a login or signup
         * until account data replaces it.
         */
        const val TEMP_PROFILE_ID = "TEMP_PROFILE_ID"
    }
}
