/*
 * Tests of OkHttpClientProvider. The shared client must send a User-Agent made from the WebView
 * default, the package and version, and the network type. It must be reused for any context and
 * use React Native's cookie jar and the expected timeouts. TLS 1.2 must be forced at API 19 but
 * not at 21.
 */
package cn.zaldenix.jiufenban.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.facebook.react.modules.network.ReactCookieJarContainer;
import com.facebook.react.modules.network.TLSSocketFactory;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.TlsVersion;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebSettings;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OkHttpClientProviderTest {

    @Test
    public void sharedClientSendsTheAppUserAgent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The non-ASCII ü shows that the default agent is percent-encoded as UTF-8, giving %C3%BC,
        // because OkHttp rejects non-ASCII header values.
        ShadowWebSettings.setDefaultUserAgent("Mozilla/5.0 (Linux; ü)");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // Clearing the cached client makes getInstance build a new one with the agent and Wi-Fi
        // network set above.
        OkHttpClientProvider.INSTANCE.setInstance(null);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("ok"));
        server.start();
        try {
            OkHttpClient client = OkHttpClientProvider.INSTANCE.getInstance(app);
            client.newCall(new Request.Builder().url(server.url("/")).build()).execute().close();

            assertEquals("Mozilla/5.0 (Linux; %C3%BC) cn.zaldenix.jiufenban/1.3.1.58 NetType/WIFI",
                    server.takeRequest().getHeader("User-Agent"));
            // A ContextWrapper around the same app still gets the same client, so the cached
            // instance does not depend on which context is passed.
            assertSame(client, OkHttpClientProvider.INSTANCE.getInstance(new ContextWrapper(app)));
            assertTrue(client.cookieJar() instanceof ReactCookieJarContainer);
            assertEquals(5000, client.connectTimeoutMillis());
            // In OkHttp, a read or write timeout of 0 means no timeout.
            assertEquals(0, client.readTimeoutMillis());
            assertEquals(0, client.writeTimeoutMillis());
        } finally {
            server.shutdown();
        }
    }

    /**
     * OkHttp finds the trust manager inside the platform's socket factory. On the JVM that is the
     * JDK's (Conscrypt off, and sun.security.ssl opened in surefire's argLine), as a device's is Android's.
     */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void tls12IsEnabledOnApi16To19Only() {
        int sdk = Build.VERSION.SDK_INT;
        try {
            // SDK_INT is a static final field, so it is changed by reflection and restored in
            // finally so that other tests see the real level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
            OkHttpClient kitKat = OkHttpClientProvider.INSTANCE.enableTls12OnPreLollipop(new OkHttpClient.Builder()).build();
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
            OkHttpClient lollipop = OkHttpClientProvider.INSTANCE.enableTls12OnPreLollipop(new OkHttpClient.Builder()).build();

            assertTrue(kitKat.sslSocketFactory() instanceof TLSSocketFactory);
            // At API 19 the spec list starts with modern TLS limited to version 1.2, followed by
            // the compatible and cleartext specs.
            assertEquals(Arrays.asList(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build(),
                    ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT), kitKat.connectionSpecs());
            // At 21 the builder is left alone, so its specs equal a default client's and its
            // socket factory is not replaced.
            assertEquals(new OkHttpClient().connectionSpecs(), lollipop.connectionSpecs());
            assertTrue(!(lollipop.sslSocketFactory() instanceof TLSSocketFactory));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
