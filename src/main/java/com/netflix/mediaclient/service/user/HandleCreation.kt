/*
 * A profile can create a game handle when the service sent it a handle configuration.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

fun UserProfile.canCreateHandle(): Boolean = handleConfiguration != null
