/*
 * List item model whose only state is its layout id, which defaults to
 * R.layout.item_standings_table_title and is parceled as a single int.
 */
package jp.co.solvodor.ui.screen.data.standings.model

import android.os.Parcel
import android.os.Parcelable
import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel
import jp.softbank.mb.baseball.R

class RecStandingGenerateObject(
    @Transient
    override var layoutId: Int = R.layout.item_standings_table_title
) : BaseRecyclerViewModel() {

    override fun describeContents(): Int = 0

    /**
     * Writes only layoutId, the one int that createFromParcel reads back, so the two must stay
     * paired.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(layoutId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecStandingGenerateObject> =
            RecStandingGenerateObjectCreator()
    }

    class RecStandingGenerateObjectCreator :
        Parcelable.Creator<RecStandingGenerateObject> {

        override fun createFromParcel(source: Parcel): RecStandingGenerateObject =
            RecStandingGenerateObject(source.readInt())

        override fun newArray(size: Int): Array<RecStandingGenerateObject?> = arrayOfNulls(size)
    }
}
