/*
 * Converts Multiangle objects to and from JSON with Moshi's streaming API, handing each value to
 * one of four nullable adapters built from the Moshi instance. fromJson records in a bitmask which
 * of the six keys appeared. It then uses the ordinary constructor when all six did, or otherwise
 * Kotlin's synthetic defaults constructor, found by reflection and cached in constructorRef.
 * toJson writes all six keys in a fixed order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("SpellCheckingInspection")
public class MultiangleJsonAdapter(moshi: Moshi) : JsonAdapter<Multiangle>() {
    /**
     * selectName returns an index into this list, and that index must match the when branches in
     * fromJson: 0 is playlist_xml, up to 5 for angles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playlist_xml",
            "missed_start_date", "missed_end_date", "permission", "allow_member", "angles")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "playlistXml")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "permission")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "allowMember")

    private val nullableListOfAngleAdapter: JsonAdapter<List<Angle>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Angle::class.java),
            emptySet(), "angles")

    @Volatile
    private var constructorRef: Constructor<Multiangle>? = null

    /**
     * A capacity of 32 fits the result exactly: 21 characters for the prefix, 10 for Multiangle
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Multiangle").append(')')
    }

    override fun fromJson(reader: JsonReader): Multiangle {
        var playlistXml: String? = null
        var missedStartDate: String? = null
        var missedEndDate: String? = null
        var permission: Int? = null
        var allowMember: List<String>? = null
        var angles: List<Angle>? = null
        // The mask starts with all bits set, and reading the key at index i clears bit 1 shl i, so
        // any bit still set means that parameter takes its default.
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
                    playlistXml = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so it replaces the default with
                    // null rather than counting as missing; a repeated key overwrites the earlier
                    // value.
                    mask0 = mask0 and (1 as Int).inv()
                }

                1 -> {
                    missedStartDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2 as Int).inv()
                }

                2 -> {
                    missedEndDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4 as Int).inv()
                }

                3 -> {
                    permission = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (8 as Int).inv()
                }

                4 -> {
                    allowMember = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16 as Int).inv()
                }

                5 -> {
                    angles = nullableListOfAngleAdapter.fromJson(reader)
                    mask0 = mask0 and (32 as Int).inv()
                }
            }
        }
        reader.endObject()
        // -64 is ~63, the value left once all six low bits are cleared. If, for example, angles is
        // missing, mask0 is -32 and the reflective path runs instead.
        if (mask0 == (
            -64 as Int
        )) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return Multiangle(
                playlistXml,
                missedStartDate,
                missedEndDate,
                permission,
                allowMember,
                angles
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Multiangle> = this.constructorRef ?:
                    (Multiangle::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType,
                List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            // The mask fills the synthetic Int parameter, so the constructor substitutes defaults
            // for the set bits, and the trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                playlistXml,
                missedStartDate,
                missedEndDate,
                permission,
                allowMember,
                angles,
                mask0,
                null
            )
        }
    }

    /**
     * @throws NullPointerException if [value_] is null
     */
    @Suppress("KotlinConstantConditions")
    override fun toJson(writer: JsonWriter, value_: Multiangle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its property is null; the writer's serializeNulls setting
        // decides whether those nulls appear in the output.
        writer.beginObject()
        writer.name("playlist_xml")
        nullableStringAdapter.toJson(writer, value_.playlistXml)

        writer.name("missed_start_date")
        nullableStringAdapter.toJson(writer, value_.missedStartDate)

        writer.name("missed_end_date")
        nullableStringAdapter.toJson(writer, value_.missedEndDate)

        writer.name("permission")
        nullableIntAdapter.toJson(writer, value_.permission)

        writer.name("allow_member")
        nullableListOfStringAdapter.toJson(writer, value_.allowMember)

        writer.name("angles")
        nullableListOfAngleAdapter.toJson(writer, value_.angles)

        writer.endObject()
    }
}
