/*
 * Supplies OkHttp with at most one cookie per request, built from a value read from CookieHelper.
 * The request URL is not used, and cookies from responses are discarded, so this jar never stores
 * anything itself.
 */
package app.platform

import app.network.CookieHelper
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.TextUtil
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class UserAgentCookieJar(private val userAgent: UserAgent) : CookieJar {
    /**
     * Looks up cookieName in the current cookie header. A blank result yields an empty list.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookies = mutableListOf<Cookie>()

        val cookieHeader = CookieHelper.getCookieValue()
        val cookieValue = CookieHelper.findValue(cookieName, cookieHeader)

        if (!TextUtil.isBlank(cookieValue)) {
            cookies.add(createCookie(cookieName, cookieValue!!))
        }

        return cookies
    }

    /**
     * Every cookie produced has the fixed domain and is marked httpOnly and secure, so OkHttp
     * sends it only on HTTPS requests to matching hosts.
     */
    private fun createCookie(name: String, value: String): Cookie {
        return Cookie.Builder()
            .domain(cookieDomain)
            .path("")
            .name(name)
            .value(value)
            .httpOnly()
            .secure()
            .build()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // No-op - cookies are not saved from response
    }

    companion object {
        private lateinit var urlParam: String
        private lateinit var userParam: String
        private lateinit var cookieDomain: String
        private lateinit var listParam: String
        private lateinit var cookieName: String

        init {
            initStrings(false)
        }

        private fun initStrings(force: Boolean) {
            if (force) initStrings(false)
            cookieName = NetflixPlatformAgent.decode("")
            listParam = NetflixPlatformAgent.decode("")
            cookieDomain = NetflixPlatformAgent.decode("")
            userParam = NetflixPlatformAgent.decode("")
            urlParam = NetflixPlatformAgent.decode("")
        }
    }
}
