/*
 * Builds and shows the app's content, two-button, Wi-Fi and loading dialogs and tracks them in
 * top-level mutable state. Most content helpers follow the same sequence: return null if
 * dialogLocked is set, build the dialog, dismiss any visible currentDialog, register an ON_DESTROY
 * observer on the host lifecycle, clear currentDialog on dismissal only if it still refers to this
 * dialog, then store and show the new one. Loading dialogs use the separate loadingDialog slot and
 * ignore the lock, so a spinner can sit above a content dialog. The Wi-Fi dialog checks the lock
 * but never reads or sets currentDialog.
 */
package jp.co.solvodor.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.ActionButtonsBinding
import app.databinding.DialogButtonsBaseBinding
import app.databinding.ErrorDialogBinding
import jp.softbank.mb.baseball.R

// Shared dialog state used by the helpers below.
var loadingDialog: Dialog? = null
/**
 * The single tracked content dialog; each content helper dismisses it before showing a new one, so
 * tracked dialogs never stack.
 */
var currentDialog: Dialog? = null
/**
 * While true, every content helper and the Wi-Fi dialog return null without showing anything;
 * loading dialogs ignore it.
 */
var dialogLocked = false

/**
 * Dismisses the shared loading dialog if present and showing.
 */
fun dismissLoadingDialog() {
    // Leaves the loadingDialog reference set; a later showLoadingDialog still proceeds because it
    // tests isShowing, not null.
    if (loadingDialog?.isShowing == true) {
        loadingDialog?.dismiss()
    }
}

/** Shows a custom dialog backed by `ActionButtonsBinding`. */
fun AppCompatActivity.showCustomDialog(
    title: String? = null,
    message: String? = null,
    actionText: String? = null,
    action: (() -> Unit)? = null,
    cancelable: Boolean = false,
    canceledOnTouchOutside: Boolean = false
): AlertDialog? {
    // A null return tells the caller that nothing was shown.
    if (dialogLocked) return null
    val builder = MaterialAlertDialogBuilder(this)
    builder.setCancelable(cancelable)
    val alert = builder.create()
    alert.setCanceledOnTouchOutside(canceledOnTouchOutside)

    val binding = DataBindingUtil.inflate<ActionButtonsBinding>(
        LayoutInflater.from(this),
        R.layout.dialog_custom,
        null,
        false
    )
    // Title, message and button label map to the tertiary, primary and secondary texts; a null or
    // blank actionText, e.g. "  ", falls back to the close string.
    binding.setTertiaryText(title)
    binding.setPrimaryText(message)
    binding.setSecondaryText(if (actionText.isNullOrBlank()) {
        getString(R.string.close)
    } else {
        actionText
    })
    // Dismisses before running the action; with a null action the button only closes the dialog.
    binding.actionButton.setOnClickAction {
        alert.dismiss()
        action?.invoke()
    }
    if (currentDialog?.isShowing == true) {
        currentDialog?.dismiss()
    }
    // Closes the dialog together with the activity, and releases the global slot only if no newer
    // dialog has taken it.
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            alert.dismiss()
            if (currentDialog === alert) {
                currentDialog = null
            }
        }
    })
    // Clears currentDialog on dismissal only if it still points at this dialog, like the destroy
    // observer.
    alert.setOnDismissListener { if (currentDialog === alert) currentDialog = null }
    // Whether the old dialog's dismiss listener runs before or after this assignment, its identity
    // check keeps it from clearing the new dialog.
    currentDialog = alert
    alert.setView(binding.root)
    alert.show()
    return alert
}

/** Two-button variant rendering `DialogButtonsBaseBinding`. */
fun AppCompatActivity.showTwoButtonDialog(
    title: String? = null,
    action1Text: String? = null,
    action1Detail: String? = null,
    action1: (() -> Unit)? = null,
    detail: String? = null,
    action2Action: (() -> Unit)? = null,
    cancelable: Boolean = false,
    canceledOnTouchOutside: Boolean = false
): AlertDialog? {
    if (dialogLocked) return null
    val builder = MaterialAlertDialogBuilder(this)
    builder.setCancelable(cancelable)
    val alert = builder.create()
    alert.setCanceledOnTouchOutside(canceledOnTouchOutside)

    val binding = DataBindingUtil.inflate<DialogButtonsBaseBinding>(
        LayoutInflater.from(this),
        R.layout.dialog_custom_two_buttons,
        null,
        false
    )
    binding.setCaption(title)
    binding.setButtonText(action1Text)
    // The subtitle and detail are set only when non-blank; otherwise those binding variables stay
    // unset.
    if (!action1Detail.isNullOrBlank()) {
        binding.setSubtitle(action1Detail)
    }

    binding.buttonPositive.setOnClickAction {
        alert.dismiss()
        action1?.invoke()
    }
    if (!detail.isNullOrBlank()) {
        binding.setDetail(detail)
    }
    // The negative button also dismisses first; a null action2Action makes it a plain close.
    binding.buttonNegative.setOnClickAction {
        alert.dismiss()
        action2Action?.invoke()
    }

    if (currentDialog?.isShowing == true) {
        currentDialog?.dismiss()
    }
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            alert.dismiss()
            if (currentDialog === alert) {
                currentDialog = null
            }
        }
    })
    alert.setOnDismissListener { if (currentDialog === alert) currentDialog = null }
    currentDialog = alert
    alert.setView(binding.root)
    alert.show()
    return alert
}

/**
 * Displays a shared loading dialog created from `layout_loading_dialog`.
 */
fun AppCompatActivity.showLoadingDialog(
    cancelable: Boolean = false,
    canceledOnTouchOutside: Boolean = false
): AlertDialog? {
    // If a loading dialog is already visible, returns null without building anything, so repeated
    // calls don't stack spinners.
    if (loadingDialog?.isShowing == true) return null
    val builder = MaterialAlertDialogBuilder(this)
    builder.setView(R.layout.layout_loading_dialog)
    val alert = builder.create().apply {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        // A transparent window background lets only the loading layout show, without the dialog
        // frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    if (loadingDialog?.isShowing == true) {
        loadingDialog?.dismiss()
    }
    // There is no dismiss listener, so after dismissLoadingDialog the reference stays until the
    // host is destroyed.
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            alert.dismiss()
            if (loadingDialog === alert) {
                loadingDialog = null
            }
        }
    })
    loadingDialog = alert
    alert.show()
    return alert
}

/** Fragment overload that mirrors the activity version but guards for null context. */
fun Fragment.showLoadingDialogFragment(
    cancelable: Boolean = false,
    canceledOnTouchOutside: Boolean = false
): AlertDialog? {
    if (loadingDialog?.isShowing == true) return null
    // A fragment with no context gets null and nothing is shown.
    val ctx = context ?: return null
    val builder = MaterialAlertDialogBuilder(ctx)
    builder.setView(R.layout.layout_loading_dialog)
    val alert = builder.create().apply {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    if (loadingDialog?.isShowing == true) {
        loadingDialog?.dismiss()
    }
    // The fragment's own lifecycle, not its view lifecycle, decides when the spinner is closed.
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            alert.dismiss()
            if (loadingDialog === alert) {
                loadingDialog = null
            }
        }
    })
    loadingDialog = alert
    alert.show()
    return alert
}

/** Shows the Wi-Fi dialog; the callback receives the checkbox state on close. */
fun Context.showWifiDialog(action: ((Boolean) -> Unit)?): AlertDialog? {
    if (dialogLocked) return null
    // Uses a plain AlertDialog.Builder and adds no lifecycle observer, since a Context receiver
    // has no lifecycle; the other helpers never dismiss this dialog.
    val dialog = AlertDialog.Builder(this).create()
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)

    val binding = DataBindingUtil.inflate<ErrorDialogBinding>(
        LayoutInflater.from(this),
        R.layout.dialog_wifi,
        null,
        false
    )
    // Tapping the title toggles the checkbox, so it acts as a second toggle.
    binding.errorTitle.setOnClickListener { binding.checkBox.isChecked = !binding.checkBox.isChecked }
    binding.closeButton.setOnClickAction {
        dialog.dismiss()
        // The checkbox state is read at click time, after dismissal, and passed to the caller.
        action?.invoke(binding.checkBox.isChecked)
    }
    dialog.setView(binding.root)
    dialog.show()

    return dialog
}

/** Activity helper for yes/no style confirmations. */
fun AppCompatActivity.showAlertDialog(
    title: String? = null,
    message: String? = null,
    yesAction: String? = null,
    yesAccept: (() -> Unit)? = null,
    noAction: String? = null,
    noAccept: (() -> Unit)? = null,
    cancelable: Boolean = false,
    canceledOnTouchOutside: Boolean = false
): AlertDialog? {
    if (dialogLocked) return null
    val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
    builder.setTitle(title)
    builder.setMessage(message)
    // Builder buttons dismiss the dialog on their own; a null label leaves that button hidden.
    builder.setPositiveButton(yesAction) { dialog, which ->
        yesAccept?.invoke()
    }
    builder.setNegativeButton(noAction) { dialog, which ->
        noAccept?.invoke()
    }
    builder.setCancelable(cancelable)
    val alert = builder.create()
    alert.setCanceledOnTouchOutside(canceledOnTouchOutside)
    if (currentDialog?.isShowing == true) {
        currentDialog?.dismiss()
    }
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            alert.dismiss()
            if (currentDialog === alert) {
                currentDialog = null
            }
        }
    })
    alert.setOnDismissListener { if (currentDialog === alert) currentDialog = null }
    currentDialog = alert
    alert.show()
    return alert
}

/** Fragment variant; `lightTheme` selects the centered dialog theme. */
fun Fragment.showAlertDialogFragment(
    title: String? = null,
    message: String? = null,
    yesAction: String? = null,
    yesAccept: (() -> Unit)? = null,
    noAction: String? = null,
    noAccept: (() -> Unit)? = null,
    cancelable: Boolean = false,
    lightTheme: Boolean = false,
    canceledOnTouchOutside: Boolean = false
): AlertDialog? {
    if (dialogLocked) return null
    val ctx = context ?: return null
    // lightTheme chooses the centered theme; otherwise the same theme as the activity helper is
    // used.
    val themeRes = if (lightTheme) R.style.AlertDialogThemeCenter else R.style.AlertDialogTheme
    val builder = MaterialAlertDialogBuilder(ctx, themeRes)
    builder.setTitle(title)
    builder.setMessage(message)
    builder.setPositiveButton(yesAction) { dialog, which ->
        yesAccept?.invoke()
    }
    builder.setNegativeButton(noAction) { dialog, which ->
        noAccept?.invoke()
    }
    builder.setCancelable(cancelable)
    val alert = builder.create()
    alert.setCanceledOnTouchOutside(canceledOnTouchOutside)
    if (currentDialog?.isShowing == true) {
        currentDialog?.dismiss()
    }
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            alert.dismiss()
            if (currentDialog === alert) {
                currentDialog = null
            }
        }
    })
    alert.setOnDismissListener { if (currentDialog === alert) currentDialog = null }
    currentDialog = alert
    alert.show()
    return alert
}

// Other names callers use for the helpers above.
@JvmName("setDialogLockedTo")
fun setDialogLocked(locked: Boolean) { dialogLocked = locked }
/**
 * closeLabel fills the yesAction slot by position, so it becomes the positive label with no
 * callback and no negative button.
 */
fun Fragment.showFragmentAlertDialog(title: String?, message: String?, closeLabel: String? = null) =
    showAlertDialogFragment(title, message, closeLabel)
/**
 * Arguments go by position to showCustomDialog, which keeps its non-cancelable defaults.
 */
fun AppCompatActivity.showSingleButtonDialog(title: String?, message: String?, btnTxt: String?, onBtnListener: (() -> Unit)?) =
    showCustomDialog(title, message, btnTxt, onBtnListener)
