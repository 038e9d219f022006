/*
 * Declares Google Play purchase endpoints and Google account endpoints for Retrofit. They cover
 * product lookup, sending a purchase token, cancelling the subscription, and sign-up or login with
 * a Google ID token.
 */
package jp.co.solvodor.data.remote.api

import jp.co.solvodor.data.remote.response.BaseResponse
import jp.co.solvodor.data.remote.response.LoginResponse
import jp.co.solvodor.data.remote.response.SubProductResponse
import jp.co.solvodor.data.remote.response.SubscriptionResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface GooglePlayApi {
    // Google商品情報取得
    @GET("v1/items/google-play/{product_id}")
    suspend fun fetchProduct(
        @Path("product_id") productId: String
    ): SubProductResponse

    /**
     * The receipt argument is sent under the form key purchase_token.
     */
    @FormUrlEncoded
    @POST("v1/app/payment/google-play")
    suspend fun sendPurchaseToken(
        @Field("purchase_token") receipt: String
    ): SubscriptionResponse

    // 契約をキャンセル
    @DELETE("v1/app/payment/google-play")
    suspend fun cancelSubscription(): BaseResponse

    /**
     * Sign-up and login send identical fields and differ only in path, so the path alone selects
     * the action.
     */
    @FormUrlEncoded
    @POST("v1/app/user/google/signup")
    suspend fun signUpWithGoogle(
        @Field("id_token") idToken: String,
        @Field("device_uuid") deviceUUID: String
    ): LoginResponse

    @FormUrlEncoded
    @POST("v1/app/user/google/login")
    suspend fun loginWithGoogle(
        @Field("id_token") idToken: String,
        @Field("device_uuid") deviceUUID: String
    ): LoginResponse
}
