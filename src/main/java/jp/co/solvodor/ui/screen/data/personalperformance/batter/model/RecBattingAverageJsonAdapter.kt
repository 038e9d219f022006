/*
 * Converts RecBattingAverage to and from JSON with Moshi, passing each field to a nested adapter
 * taken from the Moshi instance. fromJson reads the nine known keys into locals, marks in a bit
 * mask which constructor properties were present, builds the object, then assigns the remaining
 * properties. toJson writes the same nine keys. layoutId is never read or written.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.batter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import event.EventController
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecBattingAverageJsonAdapter(moshi: Moshi) : JsonAdapter<RecBattingAverage>() {
	/**
	 * selectName returns a key's index in this list, so the when branches in fromJson depend on
	 * this order. A key that is not listed gives -1.
	 */
	private val options: JsonReader.Options =
			JsonReader.Options.of("ranking", "name", "short_name_team", "batting_average",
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
	 * Holds the synthetic defaults constructor after its first reflective lookup. Volatile makes a
	 * stored value visible to other threads.
	 */
	@Volatile
	private var constructorCache: Constructor<RecBattingAverage>? = null

	override fun fromJson(reader: JsonReader): RecBattingAverage {
		var ranking: String? = null
		var name: String? = null
		var shortNameTeam: String? = null
		var battingAverage: String? = null
		var adapterPosition: Int? = null
		var eventController: EventController? = null
		var eventControllerSet = false
		var isBottom: Boolean? = null
		var isBottomSet = false
		var itemId: Long? = null
		var itemIdSet = false
		var localEventController: EventController? = null
		var localEventControllerSet = false
		// Starts with every bit set. Bits 1 to 4 stand for ranking, name, shortNameTeam and
		// battingAverage, and each is cleared when its key is read. Bit 0 (layoutId) stays set: -1
		// with 2, 4, 8 and 16 cleared gives -31.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// An unknown key is dropped, both name and value, so extra fields don't stop
					// parsing.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					ranking = stringAdapter.fromJson(reader)
					// A repeated key overwrites the earlier value. An explicit null also clears
					// the bit.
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
					battingAverage = stringAdapter.fromJson(reader)
					mask0 = mask0 and 0x10.inv()
				}
				4 -> {
					// adapterPosition has no Set flag. A missing key leaves the local null, so the
					// instance keeps its own value, while an explicit null throws.
					adapterPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"adapterPosition", "adapterPosition", reader)
				}
				5 -> {
					eventController = eventControllerAdapter.fromJson(reader)
					// The Set flags separate an explicit JSON null, which overwrites the value,
					// from an absent key, which leaves the instance's value as it is.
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
			return RecBattingAverage(ranking = ranking, name = name, shortNameTeam = shortNameTeam,
					battingAverage = battingAverage).apply {
				this.adapterPosition = adapterPosition ?: this.adapterPosition
				if (eventControllerSet) this.eventController = eventController
				if (isBottomSet) this.isBottom = isBottom
				if (itemIdSet) this.itemId = itemId
				if (localEventControllerSet) this.localEventController = localEventController
			}
		} else {
			// The parameters match Kotlin's defaults constructor: layoutId, the four strings, the
			// mask and the marker.
			val localConstructor: Constructor<RecBattingAverage> =
					this.constructorCache ?: RecBattingAverage::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
							String::class.java, String::class.java, String::class.java, String::class.java,
							Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
			// The 0 for layoutId is ignored because bit 0 is set. If only name was read, mask0 is
			// -5, so layoutId, ranking, shortNameTeam and battingAverage take their declared
			// defaults.
			return localConstructor.newInstance(0,
					ranking,
					name,
					shortNameTeam,
					battingAverage,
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

	override fun toJson(writer: JsonWriter, value_: RecBattingAverage?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Keys follow the order of options. Every property goes to its adapter even when it is
		// null.
		writer.beginObject()
		writer.name("ranking")
		stringAdapter.toJson(writer, value_.ranking)
		writer.name("name")
		stringAdapter.toJson(writer, value_.name)
		writer.name("short_name_team")
		stringAdapter.toJson(writer, value_.shortNameTeam)
		writer.name("batting_average")
		stringAdapter.toJson(writer, value_.battingAverage)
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
	 * 39 is the exact result length: a 21-character prefix, a 17-character name and ')'.
	 */
	override fun toString(): String = buildString(39) {
		append("GeneratedJsonAdapter(").append("RecBattingAverage").append(')')
	}
}
