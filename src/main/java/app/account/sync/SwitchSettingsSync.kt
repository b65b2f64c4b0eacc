/*
 * Copies the filter switches from the user's profile into shared preferences, for non-anonymous
 * users whose profile has an active premium entry. Two switches also depend on device state: the
 * family filter needs VPN permission already granted, and prevent-uninstall needs the device admin
 * receiver to be active. The writes run inside runCatching, so an exception there stops the
 * remaining writes without reaching the caller.
 */
package app.account.sync

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.net.VpnService
import apputils.ActivityHolder
import auth.FirebaseAuthHolder
import kotlinx.coroutines.CoroutineScope
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.normelor.service.MyDeviceAdminReceiver

class SwitchSettingsSync(
    private val viewModel: MainActivityPageViewModel,
    private val userId: String
) {
    suspend fun run(scope: CoroutineScope) {
        val isFirebaseAuthUser = FirebaseAuthHolder
                            .auth
                            ?.currentUser
                            ?.isAnonymous == true
                        // For anonymous users, every preference stays untouched.
                        if (isFirebaseAuthUser) return

                        val response = viewModel.apiService.getUserProfile(userId)
                        val firstActivePremium =
                            response.data?.user?.premium?.firstOrNull { it.status == "active" }
                        // Without an active premium entry nothing is written, so the earlier
                        // values stay.
                        if (firstActivePremium != null) {
                            // Any preferences written before an exception keep their new values.
                            runCatching {
                                val switches = response.data?.user?.switches

                                // A missing switches object or field becomes false for each
                                // preference.
                                AppSharedPrefs.WEB_CURTAIN = switches?.web_curtain ?: false
                                // VpnService.prepare returns null only when VPN permission is
                                // already granted, so a server value of true still stores false
                                // until the user grants it.
                                AppSharedPrefs.FAMILY_FILTER =
                                    (VpnService.prepare(ActivityHolder.context()) == null
                                            && switches?.family_filter == true)
                                AppSharedPrefs.ADULT_FILTER = switches?.adult_filter ?: false
                                AppSharedPrefs.SOCIAL_MEDIA_FILTER =
                                    switches?.social_media_filter ?: false
                                AppSharedPrefs.GAMBLING_FILTER =
                                    switches?.gambling_filter ?: false
                                AppSharedPrefs.BLOCK_UNSUPPORTED_BROWSER_STATUS =
                                    switches?.block_unsupported_browser_status ?: false
                                AppSharedPrefs.BLOCK_IMAGE_SEARCH =
                                    switches?.block_image_search ?: false
                                AppSharedPrefs.BLOCK_VIDEO_SEARCH =
                                    switches?.block_video_search ?: false
                                AppSharedPrefs.BLOCK_IN_APP_BROWSER =
                                    switches?.block_in_app_browser ?: false

                                val context = ActivityHolder.context()
                                val devicePolicyManager =
                                    context.getSystemService(
                                        Context.DEVICE_POLICY_SERVICE
                                    ) as DevicePolicyManager

                                // Checks whether MyDeviceAdminReceiver is an active device admin.
                                val adminActive = devicePolicyManager.isAdminActive(
                                    ComponentName(
                                        context,
                                        MyDeviceAdminReceiver::class.java
                                    )
                                )

                                // For example, prevent_uninstall true with the admin inactive
                                // stores false, and both true stores true.
                                AppSharedPrefs.PREVENT_UNINSTALL =
                                    adminActive && switches?.prevent_uninstall == true
                            }
                        }
    }
}
