/*
 * Declares a suspending lookup of game classes for a given play type.
 */
package app.api

import jp.co.solvodor.data.remote.response.GameClassResponse

interface GameClassApi {
    suspend fun getGameClass (playType: String) : GameClassResponse
}
