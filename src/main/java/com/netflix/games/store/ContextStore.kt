/*
 * The application context that the game features agent hands, as one shared store, to the parts it
 * builds (the achievements manager and the social UI logger).
 */
package com.netflix.games.store

import android.content.Context

class ContextStore(val context: Context)
