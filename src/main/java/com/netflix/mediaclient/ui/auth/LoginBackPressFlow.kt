/*
 * What Back does on the login screen: finish the whole flow, return to the guest welcome screen,
 * only dismiss the login dialog, or nothing.
 */
package com.netflix.mediaclient.ui.auth

enum class LoginBackPressFlow {
    BACK_TO_FINISH,
    BACK_TO_WELCOME_GUEST,
    BACK_TO_DISMISS,
    NONE,
}
