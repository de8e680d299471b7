/*
 * What the moderation screen asks of its activity: a toast, the community guidelines page,
 * closing (or moving the game to the back), and a new access check.
 */
package com.netflix.mediaclient.ui.moderation

interface ModerationActionHandler {
    fun showToast(messageResId: Int)

    fun showCommunityGuidelines(playerId: String?)

    fun dismiss(moveTaskToBack: Boolean)

    fun checkPlayerAccess()
}
