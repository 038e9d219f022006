/*
 * Declares suspending user reads; the status and member calls may both return null, so callers
 * must handle absence.
 */
package app.api

import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.remote.response.UserStatusResponse

interface UserApi {
    suspend fun getUserStatus (screen: String, isGetUserStatusWhenReturnFromBackground: Boolean) : UserStatusResponse?

    suspend fun getMember () : Member?
}
