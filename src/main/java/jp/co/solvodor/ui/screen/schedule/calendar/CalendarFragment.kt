/*
 * Shows a bottom-sheet calendar of three years, one row per month, and returns the tapped date to
 * the caller as a fragment result. Schedule days come from the navigation arguments when present;
 * otherwise the view model loads them and its LiveData rebuilds the list. Each rebuild groups the
 * day strings by year and month, creates 36 month items, installs a new adapter and scrolls to the
 * argument's selected date. The fragment is handed to the adapter as the date listener, and
 * onDateSelected marks the date on every month, then sends the result and dismisses the sheet.
 */
package jp.co.solvodor.ui.screen.schedule.calendar

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CalendarBinding2 as FragmentCalendarBinding
import java.util.Calendar
import java.util.Date
import jp.co.solvodor.data.model.CalendarMonthItem
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.ui.widgets.CustomCalendarView
import jp.co.solvodor.utils.formatDate
import jp.co.solvodor.utils.parseDate
import jp.co.solvodor.utils.setClickSafe
import jp.co.solvodor.utils.toCalendar
import jp.softbank.mb.baseball.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CalendarFragment : HiltBaseFragment<FragmentCalendarBinding, CalendarViewModel>(),
    CustomCalendarView.OnDateSelectedListener {
    private var monthAdapter: CalendarMonthAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set only in updateSelected; this is the value the fragment result carries.
     */
    private var selectedDate: Date? = null

    override val viewModel: CalendarViewModel by viewModels()
    override val layoutId = R.layout.fragment_calendar
    private val navArgs: CalendarFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandOnShow()

        with(viewBinding) {
            emptyIcon.setClickSafe { findNavControllerOrNull()?.popBackStack() }
            // Tapping the subtitle selects today's date through the same path as a tap on the
            // calendar.
            subtitleText.setClickSafe { onDateSelected(Calendar.getInstance().time) }

            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false).apply {
                recycleChildrenOnDetach = true
            }.also { recyclerView.layoutManager = it }

            // Draws the months at once from the arguments; with null or empty schedules all 36
            // months are still built, with no marked days.
            navArgs.schedules?.toList().orEmpty().let { setMonths(it) }

            viewModel.sortedSchedules.observe(viewLifecycleOwner) { sortedList ->
                setMonths(sortedList)
            }

            // Fetches only when the arguments gave no schedule; the observer above then rebuilds
            // the list with the fetched days.
            if (navArgs.schedules?.toList().isNullOrEmpty())  {
                viewModel.getSchedules()
            }
        }

        viewModel.sendLogAdjust("mk0uj2", "browse", "calendar")
    }

    override fun onDateSelected(date: Date) {
        lifecycleScope.launch {
            updateSelected(date)

            viewModel.sendLogAdjust(
                "998kdo", "user_action",
                "schedule", "select_date", "tap"
            )

            // Waits 300 ms after redrawing the selection, then sends the result and closes.
            delay(300L)
            setFragmentResult(
                "SELECT_DATE_FILTER",
                bundleOf("SELECT_DATE_VALUE" to selectedDate)
            )
            dismiss()
        }
    }

    /**
     * Keys are the first seven characters, so a day in yyyy-MM-dd form is filed under its yyyy-MM
     * prefix; a string shorter than seven characters throws.
     */
    private fun groupByMonth(schedule: List<String>) = HashMap<String, ArrayList<String>>().also { map ->
        schedule.forEach { day: String ->
            val yearMonth = day.substring(0, 7)
            if (map.containsKey(yearMonth)) {
                map[yearMonth]?.add(day)
            } else {
                map[yearMonth] = arrayListOf(day)
            }
        }
    }

    private fun setMonths(schedule: List<String>) {
        val calendarMonthMap = groupByMonth(schedule)
        val monthList = mutableListOf<CalendarMonthItem>()

        val now: Calendar = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        // Previous, current and next year, giving 36 items; scheduleInMonth stays null for a month
        // with no days.
        val firstYear = currentYear - 1
        val lastYear = currentYear + 1

        (firstYear..lastYear).forEach { year ->
            (1..12).forEach { month ->
                val monthFormatter = if (month < 10) "0" else ""
                // Zero-pads the month so the key matches groupByMonth's prefix, e.g. month 3 gives
                // "-03" after the year.
                val key = "${year}-${monthFormatter}${month}"

                monthList.add(
                    CalendarMonthItem(
                        year = year,
                        month = month,
                        selectedDate = navArgs.selectedDate,
                        scheduleInMonth = calendarMonthMap[key]
                    )
                )
            }
        }

        // A new adapter on each call replaces the old one and any marks made by updateSelected.
        monthAdapter = CalendarMonthAdapter(this).also {
            viewBinding.recyclerView.adapter = it
            it.submitList(monthList)
        }

        // A null argument gives a null date, and scrollToDate then falls back to today.
        scrollToDate(navArgs.selectedDate?.parseDate("yyyy-MM-dd"))
    }

    private fun scrollToDate(refDate: Date?) {
        val startYear = Calendar.getInstance().get(Calendar.YEAR) - 1
        val initDate = refDate?.toCalendar() ?: Calendar.getInstance()
        // The list starts with January of the previous year, one item per month
        val stackPosition = initDate.get(Calendar.YEAR).minus(startYear)
            .times(12).plus(initDate.get(Calendar.MONTH))

        layoutManager?.scrollToPositionWithOffset(stackPosition, 0)
    }

    /**
     * Views are redrawn only for positions that currently have a bound holder, since the lookup
     * returns null for others. The date is also written into every item, so months bound later
     * show it too.
     */
    private fun updateSelected(date: Date) {
        monthAdapter?.let { adapter ->
            val list = adapter.currentList
            list.forEachIndexed { position, monthItem ->
                val holder = viewBinding.recyclerView.findViewHolderForAdapterPosition(position)
                val view = holder?.itemView?.findViewById<CustomCalendarView>(R.id.custom_calendar_view)
                view?.apply {
                    setupSelectedDate(date.formatDate("yyyy-MM-dd"))
                    invalidate()
                }
                monthItem.selectedDate = date.formatDate("yyyy-MM-dd")
            }
            // Resubmits the same list instance after changing its items in place.
            adapter.submitList(list)
        }

        selectedDate = date
    }

    companion object
}
