/*
 * Converts between a JSON object and an EarnedRunAverage by hand, using Moshi's streaming
 * JsonReader and JsonWriter. fromJson matches each key against the options table, reads the value
 * with one of two shared nullable adapters, and clears that key's bit in a 32-bit mask. The mask
 * then decides the constructor: if every key appeared, the primary constructor is called directly;
 * otherwise a reflective default-argument constructor, cached in constructorRef, fills in the
 * missing keys. toJson writes the same 32 keys back in table order. The options indices, the when
 * branches, the mask bits and the constructor parameter order must all stay in step.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EarnedRunAverageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EarnedRunAverage>() {
    /**
     * The position of each name here is the index selectName returns, so branch 0 is ranking and
     * branch 31 is earned_run. Inserting or reordering a name shifts every later branch and mask
     * bit. Names are matched exactly, so each must be spelled as it appears in the JSON, as with
     * hit_bastsmen.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ranking", "player_cd", "name",
        "short_name_player", "num", "team_cd", "short_name_team", "team_initial",
        "earned_run_average", "game", "complete_game", "shutout", "no_base_on_ball", "win", "lose",
        "save", "hold", "hold_point", "batmen", "innings_pitched", "innings_pitched_3rd", "hit",
        "homerun_hit_against", "strikeout", "bases_on_ball", "hit_bastsmen", "wild_pitch", "balk",
        "winning_percentage", "strikeout_percentage", "point_lost", "earned_run")

    /**
     * One Int? adapter serves every integer property, not only ranking; it reads and writes JSON
     * numbers or null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "ranking")

    /**
     * Likewise shared by every String? property; a JSON null yields a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<EarnedRunAverage>? = null

    /**
     * Capacity 38 is exactly the length of GeneratedJsonAdapter(EarnedRunAverage), so the builder
     * never has to grow.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EarnedRunAverage").append(')')
    }

    override fun fromJson(reader: JsonReader): EarnedRunAverage {
        // Starts with all 32 bits set, and each key read clears its own bit, so after the loop a
        // set bit marks a property whose key never appeared. Example: if only ranking and name are
        // present, -1 and not 0x0001 and not 0x0004 gives 0xFFFFFFFA.
        var mask0 = -1
        reader.beginObject()
        // A missing key also leaves its local as null, so the mask, not the null, records whether
        // the key was present.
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
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, including nested
                    // objects or arrays, so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than taking its constructor default. A repeated key overwrites the
                    // earlier value, and clearing a bit that is already cleared changes nothing.
                    ranking = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    playerCd = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                3 -> {
                    shortNamePlayer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }
                4 -> {
                    num = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0010.inv()
                }
                5 -> {
                    teamCd = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0020.inv()
                }
                6 -> {
                    shortNameTeam = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0040.inv()
                }
                7 -> {
                    teamInitial = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0080.inv()
                }
                8 -> {
                    earnedRunAverage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0100.inv()
                }
                9 -> {
                    game = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0200.inv()
                }
                10 -> {
                    completeGame = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0400.inv()
                }
                11 -> {
                    shutout = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0800.inv()
                }
                12 -> {
                    noBaseOnBall = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    win = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    lose = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    save = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    hold = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    holdPoint = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    batmen = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    inningsPitched = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    inningsPitched3rd = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    hit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    homerunHitAgainst = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    strikeout = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    basesOnBall = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    hitBastsmen = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    wildPitch = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    balk = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    winningPercentage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    strikeoutPercentage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    pointLost = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    earnedRun = nullableIntAdapter.fromJson(reader)
                    // Bit 31 is the sign bit. The literal 0x80000000 exceeds Int.MAX_VALUE, so
                    // Kotlin types it as a Long. toInt() turns it into Int.MIN_VALUE, and inv()
                    // then gives 0x7FFFFFFF.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
            }
        }
        reader.endObject()
        // With 32 properties every bit of mask0 belongs to a key, so 0 means every key was present
        // and the primary constructor can take each value as read. If only earned_run is missing,
        // mask0 is 0x80000000 (Int.MIN_VALUE), which is not 0, so the reflective path runs.
        if (mask0 == 0) {
            return EarnedRunAverage(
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
                earnedRun = earnedRun
            )
        } else {
            // Looks up the constructor Kotlin generates for default arguments. Its parameters are
            // the 32 property types as boxed Integer or String, then a primitive int mask, then a
            // DefaultConstructorMarker. This list must mirror the primary constructor's parameter
            // order and types exactly, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<EarnedRunAverage> = this.constructorRef ?:
                EarnedRunAverage::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                    java.lang.Integer::class.java, String::class.java, String::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java, String::class.java,
                    String::class.java, String::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java,
                    String::class.java, String::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stored so that later calls with missing keys reuse it instead of repeating
                    // the lookup.
                    this.constructorRef = it
                }
            // Passing mask0 makes the constructor use its declared default for every parameter
            // whose bit is still set and the read value for every cleared bit. The trailing null
            // fills the marker slot. Reflection wraps any exception thrown by the constructor in
            // InvocationTargetException.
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
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property in the same order as options, whatever its value.
     */
    override fun toJson(writer: JsonWriter, value_: EarnedRunAverage?) {
        if (value_ == null) {
            // A null object is rejected here; wrapping this adapter with nullSafe() writes null as
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is held back until its value is written. For a null property, Moshi's
        // JsonWriter drops both the name and the value unless serializeNulls is on, so the output
        // may have fewer than 32 keys.
        writer.name("ranking")
        this.nullableIntAdapter.toJson(writer, value_.ranking)
        writer.name("player_cd")
        this.nullableIntAdapter.toJson(writer, value_.playerCd)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("short_name_player")
        this.nullableStringAdapter.toJson(writer, value_.shortNamePlayer)
        writer.name("num")
        this.nullableIntAdapter.toJson(writer, value_.num)
        writer.name("team_cd")
        this.nullableIntAdapter.toJson(writer, value_.teamCd)
        writer.name("short_name_team")
        this.nullableStringAdapter.toJson(writer, value_.shortNameTeam)
        writer.name("team_initial")
        this.nullableStringAdapter.toJson(writer, value_.teamInitial)
        writer.name("earned_run_average")
        this.nullableStringAdapter.toJson(writer, value_.earnedRunAverage)
        writer.name("game")
        this.nullableIntAdapter.toJson(writer, value_.game)
        writer.name("complete_game")
        this.nullableIntAdapter.toJson(writer, value_.completeGame)
        writer.name("shutout")
        this.nullableIntAdapter.toJson(writer, value_.shutout)
        writer.name("no_base_on_ball")
        this.nullableIntAdapter.toJson(writer, value_.noBaseOnBall)
        writer.name("win")
        this.nullableIntAdapter.toJson(writer, value_.win)
        writer.name("lose")
        this.nullableIntAdapter.toJson(writer, value_.lose)
        writer.name("save")
        this.nullableIntAdapter.toJson(writer, value_.save)
        writer.name("hold")
        this.nullableIntAdapter.toJson(writer, value_.hold)
        writer.name("hold_point")
        this.nullableIntAdapter.toJson(writer, value_.holdPoint)
        writer.name("batmen")
        this.nullableIntAdapter.toJson(writer, value_.batmen)
        writer.name("innings_pitched")
        this.nullableIntAdapter.toJson(writer, value_.inningsPitched)
        writer.name("innings_pitched_3rd")
        this.nullableIntAdapter.toJson(writer, value_.inningsPitched3rd)
        writer.name("hit")
        this.nullableIntAdapter.toJson(writer, value_.hit)
        writer.name("homerun_hit_against")
        this.nullableIntAdapter.toJson(writer, value_.homerunHitAgainst)
        writer.name("strikeout")
        this.nullableIntAdapter.toJson(writer, value_.strikeout)
        writer.name("bases_on_ball")
        this.nullableIntAdapter.toJson(writer, value_.basesOnBall)
        // Uses the same spelling as the options entry, so a written object reads back into
        // hitBastsmen.
        writer.name("hit_bastsmen")
        this.nullableIntAdapter.toJson(writer, value_.hitBastsmen)
        writer.name("wild_pitch")
        this.nullableIntAdapter.toJson(writer, value_.wildPitch)
        writer.name("balk")
        this.nullableIntAdapter.toJson(writer, value_.balk)
        writer.name("winning_percentage")
        this.nullableStringAdapter.toJson(writer, value_.winningPercentage)
        writer.name("strikeout_percentage")
        this.nullableStringAdapter.toJson(writer, value_.strikeoutPercentage)
        writer.name("point_lost")
        this.nullableIntAdapter.toJson(writer, value_.pointLost)
        writer.name("earned_run")
        this.nullableIntAdapter.toJson(writer, value_.earnedRun)
        writer.endObject()
    }
}
