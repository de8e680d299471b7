/*
 * Builds MenuSettingsViewModel for a ViewModelProvider: the given MenuCL is wrapped in a fresh
 * MenuSettingsRepository and a new SdkAuthRepository is created on every create call, while the
 * other dependencies pass straight through.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.auth.SdkAuthRepository

class MenuSettingsViewModelFactory(
    private val menuCl: MenuCL,
    private val achievementsRepo: AchievementsRepo,
    private val socialRepo: SocialRepo,
    private val application: Application,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for any supertype of MenuSettingsViewModel, so
        // the unchecked cast to T holds in those cases too.
        if (modelClass.isAssignableFrom(MenuSettingsViewModel::class.java)) {
            return MenuSettingsViewModel(
                menuRepository = MenuSettingsRepository(menuCl),
                authRepository = SdkAuthRepository(),
                achievementsRepo = achievementsRepo,
                socialRepo = socialRepo,
                application = application,
            ) as T
        }
        // Any other requested class fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
