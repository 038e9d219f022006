/*
 * Converts Game objects to and from JSON objects with Moshi, mapping snake_case keys to the
 * constructor's properties. fromJson walks the object's keys against a fixed options table and
 * hands each value to a shared adapter for its type. It records which properties it saw in two
 * bitmasks. When all forty keys were seen it calls the constructor directly; otherwise it calls
 * Kotlin's default-argument constructor, found by reflection and cached in constructorRef, and
 * passes the masks so that unseen properties take their defaults. toJson writes the same keys in
 * the same order, so the options list, the when indices, the mask bits and the constructor
 * parameter order must stay aligned.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi の [JsonAdapter].
 */
public class GameJsonAdapter(moshi: Moshi) : JsonAdapter<Game>() {
    /**
     * The capacity of 26 is the length of the text appended below, so the builder never has to
     * grow.
     */
    public override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Game").append(')')
    }

    /**
     * A name's index in this list is the number matched in fromJson's when and the bit cleared in
     * the masks: indices 0 to 31 map to bits 0 to 31 of mask0, and 32 to 39 map to bits 0 to 7 of
     * mask1. Keys are matched exactly, so the last two are camelCase while the rest are
     * snake_case. Reordering or inserting a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("game_id",
            "year", "game_class_id", "game_class_name", "game_date", "week", "time",
            "live_start_date", "live_end_date", "missed_end_date", "missed_url",
            "stadium_id", "stadium_name", "stadium_name_s", "round", "double_header_f", "day_night", "games_date_no",
            "games_seq_no", "game_name", "title",
            "thumbnail_image", "catchphrase", "description", "information", "bitrate", "seek", "permission", "publish",
            "game_state", "game_result",
            "video_json_url", "home_team", "visitor_team", "is_multiangle", "two_dimension_game", "multiangle",
            "copy_protection", "videoUrl", "contentType")

    /**
     * One adapter serves each value type and is shared by every property of that type. The last
     * argument only names a property for Moshi's error reporting, so this string adapter also
     * reads title, time, game_state and the rest.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "gameId")

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null reads as null and does not
     * fail as it would for a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "year")

    /**
     * Built for the parameterized type List<String>; MutableList maps to the same Java List, which
     * matches the bitrate property.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, String::class.java), emptySet(), "bitrate")

    /**
     * Both home_team and visitor_team go through this single adapter.
     */
    private val nullableTeamAdapter: JsonAdapter<Game.Team?> = moshi.adapter(Game.Team::class.java, emptySet(),
            "homeTeam")

    private val nullableTwoDimensionGameAdapter: JsonAdapter<TwoDimensionGame?> =
            moshi.adapter(TwoDimensionGame::class.java, emptySet(), "twoDimensionGame")

    private val nullableMultiangleAdapter: JsonAdapter<Multiangle?> = moshi.adapter(Multiangle::class.java, emptySet(),
            "multiangle")

    /**
     * Holds the default-argument constructor, which is looked up by reflection only on the first
     * parse that misses a key. Volatile makes a stored reference visible to other threads. Two
     * threads racing here may both look it up, and they store equal results.
     */
    @Volatile
    private var constructorRef: Constructor<Game>? = null

    /**
     * Each value is read through its adapter, and the result is built once the object closes. If a
     * key appears twice, the later value wins. A value of the wrong type makes its adapter throw,
     * and no Game is returned.
     */
    override fun fromJson(reader: JsonReader): Game {
        // All bits set means every property still takes its default, and each key read clears its
        // own bit. mask0 covers options 0 to 31 and mask1 covers options 32 to 39.
        var mask0 = -1
        var mask1 = -1
        // Every local starts null, which is also Game's default, so an absent key and an explicit
        // JSON null give the same field value; only the JSON null clears the mask bit.
        var gameId: String? = null
        var year: Int? = null
        var gameClassId: Int? = null
        var gameClassName: String? = null
        var gameDate: String? = null
        var week: Int? = null
        var time: String? = null
        var liveStartDate: String? = null
        var liveEndDate: String? = null
        var missedEndDate: String? = null
        var missedUrl: String? = null
        var stadiumId: Int? = null
        var stadiumName: String? = null
        var stadiumNameS: String? = null
        var round: String? = null
        var doubleHeaderF: Int? = null
        var dayNight: Int? = null
        var gamesDateNo: String? = null
        var gamesSeqNo: String? = null
        var gameName: String? = null
        var title: String? = null
        var thumbnailImage: String? = null
        var catchphrase: String? = null
        var description: String? = null
        var information: String? = null
        var bitrate: List<String>? = null
        var seek: Int? = null
        var permission: Int? = null
        var publish: Int? = null
        var gameState: String? = null
        var gameResult: Int? = null
        var videoJsonUrl: String? = null
        var homeTeam: Game.Team? = null
        var visitorTeam: Game.Team? = null
        var isMultiangle: Int? = null
        var twoDimensionGame: TwoDimensionGame? = null
        var multiangle: Multiangle? = null
        var copyProtection: Int? = null
        var videoUrl: String? = null
        var contentType: String? = null
        // Expects a JSON object. The loop consumes name/value pairs until the closing brace, so
        // keys may come in any order.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key matches none of
            // them.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped without error; skipValue discards the whole value,
                    // including any nested objects or arrays.
                    reader.skipValue()
                }
                0 -> {
                    gameId = this.nullableStringAdapter.fromJson(reader)
                    // For example, reading game_id clears bit 0, so mask0 goes from -1
                    // (0xFFFFFFFF) to -2 (0xFFFFFFFE).
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    year = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    gameClassId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    gameClassName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    gameDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    week = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    time = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    liveStartDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    liveEndDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    missedEndDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    missedUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    stadiumId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    stadiumName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    stadiumNameS = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    round = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    doubleHeaderF = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    dayNight = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    gamesDateNo = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    gamesSeqNo = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    gameName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    thumbnailImage = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    catchphrase = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    information = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    bitrate = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    seek = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    permission = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    publish = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    gameState = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    gameResult = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                // Bit 31 is the sign bit: 1 shl 31 is Int.MIN_VALUE and its inverse is
                // Int.MAX_VALUE. So when this is the only bit left, clearing it turns mask0 from
                // Int.MIN_VALUE into 0.
                31 -> {
                    videoJsonUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 31).inv()
                }
                // Past index 31 the bits restart in mask1: index 32 uses bit 0 and index 39 uses
                // bit 7.
                32 -> {
                    homeTeam = this.nullableTeamAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    visitorTeam = this.nullableTeamAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    isMultiangle = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    twoDimensionGame = this.nullableTwoDimensionGameAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    multiangle = this.nullableMultiangleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                37 -> {
                    copyProtection = this.nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }
                38 -> {
                    videoUrl = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }
                39 -> {
                    contentType = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }
            }
        }
        // Consumes the closing brace. Anything after the object is left in the reader for the
        // caller.
        reader.endObject()
        // mask0 is 0 only if all 32 of its keys were read. mask1 starts at -1 and only its low 8
        // bits are ever cleared, so -256 (0xFFFFFF00) means keys 32 to 39 were all read. For
        // example, a payload without contentType leaves bit 7 set, so mask1 is -128 and the
        // reflective path is taken.
        if (mask0 == 0 && mask1 == -256) {
            // Every key was present, so the plain constructor runs with no reflection. On either
            // path, Game's own initializers compute the millis values from the date strings.
            return Game(
                gameId = gameId,
                year = year,
                gameClassId = gameClassId,
                gameClassName = gameClassName,
                gameDate = gameDate,
                week = week,
                time = time,
                liveStartDate = liveStartDate,
                liveEndDate = liveEndDate,
                missedEndDate = missedEndDate,
                missedUrl = missedUrl,
                stadiumId = stadiumId,
                stadiumName = stadiumName,
                stadiumNameS = stadiumNameS,
                round = round,
                doubleHeaderF = doubleHeaderF,
                dayNight = dayNight,
                gamesDateNo = gamesDateNo,
                gamesSeqNo = gamesSeqNo,
                gameName = gameName,
                title = title,
                thumbnailImage = thumbnailImage,
                catchphrase = catchphrase,
                description = description,
                information = information,
                bitrate = bitrate,
                seek = seek,
                permission = permission,
                publish = publish,
                gameState = gameState,
                gameResult = gameResult,
                videoJsonUrl = videoJsonUrl,
                homeTeam = homeTeam,
                visitorTeam = visitorTeam,
                isMultiangle = isMultiangle,
                twoDimensionGame = twoDimensionGame,
                multiangle = multiangle,
                copyProtection = copyProtection,
                videoUrl = videoUrl,
                contentType = contentType
            )
        } else {
            // At least one key was missing, so the defaults must come from the default-argument
            // constructor.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<Game>? = this.constructorRef

            // Only the first partial parse pays for the lookup; later ones reuse the cached
            // constructor.
            if (localConstructor == null) {
                // This is the signature of Kotlin's default-argument constructor: the forty
                // property types in declaration order (boxed Int for Int?, MutableList for List),
                // then one primitive int mask per 32 parameters (two here), then the
                // DefaultConstructorMarker. Adding, removing or reordering a Game property changes
                // this signature, and getDeclaredConstructor then throws NoSuchMethodException.
                val constructor: Constructor<Game> = Game::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java,
                        Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        MutableList::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java,
                        Game.Team::class.java, Game.Team::class.java, Int::class.javaObjectType,
                        TwoDimensionGame::class.java, Multiangle::class.java, Int::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Stored before use so that later parses skip the lookup.
                this.constructorRef = constructor
                localConstructor = constructor
            }
            // A set mask bit tells the constructor to ignore the passed value and use the
            // property's default, while a cleared bit keeps the value that was read. Game's
            // defaults are all null, so the result equals a direct call with the missing fields
            // null. The final null fills the marker parameter.
            return localConstructor.newInstance(
                    gameId,
                    year,
                    gameClassId,
                    gameClassName,
                    gameDate,
                    week,
                    time,
                    liveStartDate,
                    liveEndDate,
                    missedEndDate,
                    missedUrl,
                    stadiumId,
                    stadiumName,
                    stadiumNameS,
                    round,
                    doubleHeaderF,
                    dayNight,
                    gamesDateNo,
                    gamesSeqNo,
                    gameName,
                    title,
                    thumbnailImage,
                    catchphrase,
                    description,
                    information,
                    bitrate,
                    seek,
                    permission,
                    publish,
                    gameState,
                    gameResult,
                    videoJsonUrl,
                    homeTeam,
                    visitorTeam,
                    isMultiangle,
                    twoDimensionGame,
                    multiangle,
                    copyProtection,
                    videoUrl,
                    contentType,
                    mask0,
                    mask1, null)
        }
    }

    /**
     * Writes the forty constructor properties under the same keys fromJson reads. Computed values
     * such as gameStatus or the millis fields are not written; they are recomputed from the dates
     * when the JSON is read back.
     */
    override fun toJson(writer: JsonWriter, value: Game?) {
        // Only a null Game itself is rejected here; nullable properties are passed on to their own
        // adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Null properties still go through their adapters, and the writer's serializeNulls setting
        // decides whether the key is written with null or left out.
        writer.name("game_id")
        nullableStringAdapter.toJson(writer, value.gameId)

        writer.name("year")
        nullableIntAdapter.toJson(writer, value.year)

        writer.name("game_class_id")
        nullableIntAdapter.toJson(writer, value.gameClassId)

        writer.name("game_class_name")
        nullableStringAdapter.toJson(writer, value.gameClassName)

        writer.name("game_date")
        nullableStringAdapter.toJson(writer, value.gameDate)

        writer.name("week")
        nullableIntAdapter.toJson(writer, value.week)

        writer.name("time")
        nullableStringAdapter.toJson(writer, value.time)

        writer.name("live_start_date")
        nullableStringAdapter.toJson(writer, value.liveStartDate)

        writer.name("live_end_date")
        nullableStringAdapter.toJson(writer, value.liveEndDate)

        writer.name("missed_end_date")
        nullableStringAdapter.toJson(writer, value.missedEndDate)

        writer.name("missed_url")
        nullableStringAdapter.toJson(writer, value.missedUrl)

        writer.name("stadium_id")
        nullableIntAdapter.toJson(writer, value.stadiumId)

        writer.name("stadium_name")
        nullableStringAdapter.toJson(writer, value.stadiumName)

        writer.name("stadium_name_s")
        nullableStringAdapter.toJson(writer, value.stadiumNameS)

        writer.name("round")
        nullableStringAdapter.toJson(writer, value.round)

        writer.name("double_header_f")
        nullableIntAdapter.toJson(writer, value.doubleHeaderF)

        writer.name("day_night")
        nullableIntAdapter.toJson(writer, value.dayNight)

        writer.name("games_date_no")
        nullableStringAdapter.toJson(writer, value.gamesDateNo)

        writer.name("games_seq_no")
        nullableStringAdapter.toJson(writer, value.gamesSeqNo)

        writer.name("game_name")
        nullableStringAdapter.toJson(writer, value.gameName)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("thumbnail_image")
        nullableStringAdapter.toJson(writer, value.thumbnailImage)

        writer.name("catchphrase")
        nullableStringAdapter.toJson(writer, value.catchphrase)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("information")
        nullableStringAdapter.toJson(writer, value.information)

        // The list is written as a JSON array of strings, which fromJson reads back through the
        // same adapter.
        writer.name("bitrate")
        nullableListOfStringAdapter.toJson(writer, value.bitrate)

        writer.name("seek")
        nullableIntAdapter.toJson(writer, value.seek)

        writer.name("permission")
        nullableIntAdapter.toJson(writer, value.permission)

        writer.name("publish")
        nullableIntAdapter.toJson(writer, value.publish)

        writer.name("game_state")
        nullableStringAdapter.toJson(writer, value.gameState)

        writer.name("game_result")
        nullableIntAdapter.toJson(writer, value.gameResult)

        writer.name("video_json_url")
        nullableStringAdapter.toJson(writer, value.videoJsonUrl)

        // Nested objects are written by their own adapters as nested JSON objects under these
        // keys.
        writer.name("home_team")
        nullableTeamAdapter.toJson(writer, value.homeTeam)

        writer.name("visitor_team")
        nullableTeamAdapter.toJson(writer, value.visitorTeam)

        writer.name("is_multiangle")
        nullableIntAdapter.toJson(writer, value.isMultiangle)

        writer.name("two_dimension_game")
        nullableTwoDimensionGameAdapter.toJson(writer, value.twoDimensionGame)

        writer.name("multiangle")
        nullableMultiangleAdapter.toJson(writer, value.multiangle)

        writer.name("copy_protection")
        nullableIntAdapter.toJson(writer, value.copyProtection)

        // Written under the camelCase keys that options matches, so a round trip keeps these two
        // fields.
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value.videoUrl)

        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value.contentType)

        // Closes the object; flushing or closing the writer is left to the caller.
        writer.endObject()
    }
}
