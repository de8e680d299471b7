/*
 * Why a profile becomes the current one; a switch and a replacement for a deleted profile
 * activate it, a restore at start activates it only when it is not PIN-locked.
 */
package com.netflix.mediaclient.service.user

enum class ProfileSelectionReason {
    switchProfile,
    restoreProfile,
    currentProfileDeleted,
}
