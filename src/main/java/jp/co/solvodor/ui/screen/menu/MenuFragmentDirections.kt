/*
 * Builds the navigation actions reachable from the menu screen. Each companion factory wraps its
 * arguments in a private NavDirections class that pairs a destination id with a Bundle. That
 * Bundle is rebuilt every time arguments is read, and its string keys must match the argument
 * names the destination reads. toCastIntro carries no arguments, so it uses
 * ActionOnlyNavDirections. Game and Video values go into the Bundle as Parcelable or Serializable,
 * depending on what their class implements.
 */
package jp.co.solvodor.ui.screen.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.Video
import jp.softbank.mb.baseball.R

class MenuFragmentDirections private constructor() {
  /**
   * openFrom defaults to -1 here, but the toNews factory has no default, so callers always pass
   * it.
   */
  private data class ToNewsAction(
    public val openFrom: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.toNews

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putInt("openFrom", this.openFrom)
      return result
    }

    override fun toString(): String = "ToNews(openFrom=$openFrom)"
  }

  private data class ToPlayLiveAction(
    public val game: Game,
    public val tab: Int,
    public val position2dLive: Int
  ) : NavDirections {
    override val actionId: Int = R.id.toPlayLive

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // The check runs on every read of arguments. Parcelable wins when a class implements both
      // interfaces. The exception surfaces only when the Bundle is built, not when the action is
      // created.
      if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
        result.putParcelable("game", this.game as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
        result.putSerializable("game", this.game as Serializable)
      } else {
        throw UnsupportedOperationException(Game::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // tab defaults to -1 and position2dLive to 0 through toPlayLive.
      result.putInt("tab", this.tab)
      result.putInt("position2dLive", this.position2dLive)
      return result
    }

    override fun toString(): String =
      "ToPlayLive(game=$game, tab=$tab, position2dLive=$position2dLive)"
  }

  private data class ToPlayVideoAction(
    public val video: Video
  ) : NavDirections {
    override val actionId: Int = R.id.toPlayVideo

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // Same runtime choice as for Game. An unsupported Video class fails only when navigation
      // reads the arguments.
      if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
        result.putParcelable("video", this.video as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
        result.putSerializable("video", this.video as Serializable)
      } else {
        throw UnsupportedOperationException(Video::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun toString(): String = "ToPlayVideo(video=$video)"
  }

  /**
   * The defaults here match those of toSubscription, so either path yields the same Bundle when no
   * values are given.
   */
  private data class ToSubscriptionAction(
    public val isFromMenu: Boolean = false,
    public val isNewBuy: Boolean = true,
    public val isOpenFirstSub: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_subscription

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // All three flags are always written, so the destination sees defaults even when the caller
      // set none.
      result.putBoolean("isFromMenu", this.isFromMenu)
      result.putBoolean("isNewBuy", this.isNewBuy)
      result.putBoolean("isOpenFirstSub", this.isOpenFirstSub)
      return result
    }

    override fun toString(): String =
      "ToSubscription(isFromMenu=$isFromMenu, isNewBuy=$isNewBuy, isOpenFirstSub=$isOpenFirstSub)"
  }

  private data class ToWebViewAction(
    public val url: String,
    public val title: String,
    public val popup: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.toWebView

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // title is stored even when it is the factory's default empty string, so the key is always
      // present.
      result.putString("url", this.url)
      result.putString("title", this.title)
      result.putBoolean("popup", this.popup)
      return result
    }

    override fun toString(): String = "ToWebView(url=$url, title=$title, popup=$popup)"
  }

  public companion object {
    public fun toNews(openFrom: Int): NavDirections = ToNewsAction(openFrom)

    public fun toCastIntro(): NavDirections = ActionOnlyNavDirections(R.id.toCastIntro)

    public fun toPlayLive(
      game: Game,
      tab: Int = -1,
      position2dLive: Int = 0
    ): NavDirections = ToPlayLiveAction(game, tab, position2dLive)

    public fun toPlayVideo(video: Video): NavDirections = ToPlayVideoAction(video)

    public fun toSubscription(
      isFromMenu: Boolean = false,
      isNewBuy: Boolean = true,
      isOpenFirstSub: Boolean = false
    ): NavDirections = ToSubscriptionAction(isFromMenu, isNewBuy, isOpenFirstSub)

    /**
     * popup defaults to false and title to an empty string. Only url must be supplied.
     */
    public fun toWebView(
      url: String,
      title: String = "",
      popup: Boolean = false
    ): NavDirections = ToWebViewAction(url, title, popup)
  }
}
