/*
 * Holds web view state and reacts to errors, JSON payloads, URLs and SocialUiAction values, the
 * last one suspending. Current state is read from a StateFlow, while one-off WebViewEffect values
 * arrive through observe. The static update helper forwards to load after adjusting its arguments.
 */
package com.netflix.games.social.ui.webview;

import com.netflix.games.social.logging.SessionInfo;
import com.netflix.games.social.ui.SocialUiAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import org.json.JSONObject;

public interface WebViewStateHolder {
    void onError(final String errorMessage);
    void onJson(final JSONObject json);
    Object process(final SocialUiAction uiState, final Continuation<? super Unit> cont);
    void onUrl(final String url);
    /**
     * As a StateFlow this always holds a current WebViewUiState, so a reader gets a value without
     * waiting.
     */
    StateFlow<WebViewUiState> getState();
    long getTimestamp();
    void reset();
    void refresh();
    void close();
    void setListener(final WebViewCommand listener);
    // Replaces num with null when bit 8 of the mask is set; the second flag is always passed as false.
    static void update(WebViewStateHolder holder, boolean z, SessionInfo.Source state, boolean z2, Integer num, int i, Object obj) {
        // With i = 8 or i = 9 num becomes null; with i = 7 bit 8 is clear and num reaches load as
        // given.
        if ((i & 8) != 0) {
            num = null;
        }
        holder.load(z, state, false, num);
    }
    boolean hasItem(final String itemId);
    /**
     * Unlike getState, this plain Flow keeps no current value, suiting effects that fire once.
     */
    Flow<WebViewEffect> observe();
    void showAlert(final WebViewAlert alert, final AlertType type);
    void goBack();
    void showMessage(final String msg);
    void load(boolean z, SessionInfo.Source state, boolean z2, Integer num);
}
