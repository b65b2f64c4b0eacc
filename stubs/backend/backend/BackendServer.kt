// Stand-in for the app's backend server (NormeLorApiClient's endpoints under
// <base>/v1/content-blocker, and the ip-api.com country lookup), which can't be had: a small
// working server on loopback that keeps its users, their websites, switch states, ratings,
// premium data, browsed sites and device info in memory and answers from them.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Every reply is JSON shaped as the app's models read it (ApiCommonResponse, UserProfileResponse,
 * UserAddedWebsiteResponse, BrowsedSitesResponse, DeviceLocationInfoFromIP), with the HTTP status
 * equal to the reply's `status`. POST bodies must be JSON with Content-Type application/json, as a
 * JSON body parser on the real server would need.
 *
 * Paths, under [baseUrl] + "v1/content-blocker":
 * - POST /signin {uid, email, provider}: creates or refreshes the user.
 * - POST /set-user {uid, platform, pushToken, appVersion, ...}: stores the device info.
 * - GET /user-profile?uid: the user with android info, switches and premium entries.
 * - POST /switch-status {uid, name, status}: sets one switch.
 * - GET /user-websites?uid: the user's websites; POST /add-user-websites {uid, website} adds one;
 *   POST /user-websites and POST /delete-user-websites {uid, website} remove one.
 * - POST /user-rating {uid, rating, remark}; POST /premium-data {uid, planName, orderID,
 *   purchaseToken}: an "active" premium entry.
 * - POST /browsed-sites {uid, website, category, isBlocked, utcZeroHour}; POST
 *   /browsed-sites-status (same body): sets isBlocked/category of the stored entries of that
 *   site and day; GET /browsed-sites?uid&utcZeroHour: the entries of days up to utcZeroHour.
 * - POST /firebase-user {uid, type}: deletes the user and all their data.
 * And GET /json (the country lookup): {"status": "success", "countryCode": [countryCode]}.
 */
class BackendServer(private val requestedPort: Int = 0) {

    class User(
        val uid: String,
        var email: String? = null,
        var username: String? = null,
        var createdAt: Long? = null,
        var lastActive: Long? = null,
        var android: AndroidInfo? = null,
        var provider: String? = null,
        var authToken: String? = null,
        val switches: MutableMap<String, Boolean> = LinkedHashMap(),
        val premium: MutableList<PremiumInfo> = ArrayList(),
    )

    data class AndroidInfo(
        val appVersion: String?, val country: String?, val currency: String?, val device: String?,
        val language: String?, val osVersion: String?, val pushToken: String?, val source: String?,
    )

    data class PremiumInfo(
        val planName: String?, val orderID: String?, val purchaseToken: String?,
        val status: String?, val purchasedAt: Long?,
    )

    data class Rating(val rating: Int, val remark: String?)

    data class BrowsedSite(
        val _id: String, val uid: String, val createdAt: Long, val utcZeroHour: Long,
        val website: String, var category: String?, var isBlocked: Boolean,
    )

    private val gson = Gson()
    private val lock = Any()
    private val users = LinkedHashMap<String, User>()
    private val websites = HashMap<String, MutableList<String>>()
    private val ratings = HashMap<String, MutableList<Rating>>()
    private val deviceInfo = HashMap<String, Map<String, Any?>>()
    private val browsedSites = ArrayList<BrowsedSite>()
    private val requests = ArrayList<String>()
    private var nextId = 1
    private var server: HttpServer? = null

    /** What the country lookup answers as countryCode. */
    @Volatile
    var countryCode: String = "US"

    /** Starts listening on 127.0.0.1 (port 0: a free one). */
    fun start(): BackendServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, common(500, e.toString()))
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The port it listens on, once started. */
    val port: Int get() = server!!.address.port

    /** The value for the normelor.backend.url property, e.g. http://127.0.0.1:4321/api/. */
    val baseUrl: String get() = "http://127.0.0.1:$port/api/"

    /** The value for the normelor.iplookup.url property. */
    val countryLookupUrl: String get() = "http://127.0.0.1:$port/json"

    /** Points the app's NormeLorApiClient (in this JVM) at this server. */
    fun useForApp(): BackendServer {
        System.setProperty("normelor.backend.url", baseUrl)
        System.setProperty("normelor.iplookup.url", countryLookupUrl)
        return this
    }

    // ---- seeding and reading state, for tests ----

    /** Adds (or replaces) a user with server-side websites and switch states (SwitchInfo names). */
    fun addUser(
        uid: String,
        email: String? = null,
        websites: List<String> = emptyList(),
        switches: Map<String, Boolean> = emptyMap(),
    ): User = synchronized(lock) {
        val user = User(uid, email = email, createdAt = System.currentTimeMillis(), provider = "google")
        user.switches.putAll(switches)
        users[uid] = user
        this.websites[uid] = websites.toMutableList()
        user
    }

    /** Adds a premium entry, as a verified purchase would; "active" is what the app looks for. */
    fun addPremium(uid: String, planName: String, orderID: String = "", purchaseToken: String = "", status: String = "active") =
        synchronized(lock) {
            userOf(uid).premium.add(PremiumInfo(planName, orderID, purchaseToken, status, System.currentTimeMillis()))
        }

    fun removeUser(uid: String) = synchronized(lock) { users.remove(uid) }

    fun hasUser(uid: String): Boolean = synchronized(lock) { uid in users }

    fun websites(uid: String): List<String> = synchronized(lock) { websites[uid].orEmpty().toList() }

    fun switches(uid: String): Map<String, Boolean> = synchronized(lock) { users[uid]?.switches.orEmpty().toMap() }

    fun premium(uid: String): List<PremiumInfo> = synchronized(lock) { users[uid]?.premium.orEmpty().toList() }

    fun ratings(uid: String): List<Rating> = synchronized(lock) { ratings[uid].orEmpty().toList() }

    fun browsedSites(uid: String): List<BrowsedSite> = synchronized(lock) { browsedSites.filter { it.uid == uid } }

    /** The last set-user body received for uid, field by field (null if none came). */
    fun deviceInfo(uid: String): Map<String, Any?>? = synchronized(lock) { deviceInfo[uid] }

    /** Every request received, as "METHOD /path?query", oldest first. */
    fun requests(): List<String> = synchronized(lock) { requests.toList() }

    // ---- HTTP ----

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val query = query(exchange.requestURI.rawQuery)
        synchronized(lock) { requests.add("$method ${exchange.requestURI}") }
        if (path == "/json" && method == "GET") {
            // Answers only status and a countryCode taken from the settable field, "US" unless
            // changed. The public IP lookup it stands in for keys its answer on the caller's
            // address and also returns country, region, city, timezone and more.
            return reply(exchange, 200, mapOf("status" to "success", "countryCode" to countryCode))
        }
        val prefix = "/api/v1/content-blocker/"
        if (!path.startsWith(prefix)) return reply(exchange, 404, common(404, "not found"))
        val endpoint = path.removePrefix(prefix)
        if (method == "GET") {
            val uid = query["uid"].orEmpty()
            if (uid.isEmpty()) return reply(exchange, 400, common(400, "uid is required"))
            val answer = synchronized(lock) {
                when (endpoint) {
                    "user-profile" -> userProfile(uid)
                    "user-websites" -> userWebsites(uid)
                    "browsed-sites" -> browsed(uid, query["utcZeroHour"]?.toLongOrNull() ?: Long.MAX_VALUE)
                    else -> common(404, "not found")
                }
            }
            return reply(exchange, answer["status"] as Int, answer)
        }
        if (method != "POST") return reply(exchange, 405, common(405, "method not allowed"))
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        if (!type.startsWith("application/json")) {
            return reply(exchange, 415, common(415, "expected application/json, got '$type'"))
        }
        val body = try {
            JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
        } catch (e: Exception) {
            return reply(exchange, 400, common(400, "body is not a JSON object"))
        }
        val uid = body.str("uid").orEmpty()
        if (uid.isEmpty()) return reply(exchange, 400, common(400, "uid is required"))
        val answer = synchronized(lock) { post(endpoint, uid, body) }
        reply(exchange, answer["status"] as Int, answer)
    }

    private fun post(endpoint: String, uid: String, body: JsonObject): Map<String, Any?> {
        val now = System.currentTimeMillis()
        when (endpoint) {
            "signin" -> {
                val user = userOf(uid)
                user.email = body.str("email") ?: user.email
                user.provider = body.str("provider") ?: user.provider
                user.lastActive = now
            }
            "set-user" -> {
                deviceInfo[uid] = gson.fromJson<Map<String, Any?>>(body, Map::class.java)
                val user = userOf(uid)
                user.android = AndroidInfo(
                    body.str("appVersion"), body.str("country"), body.str("currency"), body.str("device"),
                    body.str("language"), body.str("osVersion"), body.str("pushToken"), body.str("source"),
                )
                user.lastActive = now
            }
            "switch-status" -> {
                val name = body.str("name") ?: return common(400, "name is required")
                userOf(uid).switches[name] = body.bool("status") ?: false
            }
            "add-user-websites" -> {
                val website = body.str("website").orEmpty()
                if (website.isEmpty()) return common(400, "website is required")
                userOf(uid)
                val list = websites.getOrPut(uid) { ArrayList() }
                if (website !in list) list.add(website)
            }
            "user-websites", "delete-user-websites" -> {
                val list = websites[uid] ?: return common(404, "user not found")
                if (!list.remove(body.str("website"))) return common(404, "website not found")
            }
            "user-rating" -> {
                userOf(uid)
                ratings.getOrPut(uid) { ArrayList() }
                    .add(Rating(body.long("rating")?.toInt() ?: 0, body.str("remark")))
            }
            "premium-data" -> userOf(uid).premium.add(
                PremiumInfo(body.str("planName"), body.str("orderID"), body.str("purchaseToken"), "active", now)
            )
            "browsed-sites" -> browsedSites.add(
                BrowsedSite(
                    (nextId++).toString(), uid, now, body.long("utcZeroHour") ?: 0L,
                    body.str("website").orEmpty(), body.str("category"), body.bool("isBlocked") ?: false,
                )
            )
            "browsed-sites-status" -> {
                val matching = browsedSites.filter {
                    it.uid == uid && it.website == body.str("website") && it.utcZeroHour == body.long("utcZeroHour")
                }
                if (matching.isEmpty()) return common(404, "no such browsed site")
                matching.forEach {
                    it.isBlocked = body.bool("isBlocked") ?: it.isBlocked
                    it.category = body.str("category") ?: it.category
                }
            }
            "firebase-user" -> {
                if (users.remove(uid) == null) return common(404, "user not found")
                websites.remove(uid)
                ratings.remove(uid)
                deviceInfo.remove(uid)
                browsedSites.removeAll { it.uid == uid }
            }
            else -> return common(404, "not found")
        }
        return common(200, "success")
    }

    private fun userProfile(uid: String): Map<String, Any?> {
        val user = users[uid] ?: return common(404, "user not found")
        return mapOf("status" to 200, "message" to "success", "data" to mapOf("info" to "user profile", "user" to user))
    }

    private fun userWebsites(uid: String): Map<String, Any?> {
        if (uid !in users) return common(404, "user not found")
        val data = mapOf("info" to "user websites", "uid" to uid, "websites" to websites[uid].orEmpty())
        return mapOf("status" to 200, "message" to "success", "data" to data)
    }

    private fun browsed(uid: String, utcZeroHour: Long): Map<String, Any?> {
        val list = browsedSites.filter { it.uid == uid && it.utcZeroHour <= utcZeroHour }
        return mapOf("status" to 200, "message" to "success", "data" to mapOf("info" to "browsed sites", "list" to list))
    }

    private fun userOf(uid: String): User =
        users.getOrPut(uid) { User(uid, createdAt = System.currentTimeMillis()) }

    private fun common(status: Int, message: String): Map<String, Any?> = mapOf("status" to status, "message" to message)

    private fun reply(exchange: HttpExchange, status: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate {
            val (name, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    private fun JsonObject.long(name: String): Long? = get(name)?.takeIf { !it.isJsonNull }?.asLong

    private fun JsonObject.bool(name: String): Boolean? = get(name)?.takeIf { !it.isJsonNull }?.asBoolean
}

/** Runs the stand-in on its own: args[0] is the port (default: a free one). */
fun main(args: Array<String>) {
    val server = BackendServer(args.firstOrNull()?.toInt() ?: 0).start()
    println("backend stand-in: -Dnormelor.backend.url=${server.baseUrl} -Dnormelor.iplookup.url=${server.countryLookupUrl}")
}
