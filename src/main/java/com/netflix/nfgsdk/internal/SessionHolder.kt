/*
 * The access service's holder of the game's app context for its sessions; the service only
 * creates it.
 */
package com.netflix.nfgsdk.internal

class SessionHolder(private val appContext: GameAppContext)
