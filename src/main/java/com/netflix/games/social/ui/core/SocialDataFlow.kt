/*
 * Wraps fetchSocialData in a cold flow, so each collector triggers a fresh fetch and gets one
 * string.
 */
package com.netflix.games.social.ui.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the value loaded by [SocialUiController.fetchSocialData] once.
 */
internal fun SocialUiController.socialDataFlow(): Flow<String> = flow {
    emit(fetchSocialData())
}
