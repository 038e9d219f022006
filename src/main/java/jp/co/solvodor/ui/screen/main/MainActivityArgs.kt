/*
 * Rebuilds a MainActivityArgs value from a Bundle by reading four keys in a fixed order.
 * deepLinkObject and isRetryInHome must be present, or an IllegalArgumentException is thrown.
 * isOpenMenu falls back to false and isCallStatus falls back to true when absent.
 */
package jp.co.solvodor.ui.screen.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.solvodor.data.model.DeepLinkObject

data class MainActivityArgs(
    val deepLinkObject: DeepLinkObject?,
    val isRetryInHome: Boolean,
    val isOpenMenu: Boolean,
    val isCallStatus: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainActivityArgs {
            // Sets the class loader before any read so the stored DeepLinkObject can be unparceled
            // with this module's classes.
            bundle.classLoader = MainActivityArgs::class.java.classLoader
            val __deepLinkObject : DeepLinkObject?
            if (bundle.containsKey("deepLinkObject")) {
                // The key may hold null, and the cast to DeepLinkObject? then yields null rather
                // than throwing.
                if (Parcelable::class.java.isAssignableFrom(DeepLinkObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeepLinkObject::class.java)) {
                    __deepLinkObject = bundle.get("deepLinkObject") as DeepLinkObject?
                } else {
                    throw UnsupportedOperationException(DeepLinkObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deepLinkObject\" is missing and does not have an android:defaultValue")
            }
            val __isRetryInHome : Boolean
            if (bundle.containsKey("isRetryInHome")) {
                // getBoolean is reached only when the key exists.
                __isRetryInHome = bundle.getBoolean("isRetryInHome")
            } else {
                throw IllegalArgumentException("Required argument \"isRetryInHome\" is missing and does not have an android:defaultValue")
            }
            val __isOpenMenu : Boolean
            if (bundle.containsKey("isOpenMenu")) {
                __isOpenMenu = bundle.getBoolean("isOpenMenu")
            } else {
                __isOpenMenu = false
            }
            val __isCallStatus : Boolean
            if (bundle.containsKey("isCallStatus")) {
                __isCallStatus = bundle.getBoolean("isCallStatus")
            } else {
                // Unlike isOpenMenu, a missing isCallStatus defaults to true.
                __isCallStatus = true
            }
            return MainActivityArgs(__deepLinkObject, __isRetryInHome, __isOpenMenu, __isCallStatus)
        }
    }
}
