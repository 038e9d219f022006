/*
 * Binds each CalendarMonthItem to the month item layout and gives every new binding the date
 * listener, so a tap inside any month reaches that listener. Both diff checks compare items by
 * equality, so an item changed in any field counts as a different item. Each bound holder is
 * marked non-recyclable.
 */
package jp.co.solvodor.ui.screen.schedule.calendar

import androidx.recyclerview.widget.DiffUtil
import app.databinding.CalendarBinding as ItemCalendarMonthBinding
import jp.co.solvodor.data.model.CalendarMonthItem
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.ui.base.BindingViewHolder
import jp.co.solvodor.ui.widgets.CustomCalendarView
import jp.softbank.mb.baseball.R

class CalendarMonthAdapter(
    private val calendarListener: CustomCalendarView.OnDateSelectedListener
) : BaseBindingListAdapter<CalendarMonthItem, ItemCalendarMonthBinding>(
    object : DiffUtil.ItemCallback<CalendarMonthItem>() {
        override fun areItemsTheSame(oldItem: CalendarMonthItem, newItem: CalendarMonthItem) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: CalendarMonthItem, newItem: CalendarMonthItem) =
            oldItem == newItem
    }
) {

    override fun onBindingCreated(binding: ItemCalendarMonthBinding) {
        binding.setListener(calendarListener)
    }

    override fun getLayoutResForType(viewType: Int) = R.layout.item_calendar_month

    override fun onBindViewHolder(holder: BindingViewHolder<ItemCalendarMonthBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Keeps this holder from being recycled, so its month view is not reused for another
        // position.
        holder.setIsRecyclable(false)
    }
}
