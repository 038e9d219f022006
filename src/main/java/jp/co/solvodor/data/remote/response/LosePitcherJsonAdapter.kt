/*
 * Converts LosePitcher to and from a JSON object with Moshi. One shared Int? adapter handles the
 * six numeric fields and one String? adapter handles the five text fields. fromJson collects
 * values into locals and tracks which keys were seen in a bit mask. It then builds the object with
 * the normal constructor, or, when any key was absent, with the Kotlin defaults constructor, which
 * it finds by reflection and caches. toJson writes every key in a fixed order. The key list in
 * options, the when branches and the mask bits must stay aligned index for index.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class LosePitcherJsonAdapter(moshi: Moshi) : JsonAdapter<LosePitcher>() {
  /**
   * selectName returns the position of a matched key in this list, so this order fixes which when
   * branch and which mask bit each key uses.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("player_id", "back_number",
      "player_name_s", "player_name_l", "games", "win", "lose", "save", "team_id", "team_s",
      "team_e_s")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(),
      "playerId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "playerNameS")

  /**
   * Holds the reflected defaults constructor after the first lookup. Volatile makes a lookup done
   * on one thread visible to the others, and a race between threads only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LosePitcher>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LosePitcher").append(')') }

  override fun fromJson(reader: JsonReader): LosePitcher {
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
    var teamESue: String? = null
    // Starts with all bits set, and each key that is read clears its own bit (bit i for option i).
    // A bit still set among the low 11 means that parameter never appeared. A key given as JSON
    // null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          playerId = intAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          backNumber = intAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          playerNameS = stringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          playerNameL = stringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          games = intAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          win = intAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          lose = intAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          save = intAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          teamId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }
        9 -> {
          teamS = stringAdapter.fromJson(reader)
          mask0 = mask0 and (512.inv())
        }
        10 -> {
          teamESue = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1024.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 is -1 with its low 11 bits cleared, so this branch runs only when all 11 keys
    // were read. If only "win" is missing, bit 32 stays set, the mask is 0xfffff820 and the else
    // branch runs.
    if (mask0 == 0xfffff800.toInt()) {
      // All parameters, use the primary constructor
      return LosePitcher(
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
          teamES = teamESue
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LosePitcher> = this.constructorRef ?:
          LosePitcher::class.java.getDeclaredConstructor(java.lang.Integer::class.javaObjectType,
          java.lang.Integer::class.javaObjectType, String::class.java, String::class.java,
          java.lang.Integer::class.javaObjectType, java.lang.Integer::class.javaObjectType,
          java.lang.Integer::class.javaObjectType, java.lang.Integer::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The defaults constructor takes the 11 values, then the mask, then a null marker. Each
      // parameter whose bit is still set gets its declared default instead of the local value
      // passed in.
      return localConstructor.newInstance(
          playerId,
          backNumber,
          playerNameS,
          playerNameL,
          games,
          win,
          lose,
          save,
          teamId,
          teamS,
          teamESue,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LosePitcher?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written under the same key names that fromJson reads, so this adapter can parse
    // its own output back.
    writer.beginObject()
    writer.name("player_id")
    intAdapter.toJson(writer, value_.playerId)
    writer.name("back_number")
    intAdapter.toJson(writer, value_.backNumber)
    writer.name("player_name_s")
    stringAdapter.toJson(writer, value_.playerNameS)
    writer.name("player_name_l")
    stringAdapter.toJson(writer, value_.playerNameL)
    writer.name("games")
    intAdapter.toJson(writer, value_.games)
    writer.name("win")
    intAdapter.toJson(writer, value_.win)
    writer.name("lose")
    intAdapter.toJson(writer, value_.lose)
    writer.name("save")
    intAdapter.toJson(writer, value_.save)
    writer.name("team_id")
    stringAdapter.toJson(writer, value_.teamId)
    writer.name("team_s")
    stringAdapter.toJson(writer, value_.teamS)
    writer.name("team_e_s")
    stringAdapter.toJson(writer, value_.teamES)
    writer.endObject()
  }
}
