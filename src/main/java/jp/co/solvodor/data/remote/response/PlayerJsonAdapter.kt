/*
 * Converts between JSON objects and Player values for Moshi. fromJson walks the object's keys once
 * and matches each against a fixed name table. It routes each value to one of three shared nested
 * adapters and clears one bit of a mask per key seen. When every key appeared it calls the normal
 * constructor; otherwise it uses Kotlin's synthetic defaults constructor, looked up once by
 * reflection and cached. toJson writes all nine properties in a fixed order.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PlayerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Player>() {
    /**
     * Order matters: selectName returns the index into this list, so positions 0 through 8 must
     * match the when branches and the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("no", "id", "num", "name_s",
            "name_l", "team_id", "team_s", "team_e_s", "details")

    /**
     * Shared by no, id and num; the last argument is only the property label Moshi uses in its
     * error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "no")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nameS")

    private val nullableDetailsAdapter: JsonAdapter<Details?> = moshi.adapter(Details::class.java,
            emptySet(), "details")

    /**
     * The defaults constructor is found lazily; volatile makes a stored value visible to other
     * threads, and a race only repeats the lookup with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<Player>? = null

    /**
     * Capacity 28 is the exact length of "GeneratedJsonAdapter(Player)": 21 + 6 + 1 characters.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Player").append(')')
    }

    override fun fromJson(reader: JsonReader): Player {
        var no: Int? = null
        var id: Int? = null
        var num: Int? = null
        var nameS: String? = null
        var nameL: String? = null
        var teamId: String? = null
        var teamS: String? = null
        var teamES: String? = null
        var details: Details? = null
        // Starts with all bits set; each recognised key clears bit n for its index, even when its
        // value is JSON null, so bits left set mark properties that must take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    no = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    num = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    nameS = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    nameL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    teamId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    teamS = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    teamES = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    details = nullableDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 8 of -1 gives 0xfffffe00, meaning all nine keys appeared; a JSON
        // without "details" leaves bit 8 set, giving 0xffffff00, and falls through to the defaults
        // constructor.
        if (mask0 == 0xfffffe00.toInt()) {
            return Player(
                no = no,
                id = id,
                num = num,
                nameS = nameS,
                nameL = nameL,
                teamId = teamId,
                teamS = teamS,
                teamES = teamES,
                details = details
            )
        }

        var localConstructor: Constructor<Player>? = constructorRef
        if (localConstructor == null) {
            // This is the signature of the Kotlin-generated defaults constructor: the nine
            // properties, then the int mask and a DefaultConstructorMarker slot.
            localConstructor = Player::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Details::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // Arguments whose mask bit is still set are ignored by this constructor, which substitutes
        // the declared defaults; the trailing null fills the marker slot.
        return localConstructor.newInstance(
                no,
                id,
                num,
                nameS,
                nameL,
                teamId,
                teamS,
                teamES,
                details,
                mask0,
                null
                )
    }

    /**
     * A null Player is refused instead of being written as JSON null. Every property is then
     * written in declaration order, nulls included, and the writer's serializeNulls setting
     * decides whether null entries appear.
     */
    override fun toJson(writer: JsonWriter, value_: Player?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("no")
        nullableIntAdapter.toJson(writer, value_.no)

        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("num")
        nullableIntAdapter.toJson(writer, value_.num)

        writer.name("name_s")
        nullableStringAdapter.toJson(writer, value_.nameS)

        writer.name("name_l")
        nullableStringAdapter.toJson(writer, value_.nameL)

        writer.name("team_id")
        nullableStringAdapter.toJson(writer, value_.teamId)

        writer.name("team_s")
        nullableStringAdapter.toJson(writer, value_.teamS)

        writer.name("team_e_s")
        nullableStringAdapter.toJson(writer, value_.teamES)

        writer.name("details")
        nullableDetailsAdapter.toJson(writer, value_.details)

        writer.endObject()
    }
}
