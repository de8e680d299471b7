/*
 * Fetches the kids welcome image once, when the view model is created, and publishes the fetch as
 * Loading, then Success or Fail. defaultBillboardUrl is what the screen shows without it.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.ui.auth.welcome.KidsImageUrlData
import com.netflix.mediaclient.ui.auth.welcome.WelcomeRepository
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class KidsWelcomeViewModel(
    private val repository: WelcomeRepository,
    val defaultBillboardUrl: String? = null
) : ViewModel() {
    private val _kidsImageData = MutableStateFlow<Async<KidsImageUrlData>>(Async.Uninitialized)
    val kidsImageData: StateFlow<Async<KidsImageUrlData>> = _kidsImageData

    init {
        viewModelScope.launch {
            _kidsImageData.value = Async.Loading()
            _kidsImageData.value = try {
                Async.Success(repository.fetchKidsImageUrl())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Async.Fail(e)
            }
        }
    }
}
