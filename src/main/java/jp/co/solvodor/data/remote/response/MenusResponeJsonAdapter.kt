/*
 * Reads and writes MenusRespone as a JSON object whose only known key is "menus", and hands the
 * list itself to a Moshi adapter for List<Menu>. listMenu has no default, so fromJson throws when
 * the key is missing and also when its value is JSON null. Any other key is skipped.
 */
package jp.co.solvodor.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.co.solvodor.data.model.Menu
import com.squareup.moshi.internal.Util

class MenusResponeJsonAdapter(moshi: Moshi) : JsonAdapter<MenusRespone>() {
  private val options: JsonReader.Options = JsonReader.Options.of("menus")

  private val listMenuAdapter: JsonAdapter<List<Menu>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Menu::class.java), setOf(), "listMenu")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MenusRespone").append(')') }

  override fun fromJson(reader: JsonReader): MenusRespone {
    var listMenu: List<Menu>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here fails at once. Otherwise listMenu would stay null and be reported
          // below as a missing key instead.
          listMenu = listMenuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listMenu",
              "menus", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs after the whole object has been consumed. listMenu is still null only if "menus"
    // never appeared.
    return MenusRespone(
        listMenu = listMenu ?: throw Util.missingProperty("listMenu", "menus", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MenusRespone?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("menus")
    listMenuAdapter.toJson(writer, value_.listMenu)
    writer.endObject()
  }
}
