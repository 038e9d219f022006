/*
 * Converts RecPitcherStrikeOut to and from a JSON object with Moshi. Each key's index in options
 * chooses a when branch. The four string keys become constructor arguments, tracked as cleared
 * bits of mask0. adapterPosition and four further properties are assigned after construction, each
 * guarded by its own flag. Delegate adapters are fetched once per adapter instance, and the
 * default-argument constructor is looked up reflectively on first need and kept in constructorRef.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import event.EventController
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class RecPitcherStrikeOutJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecPitcherStrikeOut>() {
    /**
     * The position of each key here is the index selectName returns, and the when branches depend
     * on it. Moving a key without changing its branch would store its value in another field.
     * layoutId has no key, so it always comes from the class default.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ranking", "name", "short_name_team",
        "strike_outs", "adapterPosition", "eventController",
        "isBottom", "itemId", "localEventController"
    )

    /**
     * All four string keys share this adapter, so each key accepts either a string or a JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "ranking"
    )

    /**
     * This adapter is typed as non-null Int, so a JSON null for adapterPosition stops reading
     * instead of being stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "adapterPosition"
    )

    /**
     * The same adapter reads and writes both eventController and localEventController.
     */
    private val eventControllerAdapter: JsonAdapter<EventController?> =
        moshi.adapter(
            EventController::class.java, emptySet(),
            "eventController"
        )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isBottom"
    )

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "itemId"
    )

    /**
     * constructorRef is filled the first time a partial object has to be built. Concurrent first
     * calls may each look up the same constructor, and the last one to store it is kept.
     */
    @Volatile
    private var constructorRef: Constructor<RecPitcherStrikeOut>? = null

    override fun fromJson(reader: JsonReader): RecPitcherStrikeOut {
        reader.beginObject()

        // Bit i+1 of mask0 is cleared when string key i is read. Bit 0, which stands for layoutId,
        // stays set, so the layout default always applies. mask1–mask4 only record that their key
        // was seen, so an explicit null still replaces the current value.
        var mask0 = -1
        var mask1 = 0
        var mask2 = 0
        var mask3 = 0
        var mask4 = 0

        var ranking: String? = null
        var name: String? = null
        var shortNameTeam: String? = null
        var strikeOuts: String? = null
        var adapterPosition: Int? = null
        var eventController: EventController? = null
        var isBottom: Boolean? = null
        var itemId: Long? = null
        var localEventController: EventController? = null
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped with their values. If a key appears
            // twice, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ranking = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                2 -> {
                    shortNameTeam = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                3 -> {
                    strikeOuts = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                4 -> {
                    // If adapterPosition is null in the JSON, reading fails with an exception
                    // naming that key.
                    adapterPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "adapterPosition", "adapterPosition", reader
                    )
                }
                5 -> {
                    eventController = eventControllerAdapter.fromJson(reader)
                    mask1 = 1
                }
                6 -> {
                    isBottom = booleanAdapter.fromJson(reader)
                    mask2 = 1
                }
                7 -> {
                    itemId = longAdapter.fromJson(reader)
                    mask3 = 1
                }
                8 -> {
                    localEventController = eventControllerAdapter.fromJson(reader)
                    mask4 = 1
                }
            }
        }
        reader.endObject()
        // -31 is -1 with bits 1, 2, 3 and 4 cleared (-1 & ~30). It occurs only when all four
        // strings were read, and then the plain constructor with layoutId defaulted is enough.
        val localResult = if (mask0 == -31) {
            RecPitcherStrikeOut(
                ranking = ranking,
                name = name,
                shortNameTeam = shortNameTeam,
                strikeOuts = strikeOuts
            )
        } else {
            // The constructor's trailing Int is a bitmask in which every set bit makes that
            // parameter use its default. For example, reading only "strike_outs" gives mask0 = -1
            // & ~16 = -17, so layoutId, ranking, name and shortNameTeam take defaults, and the 0
            // and nulls passed for them are ignored.
            val localConstructorRef = this.constructorRef
                ?: RecPitcherStrikeOut::class.java.getDeclaredConstructor(
                    Int::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.java,
                    DefaultConstructorMarker::class.java
                ).also {
                    constructorRef = it
                }
            localConstructorRef.newInstance(
                0,
                ranking,
                name,
                shortNameTeam,
                strikeOuts,
                mask0,
                null
            )
        }

        val localResult2 = localResult.apply {
            // If the key was absent, adapterPosition keeps the value the new object was built
            // with.
            this.adapterPosition = adapterPosition ?: this.adapterPosition
        }
        if (mask1 != 0) {
            localResult2.eventController = eventController
        }
        if (mask2 != 0) {
            localResult2.isBottom = isBottom
        }
        if (mask3 != 0) {
            localResult2.itemId = itemId
        }
        if (mask4 != 0) {
            localResult2.localEventController = localEventController
        }
        return localResult2
    }


    override fun toJson(writer: JsonWriter, value: RecPitcherStrikeOut?) {
        // A null value cannot be written. Callers that need null support must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // ranking
        writer.name("ranking")
        stringAdapter.toJson(writer, value.ranking)

        // name
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        // shortNameTeam
        writer.name("short_name_team")
        stringAdapter.toJson(writer, value.shortNameTeam)

        // strikeOuts
        writer.name("strike_outs")
        stringAdapter.toJson(writer, value.strikeOuts)
        // The remaining five keys are always written after the four strings, using the same names
        // fromJson reads, so the output can be read back. layoutId is never written.
        writer.name("adapterPosition")
        intAdapter.toJson(writer, value.adapterPosition)

        writer.name("eventController")
        eventControllerAdapter.toJson(writer, value.eventController)

        writer.name("isBottom")
        booleanAdapter.toJson(writer, value.isBottom)

        writer.name("itemId")
        longAdapter.toJson(writer, value.itemId)

        writer.name("localEventController")
        eventControllerAdapter.toJson(writer, value.localEventController)

        writer.endObject()
    }


    /**
     * The capacity of 41 matches the result exactly: 21 characters for the prefix, 19 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(41).apply {
            append("GeneratedJsonAdapter(").append("RecPitcherStrikeOut").append(')')
        }.toString()
}
