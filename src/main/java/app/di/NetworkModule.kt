/*
 * Builds the HTTP stack: one OkHttpClient with timeouts, logging, an access-token header, a token
 * authenticator and a domain interceptor, shared by four Retrofit instances told apart by @Named
 * qualifiers. The Retrofit instances differ only in base URL. Each API interface provider picks
 * its Retrofit by qualifier, so a service's host is set by the name it asks for. The header
 * interceptor and the authenticator both receive PrefHelper.
 */
package app.di

import android.content.Context
import android.content.res.AssetManager
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import jp.co.solvodor.DebugFlags
import jp.co.solvodor.data.remote.api.AccessTokenInterceptor
import jp.co.solvodor.data.remote.api.ApiDomainInterceptor
import jp.co.solvodor.data.remote.api.BaseballApi
import jp.co.solvodor.data.remote.api.RealGameApi
import jp.co.solvodor.data.remote.api.GooglePlayApi
import jp.co.solvodor.data.remote.api.SignupSettingsApi
import jp.co.solvodor.data.remote.api.MockInterceptor
import jp.co.solvodor.data.remote.api.TokenAuthenticator
import jp.co.solvodor.data.remote.api.serverUrl
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import prefs.PrefHelper

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Uses the url_p2 Retrofit, which passes the same base URL string as the api one but is a
     * separate instance.
     */
    @Provides
    @Singleton
    fun provideSubscriptionService(@Named("url_p2") retrofit: Retrofit): GooglePlayApi =
        retrofit.create(GooglePlayApi::class.java)

    @Provides
    @Singleton
    fun provideApiService(@Named("api") retrofit: Retrofit): BaseballApi =
        retrofit.create(BaseballApi::class.java)

    /**
     * RealGameApi here is the remote interface; RepositoryModule binds a different
     * app.api.RealGameApi.
     */
    @Provides
    @Singleton
    fun provideDataService(@Named("data") retrofit: Retrofit): RealGameApi =
        retrofit.create(RealGameApi::class.java)

    /**
     * Retrofit requires the base URL to end with "/". Converter factories are consulted in the
     * order added, so scalars (plain-text String and primitive bodies) are asked before Moshi.
     */
    @Provides
    @Named("api")
    @Singleton
    fun provideApiRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(serverUrl("https://api.service.example/api/"))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Named("data")
    @Singleton
    fun provideDataRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        // Same converter order as the api Retrofit; only the base URL differs.
        return Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(serverUrl("https://data.service.example/"))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Named("url_p2")
    @Singleton
    fun provideUrlP2Retrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(serverUrl("https://api.service.example/api/"))
            .client(okHttpClient)
            .build()
    }

    /**
     * Injected by its concrete type under this qualifier, and the client adds it after the header
     * interceptor.
     */
    @Provides
    @Named("changeableBaseUrl")
    @Singleton
    fun provideChangeableBaseUrlInterceptor(): ApiDomainInterceptor {
        return ApiDomainInterceptor()
    }

    /**
     * Relative paths in SignupSettingsApi resolve against this CDN root.
     */
    @Provides
    @Named("url_control_button")
    @Singleton
    fun provideControlButtonRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(serverUrl("https://cdn.service.example/"))
            .client(okHttpClient)
            .build()
    }

    /**
     * Paths in this service resolve against the url_control_button Retrofit.
     */
    @Provides
    @Singleton
    fun provideButtonControlService(@Named("url_control_button") retrofit: Retrofit): SignupSettingsApi =
        retrofit.create(SignupSettingsApi::class.java)

    /**
     * OkHttp calls the authenticator when a response is 401 and retries with the request it
     * returns, or gives up if it returns null.
     */
    @Provides
    @Singleton
    fun provideAuthenticator(prefHelper: PrefHelper, moshi: Moshi): Authenticator =
        TokenAuthenticator(
            prefHelper,
            moshi
        )

    @Provides
    @Named("header")
    @Singleton
    fun provideHeaderInterceptor(prefHelper: PrefHelper): Interceptor =
        AccessTokenInterceptor(prefHelper)

    @Provides
    @Named("logging")
    @Singleton
    fun provideLoggingInterceptor(): Interceptor =
        HttpLoggingInterceptor().apply {
            // BODY logs headers and bodies of every call when DebugFlags.isDebug() is true; NONE
            // turns logging off otherwise.
            level = if (DebugFlags.isDebug()) HttpLoggingInterceptor.Level.BODY
            else HttpLoggingInterceptor.Level.NONE
            // The payment token header value is masked in log output, so it stays hidden even at
            // BODY level.
            redactHeader("X-BASEBALLLIVE-PAYMENTTOKEN")
        }

    @Provides
    @Named("mock")
    @Singleton
    fun provideMockInterceptor(assets: AssetManager): Interceptor =
        MockInterceptor(assets)

    @Provides
    @Singleton
    fun provideHttpCache(
        context: Context
    ): Cache {
        // 10 × 1024 × 1024 = 10,485,760 bytes; OkHttp evicts entries once the cache grows past
        // this.
        val cacheSize = 10L * 1024L * 1024L // 10 MiB
        // Stored under the app cache directory, which the system may clear when storage runs low.
        return Cache(
            directory = context.cacheDir,
            maxSize = cacheSize
        )
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        @Named("logging") loggingInterceptor: Interceptor,
        @Named("header") headerInterceptor: Interceptor,
        authenticator: Authenticator,
        @Named("mock") mockInterceptor: Interceptor,
        @Named("changeableBaseUrl") changeableBaseUrlInterceptor: ApiDomainInterceptor,
    ): OkHttpClient {
        // Application interceptors run in the order added, so logging sees the request before the
        // header interceptor changes it, and the domain interceptor runs last.
        return OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(headerInterceptor)
            .authenticator(authenticator)
            .addInterceptor(changeableBaseUrlInterceptor)
            .build()
    }

    /**
     * Seconds used for both the connect and read timeouts of the shared client.
     */
    private val timeoutSeconds: Int = 10
}
