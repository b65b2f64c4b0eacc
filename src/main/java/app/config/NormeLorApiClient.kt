/*
 * Wraps an injected Ktor HttpClient with one suspend method per backend content-blocker endpoint,
 * plus a lookup against a separate device-location service. POST methods send their parameter
 * object as the request body. GET methods send the user id, and for browsed sites a time value, as
 * query parameters. Each response body is decoded into the method's return type. Endpoint URLs
 * come from companion getters evaluated on every call, and the client holds no state of its own
 * beyond the HttpClient, so calls may run in any order.
 */
package app.config

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import kotlin.coroutines.cancellation.CancellationException
import logging.Logger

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
 * Every call here catches any exception but a cancellation, logs only its message and returns a
 * default-constructed response. Callers never see a thrown network or decoding error and must
 * recognise failure from the returned values; a cancelled caller stops.
 */
class NormeLorApiClient(private val client: HttpClient) : NormeLorApi {

    companion object {
        // The system property points the client at another server (tests: a local server on
        // loopback); it is read on each call.
        private val SERVER_BASE_URL
            get() = System.getProperty("normelor.backend.url", "https://backend.example/api/")
        private val CB_URLS_BASE_URL
            get() = "${SERVER_BASE_URL}v1/content-blocker"
        /**
         * This URL is independent of SERVER_BASE_URL, so redirecting the backend in tests does not
         * redirect the location lookup; it has its own property.
         */
        private val DEVICE_LOCATION_URL
            get() = System.getProperty("normelor.iplookup.url", "http://ip-api.com/json")
    }

    /**
     * Each endpoint path is joined to CB_URLS_BASE_URL with "/", so this request goes to
     * ".../v1/content-blocker/user-rating".
     */
    override suspend fun submitUserRating(rating: UserRatingApiParam?): ApiCommonResponse {
        return try {
            client.post("$CB_URLS_BASE_URL/user-rating") {
                setBody(rating)
            }.body()
        } catch (e: Exception) {
            // The rethrow must stay first in the catch: CancellationException is itself an
            // Exception, and without it a cancelled coroutine would get a default response and
            // keep running.
            if (e is CancellationException) throw e
            // Only the message is logged, which may be null; the exception type and stack trace
            // are dropped.
            Logger.error(e.message)
            ApiCommonResponse()
        }
    }

    override suspend fun sendPremiumData(postProData: PremiumDataApiParam?): ApiCommonResponse {
        return try {
            client.post("$CB_URLS_BASE_URL/premium-data") {
                setBody(postProData)
            }.body()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.error(e.message)
            ApiCommonResponse()
        }
    }

    override suspend fun setUserDeviceInfo(setUserDeviceInfo: SetUserDeviceInfo?): ApiCommonResponse {
        return try {
            client.post("$CB_URLS_BASE_URL/set-user") {
                setBody(setUserDeviceInfo)
            }.body()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.error(e.message)
            ApiCommonResponse()
        }
    }

    override suspend fun signIn(signInBody: SignInApiParam?): ApiCommonResponse {
        return try {
            client.post("$CB_URLS_BASE_URL/signin") {
                setBody(signInBody)
            }.body()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.error(e.message)
            ApiCommonResponse()
        }
    }

    override suspend fun getUserProfile(uid: String): UserProfileResponse {
        return try {
            // parameter() adds uid to the query string, so the request looks like
            // ".../user-profile?uid=<value>" with the value URL-encoded.
            client.get("$CB_URLS_BASE_URL/user-profile") {
                parameter("uid", uid)
            }.body()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.error(e.message)
            // Unlike most fallbacks here, this one is built with an explicit 0 argument rather
            // than defaults, so a caller detecting failure must compare against that value.
            UserProfileResponse(0)
        }
    }

    override suspend fun switchStatus(switchStatusApiParam: SwitchStatusApiParam?): ApiCommonResponse {
        return try {
            client.post("$CB_URLS_BASE_URL/switch-status") {
                setBody(switchStatusApiParam)
            }.body()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.error(e.message)
            ApiCommonResponse()
        }
    }

    override suspend fun getDeviceLocation(): DeviceLocationInfoFromIP {
        return try {
            // The location lookup is a plain GET with no query parameters or body.
            client.get(DEVICE_LOCATION_URL).body()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.error(e.message)
            DeviceLocationInfoFromIP()
        }
    }

    override suspend fun deleteUserWebsites(deleteUserWebsiteParam: DeleteUserWebsiteParam?): ApiCommonResponse {
        return try {
            // This method, removeUserWebsite and addUserWebsite all send the same
            // DeleteUserWebsiteParam type; only the path differs, so the chosen method alone
            // decides the server-side action.
            client.post("$CB_URLS_BASE_URL/delete-user-websites") {
                setBody(deleteUserWebsiteParam)
            }.body()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.error(e.message)
            ApiCommonResponse()
        }
    }

    override suspend fun deleteFirebaseUser(deleteFirebaseUserParam: DeleteFirebaseUserParam?): ApiCommonResponse {
        return try {
            // The body is the delete parameter, but the path is "firebase-user" with POST, not a
            // DELETE request.
            client.post("$CB_URLS_BASE_URL/firebase-user") {
                setBody(deleteFirebaseUserParam)
            }.body()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.error(e.message)
            ApiCommonResponse()
        }
    }

    override suspend fun getBrowsedSitesStatus(browsedSitesParam: BrowsedSitesParam?): ApiCommonResponse {
        return try {
            // Although named as a getter, this is a POST carrying the same BrowsedSitesParam as
            // saveBrowsedSites; the two differ only by the "-status" path suffix.
            client.post("$CB_URLS_BASE_URL/browsed-sites-status") {
                setBody(browsedSitesParam)
            }.body()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.error(e.message)
            ApiCommonResponse()
        }
    }

    override suspend fun saveBrowsedSites(browsedSitesParam: BrowsedSitesParam?): ApiCommonResponse {
        return try {
            client.post("$CB_URLS_BASE_URL/browsed-sites") {
                setBody(browsedSitesParam)
            }.body()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.error(e.message)
            ApiCommonResponse()
        }
    }

    override suspend fun getBrowsedSites(uid: String, utcZeroHour: Long): BrowsedSitesResponse {
        return try {
            client.get("$CB_URLS_BASE_URL/browsed-sites") {
                parameter("uid", uid)
                // The Long is sent as its decimal text, for example 1700000000000 becomes
                // "utcZeroHour=1700000000000".
                parameter("utcZeroHour", utcZeroHour)
            }.body()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.error(e.message)
            // On failure, a BrowsedSitesResponse built with its defaults is returned.
            BrowsedSitesResponse()
        }
    }

    override suspend fun removeUserWebsite(deleteUserWebsiteParam: DeleteUserWebsiteParam?): ApiCommonResponse {
        return try {
            // Same path as getUserWebsites, but as a POST with a body rather than a GET with uid
            // in the query.
            client.post("$CB_URLS_BASE_URL/user-websites") {
                setBody(deleteUserWebsiteParam)
            }.body()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.error(e.message)
            ApiCommonResponse()
        }
    }

    override suspend fun getUserWebsites(uid: String): UserAddedWebsiteResponse {
        return try {
            client.get("$CB_URLS_BASE_URL/user-websites") {
                parameter("uid", uid)
            }.body()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.error(e.message)
            // As with the profile fallback, a 0 argument marks the failure value that callers must
            // check for.
            UserAddedWebsiteResponse(0)
        }
    }

    // Adds one website for the user; the server takes {uid, website}.
    suspend fun addUserWebsite(deleteUserWebsiteParam: DeleteUserWebsiteParam?): ApiCommonResponse {
        // Without the override modifier this method is not part of NormeLorApi, so only code
        // holding a NormeLorApiClient reference can call it.
        return try {
            client.post("$CB_URLS_BASE_URL/add-user-websites") {
                setBody(deleteUserWebsiteParam)
            }.body()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.error(e.message)
            ApiCommonResponse()
        }
    }
}
