/*
 * Turns a list-dialog selection into one invocation of the JS callback, carrying only the
 * zero-based item position.
 */
package cn.zaldenix.jiufenban.react.modules

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.react.bridge.Callback

class ItemSelectionListener(val callback: Callback): MaterialDialog.ListCallback {
    override fun onSelection(dialog: MaterialDialog?, itemView: View?, position: Int, text: CharSequence?) {
        callback.invoke(position)
    }
}
