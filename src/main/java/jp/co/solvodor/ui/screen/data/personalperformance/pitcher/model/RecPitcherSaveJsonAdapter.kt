/*
 * Converts RecPitcherSave to and from a JSON object with Moshi. Each key is matched by its index
 * in options. The four string keys are collected first and passed to a constructor, with mask0
 * recording which ones appeared. adapterPosition and the four flagged keys are assigned to the
 * built object afterwards. The delegate adapters are fetched once from the Moshi instance, and the
 * reflective default-argument constructor is looked up on first need and then reused.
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

class RecPitcherSaveJsonAdapter(moshi: Moshi) : JsonAdapter<RecPitcherSave>() {
    /**
     * selectName returns the position of a key in this list, so indices 0–3 are the constructor
     * strings, 4 is adapterPosition and 5–8 are the flagged properties. Reordering the list
     * without changing the when branches would send values to the wrong fields. The constructor's
     * leading Int has no key here, so JSON never sets it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ranking",
            "name", "short_name_team", "save", "adapterPosition", "eventController", "isBottom",
            "itemId", "localEventController")

    /**
     * A single String adapter is shared by all four string keys, so each key accepts either a
     * string or a JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "ranking")

    /**
     * This adapter is typed as non-null Int. A JSON null for adapterPosition is rejected in
     * fromJson instead of being stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "adapterPosition")

    /**
     * The same adapter reads and writes both eventController and localEventController.
     */
    private val eventControllerAdapter: JsonAdapter<EventController?> =
            moshi.adapter<EventController?>(EventController::class.java, emptySet(),
            "eventController")

    /**
     * The boxed Boolean type lets a JSON null be read and assigned as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "isBottom")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "itemId")

    /**
     * The cache starts empty and is filled by the first fromJson call that needs the
     * default-argument constructor. If two threads race, both look up the same constructor, and
     * whichever stores last is kept.
     */
    @Volatile
    private var constructorCache: Constructor<RecPitcherSave>? = null

    override fun fromJson(reader: JsonReader): RecPitcherSave {
        reader.beginObject()

        // mask0 starts with every bit set. Reading constructor string i clears bit i+1. Bit 0, for
        // the leading Int, is never cleared. mask1–mask4 become 1 once their key appears, so an
        // explicit JSON null still overwrites the property, while a missing key leaves the value
        // the object already had.
        var mask0 = -1
        var mask1 = 0
        var mask2 = 0
        var mask3 = 0
        var mask4 = 0

        var ranking: String? = null
        var name: String? = null
        var shortNameTeam: String? = null
        var save: String? = null
        var adapterPosition: Int? = null
        var eventController: EventController? = null
        var isBottom: Boolean? = null
        var itemId: Long? = null
        var localEventController: EventController? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values. A repeated key is
            // read again, and the last value wins.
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
                    save = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                4 -> {
                    // A JSON null here makes reading fail with an exception instead of producing
                    // an object.
                    adapterPosition = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("adapterPosition", "adapterPosition", reader)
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
        // 0xFFFFFFE1 equals -31, which is -1 with bits 1–4 cleared (-1 & ~30). That means all four
        // strings were present, so the plain constructor is enough and the leading Int keeps its
        // default.
        val result = if (mask0 == 0xFFFFFFE1.toInt()) {
            RecPitcherSave(
                    ranking = ranking,
                    name = name,
                    shortNameTeam = shortNameTeam,
                    save = save
            )
        } else {
            // On this path the constructor also takes the bitmask, and each set bit makes that
            // parameter fall back to its default. For example, if only "name" was read, mask0 = -1
            // & ~4 = -5, so ranking, shortNameTeam, save and the leading Int use their defaults,
            // and the 0 and nulls passed for them are ignored.
            val localVarConstructor = constructorCache
                    ?: RecPitcherSave::class.java.getDeclaredConstructor(Int::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.java, DefaultConstructorMarker::class.java)
                            .also {
                                constructorCache = it
                            }
            localVarConstructor.newInstance(
                    0,
                    ranking,
                    name,
                    shortNameTeam,
                    save,
                    mask0,
                    null
            )
        }.apply {
            // If the key was absent, adapterPosition keeps whatever value the constructor gave it.
            this.adapterPosition = adapterPosition ?: this.adapterPosition
        }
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

    override fun toJson(writer: JsonWriter, value: RecPitcherSave?) {
        // A null value cannot be written here. Callers that need null support must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every call writes all nine keys under the same names fromJson reads. Whether null
        // entries appear in the output depends on the writer's settings. The constructor's leading
        // Int is never written.
        writer.name("ranking")
        stringAdapter.toJson(writer, value.ranking)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("short_name_team")
        stringAdapter.toJson(writer, value.shortNameTeam)

        writer.name("save")
        stringAdapter.toJson(writer, value.save)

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
     * The capacity of 36 matches the result exactly: 21 characters for the prefix, 14 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RecPitcherSave").append(')')
    }
}
