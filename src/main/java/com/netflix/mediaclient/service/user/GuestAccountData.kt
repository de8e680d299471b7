/*
 * Immutable holder for guest account details. Only playerId and profileGuid must be non-null, and
 * data-class equality compares every field.
 */
package com.netflix.mediaclient.service.user

data class GuestAccountData(
    val playerId: String,
    val profileName: String?,
    val avatarUrl: String?,
    val fullHandle: String?,
    val authorizationCode: String?,
    val profileGuid: String,
    val userChoseGuestProgress: Boolean,
    val isInTransferProcess: Boolean,
)
