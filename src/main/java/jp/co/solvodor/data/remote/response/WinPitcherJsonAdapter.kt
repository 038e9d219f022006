/*
 * Converts WinPitcher to and from a JSON object with Moshi. fromJson reads each recognised key
 * into a local and records in a bitmask which keys were present. It skips unknown keys, then
 * builds the object. When all eleven keys appeared it calls the constructor directly; otherwise it
 * uses the reflective default-arguments constructor so absent fields take their declared defaults.
 * toJson writes all eleven keys in a fixed order. The options order, the bit per key and the
 * constructor argument order must stay aligned.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WinPitcherJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WinPitcher>() {
  /**
   * selectName returns a key's position in this list, so its order must match the numbered
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("player_id",
      "back_number", "player_name_s", "player_name_l", "games", "win", "lose", "save", "team_id",
      "team_s", "team_e_s")

  /**
   * One nullable Int adapter serves all five Int fields, and the String adapter below serves all
   * six String fields.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "playerId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "playerNameS")

  /**
   * Looked up lazily the first time a key is missing. Volatile publishes the cached reference to
   * other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WinPitcher>? = null

  override fun fromJson(reader: JsonReader): WinPitcher {
    reader.beginObject()
    // Starts with all 32 bits set. Each key seen clears its own bit, with bits 0 to 10 matching
    // option positions 0 to 10.
    var index = -1
    var playerId: Int? = null
    var backNumber: Int? = null
    var playerNameS: String? = null
    var playerNameL: String? = null
    var games: Int? = null
    var win: Int? = null
    var lose: Int? = null
    var save: Int? = null
    var teamId: String? = null
    var teamS: String? = null
    var teamES: String? = null
    while (reader.hasNext()) {
      // A name that matches no entry in options yields -1.
      when (reader.selectName(options)) {
        0 -> {
          playerId = integerAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null counts as
          // supplied.
          index = index and 0x0000_0001.inv()
        }
        1 -> {
          backNumber = integerAdapter.fromJson(reader)
          index = index and 0x0000_0002.inv()
        }
        2 -> {
          playerNameS = stringAdapter.fromJson(reader)
          index = index and 0x0000_0004.inv()
        }
        3 -> {
          playerNameL = stringAdapter.fromJson(reader)
          index = index and 0x0000_0008.inv()
        }
        4 -> {
          games = integerAdapter.fromJson(reader)
          index = index and 0x0000_0010.inv()
        }
        5 -> {
          win = integerAdapter.fromJson(reader)
          index = index and 0x0000_0020.inv()
        }
        6 -> {
          lose = integerAdapter.fromJson(reader)
          index = index and 0x0000_0040.inv()
        }
        7 -> {
          save = integerAdapter.fromJson(reader)
          index = index and 0x0000_0080.inv()
        }
        8 -> {
          teamId = stringAdapter.fromJson(reader)
          index = index and 0x0000_0100.inv()
        }
        9 -> {
          teamS = stringAdapter.fromJson(reader)
          index = index and 0x0000_0200.inv()
        }
        10 -> {
          teamES = stringAdapter.fromJson(reader)
          index = index and 0x0000_0400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Requires the object to be properly closed after all names are consumed.
    reader.endObject()
    // 0xFFFF_F800 is -1 with the low eleven bits cleared, meaning every key was present. If "save"
    // is absent, bit 0x80 stays set, index is 0xFFFF_F880, and the reflective branch runs.
    if (index == 0xFFFF_F800.toInt()) {
      return WinPitcher(
          playerId = playerId,
          backNumber = backNumber,
          playerNameS = playerNameS,
          playerNameL = playerNameL,
          games = games,
          win = win,
          lose = lose,
          save = save,
          teamId = teamId,
          teamS = teamS,
          teamES = teamES)
    } else {
      // The field is read once into a local so the null check and the later use see the same
      // reference.
      val localConstructor: Constructor<WinPitcher>? = constructorRef
      val constructor: Constructor<WinPitcher> = if (localConstructor == null) {
        // This is Kotlin's synthetic default-arguments constructor. It takes the eleven fields,
        // then an int mask and a marker parameter.
        val newConstructor = WinPitcher::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = newConstructor
        newConstructor
      } else {
        localConstructor
      }
      // Each bit still set in index tells Kotlin to use that parameter's default, null, instead of
      // the passed value. The trailing null fills the marker slot.
      return constructor.newInstance(playerId, backNumber, playerNameS, playerNameL, games, win,
          lose, save, teamId, teamS, teamES, index, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: WinPitcher?) {
    // A top-level null is rejected here, so callers needing null must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on each call, including those whose value is null. Names and order
    // mirror the options table.
    writer.beginObject()
    writer.name("player_id")
    integerAdapter.toJson(writer, value_.playerId)
    writer.name("back_number")
    integerAdapter.toJson(writer, value_.backNumber)
    writer.name("player_name_s")
    stringAdapter.toJson(writer, value_.playerNameS)
    writer.name("player_name_l")
    stringAdapter.toJson(writer, value_.playerNameL)
    writer.name("games")
    integerAdapter.toJson(writer, value_.games)
    writer.name("win")
    integerAdapter.toJson(writer, value_.win)
    writer.name("lose")
    integerAdapter.toJson(writer, value_.lose)
    writer.name("save")
    integerAdapter.toJson(writer, value_.save)
    writer.name("team_id")
    stringAdapter.toJson(writer, value_.teamId)
    writer.name("team_s")
    stringAdapter.toJson(writer, value_.teamS)
    writer.name("team_e_s")
    stringAdapter.toJson(writer, value_.teamES)
    writer.endObject()
  }

  /**
   * The capacity of 32 is enough for the fixed label, so the builder does not grow.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WinPitcher").append(')')
  }
}
