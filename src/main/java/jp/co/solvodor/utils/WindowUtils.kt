/*
 * Toggles FLAG_SECURE on the activity's window to block screenshots: true sets it, while false or
 * null clears it.
 */
package jp.co.solvodor.utils

import android.app.Activity
import android.view.WindowManager

fun Activity.setPreventScreenshot(isPrevent: Boolean?) {
    if (isPrevent == true) {
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    } else {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
