/*
 * Draws one month as a grid of day numbers under a month title, marks today or the selected date,
 * highlights scheduled dates and turns taps into dates. setupCalendar must run first: it fixes the
 * year, month, leading offset, day count and row count that onMeasure, onDraw and tap lookup all
 * read. The width arrives in onSizeChanged, and both drawing and tap lookup split it into seven
 * columns. Dates are compared as "yyyy-MM-dd" strings, so selectedDate and the schedule entries
 * must use that format to match.
 */
package jp.co.solvodor.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.floor
import jp.co.solvodor.ResourceIds
import jp.co.solvodor.utils.daysInMonth
import jp.co.solvodor.utils.formatDate
import jp.softbank.mb.baseball.R

class CustomCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val daysPerWeek = 7
    /**
     * Only tap lookup subtracts this margin; drawing places the columns on the full width.
     */
    private val gridLeft = 10

    /**
     * Set only in onSizeChanged; until the first layout it stays 0.
     */
    private var width: Int = 0
    private var year: Int = 0
    /**
     * Zero-based like Calendar.MONTH, because setupCalendar subtracts 1 from the month it is
     * given.
     */
    private var month: Int = 0

    private var firstDayOfWeek: Int = 0 // 日曜日
    private var daysInMonth: Int = 0 // カレンダーの月の日 最大31
    private var rowCount: Int = 0 // カレンダーの週の数
    /**
     * Holds a Calendar.DAY_OF_WEEK value from 1 (Sunday) to 7 for the 1st of the month.
     */
    private var firstWeekday: Int = 0 // カレンダーの月の初めの曜日
    /**
     * A "yyyy-MM-dd" string compared directly against each drawn day.
     */
    private var selectedDate: String? = null

    private val dayPaint: TextPaint
    private val monthPaint = Paint()
    private val todayPaint = Paint()
    private val selectedPaint = Paint()

    private val dayTextSize: Int
    private val monthTextSize: Int
    private val headerHeight: Int
    private val circleRadius: Int
    private val strokeWidth: Int
    private val cornerRadius: Float = 2f
    private var cellHeight: Int

    private val brickColor: Int
    private val brownColor: Int

    private val dayColor: Int
    private val highlightColor: Int
    private val backgroundColor: Int
    private val monthColor: Int

    /**
     * One instance shared by setupCalendar, drawDays and getMonthText, each of which overwrites
     * its fields.
     */
    private val calendar: Calendar
    private var listener: OnDateSelectedListener? = null
    private var scheduleDates: List<String>? = null

    init {
        // Attributes are read by their position in ResourceIds.CustomCalendarView, and each one
        // falls back to a dimension resource when it is absent.
        val a = context.obtainStyledAttributes(
            attrs,
            ResourceIds.CustomCalendarView
        )
        val r = context.resources
        calendar = Calendar.getInstance()

        dayTextSize =
            a.getDimensionPixelSize(0, r.getDimensionPixelSize(R.dimen.sp_17))

        monthTextSize = a.getDimensionPixelSize(
            3,
            r.getDimensionPixelSize(R.dimen.sp_18)
        )

        headerHeight =
            a.getDimensionPixelOffset(2, r.getDimensionPixelOffset(R.dimen.dp_60))

        circleRadius =
            a.getDimensionPixelSize(1, r.getDimensionPixelOffset(R.dimen.dp_20))

        strokeWidth =
            a.getDimensionPixelSize(4, r.getDimensionPixelOffset(R.dimen.dp_2))

        // The height attribute minus the header, split into 5 rows; for example, 300 px with a 60
        // px header gives 48 px per row. onMeasure multiplies this by the real row count, so
        // months with 4 or 6 rows change the view height.
        cellHeight =
            (a.getDimensionPixelSize(5, r.getDimensionPixelOffset(R.dimen.dp_300)) - headerHeight) / 5

        brickColor = ContextCompat.getColor(context, R.color.brick)
        brownColor = ContextCompat.getColor(context, R.color.greyishBrown)

        dayColor = ContextCompat.getColor(context, R.color.white_40)
        highlightColor = ContextCompat.getColor(context, R.color.white_96)

        backgroundColor = ContextCompat.getColor(context, R.color.greyishBrown)

        monthColor = ContextCompat.getColor(context, R.color.white_96)

        a.recycle()

        setBackgroundColor(backgroundColor)
        dayPaint = TextPaint()
        // Must come after the size and color fields are assigned, because initPaints reads them.
        initPaints()
    }

    /**
     * カレンダーの週の数
     */
    private fun getRowCount(): Int {
        // Rounds (leading + days) / 7 up; for example, 3 leading days plus 31 days is 34, and 34 /
        // 7 = 4 with remainder 6, so 5 rows.
        return (getLeadingDays() + daysInMonth) / daysPerWeek + if ((getLeadingDays() + daysInMonth) % daysPerWeek > 0) 1 else 0
    }

    /**
     * date in today
     */
    private fun drawTodayMark(canvas: Canvas, cx: Float, cy: Float) {
        // Draws an outlined square with slightly rounded corners and half-side circleRadius,
        // centered on the day.
        canvas.drawRoundRect(
            cx - circleRadius.toFloat(),
            cy - circleRadius.toFloat(),
            cx + circleRadius.toFloat(),
            cy + circleRadius.toFloat(),
            cornerRadius,
            cornerRadius,
            todayPaint
        )
    }

    /**
     * The same square filled with selectedPaint; drawDays picks this mark over the today mark.
     */
    private fun drawSelectedMark(canvas: Canvas, cx: Float, cy: Float) {
        canvas.drawRoundRect(
            cx - circleRadius.toFloat(),
            cy - circleRadius.toFloat(),
            cx + circleRadius.toFloat(),
            cy + circleRadius.toFloat(),
            cornerRadius,
            cornerRadius,
            selectedPaint
        )
    }

    /**
     * カレンダーの日付を描画
     */
    private fun drawDays(canvas: Canvas) {
        // Starting y for the first row, below the header.
        var cy = ((cellHeight + dayTextSize) / 3).toFloat() + headerHeight
        // Starting at the leading count puts day 1 in its weekday column.
        var dayOfWeek = getLeadingDays()
        var day = 1

        // Half a column width; with a width of 700, dx is 50.
        val dx = (width / (daysPerWeek * 2))

        while (day <= daysInMonth) {
            // Resets year, month and day on every pass, which also undoes the date that
            // getMonthText set.
            calendar.set(year, month, day, 0, 0, 0)
            calendar.clear(Calendar.MILLISECOND)

            val today = Calendar.getInstance().time
            val todayStr = today.formatDate("yyyy-MM-dd")
            val currentStr = calendar.time.formatDate("yyyy-MM-dd")

            // The column center; with dx 50 and column 3, cx is 7 * 50 = 350.
            val cx = ((2 * dayOfWeek + 1) * dx).toFloat()

            // mark the selected date, otherwise today
            if (currentStr == selectedDate) {
                drawSelectedMark(canvas, cx, cy)
            } else if (currentStr == todayStr) {
                drawTodayMark(canvas, cx, cy)
            }

            // draw date
            val str =
                String.format(Locale.getDefault(), "%d", if (day > daysInMonth(month, year)) day - daysInMonth(month, year) else day)
            // rect2 ends up with its bottom at a baseline that centers the text height inside the
            // mark's box; only that bottom is used, and x stays cx because dayPaint is
            // center-aligned.
            val rect = Rect(
                (cx - circleRadius).toInt(),
                (cy - circleRadius).toInt(),
                (cx + circleRadius).toInt(),
                (cy + circleRadius).toInt()
            )
            val rect2 = RectF(rect)
            rect2.right = dayPaint.measureText(str, 0, str.length)
            rect2.bottom = dayPaint.descent() - dayPaint.ascent()

            val dateWidth = rect2.bottom
            rect2.left += (circleRadius * 2 - rect2.right) / 2
            rect2.top += (circleRadius * 2 - dateWidth) / 2
            rect2.bottom = rect2.top - dayPaint.ascent()

            // A date is highlighted only when its exact "yyyy-MM-dd" string is in scheduleDates.
            dayPaint.color = if (isScheduled(currentStr)) highlightColor else dayColor
            canvas.drawText(str, cx, rect2.bottom, dayPaint)

            day++
            dayOfWeek++

            if (dayOfWeek == daysPerWeek) {
                cy += cellHeight
                dayOfWeek = 0
            }
        }
    }

    /**
     * 月のタイトル
     */
    private fun drawMonthTitle(canvas: Canvas) {
        // Centered horizontally, with the baseline at half the header height.
        val x = (width / 2).toFloat()
        val y = (headerHeight / 2).toFloat()
        val text = getMonthText()
        canvas.drawText(text, x, y, monthPaint)
    }

    /**
     * カレンダーの月の開始日の前の日の数
     */
    private fun getLeadingDays(): Int = (if (firstWeekday < firstDayOfWeek) {
        // Adds a week when the 1st falls before the week start, so the result is 0–6; for example,
        // a Wednesday (4) with a Sunday start (1) gives 3.
        firstWeekday + daysPerWeek
    } else firstWeekday) - firstDayOfWeek

    /**
     * 指定された位置に日付を取得する
     * @return 指定された位置に日付を取得する
     */
    private fun getDateAt(x: Float, y: Float): Date? {
        // Taps left of the margin or past the width give no date.
        if (x < gridLeft || x > width) return null

        // A tap above the header gives a negative row and so a day below 1, which is rejected
        // further down.
        val row: Int = floor((y - headerHeight) / cellHeight).toInt()

        // Maps x to a column from 0 to 6, then shifts it by the leading days to get the day
        // number. For example, with 3 leading days, a tap in column 2 of row 1 gives 2 - 3 + 1 + 7
        // = 7.
        var column = ((x - gridLeft) * daysPerWeek / (width - gridLeft)).toInt()
        column -= getLeadingDays()
        column += 1

        val day = column + row * daysPerWeek
        // Rejects leading blanks, trailing blanks and any month outside 0–11.
        if ((month in 11 downTo 0) && (daysInMonth(month, year) >= day) && day >= 1) {
            val date = Calendar.getInstance()
            date.set(year, month, day, 0, 0, 0)
            date.clear(Calendar.MILLISECOND)
            return date.time
        }
        return null
    }

    /**
     * 月のテキスト
     */
    private fun getMonthText(): String {
        // Moves the shared calendar to the 15th of its month before formatting.
        val calendar = calendar.apply {
            set(Calendar.DATE, 15)
        }
        val date = calendar.time

        // orEmpty gives an empty title when formatDate returns null.
        return date.formatDate(context.getString(R.string.format_YYYY_M_JP)).orEmpty()
    }

    /**
     * 設定ペイント
     */
    private fun initPaints() {
        monthPaint.apply {
            isFakeBoldText = false
            isAntiAlias = true
            textSize = monthTextSize.toFloat()
            color = monthColor
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL
            typeface = ResourcesCompat.getFont(context, R.font.roboto_condensed_bold)
        }

        selectedPaint.apply{
            isFakeBoldText = true
            isAntiAlias = true
            color = Color.RED
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL
        }

        todayPaint.apply {
            isFakeBoldText = true
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            style = Paint.Style.STROKE
            color = context.getColor(R.color.white_20)
            // The qualified this reaches the view's field, because inside apply the name
            // strokeWidth refers to the Paint property.
            strokeWidth = this@CustomCalendarView.strokeWidth.toFloat()
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

        dayPaint.apply {
            color = dayColor
            isAntiAlias = true
            textSize = dayTextSize.toFloat()
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL
            isFakeBoldText = false
            typeface = ResourcesCompat.getFont(context, R.font.roboto_condensed_regular)
        }
    }

    private fun isScheduled(day: String?) = !day.isNullOrEmpty() && scheduleDates?.contains(day) == true


    /**
     * Recomputes the row count and asks for a new measure after month data has changed.
     */
    fun refresh() {
        rowCount = getRowCount()
        requestLayout()
    }

    /**
     * displayMonth is one-based. The method neither requests layout nor redraws, so a caller
     * changing months on a shown view has to follow it with refresh() or invalidate().
     */
    fun setupCalendar(displayMonth: Int, displayYear: Int, listener: OnDateSelectedListener) {
        month = displayMonth - 1
        year = displayYear

        this.listener = listener

        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)
        // Setting the 1st makes DAY_OF_WEEK below report the weekday on which the month starts.
        calendar.set(Calendar.DATE, 1) // 1日を設定

        calendar.firstDayOfWeek = Calendar.SUNDAY
        firstWeekday = calendar.get(Calendar.DAY_OF_WEEK)
        firstDayOfWeek = calendar.firstDayOfWeek
        daysInMonth = daysInMonth(month, year)

        rowCount = getRowCount()
    }

    override fun onDraw(canvas: Canvas) {
        drawMonthTitle(canvas)
        drawDays(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Ignores the height spec; for example, 48 px rows × 5 + 60 + 60 / 8 = 307 px.
        setMeasuredDimension(width, cellHeight * rowCount + headerHeight + headerHeight / 8)
    }

    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        width = newWidth
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A date is chosen only on finger lift. The listener is called before the selection is
        // stored and the view is redrawn to show it.
        if (event.action == MotionEvent.ACTION_UP) {
            performClick()
            val date: Date? = getDateAt(event.x, event.y)
            if (date == null) {
                return false
            } else {
                listener?.onDateSelected(date)
                setupSelectedDate(date.formatDate("yyyy-MM-dd"))
                invalidate()
            }
        }
        // Returning true for ACTION_DOWN keeps the gesture's later events, including ACTION_UP,
        // coming to this view.
        return true
    }

    /**
     * Stores the list reference and does not redraw; the new highlights appear on the next draw.
     */
    fun setupSchedule(schedule: List<String>?) {
        this.scheduleDates = schedule
    }

    fun setupSelectedDate(selectedDate: String?) {
        this.selectedDate = selectedDate
    }

    interface OnDateSelectedListener {
        fun onDateSelected(date: Date)
    }
}
