/*
 * Enumerates the reasons a profile gate can be shown, from unknown through profile, sign-in and
 * guest cases.
 */
package com.netflix.mediaclient.ui.api

enum class ProfileGateReason {
    unknown,
    currentProfileIncomplete,
    currentProfileDeletedElsewhere,
    currentProfilePinLocked,
    ssoTokenSignIn,
    checkAccessProfileReselectionRequired,
    guest2MemberTransferRequired,
    guestCreationFailedToSelectProfile,
}
