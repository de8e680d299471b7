/*
 * Reacts to each edit of the login-id field by hiding any earlier error text and resetting the
 * input background, then switching the fragment between phone-number and email layouts.
 */
package com.netflix.mediaclient.ui.auth.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.netflix.nfgsdk.R

class EmailOrPhoneTextWatcher (private val loginFragment: LoginDialogFragment) : TextWatcher {

    override fun beforeTextChanged(cs: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {
        loginFragment.let {
            it.loginIdErrorText?.visibility = View.GONE
            it.loginIdInputLayout?.setBackgroundResource(R.drawable.login_input_background)
        }
        val input = cs.toString()
        loginFragment.run {
            // The check runs on every keystroke, so the layout can flip back and forth as digits
            // or letters are typed.
            if (isValidPhoneInput(input)) {
                switchToPhoneNumberUI()
            } else {
                switchToEmailUI()
            }
        }

    }

    override fun afterTextChanged(editable: Editable) {

    }
}
