/*
 * Maps JSON objects with "video" and "related_videos" keys to and from VideosByIdResponse, handing
 * each value to a Video or List<Video> adapter from the Moshi instance. fromJson tracks the keys
 * it sees in a bitmask and calls the plain constructor only when both keys were seen. Otherwise it
 * calls a reflective constructor that fills unseen properties with their defaults.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import jp.co.solvodor.data.model.Video

public class VideosByIdResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideosByIdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("video", "related_videos")

  private val videoAdapter: JsonAdapter<Video?> = moshi.adapter<Video>(Video::class.java, emptySet(),
      "video")

  private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> =
      moshi.adapter<List<Video>?>(Types.newParameterizedType(List::class.java, Video::class.java),
      emptySet(), "relatedVideos")

  @Volatile
  private var cachedConstructor: Constructor<VideosByIdResponse>? = null

  public override fun fromJson(reader: JsonReader): VideosByIdResponse {
    var video: Video? = null
    var relatedVideos: List<Video>? = null
    // Every bit starts set, and reading a key clears its bit (video is bit 0, related_videos is
    // bit 1), so a key with a JSON null value still counts as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          video = this.videoAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          relatedVideos = this.nullableListOfVideoAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return VideosByIdResponse(
          video = video,
          relatedVideos = relatedVideos
      )
    }
    // Example: with only "video" read, the mask is 0xfffffffe, and bit 1 still set tells the
    // Kotlin default-argument constructor to use relatedVideos's default. The lookup is cached,
    // and concurrent first calls may each store one.
    val localConstructor: Constructor<VideosByIdResponse> = this.cachedConstructor ?:
        VideosByIdResponse::class.java.getDeclaredConstructor(Video::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.cachedConstructor = it
    }
    return localConstructor.newInstance(
        video,
        relatedVideos,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VideosByIdResponse?) {
    // A null value throws instead of writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("video")
    this.videoAdapter.toJson(writer, value_.video)
    writer.name("related_videos")
    this.nullableListOfVideoAdapter.toJson(writer, value_.relatedVideos)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VideosByIdResponse").append(')') }
}
