/*
 * Converts a JSON object to a Menu and back. fromJson records which of the four keys appeared in a
 * bit mask. When all four appeared, it calls the Menu constructor directly; otherwise it calls the
 * cached default-arguments constructor through reflection so that absent keys keep their defaults.
 * toJson writes all four keys in a fixed order.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class MenuJsonAdapter(moshi: Moshi) : JsonAdapter<Menu>() {
    /**
     * The indices 0 to 3 from selectName follow this order and decide which bit each branch
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "is_browser", "url",
            "permission")


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")


    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "is_browser")

    /**
     * Cached after the first reflective lookup, so later partial objects skip the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Menu>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Menu" + ")"
    }

    override fun fromJson(reader: JsonReader): Menu? {
        var name: String? = null
        var is_browser: Int? = null
        var url: String? = null
        var permission: String? = null
        // Bits 0 to 3 stand for name, is_browser, url and permission, and reading a key clears its
        // bit. For example, {"name":"A","url":"b"} leaves 0xfffffffa, with bits 1 and 3 still set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    is_browser = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    permission = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown keys are not consumed by selectName, so the name and the whole
                    // value, including nested content, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an object with all four keys reaches the direct constructor.
        if (mask == 0xfffffff0.toInt()) {
            return Menu(
                    name = name,
                    is_browser = is_browser,
                    url = url,
                    permission = permission
            )
        } else {
            // The reflective constructor takes the four properties, then the int mask and a
            // DefaultConstructorMarker; set bits in the mask select default values.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Menu> = this.constructorRef ?:
            Menu::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                    name,
                    is_browser,
                    url,
                    permission,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Menu?) {
        // Null input is rejected; callers wrap the adapter in nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("is_browser")
        nullableIntAdapter.toJson(writer, value_.is_browser)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("permission")
        nullableStringAdapter.toJson(writer, value_.permission)
        writer.endObject()
    }
}
