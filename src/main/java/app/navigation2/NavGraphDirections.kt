/*
 * Builds navigation actions. The companion's factory functions return private NavDirections
 * objects, where actionId selects the destination. Each read of arguments packs the fields into a
 * new Bundle. Argument keys are the field names as strings, so the receiving screen must read
 * exactly these keys. Only the factories can create these objects, because the outer class and
 * both data classes are private or have private constructors.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.solvodor.data.model.DeepLinkObject
import jp.softbank.mb.baseball.R

class NavGraphDirections private constructor() {
    private data class ToMain(
        private val deepLinkObject: DeepLinkObject?,
        private val isRetryInHome: Boolean,
        private val isOpenMenu: Boolean = false,
        private val isCallStatus: Boolean = true,
    ) : NavDirections {

        override val actionId: Int = R.id.toMain

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putBoolean("isOpenMenu", this.isOpenMenu)
                result.putBoolean("isCallStatus", this.isCallStatus)
                // Picks at runtime how deepLinkObject is stored: as Parcelable when its class
                // implements that, otherwise as Serializable. If it implements neither, every read
                // of arguments throws. A null deepLinkObject is still written under the key, as a
                // null value.
                if (Parcelable::class.java.isAssignableFrom(DeepLinkObject::class.java)) {
                    result.putParcelable("deepLinkObject", this.deepLinkObject as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeepLinkObject::class.java)) {
                    result.putSerializable("deepLinkObject", this.deepLinkObject as Serializable?)
                } else {
                    throw UnsupportedOperationException(DeepLinkObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // All four keys are written on every read, so the defaults for isOpenMenu and
                // isCallStatus also reach the receiver.
                result.putBoolean("isRetryInHome", this.isRetryInHome)
                return result
            }
    }

    private data class ToWebView(private val url: String, private val title: String, private val popup: Boolean) : NavDirections {

        override val actionId: Int = R.id.toWebView

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("title", this.title)
                // All three values are always written; nothing is left out when using the
                // defaults.
                result.putBoolean("popup", this.popup)
                return result
            }
    }

    companion object {
        /**
         * These defaults match ToMain's, so a call that omits the flags gives isOpenMenu false and
         * isCallStatus true.
         */
        fun toMain(deepLinkObject: DeepLinkObject?, isRetryInHome: Boolean, isOpenMenu: Boolean = false, isCallStatus: Boolean = true): NavDirections =
            ToMain(deepLinkObject, isRetryInHome, isOpenMenu, isCallStatus)

        fun toWebView(url: String, title: String = "", popup: Boolean = false): NavDirections = ToWebView(url, title, popup)
    }
}
