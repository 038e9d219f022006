package jp.co.solvodor.ui.base

import android.content.Context
import android.os.IBinder
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * Safely find the Navigation controller associated with this fragment.
 * Returns null if there is none or it has no current destination.
 */
fun Fragment.findNavControllerOrNull(): NavController? {
    // Any throwable, including the one findNavController raises when no controller exists, yields
    // null.
    return try {
        val navFragment = findNavController()
        if (navFragment.currentDestination == null) null
        else navFragment
    } catch (e: Throwable) { null }
}

/**
 * Either request or hide the keyboard.
 */
fun Fragment.toggleKeyboard(binder: IBinder?, show: Boolean) {
    // Requires an attached activity. A null activity makes this non-null cast throw.
    val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (show) {
        // This toggles, so binder is ignored when showing.
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    } else {
        manager.hideSoftInputFromWindow(binder, 0)
    }
}

// The forms callers use for findNavControllerOrNull.
@JvmName("findNavControllerOrNullOf")
fun findNavControllerOrNull(fragment: Fragment): NavController? = fragment.findNavControllerOrNull()
fun Fragment.navControllerOrNull(): NavController? = findNavControllerOrNull()
