/*
 * Bundles the signed-in user's id with this device's push token, app build, region, currency,
 * language and hardware; defaults are read at construction, so each instance reflects auth, stored
 * preferences and locale at that moment.
 */
package org.syretec.normelor.data.models

import auth.FirebaseAuthHolder
import android.os.Build
import androidx.annotation.Keep
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs

@Keep
data class SetUserDeviceInfo(
    val uid: String = FirebaseAuthHolder.auth?.currentUser?.uid ?: "",
    val platform: String = "android",
    val pushToken: String = AppSharedPrefs.FIREBASE_RECIPIENT_TOKEN,
    val appVersion: String = "1.0.09",
    val source: String = "playstore",
    // Stored country code, or the current locale's country when none is stored.
    val country: String = AppSharedPrefs.DEVICE_COUNTRY_CODE.ifEmpty {
        java.util.Locale.getDefault().country
    },
    val currency: String = try {
        // Throws when the locale's country has no currency, such as an empty country, and the
        // catch then leaves currency empty.
        java.util.Currency.getInstance(java.util.Locale.getDefault()).currencyCode
    } catch (e:Exception) {
        ""
    },
    val language: String = java.util.Locale.getDefault().language,
    // Model and SDK level of this device
    val device: String = Build.MODEL,
    val osVersion: String = Build.VERSION.SDK_INT.toString()
)
