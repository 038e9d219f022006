/*
 * Converts the live-schedule response between JSON and its Kotlin object using Moshi. fromJson
 * matches the keys "pacific_league", "other" and "special" by index and decodes each list through
 * a delegate adapter. It clears one bit of a mask for each key it sees. The final mask chooses
 * between the plain constructor and a cached synthetic defaults constructor. toJson always writes
 * all three keys, in the same order.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.data.model.Other
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScheduleLivesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScheduleLivesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pacific_league", "other",
      "special")

  /**
   * Serves both pacific_league and special, since both are lists of Game.
   */
  private val pacificLeagueAdapter: JsonAdapter<List<Game>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Game::class.java), emptySet(),
      "pacificLeague")

  private val otherAdapter: JsonAdapter<List<Other>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Other::class.java), emptySet(),
      "other")

  @Volatile
  private var constructorRef: Constructor<ScheduleLivesResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"ScheduleLivesResponse"})"

  override fun fromJson(reader: JsonReader): ScheduleLivesResponse {
    var pacificLeague: List<Game>? = null
    var other: List<Other>? = null
    var special: List<Game>? = null
    // Bits 0, 1 and 2 stand for pacificLeague, other and special. A key seen twice just overwrites
    // the value and clears a bit that is already clear.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            pacificLeague = pacificLeagueAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            other = otherAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            special = pacificLeagueAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when all three keys appeared are bits 0 to 2 cleared, giving 0xfffffff8. JSON with only
    // "other" leaves 0xfffffffd and takes the reflective path.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor.
      return ScheduleLivesResponse(pacificLeague, other, special)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<ScheduleLivesResponse> = this.constructorRef ?:
          ScheduleLivesResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The synthetic constructor reads the still-set bits 0 and 2 as requests to use the declared
      // defaults for pacificLeague and special.
      return localConstructor.newInstance(pacificLeague, other, special, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ScheduleLivesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pacific_league")
    pacificLeagueAdapter.toJson(writer, value_.pacificLeague)
    writer.name("other")
    otherAdapter.toJson(writer, value_.other)
    writer.name("special")
    pacificLeagueAdapter.toJson(writer, value_.special)
    writer.endObject()
  }
}
