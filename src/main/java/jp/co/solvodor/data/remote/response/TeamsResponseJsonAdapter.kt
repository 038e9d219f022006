/*
 * Converts between JSON objects with a "teams" key and TeamsResponse, reading the list of Team
 * through a nested Moshi list adapter. fromJson records in a bitmask whether the key was seen.
 * When the key is missing, fromJson builds the object through Kotlin's synthetic default-argument
 * constructor, which is looked up by reflection and then cached. toJson always writes the key
 * back.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.co.solvodor.data.model.Team
import java.lang.reflect.Constructor

class TeamsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("teams")

    private val teamsAdapter: JsonAdapter<List<Team>> = moshi.adapter(Types.newParameterizedType(List::class.java, Team::class.java), emptySet(), "teams")

    @Volatile
    private var constructorRef: Constructor<TeamsResponse>? = null

    /**
     * 35 is the exact length of "GeneratedJsonAdapter(TeamsResponse)": 21 plus 13 plus 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TeamsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TeamsResponse {
        var teams: List<Team>? = null
        // All bits start set, and reading teams clears bit 0. A final -1 therefore means the key
        // never appeared, and -2 means it did.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    teams = teamsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // When the key was present, every argument is known and the ordinary constructor is used.
        // Otherwise bit 0 is still set in the mask passed below, so the synthetic constructor
        // applies the default for teams.
        return if (mask0 == -2) {
            TeamsResponse(
                teams = teams,
            )
        } else {
            val localConstructor = constructorRef ?:
                TeamsResponse::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            localConstructor.newInstance(
                teams,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TeamsResponse?): Unit = writer.run {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        writer.name("teams")
        teamsAdapter.toJson(writer, value_.teams)
        endObject()
    }
}
