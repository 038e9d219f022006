/*
 * Converts Game.Team to and from a JSON object with the keys id, name, name_s, name_e, name_e_s,
 * initial, logo and score. fromJson reads the keys in any order and clears one bit of a single
 * mask for each key seen. It builds through the plain constructor when all eight keys were seen,
 * and otherwise through the default-argument constructor, found by reflection and cached in
 * constructorRef. toJson writes the same keys in the same order, so option indices, mask bits and
 * constructor parameter order must stay aligned.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi の [JsonAdapter].
 */
public class Game_TeamJsonAdapter(moshi: Moshi) : JsonAdapter<Game.Team>() {
    /**
     * The capacity of 31 is the length of the text built below.
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Game.Team").append(')')
    }

    /**
     * A name's index here is both its when case and its mask bit in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id","name", "name_s",
            "name_e", "name_e_s", "initial", "logo", "score")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Found on the first object that lacks a key and reused afterwards; volatile makes the stored
     * reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Game.Team>? = null

    override fun fromJson(reader: JsonReader): Game.Team {
        // Only bits 0 to 7 are ever cleared, so reading all eight keys leaves -256 (0xFFFFFF00).
        // For example, an object with only id and name clears bits 0 and 1, giving -4, and takes
        // the reflective path.
        var mask = -1
        var id: Int? = null
        var name: String? = null
        var nameS: String? = null
        var nameE: String? = null
        var nameES: String? = null
        var initial: String? = null
        var logo: String? = null
        var score: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped along with their whole value.
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    nameS = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    nameE = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    nameES = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    initial = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    logo = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    score = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
            }
        }
        reader.endObject()
        if (mask == -256) {
            return Game.Team(
                    id = id,
                    name = name,
                    nameS = nameS,
                    nameE = nameE,
                    nameES = nameES,
                    initial = initial,
                    logo = logo,
                    score = score)
        } else {
            var localConstructor: Constructor<Game.Team>? = this.constructorRef
            if (localConstructor == null) {
                // The parameters are the eight property types in order, one int mask (enough for
                // up to 32 parameters), then the marker. Any change to Team's property list makes
                // this lookup throw.
                val constructor: Constructor<Game.Team> = Game.Team::class.java
                        .getDeclaredConstructor(
                                Int::class.javaObjectType,  // id: Int?
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                localConstructor = constructor
            }
            // Set mask bits make Team use its null defaults for the missing keys; the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(id,
                    name,
                    nameS,
                    nameE,
                    nameES,
                    initial,
                    logo,
                    score,
                    mask,  // mask0
                    null)
        }
    }

    /**
     * Writes the same keys in the same order as options; a null Team itself throws instead of
     * being written.
     */
    override fun toJson(writer: JsonWriter, value: Game.Team?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("name_s")
        nullableStringAdapter.toJson(writer, value.nameS)

        writer.name("name_e")
        nullableStringAdapter.toJson(writer, value.nameE)

        writer.name("name_e_s")
        nullableStringAdapter.toJson(writer, value.nameES)

        writer.name("initial")
        nullableStringAdapter.toJson(writer, value.initial)

        writer.name("logo")
        nullableStringAdapter.toJson(writer, value.logo)

        writer.name("score")
        nullableStringAdapter.toJson(writer, value.score)

        writer.endObject()
    }
}
