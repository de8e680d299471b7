/*
 * Declares view tracking calls that report a named view between two AppView values along with the
 * SocialUiModel used for tracking, in view, diff and update forms. One diff form also carries a
 * SocialAction, and one trackView form reports a GamePlayerList with an int.
 */
package com.netflix.games.social.logging;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.game.GamePlayerList;
import com.netflix.games.social.db.SocialAction;
import com.netflix.games.social.ui.models.SocialUiModel;

public interface AppViewTracker {
    void trackView(final String viewName, AppView appView, AppView appView2, SocialUiModel tracking);
    void trackDiff(final String viewName, AppView appView, AppView appView2, SocialUiModel tracking);
    void trackUpdate(final String viewName, AppView appView, AppView appView2, SocialUiModel tracking);
    void trackDiff(final String viewName, AppView appView, AppView appView2, SocialUiModel tracking, SocialAction socialAction);
    void trackNavigation(AppView appView, AppView appView2);
    void trackView(final String viewName, AppView appView, GamePlayerList playerList, int i, SocialUiModel tracking);
}
