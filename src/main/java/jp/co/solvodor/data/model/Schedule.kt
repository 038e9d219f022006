/*
 * Holds one date and its list of games, decoded from JSON and passed between Android components as
 * a Parcel. writeToParcel and the creator must write and read the same fields in the same order.
 */
package jp.co.solvodor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.remote.response.BaseResponse
import java.util.ArrayList

@Keep
@JsonClass(generateAdapter = true)
data class Schedule(
  val date: String? = null,

  val games: List<Game>? = null,
) : BaseResponse() {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Schedule> = object : Parcelable.Creator<Schedule> {
      override fun createFromParcel(parcel: Parcel): Schedule {
        val listGames: ArrayList<Game>?
        val date = parcel.readString()
        // A leading int flag of 0 marks a null list, matching writeToParcel; otherwise a count is
        // read and that many Game objects are rebuilt with Game.CREATOR.
        listGames = if (parcel.readInt() == 0) {
          null
        } else {
          val size = parcel.readInt()
          val stringList = ArrayList<Game>(size)
          (0 until size).forEach {
            stringList.add(Game.CREATOR.createFromParcel(parcel))
          }
          stringList
        }
        return Schedule(date, listGames)
      }

      override fun newArray(p0: Int) = Array<Schedule?>(p0) { null }
    }
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(date)
    // A null list and an empty list stay distinct: null writes only the 0 flag, while an empty
    // list writes 1 and then a size of 0.
    if (games == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(games.size)
      for (i in games) {
        i.writeToParcel(out, flags)
      }
    }
  }
}
