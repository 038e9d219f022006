/*
 * Converts RecPitcherEarnedRunAverage to and from JSON with Moshi. fromJson reads the four ranking
 * strings plus five keys that belong to properties outside the constructor. It records in a bit
 * mask which constructor arguments appeared, then builds the object either directly or through
 * Kotlin's synthetic defaults constructor, and only after that assigns the other properties.
 * toJson writes the same nine keys back in the same order. The delegate adapters and the cached
 * constructor are created once per adapter instance and shared by every call.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import event.EventController
import java.lang.reflect.Constructor

public class RecPitcherEarnedRunAverageJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecPitcherEarnedRunAverage>() {
    /**
     * The position of each name here is its case number in fromJson's when, so adding or
     * reordering keys means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ranking", "name",
        "short_name_team", "earned_run_average", "adapterPosition", "eventController", "isBottom",
        "itemId", "localEventController")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "ranking")

    /**
     * Non-null Int adapter: a JSON null for adapterPosition makes fromJson throw instead of
     * storing null.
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
    private var constructorRef: Constructor<RecPitcherEarnedRunAverage>? = null

    public override fun fromJson(reader: JsonReader): RecPitcherEarnedRunAverage {
        var ranking: String? = null
        var name: String? = null
        var shortNameTeam: String? = null
        var earnedRunAverage: String? = null
        var adapterPosition: Int? = null
        var eventController: EventController? = null
        // Each Set flag tells an explicit JSON null apart from an absent key, so only keys that
        // were present overwrite the values the new object already holds.
        var eventControllerSet = false
        var isBottom: Boolean? = null
        var isBottomSet = false
        var itemId: Long? = null
        var itemIdSet = false
        var localEventController: EventController? = null
        var localEventControllerSet = false
        // Starts with every bit set, and bit n stands for constructor parameter n, where a set bit
        // means "use the default". Reading the four string keys clears bits 1 to 4, but no key
        // maps to layoutId, so bit 0 is never cleared.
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
                    earnedRunAverage = nullableStringAdapter.fromJson(reader)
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
        val result: RecPitcherEarnedRunAverage
        // With all four string keys present, mask1 is 0xffffffe1 and the plain constructor runs
        // with the default layoutId. With only ranking and name present, mask1 is 0xfffffff9, bits
        // 0, 3 and 4 stay set, and the synthetic constructor defaults layoutId, shortNameTeam and
        // earnedRunAverage.
        if (mask1 == 0xffffffe1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            result = RecPitcherEarnedRunAverage(ranking = ranking, name = name,
                shortNameTeam = shortNameTeam, earnedRunAverage = earnedRunAverage)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RecPitcherEarnedRunAverage> = this.constructorRef ?: RecPitcherEarnedRunAverage::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Because bit 0 is set, the synthetic constructor discards the 0 passed for layoutId
            // and uses the default layout; the trailing null fills the DefaultConstructorMarker
            // parameter.
            result = localConstructor.newInstance(0, ranking, name, shortNameTeam, earnedRunAverage,
                mask1, null)
        }
        // If the adapterPosition key was absent, the object keeps the value it was built with.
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
     * Writes all nine keys in options order but never layoutId. Null properties go out as JSON
     * null, or are dropped if the writer does not serialize nulls. A null value throws instead of
     * writing null.
     */
    public override fun toJson(writer: JsonWriter, value: RecPitcherEarnedRunAverage?): Unit {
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
        writer.name("earned_run_average")
        nullableStringAdapter.toJson(writer, value.earnedRunAverage)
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
     * The capacity of 48 is the exact length of the text: 21 characters of prefix, 26 of class
     * name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RecPitcherEarnedRunAverage").append(')')
    }
}
