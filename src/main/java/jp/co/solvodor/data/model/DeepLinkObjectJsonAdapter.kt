/*
 * Reads and writes DeepLinkObject as a Moshi JSON object keyed type, content, extra, video, game,
 * dateSchedule and isFromNotification. fromJson collects each known key into a local and records
 * which keys were seen in a bit mask. It then builds the object directly, or, when a key was
 * absent, through Kotlin's default-arguments constructor, which it finds by reflection and caches
 * in constructorRef. toJson always writes all seven names and passes each value to a per-type
 * adapter obtained from the Moshi instance.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeepLinkObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeepLinkObject>() {
  /**
   * Positions here are the indexes that selectName returns, and they must match the when cases in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "content",
      "extra",
      "video",
      "game",
      "dateSchedule",
      "isFromNotification")

  private val nullableDeepLinkTypeAdapter: JsonAdapter<DeepLinkType?> =
      moshi.adapter(DeepLinkType::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "content")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "extra")

  private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java,
      emptySet(), "video")

  private val nullableGameAdapter: JsonAdapter<Game?> = moshi.adapter(Game::class.java, emptySet(),
      "game")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFromNotification")

  /**
   * Caches the reflective constructor. Two threads may each look it up before one stores it, which
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DeepLinkObject>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("DeepLinkObject").append(')') }

  override fun fromJson(reader: JsonReader): DeepLinkObject {
    var type: DeepLinkType? = null
    var content: String? = null
    var extra: Int? = null
    var video: Video? = null
    var game: Game? = null
    var dateSchedule: String? = null
    var isFromNotification: Boolean = false
    reader.beginObject()
    // Starts with all bits set. Reading key i clears bit i even when its value is JSON null, and a
    // repeated key just overwrites the local.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableDeepLinkTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          extra = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          video = nullableVideoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          game = nullableGameAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          dateSchedule = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // A JSON null here throws instead of falling back to false; a missing key leaves false
          // and keeps bit 6 set.
          isFromNotification = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isFromNotification", "isFromNotification", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all seven keys are seen, bits 0 to 6 are cleared, giving 0xffffff80. With only type and
    // content, the mask is 0xfffffffc, so the else branch runs. Its still-set bits tell the
    // synthetic constructor to use the declared defaults for the other five fields, and the
    // trailing null fills its marker parameter.
    return if (mask0 == 0xffffff80.toInt()) {
      DeepLinkObject(
          type = type,
          content = content,
          extra = extra,
          video = video,
          game = game,
          dateSchedule = dateSchedule,
          isFromNotification = isFromNotification
      )
    } else {
      val localConstructor: Constructor<DeepLinkObject> = this.constructorRef ?:
          DeepLinkObject::class.java.getDeclaredConstructor(DeepLinkType::class.java,
              String::class.java, Int::class.javaObjectType, Video::class.java, Game::class.java,
              String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          type,
          content,
          extra,
          video,
          game,
          dateSchedule,
          isFromNotification,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeepLinkObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether a null field comes out as null or is dropped with its name depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("type")
    nullableDeepLinkTypeAdapter.toJson(writer, value_.type)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("extra")
    nullableIntAdapter.toJson(writer, value_.extra)
    writer.name("video")
    nullableVideoAdapter.toJson(writer, value_.video)
    writer.name("game")
    nullableGameAdapter.toJson(writer, value_.game)
    writer.name("dateSchedule")
    nullableStringAdapter.toJson(writer, value_.dateSchedule)
    writer.name("isFromNotification")
    booleanAdapter.toJson(writer, value_.isFromNotification)
    writer.endObject()
  }
}
