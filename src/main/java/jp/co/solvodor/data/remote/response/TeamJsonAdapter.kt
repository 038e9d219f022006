/*
 * Moshi uses this adapter to convert Team to and from JSON objects, mapping snake_case keys such
 * as name_e_s to the Kotlin properties. Field values go through three delegate adapters built once
 * from the Moshi instance: one for nullable Ints, one for Strings and one for List<Score>.
 * fromJson records in a bitmask which keys it met, then builds Team through the primary
 * constructor when all fourteen appeared. Otherwise it uses Kotlin's defaults constructor, which
 * it finds by reflection and caches. toJson always writes the same fourteen keys in the same
 * order.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class TeamJsonAdapter(moshi: Moshi) : JsonAdapter<Team>() {
    /**
     * selectName returns a key's position in this list, so positions 0 to 13 must match the when
     * branches in fromJson and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hv", "id", "name",
            "name_s", "name_e", "name_e_s", "name_initial", "r", "pa", "h", "bb", "sb", "e", "score")

    /**
     * Int::class.javaObjectType is the boxed Integer class, giving an Int? adapter that every Int
     * property shares.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "hv")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val scoreListAdapter: JsonAdapter<List<Score>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Score::class.java), emptySet(), "score")

    @Volatile
    private var constructorRef: Constructor<Team>? = null

    override fun fromJson(reader: JsonReader): Team {
        var hv: Int? = null
        var id: Int? = null
        var name: String? = null
        var nameS: String? = null
        var nameE: String? = null
        var nameES: String? = null
        var nameInitial: String? = null
        var r: Int? = null
        var pa: Int? = null
        var h: Int? = null
        var bb: Int? = null
        var sb: Int? = null
        var e: Int? = null
        var score: List<Score>? = null
        // Starts with all bits set, and the key at options index i clears bit i. Example: an
        // object with only hv and name clears bits 0 and 2, leaving 0xfffffffa.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response do not make parsing fail.
                    reader.skipValue()
                }
                0 -> {
                    hv = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    nameS = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    nameE = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    nameES = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    nameInitial = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    r = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    pa = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    h = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    bb = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    sb = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    e = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    score = scoreListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
            }
        }
        reader.endObject()
        // All fields present: use the primary constructor, else the synthetic one that fills in defaults
        return if (mask0 == 0xffffc000.toInt()) {
            // -1 with its low 14 bits cleared is 0xffffc000, so this branch runs only when each of
            // the fourteen keys appeared at least once; a repeated key keeps its last value.
            Team(hv, id, name, nameS, nameE, nameES, nameInitial, r, pa, h, bb, sb, e, score)
        } else {
            // The parameter list mirrors the defaults constructor: the fourteen properties, with
            // MutableList::class.java matching java.util.List, then the Int mask, then
            // DefaultConstructorMarker.
            val constructor = constructorRef ?: Team::class.java.getDeclaredConstructor(Integer::class.java, Integer::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Integer::class.java, Integer::class.java, Integer::class.java, Integer::class.java, Integer::class.java, Integer::class.java, MutableList::class.java, Integer.TYPE, DefaultConstructorMarker::class.java).also {
                constructorRef = it
            }
            // A set mask bit tells that constructor to use the property's default. For example,
            // JSON holding only id gives 0xfffffffd, so every property but id takes its default.
            // The trailing null fills the marker parameter.
            return constructor.newInstance(hv, id, name, nameS, nameE, nameES, nameInitial, r, pa,
                    h, bb, sb, e, score, mask0, null)
        }
    }

    /**
     * Only non-null values are accepted; callers that may pass null need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: Team?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hv")
        // Null properties are still passed to the delegates; whether they appear as JSON null or
        // are dropped depends on the writer's serializeNulls setting.
        intAdapter.toJson(writer, value_.hv)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("name_s")
        stringAdapter.toJson(writer, value_.nameS)
        writer.name("name_e")
        stringAdapter.toJson(writer, value_.nameE)
        writer.name("name_e_s")
        stringAdapter.toJson(writer, value_.nameES)
        writer.name("name_initial")
        stringAdapter.toJson(writer, value_.nameInitial)
        writer.name("r")
        intAdapter.toJson(writer, value_.r)
        writer.name("pa")
        intAdapter.toJson(writer, value_.pa)
        writer.name("h")
        intAdapter.toJson(writer, value_.h)
        writer.name("bb")
        intAdapter.toJson(writer, value_.bb)
        writer.name("sb")
        intAdapter.toJson(writer, value_.sb)
        writer.name("e")
        intAdapter.toJson(writer, value_.e)
        writer.name("score")
        scoreListAdapter.toJson(writer, value_.score)
        writer.endObject()
    }

    override fun toString(): String {
        // 26 is the exact length of the resulting text, GeneratedJsonAdapter(Team).
        return buildString(26) {
            append("GeneratedJsonAdapter(")
            append("Team")
            append(')')
        }
    }
}
