/*
 * Converts League objects to and from JSON, handing string, integer and team-list values to
 * adapters obtained from the supplied Moshi instance. Reading stores each matched key's value in a
 * local and clears that key's bit in a mask. If all seven keys appeared, the regular constructor
 * runs. Otherwise a reflected constructor that takes the mask fills absent properties with their
 * declared defaults; it is looked up once and cached.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeagueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<League>() {
    /**
     * The key order here fixes the indexes that selectName returns, from 0 for leagues_name to 6
     * for teams, and the when branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leagues_name",
            "leagues_name_k", "leagues_name_s", "leagues_name_e", "leagues_name_e_s",
            "leagues_id", "teams")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "leaguesName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "leaguesId")

    private val nullableListOfTeamAdapter: JsonAdapter<List<Team>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Team::class.java),
            emptySet(), "teams")

    /**
     * Volatile so that a constructor stored by one thread is visible to others; concurrent first
     * calls may each look it up and store the same one.
     */
    @Volatile
    private var constructorRef: Constructor<League>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("League").append(')')
    }

    override fun fromJson(reader: JsonReader): League {
        reader.beginObject()
        // Starts with all bits set, and each key read clears its own bit (bit 0 for leagues_name
        // up to bit 6 for teams), even when the value is JSON null.
        var mask: Int = -1
        var leaguesName: String? = null
        var leaguesNameK: String? = null
        var leaguesNameS: String? = null
        var leaguesNameE: String? = null
        var leaguesNameES: String? = null
        var leaguesId: Int? = null
        var teams: List<Team>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    leaguesName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    leaguesNameK = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    leaguesNameS = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    leaguesNameE = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    leaguesNameES = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    leaguesId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    teams = nullableListOfTeamAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 has bits 0 to 6 clear, so every key was present. If only leagues_id and teams
        // are present, the mask is 0xFFFFFF9F and the else branch runs.
        if (mask == 0xFFFFFF80.toInt()) {
            return League(leaguesName = leaguesName, leaguesNameK = leaguesNameK,
                    leaguesNameS = leaguesNameS, leaguesNameE = leaguesNameE,
                    leaguesNameES = leaguesNameES, leaguesId = leaguesId, teams = teams)
        } else {
            val localConstructor: Constructor<League> = this.constructorRef ?:
                    League::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in the mask tell this constructor which parameters to replace with
            // defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(leaguesName, leaguesNameK, leaguesNameS,
                    leaguesNameE, leaguesNameES, leaguesId, teams, mask, null)
        }
    }

    /**
     * Writes all seven keys in a fixed order. Null properties go to the nested adapters, and the
     * writer's serializeNulls setting decides whether they appear as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: League?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leagues_name")
        nullableStringAdapter.toJson(writer, value_.leaguesName)
        writer.name("leagues_name_k")
        nullableStringAdapter.toJson(writer, value_.leaguesNameK)
        writer.name("leagues_name_s")
        nullableStringAdapter.toJson(writer, value_.leaguesNameS)
        writer.name("leagues_name_e")
        nullableStringAdapter.toJson(writer, value_.leaguesNameE)
        writer.name("leagues_name_e_s")
        nullableStringAdapter.toJson(writer, value_.leaguesNameES)
        writer.name("leagues_id")
        nullableIntAdapter.toJson(writer, value_.leaguesId)
        writer.name("teams")
        nullableListOfTeamAdapter.toJson(writer, value_.teams)
        writer.endObject()
    }
}
