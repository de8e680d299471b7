/*
 * What Back does on the registration screen: return to login or finish the whole flow.
 */
package com.netflix.mediaclient.ui.auth

enum class RegisterBackPressFlow {
    BACK_TO_LOGIN,
    BACK_TO_FINISH,
}
