/*
 * Shows a dialog where the user picks one team, one game class, or the all-teams option as a
 * filter, and hands the choice back to the screen that opened it. On view creation it builds two
 * adapters whose click callbacks log the tap, publish an ItemChooseType through the fragment
 * result API and dismiss the dialog. The lists come from TeamFilterViewModel's LiveData: teams are
 * always requested, while game classes are requested only for some source screens. The `from`
 * navigation argument is read everywhere to choose the log screen name, the result key and which
 * game classes load.
 */
package jp.co.solvodor.ui.screen.teamfilter

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.databinding.TeamFilterBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.co.solvodor.data.model.ItemChooseType
import jp.co.solvodor.ui.base.findNavControllerOrNull
import jp.co.solvodor.utils.doFastClick
import jp.co.solvodor.utils.setVisibleOrGone
import jp.softbank.mb.baseball.R

@AndroidEntryPoint
class TeamFilterFragment : TeamFilterFragmentBase<TeamFilterBinding, TeamFilterViewModel>() {
    companion object {}

    /**
     * Each value is compared with the integer `from` argument, so a `from` outside 0 to 2 matches
     * no branch and logs nothing, yet still publishes under the plain TEAM_FILTER key.
     */
    enum class ScreenSource(val value: Int) {
        MISS_VIDEOS(0),          // missedVideos
        SCHEDULE(1),         // schedule
        LIST_VIDEOS(2),
    }

    override val viewModel: TeamFilterViewModel by viewModels()

    private val argsLazy = navArgs<TeamFilterFragmentArgs>()
    /**
     * The lazy parses the arguments on first access and keeps them, so reading `args` repeatedly
     * is cheap.
     */
    private val args get() = argsLazy.value

    override val layoutId = R.layout.fragment_team_filter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies the style when it builds its dialog, so it has to be set here in
        // onCreate, before that happens.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandOnShow()
        expandFullOnShow()
        viewBinding.imageClose.doFastClick {
            findNavControllerOrNull()?.popBackStack()
        }

        // Both adapters get the same id of the current choice, whether that choice was a team or a
        // game class.
        val teamAdapter = TeamAdapter(args.itemChooseType?.id) { team ->
            when (args.from) {
                ScreenSource.MISS_VIDEOS.value -> {
                    logUserAction("dvr_list", team.teamId.toString())
                }
                ScreenSource.SCHEDULE.value -> {
                    logUserAction("schedule", team.teamId.toString())
                }
                ScreenSource.LIST_VIDEOS.value -> {
                    logUserAction("video_list", team.teamId.toString())
                }
            }

            // For example, tapping a team with teamId 5 publishes ItemChooseType(TEAM.value, 5).
            val item = ItemChooseType(
                ItemChooseType.ChooseTypeOfFilter.TEAM.value,
                team.teamId
            )
            publishResult(item)
            dismiss()
        }

        val leagueAdapter = GameClassAdapter(args.itemChooseType?.id) { gameClass ->
            when (args.from) {
                ScreenSource.MISS_VIDEOS.value -> {
                    logUserAction("dvr_list", gameClass.gameClassId.toString())
                }
                ScreenSource.SCHEDULE.value -> {
                    logUserAction("schedule", gameClass.gameClassId.toString())
                }
                ScreenSource.LIST_VIDEOS.value -> {
                    logUserAction("video_list", gameClass.gameClassId.toString())
                }
            }
            val item = ItemChooseType(
                ItemChooseType.ChooseTypeOfFilter.GAME_CLASS.value,
                gameClass.gameClassId
            )
            publishResult(item)
            dismiss()
        }

        // An existing choice hides the select-all mark; with no choice it keeps its layout state.
        if (args.itemChooseType?.id != null) {
            viewBinding.imageSelectAll.visibility = View.GONE
        }

        viewBinding.leagueList.adapter = teamAdapter
        viewBinding.teamList.adapter = leagueAdapter

        // オブザーバを登録
        viewModel.teamsLiveData.observe(viewLifecycleOwner) { teams ->
            viewBinding.dividerBottom.setVisibleOrGone(teams.size)
            // The header and divider visibility is driven by the list size, which is 0 after a
            // failed load.
            viewBinding.teamText.setVisibleOrGone(teams.size)
            teamAdapter.submitList(teams)
        }

        viewModel.gameClassesLiveData.observe(viewLifecycleOwner) { gameClass ->
            viewBinding.dividerTop.setVisibleOrGone(gameClass.size)
            viewBinding.leagueText.setVisibleOrGone(gameClass.size)
            leagueAdapter.submitList(gameClass)
        }
        // For SCHEDULE the view model starts no game-class load, so the game-class observer never
        // runs and that section keeps its layout state.
        viewModel.onFilterTypeSelected(args.from)
        viewModel.loadTeams()

        setupAllTeamOption()
    }

    private fun setupAllTeamOption() {
        viewBinding.imageDone.doFastClick {
            when (args.from) {
                ScreenSource.MISS_VIDEOS.value -> {
                    logUserAction("dvr_list", "null")
                }
                ScreenSource.SCHEDULE.value -> {
                    logUserAction("schedule", "null")
                }
                ScreenSource.LIST_VIDEOS.value -> {
                    logUserAction("video_list", "null")
                }
            }

            // The no-argument ItemChooseType stands for the all-teams choice; its log label is the
            // literal text "null".
            val item = ItemChooseType()
            publishResult(item)
            viewBinding.imageSelectAll.visibility = View.VISIBLE
            dismiss()
        }
    }

    /**
     * Callers from the video list listen on their own request key, and every other source shares
     * TEAM_FILTER. The bundle key is SELECT_TEAM in both cases. bundleOf rejects value types a
     * Bundle cannot hold.
     */
    private fun publishResult(item: ItemChooseType) {
        if (args.from == ScreenSource.LIST_VIDEOS.value) {
            setFragmentResult("TEAM_FILTER_FROM_LIST_VIDEO", bundleOf("SELECT_TEAM" to item))
        } else {
            setFragmentResult("TEAM_FILTER", bundleOf("SELECT_TEAM" to item))
        }
    }

    /**
     * Only the screen name and label vary; the other four log arguments are the same on every
     * call.
     */
    private fun logUserAction(screenName: String, label: String) {
        viewModel.sendLogAdjust(
            "998kdo",
            "user_action",
            screenName,
            "select_team",
            "tap",
            label
        )
    }
}
