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
    AgentWorkflow(agent, mslAgent, logger)
{
    /**
     * Saves the fetched account data, replaces the temporary profile id with the guid of the
     * primary profile and refreshes the MSL session for that user.
     * @param accountData account data of the account that just logged in
     */
    protected suspend fun handleAccountDataFetchedLoginSuccess(accountData: AccountData): Status {
        Log.debug("nf_userAgent_FlowBase", "${logTag()} handleAccountDataFetchedLoginSuccess accountData:$accountData")
        val context = getUserAgent().getAppContext()
        val ownerGuid = accountData.getOwnerGuid()
        // A null pref means no guid was ever stored, so a first login stores the owner guid and
        // does not count as a switch; for example, stored "A" and owner "B" gives isChanged true
        // and stores "B".
        val previousGuid = PreferenceUtils.getStringPref(context, "pref_last_primary_guid", null)
        // remember the primary guid and detect an account switch
        val isChanged: Boolean
        if (previousGuid == null) {
            Log.error("nf_service_user_agent", "savePrimaryGuid no previous guid, ownerGuid=%s", ownerGuid)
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
        getUserAgent().setAccountSwitched(isChanged)

        // Profiles and user are stored before the primary-profile check, so they remain stored
        // even when INTERNAL_ERROR is returned.
        getAccountStore().setUserProfiles(accountData.getUserProfiles())

        getAccountStore().setUser(accountData.getUser() as User)

        val primaryProfile = accountData.getPrimaryProfile()
        if (primaryProfile == null) {
            Log.error("nf_userAgent_FlowBase", "Response success! Primary profile does NOT exist! This should NOT happen!")
            return CommonStatus.INTERNAL_ERROR
        }

        try {
            val userId = getUserAgent().getMSLUserCredentialRegistry().getUserId()
            // a double submission of registration/login may cause this to be not null
            if (StringUtils.isNotEmpty(userId) && TEMP_PROFILE_ID != userId) {
                Log.warn("nf_userAgent_FlowBase", "We already have credentials $userId. Double submission most likely!")
                // Returning OK here skips the id replacement and session refresh, and leaves the
                // existing credentials as they are.
                return CommonStatus.OK
            }

            Log.debug("nf_userAgent_FlowBase", "${logTag()} Current Downloading profile languages.")

            val allProfiles = accountData.getUserProfiles();
            if (allProfiles != null) {
                // Null profile guids are dropped and duplicates collapse into one set entry before
                // the language prefetch.
                val allProfileIds = allProfiles!!.map { it.profileGuid }
                    .filter{ isNonNull(it)}.toSet()
                ProfileLanguageCache.getInstance(getAgentContext()).prefetchLanguages(allProfileIds)
            }
            Log.debug("nf_userAgent_FlowBase", "${logTag()} Current MSLUserCredentialRegistry getUserId: $userId")
            Log.debug("nf_userAgent_FlowBase", "${logTag()} Replace : $TEMP_PROFILE_ID with ${primaryProfile.profileGuid}")

            // The MSL store entry keyed by the placeholder is re-keyed to the primary profile
            // guid. The registry is updated only after this, so an exception here leaves the
            // registry still holding the placeholder.
            getMslStore().replaceUserId(TEMP_PROFILE_ID, primaryProfile.profileGuid)

            getAccountStore().getCredentialRegistry().setUserId(primaryProfile.profileGuid)

            Log.debug(
                "nf_userAgent_FlowBase",
                "${logTag()} After:: MSLlUserCredentialRegistry getUserId: ${getAccountStore().getCredentialRegistry().getUserId()}"
            )
            getAccountStatusUpdater().update()
        }catch (e: MslException) {
            Log.exception("nf_userAgent_FlowBase", e, "${logTag()} Unable to changeUser placeholder temp profile ID")
            return NetflixStatus(StatusCode.MSL_FAILED_TO_UPDATE_USER_ID)
        }

        try {
            // The user id is read back from the registry, which now holds the primary profile guid
            // set above.
            getAccountStore().refreshSession(getAccountStore().getCredentialRegistry().getUserId(), RefreshReason.login)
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
