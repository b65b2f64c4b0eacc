/*
 * Mirrors ten filter and blocking switches from AppSharedPrefs into HomePageState and forwards
 * changed settings to the backend. On creation it first registers a listener that re-reads all ten
 * values into state on any preference change. It then copies each value into state once and
 * finally registers syncListener, a PrefsChangeListener built with this view model. syncSetting
 * sends one setting name and status to the API on the IO dispatcher, and only when a Firebase user
 * is signed in. onCleared unregisters both listeners.
 */
package org.syretec.normelor.features.homePage

import accountpage.PrefsChangeListener
import android.content.SharedPreferences
import app.config.NormeLorApi
import auth.FirebaseAuthHolder
import v4.BaseViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import app.homepage.HomePageState
import org.syretec.normelor.data.models.SwitchStatusApiParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

public class HomePageViewModel(
  initialState: HomePageState,
  private val apiService: NormeLorApi
) : BaseViewModel<HomePageState>(initialState) {
  /**
   * Stored so onCleared can remove this exact listener instance.
   */
  private val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener?
  private val syncListener = PrefsChangeListener(this, 1)
  init {
    // Mirror changed preferences into the switch states
    preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
      setState {
        copy(
          familyFilter = AppSharedPrefs.FAMILY_FILTER,
          adultFilter = AppSharedPrefs.ADULT_FILTER,
          socialMediaFilter = AppSharedPrefs.SOCIAL_MEDIA_FILTER,
          gamblingFilter = AppSharedPrefs.GAMBLING_FILTER,
          blockUnsupportedBrowser = AppSharedPrefs.BLOCK_UNSUPPORTED_BROWSER_STATUS,
          blockInAppBrowser = AppSharedPrefs.BLOCK_IN_APP_BROWSER,
          preventUninstall = AppSharedPrefs.PREVENT_UNINSTALL,
          blockImageSearch = AppSharedPrefs.BLOCK_IMAGE_SEARCH,
          blockVideoSearch = AppSharedPrefs.BLOCK_VIDEO_SEARCH,
          webCurtain = AppSharedPrefs.WEB_CURTAIN
        )
      }
    }
    // Registered before the initial reads below, so a change made while they run still reaches
    // state through the listener.
    AppSharedPrefs.registerOnSharedPreferenceChangeListener(preferenceListener)
    // Each value is read into a local outside the setState reducer, so the reducer only copies a
    // captured value and does no preference read itself.
    val familyFilter = AppSharedPrefs.FAMILY_FILTER
    setState { copy(familyFilter = familyFilter) }
    val adultFilter = AppSharedPrefs.ADULT_FILTER
    setState { copy(adultFilter = adultFilter) }
    val socialMediaFilter = AppSharedPrefs.SOCIAL_MEDIA_FILTER
    setState { copy(socialMediaFilter = socialMediaFilter) }
    val gamblingFilter = AppSharedPrefs.GAMBLING_FILTER
    setState { copy(gamblingFilter = gamblingFilter) }
    val blockUnsupportedBrowser = AppSharedPrefs.BLOCK_UNSUPPORTED_BROWSER_STATUS
    setState { copy(blockUnsupportedBrowser = blockUnsupportedBrowser) }
    val blockInAppBrowser = AppSharedPrefs.BLOCK_IN_APP_BROWSER
    setState { copy(blockInAppBrowser = blockInAppBrowser) }
    val preventUninstall = AppSharedPrefs.PREVENT_UNINSTALL
    setState { copy(preventUninstall = preventUninstall) }
    val blockImageSearch = AppSharedPrefs.BLOCK_IMAGE_SEARCH
    setState { copy(blockImageSearch = blockImageSearch) }
    val blockVideoSearch = AppSharedPrefs.BLOCK_VIDEO_SEARCH
    setState { copy(blockVideoSearch = blockVideoSearch) }
    val webCurtain = AppSharedPrefs.WEB_CURTAIN
    setState { copy(webCurtain = webCurtain) }
    // Switch changes reach the backend through syncListener.
    AppSharedPrefs.registerOnSharedPreferenceChangeListener(syncListener)
  }

  public override fun onCleared() {
    super.onCleared()
    preferenceListener?.let {
      AppSharedPrefs.unregisterOnSharedPreferenceChangeListener(it)
    }
    AppSharedPrefs.unregisterOnSharedPreferenceChangeListener(syncListener)
  }

  // Pushes a changed setting to the backend when a user is signed in
  public fun syncSetting(property: String, status: Boolean) {
    // Stays null when FirebaseAuthHolder returns no instance, and in that case the request below
    // is skipped.
    var firebaseUser: FirebaseUser? = null
    val firebaseAuth: FirebaseAuth? = FirebaseAuthHolder.getInstance()
    if (firebaseAuth != null) {
      firebaseUser = firebaseAuth.currentUser
    }
    // Without a signed-in user that has a uid, nothing is sent and the change stays local only.
    if (firebaseUser != null && firebaseUser.uid != null) {
      // Launched in viewModelScope, so the request is tied to this view model's lifetime, and an
      // exception from switchStatus is not caught here.
      viewModelScope.launch(Dispatchers.IO) {
        // For example, syncSetting("x", true) sends SwitchStatusApiParam(name = "x", status =
        // true).
        apiService.switchStatus(SwitchStatusApiParam(name = property, status = status))
      }
    }
  }

  public companion object : MavericksViewModelFactory<HomePageViewModel, HomePageState>, KoinComponent {
    public override fun create(
      viewModelContext: ViewModelContext,
      state: HomePageState
    ): HomePageViewModel {
      // The by inject() delegate resolves from Koin when apiService is first read, which is the
      // constructor call below.
      val apiService: NormeLorApi by inject()
      return HomePageViewModel(
        initialState = state,
        apiService = apiService
      )
    }
  }
}
