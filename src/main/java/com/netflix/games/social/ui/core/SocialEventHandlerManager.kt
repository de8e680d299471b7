/*
 * Receives social events, records each in the social store and passes it to every registered game
 * handler, but only while the matching setting is on. Friend add and remove and presence updates
 * follow isFriendEventsEnabled, while block add and remove follow isBlockEventsEnabled. Handlers
 * live in a concurrent set, so register and unregister may run while an event is being delivered,
 * and each handler is held at most once.
 */
package com.netflix.games.social.ui.core

import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.SocialEventSettings
import com.netflix.games.social.store.SocialStore
import com.netflix.mediaclient.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * Inner implementation of SocialEventHandler. Manages relaying social events from service layer to
 * the game.
 *
 * Offers function to register/unregister game handlers.
 */
class SocialEventHandlerManager(
  private val socialStore: SocialStore,
  private val eventSettings: SocialEventSettings,
) : SocialEventHandler {
  private val logTag = "nf_social_event_handler_manager"

  /** Concurrent set holding all registered game handlers. */
  private val handlers: MutableSet<SocialEventHandler> = ConcurrentHashMap.newKeySet()

  fun register(handler: SocialEventHandler) {
    Log.d(logTag, "registerSocialEventHandler")
    // Adding the same handler twice leaves the set unchanged, so it still gets each event once.
    handlers.add(handler)
  }

  fun unregister(handler: SocialEventHandler) {
    handlers.remove(handler)
  }

  override fun onFriendAdded(profile: Profile) {
    if (eventSettings.isFriendEventsEnabled()) {
      Log.d(
        logTag,
        "sending onFriendAdded (${profile.handle}) event to game (${handlers.size})"
      )
      // The store is updated before the handlers run, so a handler that reads the store already
      // sees the change; when the setting is off, neither happens.
      socialStore.addFriend(profile.playerId)
      handlers.forEach { it.onFriendAdded(profile) }
    }
  }

  override fun onFriendRemoved(profile: Profile) {
    if (eventSettings.isFriendEventsEnabled()) {
      Log.d(
        logTag,
        "sending onFriendRemoved (${profile.handle}) event to game (${handlers.size})"
      )
      socialStore.removeFriend(profile.playerId)
      handlers.forEach { it.onFriendRemoved(profile) }
    }
  }

  override fun onPresenceUpdated(info: PresenceInfo) {
    if (eventSettings.isFriendEventsEnabled()) {
      Log.d(logTag, "sending onPresenceUpdated event to game (${handlers.size})")
      socialStore.updatePresence(info.playerId, info.status)
      handlers.forEach { it.onPresenceUpdated(info) }
    }
  }

  override fun onBlockAdded(profile: Profile) {
    if (eventSettings.isBlockEventsEnabled()) {
      Log.d(logTag, "sending onBlockAdded event to game (${handlers.size})")
      socialStore.addBlock(profile.playerId)
      handlers.forEach { it.onBlockAdded(profile) }
    }
  }

  override fun onBlockRemoved(profile: Profile) {
    if (eventSettings.isBlockEventsEnabled()) {
      Log.d(logTag, "sending onBlockRemoved event to game (${handlers.size})")
      socialStore.removeBlock(profile.playerId)
      handlers.forEach { it.onBlockRemoved(profile) }
    }
  }
}
