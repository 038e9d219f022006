/*
 * Converts RecPitcherHoldPoint to and from JSON with Moshi. fromJson gathers the four ranking
 * strings and five keys for properties outside the constructor. It marks in a bit mask which
 * constructor arguments were seen, constructs the row directly when all were seen and otherwise
 * through the defaults constructor, and then assigns the other properties. toJson emits the same
 * nine keys in the same order. The delegate adapters and the cached constructor are created once
 * and shared by every call.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import event.EventController
import java.lang.reflect.Constructor

public class RecPitcherHoldPointJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecPitcherHoldPoint>() {
    /**
     * The index of each key is the case number in fromJson's when, so these two lists must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ranking", "name",
        "short_name_team", "hold_point", "adapterPosition", "eventController", "isBottom", "itemId",
        "localEventController")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "ranking")

    /**
     * Non-null adapter, so "adapterPosition": null in the input throws instead of being stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "adapterPosition")

    private val nullableEventControllerAdapter: JsonAdapter<EventController?> =
        moshi.adapter(EventController::class.java, emptySet(), "eventController")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isBottom")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "itemId")

    @Volatile
    private var constructorRef: Constructor<RecPitcherHoldPoint>? = null

    public override fun fromJson(reader: JsonReader): RecPitcherHoldPoint {
        var ranking: String? = null
        var name: String? = null
        var shortNameTeam: String? = null
        var holdPoint: String? = null
        var adapterPosition: Int? = null
        var eventController: EventController? = null
        // These flags separate "key present with null" from "key absent", so an absent key never
        // overwrites the object's own value.
        var eventControllerSet = false
        var isBottom: Boolean? = null
        var isBottomSet = false
        var itemId: Long? = null
        var itemIdSet = false
        var localEventController: EventController? = null
        var localEventControllerSet = false
        // Bit n stands for constructor parameter n, and a set bit means "use its default". The
        // string keys clear bits 1 to 4, while bit 0 for layoutId always stays set because no key
        // maps to it.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ranking = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                2 -> {
                    shortNameTeam = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                3 -> {
                    holdPoint = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                4 -> adapterPosition = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("adapterPosition", "adapterPosition", reader)
                5 -> {
                    eventController = nullableEventControllerAdapter.fromJson(reader)
                    eventControllerSet = true
                }
                6 -> {
                    isBottom = nullableBooleanAdapter.fromJson(reader)
                    isBottomSet = true
                }
                7 -> {
                    itemId = nullableLongAdapter.fromJson(reader)
                    itemIdSet = true
                }
                8 -> {
                    localEventController = nullableEventControllerAdapter.fromJson(reader)
                    localEventControllerSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: RecPitcherHoldPoint
        // With all four string keys present, mask1 is 0xffffffe1 and the direct call is used. With
        // only ranking and hold_point present, mask1 is 0xffffffed, leaving bits 0, 2 and 3 set,
        // so layoutId, name and shortNameTeam take their defaults.
        if (mask1 == 0xffffffe1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            result = RecPitcherHoldPoint(ranking = ranking, name = name, shortNameTeam = shortNameTeam,
                holdPoint = holdPoint)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RecPitcherHoldPoint> = this.constructorRef ?: RecPitcherHoldPoint::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The 0 for layoutId is replaced by the default because bit 0 is set; the final null
            // fills the DefaultConstructorMarker parameter.
            result = localConstructor.newInstance(0, ranking, name, shortNameTeam, holdPoint,
                mask1, null)
        }
        // An absent adapterPosition key leaves the value the object was constructed with.
        result.adapterPosition = adapterPosition ?: result.adapterPosition
        if (eventControllerSet) {
            result.eventController = eventController
        }
        if (isBottomSet) {
            result.isBottom = isBottom
        }
        if (itemIdSet) {
            result.itemId = itemId
        }
        if (localEventControllerSet) {
            result.localEventController = localEventController
        }
        return result
    }

    /**
     * Emits all nine keys in options order and leaves out layoutId. A null property becomes JSON
     * null unless the writer drops nulls. A null row throws instead of being written.
     */
    public override fun toJson(writer: JsonWriter, value: RecPitcherHoldPoint?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ranking")
        nullableStringAdapter.toJson(writer, value.ranking)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("short_name_team")
        nullableStringAdapter.toJson(writer, value.shortNameTeam)
        writer.name("hold_point")
        nullableStringAdapter.toJson(writer, value.holdPoint)
        writer.name("adapterPosition")
        intAdapter.toJson(writer, value.adapterPosition)
        writer.name("eventController")
        nullableEventControllerAdapter.toJson(writer, value.eventController)
        writer.name("isBottom")
        nullableBooleanAdapter.toJson(writer, value.isBottom)
        writer.name("itemId")
        nullableLongAdapter.toJson(writer, value.itemId)
        writer.name("localEventController")
        nullableEventControllerAdapter.toJson(writer, value.localEventController)
        writer.endObject()
    }

    /**
     * The capacity of 41 matches the text exactly: 21 characters of prefix, 19 of class name and 1
     * for the parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RecPitcherHoldPoint").append(')')
    }
}
