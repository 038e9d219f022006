/*
 * Reads and writes Catcher values as JSON with Moshi, mapping snake_case keys such as "name_s" and
 * "team_e_s" onto its properties. fromJson gathers each known key into a local and clears that
 * key's bit in a mask. When all eight bits are cleared it calls the constructor directly;
 * otherwise it reaches Kotlin's synthetic default-argument constructor by reflection, so absent
 * keys take Catcher's defaults. toJson writes all eight keys in one fixed order.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CatcherJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Catcher>() {
    /**
     * A key's position here is the index selectName returns. fromJson uses that index both as its
     * branch and as the bit it clears, so this order must stay in step with both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("no",
            "id",
            "num",
            "name_s",
            "name_l",
            "team_id",
            "team_s",
            "team_e_s")

    /**
     * One adapter serves all three integer fields; the "no" argument only names a field for
     * Moshi's messages.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "no")


    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nameS")

    @Volatile
    private var constructorRef: Constructor<Catcher>? = null

    override fun fromJson(reader: JsonReader): Catcher {
        // Every bit starts set. Bit n belongs to the nth name in options and is cleared when that
        // key is read; bits still set tell the default-argument constructor to use defaults.
        var localMask = -1
        // Never assigned; the synthetic constructor requires this marker parameter, and null is
        // passed for it.
        var constructorMarker: DefaultConstructorMarker? = null

        var temporaryNo: Int? = null
        var temporaryId: Int? = null
        var temporaryNum: Int? = null
        var temporaryNameS: String? = null
        var temporaryNameL: String? = null
        var temporaryTeamId: String? = null
        var temporaryTeamS: String? = null
        var temporaryTeamES: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    temporaryNo = intAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // stays null rather than taking the default. A repeated key overwrites the
                    // earlier value and leaves the mask unchanged.
                    localMask = localMask and 0x01.inv()
                }
                1 -> {
                    temporaryId = intAdapter.fromJson(reader)
                    localMask = localMask and 0x02.inv()
                }
                2 -> {
                    temporaryNum = intAdapter.fromJson(reader)
                    localMask = localMask and 0x04.inv()
                }
                3 -> {
                    temporaryNameS = stringAdapter.fromJson(reader)
                    localMask = localMask and 0x08.inv()
                }
                4 -> {
                    temporaryNameL = stringAdapter.fromJson(reader)
                    localMask = localMask and 0x10.inv()
                }

                5 -> {
                    temporaryTeamId = stringAdapter.fromJson(reader)
                    localMask = localMask and 0x20.inv()
                }

                6 -> {
                    temporaryTeamS = stringAdapter.fromJson(reader)
                    localMask = localMask and 0x40.inv()
                }

                7 -> {
                    temporaryTeamES = stringAdapter.fromJson(reader)
                    localMask = localMask and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // whole value, nested or not, are skipped to keep the reader aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 8項目すべてがJSONに含まれていた場合(下位8ビットがすべて0)
        return if (localMask == -256) {
            Catcher(no = temporaryNo,
                    id = temporaryId,
                    num = temporaryNum,
                    nameS = temporaryNameS,
                    nameL = temporaryNameL,
                    teamId = temporaryTeamId,
                    teamS = temporaryTeamS,
                    teamES = temporaryTeamES)
        } else {
            // Partial constructor for default values
            val localConstructor: Constructor<Catcher> = constructorRef ?:
            Catcher::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
            // Example: JSON holding only "no" and "name_s" clears 0x01 and 0x08 from -1, giving
            // -10. The bits still set for id, num, name_l, team_id, team_s and team_e_s make the
            // constructor substitute defaults for the nulls passed in those positions.
            localConstructor.newInstance(temporaryNo,
                    temporaryId,
                    temporaryNum,
                    temporaryNameS,
                    temporaryNameL,
                    temporaryTeamId,
                    temporaryTeamS,
                    temporaryTeamES,
                    localMask,
                    constructorMarker)
        }
    }

    /**
     * Writes every property, null ones included, in options order. Whether a null is emitted or
     * its name dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Catcher?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("no")
        intAdapter.toJson(writer, value.no)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("num")
        intAdapter.toJson(writer, value.num)
        writer.name("name_s")
        stringAdapter.toJson(writer, value.nameS)
        writer.name("name_l")
        stringAdapter.toJson(writer, value.nameL)
        writer.name("team_id")
        stringAdapter.toJson(writer, value.teamId)
        writer.name("team_s")
        stringAdapter.toJson(writer, value.teamS)
        writer.name("team_e_s")
        stringAdapter.toJson(writer, value.teamES)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Catcher" + ")"
    }
}
