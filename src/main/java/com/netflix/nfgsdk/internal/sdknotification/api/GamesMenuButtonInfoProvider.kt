/*
 * What the popup queue needs to know about the game menu button on an activity: where it sits on
 * screen (an empty Rect when it is not shown) and whether its welcome text is showing.
 * GameMenuButtonManager implements it.
 */
package com.netflix.nfgsdk.internal.sdknotification.api

import android.app.Activity
import android.graphics.Rect

interface GamesMenuButtonInfoProvider {
    fun getLocation(activity: Activity): Rect

    fun isWelcomeMessageShowing(activity: Activity): Boolean
}

typealias GameMenuButtonInfoProvider = GamesMenuButtonInfoProvider
