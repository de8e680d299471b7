package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.nfgsdk.R

class MenuActivity : SdkBaseActivity() {
    private lateinit var pinViewModel: ProfilePinViewModel
    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.MenuActivity

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override fun getUiScreen(): AppView = AppView.netflixGameMenu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pinViewModel = ViewModelProvider(this, ProfilePinViewModelFactory())
            .get(ProfilePinViewModel::class.java)
        // Events find fragments by tag when they arrive; the safe casts turn an event into a no-op
        // if that fragment is not present.
        pinViewModel.navigateTo.observe(this) {
            when (it) {
                ProfilePinViewModel.Event.Close -> {
                    val pinFragment =
                        supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG")
                                as? ProfilePinDialogFragment
                    pinFragment?.dismiss()
                    // Close ends the whole menu, not only the PIN dialog.
                    finish()
                }
                is ProfilePinViewModel.Event.ShowError -> {
                    val pinFragment =
                        supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG")
                                as? ProfilePinDialogFragment
                    pinFragment?.handlePinError(it.status)
                }
                ProfilePinViewModel.Event.Loading -> {
                    val pinFragment =
                        supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG")
                                as? ProfilePinDialogFragment
                    pinFragment?.showProgress(true)
                }
                // Cancelling the PIN keeps the menu open and reloads its profile list.
                ProfilePinViewModel.Event.Cancelled -> {
                    val fragment = supportFragmentManager.findFragmentByTag("MenuFragment")
                        as? DiscoveryMenuFragment
                    fragment?.fetchProfilesList()
                }
                ProfilePinViewModel.Event.NavigateToHandleCreationFlow -> {
                    // Identity creation starts before the PIN dialog is dismissed, and the menu
                    // activity stays open underneath.
                    IdentityActivity.startIdentityCreationActivity(this)
                    val pinFragment =
                        supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG")
                                as? ProfilePinDialogFragment
                    pinFragment?.dismiss()
                }
            }
        }
        setContentView(R.layout.menu_activity)
        // After recreation the fragment manager restores MenuFragment under the same tag, so
        // adding it again would give two. commitNow makes the tag findable at once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, DiscoveryMenuFragment().apply { arguments = intent.extras }, "MenuFragment")
                .commitNow()
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        val fragment = supportFragmentManager.findFragmentByTag("MenuFragment")
                as? DiscoveryMenuFragment
        fragment?.onNetworkChange()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the handle editing flow started from the menu
        if (requestCode == 1001) {
            val fragment = supportFragmentManager.findFragmentByTag("MenuFragment")
            // Other result codes are ignored and the fragment is left as it is.
            when (resultCode) {
                RESULT_OK -> (fragment as? DiscoveryMenuFragment)?.refreshProfilesList()
                RESULT_CANCELED -> {
                    (fragment as? DiscoveryMenuFragment)?.hideLoadingScreen()
                }
            }
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag("MenuFragment")
                as? DiscoveryMenuFragment
        // The fragment is told before the default handling, which may finish this activity.
        fragment?.willStartHandleCreationFlow()
        super.onBackPressed()
    }

    companion object {
        /**
         * newTask is set when the context is no activity (the SDK's own start); the type goes in
         * the extras under "MenuSettingType", the key the menu's fragments read.
         */
        fun startMenuSettingsActivity(
            context: Context,
            type: MenuSettingType? = null,
            newTask: Boolean = false,
            sessionKey: String,
        ) {
            val newActivityIntent = Intent(context, MenuActivity::class.java)
            if (newTask) {
                newActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            type?.let { newActivityIntent.putExtra("MenuSettingType", it) }
            NetflixActivity.addNetflixActivitySessionKey(newActivityIntent, sessionKey)
            context.startActivity(newActivityIntent)
        }
    }
}
