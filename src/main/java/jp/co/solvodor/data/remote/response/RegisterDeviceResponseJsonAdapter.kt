/*
 * Converts RegisterDeviceResponse to and from a JSON object with a single "device" key, passing
 * the value to a nullable Device adapter obtained from Moshi. fromJson clears bit 0 of a mask when
 * it reads the key, then uses the mask to choose between the primary constructor and a cached
 * reflective defaults constructor.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jp.co.solvodor.data.model.Device
import com.squareup.moshi.internal.Util

class RegisterDeviceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterDeviceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device")

    private val nullableDeviceAdapter: JsonAdapter<Device?> = moshi.adapter(Device::class.java,
        emptySet(), "device")

    @Volatile
    private var constructorRef: Constructor<RegisterDeviceResponse>? = null


    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("RegisterDeviceResponse").append(')')
        }
    }

    /**
     * Unknown keys are skipped together with their whole values, so extra fields in the object
     * don't stop parsing.
     */
    override fun fromJson(reader: JsonReader): RegisterDeviceResponse? {
        var device: Device? = null
        reader.beginObject()
        // A cleared bit marks a property read from JSON; otherwise the default constructor fills it in
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    device = nullableDeviceAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A present key leaves mask at 0xfffffffe and the primary constructor runs; for {} the
        // mask stays -1, so the defaults constructor receives bit 0 set and supplies device's
        // default.
        return if (mask == 0xfffffffe.toInt()) {
            RegisterDeviceResponse(device)
        } else {
            val localConstructor = constructorRef
                ?: RegisterDeviceResponse::class.java.getDeclaredConstructor(Device::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }

        localConstructor.newInstance(
            device,
            mask,
            null
        )
        }

    }


    /**
     * Throws on null instead of writing JSON null; wrap the adapter with nullSafe() to handle
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value: RegisterDeviceResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("device")
        nullableDeviceAdapter.toJson(writer, value.device)
        writer.endObject()
    }
}
