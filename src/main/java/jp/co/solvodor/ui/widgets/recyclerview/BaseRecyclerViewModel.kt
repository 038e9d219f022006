/*
 * Abstract base for list item models, carrying the layout id used as the adapter's view type, the
 * last bound position and event controllers. Each field has a Moshi JSON name, and subclasses must
 * implement Parcelable.
 */
package jp.co.solvodor.ui.widgets.recyclerview

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import event.EventController

@Keep
abstract class BaseRecyclerViewModel(
    @Json(name = "item_id") open var itemId: Long? = 0,
    @Json(name = "layout_id") open var layoutId: Int = -1,
    @Json(name = "adapter_position") var adapterPosition: Int = -1,
    @Json(name = "eventController") var eventController: EventController? = null,
    @Json(name = "localEventController") var localEventController: EventController? = null,
    @Json(name = "isBottom") var isBottom: Boolean? = false
) : Parcelable
