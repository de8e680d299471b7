/*
 * Client logging of the game menu for one game play session: the menu's errors, each with the
 * code its caller gives, and the player's tap on the achievements entry.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.ErrorOccurred

class MenuCL(private val gamePlaySessionId: String?) {
    fun logErrorOccurred(message: String, errorCode: Int) {
        Logger.logEvent(
            ErrorOccurred(null, null, ErrorDetails(message, errorCode.toString(), false, null, null), gamePlaySessionId)
        )
    }

    fun logAchievementsTapped() {
        Logger.logEvent(Selected(AppView.achievementsList, AppView.netflixGameMenu, CommandValue.SelectCommand, null))
    }
}
