/*
 * Moshi adapter that reads a GwrbiPlayer from a JSON object and writes one back with the same
 * seven keys. fromJson records which keys appeared in a bit mask. It uses the plain constructor
 * when all seven came, and otherwise calls Kotlin's defaults constructor, found by reflection on
 * first need and cached in constructorRef. The key order in options, the branch numbers, the bits
 * and the constructor parameter order must stay aligned.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import kotlin.jvm.Volatile
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class GwrbiPlayerJsonAdapter(moshi: Moshi) : JsonAdapter<GwrbiPlayer>() {
  /**
   * Index 0 (player_id) maps to bit 0x1, and so on through index 6 (team_e_s) at bit 0x40.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("player_id", "back_number",
      "player_name_s", "player_name_l", "team_id", "team_s", "team_e_s")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "playerId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "playerNameS")

  @Volatile
  private var constructorRef: Constructor<GwrbiPlayer>? = null

  override fun fromJson(reader: JsonReader): GwrbiPlayer {
    var playerId: Int? = null
    var backNumber: Int? = null
    var playerNameS: String? = null
    var playerNameL: String? = null
    var teamId: String? = null
    var teamS: String? = null
    var teamES: String? = null
    // Starts with every bit set, and each key read clears its bit. A repeated key keeps its last
    // value, and an explicit JSON null still counts as present.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          playerId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          backNumber = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          playerNameS = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          playerNameL = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          teamId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          teamS = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          teamES = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested structures included, so parsing resumes at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is every bit set except bits 0–6. For example, {"player_id":5} leaves mask0 =
    // 0xfffffffe, so bits 1–6 stay set and the six missing properties get their declared null
    // defaults through the reflective path.
    if (mask0 == 0xffffff80.toInt()) {
      // Every property was present, call the constructor directly.
      return GwrbiPlayer(playerId, backNumber, playerNameS, playerNameL, teamId, teamS, teamES)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          GwrbiPlayer::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
        // Cached so getDeclaredConstructor runs once. Its type list is the seven property types in
        // constructor order, then the primitive int mask and DefaultConstructorMarker, matching
        // the arguments passed to newInstance below.
        this.constructorRef = it
      }
      return localConstructor.newInstance(playerId, backNumber, playerNameS, playerNameL, teamId,
          teamS, teamES, mask0, null)
    }
  }

  /**
   * A null value is rejected, and all seven keys are written in options order, null properties
   * included.
   */
  override fun toJson(writer: JsonWriter, value: GwrbiPlayer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("player_id")
    intAdapter.toJson(writer, value.playerId)
    writer.name("back_number")
    intAdapter.toJson(writer, value.backNumber)
    writer.name("player_name_s")
    stringAdapter.toJson(writer, value.playerNameS)
    writer.name("player_name_l")
    stringAdapter.toJson(writer, value.playerNameL)
    writer.name("team_id")
    stringAdapter.toJson(writer, value.teamId)
    writer.name("team_s")
    stringAdapter.toJson(writer, value.teamS)
    writer.name("team_e_s")
    stringAdapter.toJson(writer, value.teamES)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity 33 is the exact length of GeneratedJsonAdapter(GwrbiPlayer): 21 + 11 + 1
    // characters.
    return buildString(33) {
      append("GeneratedJsonAdapter(").append("GwrbiPlayer").append(')')
    }
  }
}
