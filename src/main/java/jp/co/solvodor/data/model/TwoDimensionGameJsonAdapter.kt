/*
 * Reads and writes TwoDimensionGame as a JSON object with five keys. The list, the three Game2dUrl
 * values and the Int are handled by adapters that are fetched from the given Moshi once, when this
 * adapter is built. fromJson tracks which keys it has seen in a bitmask. If all five appeared it
 * calls the direct constructor; otherwise it calls the reflective default-filling one cached in
 * constructorRef. toJson writes every key in a fixed order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class TwoDimensionGameJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TwoDimensionGame>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("allow_member",
      "ndvr_live_url",
      "live_url",
      "missed_url",
      "permission")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "allowMember")

  /**
   * This single adapter is shared by ndvr_live_url, live_url and missed_url.
   */
  private val nullableGame2dUrlAdapter: JsonAdapter<Game2dUrl?> =
      moshi.adapter(Game2dUrl::class.java, emptySet(), "ndvrLiveUrl")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "permission")

  @Volatile
  private var constructorRef: Constructor<TwoDimensionGame>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TwoDimensionGame").append(')') }

  override fun fromJson(reader: JsonReader): TwoDimensionGame {
    var allowMember: List<String>? = null
    var ndvrLiveUrl: Game2dUrl? = null
    var liveUrl: Game2dUrl? = null
    var missedUrl: Game2dUrl? = null
    var permission: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key yields -1, and both the key and its value are skipped. A repeated key
      // overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> {
          allowMember = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
        1 -> {
          ndvrLiveUrl = nullableGame2dUrlAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          liveUrl = nullableGame2dUrlAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        3 -> {
          missedUrl = nullableGame2dUrlAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
        4 -> {
          permission = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -17
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Cases 0 to 4 clear bits 0 to 4 (masks -2, -3, -5, -9 and -17), so all five keys present
    // gives 0xffffffe0. For example, if only live_url and permission are present, the mask is -1 &
    // -5 & -17 = -21. Its set bits 0, 1 and 3 make the default constructor fill in allowMember,
    // ndvrLiveUrl and missedUrl.
    if (mask0 == 0xffffffe0.toInt()) {
      return TwoDimensionGame(
        allowMember = allowMember,
        ndvrLiveUrl = ndvrLiveUrl,
        liveUrl = liveUrl,
        missedUrl = missedUrl,
        permission = permission,
      )
    } else {
      val localConstructor: Constructor<TwoDimensionGame> = this.constructorRef ?:
          TwoDimensionGame::class.java.getDeclaredConstructor(List::class.java,
          Game2dUrl::class.java, Game2dUrl::class.java, Game2dUrl::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      return localConstructor.newInstance(allowMember, ndvrLiveUrl, liveUrl, missedUrl, permission,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TwoDimensionGame?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, and each value goes to its nullable adapter even when
    // it is null.
    writer.beginObject()
    writer.name("allow_member")
    nullableListOfStringAdapter.toJson(writer, value_.allowMember)
    writer.name("ndvr_live_url")
    nullableGame2dUrlAdapter.toJson(writer, value_.ndvrLiveUrl)
    writer.name("live_url")
    nullableGame2dUrlAdapter.toJson(writer, value_.liveUrl)
    writer.name("missed_url")
    nullableGame2dUrlAdapter.toJson(writer, value_.missedUrl)
    writer.name("permission")
    nullableIntAdapter.toJson(writer, value_.permission)
    writer.endObject()
  }
}
