/*
 * Gathers stateless helpers for the app's screens: install-source and network checks, number
 * formatting, random and analytics IDs, Cast session lookup, and intents for URLs, the Play Store
 * and a restart. It also styles a two-button dialog. Both number formatters end in
 * createDecimalFormat, and createAnalyticsId builds on generateRandomString. The AppUtils object
 * repeats part of these functions under the same names for callers that want an object.
 */
package jp.co.solvodor.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession

import logging.Logger2

import java.math.RoundingMode
import java.security.SecureRandom
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import jp.co.solvodor.data.model.BitrateEventType
import jp.co.solvodor.data.model.BitrateType
import jp.co.solvodor.ui.screen.start.StartActivity
import jp.softbank.mb.baseball.R

fun logInstallerSource(context: Context) {
    // The install-source API exists from Android 11 (R); older versions use the deprecated call.
    // Any exception is logged and treated as null, which then logs the installer as unknown.
    val installerPackageName = runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName)
        }
    }.getOrElse {
        Logger2.logError(it)
        null
    }

    if (installerPackageName == "com.android.vending") {
        Logger2.logDebug("Installer = Google Play Store")
    } else {
        Logger2.logDebug("Installer = unknown")
    }
}

fun isNetworkConnected(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null activeNetworkInfo, meaning no active network, gives false.
    return connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
}

/**
 * Null and exactly zero give 0.00 whatever the pattern. Other values use the pattern: 1234.5 with
 * an empty format falls back to #,###.## and gives 1,234.5.
 */
fun Double?.formatNumber(format: String): String {
    return if (this == null || this == 0.0) "0.00" else createDecimalFormat(format).format(this)
}

fun String?.formatNumericString(format: String): String {
    if (this == null) return "0.00"
    // A string that isn't a number, such as abc, becomes 0.0 and so also yields 0.00.
    val number = try {
        this.toDouble()
    } catch (e: NumberFormatException) {
        0.0
    }
    return if (number == 0.0) {
        "0.00"
    } else {
        createDecimalFormat(format).format(number)
    }
}

fun createAnalyticsId(): String {
    // The formatter and the calendar both use GMT, so the stamp does not depend on the device time
    // zone.
    val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN)
    sdf.timeZone = TimeZone.getTimeZone("GMT")
    var str = generateRandomString()
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
    val formattedDate = sdf.format(calendar.time)

    // Keeps the last 10 of the 35 random characters. The ID is then ANDROID_, a 14-digit stamp, an
    // underscore and 10 characters: 33 in all.
    str = str.substring(str.length - 10)

    return "ANDROID_${formattedDate}_${str}"
}

fun getCurrentCastSession(context: Context?): CastSession? {
    return if (context == null) {
        null
    } else {
        CastContext.getSharedInstance(context).sessionManager.currentCastSession
    }
}

/**
 * Null when there is no primary navigation fragment or it has no children; otherwise its first
 * child fragment.
 */
val FragmentManager.currentNavigationFragment: Fragment?
    get() = primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()

private fun createDecimalFormat(format: String): DecimalFormat {
    // The separators are fixed to . and , so grouping and decimals look the same in any device
    // locale; other symbols still follow the default locale.
    val symbols = DecimalFormatSymbols().apply {
        decimalSeparator = '.'
        groupingSeparator = ','
    }

    val pattern = if (format.isEmpty()) "#,###.##" else format
    return DecimalFormat(pattern, symbols).apply {
        // HALF_UP replaces DecimalFormat's default HALF_EVEN rounding.
        roundingMode = RoundingMode.HALF_UP
    }
}

fun toBitrateEventType(currentBitrateSelected: BitrateType): BitrateEventType {
    // The when has no else branch, so a new BitrateType won't compile until it is mapped here.
    return when (currentBitrateSelected) {
        BitrateType.FULL_HD -> BitrateEventType.FULL_HD
        BitrateType.HIGH -> BitrateEventType.HIGH
        BitrateType.MIDDLE -> BitrateEventType.MIDDLE
        BitrateType.LOW -> BitrateEventType.LOW
    }
}

fun Context.getWifiNetworkState(): Boolean? {
    // Maps Wi-Fi to false and mobile data to true. Any other type, no active network or no
    // ConnectivityManager gives null.
    return (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
        ?.activeNetworkInfo
        ?.let { network ->
            when (network.type) {
                ConnectivityManager.TYPE_WIFI -> false
                ConnectivityManager.TYPE_MOBILE -> true
                else -> null
            }
        }
}

fun openUrl(context: Context, url: String, onFallback: (() -> Unit)? = null) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // onFallback runs only when no activity can handle the URL; an exception is logged and
        // does not call it.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            onFallback?.invoke()
        }
    } catch (e: Exception) {
        Logger2.logError(e)
    }
}

fun openPlayStore(context: Context, appId: String) {
    try {
        // The market scheme targets the Play Store app. When no app handles it,
        // ActivityNotFoundException switches to the web page, which is opened without a fallback.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId"))
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        val fallbackUrl = "https://play.google.com/store/apps/details?id=$appId"
        openUrl(context, fallbackUrl)
    }
}

fun restartToStartActivity(activity: FragmentActivity) {
    val intent = Intent(activity, StartActivity::class.java)
    intent.putExtra("START_ACTIVITY", true)
    // finishAffinity closes this activity and those below it with the same affinity; StartActivity
    // is then launched with the START_ACTIVITY extra set to true.
    activity.finishAffinity()
    activity.startActivity(intent)
}

/**
 * 62 characters: digits, then upper-case and lower-case letters.
 */
private val CHARACTERS: String =
    "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"

private val secureRandom = SecureRandom()

fun generateRandomString(): String {
    val sb = StringBuilder(36)
    // 0..34 is inclusive, giving 35 characters.
    for (i in 0..34) {
        sb.append(CHARACTERS[secureRandom.nextInt(CHARACTERS.length)])
    }
    return sb.toString()
}

fun generateRandomStringOfLength(numberNeed: Int): String {
    // Zero or negative lengths give an empty string. Characters come from Math.random rather than
    // secureRandom; its value is below 1, so the index stays in 0..61.
    if (numberNeed < 1) return ""

    val sb = StringBuilder(numberNeed)
    for (i in 0 until numberNeed) {
        sb.append(CHARACTERS[(Math.random() * CHARACTERS.length).toInt()])
    }
    return sb.toString()
}

fun AlertDialog.styleDialogButtons(context: Context) {
    // getButton returns the buttons only once the dialog has been shown, so this must run after
    // show().
    val btnLogout = getButton(AlertDialog.BUTTON_POSITIVE)
    val btnClose = getButton(AlertDialog.BUTTON_NEGATIVE)
    val horizontalPadding = context.resources.getDimension(R.dimen.dp_45).toInt()
    val buttonPanel = btnLogout.parent as? LinearLayout
    buttonPanel?.gravity = Gravity.CENTER_HORIZONTAL
    // Hides the panel's second child and pads the panel by dp_45 on the left and right.
    buttonPanel?.getChildAt(1)?.visibility = View.GONE
    buttonPanel?.setPadding(horizontalPadding,0,horizontalPadding,0)

    // Both buttons get this same LayoutParams object, with weight 1 each and centred gravity.
    val buttonParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        weight = 1f
        gravity = Gravity.CENTER
    }

    btnLogout.layoutParams = buttonParams
    btnClose.layoutParams = buttonParams
}

/** The object form some callers use for the functions above. */
object AppUtils {
    /**
     * The qualified names are needed: unqualified, each call would resolve to the member itself
     * and recurse.
     */
    fun createAnalyticsId() = jp.co.solvodor.utils.createAnalyticsId()
    fun generateRandomString() = jp.co.solvodor.utils.generateRandomString()
    fun generateRandomStringOfLength(numberNeed: Int) = jp.co.solvodor.utils.generateRandomStringOfLength(numberNeed)
    fun getCurrentCastSession(context: Context?) = jp.co.solvodor.utils.getCurrentCastSession(context)
    fun getCurrentNavigationFragment(fragmentManager: FragmentManager) = fragmentManager.currentNavigationFragment
    fun logInstallerSource(context: Context) = jp.co.solvodor.utils.logInstallerSource(context)
    fun openPlayStore(context: Context, appId: String) = jp.co.solvodor.utils.openPlayStore(context, appId)
    fun restartToStartActivity(activity: FragmentActivity) = jp.co.solvodor.utils.restartToStartActivity(activity)
    fun toBitrateEventType(currentBitrateSelected: BitrateType) = jp.co.solvodor.utils.toBitrateEventType(currentBitrateSelected)
}
