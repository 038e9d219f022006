/*
 * Converts between JSON objects keyed by snake_case names and BattingAverage instances for Moshi,
 * reading and writing all 32 properties as nullable Int or String values through two shared
 * delegate adapters. fromJson matches each key by its index in options, stores the value in a
 * local and clears that index's bit in a 32-bit mask. When the object closes, the mask decides
 * whether to call the primary constructor or a default-arguments constructor found by reflection.
 * toJson writes the same 32 names in the same order, so its output reads back through fromJson.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@Suppress("UNUSED_PARAMETER")
class BattingAverageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BattingAverage>() {
  /**
   * Index order here is the contract for fromJson: selectName returns the position of the matched
   * name, and that position picks both the when branch and the mask bit, so inserting or
   * reordering a name shifts every later index and bit. There are exactly 32 names, which fill
   * every bit of the single Int mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ranking",
      "player_cd", "name", "short_name_player", "num", "team_cd", "short_name_team", "team_initial",
      "batting_average", "game", "plate_appearance", "at_bat", "run", "hit", "double", "triple",
      "homerun", "base", "runs_batting_in", "winning_runs_batted_in", "strike_out", "base_on_ball",
      "hit_by_pitch", "sacrifice_hit", "sacrifice_fly", "stolen_base", "tgidp", "error", "tbawris",
      "on_base", "slugging", "ops")

  /**
   * One adapter serves every Int? property, and the label argument names only the first of them;
   * the boxed Int type is requested so that a JSON null can come back as Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "ranking")

  /**
   * Shared in the same way by every String? property.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<BattingAverage>? = null

  /**
   * Capacity 36 is exactly the length of the resulting text, so the builder never has to grow.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BattingAverage").append(')') }

  override fun fromJson(reader: JsonReader): BattingAverage {
    // Every local starts as null, and that null is also what gets passed for a property absent
    // from the JSON. The mask, not the null, tells the default-arguments constructor which
    // parameters to replace with their defaults.
    var ranking: Int? = null
    var playerCd: Int? = null
    var name: String? = null
    var shortNamePlayer: String? = null
    var num: Int? = null
    var teamCd: Int? = null
    var shortNameTeam: String? = null
    var teamInitial: String? = null
    var battingAverage: String? = null
    var game: Int? = null
    var plateAppearance: Int? = null
    var atBat: Int? = null
    var run: Int? = null
    var hit: Int? = null
    var double: Int? = null
    var triple: Int? = null
    var homerun: Int? = null
    var base: Int? = null
    var runsBattingIn: Int? = null
    var winningRunsBattedIn: Int? = null
    var strikeOut: Int? = null
    var baseOnBall: Int? = null
    var hitByPitch: Int? = null
    var sacrificeHit: Int? = null
    var sacrificeFly: Int? = null
    var stolenBase: Int? = null
    var tgidp: Int? = null
    var error: Int? = null
    var tbawris: String? = null
    var onBase: String? = null
    var slugging: String? = null
    var ops: String? = null
    // A cleared bit marks a parameter that was read from the JSON.
    var mask0 = -1

    // Fails if the next token is not the start of an object; the loop then consumes key/value
    // pairs until the closing brace.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null still counts as read: the branch stores null and clears the bit, so the
          // property ends up null rather than taking its default. A repeated key overwrites the
          // earlier value, and its bit simply stays cleared.
          ranking = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          playerCd = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          shortNamePlayer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          num = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          teamCd = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          shortNameTeam = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          teamInitial = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          battingAverage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          game = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          plateAppearance = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          atBat = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          run = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          hit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          double = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          triple = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          homerun = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          base = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          runsBattingIn = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          winningRunsBattedIn = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          strikeOut = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          baseOnBall = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          hitByPitch = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          sacrificeHit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          sacrificeFly = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          stolenBase = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          tgidp = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          error = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          tbawris = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          onBase = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          slugging = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          ops = nullableStringAdapter.fromJson(reader)
          // 1 shl 31 is Int.MIN_VALUE, the sign bit, and clearing it is what lets a fully
          // populated mask reach exactly 0.
          mask0 = mask0 and (1 shl 31).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Zero means all 32 bits were cleared, so every property appeared in the JSON and the primary
    // constructor gets each value as read. Example: an object that lacks only "ranking" leaves
    // mask0 = 1 and falls through to the reflective path, where ranking takes its default.
    if (mask0 == 0) {
      return BattingAverage(
          ranking = ranking,
          playerCd = playerCd,
          name = name,
          shortNamePlayer = shortNamePlayer,
          num = num,
          teamCd = teamCd,
          shortNameTeam = shortNameTeam,
          teamInitial = teamInitial,
          battingAverage = battingAverage,
          game = game,
          plateAppearance = plateAppearance,
          atBat = atBat,
          run = run,
          hit = hit,
          double = double,
          triple = triple,
          homerun = homerun,
          base = base,
          runsBattingIn = runsBattingIn,
          winningRunsBattedIn = winningRunsBattedIn,
          strikeOut = strikeOut,
          baseOnBall = baseOnBall,
          hitByPitch = hitByPitch,
          sacrificeHit = sacrificeHit,
          sacrificeFly = sacrificeFly,
          stolenBase = stolenBase,
          tgidp = tgidp,
          error = error,
          tbawris = tbawris,
          onBase = onBase,
          slugging = slugging,
          ops = ops
      )
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<BattingAverage> = this.constructorRef
        ?: BattingAverage::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Arguments follow the constructor's declared parameter order, then mask0 as the Int whose set
    // bits mark the parameters to default, then null for the marker parameter. The type list in
    // the lookup above must match BattingAverage's constructor exactly, or getDeclaredConstructor
    // throws NoSuchMethodException.
    return localConstructor.newInstance(ranking, playerCd, name, shortNamePlayer, num, teamCd,
        shortNameTeam, teamInitial, battingAverage, game, plateAppearance, atBat, run, hit, double,
        triple, homerun, base, runsBattingIn, winningRunsBattedIn, strikeOut, baseOnBall, hitByPitch,
        sacrificeHit, sacrificeFly, stolenBase, tgidp, error, tbawris, onBase, slugging, ops, mask0,
        null)
  }

  /**
   * Writes a name for every property and hands each value, null or not, to the matching nullable
   * delegate; this method skips nothing itself.
   */
  override fun toJson(writer: JsonWriter, value: BattingAverage?) {
    // A null BattingAverage is rejected with NullPointerException, so a caller that needs to write
    // null must wrap the adapter with nullSafe(), which handles null before this method is
    // reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Written names must be spelled exactly as in options, or output from here would be skipped as
    // unknown keys when fromJson reads it back.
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
    writer.name("batting_average")
    nullableStringAdapter.toJson(writer, value.battingAverage)
    writer.name("game")
    nullableIntAdapter.toJson(writer, value.game)
    writer.name("plate_appearance")
    nullableIntAdapter.toJson(writer, value.plateAppearance)
    writer.name("at_bat")
    nullableIntAdapter.toJson(writer, value.atBat)
    writer.name("run")
    nullableIntAdapter.toJson(writer, value.run)
    writer.name("hit")
    nullableIntAdapter.toJson(writer, value.hit)
    writer.name("double")
    nullableIntAdapter.toJson(writer, value.double)
    writer.name("triple")
    nullableIntAdapter.toJson(writer, value.triple)
    writer.name("homerun")
    nullableIntAdapter.toJson(writer, value.homerun)
    writer.name("base")
    nullableIntAdapter.toJson(writer, value.base)
    writer.name("runs_batting_in")
    nullableIntAdapter.toJson(writer, value.runsBattingIn)
    writer.name("winning_runs_batted_in")
    nullableIntAdapter.toJson(writer, value.winningRunsBattedIn)
    writer.name("strike_out")
    nullableIntAdapter.toJson(writer, value.strikeOut)
    writer.name("base_on_ball")
    nullableIntAdapter.toJson(writer, value.baseOnBall)
    writer.name("hit_by_pitch")
    nullableIntAdapter.toJson(writer, value.hitByPitch)
    writer.name("sacrifice_hit")
    nullableIntAdapter.toJson(writer, value.sacrificeHit)
    writer.name("sacrifice_fly")
    nullableIntAdapter.toJson(writer, value.sacrificeFly)
    writer.name("stolen_base")
    nullableIntAdapter.toJson(writer, value.stolenBase)
    writer.name("tgidp")
    nullableIntAdapter.toJson(writer, value.tgidp)
    writer.name("error")
    nullableIntAdapter.toJson(writer, value.error)
    writer.name("tbawris")
    nullableStringAdapter.toJson(writer, value.tbawris)
    writer.name("on_base")
    nullableStringAdapter.toJson(writer, value.onBase)
    writer.name("slugging")
    nullableStringAdapter.toJson(writer, value.slugging)
    writer.name("ops")
    nullableStringAdapter.toJson(writer, value.ops)
    writer.endObject()
  }
}
