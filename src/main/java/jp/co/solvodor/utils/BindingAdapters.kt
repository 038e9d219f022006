package jp.co.solvodor.utils

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

import jp.co.solvodor.ui.widgets.CustomCalendarView

import signature.SignatureKey
import transition.DrawableTransition

@BindingAdapter("isRefreshing")
fun SwipeRefreshLayout.setIsRefreshing(isRefreshing: Boolean?) {
    // Null counts as false, so the refresh spinner stops.
    this.isRefreshing = isRefreshing == true
}

@BindingAdapter("onScrollListener")
fun RecyclerView.setOnScrollListener(listener: RecyclerView.OnScrollListener?) {
    // Listeners are only added here, never removed; a null binding leaves earlier ones attached.
    listener?.let {
        addOnScrollListener(it)
    }
}

/**
 * With requireAll false, any subset of attributes triggers this adapter, and unset ones arrive as
 * null or false.
 */
@BindingAdapter(
    value = [
        "imageUrl",
        "thumbnailUrl",
        "placeholder",
        "errorDrawable",
        "requestListener",
        "centerCrop",
        "fitCenter",
        "circleCrop",
        "skipMemoryCache",
        "diskCacheStrategy",
        "signatureKey"],
    requireAll = false
)
fun ImageView.setImage(
    imageUrl: String? = null,
    thumbnailUrl: String? = null,
    placeholderDrawable: Drawable? = null,
    errorDrawable: Drawable? = null,
    requestListener: RequestListener<Drawable>? = null,
    centerCrop: Boolean = false,
    fitCenter: Boolean = false,
    circleCrop: Boolean = false,
    skipMemoryCache: Boolean? = null,
    diskCacheStrategy: DiskCacheStrategy? = null,
    signatureKey: String? = null
) {
    // A null or blank URL starts no load: placeholder first, then the error drawable, otherwise
    // the current image stays.
    if (imageUrl.isNullOrBlank()) {
        if (placeholderDrawable != null) setImageDrawable(placeholderDrawable)
        else if (errorDrawable != null) setImageDrawable(errorDrawable)
        return
    }
    val requestOptions = RequestOptions().apply {
        skipMemoryCache?.let { g0(it) }
        this.diskCacheStrategy(diskCacheStrategy ?: DiskCacheStrategy.d)
        placeholderDrawable?.let { X(it) }
        errorDrawable?.let { j(it) }
        if (centerCrop) c()
        if (fitCenter) k()
        if (circleCrop) d()
        // The signature is applied only for a non-blank key.
        if (!signatureKey.isNullOrBlank()) {
            e0(SignatureKey(signatureKey))
        }
    }
    val request = ImageLoader.with(context).load(imageUrl)
    request.transition(DrawableTransition.create())
    request.listener(requestListener)
    request.apply(requestOptions)
    request.into(this)

}

@BindingAdapter(value = ["month", "year", "selectedDate", "onDayClick", "schedule"])
fun CustomCalendarView.setCalendar(
    month: Int,
    year: Int,
    selectedDate: String?,
    calendarListener: CustomCalendarView.OnDateSelectedListener,
    schedule: List<String>?
) {
    // Selection and schedule are applied after the month is set up and refreshed; keep this order.
    setupCalendar(month, year, calendarListener)
    refresh()
    setupSelectedDate(selectedDate)
    setupSchedule(schedule)
    invalidate() // Force redraw
}

@BindingAdapter(value = ["clickSafe"])
fun View.setClickSafe(listener: View.OnClickListener?) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            // The first click always passes because lastClickTime starts at 0.
            if (now - lastClickTime < 250L) {
                return
            }
            listener?.onClick(v)
            // Recorded after the listener returns, so the 250 ms window starts when the handler
            // finishes; a null listener still arms it.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

@BindingAdapter("layout_marginTop")
fun setLayoutMarginTop(view: View, marginTop: Float) {
    // The cast throws unless the params are MarginLayoutParams; the value is in pixels and
    // truncated, so 12.9 becomes 12.
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = marginTop.toInt()
    view.layoutParams = params
}

@BindingAdapter("onSafeClick")
fun View.setOnSafeClick(execution: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime < 2000L) {
                return
            }
            // Recorded before invoking, so even a throwing execution blocks repeats for 2 seconds.
            lastClickTime = SystemClock.elapsedRealtime()
            execution.invoke()
        }
    })
}

@BindingAdapter("selectState")
fun View.setSelectState(selected: Boolean) {
    isSelected = selected
}

@BindingAdapter("onSingleClick")
fun View.setSingleClick(execution: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime < 250L) {
                return
            }
            // Same pattern as onSafeClick with a 250 ms window.
            lastClickTime = SystemClock.elapsedRealtime()
            execution.invoke()
        }
    })
}

@BindingAdapter(value = ["isLoading"])
fun ContentLoadingProgressBar.setIsLoading(isLoading: Boolean?) {
    // Null hides. ContentLoadingProgressBar delays both show and hide, so a very short load may
    // never appear.
    if(isLoading == true) show() else hide()
}
