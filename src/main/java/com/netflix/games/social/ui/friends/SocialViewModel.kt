/*
 * The in-game social view model under the name SocialViewModelFactory builds it by.
 */
package com.netflix.games.social.ui.friends

typealias SocialViewModel = com.netflix.games.social.ui.viewmodel.InGameSocialViewModel
