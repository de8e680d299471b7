/*
 * Declares a suspending controller that loads a SocialUiModel for a friend id wrapped in
 * NetflixResult, plus pause and resume steps that complete with Unit.
 */
package com.netflix.games.social.ui.controller;

import com.netflix.games.NetflixResult;
import com.netflix.games.social.ui.models.SocialUiModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SocialUiController {
    Object loadItem(final String friendId, final Continuation<? super NetflixResult<SocialUiModel>> cont);
    Object onPause(final Continuation<? super Unit> cont);
    Object onResume(final Continuation<? super Unit> cont);
}
