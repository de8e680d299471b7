/*
 * Lets callers subscribe and unsubscribe EventHandlers; EventManager implements it.
 */
package com.netflix.nfgsdk.internal;

import com.netflix.games.player.access.EventHandler;

public interface EventRegistry {
  void addHandler(final EventHandler handler);

  void removeHandler(final EventHandler handler);
}
