/*
 * Drives the main screen's Mavericks state and starts the account syncs around it. On creation it
 * may flag the rating dialog and starts the VPN trigger activity when the family filter is on. It
 * then sends the user profile to analytics, launches the website and settings syncs, and claims
 * the shared connectivity callback slot and a preference listener, both released in onCleared.
 * Each sync method fills the shared Firebase auth holder if it is empty, checks the current uid
 * and hands the work to a sync object that receives this view model, on the IO dispatcher. Other
 * methods change state directly or through execute, which maps a suspend or observed result into
 * state.
 */
package org.syretec.normelor.features.mainActivityPage

import accountpage.PrefsChangeListener
import app.account.sync.AddWebsiteCoroutine
import app.account.sync.AddedWebsitesSync
import app.account.sync.RemoveWebsiteCoroutine
import app.account.sync.DeviceCountrySync
import app.account.sync.DeviceInfoUploader
import app.account.sync.PremiumStatusRefresher
import app.account.sync.SwitchSettingsSync
import app.account.sync.UserRatingSubmitter
import analytics.Analytics
import android.content.Intent
import android.content.SharedPreferences
import app.config.NormeLorApi
import app.config.ActionDispatcher
import app.blocker.BlockWebsiteComponent
import app.blocker.BlockCategory
import org.syretec.normelor.data.models.StatePageData
import callbacks.ConnectivityCallback
import v4.BaseViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.account.sync.MainActivityPageState
import app.navigation.NavItem
import network.ConnectivityReceiver
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.vpnService.VpnServiceTriggerActivity
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.typeface.TypefaceLoader
import auth.FirebaseAuthHolder
import websites.AddedWebsitesDao
import app.util.ViewUtils

class MainActivityPageViewModel(
    initialState: MainActivityPageState,
    val addedWebsitesDb: AddedWebsitesDao?,
    val blockWebsitesCountDb: BlockWebsiteComponent?,
    val apiService: NormeLorApi
) : BaseViewModel<MainActivityPageState>(
    initialState,
) {
    /**
     * Builds each instance with two Room DAOs from the app database and an API service from Koin;
     * the companion implements KoinComponent so that inject can be used here.
     */
    companion object : MavericksViewModelFactory<MainActivityPageViewModel, MainActivityPageState>,
        KoinComponent {
        override fun create(
            viewModelContext: ViewModelContext,
            state: MainActivityPageState
        ): MainActivityPageViewModel {
            val addedWebsitesDb = ViewUtils.getDatabase().addedWebsitesDb()
            val blockWebsitesCountDb = ViewUtils.getDatabase().blockWebsitesCountDb()
            // inject is lazy, so the service is resolved when it is passed to the constructor
            // below.
            val apiService: NormeLorApi by inject()
            return MainActivityPageViewModel(
                state,
                addedWebsitesDb,
                blockWebsitesCountDb,
                apiService
            )
        }
    }

    /**
     * Returns early when there is no uid; otherwise it refreshes the premium status on IO for that
     * uid, unless the current user is anonymous.
     */
    fun syncUserData(){
        if (FirebaseAuthHolder.firebaseAuth == null) {
            FirebaseAuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
        val uid = FirebaseAuthHolder.firebaseAuth?.currentUser?.uid ?: return
        if (FirebaseAuthHolder.firebaseAuth == null) {
            FirebaseAuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
        val user = FirebaseAuthHolder.firebaseAuth?.currentUser
        if (user == null || !user.isAnonymous)
            viewModelScope.launch(Dispatchers.IO) { PremiumStatusRefresher(this@MainActivityPageViewModel, uid).run(this) }
    }

    /**
     * Syncs added websites for any current user with a non-empty uid, anonymous users included;
     * without one it does nothing.
     */
    fun loadUserWebsites(){
        if (FirebaseAuthHolder.firebaseAuth == null) {
            FirebaseAuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
        val uid = FirebaseAuthHolder.firebaseAuth?.currentUser?.uid
        if (!uid.isNullOrEmpty())
            viewModelScope.launch(Dispatchers.IO) { AddedWebsitesSync(this@MainActivityPageViewModel, uid).run(this) }
    }

    /**
     * The uid decides only whether the sync runs; DeviceCountrySync is not given it.
     */
    fun loadUserSettings(){
        if (FirebaseAuthHolder.firebaseAuth == null) {
            FirebaseAuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
        val uid = FirebaseAuthHolder.firebaseAuth?.currentUser?.uid
        if (!uid.isNullOrEmpty())
            viewModelScope.launch(Dispatchers.IO) { DeviceCountrySync(this@MainActivityPageViewModel).run(this) }
    }

    /**
     * Uses the same gate as syncUserData: no uid returns early, and anonymous users are skipped.
     */
    fun syncUserSettings(){
        if (FirebaseAuthHolder.firebaseAuth == null) {
            FirebaseAuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
        val uid = FirebaseAuthHolder.firebaseAuth?.currentUser?.uid ?: return
        if (FirebaseAuthHolder.firebaseAuth == null) {
            FirebaseAuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
        val user = FirebaseAuthHolder.firebaseAuth?.currentUser
        if (user == null || !user.isAnonymous)
            viewModelScope.launch(Dispatchers.IO) { SwitchSettingsSync(this@MainActivityPageViewModel, uid).run(this) }
    }

    init {
        TypefaceLoader.eventsPaused = false

        // Ask for feedback on every third open until it has been given
        if (!AppSharedPrefs.FEEDBACK_GIVEN && AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT != 0
            && AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT % 3 == 0
        ) {
            // The != 0 check is needed because 0 % 3 is also 0: counts 3, 6 and 9 set the flag,
            // while 0, 1, 2 and 4 do not.
            setState { copy(isShowRatingDialog = true) }
        }
        if (AppSharedPrefs.FAMILY_FILTER) {
            val context = ViewUtils.appContext()
            try {
                // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
                // context, not an activity; NO_USER_ACTION keeps the current activity from getting
                // onUserLeaveHint.
                val intent = Intent(context, VpnServiceTriggerActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                context.startActivity(intent)
            } catch (e: Exception) {
                Logger.log(e.toString())
            }
        }
        // These three calls run on the creating thread. Only sendUserProfile does its work there;
        // the other two just launch coroutines.
        sendUserProfile()
        loadUserWebsites()
        syncUserSettings()
        // syncSwitchSettings only calls loadUserSettings, which launches its own IO coroutine, so
        // this outer launch moves the auth check off the creating thread.
        viewModelScope.launch(Dispatchers.IO) { syncSwitchSettings() }
        viewModelScope.launch(Dispatchers.IO) { loadWebsites() }
        // This is a single shared slot, so the newest view model replaces any callback set by an
        // earlier instance; onCleared empties it.
        ConnectivityReceiver.onConnectivityChanged = ConnectivityCallback(this, 3)
    }

    /**
     * Declared after the first init block, so the field is still null while that block runs; that
     * is why registration waits for the second init block.
     */
    private val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener? =
        PrefsChangeListener(this, 3)

    init {
        AppSharedPrefs.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    /**
     * For a current user who is not anonymous, identifies the analytics user by uid and sets
     * people properties. A missing email or display name becomes an empty string, and $name gets
     * the uid. runCatching swallows any exception from building or sending the profile.
     */
    fun sendUserProfile() {
        val uid = FirebaseAuthHolder.currentUser()?.uid
        if (!uid.isNullOrEmpty()) {
            val user = FirebaseAuthHolder.currentUser()
            if (user != null && !user.isAnonymous) {
                runCatching {
                    val profile = JSONObject()
                    // The backslash keeps Kotlin from reading a string template, so the key is the
                    // literal text "$email".
                    profile.put("\$email", FirebaseAuthHolder.currentUser()?.email ?: "")
                    profile.put("google_name", FirebaseAuthHolder.currentUser()?.displayName ?: "")
                    profile.put("uid", FirebaseAuthHolder.currentUser()?.uid ?: "")
                    profile.put("\$name", FirebaseAuthHolder.currentUser()?.uid ?: "")
                    Analytics.mixpanel()?.identify(FirebaseAuthHolder.currentUser()?.uid)
                    Analytics.mixpanel()?.people?.set(profile)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the same listener object that the second init block registered.
        preferenceListener?.let { AppSharedPrefs.unregisterOnSharedPreferenceChangeListener(it) }
        // The shared slot is emptied only while it still holds this view model's callback.
        if ((ConnectivityReceiver.onConnectivityChanged as? ConnectivityCallback)?.viewModel === this)
            ConnectivityReceiver.onConnectivityChanged = null
    }

    fun updateBottomNavItems(bottomNavItemsIdentifiers: NavItem) {
        setState {
            // Returning this when the item is unchanged leaves the state as it was.
            if (bottomNavItemsIdentifiers == selectedNavItem) this
            else
                copy(selectedNavItem = bottomNavItemsIdentifiers)
        }
    }

    /**
     * Keeps userWebsiteList on the Room list of added websites, newest first.
     */
    private fun loadWebsites() {
        // With a null DAO nothing is loaded, and userWebsiteList keeps its initial value.
        addedWebsitesDb?.getAllWebsites()?.execute(Dispatchers.IO) { copy(userWebsiteList = it) }
    }

    /**
     * Uploads device info on IO only for a current user who has a non-empty uid and is not
     * anonymous.
     */
    fun refreshUserFlags() {
        if (FirebaseAuthHolder.firebaseAuth == null) {
            FirebaseAuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
        val uid = FirebaseAuthHolder.firebaseAuth?.currentUser?.uid
        if (!uid.isNullOrEmpty()) {
            if (FirebaseAuthHolder.firebaseAuth == null) {
                FirebaseAuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
            }
            val user = FirebaseAuthHolder.firebaseAuth?.currentUser
            if (user != null && !user.isAnonymous)
                viewModelScope.launch(Dispatchers.IO) { DeviceInfoUploader(this@MainActivityPageViewModel).run(this) }
        }
    }

    /**
     * Uses the same gate as refreshUserFlags, so feedback from signed-out or anonymous users is
     * dropped without notice; the rating and remark are passed on unchanged.
     */
    fun submitFeedback(appRating: Int, remark: String) {
        if (FirebaseAuthHolder.firebaseAuth == null) {
            FirebaseAuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
        val uid = FirebaseAuthHolder.firebaseAuth?.currentUser?.uid
        if (!uid.isNullOrEmpty()) {
            if (FirebaseAuthHolder.firebaseAuth == null) {
                FirebaseAuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
            }
            val user = FirebaseAuthHolder.firebaseAuth?.currentUser
            if (user != null && !user.isAnonymous)
                viewModelScope.launch(Dispatchers.IO) { UserRatingSubmitter(this@MainActivityPageViewModel, appRating, remark).run(this) }
        }
    }

    /**
     * Fills statePageData with today's counts from block_websites_count_table: opened = visits
     * that no list blocked (user_visited), from the blocklist = user_added blocks, from categories
     * = social_media and gambling blocks; visited = opened + blocked.
     */
    fun loadStatePageData() {
        // Without the count DAO, the state is left untouched.
        val dao = blockWebsitesCountDb ?: return
        suspend {
            val day = tasks.startOfDay(System.currentTimeMillis())
            val opened = dao.countByCategoryAndDay(BlockCategory.USER_VISITED.value, day)
            val fromBlockList = dao.countByCategoryAndDay(BlockCategory.USER_ADDED.value, day)
            val fromCategory = dao.countByCategoryAndDay(BlockCategory.SOCIAL_MEDIA.value, day) +
                dao.countByCategoryAndDay(BlockCategory.GAMBLING.value, day)
            // Example: 5 user_visited, 2 user_added, 3 social_media and 1 gambling give
            // fromCategory 4, blocked 6 and a visited total of 11.
            val blocked = fromBlockList + fromCategory
            // The arguments are positional: visited total, opened, category blocks, blocklist
            // blocks, then all blocks.
            StatePageData(opened + blocked, opened, fromCategory, fromBlockList, blocked)
        }.execute(Dispatchers.IO) { copy(statePageData = it) }
    }

    /**
     * Called when the main screen opens: the device-country sync, which then uploads the device
     * info (loadUserSettings), as after sign-in.
     */
    private fun syncSwitchSettings() = loadUserSettings()

    /**
     * Stores the website in Room and, for a signed-in user, on the backend.
     */
    fun addWebsite(website: String) {
        // Runs in viewModelScope, so the work is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch(Dispatchers.IO) { AddWebsiteCoroutine(this@MainActivityPageViewModel, website).invoke() }
    }

    /**
     * Deletes the website from Room and, for a signed-in user, from the backend.
     */
    fun removeWebsite(website: String) {
        // Like addWebsite, this is cancelled with viewModelScope when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) { RemoveWebsiteCoroutine(this@MainActivityPageViewModel, website).invoke() }
    }

    /** The premium screen shown on opening the app has been closed. */
    @Suppress("UNCHECKED_CAST")
    fun consumeOnBoarding() {
        // The unchecked cast lets store.update apply the dispatcher as a reducer from the current
        // state to the next one.
        store.update(ActionDispatcher(11) as (MainActivityPageState) -> MainActivityPageState)
    }
}
