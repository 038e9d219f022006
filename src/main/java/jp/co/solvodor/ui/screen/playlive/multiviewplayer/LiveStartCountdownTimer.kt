/*
 * Keeps a multi-view game's pre-start countdown text current by updating the view model's
 * countdown text once per second. It shows a day count far from the start, then hours and minutes,
 * then minutes and seconds, then seconds alone. When the timer ends, it lets the view model's
 * check chain continue.
 */
package jp.co.solvodor.ui.screen.playlive.multiviewplayer

import android.os.CountDownTimer
import jp.co.solvodor.data.model.Game
import jp.softbank.mb.baseball.R
import logging.Logger2

class LiveStartCountdownTimer(
    private val game: Game,
    private val model: PlayLiveMultiViewsViewModel,
    private val startWindowMillis: Long,
    private val durationMillis: Long,
    private val hourText: String,
    private val minuteText: String,
    private val secondText: String,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1_000L) {

    /**
     * Splits the remaining time into whole hours, minutes within the hour and seconds within the
     * minute. For example, 3,725,000 ms gives 3725 s and 62 min, so hours = 1, minutes = 2 and
     * seconds = 5, and the text is "1" hourText "2" minuteText.
     */
    override fun onTick(millisUntilFinished: Long) {
        Logger2.instance.debug("gameId ${game.gameId} IN_FUTURE ${millisUntilFinished / 1_000}")

        val totalSeconds = millisUntilFinished / 1_000
        val totalMinutes = totalSeconds / 60
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        val seconds = totalSeconds % 60

        // While the remaining time is at least startWindowMillis, only a day count is shown. The
        // day count is the remaining time plus durationMillis, counted in whole days and rounded
        // down.
        model.countdownText.value = if (millisUntilFinished >= startWindowMillis) {
            val midnightMillis = millisUntilFinished + durationMillis
            val days = (midnightMillis / 1_000) / 60 / 60 / 24
            model.resources.getString(
                R.string.day_before_live,
                days.toString(),
            )
        } else if (hours > 0) {
            model.resources.getString(
                R.string.play_live_time_to_start,
                "$hours$hourText$minutes$minuteText",
            )
        } else if (minutes > 0) {
            model.resources.getString(
                R.string.play_live_time_to_start,
                "$minutes$minuteText$seconds$secondText",
            )
        } else {
            model.resources.getString(
                R.string.play_live_time_to_start,
                "$seconds$secondText",
            )
        }
    }

    /**
     * Clears the waiting flag, then drops the game-status step so the check chain moves on to the
     * next step.
     */
    override fun onFinish() {
        model.cancelCountdown()
        model.liveStartWaiting.value = false
        model.removeGameStatus()
    }
}
