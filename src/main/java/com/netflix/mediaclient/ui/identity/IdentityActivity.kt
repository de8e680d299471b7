/*
 * Hosts the screen for editing a public handle, placing one IdentityFragment in its container
 * under a fixed tag. onNetworkChange finds the fragment by that tag and passes network changes on
 * to it. onStart opens a logging session for the editPublicHandle view and onStop ends it, so
 * sessionId holds an id only while the activity is started. Other screens launch it through the
 * companion helper.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class IdentityActivity : SdkBaseActivity() {
    /**
     * Id returned by Logger.startSession, or null when no session is open; it is cleared after
     * each endSession so the same id is not ended twice.
     */
    private var sessionId: Long? = null
    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.IdentityActivity

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.End

    override fun getUiScreen(): AppView = AppView.editPublicHandle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.identity_activity)

        // After a restore the fragment manager re-adds the fragment itself, so replacing it again
        // would make a second instance and drop its saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, IdentityFragment.newInstance(), "IdentityFragment")
                .commitNow()
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        // The tag must match the one used in onCreate; if nothing is found, the is-check below
        // skips the call.
        val fragment = supportFragmentManager.findFragmentByTag(
            "IdentityFragment"
        )
        if (fragment is IdentityFragment) {
            fragment.onNetworkChange()
        }
    }

    override fun onStart() {
        super.onStart()
        // Ends any id still held before opening a new one, so no session is left open when
        // starting twice without a stop in between.
        sessionId?.let { Logger.endSession(it); sessionId = null; }
        sessionId = Logger.startSession(NavigationLevel(AppView.editPublicHandle, null))
    }

    override fun onStop() {
        super.onStop()
        sessionId?.let { Logger.endSession(it) }
        sessionId = null
    }

    companion object {
        const val REQUEST_CODE = 1001

        fun startIdentityCreationActivity(activity: Activity) {
            // Every SDK screen carries a session key; the caller reads the result by REQUEST_CODE.
            activity.startActivityForResult(
                NetflixActivity.addNetflixActivitySessionKey(Intent(
                    activity,
                    IdentityActivity::class.java
                ), NetflixActivitySessionKeyGenerator.generate("IdentityActivity")), REQUEST_CODE
            )
        }
    }
}
