/*
 * Converts RecHomeRun to and from JSON with Moshi. fromJson gathers the known keys into locals and
 * tracks in mask0 which constructor strings appeared. It builds the object through the normal
 * constructor or a cached reflective one, and then assigns the other properties only where they
 * were given. toJson emits the same nine keys in the order of options. layoutId never appears in
 * JSON.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.batter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import event.EventController
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecHomeRunJsonAdapter(moshi: Moshi) : JsonAdapter<RecHomeRun>() {
	/**
	 * The when in fromJson switches on this list's indexes, so reordering keys requires changing
	 * the branches. Unlisted keys give -1.
	 */
	private val options: JsonReader.Options =
			JsonReader.Options.of("ranking", "name", "short_name_team", "homerun",
					"adapterPosition", "eventController", "isBottom", "itemId",
					"localEventController")
	private val stringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "ranking")
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
			emptySet(), "adapterPosition")
	private val eventControllerAdapter: JsonAdapter<EventController?> =
			moshi.adapter(EventController::class.java, emptySet(), "eventController")
	private val booleanAdapter: JsonAdapter<Boolean?> =
			moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBottom")
	private val longAdapter: JsonAdapter<Long?> =
			moshi.adapter(Long::class.javaObjectType, emptySet(), "itemId")

	/**
	 * Filled lazily on the first partial object. Volatile lets other threads see the stored
	 * constructor, and a concurrent first call at worst repeats the lookup.
	 */
	@Volatile
	private var constructorCache: Constructor<RecHomeRun>? = null

	override fun fromJson(reader: JsonReader): RecHomeRun {
		var ranking: String? = null
		var name: String? = null
		var shortNameTeam: String? = null
		var homerun: String? = null
		var adapterPosition: Int? = null
		var eventController: EventController? = null
		var eventControllerSet = false
		var isBottom: Boolean? = null
		var isBottomSet = false
		var itemId: Long? = null
		var itemIdSet = false
		var localEventController: EventController? = null
		var localEventControllerSet = false
		// Each set bit means "use the default". Bit 0 is layoutId, and bits 1 to 4 are ranking,
		// name, shortNameTeam and homerun, cleared as they are read.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					ranking = stringAdapter.fromJson(reader)
					// If the same key appears twice, the later value wins.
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
					homerun = stringAdapter.fromJson(reader)
					mask0 = mask0 and 0x10.inv()
				}
				4 -> {
					// A JSON null here throws, because the Int adapter is non-null. A missing key
					// keeps the value the new instance already has.
					adapterPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"adapterPosition", "adapterPosition", reader)
				}
				5 -> {
					eventController = eventControllerAdapter.fromJson(reader)
					// These flags record that the key was present, so an explicit null can
					// overwrite the instance's value.
					eventControllerSet = true
				}
				6 -> {
					isBottom = booleanAdapter.fromJson(reader)
					isBottomSet = true
				}
				7 -> {
					itemId = longAdapter.fromJson(reader)
					itemIdSet = true
				}
				8 -> {
					localEventController = eventControllerAdapter.fromJson(reader)
					localEventControllerSet = true
				}
			}
		}
		reader.endObject()
		// -31 means all four constructor properties were read, so only layoutId takes its default
		if (mask0 == -31) {
			return RecHomeRun(ranking = ranking, name = name, shortNameTeam = shortNameTeam,
					homerun = homerun).apply {
				// The remaining properties are not constructor parameters, so they are assigned
				// after construction.
				this.adapterPosition = adapterPosition ?: this.adapterPosition
				if (eventControllerSet) this.eventController = eventController
				if (isBottomSet) this.isBottom = isBottom
				if (itemIdSet) this.itemId = itemId
				if (localEventControllerSet) this.localEventController = localEventController
			}
		} else {
			// Looks up the synthetic constructor whose extra Int mask and marker make Kotlin apply
			// the defaults.
			val localConstructor: Constructor<RecHomeRun> =
					this.constructorCache ?: RecHomeRun::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
							String::class.java, String::class.java, String::class.java, String::class.java,
							Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
						this.constructorCache = it
					}
			// If only homerun was present, mask0 = -1 with bit 4 cleared = -17. Bits 0 to 3 stay
			// set, so layoutId and the other three strings fall back to defaults, and the 0 passed
			// for layoutId is discarded.
			return localConstructor.newInstance(0,
					ranking,
					name,
					shortNameTeam,
					homerun,
					mask0,
					null
			).apply {
				this.adapterPosition = adapterPosition ?: this.adapterPosition
				if (eventControllerSet) this.eventController = eventController
				if (isBottomSet) this.isBottom = isBottom
				if (itemIdSet) this.itemId = itemId
				if (localEventControllerSet) this.localEventController = localEventController
			}
		}
	}

	override fun toJson(writer: JsonWriter, value_: RecHomeRun?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Every property is written even when null, in the order of options.
		writer.beginObject()
		writer.name("ranking")
		stringAdapter.toJson(writer, value_.ranking)
		writer.name("name")
		stringAdapter.toJson(writer, value_.name)
		writer.name("short_name_team")
		stringAdapter.toJson(writer, value_.shortNameTeam)
		writer.name("homerun")
		stringAdapter.toJson(writer, value_.homerun)
		writer.name("adapterPosition")
		intAdapter.toJson(writer, value_.adapterPosition)
		writer.name("eventController")
		eventControllerAdapter.toJson(writer, value_.eventController)
		writer.name("isBottom")
		booleanAdapter.toJson(writer, value_.isBottom)
		writer.name("itemId")
		longAdapter.toJson(writer, value_.itemId)
		writer.name("localEventController")
		eventControllerAdapter.toJson(writer, value_.localEventController)
		writer.endObject()
	}

	/**
	 * 32 is the exact length of the string: 21 prefix characters, 10 for the name, and ')'.
	 */
	override fun toString(): String = buildString(32) {
		append("GeneratedJsonAdapter(").append("RecHomeRun").append(')')
	}
}
