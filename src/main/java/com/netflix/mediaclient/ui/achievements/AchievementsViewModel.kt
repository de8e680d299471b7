/*
 * Keeps the achievements screen's state as LiveData fed from one repository flow. The flow from
 * filterAchievements with a default filter is shared in viewModelScope as a state flow that starts
 * as null and keeps its upstream alive for five seconds after the last collector leaves; the nulls
 * are dropped, so collectors only ever see real lists. fetchAchievements posts Loading and starts
 * collecting. onAchievements splits each list into all, unlocked and locked states plus a count,
 * then posts Loaded. handleNetworkChange only flips the offline flag on the three states and keeps
 * their lists.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import app.strings2.AbstractNamedKey
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Its LiveData values are set with the value setter, so fetchAchievements and handleNetworkChange
 * must be called on the main thread.
 */
class AchievementsViewModel(
    repo: AchievementsRepo
) : ViewModel() {

    companion object : AbstractNamedKey(AchievementsEpoxyController.decryptString(""))

    /**
     * Both events are singletons: Loading is posted on each fetch, and Loaded is posted when a
     * list arrives or when the device goes offline.
     */
    sealed class Event {
        object Loading : Event()
        object Loaded : Event()
    }

    // The whole list, every category; the repo's observeAchievements gives the unlocks still to
    // notify, which the notifications show.
    private val stateFlow = repo.filterAchievements(AchievementFilter())
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            null
        )
        .filterNotNull()
    val navigateTo = MutableLiveData<Event>()

    /**
     * Each of the three states starts as a default AchievementsState, so updateState normally has
     * a value to copy.
     */
    private val mutableAllAchievements = MutableLiveData(AchievementsState())
    val allAchievements: LiveData<AchievementsState> = mutableAllAchievements

    private val mutableUnlockedAchievements = MutableLiveData(AchievementsState())
    val unlockedAchievements: LiveData<AchievementsState> = mutableUnlockedAchievements

    private val mutableLockedAchievements = MutableLiveData(AchievementsState())
    val lockedAchievements: LiveData<AchievementsState> = mutableLockedAchievements

    /**
     * The count has no initial value, so its observers get nothing until the first list arrives.
     */
    private val mutableAchievementCount = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount> = mutableAchievementCount

    /**
     * Loading is set synchronously before collection begins; calling this again adds a second
     * collector on the same shared flow, and each collector then handles every list.
     */
    fun fetchAchievements() {
        navigateTo.value = Event.Loading
        viewModelScope.launch {
            stateFlow.collect(FetchAchievementsCollector(this@AchievementsViewModel))
        }
    }

    /**
     * Going offline also ends the loading state, while coming back online leaves navigateTo
     * unchanged.
     */
    fun handleNetworkChange(isOffline: Boolean) {
        mutableAllAchievements.value = updateState(mutableAllAchievements, isOffline)
        mutableUnlockedAchievements.value = updateState(mutableUnlockedAchievements, isOffline)
        mutableLockedAchievements.value = updateState(mutableLockedAchievements, isOffline)

        if (isOffline) {
            navigateTo.value = Event.Loaded
        }
    }

    // Copies the current state, replacing only the values that were passed in.
    private fun updateState(
        data: MutableLiveData<AchievementsState>,
        offline: Boolean? = null,
        achievements: List<Achievement>? = null
    ): AchievementsState {
        // Falls back to a default state if the LiveData holds null.
        var res = data.value ?: AchievementsState()
        if (offline != null) {
            res = res.copy(offline = offline)
        }
        if (achievements != null) {
            res = res.copy(achievements = achievements)
        }
        return res
    }

    /**
     * One list from the repository, sorted: all of it, its unlocked and its locked part each go to
     * their LiveData, the count follows, and the screen leaves its loading state.
     */
    internal fun onAchievements(achievements: List<Achievement>) {
        // sorted() uses Achievement's natural ordering, and the filtered lists below keep that
        // order.
        val sorted = achievements.sorted()
        // An achievement whose status is neither Unlocked nor Locked shows up only in the full
        // list; for example, 10 items with 4 unlocked, 5 locked and 1 other give lists of 10, 4
        // and 5.
        val unlocked = sorted.filter { it.status is AchievementStatus.Unlocked }
        mutableAllAchievements.value = updateState(mutableAllAchievements, achievements = sorted)
        mutableUnlockedAchievements.value = updateState(mutableUnlockedAchievements, achievements = unlocked)
        mutableLockedAchievements.value =
            updateState(mutableLockedAchievements, achievements = sorted.filter { it.status is AchievementStatus.Locked })
        // The second value is the full size, so in the example above the count is 4 of 10, with
        // the other-status item included in the total.
        mutableAchievementCount.value = AchievementCount(unlocked.size, sorted.size)
        navigateTo.value = Event.Loaded
    }
}
