/*
 * Binds Game items into three kinds of missed-game rows. getItemViewType sorts each item into
 * event, school or match, and getLayoutResForType turns that number into a layout. bindItem then
 * fills the date, the free flag and either the team or the title text, branching on the binding's
 * runtime class. isPaidUser is read at bind time, so changing it alters only rows bound
 * afterwards.
 */
package jp.co.solvodor.ui.screen.home.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.databinding.BaseGameVideoCardBinding
import app.databinding.GameCardBindingBase
import app.databinding.GameVideoItemBindingBase
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.utils.formatMillis
import jp.co.solvodor.utils.setClickSafe
import jp.softbank.mb.baseball.R
import java.util.Locale

class MissedGameAdapter(
    context: Context,
    var isPaidUser: Boolean? = true,
    val itemClickListener: (Game) -> Unit = {}
) : BaseBindingListAdapter<Game, ViewDataBinding>(
    object : DiffUtil.ItemCallback<Game>() {
        // Rows are matched by gameId and their contents compared with equals, so a game whose
        // fields change keeps its row and is only rebound.
        override fun areItemsTheSame(oldItem: Game, newItem: Game) = oldItem.gameId == newItem.gameId
        override fun areContentsTheSame(oldItem: Game, newItem: Game) = oldItem == newItem
    }
) {
    // These numbers are the view types given to RecyclerView; MATCH has no branch of its own and
    // falls to the default layout.
    private enum class GameViewType(val type: Int) {
        MATCH(1), EVENT(2), SCHOOL(3)
    }
    private val dateFormat = context.getString(R.string.format_yyyy_M_d_E_japan)
    private val doubleTextFormat = context.getString(R.string.double_text)
    override fun getLayoutResForType(viewType: Int) = when (viewType) {
        GameViewType.EVENT.type -> R.layout.item_home_miss_event
        GameViewType.SCHOOL.type -> R.layout.item_home_miss_school
        else -> R.layout.item_home_miss
    }

    override fun bindItem(
        binding: ViewDataBinding,
        item: Game,
        position: Int
    ) {
        val homeName = item.homeTeam?.nameS
        val visitorName = item.visitorTeam?.nameS
        // The when has no else branch, so a binding of none of these three classes is left
        // unbound.
        when (binding) {
            is GameVideoItemBindingBase -> binding.apply {
                // A null isPaidUser counts as unpaid: with isFreeGame true, null or false gives
                // true, while true always gives false.
                setFree(isPaidUser != true && item.isFreeGame)
                // A missing gameDateTimeLong leaves the date half empty, but the time is still
                // formatted into the second slot.
                dateText.text = doubleTextFormat.format(
                    item.gameDateTimeLong?.let { it.formatMillis(dateFormat, Locale.JAPAN) }.orEmpty(),
                    item.time.orEmpty()
                )
                // Both names must be present; one blank name blanks the whole text rather than
                // showing half a pair.
                teamsText.text =
                    if (homeName.isNullOrBlank() || visitorName.isNullOrBlank()) "" else "$homeName\nvs\n$visitorName"
                root.setClickSafe { itemClickListener.invoke(item) }
            }
            is BaseGameVideoCardBinding -> binding.apply {
                setFree(isPaidUser != true && item.isFreeGame)
                dateText.text = doubleTextFormat.format(
                    item.gameDateTimeLong?.let { it.formatMillis(dateFormat, Locale.JAPAN) }.orEmpty(),
                    item.time.orEmpty()
                )
                titleText.text = item.title ?: ""
                root.setClickSafe { itemClickListener.invoke(item) }
            }
            is GameCardBindingBase -> binding.apply {
                setFree(isPaidUser != true && item.isFreeGame)
                dateText.text = doubleTextFormat.format(
                    item.gameDateTimeLong?.let { it.formatMillis(dateFormat, Locale.JAPAN) }.orEmpty(),
                    item.time.orEmpty()
                )
                root.setClickSafe { itemClickListener.invoke(item) }
            }
        }
    }

    // Event is tested before school, so an item that is both gets the event layout, and a null
    // item falls to MATCH.
    override fun getItemViewType(position: Int): Int {
        val item: Game? = getItem(position)
        return when {
            item?.isEvent() == true -> GameViewType.EVENT.type
            item?.isOtherHS() == true -> GameViewType.SCHOOL.type
            else -> GameViewType.MATCH.type
        }
    }
}
