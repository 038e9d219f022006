/*
 * Counts down to a future game's live start for LivePlayerViewModel. Each tick writes the
 * remaining time into the model's countdown text, and the finish clears loading and moves the
 * model's check queue past GAME_STATUS.
 */
package jp.co.solvodor.ui.screen.playlive.iniliveplayer

import android.os.CountDownTimer
import jp.co.solvodor.data.model.Game
import jp.softbank.mb.baseball.R
import logging.Logger2 as Logger

// Counts down to the live start once per second and publishes the remaining time as text.
class LiveStartCountdown(
    private val game: Game,
    private val model: LivePlayerViewModel,
    private val startOffset: Long,
    private val streamMargin: Long,
    private val hour: String,
    private val minute: String,
    private val second: String,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        model.cancelCountdown()
        model.getLoadingState().value = false
        model.removeGameStatusCheck()
    }

    override fun onTick(millisUntilFinished: Long) {
        val gameId = game.gameId

        val sec = millisUntilFinished / 1000
        Logger.i("gameId $gameId IN_FUTURE $sec")

        val min = sec / 60
        val hh = min / 60
        val mm = min % 60
        val ss = sec % 60

        val result = when {
            // At or beyond startOffset, a day count is shown, measured to the end of the live
            // window. Example: 50 hours left plus a 4-hour streamMargin gives 54 / 24 = 2.
            millisUntilFinished >= startOffset -> {
                val dd = (millisUntilFinished + streamMargin) / 1000 / 60 / 60 / 24
                model.resources.getString(R.string.day_before_live, dd.toString())
            }
            // Otherwise the largest non-zero unit picks the form. Example: 5,400,000 ms gives hh 1
            // and mm 30.
            hh > 0 -> {
                val value = "${hh}${hour}${mm}${minute}"
                model.resources.getString(R.string.play_live_time_to_start, value)
            }
            mm > 0 -> {
                val value = "${mm}${minute}${ss}${second}"
                model.resources.getString(R.string.play_live_time_to_start, value)
            }
            else -> {
                val value = "${ss}${second}"
                model.resources.getString(R.string.play_live_time_to_start, value)
            }
        }

        model.getCountdownText().value = result
    }
}
