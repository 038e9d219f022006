/*
 * Converts Stats to and from a flat JSON object of twenty snake_case keys. Each key is read and
 * written as a nullable string or a nullable Int through one of two shared delegate adapters from
 * the supplied Moshi. fromJson walks the object once, storing each recognized value and clearing
 * that key's bit in a mask, and skips keys it does not know. If all twenty bits end up clear it
 * calls the Stats constructor directly. Otherwise it calls a cached, reflectively found
 * constructor that fills absent properties with their defaults. toJson emits the same keys in the
 * same order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

class StatsJsonAdapter(moshi: Moshi) : JsonAdapter<Stats>() {
    @Volatile
    private var constructorRef: Constructor<Stats>? = null

    /**
     * selectName returns a key's position in this list, so the order here fixes both the when
     * branch and the mask bit each key uses. "ranking" is 0 and bit 0, and "po_last_ranking" is 19
     * and bit 19.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "ranking", "team_cd", "short_name_team", "game", "win", "lose", "draw",
            "winning_percentage", "game_behind", "run", "point_lost", "homerun", "stolen_base",
            "batting_average", "earned_run_average", "rest_game", "winner_magic", "rank_shift_f",
            "game_behind_top", "po_last_ranking")

    /**
     * A single adapter serves all seven string properties, even though it is requested with the
     * property name "ranking".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "ranking")
    /**
     * Int::class.javaObjectType asks for the boxed Integer type, so a JSON null can come back as
     * null. This one adapter serves all thirteen Int properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "teamCd")

    /**
     * 27 is the exact length of "GeneratedJsonAdapter(Stats)": 21 characters of prefix, 5 of name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Stats").append(')')
    }

    /**
     * Each local starts null, so an absent key and a key given as JSON null both leave it null;
     * only the mask tells them apart.
     */
    override fun fromJson(reader: JsonReader): Stats {
        var ranking: String? = null
        var teamCd: Int? = null
        var shortNameTeam: String? = null
        var game: Int? = null
        var win: Int? = null
        var lose: Int? = null
        var draw: Int? = null
        var winningPercentage: String? = null
        var gameBehind: String? = null
        var run: Int? = null
        var pointLost: Int? = null
        var homerun: Int? = null
        var stolenBase: Int? = null
        var battingAverage: String? = null
        var earnedRunAverage: String? = null
        var restGame: Int? = null
        var winnerMagic: Int? = null
        var rankShiftF: Int? = null
        var gameBehindTop: String? = null
        var poLastRanking: Int? = null
        // A bit stays set for every property missing from the JSON; those take the constructor's defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key is read again and overwrites the earlier value. Its bit is
                    // already clear, so the mask does not change.
                    ranking = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    teamCd = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    shortNameTeam = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    game = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    win = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    lose = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    draw = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    winningPercentage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    gameBehind = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    run = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    pointLost = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    homerun = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    stolenBase = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    battingAverage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    earnedRunAverage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    restGame = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    winnerMagic = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    rankShiftF = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    gameBehindTop = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    poLastRanking = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                -1 -> {
                    // -1 means the key is not in options. Both the name and its whole value,
                    // nested or not, are skipped so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Runs only after hasNext reports no more members, which leaves the reader at the closing
        // brace that endObject expects.
        reader.endObject()

        // 0xfff00000 has the low twenty bits clear, one per key, and any missing key leaves its
        // bit set. Missing only "win" (bit 4), for example, gives 0xfff00010, which fails this
        // test and takes the reflective path.
        if (mask0 == 0xfff00000.toInt()) {
            return Stats(
                    ranking = ranking,
                    teamCd = teamCd,
                    shortNameTeam = shortNameTeam,
                    game = game,
                    win = win,
                    lose = lose,
                    draw = draw,
                    winningPercentage = winningPercentage,
                    gameBehind = gameBehind,
                    run = run,
                    pointLost = pointLost,
                    homerun = homerun,
                    stolenBase = stolenBase,
                    battingAverage = battingAverage,
                    earnedRunAverage = earnedRunAverage,
                    restGame = restGame,
                    winnerMagic = winnerMagic,
                    rankShiftF = rankShiftF,
                    gameBehindTop = gameBehindTop,
                    poLastRanking = poLastRanking
            )
        }
        // The parameter types must match the Stats constructor that takes every property, then a
        // primitive int mask, then the marker type, in that order. A change to the properties of
        // Stats has to be mirrored here and in newInstance below.
        val localConstructor: Constructor<Stats> = this.constructorRef
                ?: Stats::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
                        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java,
                        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The null fills the marker slot. The mask's set bits make that constructor use defaults
        // for the matching properties instead of the passed nulls.
        return localConstructor.newInstance(ranking, teamCd, shortNameTeam, game, win, lose, draw,
                winningPercentage, gameBehind, run, pointLost, homerun, stolenBase, battingAverage,
                earnedRunAverage, restGame, winnerMagic, rankShiftF, gameBehindTop, poLastRanking, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Stats?) {
        // Null input is refused rather than written. Callers that need a null Stats written must
        // use nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written in options order, including null ones, which the JsonWriter
        // emits as null or drops depending on its serializeNulls setting.
        writer.beginObject()
        writer.name("ranking")
        nullableStringAdapter.toJson(writer, value.ranking)

        writer.name("team_cd")
        nullableIntAdapter.toJson(writer, value.teamCd)

        writer.name("short_name_team")
        nullableStringAdapter.toJson(writer, value.shortNameTeam)

        writer.name("game")
        nullableIntAdapter.toJson(writer, value.game)

        writer.name("win")
        nullableIntAdapter.toJson(writer, value.win)

        writer.name("lose")
        nullableIntAdapter.toJson(writer, value.lose)

        writer.name("draw")
        nullableIntAdapter.toJson(writer, value.draw)

        writer.name("winning_percentage")
        nullableStringAdapter.toJson(writer, value.winningPercentage)

        writer.name("game_behind")
        nullableStringAdapter.toJson(writer, value.gameBehind)

        writer.name("run")
        nullableIntAdapter.toJson(writer, value.run)

        writer.name("point_lost")
        nullableIntAdapter.toJson(writer, value.pointLost)

        writer.name("homerun")
        nullableIntAdapter.toJson(writer, value.homerun)

        writer.name("stolen_base")
        nullableIntAdapter.toJson(writer, value.stolenBase)

        writer.name("batting_average")
        nullableStringAdapter.toJson(writer, value.battingAverage)

        writer.name("earned_run_average")
        nullableStringAdapter.toJson(writer, value.earnedRunAverage)

        writer.name("rest_game")
        nullableIntAdapter.toJson(writer, value.restGame)

        writer.name("winner_magic")
        nullableIntAdapter.toJson(writer, value.winnerMagic)

        writer.name("rank_shift_f")
        nullableIntAdapter.toJson(writer, value.rankShiftF)

        writer.name("game_behind_top")
        nullableStringAdapter.toJson(writer, value.gameBehindTop)

        writer.name("po_last_ranking")
        nullableIntAdapter.toJson(writer, value.poLastRanking)

        writer.endObject()
    }
}
