/*
 * Holds a ranking index title row with an optional list of further items. The Parcelable methods
 * write layoutId, three strings and then the list. The list is preceded by a presence flag and a
 * count, and createFromParcel reads everything back in the same order.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.batter.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.softbank.mb.baseball.R

@Keep
@JsonClass(generateAdapter = true)
class RecIndexTitle(
		@field:Transient override var layoutId: Int = R.layout.item_batter_ranking_index_title,
		@Json(name = "name")
		val name: String? = null,
		@Json(name = "tableTitle")
		var tableTitle: String? = null,
		@Json(name = "itemType")
		var itemType: String? = null,
		@Json(name = "seeMoreItems")
		var seeMoreItems: List<BaseRecyclerViewModel>? = null) : BaseRecyclerViewModel() {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeInt(layoutId)
		writeString(name)
		writeString(tableTitle)
		writeString(itemType)
		// The 0 or 1 flag keeps null apart from an empty list. An empty list writes 1 followed by
		// a size of 0.
		if (seeMoreItems == null) {
			writeInt(0)
		} else {
			writeInt(1)
			seeMoreItems!!.run {
				writeInt(size)
				forEach {
					// writeParcelable records each element's class, so different
					// BaseRecyclerViewModel subclasses can share the list.
					writeParcelable(it, flags)
				}
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RecIndexTitle> = object : Parcelable.Creator<RecIndexTitle> {
			@Suppress("UNCHECKED_CAST")
			override fun createFromParcel(source: Parcel): RecIndexTitle = RecIndexTitle(
					source.readInt(),
					source.readString(),
					source.readString(),
					source.readString(),
					source.readInt().takeIf { it != 0 }?.run {
						val count = source.readInt()
						ArrayList<BaseRecyclerViewModel?>(count).apply {
							repeat(count) { add(source.readParcelable<BaseRecyclerViewModel>(RecIndexTitle::class.java.classLoader)) }
						} as List<BaseRecyclerViewModel>
					}
			)

			override fun newArray(size: Int): Array<RecIndexTitle?> = arrayOfNulls(size)
		}
	}
}
