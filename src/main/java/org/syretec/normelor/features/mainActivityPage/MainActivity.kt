/*
 * Hosts the main Compose screen and ties app-wide side effects to its lifecycle. onCreate sets the
 * content and fills the shared Firebase auth holder if it is empty. When there is a current user,
 * it also raises the open count that MainActivityPageViewModel uses for its every-third-open
 * rating prompt, and then it asks for the notification permission. onStart registers the
 * connectivity receiver. onStop unregisters it and starts a background task on the IO dispatcher.
 */
package org.syretec.normelor.features.mainActivityPage

import android.Manifest
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import network.ConnectivityReceiver
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import app.typeface.TypefaceLoader.Companion as BrowserSettings
import auth.FirebaseAuthHolder

class MainActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        var appSessionRestored = false
    }

    /**
     * The receiver is created only once, so onStart and onStop register and unregister the same
     * instance each time.
     */
    private var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * The launcher is created in a field initializer because result launchers must be registered
     * before the activity is started; the permission result is ignored.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MainActivityScreen() }
        // The holder is filled only when empty, so later readers, the view models included, reuse
        // this instance.
        if (FirebaseAuthHolder.firebaseAuth == null) {
            FirebaseAuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
        FirebaseAuthHolder.firebaseAuth?.currentUser?.let { user ->
            user.uid?.let {
                // The count rises on every run of onCreate that finds a current user with a uid,
                // anonymous users included.
                AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT = AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT + 1
                BrowserSettings.isDebugLogging = true
            }
        }

        if (connectivityReceiver == null) {
            connectivityReceiver = ConnectivityReceiver()
        }
        try {
            // POST_NOTIFICATIONS exists only from API 33 (TIRAMISU), so the constant is read only
            // on those versions.
            val perm =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.POST_NOTIFICATIONS
                else ""

            notificationPermissionLauncher.launch(perm)
        } catch (e: Exception) {
            Logger.log(e.toString())
        }
    }

    override fun onStart() {
        super.onStart()

        runCatching {
            val filter = IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }
            runCatching {
                // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from the system and this
                // app; any failure to register is swallowed.
                ContextCompat.registerReceiver(
                    this, connectivityReceiver, filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // unregisterReceiver throws when the receiver is not registered, for example when
        // registering in onStart failed, so the call is wrapped.
        runCatching {
            connectivityReceiver?.let { unregisterReceiver(it) }
        }
        // GlobalScope is not tied to the activity, so this work keeps running after the activity
        // stops or is destroyed.
        GlobalScope.launch(Dispatchers.IO) {
            accessibilityStateCollectorCoroutine()
        }

    }
}
