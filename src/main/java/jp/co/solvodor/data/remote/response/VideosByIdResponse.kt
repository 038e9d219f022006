/*
 * Holds a video and a list of related videos decoded from JSON, and passes them between Android
 * components as a Parcelable. The parcel layout is a presence flag and the video, then a presence
 * flag, the list size and each video in turn. createFromParcel reads those values in the same
 * order, so a change to one method needs the matching change in the other.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.Video

@Keep
@JsonClass(generateAdapter = true)
data class VideosByIdResponse(

  val video: Video? = null,

  @Json(name = "related_videos") val relatedVideos: List<Video>? = null
) : BaseResponse() {

  override fun writeToParcel(out: Parcel, flags: Int) {
    if (video == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      video.writeToParcel(out, flags)
    }
    if (relatedVideos == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The size is written before the elements so the reader knows how many videos to rebuild. An
      // empty list writes only 1 and 0.
      out.writeInt(relatedVideos.size)
      relatedVideos.forEach {
        it.writeToParcel(out, flags)
      }
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<VideosByIdResponse> = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<VideosByIdResponse> {

    override fun createFromParcel(parcel: Parcel) = VideosByIdResponse(
      video = if (parcel.readInt() == 0) {
        null
      } else {
        Video.CREATOR.createFromParcel(parcel)
      },
      relatedVideos = if (parcel.readInt() == 0) {
        null
      } else {
        // Builds a list with the stored count, reading one Video per element in the order they
        // were written.
        MutableList(parcel.readInt()) {
          Video.CREATOR.createFromParcel(parcel)
        }
      }
    )

    override fun newArray(size: Int) = arrayOfNulls<VideosByIdResponse>(size)
  }
}
