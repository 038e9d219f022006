/*
 * Reads and writes RealGameVideosResponse as a JSON object whose single "videos" key holds a list
 * of Video, and hands the list itself to an adapter Moshi builds for List<Video>. While decoding,
 * a bit mask records whether the key appeared. If it did, the primary constructor is called. If
 * not, a reflective defaults constructor, looked up once and cached, supplies the property's
 * default. Unknown keys are skipped.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jp.co.solvodor.data.model.Video
import com.squareup.moshi.internal.Util

class RealGameVideosResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RealGameVideosResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("videos")
  private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> =
    moshi.adapter<List<Video>?>(Types.newParameterizedType(List::class.java, Video::class.java),
      emptySet(), "videos")

    @Volatile
    private var constructorRef: Constructor<RealGameVideosResponse>? = null

    /**
     * Example: {"videos":[...],"x":1} clears bit 0, so mask0 becomes 1.inv() and the plain
     * constructor runs; for {} mask0 stays -1 with every bit set, so the default is used.
     */
    override fun fromJson(reader: JsonReader): RealGameVideosResponse? {
        var videos: List<Video>? = null

        // A cleared bit marks a property read from JSON; otherwise the default constructor fills it in
        var mask0: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    videos = nullableListOfVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 1.inv()) {
            RealGameVideosResponse(videos)
        } else {
            // Kotlin's synthetic defaults constructor takes the arguments, then the mask, then a
            // marker passed as null; the lookup is stored in the volatile field so later calls
            // reuse it.
            val localConstructor: Constructor<RealGameVideosResponse> = this.constructorRef
                ?: RealGameVideosResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(videos, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RealGameVideosResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("videos")
            nullableListOfVideoAdapter.toJson(writer, value.videos)
            writer.endObject()
        }
    }

      override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("RealGameVideosResponse").append(')')
        }
    }
}
