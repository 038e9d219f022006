/*
 * Drives the launched app to the schedule tab and checks which day it shows: one tap of the next
 * arrow, two taps of the back arrow onto a day without games, and a tap on a day cell in the
 * calendar screen's month grid. Each test starts with openSchedule, which sets the default time
 * zone to Asia/Tokyo, and restore puts the earlier zone back after each test. The companion starts
 * the StandInGraph server once for the class, so every test reads the same served games.
 */
package jp.co.solvodor.ui.screen.schedule

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.ZoneId
import java.util.TimeZone
import jp.co.solvodor.data.repository.impl.StandInGraph
import jp.co.solvodor.ui.screen.AppDriver
import jp.co.solvodor.ui.screen.schedule.calendar.CalendarFragment
import jp.softbank.mb.baseball.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The schedule tab's days, through the launched app: the day picked in the calendar or reached by the arrows. */
@RunWith(RobolectricTestRunner::class)
class ScheduleCalendarTest {
    private val driver = AppDriver()
    /**
     * Read when the instance is built, before openSchedule changes the default, so restore can put
     * it back; JUnit builds a new instance for each test.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restore() = TimeZone.setDefault(zone)

    private fun openSchedule(): ScheduleFragment {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo")) // the server's days are Japan's
        // Granted before launch, so the app starts already holding the notification permission.
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        driver.launch()
        driver.settle()
        driver.follow()
        driver.tap("scheduleFragment")
        return driver.screen() as ScheduleFragment
    }

    /**
     * Matches the date title as text with zero-padded month and day, e.g. 2026-05-02 is looked for
     * as 2026年05月02日.
     */
    private fun shows(day: LocalDate) = "%d年%02d月%02d日".format(day.year, day.monthValue, day.dayOfMonth) in driver.text()

    @Test
    fun tomorrowsGameForWhichTheUserLacksThePlanShowsItsCard() {
        val schedule = openSchedule()
        schedule.binding.calendarButton.performClick() // the right (next) arrow
        driver.settle()
        assertTrue(shows(LocalDate.now(ZoneId.of("Asia/Tokyo")).plusDays(1)))
        assertTrue(driver.text().containsAll(listOf("Bears", "Gulls")))
    }

    @Test
    fun aDayWithoutGamesSaysSoAndStopsLoading() {
        val schedule = openSchedule()
        repeat(2) { schedule.binding.filterButton.performClick(); driver.settle() } // the left (back) arrow
        assertTrue(shows(LocalDate.now(ZoneId.of("Asia/Tokyo")).minusDays(2)))
        assertTrue(driver.app.getString(R.string.label_no_data) in driver.text())
        assertFalse(schedule.binding.progressBar.isShown)
    }

    @Test
    fun theDayPickedInTheCalendarIsTheSchedulesDay() {
        val schedule = openSchedule()
        driver.tap("imgCalendar")
        assertTrue(driver.screen() is CalendarFragment)

        // A day beside today in this month, tapped on the month's grid (Sunday first, as the user sees it).
        val today = LocalDate.now(ZoneId.of("Asia/Tokyo"))
        // Stays inside the current month: on the 1st it picks the 2nd, on any other day the day
        // before, e.g. on the 15th it picks the 14th.
        val day = if (today.dayOfMonth > 1) today.minusDays(1) else today.plusDays(1)
        val months = driver.views().first { it.id == driver.id("recyclerView") } as RecyclerView
        // Adapter position 12 + monthValue - 1, e.g. 16 for May; the !! fails the test if that
        // holder is not laid out.
        val month = months.findViewHolderForAdapterPosition(12 + today.monthValue - 1)!!.itemView
            .findViewById<android.view.View>(R.id.custom_calendar_view)!!
        val res = driver.app.resources
        val header = res.getDimensionPixelOffset(R.dimen.dp_60)
        // Row height is the dp_300 dimension less the dp_60 header, split into five rows.
        val cell = (res.getDimensionPixelOffset(R.dimen.dp_300) - header) / 5
        // Grid index with Sunday in column 0: DayOfWeek.value runs Monday = 1 to Sunday = 7, so %
        // 7 turns Sunday into 0; e.g. a month starting on Wednesday (3) puts the 14th at index 3 +
        // 13 = 16, which is row 2, column 2.
        val index = today.withDayOfMonth(1).dayOfWeek.value % 7 + day.dayOfMonth - 1
        // Centre of the column, with the columns sharing the width left after a 10-pixel left
        // offset.
        val x = 10 + (index % 7 + 0.5f) * (month.width - 10) / 7
        // Centre of the row, counted from below the header.
        val y = header + (index / 7 + 0.5f) * cell
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
        driver.settle()

        // Picking a day returns to the same schedule fragment instance, not a new one.
        assertTrue(driver.screen() === schedule)
        assertTrue(shows(day))
        // Both lists together must hold games, and every game must be on the picked day.
        val games = schedule.viewModel.pacificLives.value.orEmpty() + schedule.viewModel.firstOtherLives.value.orEmpty()
        assertTrue(games.isNotEmpty() && games.all { it.gameDate == day.toString() })
    }

    companion object {
        @JvmStatic @BeforeClass fun start() = StandInGraph.startServer()
        @JvmStatic @AfterClass fun stop() = StandInGraph.stopServer()
    }
}
