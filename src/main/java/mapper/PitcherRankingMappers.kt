/*
 * Like the batter mappers, but they are called through map rather than invoke. Each copies rank,
 * name and team short name from one PitcherRankingDetail and turns the category's count into a
 * string; a null value stays null, so ranking 1 gives "1" and a missing count gives null.
 */
package mapper

import jp.co.solvodor.data.model.PitcherRankingDetail
import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherEarnedRunAverage
import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherHoldPoint
import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherSave
import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherStrikeOut
import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.model.RecPitcherWin

/**
 * One pitcher ranking row (earned_run_average_best10 and its sibling files) to the row of its
 * table: rank, player name, team short name and the category's figure.
 */
object EraRankingMapper {
    /**
     * earnedRunAverage is copied as it is; it is the only figure here that is not converted to a
     * string.
     */
    fun map(detail: PitcherRankingDetail) = RecPitcherEarnedRunAverage(
        ranking = detail.ranking?.toString(),
        name = detail.name,
        shortNameTeam = detail.shortNameTeam,
        earnedRunAverage = detail.earnedRunAverage
    )
}

object WinRankingMapper {
    fun map(detail: PitcherRankingDetail) = RecPitcherWin(
        ranking = detail.ranking?.toString(),
        name = detail.name,
        shortNameTeam = detail.shortNameTeam,
        win = detail.win?.toString()
    )
}

object SaveRankingMapper {
    fun map(detail: PitcherRankingDetail) = RecPitcherSave(
        ranking = detail.ranking?.toString(),
        name = detail.name,
        shortNameTeam = detail.shortNameTeam,
        save = detail.save?.toString()
    )
}

/**
 * strikeOuts 150 becomes "150".
 */
object StrikeOutRankingMapper {
    fun map(detail: PitcherRankingDetail) = RecPitcherStrikeOut(
        ranking = detail.ranking?.toString(),
        name = detail.name,
        shortNameTeam = detail.shortNameTeam,
        strikeOuts = detail.strikeOuts?.toString()
    )
}

object HoldPointRankingMapper {
    fun map(detail: PitcherRankingDetail) = RecPitcherHoldPoint(
        ranking = detail.ranking?.toString(),
        name = detail.name,
        shortNameTeam = detail.shortNameTeam,
        holdPoint = detail.holdPoint?.toString()
    )
}
