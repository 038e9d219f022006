/*
 * Moshi adapter mapping Details to JSON and back, translating "total_c" and "vs_pitcher" to totalC
 * and vsPitcher. fromJson reads keys in any order into locals, clearing one mask bit per key seen.
 * With all seven bits cleared it calls the Details constructor directly. Otherwise it reflectively
 * calls Kotlin's synthetic default-argument constructor so missing keys keep their defaults,
 * caching that constructor after the first lookup. toJson emits all seven keys in options order.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class DetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Details>() {

    /**
     * The indices 0 to 6 returned by selectName follow this order and also fix the bit each key
     * clears, from 0x01 for "total_c" through 0x40 for "vs_pitcher".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_c", "run", "inn","tb","rhr", "direction","vs_pitcher")
    /**
     * Shared by all six integer fields; the name argument only labels Moshi's messages.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "totalC")

    /**
     * Delegates the nested object to the adapter Moshi supplies for VsPitcher, which reads and
     * writes it recursively.
     */
    private val vsPitcherAdapter: JsonAdapter<VsPitcher?> = moshi.adapter(VsPitcher::class.java,
        emptySet(), "vsPitcher")

    @Volatile
    private var constructorRef: Constructor<Details>? = null

    override fun fromJson(reader: JsonReader): Details {
        // -1 sets every bit. After all seven keys the low seven bits are clear, giving -128, the
        // value the return below tests.
        var localMask = -1
        var constructorMarker: DefaultConstructorMarker? = null

        var temporaryTotalC: Int? = null
        var temporaryRun: Int? = null
        var temporaryInn: Int? = null
        var temporaryTb: Int? = null
        var temporaryRhr: Int? = null
        var temporaryDirection: Int? = null
        var temporaryVsPitcher: VsPitcher? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    temporaryTotalC = intAdapter.fromJson(reader)
                    localMask = localMask and 0x01.inv()
                }
                1 -> {
                    temporaryRun = intAdapter.fromJson(reader)
                    localMask = localMask and 0x02.inv()
                }
                2 -> {
                    temporaryInn = intAdapter.fromJson(reader)
                    localMask = localMask and 0x04.inv()
                }
                3 -> {
                    temporaryTb = intAdapter.fromJson(reader)
                    localMask = localMask and 0x08.inv()
                }
                4 -> {
                    temporaryRhr = intAdapter.fromJson(reader)
                    localMask = localMask and 0x10.inv()
                }
                5 -> {
                    temporaryDirection = intAdapter.fromJson(reader)
                    localMask = localMask and 0x20.inv()
                }
                6 -> {
                    temporaryVsPitcher = vsPitcherAdapter.fromJson(reader)
                    // The bit is cleared even when vs_pitcher is JSON null, so an explicit null is
                    // kept instead of the default. A duplicate key overwrites the earlier value.
                    localMask = localMask and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the unmatched name and its full value keeps unknown keys,
                    // nested or not, from derailing the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 7項目すべてがJSONに含まれていた場合(下位7ビットがすべて0)
        return if (localMask == -128) {
            Details(
                totalC=temporaryTotalC,
                run=temporaryRun,
                inn=temporaryInn,
                tb=temporaryTb,
                rhr=temporaryRhr,
                direction=temporaryDirection,
                vsPitcher=temporaryVsPitcher)
        } else {
            // Partial constructor for default values
            val localConstructor: Constructor<Details> = this.constructorRef ?:
            Details::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                VsPitcher::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java)
                .also { this.constructorRef = it }
            // Example: JSON with only "run" and "inn" clears 0x02 and 0x04 from -1, giving -7. The
            // bits still set for the other five parameters make the constructor use their defaults
            // instead of the nulls passed.
            localConstructor.newInstance(temporaryTotalC,
            temporaryRun,
            temporaryInn,
            temporaryTb,
            temporaryRhr,
            temporaryDirection,
            temporaryVsPitcher,
            localMask,
            constructorMarker)
        }
    }

    /**
     * A null Details throws. Null properties are still handed to their adapters, so each key is
     * written unless the writer drops nulls.
     */
    override fun toJson(writer: JsonWriter, value: Details?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("total_c")
        intAdapter.toJson(writer, value.totalC)
        writer.name("run")
        intAdapter.toJson(writer, value.run)
        writer.name("inn")
        intAdapter.toJson(writer, value.inn)
        writer.name("tb")
        intAdapter.toJson(writer, value.tb)
        writer.name("rhr")
        intAdapter.toJson(writer, value.rhr)
        writer.name("direction")
        intAdapter.toJson(writer, value.direction)
        writer.name("vs_pitcher")
        vsPitcherAdapter.toJson(writer, value.vsPitcher)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Details" + ")"
    }
}
