/*
 * Find friends: the players the social repository suggests to the current profile.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

/**
 * Lists what the repository's received-requests flow gives; the base class calls reload when the
 * screen reports a connection.
 */
class FindFriendsViewModel(private val repo: SocialRepo, appView: AppView) :
    PlayerListViewModel(appView, repo.receivedRequestsFlow()) {
    /**
     * Fetches the received requests again; the base class only logs the error of the result
     * returned here.
     */
    override suspend fun reload() = repo.fetchReceivedRequests()
}

class FindFriendsViewModelFactory(private val repo: SocialRepo, private val appView: AppView) : ViewModelProvider.Factory {
    /**
     * Builds a FindFriendsViewModel for whatever class is asked for, through an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FindFriendsViewModel(repo, appView) as T
}
