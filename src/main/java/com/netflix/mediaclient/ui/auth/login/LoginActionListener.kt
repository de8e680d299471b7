/*
 * Handles keyboard editor actions on the login form, calling the fragment's login only for a
 * key-down event whose action id counts as a login action. Key-up events and everything else
 * return false, so the default handling continues.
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
        // A null keyEvent never logs in, whatever the action id.
        if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && isLoginAction(actionId)) {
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
