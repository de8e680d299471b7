/*
 * Hosts the profile gate screen: onCreate builds two view models and observes their navigateTo
 * events, turning each into a fragment update, a dialog, an activity launch or finish. The gate
 * view model drives the profile list fragment (loading, errors, handle creation), while the PIN
 * view model drives the ProfilePinDialogFragment opened for a chosen profile. Both observers reach
 * their fragments through the fragment manager by tag, and a PIN error also reloads the list
 * through the gate view model. Profiles are reloaded on every resume and when identity creation
 * returns OK.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.GameErrorLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.deviceauth.util.ErrorCodeMapper
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R

class ProfilesGateActivity : SdkBaseActivity() {

  /**
   * Assigned in onCreate, which runs before onResume and onActivityResult read it.
   */
  private lateinit var viewModel: ProfilesGateViewModel
  private lateinit var pinViewModel: ProfilePinViewModel

  private val activityName = NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity
  override fun getNetflixActivityName() = activityName

  override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.End

  override fun getUiScreen(): AppView = AppView.profilesGate

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Only IdentityActivity.REQUEST_CODE is handled, and only its OK and CANCELED results; any
    // other result leaves the screen as it is.
    when(requestCode) {
      // Result of the identity creation flow
      IdentityActivity.REQUEST_CODE -> {
        // OK reloads the list so the new identity shows; CANCELED leaves the list unchanged and
        // only hides the spinner that was left running.
        when (resultCode) {
          Activity.RESULT_OK -> viewModel.refreshProfilesList()
          // findFragmentByTag can return null, and apply is then skipped; the is-check skips any
          // other fragment under that tag.
          Activity.RESULT_CANCELED -> supportFragmentManager.findFragmentByTag(ProfilesGateFragment.TAG)?.apply {
            if(this is ProfilesGateFragment) {
              showProgress(false)
            }
          }
        }
      }
    }
  }

  override fun onResume() {
    // Runs on every resume, including the first one after onCreate, so the first load of the list
    // starts here.
    viewModel.refreshProfilesList()
    super.onResume()
  }

  private fun showHandleCreationFlow() {
    Log.d(TAG, "showHandleCreationFlow and wait for activity result")
    // The outcome is expected back in onActivityResult under IdentityActivity.REQUEST_CODE.
    IdentityActivity.startIdentityCreationActivity(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // ViewModelProvider scoped to this activity returns the same instance after a configuration
    // change, so state held by the view model outlives rotation.
    viewModel = ViewModelProvider(this, ProfilesGateViewModelFactory()).get(ProfilesGateViewModel::class.java)
    // Tied to this activity's lifecycle, so events are delivered only while it is started.
    viewModel.navigateTo.observe(this) {
      when (it) {
        ProfilesGateViewModel.Event.Close -> finish()
        is ProfilesGateViewModel.Event.NavigateToHandleFlow -> showHandleCreationFlow()
        is ProfilesGateViewModel.Event.ShowPinDialog -> ProfilePinDialogFragment.newInstance(it.profile.profileGuid).show(supportFragmentManager, ProfilePinDialogFragment.TAG)
        is ProfilesGateViewModel.Event.ShowLoading -> {
          supportFragmentManager.findFragmentByTag(ProfilesGateFragment.TAG)?.apply {
            if (this is ProfilesGateFragment) {
              showProgress(true)
            }
          }
        }
        is ProfilesGateViewModel.Event.ShowError -> {
          // The spinner is hidden first so the error dialog does not sit over a loading list.
          supportFragmentManager.findFragmentByTag(ProfilesGateFragment.TAG)?.apply {
            if (this is ProfilesGateFragment) {
              showProgress(false)
            }
          }

          when (it.status.getStatusCode()) {
            // Only one button here, and its action ends the app instead of retrying.
            StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR -> {
              displayServiceAgentDialog(
                getString(R.string.error_title_login_required),
                getString(R.string.nflx_membership_changed_error) + StringUtils.LINE_BREAK +
                  getString(R.string.error_code, ErrorCodeMapper.getErrorCode(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)),
                getString(R.string.label_ok),
                { killApp("Log in required") },
                false
              )
            }
            // Offers two ways out: log out, or try again by reloading the profiles.
            StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH -> {
              val message =
                getString(R.string.error_maturity_rating_title)
              val subMessage =
                getString(R.string.error_maturity_rating_message)
              // The body is the sub message, two line breaks, then the formatted error code line.
              val dialogMessage =
                subMessage + StringUtils.LINE_BREAK + StringUtils.LINE_BREAK + getString(R.string.error_code, ErrorCodeMapper.getErrorCode(StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH))
              displayServiceAgentDialog(
                message,
                dialogMessage,
                getString(R.string.logout_confirmation_dialog_cta),
                Runnable { viewModel.logout() },
                getString(R.string.error_cta_try_again),
                Runnable { viewModel.refreshProfilesList() },
                false
              )
            }
            else -> {
              // Falls back to the generic switch error text when the status has no localized
              // message; the dialog's action reloads the list.
              val message = it.localizedMessage ?: getString(R.string.nflx_switch_profile_error)
              displayServiceAgentDialog(message, { viewModel.refreshProfilesList() }, true)
            }
          }

          // Logged for every ShowError, whichever dialog branch ran above.
          GameErrorLogger.logStatus(ErrorType.identity, it.status, true)
        }
        // SingleLiveEvent hands on null after its event is taken: nothing to do.
        null -> {}
      }
    }

    // A separate view model with its own factory, also scoped to this activity.
    pinViewModel = ViewModelProvider(this, ProfilePinViewModelFactory())[ProfilePinViewModel::class.java]
    pinViewModel.navigateTo.observe(this) {
      when (it) {
        // The PIN dialog is hosted by this activity, so it is dismissed before finishing.
        ProfilePinViewModel.Event.Close -> {
          // as? yields null when the tag holds another type, so nothing is dismissed in that case.
          supportFragmentManager.findFragmentByTag(ProfilePinDialogFragment.TAG)?.apply {
            (this as? ProfilePinDialogFragment)?.dismiss()
          }
          finish()
        }
        ProfilePinViewModel.Event.NavigateToHandleCreationFlow -> {
          // The identity activity's result lands in onActivityResult as above, after the dialog
          // has been dismissed here.
          IdentityActivity.startIdentityCreationActivity(this)
          supportFragmentManager.findFragmentByTag(ProfilePinDialogFragment.TAG)?.apply {
            (this as? ProfilePinDialogFragment)?.dismiss()
          }
        }
        is ProfilePinViewModel.Event.ShowError -> {
          // The list is reloaded first, then the open dialog shows the error for this status.
          viewModel.refreshProfilesList()
          supportFragmentManager.findFragmentByTag(ProfilePinDialogFragment.TAG)?.apply {
            (this as? ProfilePinDialogFragment)?.handlePinError(it.status)
          }
        }
        ProfilePinViewModel.Event.Loading -> {
          supportFragmentManager.findFragmentByTag(ProfilePinDialogFragment.TAG)?.apply {
            (this as? ProfilePinDialogFragment)?.showProgress(true)
          }
        }
        // A cancelled PIN entry (the dialog closes itself) or no event leaves the gate as it is.
        else -> {}
      }
    }


    // setContentView must come before the commit so R.id.container exists; commitNow makes the
    // fragment findable by tag before the observers get their first events once the activity
    // starts.
    with(supportFragmentManager) {
      setContentView(R.layout.profiles_gate_activity)
      // On recreation the fragment manager restores the fragment itself, so adding it again would
      // stack a second one.
      if (savedInstanceState == null) {
        beginTransaction()
          .replace(
            R.id.container,
            ProfilesGateFragment.newInstance(),
            ProfilesGateFragment.TAG
          )
          .commitNow()
      }
    }
  }

  /**
   * super is not called, so the default back action does not run.
   */
  override fun onBackPressed() {
    // Back presses are ignored on this screen.
  }

  companion object {
    const val TAG = "ProfilesGateActivity"
    const val EXTRA_REASON = "reason"

    /**
     * reason is optional; when it is null no extra is put.
     */
    fun startProfilesGatesActivity(context: Context, reason: ProfileGateReason? = null) {
      val intent = Intent(context, ProfilesGateActivity::class.java).apply {
        // NEW_TASK lets a non-activity context start this screen; the assignment replaces any
        // earlier flags.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Stores the reason's name as a String extra under EXTRA_REASON.
        reason?.apply { putExtra(EXTRA_REASON, name) }
      }
      // Every SDK screen carries a session key; nobody waits on this one: the gate closes itself.
      context.startActivity(NetflixActivity.addNetflixActivitySessionKey(intent, NetflixActivitySessionKeyGenerator.generate(TAG)))
    }
  }
}
