/*
 * Decides whether a paid member's status must be fetched from the server and, when it must,
 * fetches it and merges the result into the init response cached in prefs. getUserStatus first
 * reads the cached member: if there is none, or it is not a paid user, it returns null without any
 * request. A rule for each member type then decides whether to call the API, using date strings or
 * millisecond times stored in prefs as throttles. On success, the response fields overwrite the
 * cache. On failure, a PREMIUM member may be marked canceled before the error is rethrown.
 * getMember only reads the cached member.
 */
package jp.co.solvodor.data.repository.impl

import common.EnvProvider
import payment.GooglePaymentStatus
import payment.PaymentStatus
import screen.ScreenType
import common.ServerEnv
import errors.ErrorMapper
import javax.inject.Inject
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.remote.api.BaseballApi
import jp.co.solvodor.data.remote.response.InitResponse
import jp.co.solvodor.data.remote.response.UserStatusResponse
import jp.co.solvodor.utils.formatMillis
import jp.co.solvodor.utils.nowInJstMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import prefs.PrefHelper
import app.api.UserApi

class FlavorRepositoryImpl @Inject constructor(
    private val apiService: BaseballApi,
    private val prefs: PrefHelper,
) : UserApi {
    /**
     * Returns null when no fetch is needed. Otherwise it returns the fetched response or throws,
     * so a null result never means a failed request.
     */
    override suspend fun getUserStatus(screen: String, isGetUserStatusWhenReturnFromBackground: Boolean): UserStatusResponse? {
        val initModel = prefs.getInitResponse()
        val member = initModel?.member
        if (member == null || !member.isPaidUser) return null
        val type = member.type
        // Compares today's JST "yyyyMMdd" string with the date stored for this path and saves
        // today's date when they differ. It returns true only the first time it runs on a given
        // day. The background and foreground paths keep separate dates, so each can trigger once a
        // day. The date is saved before the request below, so it counts even if that fetch throws.
        fun updateStatusDate(): Boolean {
            val d = nowInJstMillis().formatMillis("yyyyMMdd").orEmpty()
            val changed = if (isGetUserStatusWhenReturnFromBackground) {
                d != prefs.getBackgroundStatusDate()
            } else {
                d != prefs.getStatusDate()
            }
            if (changed) {
                if (isGetUserStatusWhenReturnFromBackground) {
                    prefs.setBackgroundStatusDate(d)
                } else {
                    prefs.setStatusDate(d)
                }
            }
            return changed
        }
        // A member type that is not HAWKS, PREMIUM or GOOGLE_PAID never triggers a fetch. Because
        // of this, the throwing else branch in the fetch switch below is never reached.
        val needGotoUserStatus = when (type) {
            Member.Type.HAWKS -> {
                if (screen == ScreenType.PLAY.type) {
                    updateStatusDate()
                } else {
                    false
                }
            }
            Member.Type.PREMIUM -> {
                if (screen == ScreenType.PLAY.type) {
                    // Checks for COMPLETED or VIP statuses are throttled to once a day. Any other
                    // status, including null, forces a fetch every time the PLAY screen asks.
                    val status = prefs.getInitResponse()?.paymentStatus
                    if (status == PaymentStatus.COMPLETED.type || status == PaymentStatus.VIP.type) {
                        updateStatusDate()
                    } else {
                        true
                    }
                } else {
                    false
                }
            }
            Member.Type.GOOGLE_PAID -> {
                val status = prefs.getInitResponse()?.paymentStatus
                // This branch ignores the screen. A status other than COMPLETED, or an expired
                // member, forces a fetch on every call.
                if (status == GooglePaymentStatus.COMPLETED.type && !member.isExpired) {
                    when (EnvProvider.serverEnv()) {
                        ServerEnv.PRD, ServerEnv.STG -> {
                            val currentDate = nowInJstMillis().formatMillis("yyyyMMdd").orEmpty()
                            // The stored date is written only after a successful Google fetch, so
                            // a failed fetch is retried on the next call.
                            prefs.getStoredDate() != currentDate
                        }
                        else -> {
                            // 5 * 60 * 1000 = 300000 ms, so outside PRD and STG a check is allowed
                            // once the last successful check is more than five minutes old.
                            prefs.getLastCheckMillis() + 5 * 60 * 1000 < nowInJstMillis()
                        }
                    }
                } else {
                    true
                }
            }
            else -> false
        }
        Logger2.log("getUserStatus type $type, screen $screen, fromBackground $isGetUserStatusWhenReturnFromBackground, needGetUserStatus $needGotoUserStatus")
        return if (needGotoUserStatus) {
            try {
                val obj = when (type) {
                    Member.Type.PREMIUM -> {
                        Logger2.log("getUserStatus")
                        apiService.fetchUserStatus(prefs.getInitResponse()?.paymentToken.orEmpty(), prefs.getDeviceToken())
                    }
                    Member.Type.GOOGLE_PAID -> {
                        Logger2.log("getGoogleUserStatus")
                        val res = apiService.fetchGooglePlayUserStatus(prefs.getInitResponse()?.paymentToken.orEmpty())
                        // Both throttle values are recorded only after fetchGooglePlayUserStatus
                        // returns without throwing.
                        prefs.setStoredDate(nowInJstMillis().formatMillis("yyyyMMdd").orEmpty())
                        prefs.setLastCheckMillis(nowInJstMillis())
                        res
                    }
                    Member.Type.HAWKS -> {
                        Logger2.log("getHawksUserStatus")
                        apiService.fetchHawksUserStatus(member.hawks.orEmpty(), screen)
                    }
                    else -> throw Throwable()
                }
                Logger2.log("getUserStatus success")
                // The token, payment status and expiry fields take the response value when it is
                // non-null and otherwise keep the cached value. The member's premium, fiveglab and
                // hawks fields are copied from the response as they are, even when null. The
                // identity fields and the device come from the cache.
                val initModel2 = prefs.getInitResponse()
                prefs.setInitResponse(
                    InitResponse(
                        obj.accessToken ?: initModel2?.accessToken, obj.refreshToken ?: initModel2?.refreshToken,
                        obj.paymentToken ?: initModel2?.paymentToken, obj.paymentStatus ?: initModel2?.paymentStatus,
                        obj.viewExpireAt ?: initModel2?.viewExpireAt,
                        Member(
                            initModel2?.member?.userId, initModel2?.member?.sub,
                            obj.premium, obj.fiveglab,
                            initModel2?.member?.sbid, obj.hawks,
                            initModel2?.member?.hawksid, initModel2?.member?.memberNo,
                            initModel2?.member?.googleId,
                            obj.paymentToken ?: initModel2?.paymentToken,
                            obj.paymentStatus ?: initModel2?.paymentStatus,
                            obj.viewExpireAt ?: initModel2?.viewExpireAt
                        ), initModel2?.device
                    )
                )
                obj
            } catch (e: Throwable) {
                Logger2.log("getUserStatus fail")
                e.printStackTrace()
                // Only a PREMIUM failure whose mapped HTTP code is 480 changes the cache. All
                // other types and codes leave it as it is.
                when (type) {
                    Member.Type.PREMIUM -> {
                        when (ErrorMapper.map(e).httpCode) {
                            // Status 480: store the premium payment as canceled
                            480 -> {
                                // This keeps the tokens and identity fields. It sets the payment
                                // status to CANCELED at both levels, gives a fixed expiry
                                // timestamp, and passes null for googleId.
                                val initModel2 = prefs.getInitResponse()
                                prefs.setInitResponse(
                                    InitResponse(
                                        initModel2?.accessToken, initModel2?.refreshToken,
                                        initModel2?.paymentToken, PaymentStatus.CANCELED.type,
                                        "1970-01-01T08:00:00+08:00",
                                        Member(
                                            initModel2?.member?.userId, initModel2?.member?.sub,
                                            initModel2?.member?.premium,
                                            initModel2?.member?.fiveglab, initModel2?.member?.sbid,
                                            initModel2?.member?.hawks, initModel2?.member?.hawksid,
                                            initModel2?.member?.memberNo, null,
                                            initModel2?.member?.paymentToken, PaymentStatus.CANCELED.type,
                                            "1970-01-01T08:00:00+08:00"
                                        ), initModel2?.device
                                    )
                                )
                            }
                        }
                    }
                    else -> {}
                }
                // The error is rethrown after the cache update, so callers still see the failure.
                throw e
            }
        } else null
    }

    /**
     * Reads the cached member on the IO dispatcher. It is null when no init response is stored.
     */
    override suspend fun getMember(): Member? = withContext(Dispatchers.IO) {
        prefs.getInitResponse()?.member
    }
}
