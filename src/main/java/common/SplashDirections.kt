/*
 * Builds the NavDirections the splash screen navigates with. Each companion factory wraps its
 * arguments in a private data class: actionId picks the nav-graph action, and the arguments getter
 * packs a fresh Bundle on each read.
 */
package common

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.solvodor.data.model.DeepLinkObject
import jp.softbank.mb.baseball.R

/**
 * Actions out of the splash screen. The main screen reads its launch flag as isRetryInHome
 * (MainActivityArgs), so isVerified is written under that key.
 */
class SplashDirections private constructor() {
    /**
     * As data classes, two directions with equal arguments compare equal.
     */
    private data class ActionToMain(
        val deepLinkObject: DeepLinkObject?,
        val isVerified: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_main

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null deepLinkObject is still stored under its key, so the destination finds
                // the key present with a null value.
                result.putParcelable("deepLinkObject", this.deepLinkObject)
                result.putBoolean("isRetryInHome", this.isVerified)
                return result
            }
    }

    private data class ActionToTermsOfService(
        val deepLinkObject: DeepLinkObject?
    ) : NavDirections {
        /**
         * This action carries only the deep link; the verified flag goes to the main screen alone.
         */
        override val actionId: Int = R.id.action_to_terms_of_service

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelable("deepLinkObject", this.deepLinkObject)
                return result
            }
    }

    companion object {
        fun actionToMain(deepLinkObject: DeepLinkObject?, isVerified: Boolean): NavDirections =
            ActionToMain(deepLinkObject, isVerified)

        fun actionToTermsOfService(deepLinkObject: DeepLinkObject?): NavDirections =
            ActionToTermsOfService(deepLinkObject)
    }
}
