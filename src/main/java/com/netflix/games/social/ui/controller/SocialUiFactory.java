/*
 * Declares a factory built from a UserAgent, social database events and a SocialUiController,
 * which then receives SocialServiceEvent values tagged with a string.
 */
package com.netflix.games.social.ui.controller;

import com.netflix.games.social.db.SocialDatabaseEventsApi;
import com.netflix.mediaclient.service.social.events.SocialServiceEvent;
import com.netflix.mediaclient.service.user.UserAgent;

public interface SocialUiFactory {
    void create(final UserAgent userAgent, final SocialDatabaseEventsApi dbApi, final SocialUiController controller);
    void onEvent(final String p, final SocialServiceEvent event);
}
