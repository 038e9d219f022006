/*
 * Converts Team to and from a JSON object of twenty-four keys, mostly snake_case, with five
 * camelCase keys such as "numberOfMatches". It uses one shared nullable Int adapter for three
 * properties and one nullable String adapter for the other twenty-one. fromJson reads members in
 * any order, stores recognized values, clears one mask bit per key seen and skips unknown keys.
 * When every bit is clear it builds Team with its full constructor. Otherwise it calls a
 * reflectively found constructor, cached after first use, that substitutes defaults for properties
 * whose bits remain set. toJson writes all twenty-four keys in the option list's order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

class TeamJsonAdapter(moshi: Moshi) : JsonAdapter<Team>() {
    @Volatile
    private var constructorRef: Constructor<Team>? = null

    /**
     * The position of each key in this list is the index selectName returns and the bit that key
     * clears in mask0: "team_id" is 0 and "different" is 23. Inserting a key in the middle shifts
     * every later index, when branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("team_id",
            "area_id",
            "area_name",
            "leagues_id",
            "leagues_name",
            "leagues_name_k",
            "leagues_name_s",
            "leagues_name_e",
            "leagues_name_e_s",
            "team_name",
            "team_name_s",
            "team_name_k",
            "team_name_e",
            "team_name_e_s",
            "team_initial",
            "start_date",
            "end_date",
            "team_logo_image",
            "position",
            "numberOfMatches",
            "numberOfWins",
            "numberOfLoses",
            "numberOfMinutes",
            "different")

    /**
     * Requested with Int's boxed class so JSON null maps to a null Int. It is used for team_id,
     * area_id and leagues_id only.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "teamId")
    /**
     * Shared by all twenty-one string properties, including "numberOfWins" and the other
     * count-like keys, which this adapter reads as strings, not numbers.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "areaName")

    /**
     * 26 is the length of "GeneratedJsonAdapter(Team)": a 21-character prefix, 4 for the name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Team").append(')')
    }

    /**
     * Reads one JSON object. Members may come in any order and the result does not depend on it,
     * except that a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Team {
        var teamId: Int? = null
        var areaId: Int? = null
        var areaName: String? = null
        var leaguesId: Int? = null
        var leaguesName: String? = null
        var leaguesNameK: String? = null
        var leaguesNameS: String? = null
        var leaguesNameE: String? = null
        var leaguesNameES: String? = null
        var teamName: String? = null
        var teamNameS: String? = null
        var teamNameK: String? = null
        var teamNameE: String? = null
        var teamNameES: String? = null
        var teamInitial: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var teamLogoImage: String? = null
        var position: String? = null
        var numberOfMatches: String? = null
        var numberOfWins: String? = null
        var numberOfLoses: String? = null
        var numberOfMinutes: String? = null
        var different: String? = null
        // A bit stays set for every property missing from the JSON; those take the constructor's defaults.
        var mask0 = -1

        // beginObject throws if the next token is not an object start, so an array or a primitive
        // fails before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Reading a value and clearing its bit go together. A key given as JSON null
                    // still counts as present, so Team receives null here instead of its default.
                    teamId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    areaId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    areaName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    leaguesId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    leaguesName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    leaguesNameK = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    leaguesNameS = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    leaguesNameE = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    leaguesNameES = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    teamName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    teamNameS = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    teamNameK = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    teamNameE = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    teamNameES = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    teamInitial = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    teamLogoImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    numberOfMatches = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    numberOfWins = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    numberOfLoses = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    numberOfMinutes = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    different = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                -1 -> {
                    // For an unknown key, selectName has not consumed the name, so the name is
                    // skipped first and then its value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for whatever
        // the caller reads next.
        reader.endObject()

        // 0xff000000 leaves only the top eight bits set, the ones no key ever clears, so this
        // matches exactly when all twenty-four keys were seen. Missing only "different" (bit 23)
        // leaves 0xff800000 and sends construction to the reflective path.
        if (mask0 == 0xff000000.toInt()) {
            return Team(
                    teamId = teamId,
                    areaId = areaId,
                    areaName = areaName,
                    leaguesId = leaguesId,
                    leaguesName = leaguesName,
                    leaguesNameK = leaguesNameK,
                    leaguesNameS = leaguesNameS,
                    leaguesNameE = leaguesNameE,
                    leaguesNameES = leaguesNameES,
                    teamName = teamName,
                    teamNameS = teamNameS,
                    teamNameK = teamNameK,
                    teamNameE = teamNameE,
                    teamNameES = teamNameES,
                    teamInitial = teamInitial,
                    startDate = startDate,
                    endDate = endDate,
                    teamLogoImage = teamLogoImage,
                    position = position,
                    numberOfMatches = numberOfMatches,
                    numberOfWins = numberOfWins,
                    numberOfLoses = numberOfLoses,
                    numberOfMinutes = numberOfMinutes,
                    different = different
            )
        }
        // getDeclaredConstructor lists the twenty-four property types of Team in options order,
        // then the primitive int mask and the marker class. If these types disagree with the
        // constructor of Team, the lookup throws NoSuchMethodException at the first object that
        // lacks a key.
        val localConstructor: Constructor<Team> = this.constructorRef
                ?: Team::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
                        String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Values go in the same order as the types above, followed by mask0 and then null for the
        // marker. Each set bit in mask0 makes the constructor ignore the passed value and use that
        // property's default.
        return localConstructor.newInstance(teamId, areaId, areaName, leaguesId, leaguesName, leaguesNameK,
                leaguesNameS, leaguesNameE, leaguesNameES, teamName, teamNameS, teamNameK, teamNameE, teamNameES,
                teamInitial, startDate, endDate, teamLogoImage, position, numberOfMatches, numberOfWins,
                numberOfLoses, numberOfMinutes, different, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Team?) {
        // A null Team is rejected with NullPointerException. Wrapping this adapter with nullSafe()
        // handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes keys in the same order and spelling as options, so output read back by fromJson
        // lands on the same indices.
        writer.beginObject()
        writer.name("team_id")
        nullableIntAdapter.toJson(writer, value.teamId)

        writer.name("area_id")
        nullableIntAdapter.toJson(writer, value.areaId)

        writer.name("area_name")
        nullableStringAdapter.toJson(writer, value.areaName)

        writer.name("leagues_id")
        nullableIntAdapter.toJson(writer, value.leaguesId)

        writer.name("leagues_name")
        nullableStringAdapter.toJson(writer, value.leaguesName)

        writer.name("leagues_name_k")
        nullableStringAdapter.toJson(writer, value.leaguesNameK)

        writer.name("leagues_name_s")
        nullableStringAdapter.toJson(writer, value.leaguesNameS)

        writer.name("leagues_name_e")
        nullableStringAdapter.toJson(writer, value.leaguesNameE)

        writer.name("leagues_name_e_s")
        nullableStringAdapter.toJson(writer, value.leaguesNameES)

        writer.name("team_name")
        nullableStringAdapter.toJson(writer, value.teamName)

        writer.name("team_name_s")
        nullableStringAdapter.toJson(writer, value.teamNameS)

        writer.name("team_name_k")
        nullableStringAdapter.toJson(writer, value.teamNameK)

        writer.name("team_name_e")
        nullableStringAdapter.toJson(writer, value.teamNameE)

        writer.name("team_name_e_s")
        nullableStringAdapter.toJson(writer, value.teamNameES)

        writer.name("team_initial")
        nullableStringAdapter.toJson(writer, value.teamInitial)

        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value.startDate)

        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value.endDate)

        writer.name("team_logo_image")
        nullableStringAdapter.toJson(writer, value.teamLogoImage)

        writer.name("position")
        nullableStringAdapter.toJson(writer, value.position)

        // These five keys keep camelCase spelling both in options and here. The two lists must
        // stay identical for the output to read back into the same properties.
        writer.name("numberOfMatches")
        nullableStringAdapter.toJson(writer, value.numberOfMatches)

        writer.name("numberOfWins")
        nullableStringAdapter.toJson(writer, value.numberOfWins)

        writer.name("numberOfLoses")
        nullableStringAdapter.toJson(writer, value.numberOfLoses)

        writer.name("numberOfMinutes")
        nullableStringAdapter.toJson(writer, value.numberOfMinutes)

        writer.name("different")
        nullableStringAdapter.toJson(writer, value.different)

        // Closes the object. Every key above is written on each call, and null-valued ones are
        // left to the writer's serializeNulls setting.
        writer.endObject()
    }
}
