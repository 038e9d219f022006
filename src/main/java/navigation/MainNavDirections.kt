/*
 * Builds NavDirections for three navigation actions. Each action is a private data class that
 * pairs an action id with a Bundle of its arguments. Callers get instances only through the
 * companion factory functions, which supply the default values. The Bundle is built anew each time
 * arguments is read.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.solvodor.data.model.DeepLinkObject
import jp.softbank.mb.baseball.R

/**
 * The private constructor prevents instances; only the companion's factories are used.
 */
class MainNavDirections private constructor() {
  private data class ToMain(
    val deepLinkObject: DeepLinkObject?,
    val isRetryInHome: Boolean,
    val isOpenMenu: Boolean,
    val isCallStatus: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.to_main

    override val arguments: Bundle
      /**
       * The casts below run only after the runtime type checks, so the cast warning is suppressed.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("isOpenMenu", this.isOpenMenu)
        result.putBoolean("isCallStatus", this.isCallStatus)
        // Whether DeepLinkObject is Parcelable or Serializable is checked at runtime, and the
        // value goes under the same key in either case, including null. If it is neither, reading
        // arguments throws.
        if (Parcelable::class.java.isAssignableFrom(DeepLinkObject::class.java)) {
          result.putParcelable("deepLinkObject", this.deepLinkObject as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeepLinkObject::class.java)) {
          result.putSerializable("deepLinkObject", this.deepLinkObject as Serializable?)
        } else {
          throw UnsupportedOperationException(DeepLinkObject::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isRetryInHome", this.isRetryInHome)
        return result
      }
  }

  private data class ToSubscription(
    val isFromMenu: Boolean = false,
    val isNewBuy: Boolean = true,
    val isOpenFirstSub: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.toSubscription

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromMenu", this.isFromMenu)
        result.putBoolean("isNewBuy", this.isNewBuy)
        result.putBoolean("isOpenFirstSub", this.isOpenFirstSub)
        return result
      }
  }

  private data class ToWebView(
    val url: String,
    val title: String,
    val popup: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.to_webView

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        result.putBoolean("popup", this.popup)
        return result
      }
  }

  companion object {
    /**
     * isRetryInHome must be given; isOpenMenu defaults to false and isCallStatus to true.
     */
    fun toMain(
      deepLinkObject: DeepLinkObject?,
      isRetryInHome: Boolean,
      isOpenMenu: Boolean = false,
      isCallStatus: Boolean = true
    ): NavDirections = ToMain(deepLinkObject, isRetryInHome, isOpenMenu, isCallStatus)

    fun toSubscription(
      isFromMenu: Boolean = false,
      isNewBuy: Boolean = true,
      isOpenFirstSub: Boolean = false
    ): NavDirections = ToSubscription(isFromMenu, isNewBuy, isOpenFirstSub)

    /**
     * Only url is required; title and popup fall back to their defaults.
     */
    fun toWebView(
      url: String,
      title: String = "",
      popup: Boolean = false
    ): NavDirections = ToWebView(url, title, popup)
  }
}
