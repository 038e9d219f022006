/*
 * Converts RecTeam objects to and from JSON objects with Moshi. fromJson reads the object's keys
 * once, keeping each value and a record of which keys appeared. If all seven string keys were
 * present it calls RecTeam's Kotlin constructor. Otherwise it calls a reflected defaults
 * constructor driven by a bit mask. The remaining five values are then assigned as properties.
 * toJson writes all twelve keys in the same order as the options list. The reflected constructor
 * is looked up once and cached in constructorRef.
 */
package jp.co.solvodor.ui.screen.data.standings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import event.EventController
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Moshi [JsonAdapter] for [RecTeam].
 */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
class RecTeamJsonAdapter(moshi: Moshi) : JsonAdapter<RecTeam>() {

    @Volatile
    private var constructorRef: Constructor<RecTeam>? = null

    /**
     * Key names in index order. selectName returns a key's position in this list, which the when
     * branches in fromJson match, so reordering the list means renumbering those branches. The
     * first key is read and written as team_name_s although the property is teamNameS.
     */
    private val options = JsonReader.Options.of(
        "team_name_s",
        "position",
        "numberOfMatches",
        "numberOfWins",
        "numberOfLoses",
        "numberOfMinutes",
        "different",
        "adapterPosition",
        "eventController",
        "isBottom",
        "itemId",
        "localEventController"
    )

    private val teamNameSAdapter = moshi.adapter<String>(String::class.java, emptySet(), "teamNameS")
    /**
     * Built for the primitive int type; adapterPosition is not a constructor parameter and is set
     * only after construction.
     */
    private val adapterPositionAdapter =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "adapterPosition")
    private val eventControllerAdapter = moshi.adapter<EventController>(
        EventController::class.java, emptySet(),
        "eventController"
    )
    private val isBottomAdapter =
        moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isBottom")
    private val itemIdAdapter = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "itemId")

    /**
     * Keys may arrive in any order; a key that appears twice leaves the later value in its local
     * variable.
     */
    override fun fromJson(reader: JsonReader): RecTeam {
        reader.beginObject()
        // A set bit n means constructor parameter n takes its default value
        var mask0 = -1
        var teamNameS: String? = null
        var position: String? = null
        var numberOfMatches: String? = null
        var numberOfWins: String? = null
        var numberOfLoses: String? = null
        var numberOfMinutes: String? = null
        var different: String? = null
        // Not tracked in mask0: a null here after the loop means the key was absent.
        var adapterPosition0: Int? = null
        var eventController: EventController? = null
        // Each ...Set flag separates a key that was absent from one that was present with a null
        // value, so an explicit null still overwrites the property's constructed value.
        var eventControllerSet = false
        var isBottom: Boolean? = null
        var isBottomSet = false
        var itemId: Long? = null
        var itemIdSet = false
        var localEventController: EventController? = null
        var localEventControllerSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    teamNameS = teamNameSAdapter.fromJson(reader)
                    // Clearing bit 1 marks teamNameS, constructor parameter 1, as supplied. Each
                    // later string clears the next bit, up to 0x80 for different. Bit 0 belongs to
                    // the leading Int parameter and is never cleared.
                    mask0 = mask0 and 0x2.inv()
                }
                1 -> {
                    position = teamNameSAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                2 -> {
                    numberOfMatches = teamNameSAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                3 -> {
                    numberOfWins = teamNameSAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                4 -> {
                    numberOfLoses = teamNameSAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                5 -> {
                    numberOfMinutes = teamNameSAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                6 -> {
                    different = teamNameSAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                7 -> {
                    adapterPosition0 = adapterPositionAdapter.fromJson(reader)
                    // A present but null value is rejected with a JsonDataException naming the
                    // key, instead of falling back to a default.
                    if (adapterPosition0 == null) {
                        throw Util.unexpectedNull(
                            "adapterPosition",
                            "adapterPosition",
                            reader
                        )
                    }
                }
                8 -> {
                    eventController = eventControllerAdapter.fromJson(reader)
                    eventControllerSet = true
                }
                9 -> {
                    isBottom = isBottomAdapter.fromJson(reader)
                    isBottomSet = true
                }
                10 -> {
                    itemId = itemIdAdapter.fromJson(reader)
                    itemIdSet = true
                }
                11 -> {
                    localEventController = eventControllerAdapter.fromJson(reader)
                    localEventControllerSet = true
                }
            }
        }
        reader.endObject()
        val result: RecTeam
        // Worked value: -1 has every bit set, and clearing bits 1 to 7 (0xFE) leaves 0xFFFFFF01,
        // which is -255. Any missing string key leaves its bit set, which sends parsing to the
        // reflected path.
        if (mask0 == -255) {
            // All string fields were present; only parameter 0 takes its default
            result = RecTeam(
                teamNameS = teamNameS,
                position = position,
                numberOfMatches = numberOfMatches,
                numberOfWins = numberOfWins,
                numberOfLoses = numberOfLoses,
                numberOfMinutes = numberOfMinutes,
                different = different
            )
        } else {
            // Signature of the defaults constructor: the leading Int, the seven strings, the mask,
            // then the marker.
            val localConstructor: Constructor<RecTeam> = this.constructorRef
                ?: RecTeam::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passes 0 for the leading Int and null for each missing string; the set bits in mask0
            // make the constructor use defaults instead. For example, if only team_name_s is
            // missing, the mask is 0xFFFFFF03 and teamNameS gets its default.
            result = localConstructor.newInstance(
                0,
                teamNameS,
                position,
                numberOfMatches,
                numberOfWins,
                numberOfLoses,
                numberOfMinutes,
                different,
                mask0,
                null
            )
        }
        // An absent adapterPosition keeps whatever value the constructor produced.
        result.adapterPosition = adapterPosition0 ?: result.adapterPosition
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
     * Writes every key in the same order as options, including the five property-only ones, so the
     * output reads back through fromJson. A null value_ is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: RecTeam?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("team_name_s")
        teamNameSAdapter.toJson(writer, value_.teamNameS)
        writer.name("position")
        teamNameSAdapter.toJson(writer, value_.position)
        writer.name("numberOfMatches")
        teamNameSAdapter.toJson(writer, value_.numberOfMatches)
        writer.name("numberOfWins")
        teamNameSAdapter.toJson(writer, value_.numberOfWins)
        writer.name("numberOfLoses")
        teamNameSAdapter.toJson(writer, value_.numberOfLoses)
        writer.name("numberOfMinutes")
        teamNameSAdapter.toJson(writer, value_.numberOfMinutes)
        writer.name("different")
        teamNameSAdapter.toJson(writer, value_.different)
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

    override fun toString() = "GeneratedJsonAdapter(RecTeam)"
}
