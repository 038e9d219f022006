package jp.co.solvodor.utils

import android.os.SystemClock
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClickSafeTest {

    @Test
    fun secondTapInsideTheWindowIsDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        var taps = 0
        view.setClickSafe { taps++ }
        SystemClock.sleep(1_000)

        view.performClick()
        view.performClick()
        assertEquals(1, taps)

        SystemClock.sleep(250)
        view.performClick()
        assertEquals(2, taps)
    }
}
