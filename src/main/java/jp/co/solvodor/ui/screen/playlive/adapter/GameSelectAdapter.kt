/*
 * Lists games in a RecyclerView, choosing one row layout per game state and marking the row whose
 * game id matches selectId. getItemViewType turns each Game into a type number,
 * getLayoutResForType maps that number to a layout, and bindItem then fills whichever binding
 * class that layout produced. Games for which isOtherHS is true take their type from
 * otherStatusType and use the second set of layouts, while the rest use gameStatus. Every row's
 * root gets a setClickSafe lambda that passes its Game to itemClickListener, though some layouts
 * then leave the root unclickable.
 */
package jp.co.solvodor.ui.screen.playlive.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.databinding.GameHeaderBinding
import app.databinding.GameItemBinding
import app.databinding.GameItemBinding3
import app.databinding.GameBinding
import app.databinding.GameBinding2
import app.databinding.GameInfoBaseBinding
import app.databinding.GameItemBinding5
import app.databinding.GameSummaryBinding
import app.databinding.GameItemBinding6
import app.databinding.GameHeaderBinding2
import app.databinding.GameItemBinding7
import app.databinding.GameLiveBinding2
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R

class GameSelectAdapter(
  private val context: Context,
  private var selectId: String?,
  val itemClickListener: (Game) -> Unit = {},
  private val liveStartListener: ((Game, Int) -> Unit)? = null,
  private val liveEndListener: ((Game, Int) -> Unit)? = null,
  private val missedEndListener: ((Game, Int) -> Unit)? = null
) : BaseBindingListAdapter<Game, ViewDataBinding>(object : DiffUtil.ItemCallback<Game>() {
  // Diffing treats two entries as the same row when their gameId matches, and rebinds that row
  // only when the two Game objects differ by equals.
  override fun areContentsTheSame(oldItem: Game, newItem: Game): Boolean = (oldItem == newItem)
  override fun areItemsTheSame(oldItem: Game, newItem: Game): Boolean =
    (oldItem.gameId == newItem.gameId)
}) {

  // The when takes the first branch whose number matches, so a Status and an OtherStatus sharing a
  // type value would both get the Status layout; any unlisted number falls back to the before-game
  // layout.
  override fun getLayoutResForType(viewType: Int): Int =
    when (viewType) {
      Game.Status.IN_FUTURE.type -> R.layout.item_select_game_before
      Game.Status.IN_FUTURE_ONE_DAY.type -> R.layout.item_select_game_before_1_day
      Game.Status.LIVE.type -> R.layout.item_select_game_live
      Game.Status.MISSED.type -> R.layout.item_select_game_miss
      Game.Status.FINISHED.type -> R.layout.item_select_game_finish
      Game.Status.CANCEL.type -> R.layout.item_select_game_canceled
      Game.OtherStatus.IN_FUTURE.type -> R.layout.item_select_hs_before
      Game.OtherStatus.IN_FUTURE_ONE_DAY.type -> R.layout.item_select_hs_before_1_day
      Game.OtherStatus.LIVE.type -> R.layout.item_select_hs_live
      Game.OtherStatus.MISSED.type -> R.layout.item_select_hs_miss
      Game.OtherStatus.FINISHED.type -> R.layout.item_select_hs_finish
      Game.OtherStatus.CANCEL.type -> R.layout.item_select_hs_canceled
      else -> R.layout.item_select_game_before
    }

  // The branch is picked by the binding's class, which follows from the layout chosen for the view
  // type, so each row runs at most one branch.
  override fun bindItem(binding: ViewDataBinding, item: Game, position: Int) = with(binding) {
    root.setClickSafe { itemClickListener.invoke(item) }
    // Clickable is reset to true on every bind so the row's state comes from this bind alone; the
    // branches below for some layouts turn it off again.
    root.isClickable = true
    if (this is GameHeaderBinding) {
      textStartTime.text = item.time
      // A null or blank time hides the text with GONE, so it takes no space instead of leaving an
      // empty line.
      textStartTime.visibility = if (item.time.isNullOrBlank()) View.GONE else View.VISIBLE
      // The marker uses INVISIBLE rather than GONE, so marked and unmarked rows keep the same
      // size; with selectId null, only a game whose gameId is also null would be marked.
      imageCheck.visibility = if (item.gameId == selectId) View.VISIBLE else View.INVISIBLE
    } else if (this is GameSummaryBinding) {
      infoText.text = item.time
      infoText.visibility = if (item.time.isNullOrBlank()) View.GONE else View.VISIBLE
      thumbnail.visibility = if (item.gameId == selectId) View.VISIBLE else View.INVISIBLE
    } else if (this is GameItemBinding7) {
      logoImage.visibility = if (item.gameId == selectId) View.VISIBLE else View.INVISIBLE
    } else if (this is GameLiveBinding2) {
      checkImage.visibility = if (item.gameId == selectId) View.VISIBLE else View.INVISIBLE
    } else if (this is GameHeaderBinding2) {
      gameImage.visibility = if (item.gameId == selectId) View.VISIBLE else View.INVISIBLE
      // This layout and three others below show the marker but leave the root unclickable.
      root.isClickable = false
    } else if (this is GameItemBinding6) {
      thumbnailView.visibility = if (item.gameId == selectId) View.VISIBLE else View.INVISIBLE
      root.isClickable = false
    } else if (this is GameBinding) {
      startTimeText.text = item.time
      startTimeText.visibility = if (item.time.isNullOrBlank()) View.GONE else View.VISIBLE
      logoImage.visibility = if (item.gameId == selectId) View.VISIBLE else View.INVISIBLE
    } else if (this is GameItemBinding) {
      timeText.text = item.time
      timeText.visibility = if (item.time.isNullOrBlank()) View.GONE else View.VISIBLE
      checkImage.visibility = if (item.gameId == selectId) View.VISIBLE else View.INVISIBLE
    } else if (this is GameInfoBaseBinding) {
      imageCheck.visibility = if (item.gameId == selectId) View.VISIBLE else View.INVISIBLE
    } else if (this is GameItemBinding5) {
      teamLogo.visibility = if (item.gameId == selectId) View.VISIBLE else View.INVISIBLE
    } else if (this is GameBinding2) {
      iconImage.visibility = if (item.gameId == selectId) View.VISIBLE else View.INVISIBLE
      root.isClickable = false
    } else if (this is GameItemBinding3) {
      logo.visibility = if (item.gameId == selectId) View.VISIBLE else View.INVISIBLE
      root.isClickable = false
    }
  }

  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    // Other-HS games report otherStatusType directly, and the rest use gameStatus, with a null
    // status counted as IN_FUTURE; for example, a game with no status yet gets
    // item_select_game_before.
    return if (item.isOtherHS())
      item.otherStatusType
    else
      (item.gameStatus ?: Game.Status.IN_FUTURE).type
  }
}
