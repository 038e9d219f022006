package jp.co.solvodor

import jp.softbank.mb.baseball.R

/**
 * The styleable attribute arrays the custom views read by index (see the declare-styleables in
 * values/attrs.xml and mediarouter's MediaRouteButton, whose index 2 is its route drawable).
 */
object ResourceIds {
    val CustomCalendarView: IntArray = R.styleable.CustomCalendarView
    val mediaRouteButtonAttrs: IntArray = androidx.mediarouter.R.styleable.MediaRouteButton
    val recyclerViewScrollingAttrs: IntArray = R.styleable.NestedHorizontalRecyclerView
}
