package jp.co.solvodor.data.model

import jp.co.solvodor.utils.formatMillis
import jp.co.solvodor.utils.nowInJstMillis
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import java.util.TimeZone

/** Runs in Japan time, as the app's devices do: the server's dates are JST wall-clock times. */
class GameTest {
    private val zone = TimeZone.getDefault()

    @Before
    fun inJapan() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** A JST wall-clock date the given minutes from now, as the server writes it. */
    private fun at(minutes: Long) = (nowInJstMillis() + minutes * 60_000).formatMillis("yyyy-MM-dd HH:mm:ss")

    private fun game(start: Long, end: Long = start + 180, missedEnd: Long = end + 60) =
        Game(liveStartDate = at(start), liveEndDate = at(end), missedEndDate = at(missedEnd))

    @Test
    fun statusFollowsTheDates() {
        assertEquals(Game.Status.IN_FUTURE, game(start = 2 * 24 * 60).gameStatus)
        assertEquals(Game.Status.LIVE, game(start = -60).gameStatus)
        assertEquals(Game.Status.MISSED, game(start = -240, end = -60, missedEnd = 60).gameStatus)
        assertEquals(Game.Status.FINISHED, game(start = -300, end = -120, missedEnd = -1).gameStatus)
        assertNull(Game().gameStatus)
    }

    @Test
    fun statusIsInFutureOneDayOnTheDayOfTheLive() {
        assumeTrue(at(1)?.take(10) == at(0)?.take(10))
        assertEquals(Game.Status.IN_FUTURE_ONE_DAY, game(start = 1).gameStatus)
    }

    @Test
    fun calledOffGameIsCanceledWhateverItsDates() {
        assertEquals(Game.Status.CANCEL, game(start = -60).copy(gameState = Game.GAME_STATE_CANCEL).gameStatus)
    }
}
