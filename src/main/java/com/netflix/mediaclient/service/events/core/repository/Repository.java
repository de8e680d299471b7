/*
 * Contract for registering events, looking up an entry by playback session id, and attaching a
 * RepositoryListener.
 */
package com.netflix.mediaclient.service.events.core.repository;

import com.netflix.mediaclient.service.events.core.listener.RepositoryListener;
import com.netflix.mediaclient.service.events.data.Event;

import java.util.List;

public interface Repository {

    RepositoryEntry find(String playbackSessionId);

    void register(List<? extends Event> playbackEvents);

    void attach(RepositoryListener listener);

}
