/*
 * Declares the suspend calls the app makes to its backend, so each one has to be called from a
 * coroutine. Most take a nullable request object and return the shared ApiCommonResponse. The
 * profile, location, browsed-sites and user-websites reads return their own response types, and
 * all except location are selected by a uid string.
 */
package app.config

import org.syretec.normelor.data.models.ApiCommonResponse
import org.syretec.normelor.data.models.BrowsedSitesParam
import org.syretec.normelor.data.models.BrowsedSitesResponse
import org.syretec.normelor.data.models.DeleteFirebaseUserParam
import org.syretec.normelor.data.models.DeleteUserWebsiteParam
import org.syretec.normelor.data.models.DeviceLocationInfoFromIP
import org.syretec.normelor.data.models.PremiumDataApiParam
import org.syretec.normelor.data.models.SetUserDeviceInfo
import org.syretec.normelor.data.models.SignInApiParam
import org.syretec.normelor.data.models.SwitchStatusApiParam
import org.syretec.normelor.data.models.UserAddedWebsiteResponse
import org.syretec.normelor.data.models.UserProfileResponse
import org.syretec.normelor.data.models.UserRatingApiParam

/**
 * The app's backend, as NormeLorApiClient serves it.
 */
interface NormeLorApi {
    suspend fun submitUserRating(rating: UserRatingApiParam?): ApiCommonResponse
    suspend fun sendPremiumData(postProData: PremiumDataApiParam?): ApiCommonResponse
    suspend fun setUserDeviceInfo(setUserDeviceInfo: SetUserDeviceInfo?): ApiCommonResponse
    suspend fun signIn(signInBody: SignInApiParam?): ApiCommonResponse
    suspend fun getUserProfile(uid: String): UserProfileResponse
    suspend fun switchStatus(switchStatusApiParam: SwitchStatusApiParam?): ApiCommonResponse
    /**
     * This is the only call that takes no argument at all.
     */
    suspend fun getDeviceLocation(): DeviceLocationInfoFromIP
    /**
     * This takes the same DeleteUserWebsiteParam type as removeUserWebsite.
     */
    suspend fun deleteUserWebsites(deleteUserWebsiteParam: DeleteUserWebsiteParam?): ApiCommonResponse
    suspend fun deleteFirebaseUser(deleteFirebaseUserParam: DeleteFirebaseUserParam?): ApiCommonResponse
    /**
     * This shares BrowsedSitesParam with saveBrowsedSites, and both return ApiCommonResponse
     * rather than BrowsedSitesResponse.
     */
    suspend fun getBrowsedSitesStatus(browsedSitesParam: BrowsedSitesParam?): ApiCommonResponse
    suspend fun saveBrowsedSites(browsedSitesParam: BrowsedSitesParam?): ApiCommonResponse
    /**
     * This is the only read that takes a time value, utcZeroHour, as a Long alongside the uid.
     */
    suspend fun getBrowsedSites(uid: String, utcZeroHour: Long): BrowsedSitesResponse
    suspend fun removeUserWebsite(deleteUserWebsiteParam: DeleteUserWebsiteParam?): ApiCommonResponse
    suspend fun getUserWebsites(uid: String): UserAddedWebsiteResponse
}
