/*
 * Builds the navigation actions that leave the schedule screen, going to the calendar, to live
 * play and to the team filter. Each companion factory wraps its arguments in a private
 * NavDirections class. The navigation component reads actionId and arguments, and arguments packs
 * the stored values into a new Bundle under fixed key names. equals and hashCode give these
 * classes value semantics, with arrays compared by content, so two actions built from equal
 * arguments compare equal.
 */
package jp.co.solvodor.ui.screen.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.ItemChooseType
import jp.softbank.mb.baseball.R
import java.io.Serializable

class ScheduleFragmentDirections private constructor() {
  private class ToCalendar(
    private val selectedDate: String?,
    private val schedules: Array<String>?
  ) : NavDirections {
    public override val actionId: Int = R.id.toCalendar

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A fresh Bundle is built on every read, so a caller that changes the returned Bundle does
        // not affect later reads.
        val result = Bundle()
        result.putString("selectedDate", this.selectedDate)
        result.putStringArray("schedules", this.schedules)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToCalendar) return false

      if (selectedDate != other.selectedDate) return false
      // contentEquals compares the arrays element by element and accepts nulls, so two null
      // schedule arrays count as equal, while two different arrays holding the same strings also
      // match.
      if (!schedules.contentEquals(other.schedules)) return false

      return true
    }

    public override fun hashCode(): Int {
      // A null date hashes to 0. Multiplying by 31 before adding the next field makes field order
      // matter, and contentHashCode keeps the hash consistent with the content-based equals above.
      var result = selectedDate?.hashCode() ?: 0
      result = 31 * result + schedules.contentHashCode()
      return result
    }

    public override fun toString(): String =
        "ToCalendar(selectedDate=$selectedDate, schedules=${schedules.contentToString()})"
  }

  private class ToPlayLive(
    private val game: Game,
    private val tab: Int,
    private val position2dLive: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.toPlayLive

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check runs on the Game class each time arguments is read. Parcelable is tried first,
        // then Serializable.
        if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
          result.putParcelable("game", this.game as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
          result.putSerializable("game", this.game as Serializable)
        } else {
          // The exception is raised only when arguments is read, not when the action is created.
          throw UnsupportedOperationException(Game::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // tab is -1 and position2dLive is 0 when the factory defaults are used.
        result.putInt("tab", this.tab)
        result.putInt("position2dLive", this.position2dLive)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToPlayLive) return false

      if (game != other.game) return false
      if (tab != other.tab) return false
      if (position2dLive != other.position2dLive) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = game.hashCode()
      result = 31 * result + tab.hashCode()
      result = 31 * result + position2dLive.hashCode()
      return result
    }

    public override fun toString(): String =
        "ToPlayLive(game=$game, tab=$tab, position2dLive=$position2dLive)"
  }

  private class ToTeamFilter(
    private val itemChooseType: ItemChooseType?,
    private val from: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.toTeamFilter

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ItemChooseType::class.java)) {
          // The nullable cast lets a null itemChooseType be stored under its key instead of
          // failing the cast.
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
      if (other !is ToTeamFilter) return false

      if (itemChooseType != other.itemChooseType) return false
      if (from != other.from) return false

      return true
    }

    public override fun hashCode(): Int {
      // A null itemChooseType hashes to 0, matching equals, which treats two nulls as equal.
      var result = itemChooseType?.hashCode() ?: 0
      result = 31 * result + from.hashCode()
      return result
    }

    public override fun toString(): String =
        "ToTeamFilter(itemChooseType=$itemChooseType, from=$from)"
  }

  public companion object {
    /**
     * The factories return the NavDirections interface, so callers never see the private concrete
     * classes.
     */
    public fun toCalendar(selectedDate: String?, schedules: Array<String>?): NavDirections =
        ToCalendar(selectedDate, schedules)

    public fun toPlayLive(
      game: Game,
      tab: Int = -1,
      position2dLive: Int = 0
    ): NavDirections = ToPlayLive(game, tab, position2dLive)

    public fun toTeamFilter(itemChooseType: ItemChooseType?, from: Int): NavDirections =
        ToTeamFilter(itemChooseType, from)
  }
}
