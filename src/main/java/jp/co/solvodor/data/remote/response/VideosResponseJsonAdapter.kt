/*
 * Maps JSON objects with a "videos" key to and from VideosResponse, reading the list through a
 * List<Video> adapter from the Moshi instance. A bitmask records whether the key appeared. If it
 * did, the plain constructor is used; otherwise a cached reflective constructor lets the property
 * take its default.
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

public class VideosResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideosResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("videos")

  private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> =
      moshi.adapter<List<Video>?>(Types.newParameterizedType(List::class.java, Video::class.java),
      emptySet(), "videos")

  @Volatile
  private var cachedConstructor: Constructor<VideosResponse>? = null

  public override fun fromJson(reader: JsonReader): VideosResponse {
    var videos: List<Video>? = null
    // Bit 0 is cleared when "videos" is read, even when its value is JSON null, which then
    // overrides the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          videos = this.nullableListOfVideoAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown keys and their values are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return VideosResponse(
          videos = videos
      )
    }
    // Reached only when "videos" was absent, so the mask stays -1 and the default-argument
    // constructor applies the default for videos. The trailing null fills the marker parameter.
    val localConstructor: Constructor<VideosResponse> = this.cachedConstructor ?:
        VideosResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.cachedConstructor = it
    }
    return localConstructor.newInstance(
        videos,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VideosResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is always written, and whether a null list appears depends on the writer's
    // serializeNulls setting.
    writer.name("videos")
    this.nullableListOfVideoAdapter.toJson(writer, value_.videos)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VideosResponse").append(')') }
}
