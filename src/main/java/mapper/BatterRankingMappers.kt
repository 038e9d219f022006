/*
 * Each mapper copies the shared columns and the category's figure from one BatterRankingDetail
 * into that category's row. Numeric fields become strings, and null stays null: ranking 3 gives
 * "3", while a missing ranking gives null.
 */
package mapper

import jp.co.solvodor.data.model.BatterRankingDetail
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecBattedRun
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecBattingAverage
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecHomeRun
import jp.co.solvodor.ui.screen.data.personalperformance.batter.model.RecStolenBase

/**
 * One batter ranking row (batting_average_best10 and its sibling files) to the row of its table:
 * rank, player name, team short name and the category's figure.
 */
object BattingAverageMapper {
    /**
     * battingAverage is passed through unchanged, unlike the other figures, which are converted to
     * strings.
     */
    operator fun invoke(detail: BatterRankingDetail) = RecBattingAverage(
        ranking = detail.ranking?.toString(),
        name = detail.name,
        shortNameTeam = detail.shortNameTeam,
        battingAverage = detail.battingAverage
    )
}

object HomeRunMapper {
    /**
     * A null home-run count stays null rather than becoming "null".
     */
    operator fun invoke(detail: BatterRankingDetail) = RecHomeRun(
        ranking = detail.ranking?.toString(),
        name = detail.name,
        shortNameTeam = detail.shortNameTeam,
        homerun = detail.homerun?.toString()
    )
}

object RunBattedInMapper {
    operator fun invoke(detail: BatterRankingDetail) = RecBattedRun(
        ranking = detail.ranking?.toString(),
        name = detail.name,
        shortNameTeam = detail.shortNameTeam,
        runsBattingIn = detail.runsBattingIn?.toString()
    )
}

object StolenBaseMapper {
    operator fun invoke(detail: BatterRankingDetail) = RecStolenBase(
        ranking = detail.ranking?.toString(),
        name = detail.name,
        shortNameTeam = detail.shortNameTeam,
        stolenBase = detail.stolenBase?.toString()
    )
}
