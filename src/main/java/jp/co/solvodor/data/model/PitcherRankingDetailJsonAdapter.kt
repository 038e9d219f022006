/*
 * Turns a JSON object of pitcher ranking statistics into a PitcherRankingDetail and back, using
 * Moshi readers and writers. fromJson matches each key against a fixed options table and decodes
 * its value with one of two shared nullable adapters. It then clears a bit in mask0 or mask1 to
 * record that the key was seen. When every key arrived it calls the plain constructor; otherwise
 * it passes the masks to a reflective constructor, looked up once and cached in constructorRef, so
 * absent properties take their declared defaults. toJson writes all 34 properties back under the
 * same key names in a fixed order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PitcherRankingDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PitcherRankingDetail>() {
  /**
   * Index order here carries meaning: the index that selectName returns picks the branch in
   * fromJson and the bit it clears (indices 0 to 31 in mask0, 32 and 33 in mask1), so inserting or
   * reordering a name shifts every later property to the wrong field and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ranking", "player_cd", "name", "short_name_player",
      "num", "team_cd", "short_name_team", "team_initial", "earned_run_average", "game",
      "complete_game", "shutout", "no_base_on_ball", "win", "lose", "save", "hold", "hold_point",
      "batmen", "innings_pitched", "innings_pitched_3rd", "hit", "homerun_hit_against", "strikeout",
      "bases_on_ball", "hit_bastsmen", "wild_pitch", "balk", "winning_percentage",
      "strikeout_percentage", "point_lost", "earned_run", "game_pitched", "strike_outs")

  /**
   * Looked up as the boxed Integer type, so a JSON null decodes to null instead of failing; this
   * single adapter is shared by every Int-typed property, not only the one named here.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "ranking")

  /**
   * Shared by every String-typed property, including the averages and percentages, which are
   * therefore kept as text rather than parsed into numbers.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<PitcherRankingDetail>? = null

  /**
   * The capacity 42 is the exact label length: 21 characters for the prefix, 20 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PitcherRankingDetail").append(')')
  }

  /**
   * Properties collect in local variables so the object is built once, after the closing brace,
   * with the constructor that matches which keys were present.
   */
  override fun fromJson(reader: JsonReader): PitcherRankingDetail {
    var ranking: Int? = null
    var playerCd: Int? = null
    var name: String? = null
    var shortNamePlayer: String? = null
    var num: Int? = null
    var teamCd: Int? = null
    var shortNameTeam: String? = null
    var teamInitial: String? = null
    var earnedRunAverage: String? = null
    var game: Int? = null
    var completeGame: Int? = null
    var shutout: Int? = null
    var noBaseOnBall: Int? = null
    var win: Int? = null
    var lose: Int? = null
    var save: Int? = null
    var hold: Int? = null
    var holdPoint: Int? = null
    var batmen: Int? = null
    var inningsPitched: Int? = null
    var inningsPitched3rd: Int? = null
    var hit: Int? = null
    var homerunHitAgainst: Int? = null
    var strikeout: Int? = null
    var basesOnBall: Int? = null
    var hitBastsmen: Int? = null
    var wildPitch: Int? = null
    var balk: Int? = null
    var winningPercentage: String? = null
    var strikeoutPercentage: String? = null
    var pointLost: Int? = null
    var earnedRun: Int? = null
    var gamePitched: Int? = null
    var strikeOuts: Int? = null
    // Both masks start with every bit set (-1); a set bit means the property is still absent and
    // should take its default, so each decoded key clears its own bit.
    var mask0 = -1
    var mask1 = -1
    // Throws if the next token is not an object, so a top-level array or null fails here.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the options index of the next key, or -1 for any name not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the whole value, nested objects and arrays included, so unknown keys are
          // ignored without disturbing the position of later keys.
          reader.skipValue()
        }
        0 -> {
          ranking = nullableIntAdapter.fromJson(reader)
          // Clears bit 0. A key present with an explicit JSON null still clears it, so the
          // property becomes null rather than its default. A repeated key overwrites the earlier
          // value and leaves the bit cleared.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          playerCd = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          shortNamePlayer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          num = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          teamCd = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          shortNameTeam = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          teamInitial = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          earnedRunAverage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          game = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          completeGame = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          shutout = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          noBaseOnBall = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          win = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          lose = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          save = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          hold = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          holdPoint = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          batmen = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          inningsPitched = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          inningsPitched3rd = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          hit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          homerunHitAgainst = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          strikeout = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          basesOnBall = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          hitBastsmen = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          wildPitch = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          balk = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          winningPercentage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          strikeoutPercentage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          pointLost = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          earnedRun = nullableIntAdapter.fromJson(reader)
          // Bit 31 is the sign bit, so once all 32 of these keys have been seen, mask0 is exactly
          // 0.
          mask0 = mask0 and 0x7fffffff.toInt()
        }
        32 -> {
          gamePitched = nullableIntAdapter.fromJson(reader)
          // Properties past index 31 overflow into mask1, where index 32 maps to bit 0.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          strikeOuts = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Fast-path test: a mask0 of 0 means keys 0 to 31 all arrived, and a mask1 of 0xfffffffc means
    // its low two bits, for game_pitched and strike_outs, were cleared; the other 30 bits of mask1
    // are never touched.
    if (mask0 == 0 && mask1 == 0xfffffffc.toInt()) {
      // Every key was seen, so no default is needed and the ordinary constructor is called
      // directly without reflection.
      return PitcherRankingDetail(
        ranking = ranking,
        playerCd = playerCd,
        name = name,
        shortNamePlayer = shortNamePlayer,
        num = num,
        teamCd = teamCd,
        shortNameTeam = shortNameTeam,
        teamInitial = teamInitial,
        earnedRunAverage = earnedRunAverage,
        game = game,
        completeGame = completeGame,
        shutout = shutout,
        noBaseOnBall = noBaseOnBall,
        win = win,
        lose = lose,
        save = save,
        hold = hold,
        holdPoint = holdPoint,
        batmen = batmen,
        inningsPitched = inningsPitched,
        inningsPitched3rd = inningsPitched3rd,
        hit = hit,
        homerunHitAgainst = homerunHitAgainst,
        strikeout = strikeout,
        basesOnBall = basesOnBall,
        hitBastsmen = hitBastsmen,
        wildPitch = wildPitch,
        balk = balk,
        winningPercentage = winningPercentage,
        strikeoutPercentage = strikeoutPercentage,
        pointLost = pointLost,
        earnedRun = earnedRun,
        gamePitched = gamePitched,
        strikeOuts = strikeOuts,
      )
    } else {
      // Some properties were absent: use the synthetic constructor that applies the defaults.
      val localConstructor = this.constructorRef ?:
          PitcherRankingDetail::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, String::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, String::class.java, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Integer.TYPE, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Cached so the reflective lookup runs only once per adapter instance; the parameter list
        // above must match the data class's property types and order, followed by one int per mask
        // and the marker.
        this.constructorRef = it
      }
      // Example: a body with only "ranking" and "name" leaves mask0 at 0xfffffffa (bits 0 and 2
      // cleared) and mask1 at -1. The constructor keeps those two values and applies defaults to
      // the other 32; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
      ranking,
      playerCd,
      name,
      shortNamePlayer,
      num,
      teamCd,
      shortNameTeam,
      teamInitial,
      earnedRunAverage,
      game,
      completeGame,
      shutout,
      noBaseOnBall,
      win,
      lose,
      save,
      hold,
      holdPoint,
      batmen,
      inningsPitched,
      inningsPitched3rd,
      hit,
      homerunHitAgainst,
      strikeout,
      basesOnBall,
      hitBastsmen,
      wildPitch,
      balk,
      winningPercentage,
      strikeoutPercentage,
      pointLost,
      earnedRun,
      gamePitched,
      strikeOuts,
      mask0,
      mask1,
      null
      )
    }
  }

  /**
   * Output always lists the keys in the options order; whether null-valued entries actually appear
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: PitcherRankingDetail?) {
    if (value == null) {
      // This adapter cannot write a null object itself; callers that need to emit null use the
      // nullSafe() wrapper the message refers to.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ranking")
    nullableIntAdapter.toJson(writer, value.ranking)
    writer.name("player_cd")
    nullableIntAdapter.toJson(writer, value.playerCd)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("short_name_player")
    nullableStringAdapter.toJson(writer, value.shortNamePlayer)
    writer.name("num")
    nullableIntAdapter.toJson(writer, value.num)
    writer.name("team_cd")
    nullableIntAdapter.toJson(writer, value.teamCd)
    writer.name("short_name_team")
    nullableStringAdapter.toJson(writer, value.shortNameTeam)
    writer.name("team_initial")
    nullableStringAdapter.toJson(writer, value.teamInitial)
    writer.name("earned_run_average")
    nullableStringAdapter.toJson(writer, value.earnedRunAverage)
    writer.name("game")
    nullableIntAdapter.toJson(writer, value.game)
    writer.name("complete_game")
    nullableIntAdapter.toJson(writer, value.completeGame)
    writer.name("shutout")
    nullableIntAdapter.toJson(writer, value.shutout)
    writer.name("no_base_on_ball")
    nullableIntAdapter.toJson(writer, value.noBaseOnBall)
    writer.name("win")
    nullableIntAdapter.toJson(writer, value.win)
    writer.name("lose")
    nullableIntAdapter.toJson(writer, value.lose)
    writer.name("save")
    nullableIntAdapter.toJson(writer, value.save)
    writer.name("hold")
    nullableIntAdapter.toJson(writer, value.hold)
    writer.name("hold_point")
    nullableIntAdapter.toJson(writer, value.holdPoint)
    writer.name("batmen")
    nullableIntAdapter.toJson(writer, value.batmen)
    writer.name("innings_pitched")
    nullableIntAdapter.toJson(writer, value.inningsPitched)
    writer.name("innings_pitched_3rd")
    nullableIntAdapter.toJson(writer, value.inningsPitched3rd)
    writer.name("hit")
    nullableIntAdapter.toJson(writer, value.hit)
    writer.name("homerun_hit_against")
    nullableIntAdapter.toJson(writer, value.homerunHitAgainst)
    writer.name("strikeout")
    nullableIntAdapter.toJson(writer, value.strikeout)
    writer.name("bases_on_ball")
    nullableIntAdapter.toJson(writer, value.basesOnBall)
    writer.name("hit_bastsmen")
    nullableIntAdapter.toJson(writer, value.hitBastsmen)
    writer.name("wild_pitch")
    nullableIntAdapter.toJson(writer, value.wildPitch)
    writer.name("balk")
    nullableIntAdapter.toJson(writer, value.balk)
    writer.name("winning_percentage")
    nullableStringAdapter.toJson(writer, value.winningPercentage)
    writer.name("strikeout_percentage")
    nullableStringAdapter.toJson(writer, value.strikeoutPercentage)
    writer.name("point_lost")
    nullableIntAdapter.toJson(writer, value.pointLost)
    writer.name("earned_run")
    nullableIntAdapter.toJson(writer, value.earnedRun)
    writer.name("game_pitched")
    nullableIntAdapter.toJson(writer, value.gamePitched)
    writer.name("strike_outs")
    nullableIntAdapter.toJson(writer, value.strikeOuts)
    // Closes the object opened above; each name written in between is followed by exactly one
    // value, which the writer requires before this call.
    writer.endObject()
  }
}
