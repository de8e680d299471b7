/*
 * Hosts the achievements screen. The companion launcher puts an optional id list and a session key
 * into an Intent. onCreate reads that list back and gives it to a new AchievementsFragment in the
 * container view. Network-change callbacks reach that fragment through a lookup by the tag it was
 * added under. The other overrides report fixed values for this screen to the base activity.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R
import java.util.ArrayList

@StabilityInferred(parameters = 1)
class AchievementsActivity : SdkBaseActivity() {

    private val activityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.AchievementsActivity

    companion object {
        private val extraIdsKey: String = AchievementsEpoxyController.vIG("")

        /**
         * Yields null when the launcher got a null list, because no extra is put in that case.
         */
        private fun getIdList(intent: Intent): ArrayList<String>? {
            return intent.getStringArrayListExtra(extraIdsKey)
        }

        fun startAchievementsActivity(
            context: Context,
            idList: List<String>? = null,
            isOverlay: Boolean = false,
            sessionKey: String
        ) {
            val intent = Intent(context, AchievementsActivity::class.java)
            // Assigning flags replaces the whole flag set. FLAG_ACTIVITY_NEW_TASK is set only for
            // overlay launches.
            if (isOverlay) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            if (idList != null) {
                // putStringArrayListExtra takes an ArrayList, so any List is copied into one
                // first.
                intent.putStringArrayListExtra(extraIdsKey, ArrayList(idList))
            }
            NetflixActivity.addNetflixActivitySessionKey(intent, sessionKey)
            context.startActivity(intent)
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        // Uses the same tag call as onCreate. The safe cast makes this a no-op when no fragment,
        // or one of another type, is found.
        val fragment = supportFragmentManager.findFragmentByTag(AchievementsEpoxyController.vIG(""))
        (fragment as? AchievementsFragment)?.onNetworkChange()
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName {
        return activityName
    }

    override fun getNetflixActivityResult(): NetflixActivityResult {
        return NetflixActivityResult.EndUiFlow
    }

    override fun getUiScreen(): AppView {
        return AppView.achievementsList
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.achievements_activity)
        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, and replacing it would discard that state. commitNow attaches the fragment
        // before onCreate returns.
        if (bundle == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    AchievementsFragment.newInstance(getIdList(intent)),
                    AchievementsEpoxyController.vIG("")
                )
                .commitNow()
        }
    }
}
