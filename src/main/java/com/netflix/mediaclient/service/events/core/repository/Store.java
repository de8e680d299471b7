/*
 * EventData store contract: save, load, clear, and test for emptiness.
 */
package com.netflix.mediaclient.service.events.core.repository;

import com.netflix.mediaclient.service.events.data.EventData;

public interface Store {

    boolean isEmpty();

    void clear();

    void save(EventData data);

    void load(EventData data);

}
