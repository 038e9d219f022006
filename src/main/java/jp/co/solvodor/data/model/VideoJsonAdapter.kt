/*
 * Converts between a JSON object and a Video with Moshi, mapping fourteen snake_case keys to its
 * properties. Reading walks the object once, sends each known key's value through one of three
 * shared nullable adapters, and records in a bit mask which properties appeared. If all of them
 * appeared, the normal constructor is called. Otherwise Video's default-argument constructor is
 * found by reflection, cached, and given the mask, so absent properties take their declared
 * defaults.
 */
package jp.co.solvodor.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [Video].
 */
class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {

    /**
     * Key order is the index contract with fromJson: selectName returns the position of the
     * matched key, so key n must be handled by branch n and must clear bit 1 shl n. Reordering or
     * inserting a key means renumbering both the branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "thumbnail_image",
        "catchphrase",
        "description",
        "start_date",
        "end_date",
        "game_id",
        "video_url",
        "copy_protection",
        "publish",
        "permission",
        "allow_member",
        "type"
    )

    /**
     * One nullable string adapter is shared by all nine string properties, so a change here
     * affects how each of them is read and written.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Uses the boxed Integer type so that JSON null maps to a null Int. It is shared by
     * copy_protection, publish, permission and type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "copyProtection")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "allowMember"
        )

    @Volatile
    private var constructorRef: Constructor<Video>? = null

    override fun fromJson(reader: JsonReader): Video {
        // Moshi throws JsonDataException here if the next token does not start an object, so an
        // array or string never reaches the loop.
        reader.beginObject()

        // Every local starts null, so a key missing from the JSON is still passed as null, but its
        // mask bit stays set and tells the constructor to ignore that null.
        var id: String? = null
        var title: String? = null
        var thumbnailImage: String? = null
        var catchphrase: String? = null
        var description: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var gameId: String? = null
        var videoUrl: String? = null
        var copyProtection: Int? = null
        var publish: Int? = null
        var permission: Int? = null
        var allowMember: List<String>? = null
        var type: Int? = null
        // Bits of properties missing from the JSON stay set so the constructor uses their defaults
        var mask = -1

        // If a key is repeated in the object, it is read again and the later value overwrites the
        // earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields from
                    // the server never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // instead of taking its default. For example, {"id": null} clears bit 0 and id
                    // is constructed as null.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    thumbnailImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    catchphrase = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    gameId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    copyProtection = nullableIntAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    publish = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    permission = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }

                12 -> {
                    allowMember = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }

                13 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
            }
        }

        reader.endObject()

        // All 14 properties were present
        if (mask == -(1 shl 14)) {
            // Reached only when all fourteen bits were cleared. -(1 shl 14) is -16384, which is -1
            // with its low fourteen bits zero, so no reflection is needed.
            return Video(
                id,
                title,
                thumbnailImage,
                catchphrase,
                description,
                startDate,
                endDate,
                gameId,
                videoUrl,
                copyProtection,
                publish,
                permission,
                allowMember,
                type
            )
        }

        // Synthetic constructor that fills in defaults for the bits set in mask
        val constructor = constructorRef ?: Video::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            List::class.java,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Passes the mask as the Int after the properties and null for the marker. For example,
        // JSON with only id and title leaves mask at -4, with bits 2 to 13 set, so those twelve
        // properties get Video's defaults. Exceptions thrown during construction arrive wrapped in
        // InvocationTargetException.
        return constructor.newInstance(
            id,
            title,
            thumbnailImage,
            catchphrase,
            description,
            startDate,
            endDate,
            gameId,
            videoUrl,
            copyProtection,
            publish,
            permission,
            allowMember,
            type,
            mask,
            null
        )
    }

    /**
     * Writes every property under its JSON key in the same order as options, including null ones.
     * How a null appears is left to the writer's null settings.
     */
    override fun toJson(writer: JsonWriter, value_: Video?) {
        // A null Video is rejected rather than written as JSON null. Callers who need null output
        // must use the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("thumbnail_image")
        nullableStringAdapter.toJson(writer, value_.thumbnailImage)
        writer.name("catchphrase")
        nullableStringAdapter.toJson(writer, value_.catchphrase)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("game_id")
        nullableStringAdapter.toJson(writer, value_.gameId)
        writer.name("video_url")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("copy_protection")
        nullableIntAdapter.toJson(writer, value_.copyProtection)
        writer.name("publish")
        nullableIntAdapter.toJson(writer, value_.publish)
        writer.name("permission")
        nullableIntAdapter.toJson(writer, value_.permission)
        writer.name("allow_member")
        nullableListOfStringAdapter.toJson(writer, value_.allowMember)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Video"})"
    }
}
