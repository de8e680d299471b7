/*
 * Keeps the password field's decorations in step with its text: the error message and error
 * background go away once the entry is empty or reaches four characters, and the show-password
 * button tracks whether any text is present.
 */
package com.netflix.mediaclient.ui.auth.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.netflix.nfgsdk.R

class PasswordTextWatcher (private val loginFragment: LoginDialogFragment) : TextWatcher {

    override fun beforeTextChanged(cs: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Length is read from passwordEditText rather than cs. Lengths 1 to 3 leave a shown error in
     * place: for example, "abc" keeps it and "abcd" clears it.
     */
    override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {
        // Clear the password error once the field is emptied or long enough
        if (loginFragment.passwordEditText?.length() == 0 ||
                (loginFragment.passwordEditText?.text?.length ?: 0) >= 4) {
            loginFragment.run {
                passwordErrorText?.visibility = View.GONE
                passwordInputLayout?.setBackgroundResource(R.drawable.login_input_background)
            }
        }
//        Show view-password icon only when there is an input
        if (loginFragment.passwordEditText?.text.toString().isNotEmpty()) {
            loginFragment.showPasswordButton?.visibility = View.VISIBLE
        } else {
            loginFragment.showPasswordButton?.visibility = View.GONE
        }
    }

    override fun afterTextChanged(editable: Editable) {

    }
}
