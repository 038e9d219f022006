/*
 * Maps the JSON keys "updated_at" and "stats" onto LeagueStatsResponse for Moshi, using a separate
 * adapter from the supplied Moshi for each value. While reading, fromJson clears one mask bit for
 * each known key it meets. If both keys were present it builds the object directly; otherwise it
 * uses a cached reflective constructor that applies the declared defaults for the missing keys.
 * toJson writes both keys every time.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jp.co.solvodor.data.model.Stats
import kotlin.jvm.internal.DefaultConstructorMarker

class LeagueStatsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LeagueStatsResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("updated_at", "stats")

    private val updatedAtAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "updatedAt")

    private val statsAdapter: JsonAdapter<List<Stats>?> = moshi
        .adapter(Types.newParameterizedType(List::class.java, Stats::class.java), emptySet(),
            "stats")

    override fun fromJson(reader: JsonReader): LeagueStatsResponse {
        var updatedAt: String? = null
        var stats: List<Stats>? = null
        // Bit 0 tracks updated_at and bit 1 tracks stats. A bit still set after the loop means
        // that key never appeared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    updatedAt = updatedAtAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    stats = statsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // selectName returns -1 for any key not in options, so unknown keys and their
                    // values are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 has only bits 0 and 1 cleared. If only "stats" arrived, the mask is -1 and ~2 = -3,
        // so updatedAt's bit stays set and the synthetic constructor fills in its default.
        return if (mask0 == -4) {
            LeagueStatsResponse(updatedAt, stats)
        } else {
            localConstructor.newInstance(updatedAt, stats, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, response: LeagueStatsResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updated_at")
        updatedAtAdapter.toJson(writer, response.updatedAt)
        writer.name("stats")
        statsAdapter.toJson(writer, response.stats)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 is exactly the 21 + 19 + 1 characters of the three appended pieces.
        return StringBuilder(41)
            .append("GeneratedJsonAdapter(")
            .append("LeagueStatsResponse")
            .append(')')
            .toString()
    }

    @Volatile
    private var constructorRef: Constructor<LeagueStatsResponse>? = null

    // Synthetic constructor that fills in default values for the fields marked in the mask
    private val localConstructor: Constructor<LeagueStatsResponse>
        get() {
            // Resolved on first use and then cached. The field is volatile so other threads see
            // the stored reference, and a concurrent duplicate lookup only yields an equivalent
            // constructor.
            return constructorRef ?: LeagueStatsResponse::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
        }
}
