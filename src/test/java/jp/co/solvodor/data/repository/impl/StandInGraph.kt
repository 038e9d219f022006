/*
 * Assembles the app's data layer by calling its own DI module providers by hand, so tests run the
 * real interceptors, authenticator, Retrofit services and repositories. One OkHttpClient serves
 * every Retrofit, and one preferences instance serves the interceptors and repositories, which
 * lets tokens stored by one repository reach requests made by another. The companion starts the
 * stub server over stubs/data and publishes its base URL in a system property, so startServer must
 * run before any graph is built.
 */
package jp.co.solvodor.data.repository.impl

import android.content.Context
import android.os.Looper
import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import stubs.server.StubServer

/** The data layer wired as the app's DI modules wire it, with the app's addresses pointed at the stand-in server. */
class StandInGraph(context: Context = RuntimeEnvironment.getApplication()) {
    private val app = AppModule()
    private val net = NetworkModule()
    private val repos = RepositoryModule()
    val moshi = app.provideMoshi()
    /**
     * Preferences come from the given context, so graphs built on the same application share
     * stored tokens and cached responses.
     */
    val prefs = app.bindPrefHelper(AppPreferences(app.provideSharedPreferences(app.provideContext(context)), moshi))
    /**
     * This one base-URL interceptor instance goes into the client and also to the stats
     * repository, which redirects requests through it.
     */
    private val domain = net.provideChangeableBaseUrlInterceptor()
    private val client = net.provideOkHttpClient(
        net.provideLoggingInterceptor(), net.provideHeaderInterceptor(prefs), net.provideAuthenticator(prefs, moshi),
        net.provideMockInterceptor(app.provideAssetManager(context)), domain,
    )
    private val api = net.provideApiService(net.provideApiRetrofit(client, moshi))
    /**
     * The subscription service has its own Retrofit but uses the same client, and so the same
     * token handling.
     */
    private val p2 = net.provideSubscriptionService(net.provideUrlP2Retrofit(client, moshi))

    val top = repos.bindTopRepository(TopRepositoryImpl(api))
    val schedule = repos.bindScheduleRepository(ScheduleRepositoryImpl(api))
    val news = repos.bindNewsRepository(NewsRepositoryImpl(api))
    val videos = repos.bindVideoRepository(VideoRepositoryImpl(api, prefs))
    val lives = repos.bindLiveRepository(LiveRepositoryImpl(api))
    val menus = repos.bindMenuRepository(MenuRepositoryImpl(api, prefs))
    val teams = repos.bindTeamRepository(TeamRepositoryImpl(api))
    val gameClasses = repos.bindGameClassRepository(GameClassRepositoryImpl(api))
    val stats = repos.bindDataAnalysisRepository(DataAnalysisRepositoryImpl(api, domain))
    /**
     * The data-host service likewise gets its own Retrofit on the shared client.
     */
    val realGame = repos.bindJsonDataRepository(JsonDataRepositoryImpl(net.provideDataService(net.provideDataRetrofit(client, moshi)), prefs))
    /**
     * The user repository gets both the main API and the subscription service.
     */
    val auth = repos.bindUserRepository(UserRepositoryImpl(api, p2, prefs))
    val user = repos.bindFlavorRepository(FlavorRepositoryImpl(api, prefs))
    val subscription = repos.bindSubscriptionRepository(
        SubscriptionRepositoryImpl(p2, net.provideButtonControlService(net.provideControlButtonRetrofit(client, moshi)), prefs),
    )

    companion object {
        const val SETTING = "app.server.url"
        // Set by startServer; reading it before then throws UninitializedPropertyAccessException.
        lateinit var server: StubServer

        fun startServer() {
            server = StubServer.start(Path.of("stubs/data"))
            // Graphs built after this point reach the stub server.
            System.setProperty(SETTING, server.baseUrl())
        }

        fun stopServer() {
            // The address is cleared before the server stops, so a later graph does not pick up a
            // dead address.
            System.clearProperty(SETTING)
            server.stop()
        }

        /** A login code from the team's authorization page, as the login web view gets it from the redirect. */
        fun teamAuthCode(nonce: String) = authCode("/v1/team/authorization?state=s1&nonce=$nonce")

        /** The same from the portal's authorization page. */
        fun portalAuthCode(nonce: String) = authCode("/oauth/authorize?redirect_uri=app%3A%2F%2Fauth&state=s1&nonce=$nonce")

        private fun authCode(page: String): String {
            val request = Request.Builder().url(server.baseUrl() + page).build()
            OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute().use {
                return Regex("code=([^&]+)").find(it.header("Location").orEmpty())!!.groupValues[1]
            }
        }
    }
}

/** Runs [block] off the main thread while the main looper runs, for calls whose callbacks come on the main thread. */
fun <T> withMainLooper(block: suspend () -> T): T {
    // block runs on the IO dispatcher so that this thread stays free to pump the main looper.
    val call = CoroutineScope(Dispatchers.IO).async { block() }
    // Each pass runs the pending main-thread tasks, then sleeps briefly so the IO work can
    // progress.
    while (!call.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    // The call has already completed, so await returns at once and rethrows any failure from
    // block.
    return runBlocking { call.await() }
}
