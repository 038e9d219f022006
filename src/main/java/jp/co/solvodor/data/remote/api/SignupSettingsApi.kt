/*
 * Fetches the sign-up settings JSON file with one GET and parses it into ControlButtonResponse.
 */
package jp.co.solvodor.data.remote.api

import jp.co.solvodor.data.remote.response.ControlButtonResponse
import retrofit2.http.GET

interface SignupSettingsApi {

    @GET("google/signup/settings.json")
    suspend fun fetchSignupSettings(): ControlButtonResponse
}
