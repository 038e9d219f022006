package app.api

import jp.co.solvodor.data.model.LoginType
import jp.co.solvodor.data.remote.response.InitResponse
import jp.co.solvodor.data.remote.response.LoginResponse
import jp.co.solvodor.data.remote.response.LogoutResponse

/**
 * Login, session, init data, subscription state and local settings are all reached through this
 * one interface.
 */
interface AuthRepository {
    /**
     * ログイン認可コードを指定して認証を実行します。
     *
     * @param authorizationCode 認可コード
     * @param nonce nonce
     * @return LoginResponse ログインレスポンス
     */
    suspend fun loginWithAuthCode(authorizationCode: String, nonce: String): LoginResponse

    suspend fun loginWithIdToken(idToken: String): LoginResponse

    /**
     * Logout may return null, so callers must handle a missing response.
     */
    suspend fun logout(): LogoutResponse?

    /**
     * 認可コード及びログイン種別を指定して認証を実行します。
     *
     * @param authorizationCode 認可コード
     * @param loginType ログイン種別
     * @param nonce nonce
     * @return LoginResponse ログインレスポンス
     */
    suspend fun loginWithAuthCodeType(authorizationCode: String, loginType: LoginType, nonce: String): LoginResponse


    /**
     * id トークン
     */
    suspend fun reLoginWithIdToken(idToken: String): LoginResponse

    /**
     * Returns Unit, so any user data it loads is not handed back to the caller.
     */
    suspend fun getCurrentUser()

    /**
     * ログイン状態を確認します。
     * @return Boolean ログイン状態 true:ログイン済み, false:未ログイン
     */
    fun isLoggedIn(): Boolean

    /**
     * ログイン状態を確認します。
     * @return Boolean ログイン状態 true:ログイン済み, false:未ログイン
     */
    suspend fun checkLoginStatus(): Boolean

    /**
     * 初期化情報を取得します。
     * @return InitResponse 初期化レスポンス
     */
    suspend fun fetchInit(): InitResponse


    /**
     * アクセストークンを取得します。
     * @return String アクセストークン
     */
    suspend fun fetchAccessToken(): String?


    /**
     * アクセストークンを取得します。
     * @return String アクセストークン
     */
    fun getAccessToken(): String

    fun clearUserData()

    fun clearCache()

    /**
     * 課金・購読状態を取得します。
     */
    suspend fun checkSubscribed(): Boolean

    /**
     * This check is synchronous, unlike checkSubscribed, which suspends.
     */
    fun isPremium(): Boolean

    fun getVersionCode(): Int

    fun setVersionCode(versionCode: Int)

    fun isTestMode(): Boolean

    fun needsTermsAgreement(): Boolean

    /**
     * This may return null, while fetchInit is the suspending call that always yields an
     * InitResponse.
     */
    fun getInitResponse(): InitResponse?


    /**
     * テストモード切替
     */
    suspend fun switchTestMode(newTestMode: Boolean): Boolean?

    /**
     * 通知設定の更新
     */
    fun setNotificationEnabled(value:Boolean)

    /**
     * clearAll, clearPreferences, clearUserData, clearCache and resetState are separate calls, so
     * callers pick the scope they need.
     */
    fun clearAll()

    fun clearPreferences()

    fun isFirstLaunch(): Boolean

    fun markFirstLaunch()

    /**
     * 利用規約同意の更新
     */
    fun setAgreed(value:Boolean)

    fun resetState()
}
