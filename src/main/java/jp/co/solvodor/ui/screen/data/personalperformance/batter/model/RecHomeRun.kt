/*
 * Holds one home-run ranking row as a recycler item. Moshi maps its four text fields to JSON, and
 * the Parcelable methods copy layoutId and the four fields to and from a Parcel.
 */
package jp.co.solvodor.ui.screen.data.personalperformance.batter.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.softbank.mb.baseball.R

/**
 * Keep stops code shrinking from removing or renaming the class, whose JSON adapter is looked up
 * by name.
 */
@Keep
@JsonClass(generateAdapter = true)
data class RecHomeRun(
		@field:Transient override var layoutId: Int = R.layout.item_batter_home_run_content,
		@Json(name = "ranking")
		val ranking: String? = null,
		@Json(name = "name")
		val name: String? = null,
		@Json(name = "short_name_team")
		val shortNameTeam: String? = null,
		@Json(name = "homerun")
		val homerun: String? = null) : BaseRecyclerViewModel() {

	override fun describeContents() = 0

	/**
	 * Writes layoutId first, then the four strings. createFromParcel reads them back in this exact
	 * order. layoutId travels in parcels even though JSON leaves it out.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeInt(layoutId)
		writeString(ranking)
		writeString(name)
		writeString(shortNameTeam)
		writeString(homerun)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RecHomeRun> = object : Parcelable.Creator<RecHomeRun> {
			override fun createFromParcel(source: Parcel): RecHomeRun = RecHomeRun(
					source.readInt(),
					source.readString(),
					source.readString(),
					source.readString(),
					source.readString()
			)

			// Only allocates a null-filled array of the requested size. The elements are filled in
			// by the caller.
			override fun newArray(size: Int): Array<RecHomeRun?> = arrayOfNulls(size)
		}
	}
}
