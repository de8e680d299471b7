/*
 * Declares a suspending handler for a share modal configuration that completes with Unit through
 * its Continuation.
 */
package com.netflix.games.sharing.config;

import com.netflix.games.sharing.ShareModalConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ShareConfigHandler {
    Object handleConfig(final ShareModalConfig config, final Continuation<? super Unit> cont);
}
