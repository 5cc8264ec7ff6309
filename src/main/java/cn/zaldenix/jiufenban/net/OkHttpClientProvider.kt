/*
 * Builds and caches one OkHttpClient that getInstance hands to every caller. The client has a
 * 5-second connect timeout, no read or write timeout, a React Native cookie jar container, and a
 * network interceptor that sets the User-Agent header. The builder passes through
 * enableTls12OnPreLollipop before build, which changes it only on API 16 through 19.
 */
package cn.zaldenix.jiufenban.net

import android.content.Context
import android.os.Build
import com.facebook.common.logging.FLog
import com.facebook.react.modules.network.ReactCookieJarContainer
import com.facebook.react.modules.network.TLSSocketFactory
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import java.util.ArrayList
import java.util.concurrent.TimeUnit

@Suppress("unused")
object OkHttpClientProvider {
    var instance: OkHttpClient? = null

    fun getInstance(context: Context): OkHttpClient {
        if (instance == null) {
            val client = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .writeTimeout(0, TimeUnit.MILLISECONDS)
                .cookieJar(ReactCookieJarContainer())
                .addNetworkInterceptor(WLHttpInterceptor(context))
            // The client is built only once, so a later call with a different context still gets a
            // client whose interceptor holds the first context.
            instance = enableTls12OnPreLollipop(client).build()
        }
        return instance!!
    }

    fun enableTls12OnPreLollipop(client: OkHttpClient.Builder): OkHttpClient.Builder {
        // Only Jelly Bean through KitKat are changed; every other version gets the builder back
        // untouched.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.JELLY_BEAN..Build.VERSION_CODES.KITKAT) {
            try {
                client.sslSocketFactory(TLSSocketFactory())
                val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build()
                val specs = ArrayList<ConnectionSpec>()
                specs.add(cs)
                specs.add(ConnectionSpec.COMPATIBLE_TLS)
                specs.add(ConnectionSpec.CLEARTEXT)

                client.connectionSpecs(specs)
            } catch (exc: Exception) {
                // A failure is only logged, and the builder is returned with whatever settings
                // were applied before the exception.
                FLog.e("OkHttpClientProvider", "Error while enabling TLS 1.2", exc)
            }
        }

        return client
    }
}
