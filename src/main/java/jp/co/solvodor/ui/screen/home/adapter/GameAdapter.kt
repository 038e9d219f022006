/*
 * Feeds a RecyclerView of games, choosing one of eighteen row layouts from each game's family
 * (other HS, event or regular) and its status. It then binds click, swipe and free-label state
 * into whichever generated binding that layout yields. Rows whose game carries a start, end or
 * miss-end time run a CountDownTimer keyed by game id. When that timer finishes, the adapter finds
 * the game's row in the current list, notifies it changed so it rebinds, and in some branches
 * calls a start or end listener with that row. bindItem, submitList and clearTimers share the
 * timer map: each bind first cancels the game's old timer, and each new list cancels timers for
 * games that left it.
 */
package jp.co.solvodor.ui.screen.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.databinding.AbstractGameCardBinding
import app.databinding.AbstractGameScheduleBinding
import app.databinding.AbstractGameThumbnailBinding
import app.databinding.AbstractGameVideoCardBinding
import app.databinding.GameCardBinding3
import app.databinding.GameCardBinding5
import app.databinding.GameInfoBindingBase
import app.databinding.GameInfoCardBindingBase
import app.databinding.GameLiveBinding
import app.databinding.GameMatchupBinding
import app.databinding.GameSummaryBaseBinding
import app.databinding.GameThumbnailBaseBinding
import app.databinding.GameThumbnailBinding3
import app.databinding.GameThumbnailBindingBase
import app.databinding.ItemHomeTodayFinishBinding
import app.databinding.ItemOtherHsCancelBinding
import app.databinding.ItemOtherHsFinishBinding
import app.databinding.ItemOtherHsMissBinding
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.ui.widgets.SwipeGestureTouchListener
import jp.co.solvodor.utils.nowInJstMillis
import jp.co.solvodor.utils.setOnClickSafe
import jp.softbank.mb.baseball.R
import java.util.WeakHashMap

/**
 * isPaidUser is nullable. The free-label checks treat only true as paid, so null behaves like
 * false. Each game listener receives the game and its row position; the swipe listeners take no
 * arguments and fire from every row.
 */
class GameAdapter(
    val context: Context,
    var isPaidUser: Boolean? = true,
    val liveStartListener: ((Game, Int) -> Unit)? = null,
    val liveEndListener: ((Game, Int) -> Unit)? = null,
    val missedEndListener: ((Game, Int) -> Unit)? = null,
    val beforeLiveListener: ((Game, Int) -> Unit)? = null,
    val liveListener: ((Game, Int) -> Unit)? = null,
    val missedListener: ((Game, Int) -> Unit)? = null,
    val finishedListener: ((Game, Int) -> Unit)? = null,
    val canceledListener: ((Game, Int) -> Unit)? = null,
    val swipeLeftListener: (() -> Unit)? = null,
    val swipeRightListener: (() -> Unit)? = null,
) : BaseBindingListAdapter<Game, ViewDataBinding>(
    object : DiffUtil.ItemCallback<Game>() {
        /**
         * Rows are matched by gameId alone, so two games whose ids are both null count as the same
         * item.
         */
        override fun areItemsTheSame(oldItem: Game, newItem: Game): Boolean {
            return oldItem.gameId == newItem.gameId
        }

        /**
         * Relies on Game's equals. When it reports a change the row rebinds, and bindItem then
         * cancels and restarts that game's timer.
         */
        override fun areContentsTheSame(oldItem: Game, newItem: Game): Boolean {
            return oldItem == newItem
        }
    }
) {
    // Turns the int from getItemViewType back into a layout. Branches are tested in order and the
    // first equal type wins. Any unmatched int falls back to the regular before layout, the same
    // one a game with a null status gets.
    override fun getLayoutResForType(type: Int): Int {
        return if (type == Game.Status.IN_FUTURE.type) {
            R.layout.item_home_today_before
        } else if (type == Game.Status.IN_FUTURE_ONE_DAY.type) {
            R.layout.item_home_today_before_1_day
        } else if (type == Game.Status.LIVE.type) {
            R.layout.item_home_today_live
        } else if (type == Game.Status.MISSED.type) {
            R.layout.item_home_today_miss
        } else if (type == Game.Status.FINISHED.type) {
            R.layout.item_home_today_finish
        } else if (type == Game.Status.CANCEL.type) {
            R.layout.item_home_today_canceled
        } else if (type == Game.OtherStatus.IN_FUTURE.type) {
            R.layout.item_other_hs_before
        } else if (type == Game.OtherStatus.IN_FUTURE_ONE_DAY.type) {
            R.layout.item_other_hs_before_live
        } else if (type == Game.OtherStatus.LIVE.type) {
            R.layout.item_other_hs_live
        } else if (type == Game.OtherStatus.MISSED.type) {
            R.layout.item_other_hs_miss
        } else if (type == Game.OtherStatus.FINISHED.type) {
            R.layout.item_other_hs_finish
        } else if (type == Game.OtherStatus.CANCEL.type) {
            R.layout.item_other_hs_cancel
        } else if (type == Game.EventStatus.IN_FUTURE.type) {
            R.layout.item_event_before
        } else if (type == Game.EventStatus.IN_FUTURE_ONE_DAY.type) {
            R.layout.item_event_before_live
        } else if (type == Game.EventStatus.LIVE.type) {
            R.layout.item_event_live
        } else if (type == Game.EventStatus.MISSED.type) {
            R.layout.item_event_miss
        } else if (type == Game.EventStatus.FINISHED.type) {
            R.layout.item_event_finish
        } else if (type == Game.EventStatus.CANCEL.type) {
            R.layout.item_event_cancel
        } else {
            R.layout.item_home_today_before
        }
    }

    // Family order matters: a game for which both isOtherHS and isEvent hold is typed by its
    // other-HS status. A regular game with a null gameStatus is treated as IN_FUTURE, so it gets
    // the item_home_today_before layout.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.isOtherHS()) {
            item.otherStatusType
        } else if (item.isEvent()) {
            item.eventStatusType
        } else {
            (item.gameStatus ?: Game.Status.IN_FUTURE).type
        }
    }

    // At most one timer per game id, shared by bindItem, submitList and clearTimers. A null value
    // means the game was bound without a usable time.
    private val timers = mutableMapOf<String, CountDownTimer?>()

    // The game id each binding currently shows, so a countdown writes only into a view that still
    // shows its game.
    private val boundIds = WeakHashMap<ViewDataBinding, String>()

    // Unit strings are read once when the adapter is built and reused on every one-second tick.
    private val jpHour = context.getString(R.string.hour)
    private val jpMinute = context.getString(R.string.minute)
    private val jpSecond = context.getString(R.string.second)

    // Binding types are tested with is in a fixed order, so if a binding matches more than one
    // check, only the first branch runs. The clicked position passed to listeners is the one given
    // at bind time.
    override fun bindItem(binding: ViewDataBinding, item: Game, position: Int) {
        // Done before any branch, so a rebind that switches a game to a layout without a countdown
        // still stops the timer its previous layout started.
        cancelTimer(item)
        // Must be set before a timer starts, because one-second ticks compare against this entry
        // to decide whether the view still shows their game.
        boundIds[binding] = item.gameId ?: ""
        if (binding is AbstractGameScheduleBinding) {
            binding.textInfo.text = (
                context.getString(
                    R.string.home_today_info,
                    item.gameClassName ?: "",
                    item.stadiumNameS ?: ""
                )
            )
            binding.layout.setOnClickSafe {
                beforeLiveListener?.invoke(item, position)
            }
            // The flag is true only when the user is not known to be paid and the game is free.
            // For example, isPaidUser = null with isFreeGame = true gives true, while the default
            // isPaidUser = true gives false for every game.
            binding.setCardVisible(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
            var timer: CountDownTimer? = null
            val id = item.gameId ?: ""
            // Without a start time no timer is created, and a null entry is stored under the id
            // below.
            if (item.startOfLiveDateTimeLong != null) {
                // Start time minus nowInJstMillis(), so both must be on the same clock. For
                // example, a start of 19:00:00 seen at 18:58:30 gives 90,000 ms.
                val millisInFuture = item.startOfLiveDateTimeLong!! - nowInJstMillis()
                // The minute interval only sets how often the empty onTick runs; only onFinish has
                // an effect.
                timer = object : CountDownTimer(millisInFuture, 60 * 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        cancel()
                        // Rebinds the row where this game sits now. The rebind
                        // computes the view type again and replaces this timer through
                        // cancelTimer.
                        notifyItemChanged(currentPosition(item, position))
                    }
                }.start()
            }
            // Replaces whatever entry the id had, so a later cancelTimer or submitList can still
            // reach this timer.
            timers[id] = timer
        } else if (binding is GameInfoCardBindingBase) {
            binding.textInfo.text = (
                context.getString(
                    R.string.home_today_info,
                    item.gameClassName ?: "",
                    item.stadiumNameS ?: ""
                )
            )
            binding.layout.setOnClickSafe {
                beforeLiveListener?.invoke(item, position)
            }
            binding.setShowCountDown(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
            var timer: CountDownTimer? = null
            val id = item.gameId ?: ""
            // This branch counts down to liveStartTimeLong, not to startOfLiveDateTimeLong as the
            // schedule branch does.
            if (item.liveStartTimeLong != null) {
                val millisInFuture = item.liveStartTimeLong!! - nowInJstMillis()
                // One-second ticks are needed here because the status text shows seconds once less
                // than an hour remains.
                timer = object : CountDownTimer(millisInFuture, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // A recycled binding may now show a different game. Its old timer keeps
                        // running until cancelled, so without this check it would overwrite
                        // another game's text.
                        if (boundIds[binding] != id) return
                        // Worked trace: 3,725,400 ms left gives secondsLeft 3725, minutesLeft 62,
                        // hoursLeft 1, leftMinutes 2 and leftSeconds 5.
                        var secondsLeft = millisUntilFinished / 1000
                        val minutesLeft = secondsLeft / 60
                        val hoursLeft = minutesLeft / 60
                        val leftMinutes = minutesLeft % 60
                        val leftSeconds = secondsLeft % 60
                        // With that trace, hoursLeft is 1, so the text shows hours and minutes (1
                        // and 2). At 125,000 ms it shows 2 minutes and 5 seconds, and at 42,000 ms
                        // only 42 seconds.
                        if (hoursLeft > 0) {
                            binding.textStatus.text =
                                context.getString(
                                    R.string.home_today_status_before_live,
                                    "$hoursLeft$jpHour$leftMinutes$jpMinute"
                                )
                        } else if (minutesLeft > 0) {
                            binding.textStatus.text =
                                context.getString(
                                    R.string.home_today_status_before_live,
                                    "$minutesLeft$jpMinute$leftSeconds$jpSecond"
                                )
                        } else {
                            binding.textStatus.text =
                                context.getString(
                                    R.string.home_today_status_before_live,
                                    "$secondsLeft$jpSecond"
                                )
                        }
                    }

                    // The row is refreshed before the listener runs, and the listener receives the
                    // freshly looked-up row rather than the position captured at bind time.
                    override fun onFinish() {
                        cancel()
                        val current = currentPosition(item, position)
                        notifyItemChanged(current)
                        liveStartListener?.invoke(item, current)
                    }
                }.start()
            }
            timers[id] = timer
        } else if (binding is ItemOtherHsFinishBinding) {
            binding.textInfo.text = (
                context.getString(
                    R.string.home_today_info,
                    item.gameClassName ?: "",
                    item.stadiumNameS ?: ""
                )
            )
            binding.layout.setOnClickSafe {
                liveListener?.invoke(item, position)
            }
            binding.setShowFreeLabel(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
            var timer: CountDownTimer? = null
            val id = item.gameId ?: ""
            if (item.liveEndTimeLong != null) {
                // The same difference rule as the start countdowns. Here the finish marks the end
                // time, after which the row rebinds and liveEndListener runs.
                val millisInFuture = item.liveEndTimeLong!! - nowInJstMillis()
                timer = object : CountDownTimer(millisInFuture, 60 * 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        cancel()
                        val current = currentPosition(item, position)
                        notifyItemChanged(current)
                        liveEndListener?.invoke(item, current)
                    }
                }.start()
            }
            timers[id] = timer
        } else if (binding is GameSummaryBaseBinding) {
            binding.textInfo.text = (
                context.getString(
                    R.string.home_today_info,
                    item.gameClassName ?: "",
                    item.stadiumNameS ?: ""
                )
            )
            binding.layout.setOnClickSafe {
                missedListener?.invoke(item, position)
            }
            binding.setShowInfo(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
            var timer: CountDownTimer? = null
            val id = item.gameId ?: ""
            if (item.missEndTimeLong != null) {
                val millisInFuture = item.missEndTimeLong!! - nowInJstMillis()
                timer = object : CountDownTimer(millisInFuture, 60 * 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        cancel()
                        val current = currentPosition(item, position)
                        notifyItemChanged(current)
                        missedEndListener?.invoke(item, current)
                    }
                }.start()
            }
            timers[id] = timer
        } else if (binding is GameMatchupBinding) {
            binding.textInfo.text = (
                context.getString(
                    R.string.home_today_info,
                    item.gameClassName ?: "",
                    item.stadiumNameS ?: ""
                )
            )
            binding.layout.setOnClickSafe {
                finishedListener?.invoke(item, position)
            }
            binding.setShowBadge(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
        } else if (binding is ItemHomeTodayFinishBinding) {
            binding.textInfo.text = (
                context.getString(
                    R.string.home_today_info,
                    item.gameClassName ?: "",
                    item.stadiumNameS ?: ""
                )
            )
            binding.layout.setOnClickSafe {
                canceledListener?.invoke(item, position)
            }
            binding.setVisible(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
        } else if (binding is GameInfoBindingBase) {
            binding.layout.setOnClickSafe {
                beforeLiveListener?.invoke(item, position)
            }
            binding.setVisible(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
            var timer: CountDownTimer? = null
            val id = item.gameId ?: ""
            if (item.startOfLiveDateTimeLong != null) {
                val millisInFuture = item.startOfLiveDateTimeLong!! - nowInJstMillis()
                timer = object : CountDownTimer(millisInFuture, 60 * 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        cancel()
                        notifyItemChanged(currentPosition(item, position))
                    }
                }.start()
            }
            timers[id] = timer
        } else if (binding is GameLiveBinding) {
            binding.layout.setOnClickSafe {
                beforeLiveListener?.invoke(item, position)
            }
            binding.setShowBadge(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
            var timer: CountDownTimer? = null
            val id = item.gameId ?: ""
            if (item.liveStartTimeLong != null) {
                val millisInFuture = item.liveStartTimeLong!! - nowInJstMillis()
                timer = object : CountDownTimer(millisInFuture, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (boundIds[binding] != id) return
                        var secondsLeft = millisUntilFinished / 1000
                        val minutesLeft = secondsLeft / 60
                        val hoursLeft = minutesLeft / 60
                        val leftMinutes = minutesLeft % 60
                        val leftSeconds = secondsLeft % 60
                        if (hoursLeft > 0) {
                            binding.textStatus.text =
                                context.getString(
                                    R.string.home_today_status_before_live,
                                    "$hoursLeft$jpHour$leftMinutes$jpMinute"
                                )
                        } else if (minutesLeft > 0) {
                            binding.textStatus.text =
                                context.getString(
                                    R.string.home_today_status_before_live,
                                    "$minutesLeft$jpMinute$leftSeconds$jpSecond"
                                )
                        } else {
                            binding.textStatus.text =
                                context.getString(
                                    R.string.home_today_status_before_live,
                                    "$secondsLeft$jpSecond"
                                )
                        }
                    }

                    override fun onFinish() {
                        cancel()
                        val current = currentPosition(item, position)
                        notifyItemChanged(current)
                        liveStartListener?.invoke(item, current)
                    }
                }.start()
            }
            timers[id] = timer
        } else if (binding is AbstractGameVideoCardBinding) {
            binding.layout.setOnClickSafe {
                liveListener?.invoke(item, position)
            }
            binding.setShowFreeLabel(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
            var timer: CountDownTimer? = null
            val id = item.gameId ?: ""
            if (item.liveEndTimeLong != null) {
                val millisInFuture = item.liveEndTimeLong!! - nowInJstMillis()
                timer = object : CountDownTimer(millisInFuture, 60 * 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        cancel()
                        val current = currentPosition(item, position)
                        notifyItemChanged(current)
                        liveEndListener?.invoke(item, current)
                    }
                }.start()
            }
            timers[id] = timer
        } else if (binding is GameCardBinding5) {
            binding.layout.setOnClickSafe {
                missedListener?.invoke(item, position)
            }
            binding.setShowFreeLabel(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
            var timer: CountDownTimer? = null
            val id = item.gameId ?: ""
            if (item.missEndTimeLong != null) {
                val millisInFuture = item.missEndTimeLong!! - nowInJstMillis()
                timer = object : CountDownTimer(millisInFuture, 60 * 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        cancel()
                        val current = currentPosition(item, position)
                        notifyItemChanged(current)
                        missedEndListener?.invoke(item, current)
                    }
                }.start()
            }
            timers[id] = timer
        } else if (binding is GameThumbnailBaseBinding) {
            binding.layout.setOnClickSafe {
                finishedListener?.invoke(item, position)
            }
            binding.setShowVideo(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
        } else if (binding is ItemOtherHsCancelBinding) {
            binding.layout.setOnClickSafe {
                canceledListener?.invoke(item, position)
            }
            binding.setShowFreeLabel(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
        } else if (binding is AbstractGameThumbnailBinding) {
            binding.layout.setOnClickSafe {
                beforeLiveListener?.invoke(item, position)
            }
            binding.setCardVisible(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
            var timer: CountDownTimer? = null
            val id = item.gameId ?: ""
            if (item.startOfLiveDateTimeLong != null) {
                val millisInFuture = item.startOfLiveDateTimeLong!! - nowInJstMillis()
                timer = object : CountDownTimer(millisInFuture, 60 * 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        cancel()
                        notifyItemChanged(currentPosition(item, position))
                    }
                }.start()
            }
            timers[id] = timer
        } else if (binding is GameThumbnailBindingBase) {
            binding.layout.setOnClickSafe {
                beforeLiveListener?.invoke(item, position)
            }
            binding.setVisible(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
            var timer: CountDownTimer? = null
            val id = item.gameId ?: ""
            if (item.liveStartTimeLong != null) {
                val millisInFuture = item.liveStartTimeLong!! - nowInJstMillis()
                timer = object : CountDownTimer(millisInFuture, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (boundIds[binding] != id) return
                        var secondsLeft = millisUntilFinished / 1000
                        val minutesLeft = secondsLeft / 60
                        val hoursLeft = minutesLeft / 60
                        val leftMinutes = minutesLeft % 60
                        val leftSeconds = secondsLeft % 60
                        if (hoursLeft > 0) {
                            binding.textStatus.text =
                                context.getString(
                                    R.string.home_today_status_before_live,
                                    "$hoursLeft$jpHour$leftMinutes$jpMinute"
                                )
                        } else if (minutesLeft > 0) {
                            binding.textStatus.text =
                                context.getString(
                                    R.string.home_today_status_before_live,
                                    "$minutesLeft$jpMinute$leftSeconds$jpSecond"
                                )
                        } else {
                            binding.textStatus.text =
                                context.getString(
                                    R.string.home_today_status_before_live,
                                    "$secondsLeft$jpSecond"
                                )
                        }
                    }

                    override fun onFinish() {
                        cancel()
                        val current = currentPosition(item, position)
                        notifyItemChanged(current)
                        liveStartListener?.invoke(item, current)
                    }
                }.start()
            }
            timers[id] = timer
        } else if (binding is GameCardBinding3) {
            binding.layout.setOnClickSafe {
                liveListener?.invoke(item, position)
            }
            binding.setLive(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
            var timer: CountDownTimer? = null
            val id = item.gameId ?: ""
            if (item.liveEndTimeLong != null) {
                val millisInFuture = item.liveEndTimeLong!! - nowInJstMillis()
                timer = object : CountDownTimer(millisInFuture, 60 * 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        cancel()
                        val current = currentPosition(item, position)
                        notifyItemChanged(current)
                        liveEndListener?.invoke(item, current)
                    }
                }.start()
            }
            timers[id] = timer
        } else if (binding is AbstractGameCardBinding) {
            binding.layout.setOnClickSafe {
                missedListener?.invoke(item, position)
            }
            binding.setShowFreeLabel(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
            var timer: CountDownTimer? = null
            val id = item.gameId ?: ""
            if (item.missEndTimeLong != null) {
                val millisInFuture = item.missEndTimeLong!! - nowInJstMillis()
                timer = object : CountDownTimer(millisInFuture, 60 * 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        cancel()
                        val current = currentPosition(item, position)
                        notifyItemChanged(current)
                        missedEndListener?.invoke(item, current)
                    }
                }.start()
            }
            timers[id] = timer
        } else if (binding is ItemOtherHsMissBinding) {
            binding.layout.setOnClickSafe {
                finishedListener?.invoke(item, position)
            }
            binding.setShowFreeLabel(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
        } else if (binding is GameThumbnailBinding3) {
            binding.layout.setOnClickSafe {
                canceledListener?.invoke(item, position)
            }
            binding.setShowBadge(
                !(isPaidUser == true || !item.isFreeGame)
            )
            binding.layout.setSwipeListener()
        }
    }

    // Stale timers are cancelled before the base adapter receives the list. A timer for a game
    // that is no longer shown would otherwise later rebind whatever row its fallback position
    // points to.
    override fun submitList(list: List<Game>?) {
        cancelStaleTimers(list)
        super.submitList(list)
    }

    // Cancels every stored timer and empties the map; non-null entries are the only ones
    // cancelled. submitList also reaches this through cancelStaleTimers when given a null or empty
    // list.
    fun clearTimers() {
        timers.forEach { (_, v) -> v?.cancel() }
        timers.clear()
    }

    // Where the game sits in the shown list now. Rows can move without a rebind, so the bound
    // position may be out of date.
    private fun currentPosition(item: Game, position: Int): Int {
        // Linear scan of the shown list by gameId, so each timer finish costs up to itemCount
        // lookups. The first row with a matching id wins.
        val current = (0 until itemCount).firstOrNull { getItem(it).gameId == item.gameId }
        // When the game is no longer in the list, the position captured at bind time is returned
        // unchanged.
        return current ?: position
    }

    // A null id uses the "" key, the same key used when storing.
    private fun cancelTimer(item: Game) {
        val id = item.gameId ?: ""
        // Cancelling stops the timer so its onFinish never runs. Removing the key keeps the map
        // from holding the dead entry.
        timers[id]?.cancel()
        timers.remove(id)
    }

    private fun cancelStaleTimers(list: List<Game>?) {
        // Null and empty lists both mean no games remain, so every timer goes.
        if (list.isNullOrEmpty()) {
            clearTimers()
            return
        }

        // Keys are compared with the raw ids of the new list; any stored id not present there is
        // cancelled and dropped. For example, with timers for A and B and a new list of B and C,
        // only A's timer is cancelled.
        val gameIds = list.map { it.gameId }.toSet()
        val staleKeys = timers.keys.filter { it !in gameIds }
        for (key in staleKeys) {
            timers[key]?.cancel()
            timers.remove(key)
        }
    }

    // Lint flags touch listeners that do not route through performClick; the suppression covers
    // the listener set here.
    @SuppressLint("ClickableViewAccessibility")
    private fun ConstraintLayout.setSwipeListener() {
        // A new listener is built on every bind and replaces the row's previous one, so each bound
        // row reports swipes to the adapter's two swipe callbacks.
        setOnTouchListener(object : SwipeGestureTouchListener(this@GameAdapter.context) {
            override fun onSwipeLeft(): Boolean {
                swipeLeftListener?.invoke()
                // Returning true reports the swipe as handled, whether or not a swipe listener was
                // given.
                return true
            }

            override fun onSwipeRight(): Boolean {
                swipeRightListener?.invoke()
                return true
            }
        })
    }
}
