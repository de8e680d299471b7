/*
 * Callback pair for the outcome of a game access check: one method takes a failure status, the
 * other the successful result.
 */
package com.netflix.nfgsdk.internal.session;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult;

public interface GameAccessListener {
 void onGameAccessError(@NonNull Status status);

 void onGameAccessSuccess(GameAccessResult accessResult);
}
