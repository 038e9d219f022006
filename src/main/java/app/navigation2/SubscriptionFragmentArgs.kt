/*
 * Reads the subscription screen's three flags from a Bundle into an immutable args object. Any key
 * that is missing falls back to the same value the constructor uses by default. For example, a
 * Bundle holding only isNewBuy=false gives isFromMenu false, isNewBuy false and isOpenFirstSub
 * false.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscriptionFragmentArgs(
    val isFromMenu: Boolean = false,
    val isNewBuy: Boolean = true,
    val isOpenFirstSub: Boolean = false
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionFragmentArgs {
            // Sets the Bundle's class loader before any value is read from it.
            bundle.classLoader = SubscriptionFragmentArgs::class.java.classLoader
            return SubscriptionFragmentArgs(
                isFromMenu =
                    if (bundle.containsKey("isFromMenu")) {
                        bundle.getBoolean("isFromMenu")
                    } else {
                        false
                    },
                isNewBuy =
                    if (bundle.containsKey("isNewBuy")) {
                        // containsKey is checked first because getBoolean returns false for an
                        // absent key, and that would lose this true default.
                        bundle.getBoolean("isNewBuy")
                    } else {
                        true
                    },
                isOpenFirstSub =
                    if (bundle.containsKey("isOpenFirstSub")) {
                        bundle.getBoolean("isOpenFirstSub")
                    } else {
                        false
                    }
            )
        }
    }
}
