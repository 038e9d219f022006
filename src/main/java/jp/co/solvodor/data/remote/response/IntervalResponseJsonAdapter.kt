/*
 * Converts a JSON object with an "intervals" key to and from IntervalResponse through Moshi,
 * handing the list itself to a List<Interval> adapter taken from the supplied Moshi. fromJson
 * records in a bit mask which constructor parameters it saw. It then calls either the plain
 * constructor or a reflective one that fills in defaults. toJson always writes the single key.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jp.co.solvodor.data.model.Interval
import kotlin.jvm.internal.DefaultConstructorMarker

class IntervalResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IntervalResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("intervals")

    private val intervalsAdapter: JsonAdapter<List<Interval>> = moshi
        .adapter(Types.newParameterizedType(List::class.java, Interval::class.java), emptySet(),
            "intervals")

    override fun fromJson(reader: JsonReader): IntervalResponse {
        var intervals: List<Interval>? = null
        // Starts with every bit set. Bit 0 is cleared once "intervals" is read, even when its
        // value is JSON null, so a bit still set means the key was absent and its default should
        // apply.
        var mask0 = 0.inv()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    intervals = intervalsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 is all ones with only bit 0 cleared, so intervals was present. An absent key leaves
        // -1, which routes to the synthetic constructor, and that constructor substitutes the
        // declared default.
        return if (mask0 == -2) {
            IntervalResponse(intervals)
        } else {
            localConstructor.newInstance(intervals, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, response: IntervalResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("intervals")
        intervalsAdapter.toJson(writer, response.intervals)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(")
            .append("IntervalResponse")
            .append(')')
            .toString()
    }

    @Volatile
    private var constructorRef: Constructor<IntervalResponse>? = null

    // Synthetic constructor that fills in default values for the fields marked in the mask
    private val localConstructor: Constructor<IntervalResponse>
        get() {
            return constructorRef ?: IntervalResponse::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
        }
}
