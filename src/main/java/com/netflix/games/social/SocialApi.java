/*
 * Declares the suspending social operations: loading or fetching profile lists, updating status,
 * adding or removing a friend by id, querying presence for a list of ids and setting visibility.
 * Each follows the Kotlin suspend convention, returning its result or the suspension marker;
 * profile and status results come wrapped in NetflixResult. SocialEventHandler listeners are
 * attached and detached apart from these calls.
 */
package com.netflix.games.social;

import com.netflix.games.NetflixResult;
import com.netflix.games.player.profiles.Profile;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SocialApi {
    Object loadProfiles(final Continuation<? super NetflixResult<List<Profile>>> cont);

    Object updateStatus(final String status, final Continuation<? super NetflixResult<String>> cont);

    Object addFriend(final String friendId, final Continuation<? super Unit> cont);

    Object removeFriend(final String friendId, final Continuation<? super Unit> cont);

    Object fetchProfiles(final Continuation<? super NetflixResult<List<Profile>>> cont);

    Object fetchPresence(final List<String> ids, final Continuation<? super NetflixResult<Map<String, PresenceInfoResult>>> cont);

    void addListener(final SocialEventHandler listener);

    void removeListener(final SocialEventHandler listener);
    Object setVisibility(final String visibility, final Continuation<? super Unit> cont);
}
