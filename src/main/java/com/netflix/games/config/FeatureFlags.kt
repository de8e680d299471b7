/*
 * The switches the access workflow reads: whether the online access check runs, or the check is
 * decided from the local session alone.
 */
package com.netflix.games.config

interface FeatureFlags {
    val isOnlineCheckEnabled: Boolean
}
