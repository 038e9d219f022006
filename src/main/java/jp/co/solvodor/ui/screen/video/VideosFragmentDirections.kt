/*
 * Builds NavDirections for the two actions that leave the videos screen: playing a video and
 * opening a filter list. The class and its action types are private, so the companion factories
 * are the only entry points. Each returned object pairs an action id with an arguments Bundle that
 * is built again on every read.
 */
package jp.co.solvodor.ui.screen.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.solvodor.data.model.ItemChooseType
import jp.co.solvodor.data.model.Video
import jp.softbank.mb.baseball.R

class VideosFragmentDirections private constructor() {
  /**
   * As a data class it compares equal to another ToPlayVideo holding an equal video.
   */
  private data class ToPlayVideo(
    val video: Video,
  ) : NavDirections {
    override val actionId: Int = R.id.toPlayVideo

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The video is stored as Parcelable if Video implements it, otherwise as Serializable. If
        // neither applies, the exception is thrown when arguments is read, not when the object is
        // created.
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

  private data class ToFilterList(
    val itemChooseType: ItemChooseType?,
    val from: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.toFilterList

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ItemChooseType::class.java)) {
          // The nullable cast lets a null itemChooseType be stored under its key instead of
          // failing the cast.
          result.putParcelable("itemChooseType",
                  this.itemChooseType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemChooseType::class.java)) {
          result.putSerializable("itemChooseType", this.itemChooseType as Serializable?)
        } else {
          throw UnsupportedOperationException(ItemChooseType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // from is written after itemChooseType is stored, whichever branch stored it.
        result.putInt("from", this.from)
        return result
      }
  }

  companion object {
    fun toPlayVideo(video: Video): NavDirections = ToPlayVideo(video)

    fun toFilterList(itemChooseType: ItemChooseType?, from: Int): NavDirections =
        ToFilterList(itemChooseType, from)
  }
}
