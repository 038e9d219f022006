/*
 * Reads and writes RecIndexTitle as a JSON object through Moshi, mapping nine keys onto four
 * constructor values and five properties that are assigned after the object exists. The per-type
 * adapters are fetched from the Moshi instance once, when this adapter is built, and reused on
 * every call. fromJson collects values into locals, tracks which constructor values arrived in a
 * bitmask, and then builds the object through either the plain constructor or a cached defaults
 * constructor. After that it copies in the post-construction properties. toJson writes the same
 * nine keys back in a fixed order.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.batter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import event.EventController
import java.lang.reflect.Constructor
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel

class RecIndexTitleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecIndexTitle>() {
    /**
     * The position of each key is the index selectName returns, so the when branches in fromJson
     * depend on this order; inserting or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "tableTitle",
        "itemType",
        "seeMoreItems",
        "adapterPosition",
        "eventController",
        "isBottom",
        "itemId",
        "localEventController"
    )

    /**
     * One String adapter serves name, tableTitle and itemType.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    /**
     * Built for List<BaseRecyclerViewModel>, so reading seeMoreItems needs Moshi to resolve an
     * adapter for the element type BaseRecyclerViewModel.
     */
    private val seeMoreItemsAdapter: JsonAdapter<List<BaseRecyclerViewModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, BaseRecyclerViewModel::class.java
            ), emptySet(), "seeMoreItems"
        )

    /**
     * If reading through this yields null, the elvis in branch 4 turns it into an unexpectedNull
     * error.
     */
    private val adapterPositionAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "adapterPosition"
    )

    /**
     * Shared by the eventController and localEventController keys, branches 5 and 8.
     */
    private val eventControllerAdapter: JsonAdapter<EventController?> =
        moshi.adapter(
            EventController::class.java, emptySet(), "eventController"
        )

    /**
     * Boxed Boolean, so a JSON null can be carried through to the property.
     */
    private val isBottomAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isBottom"
    )

    private val itemIdAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "itemId"
    )

    @Volatile
    private var constructorRef: Constructor<RecIndexTitle>? = null

    /**
     * The *Set flags tell an explicit JSON null apart from an absent key for the properties
     * assigned after construction, so only keys present in the input overwrite them.
     */
    override fun fromJson(reader: JsonReader): RecIndexTitle {
        var name: String? = null
        var tableTitle: String? = null
        var itemType: String? = null
        var seeMoreItems: List<BaseRecyclerViewModel>? = null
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
                    // Keys not in options are skipped together with their values, so extra fields
                    // in the payload are ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // Clears bit 1, name's parameter slot, since layoutId is slot 0; for example
                    // -1 and 0xfffffffd leaves 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                1 -> {
                    tableTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                2 -> {
                    itemType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                3 -> {
                    seeMoreItems = seeMoreItemsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                4 -> {
                    // Unlike the other properties, a null here fails the whole parse instead of
                    // being stored.
                    adapterPosition = adapterPositionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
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
        // 0xffffffe1 is -1 with bits 1 to 4 cleared, meaning name, tableTitle, itemType and
        // seeMoreItems were all present, so the plain constructor runs with layoutId at its
        // default. If only name and itemType arrived, mask0 is 0xfffffff5, which differs, so the
        // else branch is taken.
        var result = if (mask0 == 0xffffffe1.toInt()) {
            RecIndexTitle(
                name = name, tableTitle = tableTitle,
                itemType = itemType, seeMoreItems = seeMoreItems
            )
        } else {
            // The Kotlin defaults constructor takes layoutId, the four values, the int mask and
            // the marker; it is looked up on first need and stored in constructorRef for later
            // calls.
            val localConstructor = constructorRef
                ?: RecIndexTitle::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The 0 for layoutId is ignored because bit 0 stays set, so its declared default is
            // used; every other parameter whose bit is still set likewise takes its default
            // instead of the null local passed here.
            localConstructor.newInstance(
                0,
                name,
                tableTitle,
                itemType,
                seeMoreItems,
                mask0,
                null
            )
        }
        // An absent adapterPosition keeps the value the new instance already holds; a present one
        // replaces it.
        result.adapterPosition = adapterPosition ?: result.adapterPosition
        // Assigned only when the key appeared, so an explicit null clears the property while a
        // missing key leaves the instance's own value.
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
     * layoutId is not among the written keys, so reading the output back with fromJson restores
     * layoutId from its default, not from the source object.
     */
    override fun toJson(writer: JsonWriter, value_: RecIndexTitle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("tableTitle")
        stringAdapter.toJson(writer, value_.tableTitle)
        writer.name("itemType")
        stringAdapter.toJson(writer, value_.itemType)
        writer.name("seeMoreItems")
        seeMoreItemsAdapter.toJson(writer, value_.seeMoreItems)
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

    /**
     * Names the target type, for logs and error messages.
     */
    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("RecIndexTitle")
            append(')')
        }
    }
}
