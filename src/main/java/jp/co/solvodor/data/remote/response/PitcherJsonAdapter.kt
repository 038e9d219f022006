/*
 * Converts between JSON objects and Pitcher. Keys are matched through an Options table, and each
 * key's position in that table decides both its branch in fromJson and the bit it clears in a
 * presence mask. fromJson clears one mask bit for each recognised key and skips unknown keys. It
 * then calls the primary constructor when all eight keys were seen, or otherwise a reflectively
 * found defaults constructor that receives the mask. That constructor is looked up once and kept
 * in a volatile field, and toJson writes all eight keys in a fixed order and rejects a null
 * Pitcher.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * PitcherのJsonAdapter.
 */
internal class PitcherJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Pitcher>() {
    /**
     * The index of each name here is the branch number in fromJson and the mask bit it clears, so
     * reordering names means changing the branches and bits together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("no", "id", "num", "name_s",
            "name_l", "team_id", "team_s", "team_e_s")

    /**
     * One nullable Int adapter is shared by no, id and num.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "no")

    /**
     * Shared by all five String properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "nameS")

    @Volatile
    private var constructorRef: Constructor<Pitcher>? = null

    /**
     * Capacity 29 is exactly the length of GeneratedJsonAdapter(Pitcher): 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Pitcher").append(')')
    }

    override fun fromJson(reader: JsonReader): Pitcher? {
        reader.beginObject()
        var no: Int? = null
        var id: Int? = null
        var num: Int? = null
        var nameS: String? = null
        var nameL: String? = null
        var teamId: String? = null
        var teamS: String? = null
        var teamES: String? = null
        // All bits start set; a bit still set at the end means that key never appeared and the
        // constructor should apply the property's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options; both the name and its whole
                    // value are skipped, so unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still counts as present: no becomes null and bit 0 is
                    // cleared.
                    no = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    id = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    num = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    nameS = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    nameL = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    teamId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    teamS = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    teamES = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF00 is -1 with bits 0–7 cleared, meaning all eight keys appeared. For example,
        // JSON holding only no and id leaves mask0 = 0xFFFFFFFC with bits 2–7 set, which takes the
        // else branch.
        return if (mask0 == 0xFFFFFF00.toInt()) {
            Pitcher(
                    no = no,
                    id = id,
                    num = num,
                    nameS = nameS,
                    nameL = nameL,
                    teamId = teamId,
                    teamS = teamS,
                    teamES = teamES
            )
        } else {
            // The synthetic constructor takes the eight values, then an int mask and a
            // DefaultConstructorMarker; it is resolved only when first needed and then reused.
            val localConstructor = this.constructorRef ?: Pitcher::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                this.constructorRef = it
            }
            // Parameters whose mask bit is set receive their default (null) rather than the passed
            // value, which is null here anyway; the trailing null fills the marker slot.
            localConstructor.newInstance(no, id, num, nameS, nameL, teamId, teamS, teamES, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Pitcher?) {
        if (value_ == null) {
            // Null values must be handled by a nullSafe() wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in this fixed order, including those whose value is null.
        writer.name("no")
        intAdapter.toJson(writer, value_.no)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("num")
        intAdapter.toJson(writer, value_.num)
        writer.name("name_s")
        stringAdapter.toJson(writer, value_.nameS)
        writer.name("name_l")
        stringAdapter.toJson(writer, value_.nameL)
        writer.name("team_id")
        stringAdapter.toJson(writer, value_.teamId)
        writer.name("team_s")
        stringAdapter.toJson(writer, value_.teamS)
        writer.name("team_e_s")
        stringAdapter.toJson(writer, value_.teamES)
        writer.endObject()
    }
}
