/*
 * Exposes a React Native method that shows a list dialog built from a JS options map and returns
 * the tapped item's index through a JS callback, using ItemSelectionListener as the dialog's list
 * callback.
 */
package cn.zaldenix.jiufenban.react.modules

import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = "ActionSheet")
class ActionSheet(val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName(): String = "ActionSheet"

    @ReactMethod fun showActionSheetWithOptions(map: ReadableMap, callback: Callback) {
        // The dialog is built on the current activity, because a dialog needs an activity window
        // rather than the application context.
        val builder = MaterialDialog.Builder(context.currentActivity!!)
        if (map.hasKey("title")) {
            builder.title(map.getString("title"))
        }
        // Items keep the JS array order, so for options ["Copy","Delete"] a tap on Delete passes 1
        // to the callback.
        builder.items(map.getArray("options").toArrayList())
        builder.itemsCallback(ItemSelectionListener(callback))
        builder.build().show()
    }
}
