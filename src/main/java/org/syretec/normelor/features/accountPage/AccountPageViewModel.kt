/*
 * Keeps the account page's state in step with stored preferences. On creation it registers a
 * listener on AppSharedPrefs and loads once, and after that every preference change triggers
 * another load. Each load runs loadAccountSettings on the IO dispatcher and stores its progress
 * and result in pageItemsList. onCleared removes the listener so a discarded view model is no
 * longer called. The companion factory builds instances with a new ContextHolder and a NormeLorApi
 * injected by Koin.
 */
package org.syretec.normelor.features.accountPage

import accountpage.AccountPageState
import accountpage.ContextHolder
import accountpage.loadAccountSettings
import android.content.SharedPreferences
import app.config.NormeLorApi
import v4.BaseViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.Dispatchers
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

public class AccountPageViewModel(
  initialState: AccountPageState,
  val accountPageRepository: ContextHolder,
  val apiService: NormeLorApi
) : BaseViewModel<AccountPageState>(initialState) {
  /**
   * Kept in a field so onCleared can unregister the same listener instance that init registered.
   */
  private val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener?
  init {
    // Reload the account whenever the stored preferences change
    preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> loadAccount() }
    AppSharedPrefs.registerOnSharedPreferenceChangeListener(preferenceListener)
    loadAccount()
  }

  public override fun onCleared() {
    super.onCleared()
    preferenceListener?.let {
      AppSharedPrefs.unregisterOnSharedPreferenceChangeListener(it)
    }
  }

  public fun loadAccount() {
    // execute puts the result in pageItemsList as Loading and then Success or Fail, so errors end
    // up in state and are not thrown.
    suspend {
      loadAccountSettings()
    }.execute(Dispatchers.IO) { copy(pageItemsList = it) }
  }

  public companion object : MavericksViewModelFactory<AccountPageViewModel, AccountPageState>, KoinComponent {
    public override fun create(
      viewModelContext: ViewModelContext,
      state: AccountPageState
    ): AccountPageViewModel {
      // The by inject() delegate resolves from Koin when it is first read, which is the
      // constructor call below.
      val apiService: NormeLorApi by inject()
      return AccountPageViewModel(
        initialState = state,
        accountPageRepository = ContextHolder(),
        apiService = apiService
      )
    }
  }
}
