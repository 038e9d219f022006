/*
 * Converts a schedule JSON object with "date" and "games" keys to a Schedule and back. fromJson
 * records each seen key as a cleared bit in mask0 and builds the object directly when both keys
 * arrived. Otherwise it calls a cached reflective constructor so the missing property takes its
 * default. toJson writes both keys in that order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ScheduleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Schedule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date", "games")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "date")

  /**
   * The List<Game> type is built at runtime so Moshi can resolve a list adapter; decoding of each
   * element is delegated to whatever adapter Moshi holds for Game.
   */
  private val nullableListOfGameAdapter: JsonAdapter<List<Game>?> =
      moshi.adapter<List<Game>?>(Types.newParameterizedType(List::class.java, Game::class.java), emptySet(), "games")

  @Volatile
  private var constructorRef: Constructor<Schedule>? = null

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Schedule").append(')')
  }

  override fun fromJson(reader: JsonReader): Schedule {
    var date: String? = null
    var games: List<Game>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          date = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          games = nullableListOfGameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has only bits 0 and 1 cleared, meaning both date and games were present. Example:
    // a body with only "games" clears bit 1 and leaves mask0 at 0xfffffffd, which takes the
    // reflective path, so date receives its default of null.
    if (mask0 == 0xfffffffc.toInt()) {
      return Schedule(
        date = date,
        games = games,
      )
    } else {
      // Some properties were absent: use the synthetic constructor that applies the defaults.
      val localConstructor = this.constructorRef ?:
          Schedule::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Cached so later parses with a missing key skip the reflective lookup; the parameter list
        // must match the two properties, then one int for the mask and the marker.
        this.constructorRef = it
      }
      // Passes mask0 so the constructor knows which arguments to replace with defaults; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
      date,
      games,
      mask0,
      null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Schedule?) {
    if (value == null) {
      // This adapter cannot write a null Schedule itself; the nullSafe() wrapper named in the
      // message handles null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    nullableStringAdapter.toJson(writer, value.date)
    writer.name("games")
    nullableListOfGameAdapter.toJson(writer, value.games)
    writer.endObject()
  }
}
