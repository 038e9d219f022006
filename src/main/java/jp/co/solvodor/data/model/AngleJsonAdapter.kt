/*
 * Converts Angle to and from JSON with Moshi. fromJson keeps a bit mask of which keys were
 * present. When all three keys appear, it calls the normal constructor. Otherwise it uses the
 * Kotlin default-arguments constructor, found by reflection, so any missing field keeps its
 * declared default. toJson always writes all three keys.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AngleJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Angle>() {

    /**
     * The index order here must match the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("view_id", "angle_type", "label")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "viewId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString(): String = StringBuilder(27)
            .append("GeneratedJsonAdapter(").append("Angle").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): Angle {
        var viewId: Int? = null
        var angleType: Int? = null
        var label: String? = null

        // mask0 starts with every bit set, and reading a key clears that key's bit. Bit 0 is
        // view_id, bit 1 is angle_type and bit 2 is label.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    viewId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    angleType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra JSON fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means bits 0 to 2 are all cleared, so every key was present. For example, if
        // only view_id arrives, mask0 is 0xFFFFFFFE. Bits 1 and 2 stay set, and the synthetic
        // constructor uses the defaults for angleType and label.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            Angle(
                    viewId = viewId,
                    angleType = angleType,
                    label = label,
            )
        } else {
            // The reflective constructor lookup happens once and is stored in constructorRef. Its
            // parameters are the three fields, the int mask, and the marker type that the Kotlin
            // default constructor expects.
            val localConstructor: Constructor<Angle> = this.constructorRef ?: Angle::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    viewId,
                    angleType,
                    label,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null Angle is rejected here. Nullable use has to go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Angle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("view_id")
        nullableIntAdapter.toJson(writer, value.viewId)
        writer.name("angle_type")
        nullableIntAdapter.toJson(writer, value.angleType)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    /**
     * Volatile makes a constructor cached by one thread visible to the others. At worst, two
     * threads each perform the lookup once.
     */
    @Volatile
    private var constructorRef: Constructor<Angle>? = null
}
