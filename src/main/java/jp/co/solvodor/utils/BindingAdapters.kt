/*
 * Supplies data-binding adapters that map layout attributes onto views. They cover refresh and
 * loading state, scroll listeners, Glide image loading, calendar setup, a top margin and throttled
 * clicks. JvmName exposes them to generated binding code and Java as static methods of
 * BindingAdapters. Each click adapter keeps its last click time inside its own listener object.
 * The throttle is therefore per view and starts over whenever the adapter binds again, and the
 * functions at the end only forward to these adapters.
 */
@file:JvmName("BindingAdapters")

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

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

import jp.co.solvodor.ui.widgets.CustomCalendarView

@BindingAdapter("isRefreshing")
fun SwipeRefreshLayout.setIsRefreshing(isRefreshing: Boolean?) {
    // Null counts as false.
    this.isRefreshing = isRefreshing == true
}

@BindingAdapter("onScrollListener")
fun RecyclerView.setOnScrollListener(listener: RecyclerView.OnScrollListener?) {
    // Each binding adds the listener without removing earlier ones, so binding a different
    // listener leaves the old ones attached.
    listener?.let {
        addOnScrollListener(it)
    }
}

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
    // A null or blank URL cancels any earlier load and starts none: placeholder first, then the
    // error drawable, otherwise any image from an earlier load is cleared.
    if (imageUrl.isNullOrBlank()) {
        Glide.with(context).clear(this)
        if (placeholderDrawable != null) setImageDrawable(placeholderDrawable)
        else if (errorDrawable != null) setImageDrawable(errorDrawable)
        return
    }
    // With requireAll false, an attribute missing from the layout arrives as null or false, so
    // only the given options apply. Disk caching defaults to RESOURCE.
    val requestOptions = RequestOptions().apply {
        skipMemoryCache?.let { skipMemoryCache(it) }
        this.diskCacheStrategy(diskCacheStrategy ?: DiskCacheStrategy.RESOURCE)
        placeholderDrawable?.let { placeholder(it) }
        errorDrawable?.let { error(it) }
        if (centerCrop) centerCrop()
        if (fitCenter) fitCenter()
        if (circleCrop) circleCrop()
        // A non-blank key becomes part of Glide's cache key, so changing it reloads the same URL
        // instead of serving the cached image.
        if (!signatureKey.isNullOrBlank()) {
            signature(ObjectKey(signatureKey))
        }
    }
    val request = Glide.with(context).load(imageUrl)
    request.transition(DrawableTransitionOptions.withCrossFade())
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
    // All five attributes are required. The calendar is set up and refreshed before the selected
    // date and schedule are applied, then redrawn.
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
            // Clicks within 250 ms of the last handled one are dropped. The time is stored after
            // the listener returns, so the window starts when handling ends; a null listener still
            // installs one that swallows clicks.
            if (now - lastClickTime < 250L) {
                return
            }
            listener?.onClick(v)
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

@BindingAdapter("layout_marginTop")
fun setLayoutMarginTop(view: View, marginTop: Float) {
    // The cast throws if the params aren't MarginLayoutParams. The float is truncated, so 12.9
    // gives 12 pixels, and setting layoutParams back applies the change.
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
            // The 2000 ms window is stamped before execution runs, so it counts from the click
            // itself, not from when execution finishes.
            if (now - lastClickTime < 2000L) {
                return
            }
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
            // Same scheme as onSafeClick, but with a 250 ms window.
            if (now - lastClickTime < 250L) {
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()
            execution.invoke()
        }
    })
}

@BindingAdapter(value = ["isLoading"])
fun ContentLoadingProgressBar.setIsLoading(isLoading: Boolean?) {
    // Null hides. ContentLoadingProgressBar delays its own show and hide, so a very short load may
    // never appear.
    if(isLoading == true) show() else hide()
}

@BindingAdapter("loadingVisible")
fun View.setLoadingVisible(visible: Boolean?) {
    // Null hides, as in setIsLoading.
    visibility = if (visible == true) View.VISIBLE else View.GONE
}

// Other names the bindings and screens call these helpers by.
fun setMargin(view: View, marginTop: Float) = setLayoutMarginTop(view, marginTop)
/**
 * Each of these forwards to setClickSafe and so gets its 250 ms throttle.
 */
fun View.setOnClick(listener: View.OnClickListener?) = setClickSafe(listener)
fun View.setOnClickSafe(listener: View.OnClickListener?) = setClickSafe(listener)
fun View.setClickListener(listener: View.OnClickListener?) = setClickSafe(listener)
fun View.setSafeOnClickListener(listener: View.OnClickListener?) = setClickSafe(listener)
fun View.setOnClickAction(listener: View.OnClickListener?) = setClickSafe(listener)
fun View.doFastClick(listener: View.OnClickListener?) = setClickSafe(listener)
/**
 * setSafeClick gets the 2000 ms window of onSafeClick; setOnSingleClick gets the 250 ms window of
 * onSingleClick.
 */
fun View.setSafeClick(execution: () -> Unit) = setOnSafeClick(execution)
fun View.setOnSingleClick(execution: () -> Unit) = setSingleClick(execution)
