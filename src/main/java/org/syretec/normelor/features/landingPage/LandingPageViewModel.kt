/*
 * Keeps the landing page's Mavericks state. On creation it registers a shared-preferences listener
 * and loads the bottom navigation items on the IO dispatcher into navItemList. onCleared
 * unregisters the same listener. The companion factory builds each instance from the state it is
 * given and a new LandingPageRepository.
 */
package org.syretec.normelor.features.landingPage

import accountpage.PrefsChangeListener
import android.content.SharedPreferences
import v4.BaseViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.Dispatchers
import landing.LandingPageRepository
import app.landing.state.LandingPageState
import app.landing.state.loadBottomNavItems
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs

class LandingPageViewModel(
    initialState: LandingPageState,
    val landingPageRepository: LandingPageRepository
) : BaseViewModel<LandingPageState>(
    initialState,
) {
    /**
     * Mavericks calls create with the initial state when it needs this view model; nothing from
     * viewModelContext is used.
     */
    companion object : MavericksViewModelFactory<LandingPageViewModel, LandingPageState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: LandingPageState
        ): LandingPageViewModel {
            return LandingPageViewModel(state, LandingPageRepository())
        }
    }

    private val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener? =
        PrefsChangeListener(this, 2)


    /**
     * Property initializers and init blocks run in declaration order, so preferenceListener is
     * already set when it is registered here.
     */
    init {
        AppSharedPrefs.registerOnSharedPreferenceChangeListener(preferenceListener)
        // execute sets navItemList to Loading, then to Success or Fail once the repository call
        // on the IO dispatcher finishes.
        suspend { loadBottomNavItems(this@LandingPageViewModel) }
            .execute(Dispatchers.IO) { copy(navItemList = it) }
    }


    override fun onCleared() {
        super.onCleared()
        preferenceListener?.let { AppSharedPrefs.unregisterOnSharedPreferenceChangeListener(it) }
    }
}
