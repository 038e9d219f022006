/*
 * Converts UserInfoResponse to and from a JSON object with a single "member" key, and hands the
 * member value to a Member adapter taken from the given Moshi instance. fromJson matches names
 * against a prebuilt options table and skips unknown keys. It also records in a bit mask whether
 * "member" appeared. If it did, the class's own constructor is called. Otherwise a reflective
 * default-arguments constructor is looked up once, cached, and given the mask so the declared
 * default applies.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jp.co.solvodor.data.model.Member
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class UserInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserInfoResponse>() {

      private val options: JsonReader.Options = JsonReader.Options.of("member")

      private val memberAdapter: JsonAdapter<Member> = moshi.adapter(Member::class.java, emptySet(), "member")

      /**
       * Caches the reflective constructor lookup. If two threads race, each finds the same
       * constructor, and the second write only repeats the first.
       */
      @Volatile
      private var constructorRef: Constructor<UserInfoResponse>? = null

      override fun fromJson(reader: JsonReader): UserInfoResponse? {
        var member: Member? = null
        // All bits start set. A bit left set means that parameter was absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
              member = memberAdapter.fromJson(reader)
              // Clearing bit 0 turns -1 into -2. If "member" appears twice, the later value wins
              // and the mask stays -2.
              mask0 = mask0 and 1.inv()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // A mask of -2 means "member" was present, so no default is needed.
        if (mask0 == -2) {
          return UserInfoResponse(
              member = member
          )
        }
        // Absent fields are filled in by the synthetic default-arguments constructor.
        val localConstructor: Constructor<UserInfoResponse> = this.constructorRef
            ?: UserInfoResponse::class.java.getDeclaredConstructor(Member::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
        // Here bit 0 is still set, which makes the synthetic constructor apply member's default.
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(member, mask0, null)
      }

      override fun toJson(writer: JsonWriter, value: UserInfoResponse?) {
        if (value === null) {
          // Only non-null values are written. A nullable caller must wrap this adapter.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member")
        memberAdapter.toJson(writer, value.member)
        writer.endObject()
      }

      override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("UserInfoResponse").append(')')
  }
}
