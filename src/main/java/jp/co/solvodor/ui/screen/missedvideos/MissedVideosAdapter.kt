/*
 * Shows a list of Game items in one of three row layouts, chosen by the kind of game, and forwards
 * row taps to a callback. getItemViewType picks a type number from each item, getLayoutResForType
 * maps that number to a layout, and bindItem fills in whichever generated binding class the layout
 * produced. The diff callback treats rows with the same gameId as one item and redraws a row only
 * when the two Game objects are unequal. paidUser is a mutable field read at bind time, so a
 * change to it only affects rows bound afterwards.
 */
package jp.co.solvodor.ui.screen.missedvideos

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.databinding.BaseGameVideoListBinding
import app.databinding.GameTitleCardBindingBase
import app.databinding.GameVideoCardBindingBase
import java.util.Locale
import jp.co.solvodor.data.model.Game
import jp.co.solvodor.ui.base.BaseBindingListAdapter
import jp.co.solvodor.utils.setOnClick
import jp.co.solvodor.utils.formatMillis
import jp.softbank.mb.baseball.R

class MissedVideosAdapter(
    context: Context,
    var paidUser: Boolean? = true,
    val itemClickListener: (Game) -> Unit = {}

    ) : BaseBindingListAdapter<Game, ViewDataBinding>(

    object : DiffUtil.ItemCallback<Game>() {
        // Rows are matched by gameId alone, so a game whose other fields changed is still treated
        // as the same row and is only rebound, not replaced.
        override fun areItemsTheSame(oldItem: Game, newItem: Game): Boolean {
            return oldItem.gameId == newItem.gameId
        }

        override fun areContentsTheSame(oldItem: Game, newItem: Game): Boolean {
            // Relies on Game's own equals, so a row is redrawn only when that equals reports a
            // difference.
            return oldItem == newItem
        }
    }
) {
    // These numbers only need to be distinct, because they are the view-type ids that
    // getItemViewType returns and getLayoutResForType reads.
    private enum class ViewType (val type: Int){
        MATCH(1),
        EVENT (2),
        SCHOOL(3)
    }

    // Both strings are read once, from the context passed to the constructor; textFormat is then
    // filled with two arguments, the date and the time.
    private val textFormat = context.getString(R.string.double_text)
    private val dateFormat= context.getString(R.string.format_yyyy_M_d_E_japan)

    // Any unknown view type falls back to the match layout.
    override fun getLayoutResForType(viewType: Int): Int {
        return when (viewType) {
            ViewType.MATCH.type  -> R.layout.item_missed_video
            ViewType.EVENT.type -> R.layout.item_missed_video_event
            ViewType.SCHOOL.type -> R.layout.item_missed_video_school
            else -> R.layout.item_missed_video
        }
    }

    // The branch that runs depends on the binding class generated for the chosen layout, so the
    // layouts and these branches must stay in step.
    override fun bindItem(binding: ViewDataBinding, item: Game, position: Int) {
        val homeTeamName = item.homeTeam?.nameS
        val visitorTeamName = item.visitorTeam?.nameS
        when (binding) {
            is BaseGameVideoListBinding -> {
                // The free badge shows only when paidUser is false or null and the game is free; a
                // paid user (true) never sees it.
                binding.setShowFree(paidUser != true && item.isFreeGame)
                // A null timestamp gives an empty date, and the date is formatted in the Japanese
                // locale.
                val date = item.gameDateTimeLong?.let { it.formatMillis(dateFormat,Locale.JAPAN) }.orEmpty()
                // A missing time becomes an empty string, so the two-argument format always gets
                // two strings.
                binding.tvDate.text = String.format(textFormat,date,item.time.orEmpty())
                // If either team name is null or blank, the text is cleared rather than showing
                // only one side of the pairing.
                binding.tvTeams.text =
                    if (homeTeamName.isNullOrBlank() || visitorTeamName.isNullOrBlank())
                        ""
                    else
                        homeTeamName + "\nvs\n" + visitorTeamName

                // The listener is set again on every bind, so a recycled view reports the item it
                // currently shows.
                binding.getRoot().setOnClick { itemClickListener.invoke(item) }
            }
            is GameTitleCardBindingBase ->{
                binding.setShowFree(paidUser != true && item.isFreeGame)
                val date = item.gameDateTimeLong?.let { it.formatMillis(dateFormat,Locale.JAPAN) }.orEmpty()
                binding.tvDate.text = String.format(textFormat,date,item.time.orEmpty())
                binding.tvTitle.text = item.title.orEmpty()

                binding.getRoot().setOnClick { itemClickListener.invoke(item) }
            }
            is GameVideoCardBindingBase -> {
                // Uses the same paid/free condition as the badge on the other cards, but here it
                // drives setShowDistrict.
                binding.setShowDistrict(paidUser != true && item.isFreeGame)
                val date = item.gameDateTimeLong?.let { it.formatMillis(dateFormat,Locale.JAPAN) }.orEmpty()
                binding.tvDate.text = String.format(textFormat,date,item.time.orEmpty())

                binding.getRoot().setOnClick { itemClickListener.invoke(item) }
            }
        }

    }
    // isEvent is checked before isOtherHS, so a game for which both are true gets the event
    // layout; a null item gets the match type.
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.let {
            when {
                it.isEvent() -> ViewType.EVENT.type
                it.isOtherHS() -> ViewType.SCHOOL.type
                else -> ViewType.MATCH.type
            }
        }?: ViewType.MATCH.type
    }
}
