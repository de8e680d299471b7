/*
 * Reacts to user session callbacks by starting achievement refreshes on the owning agent. Of the
 * five overridden callbacks, only b() and a(Boolean) start work. Each launches a fresh IO
 * coroutine so the callback returns at once, then calls loginRefresh or profileRefresh with the
 * stored UserAgent. Before it refreshes, the profile path checks the owner's shared availability
 * holder.
 */
package achievements

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.state2.Availability

internal class AchievementUserStatusListener(
    private val owner: AchievementUiAgent,
    private val agent: UserAgent
) : UserStatusListener {
    override fun a() {
        //nop
    }

    override fun b(initComplete: Boolean) {
        //nop
    }

    override fun a(logoutReason: UserAgent.LogoutReason) {
        Log.debug("nf_achievementUiAgent", "onLogout userStatusListener ")
    }

    override fun b() {
        Log.debug("nf_achievementUiAgent", "onLogin - initAfterProfileSelection userStatusListener")
        // Launched fire-and-forget on a new scope, and nothing here waits for or cancels the
        // refresh, so repeated logins can run refreshes at the same time.
        CoroutineScope(Dispatchers.IO).launch {
            owner.loginRefresh(agent)
        }
    }

    override fun a(value: Boolean) {
        // A false value does nothing; with true, any availability other than UNKNOWN or AVAILABLE
        // skips the refresh and only logs.
        when (value) {
            true -> {
                Log.debug("nf_achievementUiAgent", "onProfileChange userStatusListener ")
                /** refresh only while availability is unknown or available */
                when {
                    owner.availabilityHolder.availability == Availability.UNKNOWN ||
                        owner.availabilityHolder.availability == Availability.AVAILABLE  -> {
                        CoroutineScope(Dispatchers.IO).launch {
                            owner.profileRefresh(agent)
                        }
                    }
                    else -> {
                        Log.debug("nf_achievementUiAgent", "skipping refresh onProfileChange, " +
                            "${owner.availabilityHolder.availability == Availability.AVAILABLE }")
                    }
                }
            }
            false -> {
                //nop
            }
        }
    }
}
