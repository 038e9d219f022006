/*
 * Declares the app's baseball service endpoints for Retrofit, which builds the implementation.
 * Each suspend function issues one request relative to the client's base URL and returns the
 * parsed body. Paths carry their own version prefix, and some fetch plain .json files instead.
 * Nullable @Query and @Field arguments are left out of the request when null, which is how
 * optional filters such as team or game class are expressed.
 */
package jp.co.solvodor.data.remote.api

import jp.co.solvodor.data.model.BatterInfo
import jp.co.solvodor.data.model.PitcherInfo
import jp.co.solvodor.data.model.StatsInfo
import jp.co.solvodor.data.remote.response.BatterRankingResponse
import jp.co.solvodor.data.remote.response.GameClassResponse
import jp.co.solvodor.data.remote.response.GetCheckVersionRespone
import jp.co.solvodor.data.remote.response.InitResponse
import jp.co.solvodor.data.remote.response.LeagueStatsResponse
import jp.co.solvodor.data.remote.response.LiveBannersResponse
import jp.co.solvodor.data.remote.response.LiveByIdResponse
import jp.co.solvodor.data.remote.response.LoginResponse
import jp.co.solvodor.data.remote.response.LogoutResponse
import jp.co.solvodor.data.remote.response.MenusRespone
import jp.co.solvodor.data.remote.response.MissedLiveResponse
import jp.co.solvodor.data.remote.response.NewsResponse
import jp.co.solvodor.data.remote.response.PitcherRankingDetailResponse
import jp.co.solvodor.data.remote.response.PreviewAuthResponse
import jp.co.solvodor.data.remote.response.ScheduleLivesResponse
import jp.co.solvodor.data.remote.response.SchedulesResponse
import jp.co.solvodor.data.remote.response.TeamsResponse
import jp.co.solvodor.data.remote.response.TopResponse
import jp.co.solvodor.data.remote.response.UserStatusResponse
import jp.co.solvodor.data.remote.response.VideosByIdResponse
import jp.co.solvodor.data.remote.response.VideosResponse
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * These suspend functions return bodies directly, so a non-2xx reply is thrown as Retrofit's
 * HttpException instead of being returned.
 */
interface BaseballApi {

    // トップ ---------------------------------------
    @GET("v6/top")
    suspend fun fetchTop(
        @Query("os_type") osType: String
    ): TopResponse

    /**
     * game_date is filled from the yearMonth argument and is required, while the class, team and
     * state filters drop out when null.
     */
    @GET("v4/schedules/lives")
    suspend fun fetchScheduleLives(
        @Query("game_class_id") gameClassId: Int?,
        @Query("team_id") teamId: Int?,
        @Query("game_date") yearMonth: String,
        @Query("game_state") gameState: Int?
    ): ScheduleLivesResponse

    /**
     * Retrofit URL-encodes gameId into the path segment.
     */
    @GET("v4/lives/{game_id}")
    suspend fun fetchLiveById(
        @Path("game_id") gameId: String
    ): LiveByIdResponse

    /**
     * Pages by page number and limit, the same pair that fetchMissedLives uses.
     */
    @GET("v1/news")
    suspend fun fetchNews(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): NewsResponse

    @GET("v2/menu")
    suspend fun fetchMenus(): MenusRespone

    /**
     * The body is a bare JSON array, so the return type is a List rather than a response wrapper.
     * The batter and pitcher rankings have the same shape.
     */
    @GET("v1/ranking/categories/team")
    suspend fun fetchTeamRanking(): List<StatsInfo>

    // スケジュールコンテンクs ---------------------------------------
    @GET("v1/game/class")
    suspend fun fetchGameClass(
        @Query("play_type") playType: String
    ): GameClassResponse

    // 首位打者
    @GET("v1/ranking/categories/batter")
    suspend fun fetchBatterRanking(): List<BatterInfo>

    @GET("v1/lives/banners")
    suspend fun fetchLiveBanners(): LiveBannersResponse

    @GET("v2/videos/{video_id}")
    suspend fun fetchVideoById(
        @Path("video_id") videoId: String
    ): VideosByIdResponse

    @GET("v1/ranking/categories/pitcher")
    suspend fun fetchPitcherRanking(): List<PitcherInfo>

    /**
     * Only month is required; team and game class narrow the list when they are given.
     */
    @GET("v2/videos")
    suspend fun fetchVideos(
        @Query("team_id") teamId: Int?,
        @Query("game_class_id") gameClassId: Int?,
        @Query("month") month: String,
        @Query("page") pageNo: Int,
        @Query("limit") limit: Int
    ): VideosResponse

    // スケジュール取得
    @GET("v2/schedules")
    suspend fun fetchSchedules(
        @Query("game_class_id") gameClassId: Int?,
        @Query("team_id") teamId: Int?
    ): SchedulesResponse

    // バージョーンチェック
    @GET("v1/check_version")
    suspend fun checkVersion(): GetCheckVersionRespone

    // Google Play契約状態の取得
    @GET("v1/app/user/google-play/status")
    suspend fun fetchGooglePlayUserStatus(
        @Header("X-BASEBALLLIVE-PAYMENTTOKEN") paymentToken: String
    ): UserStatusResponse

    // 防御率トップ10
    @GET("earned_run_average_best10.json")
    suspend fun fetchPitcherRankingDetail(): PitcherRankingDetailResponse

    @GET("v5/missed")
    suspend fun fetchMissedLives(
        @Query("game_class_id") gameClassId: Int?,
        @Query("team_id") teamId: Int?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): MissedLiveResponse

    @FormUrlEncoded
    @POST("v1/internal/preview/auth")
    suspend fun requestPreviewAuth(
        @Field("member_no") memberNo: String
    ): PreviewAuthResponse

    /**
     * Sends the authorization code, device UUID and nonce as form fields. loginYahoo sends the
     * same three fields to a different path.
     */
    @FormUrlEncoded
    @POST("v1/hawks/login")
    suspend fun loginHawks(
        @Field("authorization_code") authorizationCode: String,
        @Field("device_uuid") deviceUUID: String,
        @Field("nonce") nonce: String
    ): LoginResponse

    @GET("v2/teams")
    suspend fun fetchTeams(): TeamsResponse

    /**
     * Like the ranking-detail calls, this path has no version prefix and names a .json file.
     */
    @GET("official_stats_2.json")
    suspend fun fetchLeagueStats(): LeagueStatsResponse

    /**
     * firebaseToken may be null, and in that case the firebase_token field is left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("v1/init")
    suspend fun initApp(
        @Field("device_uuid") deviceUUID: String,
        @Field("firebase_token") firebaseToken: String?
    ): InitResponse

    @FormUrlEncoded
    @POST("v2/app/yahoo/login")
    suspend fun loginYahoo(
        @Field("authorization_code") authorizationCode: String,
        @Field("device_uuid") deviceUUID: String,
        @Field("nonce") nonce: String
    ): LoginResponse

    /**
     * A null deviceUUID drops device_uuid, which leaves the form body empty.
     */
    @FormUrlEncoded
    @POST("v1/logout")
    suspend fun logout(
        @Field("device_uuid") deviceUUID: String?
    ): LogoutResponse

    /**
     * Takes a carrier field where the other login calls take a nonce.
     */
    @FormUrlEncoded
    @POST("v1/softbank/login")
    suspend fun loginSoftbank(
        @Field("authorization_code") authorizationCode: String,
        @Field("device_uuid") deviceUUID: String,
        @Field("carrier") carrier: String
    ): LoginResponse

    /**
     * The payment token travels as a request header, not a query parameter, and device_uuid is
     * omitted when null.
     */
    @GET("v2/app/user/status")
    suspend fun fetchUserStatus(
        @Header("X-BASEBALLLIVE-PAYMENTTOKEN") paymentToken: String,
        @Query("device_uuid") deviceUUID: String?
    ): UserStatusResponse

    @GET("v1/hawks/user/status")
    suspend fun fetchHawksUserStatus(
        @Query("hawks") hawks: String,
        @Query("screen") screen: String
    ): UserStatusResponse

    @GET("batting_average_best10.json")
    suspend fun fetchBatterRankingDetail(): BatterRankingResponse
}
