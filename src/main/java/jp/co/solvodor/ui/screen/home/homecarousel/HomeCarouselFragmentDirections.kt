/*
 * Builds navigation actions that leave the home carousel page. Each companion factory wraps its
 * arguments in a private NavDirections data class. That class's actionId picks the destination in
 * the navigation graph, and its arguments getter packs the fields into a new Bundle under fixed
 * string keys. Callers only see the NavDirections type and hand it to a NavController, so each key
 * has to match the argument name the destination reads.
 */
package jp.co.solvodor.ui.screen.home.homecarousel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.Video
import jp.softbank.mb.baseball.R

class HomeCarouselFragmentDirections private constructor() {

  /**
   * Being a data class, two instances built from equal game, tab and position2dLive values compare
   * equal.
   */
  private data class ToPlayLive(
    private val game: Game,
    private val tab: Int,
    private val position2dLive: Int
  ) : NavDirections {
      override val actionId: Int = R.id.toPlayLive

      override val arguments: Bundle
          get() {
              val result = Bundle()
              // The test is on the declared Game class, not on the instance, so every call takes
              // the same branch, and Parcelable is chosen if Game implements both. If Game
              // implements neither, the exception is thrown when the arguments are read, not when
              // the action is created.
              if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
                  result.putParcelable("game", this.game as Parcelable)
              } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
                  result.putSerializable("game", this.game as Serializable)
              } else {
                  throw UnsupportedOperationException(Game::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
              }

              // tab arrives as -1 and position2dLive as 0 when the caller relies on the factory
              // defaults.
              result.putInt("tab", this.tab)
              result.putInt("position2dLive", this.position2dLive)
              return result
          }
  }

  private data class ToWebView(
    private val url: String,
    private val title: String,
    private val popup: Boolean
  ) : NavDirections {
      override val actionId: Int = R.id.toWebView

      override val arguments: Bundle
          get() {
              val result = Bundle()

              // Each read of arguments builds a fresh Bundle, so changing one returned Bundle does
              // not affect later reads.
              result.putString("url", this.url)

              result.putString("title", this.title)

              result.putBoolean("popup", this.popup)
              return result
          }
  }

  private data class ToPlayVideo(
    private val video: Video
  ) : NavDirections {
      override val actionId: Int = R.id.toPlayVideo

      override val arguments: Bundle
          get() {
              val result = Bundle()
              // Video goes through the same class-level check as Game: Parcelable first, then
              // Serializable, otherwise an UnsupportedOperationException.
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

  companion object {
      /**
       * Only game is required, so toPlayLive(game) navigates with tab -1 and position2dLive 0.
       */
      fun toPlayLive(
          game: Game,
          tab: Int = -1,
          position2dLive: Int = 0):
          NavDirections = ToPlayLive(game, tab, position2dLive)

      /**
       * Only url is required; title and popup fall back to their defaults and are still written
       * into the Bundle.
       */
      fun toWebView(
          url: String,
          title: String = "",
          popup: Boolean = false):
          NavDirections = ToWebView(url, title, popup)

      fun toPlayVideo(video: Video): NavDirections = ToPlayVideo(video)
  }
}
