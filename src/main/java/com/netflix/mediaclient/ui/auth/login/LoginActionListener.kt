/*
 * Handles keyboard editor actions on the login form, calling the fragment's login for a key-down
 * event, or an on-screen keyboard's action (which comes without a key event), whose action id
 * counts as a login action. Key-up events and everything else return false, so the default
 * handling continues.
 */
package com.netflix.mediaclient.ui.auth.login

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R

class LoginActionListener (private val loginFragment: LoginDialogFragment) : TextView.OnEditorActionListener {
    private var loginActionId = 0

    override fun onEditorAction(v: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        Log.d("LoginFragment_TAG", "Editor action: " + actionId + ", keyEvent: " + keyEvent)
        loginActionId = v.resources.getInteger(R.integer.ime_action_login)

        // Key-up is turned away before the login check, so login is never reached from the release
        // half of a key press.
        if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_UP) {
            Log.d("LoginFragment_TAG", "ACTION_UP detected")
            return false
        }
        // An on-screen keyboard's done or login key gives a null keyEvent.
        if ((keyEvent == null || keyEvent.action == KeyEvent.ACTION_DOWN) && isLoginAction(actionId)) {
            Log.d("LoginFragment_TAG", "Logging in")
            loginFragment.login()
            return true
        }
        Log.d("LoginFragment_TAG", "Doing nothing")
        return false
    }

    private fun isLoginAction(actionId: Int): Boolean {
        return actionId == loginActionId || actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE
    }
}
