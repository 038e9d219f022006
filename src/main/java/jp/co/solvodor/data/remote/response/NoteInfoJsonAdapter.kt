/*
 * Converts between JSON objects and NoteInfo with Moshi, mapping 23 snake_case names such as
 * "player_name_s" and "vs_host_team_e_s" to the matching camelCase properties. fromJson keeps a
 * local for each property and fills them as names arrive in any order. It clears one bit of mask0
 * for each name read, and the mask then decides between the plain constructor and a cached
 * reflective default-argument constructor. toJson writes all 23 names in the fixed options order.
 * Only two delegate adapters are used, one for Int? and one for String?, and each is shared by
 * every property of that type.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class NoteInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoteInfo>() {

    /**
     * Each name's index here is the value selectName returns, the case number in fromJson and the
     * bit position in mask0. Inserting or reordering a name means renumbering all three, and an
     * Int mask holds only 32 bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "hv", "inning", "player_id", "back_number", "player_name_s", "player_name_l",
        "team_id", "team_s", "team_e_s", "host_team_id", "host_team_s", "host_team_e_s",
        "vs_player_id", "vs_back_number", "vs_player_name_s", "vs_player_name_l",
        "vs_team_id", "vs_team_s", "vs_team_e_s", "vs_host_team_id", "vs_host_team_s",
        "vs_host_team_e_s")

    /**
     * Shared by the nine Int? properties.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

    /**
     * Shared by the fourteen String? properties. These include hostTeamId and vsHostTeamId, which
     * are read as strings while teamId and vsTeamId are read as numbers.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "playerNameS")

    @Volatile
    private var constructor: Constructor<NoteInfo>? = null

    override fun fromJson(reader: JsonReader): NoteInfo {
        var type: Int? = null
        var hv: Int? = null
        var inning: Int? = null
        var playerId: Int? = null
        var backNumber: Int? = null
        var playerNameS: String? = null
        var playerNameL: String? = null
        var teamId: Int? = null
        var teamS: String? = null
        var teamES: String? = null
        var hostTeamId: String? = null
        var hostTeamS: String? = null
        var hostTeamES: String? = null
        var vsPlayerId: Int? = null
        var vsBackNumber: Int? = null
        var vsPlayerNameS: String? = null
        var vsPlayerNameL: String? = null
        var vsTeamId: Int? = null
        var vsTeamS: String? = null
        var vsTeamES: String? = null
        var vsHostTeamId: String? = null
        var vsHostTeamS: String? = null
        var vsHostTeamES: String? = null
        // All 32 bits start set, and reading name n clears bit n. After the loop, a bit among 0 to
        // 22 that is still set marks a property absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a name outside options; both the name and its value are skipped so the
            // reader stays on the next name. A name that appears twice is read twice, and the
            // later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here still clears the bit, so type is passed as an explicit null
                    // rather than left to its default.
                    type = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    hv = intAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    inning = intAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    playerId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    backNumber = intAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    playerNameS = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    playerNameL = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    teamId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    teamS = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    teamES = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    // host_team_id goes through the string adapter, unlike team_id, so its JSON
                    // value is handled as a string.
                    hostTeamId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    hostTeamS = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    hostTeamES = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    vsPlayerId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    vsBackNumber = intAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    vsPlayerNameS = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    vsPlayerNameL = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    vsTeamId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    vsTeamS = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    vsTeamES = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    vsHostTeamId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    vsHostTeamS = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    vsHostTeamES = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
            }
        }
        reader.endObject()
        // -8388608 is -(2^23), which is -1 with bits 0 to 22 cleared. It means all 23 names were
        // read, so the primary constructor can take every value directly.
        if (mask0 == -8388608) {
            return NoteInfo(
                type = type,
                hv = hv,
                inning = inning,
                playerId = playerId,
                backNumber = backNumber,
                playerNameS = playerNameS,
                playerNameL = playerNameL,
                teamId = teamId,
                teamS = teamS,
                teamES = teamES,
                hostTeamId = hostTeamId,
                hostTeamS = hostTeamS,
                hostTeamES = hostTeamES,
                vsPlayerId = vsPlayerId,
                vsBackNumber = vsBackNumber,
                vsPlayerNameS = vsPlayerNameS,
                vsPlayerNameL = vsPlayerNameL,
                vsTeamId = vsTeamId,
                vsTeamS = vsTeamS,
                vsTeamES = vsTeamES,
                vsHostTeamId = vsHostTeamId,
                vsHostTeamS = vsHostTeamS,
                vsHostTeamES = vsHostTeamES
            )
        } else {
            // The parameter list mirrors NoteInfo's 23 properties in order, plus the Int mask and
            // the DefaultConstructorMarker that Kotlin adds to constructors with default
            // arguments. Any change to NoteInfo's properties or their types must be repeated here,
            // or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<NoteInfo> = this.constructor ?:
            NoteInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .also { this.constructor = it }
            // mask0 is passed as it stands: its set bits tell the constructor which parameters to
            // replace with their defaults, and null fills the marker slot. Example: JSON with only
            // type and inning gives mask0 = -1 & ~1 & ~4 = -6, so every other property takes its
            // default.
            return localConstructor.newInstance(type, hv, inning, playerId, backNumber, playerNameS, playerNameL, teamId,
                teamS, teamES, hostTeamId, hostTeamS, hostTeamES, vsPlayerId, vsBackNumber, vsPlayerNameS, vsPlayerNameL,
                vsTeamId, vsTeamS, vsTeamES, vsHostTeamId, vsHostTeamS, vsHostTeamES, mask0, null)
        }
    }

    /**
     * No mask is used here: every property is written, null or not, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, info: NoteInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, info.type)
        writer.name("hv")
        intAdapter.toJson(writer, info.hv)
        writer.name("inning")
        intAdapter.toJson(writer, info.inning)
        writer.name("player_id")
        intAdapter.toJson(writer, info.playerId)
        writer.name("back_number")
        intAdapter.toJson(writer, info.backNumber)
        writer.name("player_name_s")
        stringAdapter.toJson(writer, info.playerNameS)
        writer.name("player_name_l")
        stringAdapter.toJson(writer, info.playerNameL)
        writer.name("team_id")
        intAdapter.toJson(writer, info.teamId)
        writer.name("team_s")
        stringAdapter.toJson(writer, info.teamS)
        writer.name("team_e_s")
        stringAdapter.toJson(writer, info.teamES)
        writer.name("host_team_id")
        stringAdapter.toJson(writer, info.hostTeamId)
        writer.name("host_team_s")
        stringAdapter.toJson(writer, info.hostTeamS)
        writer.name("host_team_e_s")
        stringAdapter.toJson(writer, info.hostTeamES)
        writer.name("vs_player_id")
        intAdapter.toJson(writer, info.vsPlayerId)
        writer.name("vs_back_number")
        intAdapter.toJson(writer, info.vsBackNumber)
        writer.name("vs_player_name_s")
        stringAdapter.toJson(writer, info.vsPlayerNameS)
        writer.name("vs_player_name_l")
        stringAdapter.toJson(writer, info.vsPlayerNameL)
        writer.name("vs_team_id")
        intAdapter.toJson(writer, info.vsTeamId)
        writer.name("vs_team_s")
        stringAdapter.toJson(writer, info.vsTeamS)
        writer.name("vs_team_e_s")
        stringAdapter.toJson(writer, info.vsTeamES)
        writer.name("vs_host_team_id")
        stringAdapter.toJson(writer, info.vsHostTeamId)
        writer.name("vs_host_team_s")
        stringAdapter.toJson(writer, info.vsHostTeamS)
        writer.name("vs_host_team_e_s")
        stringAdapter.toJson(writer, info.vsHostTeamES)
        writer.endObject()
    }

    /**
     * The capacity 30 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 8 for
     * "NoteInfo" and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(30).append("GeneratedJsonAdapter(").append("NoteInfo")
        .append(')').toString()
}
