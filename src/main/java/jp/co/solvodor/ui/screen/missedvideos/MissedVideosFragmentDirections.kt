/*
 * Builds the navigation actions that lead away from the missed-videos screen. The private
 * constructor stops instances from being made, so the companion's two factories are the only way
 * to get a NavDirections. The navigation controller reads each direction's action id and argument
 * Bundle. Object arguments are stored as Parcelable or Serializable, depending on which interface
 * the class implements at runtime, and an exception is thrown if it implements neither. Int
 * arguments go under fixed keys, and the destination must read them by the same names.
 */
package jp.co.solvodor.ui.screen.missedvideos

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.ItemChooseType
import jp.softbank.mb.baseball.R

class MissedVideosFragmentDirections private constructor() {
  /**
   * Being a data class, it gets equals, hashCode and toString over game, tab and position2dLive;
   * tab defaults to -1 and position2dLive to 0 when the factory leaves them out.
   */
  private data class ToPlayLive(
    public val game: Game,
    public val tab: Int = -1,
    public val position2dLive: Int = 0,
  ) : NavDirections {
    public override val actionId: Int = R.id.toPlayLive

    /**
     * The getter builds a new Bundle each time it is read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
          result.putParcelable("game", this.game as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
          result.putSerializable("game", this.game as Serializable)
        } else {
          // This is thrown when the arguments are read, not when the direction is created.
          throw UnsupportedOperationException(Game::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("tab", this.tab)
        result.putInt("position2dLive", this.position2dLive)
        return result
      }
  }

  private class ToTeamFilter(
    public val itemChooseType: ItemChooseType?,
    public val from: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.toTeamFilter

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ItemChooseType::class.java)) {
          // The nullable cast lets a null itemChooseType be stored as null under its key instead
          // of failing the cast.
          result.putParcelable("itemChooseType", this.itemChooseType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemChooseType::class.java)) {
          result.putSerializable("itemChooseType", this.itemChooseType as Serializable?)
        } else {
          throw UnsupportedOperationException(ItemChooseType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("from", this.from)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Compares runtime classes, so only another ToTeamFilter can be equal to this one.
      if (other == null || other::class != this::class) return false

      other as ToTeamFilter

      if (itemChooseType != other.itemChooseType) return false
      if (from != other.from) return false

      return true
    }

    public override fun hashCode(): Int {
      // A null itemChooseType counts as 0; for example, null with from = 2 hashes to 2.
      var result = itemChooseType?.hashCode() ?: 0
      result = 31 * result + from.hashCode()
      return result
    }

    public override fun toString(): String = "ToTeamFilter(itemChooseType=$itemChooseType, from=$from)"
  }

  /**
   * The only way callers get directions, since both direction classes are private.
   */
  public companion object {
    public fun toPlayLive(
      game: Game,
      tab: Int = -1,
      position2dLive: Int = 0,
    ): NavDirections = ToPlayLive(game, tab, position2dLive)

    public fun toTeamFilter(itemChooseType: ItemChooseType?, from: Int): NavDirections =
        ToTeamFilter(itemChooseType, from)
  }
}
