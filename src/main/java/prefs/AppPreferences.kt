/*
 * Each getter reads SharedPreferences, and each setter opens its own editor and applies it. apply
 * updates memory at once and writes to disk later. Several answers derive from the stored init
 * response: isLoggedIn and getUserKey parse it anew on each call. The device UUID is created
 * lazily on first read. clearPreferences removes only the keys listed in USER_KEYS.
 */
package prefs

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import java.util.UUID
import javax.inject.Inject
import jp.co.solvodor.data.model.Bitrate2d
import jp.co.solvodor.data.model.BitrateType
import jp.co.solvodor.data.model.DEFAULT_BITRATE_2D
import jp.co.solvodor.data.model.Member
import jp.co.solvodor.data.remote.response.InitResponse
import jp.co.solvodor.data.remote.response.MenusRespone

/**
 * [PrefHelper] over the app's SharedPreferences. The init answer and the menus are kept as JSON
 * written by their Moshi adapters; every read goes to the preferences, so instances over the same
 * preferences see each other's writes.
 */
class AppPreferences @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    moshi: Moshi
) : PrefHelper {
    /**
     * Built once per instance and reused for every read and write.
     */
    private val initResponseAdapter = moshi.adapter(InitResponse::class.java)
    private val menusAdapter = moshi.adapter(MenusRespone::class.java)

    /**
     * A missing key gives null, and so does stored JSON that fails to parse, because runCatching
     * turns the exception into null.
     */
    override fun getInitResponse(): InitResponse? =
        sharedPreferences.getString(KEY_INIT_RESPONSE, null)?.let {
            runCatching { initResponseAdapter.fromJson(it) }.getOrNull()
        }

    override fun setInitResponse(initResponse: InitResponse?) {
        // A null answer puts null, which SharedPreferences treats as removing the key.
        sharedPreferences.edit().putString(KEY_INIT_RESPONSE, initResponse?.let { initResponseAdapter.toJson(it) })
            .apply()
    }

    /**
     * The first call creates and stores a random UUID. Later calls return that same value, even
     * before apply has reached the disk.
     */
    override fun getAccessToken(): String {
        sharedPreferences.getString(KEY_DEVICE_UUID, null)?.let { return it }
        val uuid = UUID.randomUUID().toString()
        sharedPreferences.edit().putString(KEY_DEVICE_UUID, uuid).apply()
        return uuid
    }

    /**
     * The same stored UUID as getAccessToken.
     */
    override fun getDeviceToken(): String = getAccessToken()

    /**
     * Null when no init response is stored, when it has no member, or when the member has no
     * userId.
     */
    override fun getUserKey(): String? = getInitResponse()?.member?.userId

    override fun setPushToken(pushToken: String?) = putString(KEY_PUSH_TOKEN, pushToken)

    override fun getAppMenus(): MenusRespone? =
        sharedPreferences.getString(KEY_APP_MENUS, null)?.let {
            runCatching { menusAdapter.fromJson(it) }.getOrNull()
        }

    override fun setAppMenus(menus: MenusRespone?) =
        putString(KEY_APP_MENUS, menus?.let { menusAdapter.toJson(it) })

    /**
     * The stored name is matched against the Bitrate2d entry names; a missing name or one that is
     * no longer an entry falls back to DEFAULT_BITRATE_2D.
     */
    override fun getBitrate(): Bitrate2d =
        Bitrate2d.entries.firstOrNull { it.name == sharedPreferences.getString(KEY_BITRATE, null) }
            ?: DEFAULT_BITRATE_2D

    override fun setBitrate(bitrate: Bitrate2d) = putString(KEY_BITRATE, bitrate.name)

    override fun setBitrateType(bitrateType: BitrateType) = putString(KEY_BITRATE_TYPE, bitrateType.name)

    /**
     * True only when a stored member's canLogin returns true; no init response gives false.
     */
    override fun isLoggedIn(): Boolean = getInitResponse()?.member?.canLogin() == true

    /**
     * True while preview (test) mode is on: such a user may open a game before its live start.
     */
    override fun isPremium(): Boolean = isTestMode()

    override fun isTestMode(): Boolean = sharedPreferences.getBoolean(KEY_TEST_MODE, false)

    override fun setTestMode(testMode: Boolean) = putBoolean(KEY_TEST_MODE, testMode)

    /**
     * The splash's terms-or-main question: true until the
     * terms have been agreed ([setAgreed]), so a first launch shows the terms.
     */
    override fun needsTermsAgreement(): Boolean = !sharedPreferences.getBoolean(KEY_AGREED, false)

    /**
     * Reads wifi_notice_done, which stays false until markFirstLaunch stores true.
     */
    override fun isFirstLaunch(): Boolean = sharedPreferences.getBoolean(KEY_WIFI_NOTICE_DONE, false)

    override fun markFirstLaunch() = putBoolean(KEY_WIFI_NOTICE_DONE, true)

    override fun setAgreed(agreed: Boolean) = putBoolean(KEY_AGREED, agreed)

    override fun setNotificationEnabled(enabled: Boolean) = putBoolean(KEY_NOTIFICATION_ENABLED, enabled)

    /**
     * Drops what belongs to the signed-in user (test mode, ids, tokens, status-check dates). The
     * init answer, the device UUID and the app settings stay.
     */
    override fun clearPreferences() {
        // Every removal goes into one editor and one apply, so the keys are dropped together.
        sharedPreferences.edit().apply {
            USER_KEYS.forEach { remove(it) }
        }.apply()
    }

    /**
     * 0 until a version code has been stored.
     */
    override fun getVersionCode(): Int = sharedPreferences.getInt(KEY_VERSION_CODE, 0)

    override fun setVersionCode(versionCode: Int) {
        sharedPreferences.edit().putInt(KEY_VERSION_CODE, versionCode).apply()
    }

    override fun setUserId(userId: String?) = putString(KEY_USER_ID, userId)

    override fun setRefreshToken(refreshToken: String?) = putString(KEY_REFRESH_TOKEN, refreshToken)

    override fun setLastIdToken(idToken: String?) = putString(KEY_LAST_ID_TOKEN, idToken)

    override fun setLoginTimestamp(timestamp: Long) {
        sharedPreferences.edit().putLong(KEY_LOGIN_TIMESTAMP, timestamp).apply()
    }

    override fun setShowChangePlan() = putBoolean(KEY_CHANGE_PLAN_SHOWN, true)

    override fun hasShownChangePlan(): Boolean = sharedPreferences.getBoolean(KEY_CHANGE_PLAN_SHOWN, false)

    override fun getStatusDate(): String? = sharedPreferences.getString(KEY_STATUS_DATE, null)

    override fun setStatusDate(date: String?) = putString(KEY_STATUS_DATE, date)

    override fun getBackgroundStatusDate(): String? = sharedPreferences.getString(KEY_BACKGROUND_STATUS_DATE, null)

    override fun setBackgroundStatusDate(date: String?) = putString(KEY_BACKGROUND_STATUS_DATE, date)

    override fun getStoredDate(): String? = sharedPreferences.getString(KEY_STORED_DATE, null)

    override fun setStoredDate(date: String?) = putString(KEY_STORED_DATE, date)

    /**
     * 0 until a check time has been stored.
     */
    override fun getLastCheckMillis(): Long = sharedPreferences.getLong(KEY_LAST_CHECK_MILLIS, 0L)

    override fun setLastCheckMillis(millis: Long) {
        sharedPreferences.edit().putLong(KEY_LAST_CHECK_MILLIS, millis).apply()
    }

    override fun setInitRefreshRequired(required: Boolean) = putBoolean(KEY_INIT_REFRESH_REQUIRED, required)

    /**
     * Each call opens its own editor, so two puts in a row are two separate applies.
     */
    private fun putString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    private fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    private companion object {
        const val KEY_INIT_RESPONSE = "init_response"
        const val KEY_DEVICE_UUID = "device_uuid"
        const val KEY_PUSH_TOKEN = "push_token"
        const val KEY_APP_MENUS = "app_menus"
        const val KEY_BITRATE = "bitrate_2d"
        const val KEY_BITRATE_TYPE = "bitrate_type"
        const val KEY_TEST_MODE = "test_mode"
        const val KEY_WIFI_NOTICE_DONE = "wifi_notice_done"
        const val KEY_AGREED = "agreed"
        const val KEY_NOTIFICATION_ENABLED = "notification_enabled"
        const val KEY_VERSION_CODE = "version_code"
        const val KEY_USER_ID = "user_id"
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_LAST_ID_TOKEN = "last_id_token"
        const val KEY_LOGIN_TIMESTAMP = "login_timestamp"
        const val KEY_CHANGE_PLAN_SHOWN = "change_plan_shown"
        const val KEY_STATUS_DATE = "status_date"
        const val KEY_BACKGROUND_STATUS_DATE = "background_status_date"
        const val KEY_STORED_DATE = "stored_date"
        const val KEY_LAST_CHECK_MILLIS = "last_check_millis"
        const val KEY_INIT_REFRESH_REQUIRED = "init_refresh_required"

        /**
         * A new per-user key must be added here, or it will survive clearPreferences.
         */
        val USER_KEYS = listOf(
            KEY_TEST_MODE, KEY_USER_ID, KEY_REFRESH_TOKEN, KEY_LAST_ID_TOKEN, KEY_LOGIN_TIMESTAMP,
            KEY_STATUS_DATE, KEY_BACKGROUND_STATUS_DATE, KEY_STORED_DATE, KEY_LAST_CHECK_MILLIS
        )
    }
}
