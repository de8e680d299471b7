/*
 * The menu opens game details and a game or its store listing through the discovery navigator.
 */
package com.netflix.mediaclient.util

typealias GameLauncher = DiscoveryNavigator
