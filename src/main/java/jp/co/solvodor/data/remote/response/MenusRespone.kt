/*
 * Wraps the list of Menu objects from the "menus" key and parcels it as a count followed by each
 * Menu in order. The list cannot be null, so no presence flag is written. An empty list is written
 * as 0 and read back as an empty list. Reading relies on Menu.CREATOR consuming exactly what
 * Menu.writeToParcel produced.
 */
package jp.co.solvodor.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.data.model.Menu

@Keep
@JsonClass(generateAdapter = true)
class MenusRespone(@param:Json(name = "menus")
                   val listMenu: List<Menu>) : BaseResponse() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(listMenu.size)
        for (menu in listMenu) {
            menu.writeToParcel(out, flags)
        }
    }

    class MenusResponeCreator : Parcelable.Creator<MenusRespone> {
        override fun createFromParcel(`in`: Parcel): MenusRespone {
            val n = `in`.readInt()
            val listMenu = ArrayList<Menu>(n)
            for (i in 0 until n) {
                listMenu.add(Menu.CREATOR.createFromParcel(`in`))
            }
            return MenusRespone(listMenu)
        }

        override fun newArray(size: Int): Array<MenusRespone?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenusRespone> = MenusResponeCreator()
    }
}
