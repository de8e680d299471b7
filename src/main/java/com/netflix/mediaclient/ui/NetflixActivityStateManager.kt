/*
 * Process-wide state for SDK activities. It keeps a count of instances that have started but not
 * stopped, and the name of the last one stopped when that stop hid the whole SDK UI without
 * finishing. Creating any SDK activity or explicitly finishing one resets the name to Unknown, so
 * a name only persists while the UI was left in the background.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicInteger

object NetflixActivityStateManager {
    const val TAG = "netflixActivityState"

    /**
     * In Android the next activity's onStart runs before the previous one's onStop, so moving
     * between SDK screens keeps this above zero.
     */
    private val visibleCount = AtomicInteger(0)

    private var lastStoppedNetflixActivity: NetflixActivityName = NetflixActivityName.Unknown

    fun getLastStoppedNetflixActivity(): NetflixActivityName = lastStoppedNetflixActivity

    fun onNetflixActivityCreate(netflixActivity: NetflixActivity) {
        Log.d(TAG, "onNetflixActivityCreate $netflixActivity")
        // A new SDK activity means the UI is back, so the remembered background activity no longer
        // applies.
        lastStoppedNetflixActivity = NetflixActivityName.Unknown
    }

    fun onNetflixActivityStart(netflixActivity: NetflixActivity) {
        visibleCount.getAndIncrement()
        val count = visibleCount.get()
        Log.d(TAG, "onNetflixActivityStart $netflixActivity visibleCount=$count")
    }

    fun onNetflixActivityStop(netflixActivity: NetflixActivity) {
        // Example: count 1 becomes 0 and the name is stored if the activity is not finishing;
        // count 2 becomes 1 and nothing is stored.
        val wasNetflixUIVisible = visibleCount.get() > 0
        Log.d(TAG, "onNetflixActivityStop wasNetflixUIVisible=$wasNetflixUIVisible $netflixActivity isFinishing=${netflixActivity.isFinishing}")

        visibleCount.getAndDecrement()
        val count = visibleCount.get()
        if (wasNetflixUIVisible && count <= 0) {
            if (!netflixActivity.isFinishing) {
                Log.d(TAG, "onNetflixActivityStop remembering last activity $netflixActivity")

                // Only remember last activity if it is not finishing
                lastStoppedNetflixActivity = netflixActivity.getNetflixActivityName()
            }
        }
        Log.d(TAG, "onNetflixActivityStop $netflixActivity visibleCount=${visibleCount.get()}")
    }

    fun onNetflixActivityExplicitFinish(netflixActivityName: NetflixActivityName) {
        Log.d(TAG, "onNetflixActivityExplicitFinish clearing $netflixActivityName")
        lastStoppedNetflixActivity = NetflixActivityName.Unknown
    }

    fun onAnyActivityStart(activity: Activity) {
        Log.d(TAG, "onActivityStart $activity")
    }

    /**
     * Read with get(), so the value can change right after it is returned.
     */
    fun getNetflixActivityVisibilityCount(): Int = visibleCount.get()

    enum class NetflixActivityName {
        SdkAuthActivity,
        PlayerGateDialogActivity,
        SdkErrorActivity,
        SdkModerationActivity,
        MenuActivity,
        IdentityActivity,
        ProfilesGateActivity,
        ExternalLinkActivity,
        AchievementsActivity,
        FriendsListActivity,
        FindFriendsActivity,
        InGameSocialActivity,
        OnlineVisibilityActivity,
        BlockedPlayersActivity,
        GamesDetailPageActivity,
        SocialWebViewActivity,
        LoginWebViewActivity,
        WelcomeGuestActivity,
        AccountTransferActivity,
        SignUpInfoActivity,
        SignUpCopyUrlActivity,
        Unknown,
    }
}
