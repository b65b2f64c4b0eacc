/*
 * Keeps the app's saved settings in one Kotpref-backed object, where each property reads and
 * writes one SharedPreferences key and returns its default until a value is stored. The register
 * and unregister methods act on the same preferences instance the properties write to, so
 * assigning a property can notify subscribed listeners.
 */
package org.syretec.normelor.data.sharePrefs

import com.chibatching.kotpref.KotprefModel

import android.content.SharedPreferences

import androidx.annotation.Keep

/**
 * Keeps the object and its members from being removed or renamed when the code is shrunk.
 */
@Keep
object AppSharedPrefs : KotprefModel() {

    /**
     * Android holds change listeners only weakly, so the caller must keep its own reference for as
     * long as it wants callbacks.
     */
    fun registerOnSharedPreferenceChangeListener(listenerPrefValueChange: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences.registerOnSharedPreferenceChangeListener(listenerPrefValueChange)
    }

    /**
     * A null listener is skipped, so calling this when nothing was registered does nothing.
     */
    fun unregisterOnSharedPreferenceChangeListener(listenerPrefValueChange: SharedPreferences.OnSharedPreferenceChangeListener?) {
        listenerPrefValueChange?.let {
            preferences.unregisterOnSharedPreferenceChangeListener(it)
        }
    }

    /**
     * Each delegate's string is the stored key: renaming the property keeps saved data, but
     * changing the key string leaves earlier values unread.
     */
    var MAIN_ACTIVITY_OPEN_COUNT by intPref(0, "main_activity_open_count")
    var MOBILE_COMPANY_NAME by stringPref("", "mobile_company_name")
    var FEEDBACK_GIVEN by booleanPref(false, "feedback_given")
    var BLOCK_UNSUPPORTED_BROWSER_STATUS by booleanPref(false, "block_unsupported_browser_status")
    var DEVICE_COUNTRY_CODE by stringPref("", "device_country_code")
    var FIREBASE_RECIPIENT_TOKEN by stringPref("", "firebase_recipient_token")
    var IS_ONBOARDING_COMPLETE by booleanPref(false, "is_onboarding_complete")

    var FAMILY_FILTER by booleanPref(false, "family_filter")
    var ADULT_FILTER by booleanPref(false, "adult_filter")
    var SOCIAL_MEDIA_FILTER by booleanPref(false, "social_media_filter")
    var GAMBLING_FILTER by booleanPref(false, "gambling_filter")
    var BLOCK_IN_APP_BROWSER by booleanPref(false, "block_in_app_browser")
    var PREVENT_UNINSTALL by booleanPref(false, "prevent_uninstall")

    var BLOCK_IMAGE_SEARCH by booleanPref(false, "block_image_search")
    var BLOCK_VIDEO_SEARCH by booleanPref(false, "block_video_search")
    var WEB_CURTAIN by booleanPref(false, "web_curtain")

    var GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN by stringPref("", "google_purchased_subscription_token")
    var GOOGLE_PURCHASED_PLAN_NAME by stringPref("", "google_purchased_plan_name")
    var GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID by stringPref("", "google_preimum_palan_purchased_order_id")

    var INTRO_PURCHASE_OFFER_START_TIMER by longPref(0L, "intro_purchase_offer_start_timer")
    var IS_REVENUECAT_PURCHASE_SYNC by booleanPref(false, "is_revenuecat_purchase_sync")

    var PREMIUM_SUB_STATUS by booleanPref(false, "premium_sub_status")
    var ACTIVE_PREMIUM_PLAN_DATA by stringPref("", "active_premium_plan_data")

}
