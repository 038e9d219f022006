/*
 * Reads and writes ReliefInfo as a JSON object with the keys "hv", "pitcher" and "catcher",
 * handing each value to a Moshi adapter built once in the constructor. fromJson records in a bit
 * mask which keys appeared. When all three appeared, it calls the ReliefInfo constructor directly.
 * Otherwise it calls the default-arguments constructor through reflection, so absent properties
 * take their declared defaults. toJson writes all three keys in a fixed order.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReliefInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReliefInfo>() {

    /**
     * The order here is what selectName returns and what the when branches in fromJson match: 0 is
     * hv, 1 is pitcher, 2 is catcher.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hv",
        "pitcher",
        "catcher"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "hv"
    )

    private val pitcherListAdapter: JsonAdapter<List<Pitcher>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Pitcher::class.java
        ),
        emptySet(),
        "pitcher"
    )

    private val catcherListAdapter: JsonAdapter<List<Catcher>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Catcher::class.java
        ),
        emptySet(),
        "catcher"
    )

    @Volatile
    private var constructorCache: Constructor<ReliefInfo>? = null

    override fun fromJson(reader: JsonReader): ReliefInfo {
        reader.beginObject()
        var hv: Int? = null
        var pitcher: List<Pitcher>? = null
        var catcher: List<Catcher>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hv = intAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }

                1 -> {
                    pitcher = pitcherListAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }

                2 -> {
                    catcher = catcherListAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }

                -1 -> {
                    // selectName gives -1 for a key not in options; skipping both the name and its
                    // whole value lets unknown keys pass without stopping the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 has only the low three bits clear, so it means every key was seen. With only hv
        // present the mask is -2, so the reflective path runs with bits 1 and 2 still set and
        // pitcher and catcher take their defaults.
        if (mask == -8) {
            return ReliefInfo(hv, pitcher, catcher)
        }
        val localConstructor: Constructor<ReliefInfo> = constructorCache
            ?: ReliefInfo::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
        return localConstructor.newInstance(
            hv,
            pitcher,
            catcher,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ReliefInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hv")
        intAdapter.toJson(writer, value.hv)

        writer.name("pitcher")
        pitcherListAdapter.toJson(writer, value.pitcher)

        writer.name("catcher")
        catcherListAdapter.toJson(writer, value.catcher)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReliefInfo)"
    }
}
