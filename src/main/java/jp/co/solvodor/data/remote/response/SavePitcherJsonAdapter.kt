/*
 * Converts SavePitcher to and from a JSON object with the keys player_id through team_e_s. Two
 * shared adapters, one for nullable Int and one for nullable String, handle every value. fromJson
 * matches each key by its index in options, stores the value, and clears that index's bit in a
 * mask. The mask then picks between the plain SavePitcher constructor and a default-arguments
 * constructor, found by reflection, that fills in absent properties. toJson writes all eleven keys
 * in the options order.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SavePitcherJsonAdapter(moshi: Moshi) : JsonAdapter<SavePitcher>() {
    /**
     * Positions here fix both the index fromJson switches on and the mask bit for each key: index
     * n clears bit 1 shl n, so team_e_s at index 10 clears 0x400.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "player_id",
        "back_number",
        "player_name_s",
        "player_name_l",
        "games",
        "win",
        "lose",
        "save",
        "team_id",
        "team_s",
        "team_e_s"
    )

    /**
     * This one adapter instance is reused for all six Int properties, not just playerId.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "playerId")

    /**
     * Likewise reused for all five String properties.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "playerNameS")

    @Volatile
    private var constructorCache: Constructor<SavePitcher>? = null

    override fun fromJson(reader: JsonReader): SavePitcher {
        reader.beginObject()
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
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key selectName gives -1, and both its name and its value are
                    // consumed.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    playerId = integerAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }

                1 -> {
                    backNumber = integerAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }

                2 -> {
                    playerNameS = stringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }

                3 -> {
                    playerNameL = stringAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }

                4 -> {
                    games = integerAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    win = integerAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    lose = integerAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    save = integerAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    teamId = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    teamS = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    teamES = stringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // 0xFFFFF800 is -2048, which has every bit set except the low eleven, so equality means
        // every key appeared, even when some values were null. If only team_e_s is missing, bit
        // 0x400 stays set and the mask is 0xFFFFFC00, so the reflective constructor runs and
        // teamES keeps its default null.
        if (mask == 0xFFFFF800.toInt()) {
            return SavePitcher(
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
                teamES = teamES
            )
        }

        // The parameter list must match SavePitcher's default-arguments constructor exactly: the
        // eleven properties in declaration order, then an Int mask and the marker type. Any other
        // order or count makes getDeclaredConstructor throw NoSuchMethodException.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorCache ?: SavePitcher::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorCache = it }

        // The set bits in mask tell that constructor which parameters to replace with their
        // defaults; the trailing null fills the marker slot.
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
            teamES,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SavePitcher?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each one even when its property is null;
        // how a null is emitted is left to the value adapters and the writer.
        writer.beginObject()
        writer.name("player_id")
        integerAdapter.toJson(writer, value.playerId)

        writer.name("back_number")
        integerAdapter.toJson(writer, value.backNumber)

        writer.name("player_name_s")
        stringAdapter.toJson(writer, value.playerNameS)

        writer.name("player_name_l")
        stringAdapter.toJson(writer, value.playerNameL)

        writer.name("games")
        integerAdapter.toJson(writer, value.games)

        writer.name("win")
        integerAdapter.toJson(writer, value.win)

        writer.name("lose")
        integerAdapter.toJson(writer, value.lose)

        writer.name("save")
        integerAdapter.toJson(writer, value.save)

        writer.name("team_id")
        stringAdapter.toJson(writer, value.teamId)

        writer.name("team_s")
        stringAdapter.toJson(writer, value.teamS)

        writer.name("team_e_s")
        stringAdapter.toJson(writer, value.teamES)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SavePitcher)"
    }
}
