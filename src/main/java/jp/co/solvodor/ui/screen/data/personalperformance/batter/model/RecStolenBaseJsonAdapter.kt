/*
 * Reads and writes RecStolenBase as a JSON object through Moshi, using the row's snake_case keys
 * plus five properties that are set after construction. Each call to fromJson walks the object
 * once and records the constructor values it finds in locals, with a bitmask of which ones
 * arrived. It then builds the row through the plain constructor when all four strings arrived, or
 * else through a cached defaults constructor. Next it assigns the remaining properties that were
 * present. toJson emits all nine keys in one fixed order.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.batter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import event.EventController
import java.lang.reflect.Constructor

class RecStolenBaseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecStolenBase>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ranking", "name", "short_name_team", "stolen_base",
        "adapterPosition", "eventController", "isBottom", "itemId", "localEventController"
    )

    /**
     * One String adapter is used for ranking, name, short_name_team and stolen_base alike.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "ranking"
    )

    private val adapterPositionAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "adapterPosition"
    )

    /**
     * Reused for both eventController and localEventController.
     */
    private val eventControllerAdapter: JsonAdapter<EventController?> =
        moshi.adapter(
            EventController::class.java, emptySet(), "eventController"
        )

    private val isBottomAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isBottom"
    )

    private val itemIdAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "itemId"
    )

    /**
     * Cached after the first reflective lookup so later parses that miss a field skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<RecStolenBase>? = null

    /**
     * Constructor values are gathered first because the object can only be built once they are all
     * known; the Set flags record presence for the properties assigned afterwards, so absent keys
     * never overwrite them.
     */
    override fun fromJson(reader: JsonReader): RecStolenBase {
        var ranking: String? = null
        var name: String? = null
        var shortNameTeam: String? = null
        var stolenBase: String? = null
        var adapterPosition: Int? = null
        var eventController: EventController? = null
        var eventControllerSet = false
        var isBottom: Boolean? = null
        var isBottomSet = false
        var itemId: Long? = null
        var itemIdSet = false
        var localEventController: EventController? = null
        var localEventControllerSet = false
        reader.beginObject()
        // A cleared bit marks a constructor parameter read from JSON; bit 0 (layoutId) keeps its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ranking = stringAdapter.fromJson(reader)
                    // Each string key clears its own bit: ranking bit 1, name bit 2,
                    // short_name_team bit 3, stolen_base bit 4.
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
                    stolenBase = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                4 -> {
                    // A null adapterPosition is rejected with unexpectedNull naming the field and
                    // reader path, ending the parse.
                    adapterPosition = adapterPositionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "adapterPosition", "adapterPosition", reader
                        )
                }
                5 -> {
                    eventController = eventControllerAdapter.fromJson(reader)
                    eventControllerSet = true
                }
                6 -> {
                    isBottom = isBottomAdapter.fromJson(reader)
                    isBottomSet = true
                }
                7 -> {
                    itemId = itemIdAdapter.fromJson(reader)
                    itemIdSet = true
                }
                8 -> {
                    localEventController = eventControllerAdapter.fromJson(reader)
                    localEventControllerSet = true
                }
            }
        }
        reader.endObject()
        // Equal to 0xffffffe1 only when all four string bits were cleared. If a payload has
        // ranking and stolen_base but lacks name and short_name_team, mask0 ends as 0xffffffed, so
        // the defaults constructor is used and the two missing strings take their declared
        // defaults.
        var result = if (mask0 == 0xffffffe1.toInt()) {
            RecStolenBase(
                ranking = ranking, name = name,
                shortNameTeam = shortNameTeam, stolenBase = stolenBase
            )
        } else {
            // Parameter types must match the defaults constructor exactly: int layoutId, four
            // Strings, the int mask, then the marker class; a mismatch makes
            // getDeclaredConstructor throw.
            val localConstructor = constructorRef
                ?: RecStolenBase::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Passing mask0 with bit 0 set makes layoutId take
            // R.layout.item_batter_stolen_base_content regardless of the 0 given.
            localConstructor.newInstance(
                0,
                ranking,
                name,
                shortNameTeam,
                stolenBase,
                mask0,
                null
            )
        }
        // Replaced only when the key was read; otherwise the constructed row keeps its own
        // adapterPosition.
        result.adapterPosition = adapterPosition ?: result.adapterPosition
        // An explicit JSON null is assigned here as null, while a missing key leaves the property
        // untouched.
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

    override fun toJson(writer: JsonWriter, value_: RecStolenBase?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ranking")
        stringAdapter.toJson(writer, value_.ranking)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("short_name_team")
        stringAdapter.toJson(writer, value_.shortNameTeam)
        writer.name("stolen_base")
        stringAdapter.toJson(writer, value_.stolenBase)
        writer.name("adapterPosition")
        adapterPositionAdapter.toJson(writer, value_.adapterPosition)
        writer.name("eventController")
        eventControllerAdapter.toJson(writer, value_.eventController)
        writer.name("isBottom")
        isBottomAdapter.toJson(writer, value_.isBottom)
        writer.name("itemId")
        itemIdAdapter.toJson(writer, value_.itemId)
        writer.name("localEventController")
        eventControllerAdapter.toJson(writer, value_.localEventController)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("RecStolenBase")
            append(')')
        }
    }
}
