/*
 * Converts BatterRankingDetail objects to and from JSON objects with Moshi, mapping snake_case
 * keys such as player_cd and homerun_pace to the class's 36 properties. Reading walks the object
 * once. It matches each key against a fixed name table, decodes the value with one of three
 * nullable delegate adapters, and clears a bit in one of two masks to record that the key was
 * seen. When every key was seen, the object is built with its ordinary constructor. Otherwise a
 * cached reflective constructor receives the masks, so absent properties take their defaults.
 * Writing emits all 36 keys in table order through the same delegate adapters.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor, the adapter keeps no mutable state, so one instance can serve
 * any number of conversions. The Moshi instance is used only while the adapter is built, to fetch
 * the three delegate adapters.
 */
@Suppress("unused")
class BatterRankingDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BatterRankingDetail>() {
    /**
     * Key table for selectName. Each name's position is the branch index in fromJson and fixes
     * which mask bit that key clears. Inserting, removing or reordering a name therefore means
     * renumbering those branches and their bits. These names must also stay in step with the
     * literal keys written by toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ranking",
        "player_cd",
        "name",
        "short_name_player",
        "num",
        "team_cd",
        "short_name_team",
        "team_initial",
        "batting_average",
        "game",
        "plate_appearance",
        "at_bat",
        "run",
        "hit",
        "double",
        "triple",
        "homerun",
        "base",
        "runs_batting_in",
        "winning_runs_batted_in",
        "strike_out",
        "base_on_ball",
        "hit_by_pitch",
        "sacrifice_hit",
        "sacrifice_fly",
        "stolen_base",
        "tgidp",
        "error",
        "tbawris",
        "on_base",
        "slugging",
        "ops",
        "homerun_pace",
        "try_steal",
        "caught_stealing",
        "success_steal"
    )

    /**
     * One boxed Integer adapter is shared by all 25 Int? properties, not only ranking; the
     * trailing name only labels the request. The boxed type is asked for so that a property can
     * hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, emptySet(),
            "ranking"
        )

    /**
     * Shared by all ten String? properties, including numeric-looking ones such as
     * batting_average, on_base, slugging, ops and success_steal. Those values stay as text here;
     * nothing parses them into numbers.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "name"
        )

    /**
     * Used by homerun_pace alone, the only Double? property.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType, emptySet(),
            "homerunPace"
        )

    @Volatile
    private var constructorRef: Constructor<BatterRankingDetail>? = null

    /**
     * The capacity 41 is the exact length of the result,
     * GeneratedJsonAdapter(BatterRankingDetail): 21 characters for the prefix with its opening
     * parenthesis, 19 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BatterRankingDetail").append(')')
    }

    /**
     * Reads one JSON object, so the reader must sit at its start or beginObject throws. Each
     * recognised key both stores its decoded value and clears its bit. A repeated key therefore
     * overwrites the earlier value, while its bit simply stays cleared.
     */
    override fun fromJson(reader: JsonReader): BatterRankingDetail {
        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        // Bits 0 to 31 of mask0 cover the first 32 table keys. Bits 0 to 3 of mask1 cover
        // homerun_pace, try_steal, caught_stealing and success_steal. The upper 28 bits of mask1
        // are never cleared.
        var mask1 = -1
        // Every local starts null, so an absent key leaves null here. Only the mask tells a
        // missing key apart from one sent as JSON null.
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
        var homerunPace: Double? = null
        var trySteal: Int? = null
        var caughtStealing: Int? = null
        var successSteal: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for any name not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                    ranking = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared whatever the value, so a key given as null passes null to
                    // the constructor instead of the default. Example: mask0 starts at -1, and
                    // after ranking it is -2, binary ...11110.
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
                    // 1 shl 31 is Int.MIN_VALUE, and its inverse Int.MAX_VALUE clears the sign
                    // bit, the last bit of mask0. Later keys move on to mask1.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    homerunPace = nullableDoubleAdapter.fromJson(reader)
                    // Bit numbering restarts at 0 in mask1: key index 32 maps to mask1 bit 0, and
                    // index 35 to bit 3.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    trySteal = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    caughtStealing = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    successSteal = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key. Unknown keys leave both masks untouched, so extra keys neither fail the
                    // decode nor force the reflective path.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for any caller
        // reading an enclosing array or object.
        reader.endObject()
        // -16 is 0xFFFFFFF0, which is mask1 with only its four used bits cleared. Example: if
        // try_steal is absent, mask1 ends as -1 with bits 0, 2 and 3 cleared, which is -14. The
        // check then fails and decoding falls through to the reflective constructor.
        if (mask0 == 0 && mask1 == -16) {
            // Every property was present, so no default values are needed.
            return BatterRankingDetail(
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
                `double` = double,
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
                ops = ops,
                homerunPace = homerunPace,
                trySteal = trySteal,
                caughtStealing = caughtStealing,
                successSteal = successSteal
            )
        }
        // Missing properties take their defaults through the synthetic constructor.
        val localConstructor: Constructor<BatterRankingDetail> = this.constructorRef
            ?: BatterRankingDetail::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the type list above: the 36 values, then mask0 and mask1, where a set
        // bit asks for that parameter's default, then null in the marker slot. Example: with only
        // ranking missing, mask0 is 1 and mask1 is -16, so ranking alone takes its default. The
        // lookup throws NoSuchMethodException if the listed types or their order differ from the
        // class's constructor parameters.
        return localConstructor.newInstance(
            ranking,
            playerCd,
            name,
            shortNamePlayer,
            num,
            teamCd,
            shortNameTeam,
            teamInitial,
            battingAverage,
            game,
            plateAppearance,
            atBat,
            run,
            hit,
            double,
            triple,
            homerun,
            base,
            runsBattingIn,
            winningRunsBattedIn,
            strikeOut,
            baseOnBall,
            hitByPitch,
            sacrificeHit,
            sacrificeFly,
            stolenBase,
            tgidp,
            error,
            tbawris,
            onBase,
            slugging,
            ops,
            homerunPace,
            trySteal,
            caughtStealing,
            successSteal,
            mask0,
            mask1,
            null
        )
    }

    /**
     * Writes every property as one JSON object in table order, null ones included. Whether a null
     * property shows up in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BatterRankingDetail?) {
        // A null value is rejected instead of being written as JSON null. A caller that needs JSON
        // null wraps this adapter with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys here are literal strings, kept apart from the options table. A renamed key must
        // change in both places, or values written here will not read back into the same property.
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
        // The property is named double and needs backticks only as a named argument in fromJson.
        // As a member access it reads plainly.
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
        // homerun_pace is the only key written through the Double adapter, matching how fromJson
        // reads it.
        writer.name("homerun_pace")
        nullableDoubleAdapter.toJson(writer, value.homerunPace)
        writer.name("try_steal")
        nullableIntAdapter.toJson(writer, value.trySteal)
        writer.name("caught_stealing")
        nullableIntAdapter.toJson(writer, value.caughtStealing)
        writer.name("success_steal")
        nullableStringAdapter.toJson(writer, value.successSteal)
        // Closes the object opened by beginObject; each beginObject call needs this matching
        // endObject.
        writer.endObject()
    }
}
