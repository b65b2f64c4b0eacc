package org.syretec.normelor.features.landingPage

import accountpage.PrefsChangeListener
import android.content.SharedPreferences
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.Dispatchers
import landing.LandingPageRepository
import app.landing.state.LandingPageState
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs

class LandingPageViewModel(
    initialState: LandingPageState,
    private val landingPageRepository: LandingPageRepository
) : MavericksViewModel<LandingPageState>(
    initialState,
) {
    companion object : MavericksViewModelFactory<LandingPageViewModel, LandingPageState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: LandingPageState
        ): LandingPageViewModel {
            return LandingPageViewModel(state, LandingPageRepository())
        }
    }

    /**
     * Declared before the init block so the listener exists when init registers it, because
     * property initializers and init blocks run in source order.
     */
    private val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener? =
        PrefsChangeListener(this, 2)


    init {
        AppSharedPrefs.registerOnSharedPreferenceChangeListener(preferenceListener)
        // execute sets bottomNavItems to Loading, then to Success or Fail once the repository call
        // on the IO dispatcher finishes.
        suspend { landingPageRepository.getBottomNavItems() }
            .execute(Dispatchers.IO) { copy(bottomNavItems = it) }
    }


    override fun onCleared() {
        super.onCleared()
        // Pairs with the registration in init, so prefs changes stop reaching this view model once
        // it is cleared.
        preferenceListener?.let { AppSharedPrefs.unregisterOnSharedPreferenceChangeListener(it) }
    }
}
