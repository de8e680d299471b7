/*
 * Handles the cache-clearing broadcast action by clearing the blob store cache and then
 * broadcasting a completion action.
 */
package com.netflix.games.internal.d

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.cloudsave.BlobStoreClientImpl as BlobStoreImpl

/**
 * Receiver for broadcast intents that clear the blob store cache.
 */
internal object BlobStoreCommands : CommandReceiver("nf_BlobStoreCommands") {
  override fun intentFilters() = listOf(
    IntentFilter(BLOB_STORE_CLEAR_CACHE)
  )

  /**
   * handle never checks intent.action, so every intent passed in clears the cache, whatever its
   * action.
   */
  override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
    // If blobStoreApi is not a BlobStoreImpl, the cast throws before the cache is cleared and no
    // completion broadcast goes out.
    val blobStore = NetflixGames.getInstance().blobStoreApi
    (blobStore as BlobStoreImpl).clearCache()
    Log.i(tag, "Sending broadcast BLOB_STORE_CLEAR_CACHE_COMPLETE")
    context.sendBroadcast(Intent(BLOB_STORE_CLEAR_CACHE_COMPLETE))
  }

  private const val BLOB_STORE_CLEAR_CACHE = "com.netflix.games.BLOB_STORE_CLEAR_CACHE"
  private const val BLOB_STORE_CLEAR_CACHE_COMPLETE = "com.netflix.games.BLOB_STORE_CLEAR_CACHE_COMPLETE"
}
