/*
 * Converts CalendarMonthItem to and from a JSON object keyed year, month, selectedDate and
 * scheduleInMonth. fromJson reads each key into a local and uses a bit mask to record which of the
 * two defaulted properties appeared. It builds the item through the primary constructor when both
 * appeared. Otherwise it uses a defaults constructor found by reflection and cached in a volatile
 * field shared by later calls. toJson writes all four keys in one fixed order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CalendarMonthItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalendarMonthItem>() {

    /**
     * The key order sets the indexes that selectName returns, which the when branches in fromJson
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("year", "month", "selectedDate", "scheduleInMonth")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "year")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "selectedDate")

    private val nullableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "scheduleInMonth")

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "CalendarMonthItem" + ')')
    }

    override fun fromJson(reader: JsonReader): CalendarMonthItem {
        var year: Int? = null
        var month: Int? = null
        var selectedDate: String? = null
        var scheduleInMonth: MutableList<String>? = null

        reader.beginObject()
        // Starts with every bit set. Bit 2 stands for selectedDate and bit 3 for scheduleInMonth,
        // and each bit is cleared once its key has been read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra JSON fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here at once, while a missing year fails only after
                    // the whole object has been read.
                    year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
                }
                1 -> {
                    month = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month", reader)

                }
                2 -> {
                    selectedDate = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit counts even an explicit JSON null as present, so the
                    // default is not used.
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    scheduleInMonth = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // With both keys read, the mask is -1 & ~4 & ~8 = 0xfffffff3. If only selectedDate was
        // read, the mask is 0xfffffffb; bit 3 stays set, so the defaults constructor applies
        // scheduleInMonth's default.
        return if (mask == 0xfffffff3.toInt()) {
            // All parameters with defaults are set
            CalendarMonthItem(
                year = year ?: throw Util.missingProperty("year", "year", reader),
                month = month ?: throw Util.missingProperty("month", "month", reader),
                selectedDate = selectedDate,
                scheduleInMonth = scheduleInMonth
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: (CalendarMonthItem::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, MutableList::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it } )
            // The mask goes in as the extra Int argument, which tells the constructor which
            // parameters take their defaults.
            localConstructor.newInstance(year ?: throw Util.missingProperty("year", "year", reader),
                month ?: throw Util.missingProperty("month", "month", reader),
                selectedDate,
                scheduleInMonth,
                mask,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Filled on the first call that needs the defaults path and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<CalendarMonthItem>? = null

    override fun toJson(writer: JsonWriter, value: CalendarMonthItem?) {
        // A null value throws instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("year")
        intAdapter.toJson(writer, value.year)
        writer.name("month")
        intAdapter.toJson(writer, value.month)
        writer.name("selectedDate")
        nullableStringAdapter.toJson(writer, value.selectedDate)
        writer.name("scheduleInMonth")
        nullableListOfStringAdapter.toJson(writer, value.scheduleInMonth)
        writer.endObject()
    }
}
