/*
 * The friends list: the current profile's friends from the social repository.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

/**
 * Lists what the repository's friends flow gives; the base class calls reload when the screen
 * reports a connection.
 */
class FriendsListViewModel(private val repo: SocialRepo, appView: AppView) :
    PlayerListViewModel(appView, repo.friendsFlow()) {
    /**
     * Fetches the friends again; the base class only logs the error of the result returned here.
     */
    override suspend fun reload() = repo.fetchFriends()
}

class FriendsListViewModelFactory(private val repo: SocialRepo, private val appView: AppView) : ViewModelProvider.Factory {
    /**
     * Builds a FriendsListViewModel for whatever class is asked for, through an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FriendsListViewModel(repo, appView) as T
}
