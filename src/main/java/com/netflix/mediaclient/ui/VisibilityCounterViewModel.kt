/*
 * Ties one unit of the global UI visibility count to the lifetime of this ViewModel. The count
 * rises when the instance is created and falls when its owner's ViewModelStore clears it. Because
 * the instance survives configuration changes, a rotating activity keeps its count without a drop.
 */
package com.netflix.mediaclient.ui

import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.Log

/**
 * ViewModel responsible for tracking and managing the lifecycle of the UI visibility counter.
 *
 * This ViewModel will increment the visibility counter in the UiVisibilityManager when it is
 * instantiated and decrement it when it is cleared. This allows UI components that retain it
 * to reflect their visibility state in the global visibility manager.
 */
class VisibilityCounterViewModel : ViewModel() {

    /**
     * Runs once per instance, that is, once per owner scope rather than once per onCreate.
     */
    init {
        Log.i("UiVisibilityManager", "VisibilityCounterViewModel: incrementCounter++")
        UiVisibilityManager.incrementActivityCounter()
    }

    /**
     * Called when the ViewModel is no longer used and will be destroyed.
     *
     * This method decrements the visibility counter in UiVisibilityManager, indicating
     * that the corresponding UI component is no longer visible.
     */
    override fun onCleared() {
        super.onCleared()
        Log.i("UiVisibilityManager", "VisibilityCounterViewModel: decrementCounter--")
        // Clearing happens only when the owner is finished for good, and the manager waits 500 ms
        // before reporting hidden.
        UiVisibilityManager.decrementActivityCounter()
    }

    companion object
}
