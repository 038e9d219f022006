/*
 * Holds the three game-list sections of a live-schedule response, filled from JSON by a Moshi
 * adapter, and flattens them into an Android Parcel and back. writeToParcel and the nested creator
 * must agree on one layout. For each of pacificLeague, other and special, in that order, it is a
 * presence int, then the size and each element. Changing the order, or adding a field on only one
 * side, desynchronises every later read.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.Other

@Keep
@JsonClass(generateAdapter = true)
data class ScheduleLivesResponse(
  @Json(name = "pacific_league")
  val pacificLeague: List<Game>? = null,
  val other: List<Other>? = null,
  val special: List<Game>? = null
) : BaseResponse() {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ScheduleLivesResponse> = ScheduleLivesResponseCreator()
  }

  /**
   * A null list writes just 0, while a list of two games writes 1, 2 and then both games, so null
   * and empty stay distinct after a round trip.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    if (pacificLeague == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(pacificLeague.size)
      pacificLeague.forEach {
        it.writeToParcel(out, flags)
      }
    }
    if (other == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(other.size)
      other.forEach {
        it.writeToParcel(out, flags)
      }
    }
    if (special == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(special.size)
      special.forEach {
        it.writeToParcel(out, flags)
      }
    }
  }

  class ScheduleLivesResponseCreator : Parcelable.Creator<ScheduleLivesResponse> {
    override fun createFromParcel(parcel: Parcel): ScheduleLivesResponse {
      // Reads mirror the write order exactly, and each element is rebuilt by its type's CREATOR,
      // which must consume exactly what that element's writeToParcel produced.
      val pacificLeague: ArrayList<Game>? = if (parcel.readInt() == 0) null else {
        val size = parcel.readInt()
        ArrayList<Game>(size).apply {
          repeat(size) {
            add(Game.CREATOR.createFromParcel(parcel))
          }
        }
      }
      val other: ArrayList<Other>? = if (parcel.readInt() == 0) null else {
        val size = parcel.readInt()
        ArrayList<Other>(size).apply {
          repeat(size) {
            add(Other.CREATOR.createFromParcel(parcel))
          }
        }
      }
      val special: ArrayList<Game>? = if (parcel.readInt() == 0) null else {
        val size = parcel.readInt()
        ArrayList<Game>(size).apply {
          repeat(size) {
            add(Game.CREATOR.createFromParcel(parcel))
          }
        }
      }

      return ScheduleLivesResponse(
        pacificLeague,
        other,
        special
      )
    }

    override fun newArray(size: Int): Array<ScheduleLivesResponse?> {
      return arrayOfNulls(size)
    }
  }
}
