/*
 * Dismisses a given AlertDialog when the observed lifecycle is destroyed, and clears currentDialog
 * only while it still points at that dialog, matching the inline observers in DialogUtils.
 */
package jp.co.solvodor.utils

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class LoginFailDismissObserver internal constructor(private val dialog: AlertDialog) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dialog.dismiss()
        if (currentDialog === dialog) {
            currentDialog = null
        }
    }
}
