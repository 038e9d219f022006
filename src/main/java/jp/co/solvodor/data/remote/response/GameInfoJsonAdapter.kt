/*
 * Converts one JSON object with snake_case keys into a GameInfo, and writes a GameInfo back out as
 * such an object. fromJson walks the object once and matches each key against the options table by
 * index. It reads each value with the shared Int or String adapter and clears that index's bit in
 * a 32-bit mask. The mask then chooses between the plain constructor and Kotlin's defaults
 * constructor, which is looked up by reflection once and cached in constructorRef. The options
 * order, the when branches, the bit positions and the constructor parameter order must all stay
 * aligned.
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

class GameInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GameInfo>() {
  /**
   * The index selectName returns is both the branch number in fromJson and the bit position in
   * mask0. For example, game_date is index 0 with bit 0x1 and tb is index 25 with bit 0x2000000,
   * so inserting a key shifts every later index and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("game_date", "game_time",
      "game_type_id", "game_type_name", "stadium_id", "stadium_name", "round", "double_header_f",
      "day_night", "start_time", "game_playing_time_hour", "game_playing_time_minute", "attendance",
      "game_state_id", "game_state_name", "umpire_chief", "umpire_first", "umpire_second",
      "umpire_third", "umpire_left", "umpire_right", "vs_win_c", "vs_lose_c", "vs_draw_c",
      "inning", "tb")

  /**
   * One adapter serves every Int? property, and Moshi's boxed Int adapter reads a JSON null as
   * null.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "gameDate")

  /**
   * Shared by all nine String? properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "gameTypeName")

  @Volatile
  private var constructorRef: Constructor<GameInfo>? = null

  override fun fromJson(reader: JsonReader): GameInfo {
    var gameDate: Int? = null
    var gameTime: Int? = null
    var gameTypeId: Int? = null
    var gameTypeName: String? = null
    var stadiumId: Int? = null
    var stadiumName: String? = null
    var round: Int? = null
    var doubleHeaderF: Int? = null
    var dayNight: Int? = null
    var startTime: Int? = null
    var gamePlayingTimeHour: Int? = null
    var gamePlayingTimeMinute: Int? = null
    var attendance: Int? = null
    var gameStateId: Int? = null
    var gameStateName: String? = null
    var umpireChief: String? = null
    var umpireFirst: String? = null
    var umpireSecond: String? = null
    var umpireThird: String? = null
    var umpireLeft: String? = null
    var umpireRight: String? = null
    var vsWinC: Int? = null
    var vsLoseC: Int? = null
    var vsDrawC: Int? = null
    var inning: Int? = null
    var tb: Int? = null
    // All 32 bits start set, and each key read clears its own bit, so after the loop any set bit
    // among 0–25 marks a property absent from the JSON. A key given twice is read twice and the
    // later value wins. An explicit JSON null still clears the bit, so null is passed rather than
    // the default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gameDate = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          gameTime = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          gameTypeId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          gameTypeName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          stadiumId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          stadiumName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          round = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          doubleHeaderF = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          dayNight = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          startTime = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          gamePlayingTimeHour = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          gamePlayingTimeMinute = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          attendance = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          gameStateId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          gameStateName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          umpireChief = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          umpireFirst = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          umpireSecond = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          umpireThird = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          umpireLeft = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          umpireRight = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          vsWinC = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          vsLoseC = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          vsDrawC = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          inning = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }
        25 -> {
          tb = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched key and skipValue the whole
          // value, nested objects or arrays included, so the next hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfc000000 has bits 26–31 set and bits 0–25 clear, which happens only when all 26 keys were
    // seen. For example, JSON holding only game_date and tb leaves mask0 = 0xfdfffffe, with bits
    // 1–24 still set, so the reflective branch runs.
    if (mask0 == 0xfc000000.toInt()) {
      // Every property was present, call the constructor directly.
      return GameInfo(gameDate, gameTime, gameTypeId, gameTypeName, stadiumId, stadiumName, round,
          doubleHeaderF, dayNight, startTime, gamePlayingTimeHour, gamePlayingTimeMinute,
          attendance, gameStateId, gameStateName, umpireChief, umpireFirst, umpireSecond,
          umpireThird, umpireLeft, umpireRight, vsWinC, vsLoseC, vsDrawC, inning, tb)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          GameInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
        // Stored so that later partial objects skip getDeclaredConstructor. The lookup lists the
        // 26 property types in constructor order, then the primitive int mask, then
        // DefaultConstructorMarker, and any change to GameInfo's parameters must be mirrored there
        // and in newInstance.
        this.constructorRef = it
      }
      // mask0 is passed as the defaults mask, so each set bit among 0–25 makes that parameter take
      // its declared default instead of the null passed here. The trailing null fills the marker
      // slot.
      return localConstructor.newInstance(gameDate, gameTime, gameTypeId, gameTypeName, stadiumId,
          stadiumName, round, doubleHeaderF, dayNight, startTime, gamePlayingTimeHour,
          gamePlayingTimeMinute, attendance, gameStateId, gameStateName, umpireChief, umpireFirst,
          umpireSecond, umpireThird, umpireLeft, umpireRight, vsWinC, vsLoseC, vsDrawC, inning, tb,
          mask0, null)
    }
  }

  /**
   * Writes all 26 keys in the same order as the options table, handing null properties to the
   * adapters as well. A null GameInfo is rejected, so a caller that must write null wraps this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: GameInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("game_date")
    intAdapter.toJson(writer, value.gameDate)
    writer.name("game_time")
    intAdapter.toJson(writer, value.gameTime)
    writer.name("game_type_id")
    intAdapter.toJson(writer, value.gameTypeId)
    writer.name("game_type_name")
    stringAdapter.toJson(writer, value.gameTypeName)
    writer.name("stadium_id")
    intAdapter.toJson(writer, value.stadiumId)
    writer.name("stadium_name")
    stringAdapter.toJson(writer, value.stadiumName)
    writer.name("round")
    intAdapter.toJson(writer, value.round)
    writer.name("double_header_f")
    intAdapter.toJson(writer, value.doubleHeaderF)
    writer.name("day_night")
    intAdapter.toJson(writer, value.dayNight)
    writer.name("start_time")
    intAdapter.toJson(writer, value.startTime)
    writer.name("game_playing_time_hour")
    intAdapter.toJson(writer, value.gamePlayingTimeHour)
    writer.name("game_playing_time_minute")
    intAdapter.toJson(writer, value.gamePlayingTimeMinute)
    writer.name("attendance")
    intAdapter.toJson(writer, value.attendance)
    writer.name("game_state_id")
    intAdapter.toJson(writer, value.gameStateId)
    writer.name("game_state_name")
    stringAdapter.toJson(writer, value.gameStateName)
    writer.name("umpire_chief")
    stringAdapter.toJson(writer, value.umpireChief)
    writer.name("umpire_first")
    stringAdapter.toJson(writer, value.umpireFirst)
    writer.name("umpire_second")
    stringAdapter.toJson(writer, value.umpireSecond)
    writer.name("umpire_third")
    stringAdapter.toJson(writer, value.umpireThird)
    writer.name("umpire_left")
    stringAdapter.toJson(writer, value.umpireLeft)
    writer.name("umpire_right")
    stringAdapter.toJson(writer, value.umpireRight)
    writer.name("vs_win_c")
    intAdapter.toJson(writer, value.vsWinC)
    writer.name("vs_lose_c")
    intAdapter.toJson(writer, value.vsLoseC)
    writer.name("vs_draw_c")
    intAdapter.toJson(writer, value.vsDrawC)
    writer.name("inning")
    intAdapter.toJson(writer, value.inning)
    writer.name("tb")
    intAdapter.toJson(writer, value.tb)
    writer.endObject()
  }

  /**
   * The capacity 30 is the exact length of GeneratedJsonAdapter(GameInfo): 21 + 8 + 1 characters.
   */
  override fun toString(): String {
    return buildString(30) {
      append("GeneratedJsonAdapter(").append("GameInfo").append(')')
    }
  }
}
