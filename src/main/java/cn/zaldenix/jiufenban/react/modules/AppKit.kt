/*
 * Bridges app metadata, analytics and screenshot notices to React Native. A ShotWatch observer
 * emits onScreenShotTaken to JS, and the lifecycle listener registered in init ties the watcher
 * and the StatService session calls to host resume, pause and destroy. getConstants gives JS the
 * device id, the BuildConfig version and a user agent that is computed once, on first read. The
 * remaining methods forward page, user and event tracking to StatService and Bugly. trackEvent
 * converts JS maps and arrays through buildProperties and buildArray.
 */
package cn.zaldenix.jiufenban.react.modules

import android.net.Uri
import android.os.Build
import android.webkit.WebSettings
import cn.zaldenix.jiufenban.BuildConfig
import com.abangfadli.shotwatch.ShotWatch
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.tencent.bugly.Bugly
import com.tencent.mid.api.MidService
import com.tencent.stat.NetworkManager
import com.tencent.stat.StatConfig
import com.tencent.stat.StatService
import org.json.JSONException
import org.json.JSONObject
import java.util.Properties

@ReactModule(name = "AppKit")
class AppKit(val context: ReactApplicationContext): ReactContextBaseJavaModule(context) {

    /**
     * The callback sends each detection to JS as an onScreenShotTaken event with a null payload,
     * so listeners learn only that a screenshot happened.
     */
    private val shotWatch = ShotWatch(context.contentResolver) {
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit("onScreenShotTaken", null)
    }

    /**
     * Screenshot watching is active only between resume and pause: it is registered on resume and
     * unregistered on pause. Destroy only stops the analytics session.
     */
    init {
        context.addLifecycleEventListener(object: LifecycleEventListener {
            override fun onHostResume() {
                StatService.onResume(context)
                shotWatch.register()
            }

            override fun onHostPause() {
                StatService.onPause(context)
                shotWatch.unregister()
            }

            override fun onHostDestroy() {
                StatService.onStop(context)
            }

        })
    }

    /**
     * Computed lazily on first access and then cached for the module's lifetime, so a network type
     * that changes later is not reflected in the agent.
     */
    private val userAgent by lazy {
        var ua: String? = null
        // getDefaultUserAgent exists only from API 17. On older devices, or if the call throws,
        // the JVM http.agent property is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                ua = WebSettings.getDefaultUserAgent(context)
            } catch (e: Exception) {
                // fall back to the system property below
            }
        }
        if (ua == null) {
            ua = System.getProperty("http.agent")
        }

        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Appends the package name and version as name/versionName.versionCode. For example,
        // versionName 2.1 and versionCode 35 add " pkg/2.1.35".
        ua += " ${context.packageName}/${packageInfo.versionName}.${packageInfo.versionCode}"
        // Only network types 1 and 2 add a NetType tag, and any other value leaves the agent
        // without one.
        when (NetworkManager.getInstance(context).networkType) {
            1 -> ua += " NetType/WIFI"
            2 -> ua += " NetType/CELLULAR"
        }

        // percent-encode characters outside printable ASCII
        val sb = StringBuilder()
        for (c in ua!!.toCharArray()) {
            // Control characters and every char from DEL upward are replaced by their
            // percent-encoded form, so a tab becomes %09. Printable ASCII passes through
            // unchanged.
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(Uri.encode(c.toString()))
            } else {
                sb.append(c)
            }
        }
        sb.toString()
    }

    override fun getName(): String = "AppKit"

    override fun getConstants(): MutableMap<String, Any> {
        // versionString and buildVersion come from BuildConfig, separate from the package info used
        // in userAgent.
        return hashMapOf(
                "deviceId" to MidService.getMid(context),
                "versionString" to BuildConfig.VERSION_NAME,
                "buildVersion" to BuildConfig.VERSION_CODE,
                "userAgent" to userAgent
        )
    }

    @ReactMethod
    fun reload() {
        // This runs on the UI thread because it recreates the activity.
        // recreateReactContextInBackground is looked up by name and invoked reflectively before
        // the activity is recreated. getMethod finds only public methods, so a missing one throws
        // NoSuchMethodException here.
        UiThreadUtil.runOnUiThread {
            val app = (context.applicationContext as ReactApplication)
            val manager = app.reactNativeHost.reactInstanceManager
            val method = manager.javaClass.getMethod("recreateReactContextInBackground")
            method.invoke(manager)
            currentActivity!!.recreate()
        }

    }

    @ReactMethod
    fun mtaTrackPageBegin(page: String) {
        StatService.trackBeginPage(context, page)
    }

    @ReactMethod
    fun mtaTrackPageEnd(page: String) {
        StatService.trackEndPage(context, page)
    }

    @ReactMethod
    fun trackUserId(uid: String) {
        StatConfig.setCustomUserId(context, uid)
        Bugly.setUserId(context, uid)
    }

    @ReactMethod
    @Throws(JSONException::class)
    fun setUserProperty(map: ReadableMap) {
        // Each value is read with getString and put under its key in one JSONObject, which is
        // reported as a single custom property set.
        val iterator = map.keySetIterator()
        val json = JSONObject()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            json.put(key, map.getString(key))
        }
        StatService.reportCustomProperty(context, json)
    }

    @ReactMethod
    fun trackEvent(name: String, modifier: String, map: ReadableMap, args: ReadableArray) {
        val kvProperties = buildProperties(map)
        if (modifier == "start" && kvProperties != null) {
            StatService.trackCustomBeginKVEvent(context, name, kvProperties)
        } else if (modifier == "end" && kvProperties != null) {
            StatService.trackCustomEndKVEvent(context, name, kvProperties)
        } else if (modifier == "start" && kvProperties == null) {
            StatService.trackCustomBeginEvent(context, name, *(buildArray(args)))
        } else if (modifier == "end" && kvProperties == null) {
            StatService.trackCustomEndEvent(context, name, *(buildArray(args)))
        } else if (kvProperties != null) {
            StatService.trackCustomKVEvent(context, name, kvProperties)
        } else {
            StatService.trackCustomEvent(context, name, *(buildArray(args)))
        }
    }

    /**
     * Copies each element as a string, in order, into an array for spreading as varargs. An empty
     * array adds no extra arguments.
     */
    private fun buildArray(array: ReadableArray): Array<String> {
        val list = arrayListOf<String>()
        var i = 0
        while (i < array.size()) {
            list.add(array.getString(i))
            i++
        }
        return list.toTypedArray()
    }

    /**
     * Keeps only string, number and boolean values and skips null, map and array entries. Numbers
     * are read with getInt.
     */
    private fun buildProperties(map: ReadableMap): Properties? {
        val properties = Properties()
        val iterator = map.keySetIterator()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            val type = map.getType(key)
            when(type) {
                ReadableType.String -> properties.put(key, map.getString(key))
                ReadableType.Number -> properties.put(key, map.getInt(key))
                ReadableType.Boolean -> properties.put(key, map.getBoolean(key))
                else -> {}
            }
        }
        // Returns null rather than an empty Properties so that trackEvent falls back to args; for
        // example, {a: null} yields null.
        if (properties.size > 0) {
            return properties
        }
        return null
    }

    @ReactMethod
    fun mtaGetCustomProperty(key: String, promise: Promise) {
        // Resolves with whatever the stats config returns for the key and never rejects.
        promise.resolve(StatConfig.getCustomProperty(context, key))
    }
}
