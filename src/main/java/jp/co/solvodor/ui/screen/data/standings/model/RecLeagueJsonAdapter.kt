/*
 * Converts RecLeague to and from JSON objects with Moshi, handing each value to one of several
 * per-type adapters built once in the constructor. fromJson matches each name against the options
 * table and records in mask0 which constructor parameters were read. It then calls the constructor
 * directly, or, when any parameter was missing, calls Kotlin's reflected defaults constructor,
 * cached in constructorRef, so the missing ones take their declared defaults. The five properties
 * outside the constructor are assigned afterwards: four only when their name appeared, while
 * adapterPosition keeps its current value when absent.
 */
package jp.co.solvodor.ui.screen.data.standings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import event.EventController
import java.lang.reflect.Constructor
import jp.co.solvodor.data.model.Team

class RecLeagueJsonAdapter(moshi: Moshi) : JsonAdapter<RecLeague>() {
    /**
     * The index of each name here is the case number selectName returns in fromJson, so names must
     * keep this order and new ones go at the end; the last five are the properties assigned after
     * construction.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leagues_name", "leagues_name_k",
        "leagues_name_s", "leagues_name_e", "leagues_name_e_s", "leagues_id", "teams", "updatedAt",
        "adapterPosition", "eventController", "isBottom", "itemId", "localEventController")

    /**
     * Shared by all five name fields and updatedAt, and each of them may be JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "leaguesName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "leaguesId")

    private val nullableListOfTeamAdapter: JsonAdapter<List<Team>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Team::class.java), emptySet(),
            "teams")

    /**
     * Unlike nullableIntAdapter, this one is looked up with the primitive int type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "adapterPosition")

    /**
     * Reused for both eventController and localEventController.
     */
    private val nullableEventControllerAdapter: JsonAdapter<EventController?> =
        moshi.adapter(EventController::class.java, emptySet(), "eventController")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isBottom")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "itemId")

    /**
     * Holds the reflected defaults constructor after its first lookup; volatile so a write from
     * one thread is seen by later calls on others, and if two threads race, both look it up and
     * the later write replaces the earlier.
     */
    @Volatile
    private var constructorRef: Constructor<RecLeague>? = null

    /**
     * Capacity 31 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("RecLeague").append(')')
    }

    /**
     * Reads one JSON object; fields absent from the JSON keep the values the constructor or the
     * object already gives them.
     */
    override fun fromJson(reader: JsonReader): RecLeague {
        var leaguesName: String? = null
        var leaguesNameK: String? = null
        var leaguesNameS: String? = null
        var leaguesNameE: String? = null
        var leaguesNameES: String? = null
        var leaguesId: Int? = null
        var teams: List<Team>? = null
        var updatedAt: String? = null
        var adapterPosition: Int? = null
        var eventController: EventController? = null
        var eventControllerSet = false
        var isBottom: Boolean? = null
        var isBottomSet = false
        var itemId: Long? = null
        var itemIdSet = false
        var localEventController: EventController? = null
        var localEventControllerSet = false
        // A cleared bit marks a constructor parameter read from JSON; bit 0 is layoutId.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    leaguesName = stringAdapter.fromJson(reader)
                    // Clearing bit 1 records leaguesName as read; the next seven cases clear bits
                    // 2 through 8 the same way, one per constructor parameter.
                    mask0 = mask0 and 0x2.inv()
                }

                1 -> {
                    leaguesNameK = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                2 -> {
                    leaguesNameS = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                3 -> {
                    leaguesNameE = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                4 -> {
                    leaguesNameES = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                5 -> {
                    leaguesId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                6 -> {
                    teams = nullableListOfTeamAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                7 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                8 -> {
                    adapterPosition = intAdapter.fromJson(reader)
                    // A present but null adapterPosition is an error, while an absent one stays
                    // null and falls back after construction.
                    if (adapterPosition == null) {
                        throw Util.unexpectedNull("adapterPosition", "adapterPosition", reader)
                    }
                }

                9 -> {
                    eventController = nullableEventControllerAdapter.fromJson(reader)
                    // The Set flag separates an explicit JSON null, which is assigned, from an
                    // absent name, which leaves the object's own value.
                    eventControllerSet = true
                }

                10 -> {
                    isBottom = nullableBooleanAdapter.fromJson(reader)
                    isBottomSet = true
                }

                11 -> {
                    itemId = nullableLongAdapter.fromJson(reader)
                    itemIdSet = true
                }

                12 -> {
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

        // 0xFFFFFE01 is -1 with bits 1 through 8 cleared and bit 0 still set, meaning every
        // JSON-backed parameter arrived, so the plain constructor with layoutId's default is
        // enough; if only leagues_name and teams were read, mask0 is 0xFFFFFF7D and the reflected
        // path runs.
        val result = if (mask0 == 0xFFFFFE01.toInt()) {
            // do not reflect to constructor.
            RecLeague(
                leaguesName = leaguesName,
                leaguesNameK = leaguesNameK,
                leaguesNameS = leaguesNameS,
                leaguesNameE = leaguesNameE,
                leaguesNameES = leaguesNameES,
                leaguesId = leaguesId,
                teams = teams,
                updatedAt = updatedAt
            )
        } else {
            // Looks up the synthetic defaults constructor: the declared parameters, then an int
            // mask whose set bits select the default for that parameter, then the marker argument.
            fun createByConstructor(): Constructor<RecLeague> {
                val local = constructorRef
                if (local != null) return local
                val constructor =
                    RecLeague::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaObjectType, List::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                constructorRef = constructor
                return constructor
            }

            val localConstructor: Constructor<RecLeague> = createByConstructor()
            // layoutId is passed as 0, but bit 0 of mask0 is never cleared, so its default is used
            // instead; the trailing null fills the marker slot.
            localConstructor.newInstance(
                0,
                leaguesName,
                leaguesNameK,
                leaguesNameS,
                leaguesNameE,
                leaguesNameES,
                leaguesId,
                teams,
                updatedAt,
                mask0,
                null
            )
        }

        // Keeps the value the constructed object already holds when adapterPosition was absent.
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
     * Writes all thirteen names in the options order, including the post-construction properties;
     * a null value_ throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RecLeague?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leagues_name")
        stringAdapter.toJson(writer, value_.leaguesName)
        writer.name("leagues_name_k")
        stringAdapter.toJson(writer, value_.leaguesNameK)
        writer.name("leagues_name_s")
        stringAdapter.toJson(writer, value_.leaguesNameS)
        writer.name("leagues_name_e")
        stringAdapter.toJson(writer, value_.leaguesNameE)
        writer.name("leagues_name_e_s")
        stringAdapter.toJson(writer, value_.leaguesNameES)
        writer.name("leagues_id")
        nullableIntAdapter.toJson(writer, value_.leaguesId)
        writer.name("teams")
        nullableListOfTeamAdapter.toJson(writer, value_.teams)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("adapterPosition")
        intAdapter.toJson(writer, value_.adapterPosition)
        writer.name("eventController")
        nullableEventControllerAdapter.toJson(writer, value_.eventController)
        writer.name("isBottom")
        nullableBooleanAdapter.toJson(writer, value_.isBottom)
        writer.name("itemId")
        nullableLongAdapter.toJson(writer, value_.itemId)
        writer.name("localEventController")
        nullableEventControllerAdapter.toJson(writer, value_.localEventController)
        writer.endObject()
    }

}
