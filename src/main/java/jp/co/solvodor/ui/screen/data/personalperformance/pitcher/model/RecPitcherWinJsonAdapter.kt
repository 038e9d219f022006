/*
 * Converts RecPitcherWin to and from JSON objects with Moshi. fromJson matches keys by index
 * through options. It records which of the four constructor strings were present in a bitmask, and
 * which of the other mutable properties were present in four flags. It then builds the object with
 * the plain four-string constructor or, when any string key is missing, with a defaults
 * constructor that is found reflectively and cached in constructorRef. Properties set after
 * construction are assigned only when their key appeared, and toJson writes every key back in the
 * same order as options.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import event.EventController
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RecPitcherWinJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecPitcherWin>() {

    /**
     * The key order fixes the indices that selectName returns in fromJson, 0 for ranking through 8
     * for localEventController, so reordering requires the when branches to be changed to match.
     */
    private val options = JsonReader.Options.of(
        "ranking",
        "name",
        "short_name_team",
        "win",
        "adapterPosition",
        "eventController",
        "isBottom",
        "itemId",
        "localEventController",
    )


    /**
     * Shared by the four string keys ranking, name, short_name_team and win.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "ranking"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "adapterPosition"
    )

    /**
     * Used for both eventController and localEventController.
     */
    private val eventControllerAdapter: JsonAdapter<EventController?> =
        moshi.adapter<EventController?>(
            EventController::class.java,
            emptySet(),
            "eventController"
        )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isBottom"
    )

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "itemId"
    )
    @Volatile
    private var constructorRef: Constructor<RecPitcherWin>? = null


    override fun fromJson(reader: JsonReader): RecPitcherWin {
        var ranking: String? = null
        var name: String? = null
        var shortNameTeam: String? = null
        var win: String? = null
        var adapterPosition: Int? = null
        var eventController: EventController? = null
        var isBottom: Boolean? = null
        var itemId: Long? = null
        var localEventController: EventController? = null
        // While bit i of mask0 is set, constructor parameter i takes its default, so starting from
        // -1 makes every parameter default until its key is read. mask1 to mask4 are 0/1 flags for
        // eventController, isBottom, itemId and localEventController, so an explicit JSON null is
        // still assigned while an absent key leaves the property's initial value.
        var mask0 = -1
        var mask1 = 0
        var mask2 = 0
        var mask3 = 0
        var mask4 = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ranking = stringAdapter.fromJson(reader)
                    // Clears bit 1 for ranking; name, short_name_team and win clear bits 2, 3 and
                    // 4 below.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                2 -> {
                    shortNameTeam = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                3 -> {
                    win = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                4 -> {
                    adapterPosition = intAdapter.fromJson(reader)
                    // A JSON null here fails the whole read, while an absent key keeps whatever
                    // value the constructed object already has.
                    if (adapterPosition == null) {
                        throw Util.unexpectedNull("adapterPosition", "adapterPosition", reader)
                    }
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

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four string constructor parameters were read, so the plain constructor with defaults can be used
        if (mask0 == 0xffffffe1.toInt()) {
            val result = RecPitcherWin(
                ranking = ranking,
                name = name,
                shortNameTeam = shortNameTeam,
                win = win
            )
            // Falls back to the constructed value when the key was absent.
            result.adapterPosition = adapterPosition ?: result.adapterPosition
            if (mask1 != 0) {
                result.eventController = eventController
            }

            if (mask2 != 0) {
                result.isBottom = isBottom
            }

            if (mask3 != 0) {
                result.itemId = itemId
            }

            if (mask4 != 0) {
                result.localEventController = localEventController
            }

            return result
        }

        // Reached when at least one string key was missing. For example, with only ranking and win
        // present, mask0 is 0xffffffed, so name and short_name_team take their defaults.
        var localConstructor = constructorRef

        if (localConstructor == null) {
            // The parameter types are the leading Int, the four strings, the Int defaults bitmask
            // and the marker; they must match a constructor RecPitcherWin declares, or
            // getDeclaredConstructor throws.
            localConstructor = RecPitcherWin::class.java.getDeclaredConstructor(
                kotlin.Int::class.javaPrimitiveType,
                kotlin.String::class.java,
                kotlin.String::class.java,
                kotlin.String::class.java,
                kotlin.String::class.java,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }

        // The leading 0 has no effect because bit 0 of mask0 is set, so that parameter takes its
        // default; null fills the marker slot.
        val result = localConstructor.newInstance(
            0,
            ranking,
            name,
            shortNameTeam,
            win,
            mask0,
            null
        )
        // Same presence-driven assignments as the plain-constructor path above.
        result.adapterPosition = adapterPosition ?: result.adapterPosition

        if (mask1 != 0) {
            result.eventController = eventController
        }

        if (mask2 != 0) {
            result.isBottom = isBottom
        }

        if (mask3 != 0) {
            result.itemId = itemId
        }

        if (mask4 != 0) {
            result.localEventController = localEventController
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: RecPitcherWin?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all nine keys in the same order as options.
        writer.beginObject()
        writer.name("ranking")
        stringAdapter.toJson(writer, value.ranking)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("short_name_team")
        stringAdapter.toJson(writer, value.shortNameTeam)
        writer.name("win")
        stringAdapter.toJson(writer, value.win)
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
     * Identifies this adapter when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RecPitcherWin)"
    }
}
