/*
 * Builds the navigation actions that lead out of the live-play screen. Each private class pairs
 * one action id with the values its destination needs, and packs them into a Bundle when its
 * arguments are read. Callers never create these classes directly: they go through the companion
 * functions, which fill in defaults and return plain NavDirections. The Bundle is only built when
 * arguments is read, so a model object that cannot be stored fails at that point, not when the
 * direction is created.
 */
package jp.co.solvodor.ui.screen.playlive

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.solvodor.ToFirstTabNavigation
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.Video
import jp.softbank.mb.baseball.R

/**
 * The private constructor leaves the companion functions as the only entry point, and the class
 * itself holds no state.
 */
class PlayLiveDirections private constructor() {
  /**
   * As a data class, two instances with equal game, tab and position2dLive compare equal, and each
   * read of arguments builds a new Bundle.
   */
  private data class ToPlayLive(
    val game: Game,
    val tab: Int,
    val position2dLive: Int
  ) : NavDirections {
    override val actionId: Int = R.id.toPlayLive

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the declared Game class, not on the runtime object, so every call takes
        // the same branch; if Game implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
          result.putParcelable("game", this.game as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
          result.putSerializable("game", this.game as Serializable)
        } else {
          // Reached only when Game implements neither interface, and then every read of arguments
          // throws.
          throw UnsupportedOperationException(Game::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("tab", this.tab)
        result.putInt("position2dLive", this.position2dLive)
        return result
      }
  }

  /**
   * Packs the same three values as ToPlayLive but under a different action id; through the
   * companion, tab defaults to -1 and position2dLive to 0.
   */
  private data class ToPlayOtherLive(
    val game: Game,
    val tab: Int,
    val position2dLive: Int
  ) : NavDirections {
    override val actionId: Int = R.id.toPlayOtherLive

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
          result.putParcelable("game", this.game as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
          result.putSerializable("game", this.game as Serializable)
        } else {
          throw UnsupportedOperationException(Game::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("tab", this.tab)
        result.putInt("position2dLive", this.position2dLive)
        return result
      }
  }

  /**
   * Stores the Video under the key "video" by the same Parcelable-then-Serializable rule as the
   * game actions.
   */
  private data class ToPlayVideo(
    val video: Video
  ) : NavDirections {
    override val actionId: Int = R.id.toPlayVideo

    override val arguments: Bundle
      get() {
        val result = Bundle()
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
  }

  private data class ToPopupWebView(
    val url: String,
    val title: String,
    val popup: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.toPopupWebView

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        result.putBoolean("popup", this.popup)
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

  companion object {
    fun toDefaultDirections(): NavDirections = ToFirstTabNavigation.toFirstTab()

    fun toPlayLive(
      game: Game,
      tab: Int,
      position2dLive: Int
    ): NavDirections = ToPlayLive(game, tab, position2dLive)

    fun toPlayOtherLive(
      game: Game,
      tab: Int = -1,
      position2dLive: Int = 0
    ): NavDirections = ToPlayOtherLive(game, tab, position2dLive)

    fun toPlayVideo(video: Video): NavDirections = ToPlayVideo(video)

    fun toPopupWebView(
      url: String,
      title: String = "",
      popup: Boolean = true
    ): NavDirections = ToPopupWebView(url, title, popup)

    fun toSubscription(
      isFromMenu: Boolean = false,
      isNewBuy: Boolean = true,
      isOpenFirstSub: Boolean = false
    ): NavDirections = ToSubscription(isFromMenu, isNewBuy, isOpenFirstSub)
  }
}
