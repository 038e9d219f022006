/*
 * Reads and writes SubProductResponse JSON objects through Moshi, using one Int adapter for amount
 * and one String adapter for both name and id. fromJson clears one mask bit for each known key it
 * reads. It then builds the object directly when all three keys were read, or else goes through a
 * reflective constructor that takes the mask and a marker so SubProductResponse applies its
 * declared defaults to the fields not read. That constructor is cached in a volatile field after
 * the first lookup.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubProductResponse>() {

    private val options = JsonReader.Options.of("amount", "name", "id")
    /**
     * The boxed Int type is requested so a JSON null for amount can come back as null.
     */
    private val amountAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "amount")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<SubProductResponse>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): SubProductResponse {
        var amount: Int? = null
        var name: String? = null
        var id: String? = null
        // Bits 0, 1 and 2 stand for amount, name and id; for example, a body with only name ends
        // with mask 0xfffffffa and takes the reflective path.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = amountAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }

        reader.endObject()
        // 0xfffffff8 means all three low bits were cleared, so every field came from the JSON.
        if (mask == 0xfffffff8.toInt()) {
            return SubProductResponse(amount, name, id)
        }

        var result: Constructor<SubProductResponse>? = this.constructorRef
        if (result == null) {
            result = SubProductResponse::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)

            this.constructorRef = result
        }

        // The mask tells the constructor which parameters still need defaults; the final null
        // fills the marker parameter.
        return result!!.newInstance(
            amount,
            name,
            id,
            mask,
            null)
    }

    override fun toJson(writer: JsonWriter, value: SubProductResponse?) {
        // A null value is refused, and nullable output needs the nullSafe wrapper the message
        // names.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.endObject()
    }

    override fun toString(): String {
        val className = "SubProductResponse"
        return StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append(className)
            .append(')')
            .toString()
    }
}
