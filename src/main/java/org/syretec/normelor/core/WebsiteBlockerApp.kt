/*
 * Sets up process-wide services when the Android application starts, in a fixed order inside
 * onCreate: preferences, forced dark mode, Koin, Mavericks, the database, the stored device maker
 * name, Crashlytics and then Purchases. The init block publishes the Application object through
 * the companion's instance, so code without a Context can reach it. enableCrashlytics fills
 * FirebaseAuthHolder.auth only while it is still null, so an auth object that is already set is
 * reused.
 */
package org.syretec.normelor.core

import android.app.Application
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import appcontext.ContextHolder
import auth.FirebaseAuthHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import declarations.AppDeclaration
import app.config.ActionDispatcher
import kotlin.coroutines.EmptyCoroutineContext
import java.util.Locale
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module
import app.util.ViewUtils
import com.airbnb.mvrx.DefaultViewModelDelegateFactory
import com.airbnb.mvrx.Mavericks
import com.chibatching.kotpref.Kotpref

open class WebsiteBlockerApp : Application() {

    val appContext: android.content.Context get() = applicationContext

    init {
        instance = this
    }

    companion object {

        /**
         * Assigned in init during construction, so it is set before onCreate runs; reading it
         * before the Application exists throws UninitializedPropertyAccessException.
         */
        lateinit var instance: WebsiteBlockerApp

        /**
         * Callable from anywhere after Firebase is ready; when a user is signed in their uid tags
         * crash reports, then collection is switched on either way.
         */
        fun enableCrashlytics() {
            // Throws IllegalStateException if the default FirebaseApp has not been initialized, so
            // nothing below runs in that case.
            FirebaseApp.getInstance()
            if (FirebaseAuthHolder.auth == null) {
                FirebaseAuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
            }
            val currentUser = FirebaseAuthHolder.auth?.currentUser
            if (currentUser != null) {
                currentUser.uid?.let { uid ->
                    FirebaseCrashlytics.getInstance().setUserId(uid)
                }
            }

            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before any later step reads Kotpref-backed preferences.
        Kotpref.init(this)
        // Dark mode is forced for the whole app, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        startKoin()

        // Bit test on the manifest flags: true only for debuggable builds, and it becomes the
        // Mavericks debug-mode flag.
        val isDebuggable = applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(
            isDebuggable,
            EmptyCoroutineContext,
            EmptyCoroutineContext,
            EmptyCoroutineContext,
        )

        val currentFactory = Mavericks.viewModelDelegateFactory
        // An existing DefaultViewModelDelegateFactory is kept, so repeated setup does not replace it.
        Mavericks.viewModelDelegateFactory = if (currentFactory is DefaultViewModelDelegateFactory) currentFactory else DefaultViewModelDelegateFactory()

        ViewUtils.getDatabase()

        // Initialize context
        ContextHolder.context = applicationContext.applicationContext

        // Set mobile company
        val company =
            "${Build.BRAND.lowercase(Locale.ENGLISH)}-${Build.MANUFACTURER.lowercase(Locale.ENGLISH)}"
        // Branches are tried in order and the first match wins. For example, brand "Samsung" with
        // manufacturer "samsung" gives "samsung-samsung", which matches the samsung branch. With
        // no match, the stored value is left unchanged.
        when {
            company.startsWith("lg") -> AppSharedPrefs.MOBILE_COMPANY_NAME = "lg"
            company.startsWith("huawei") -> AppSharedPrefs.MOBILE_COMPANY_NAME = "huawei"
            company.startsWith("moto") -> AppSharedPrefs.MOBILE_COMPANY_NAME = "moto"
            company.startsWith("samsung") -> AppSharedPrefs.MOBILE_COMPANY_NAME = "samsung"
            company.startsWith("xiaomi") -> AppSharedPrefs.MOBILE_COMPANY_NAME = "xiaomi"
            company.equals("oneplus", ignoreCase = true) -> AppSharedPrefs.MOBILE_COMPANY_NAME = "oneplus"
        }

        // While the stored name is still empty, the lowercased brand alone is used as the
        // fallback.
        if (AppSharedPrefs.MOBILE_COMPANY_NAME.isEmpty()) {
            AppSharedPrefs.MOBILE_COMPANY_NAME = Build.BRAND.lowercase(Locale.ENGLISH)
        }

        enableCrashlytics()

        val builder = PurchasesConfiguration.Builder(this, "YOUR_REVENUECAT_API_KEY")
        Purchases.configure(builder.build())
        Purchases.sharedInstance.collectDeviceIdentifiers()

    }


    /**
     * Builds one module, lets the dispatcher fill it, then starts the global Koin context with it;
     * Koin throws if a global context is already started, so this must run once per process.
     */
    fun startKoin() {
        // Define Scopes
        val moduleDeclaration = ActionDispatcher(3)
        val module = Module(false)
        // The dispatcher fills the module before it is handed to Koin.
        moduleDeclaration.invoke(module)
        val appDeclaration = AppDeclaration(4, this, module)
        GlobalContext.startKoin(appDeclaration)
    }
}
