/*
 * Carries the navigation arguments of the live play screen: a required game, plus a tab and a 2D
 * live position that both have defaults. fromBundle rebuilds them from a Bundle, rejects a missing
 * or null game, and fills in defaults for missing integers. Equality and hashing cover all three
 * values, so two argument sets with the same contents compare equal.
 */
package jp.co.solvodor.ui.screen.playlive

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.solvodor.data.model.Game

class PlayLiveFragmentArgs(
  val game: Game,
  val tab: Int,
  val position2dLive: Int
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayLiveFragmentArgs) return false
    if (game != other.game) return false
    if (tab != other.tab) return false
    if (position2dLive != other.position2dLive) return false
    return true
  }

  override fun hashCode(): Int {
    var result = game.hashCode()
    // This is a 31-multiplier hash. For example, a game hash of 7, tab 1 and position 2 give
    // (7*31+1)*31+2 = 6760.
    result = 31 * result + tab
    result = 31 * result + position2dLive
    return result
  }

  override fun toString(): String =
    "PlayLiveFragmentArgs(game=$game, tab=$tab, position2dLive=$position2dLive)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlayLiveFragmentArgs = fromBundle4(bundle)

    fun fromBundle4(bundle: Bundle): PlayLiveFragmentArgs {
      // Sets the class loader so that a parcelled Game can be unmarshalled with the app's classes.
      bundle.classLoader = PlayLiveFragmentArgs::class.java.classLoader
      val __game : Game?
      if (bundle.containsKey("game")) {
        // Game must be Parcelable or Serializable to be stored in a Bundle, and otherwise reading
        // fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Game::class.java) ||
            Serializable::class.java.isAssignableFrom(Game::class.java)) {
          __game = bundle.get("game") as Game?
        } else {
          throw UnsupportedOperationException(Game::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected as well as a missing key.
        if (__game == null) {
          throw IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"game\" is missing and does not have an android:defaultValue")
      }
      val __tab : Int
      // A missing tab defaults to -1, while a stored value is read unchanged.
      if (bundle.containsKey("tab")) {
        __tab = bundle.getInt("tab")
      } else {
        __tab = -1
      }
      val __position2dLive : Int
      // A missing position2dLive defaults to 0.
      if (bundle.containsKey("position2dLive")) {
        __position2dLive = bundle.getInt("position2dLive")
      } else {
        __position2dLive = 0
      }
      return PlayLiveFragmentArgs(__game, __tab, __position2dLive)
    }
  }
}
