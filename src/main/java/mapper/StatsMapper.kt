package mapper

import jp.co.solvodor.data.model.Stats
import jp.co.solvodor.ui.screen.data.standings.model.RecTeam

/**
 * One team's line of a league's standings to its table row: team, rank, games, wins, losses,
 * draws and games behind.
 */
fun Stats.map() = RecTeam(
    teamNameS = shortNameTeam,
    position = ranking,
    numberOfMatches = game?.toString(),
    numberOfWins = win?.toString(),
    numberOfLoses = lose?.toString(),
    numberOfMinutes = draw?.toString(),
    different = gameBehind
)
