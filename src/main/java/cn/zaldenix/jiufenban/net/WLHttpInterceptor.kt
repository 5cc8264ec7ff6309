/*
 * Sets the User-Agent header on each request that passes through this network interceptor. The
 * value is built once per interceptor, on first use. It is the WebView default agent or the
 * http.agent property, then the package name, version name and version code, then a network-type
 * tag. Control and non-ASCII characters are percent-encoded.
 */
package cn.zaldenix.jiufenban.net

import android.content.Context
import android.net.Uri
import android.os.Build
import android.webkit.WebSettings
import com.tencent.stat.NetworkManager
import okhttp3.Interceptor
import okhttp3.Response

class WLHttpInterceptor(val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any User-Agent already on the request instead of adding a second one.
        val request = chain.request().newBuilder().header(HTTP_HEADER_USER_AGENT, userAgent).build()
        return chain.proceed(request)
    }

    private val userAgent by lazy {
        // WebSettings.getDefaultUserAgent needs API 17. On older devices, or if it throws, the
        // http.agent system property is used instead.
        val systemUserAgent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                WebSettings.getDefaultUserAgent(context)
            } catch (ignored: Exception) {
                null
            }
        } else {
            null
        } ?: System.getProperty("http.agent")

        with(context.packageManager.getPackageInfo(context.packageName, 0)) {
            var userAgent: String =
                systemUserAgent + " ${context.packageName}/${this.versionName}.${this.versionCode}"

            val networkManager = NetworkManager.getInstance(context)
            // Any type value other than 1 or 2 leaves the agent without a NetType suffix.
            when (networkManager.networkType) {
                1 -> {
                    userAgent += " NetType/WIFI"
                }
                2 -> {
                    userAgent += " NetType/CELLULAR"
                }
            }

            val sequence = userAgent.asSequence()
            val sb = StringBuilder()
            sequence.forEach { c ->
                if (c <= 0x1f.toChar() || c >= 0x7f.toChar()) {
                    sb.append(Uri.encode(c.toString()))
                } else {
                    sb.append(c)
                }
            }
            sb.toString()
        }

    }

    companion object {
        val HTTP_HEADER_USER_AGENT = "user-agent"
    }
}
