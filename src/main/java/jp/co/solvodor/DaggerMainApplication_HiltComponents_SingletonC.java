/*
 * Wires the app's object graph with Dagger and Hilt. A root component is built once from the
 * application context and holds the long-lived pieces: the HTTP stack, preferences, Moshi,
 * coroutine dispatchers and the repository bindings. Nested components for retained activities,
 * activities, fragments, views, services and ViewModels reach back into it through the parent
 * references they store. Every root binding is an id-switched provider wrapped in DoubleCheck, so
 * nothing is built until its first get(), and each dependency is then pulled recursively through
 * the other providers and cached. ViewModels are built fresh on each request by a second id
 * switch, then receive three shared members. The builder must be given an ApplicationContextModule
 * before build(); everything else is created on demand.
 */
package jp.co.solvodor;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.batter.results.BatterResultsFragment;
import batterresults.BatterResultsFragment_MembersInjector;
import app.di2.DataFragmentMembersInjector;
import app.di.AppModule;
import app.di.DispatcherModule;
import app.di.NetworkModule;
import app.di.RepositoryModule;
import event.ViewObservable;
import app.performance.PersonalPerformanceFragment;
import pitcher.performance.PitcherPerformanceFragment;
import pitcherperformance.PitcherPerformanceFragment_MembersInjector;
import prefs.AppPreferences;
import prefs.PrefHelper;
import app.api.AuthRepository;
import app.api.UserApi;
import app.api.GameClassApi;
import app.api.LiveApi;
import app.api.MenuApi;
import app.api.NewsApi;
import app.api.ScheduleApi;
import app.api.StatsApi;
import app.api.SubscriptionApi;
import app.api.TeamsApi;
import app.api.TopApi;
import app.api.VideoApi;
import app.standings.StandingsFragment;
import standings.StandingsFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import jp.co.solvodor.data.remote.api.ApiDomainInterceptor;
import jp.co.solvodor.data.remote.api.BaseballApi;
import jp.co.solvodor.data.remote.api.GooglePlayApi;
import jp.co.solvodor.data.remote.api.RealGameApi;
import jp.co.solvodor.data.remote.api.SignupSettingsApi;
import jp.co.solvodor.data.repository.impl.DataAnalysisRepositoryImpl;
import jp.co.solvodor.data.repository.impl.FlavorRepositoryImpl;
import jp.co.solvodor.data.repository.impl.GameClassRepositoryImpl;
import jp.co.solvodor.data.repository.impl.JsonDataRepositoryImpl;
import jp.co.solvodor.data.repository.impl.LiveRepositoryImpl;
import jp.co.solvodor.data.repository.impl.MenuRepositoryImpl;
import jp.co.solvodor.data.repository.impl.NewsRepositoryImpl;
import jp.co.solvodor.data.repository.impl.PlayBillingDataSource;
import jp.co.solvodor.data.repository.impl.ScheduleRepositoryImpl;
import jp.co.solvodor.data.repository.impl.SubscriptionRepositoryImpl;
import jp.co.solvodor.data.repository.impl.TeamRepositoryImpl;
import jp.co.solvodor.data.repository.impl.TopRepositoryImpl;
import jp.co.solvodor.data.repository.impl.UserRepositoryImpl;
import jp.co.solvodor.data.repository.impl.VideoRepositoryImpl;
import jp.co.solvodor.di.AppModule_ProvideAppContextFactory;
import jp.co.solvodor.di.AppModule_ProvideAssetManagerFactory;
import jp.co.solvodor.di.AppModule_ProvideMoshiFactory;
import jp.co.solvodor.di.AppModule_ProvidePrefHelperFactory;
import jp.co.solvodor.di.AppModule_ProvideResourcesFactory;
import jp.co.solvodor.di.AppModule_ProvideSharedPrefsFactory;
import jp.co.solvodor.di.AppModule_ProvideViewOnEventControllerFactory;
import jp.co.solvodor.di.CoroutineModule_ProvideDefaultDispatcherFactory;
import jp.co.solvodor.di.CoroutineModule_ProvideIODispatcherFactory;
import jp.co.solvodor.di.NetworkModule_ProvideApiP2ServiceFactory;
import jp.co.solvodor.di.NetworkModule_ProvideApiServiceDataFactory;
import jp.co.solvodor.di.NetworkModule_ProvideApiServiceFactory;
import jp.co.solvodor.di.NetworkModule_ProvideAppRetrofitDataFactory;
import jp.co.solvodor.di.NetworkModule_ProvideAppRetrofitFactory;
import jp.co.solvodor.di.NetworkModule_ProvideAppRetrofitP2Factory;
import jp.co.solvodor.di.NetworkModule_ProvideChangeableBaseUrlInterceptorFactory;
import jp.co.solvodor.di.NetworkModule_ProvideControlButtonRetrofitP2Factory;
import jp.co.solvodor.di.NetworkModule_ProvideControlButtonServiceFactory;
import jp.co.solvodor.di.NetworkModule_ProvideHCustomAuthenticationFactory;
import jp.co.solvodor.di.NetworkModule_ProvideHeaderInterceptorFactory;
import jp.co.solvodor.di.NetworkModule_ProvideLoggingInterceptorFactory;
import jp.co.solvodor.di.NetworkModule_ProvideMockInterceptorFactory;
import jp.co.solvodor.di.NetworkModule_ProvideOkHttpClientFactory;
import jp.co.solvodor.di.RepositoryModule_ProvideDataAnalysisRepositoryFactory;
import jp.co.solvodor.di.RepositoryModule_ProvideFlavorRepositoryFactory;
import jp.co.solvodor.di.RepositoryModule_ProvideGameClassRepositoryFactory;
import jp.co.solvodor.di.RepositoryModule_ProvideJsonDataRepositoryFactory;
import jp.co.solvodor.di.RepositoryModule_ProvideLiveRepositoryFactory;
import jp.co.solvodor.di.RepositoryModule_ProvideMenuRepositoryFactory;
import jp.co.solvodor.di.RepositoryModule_ProvideNewsRepositoryFactory;
import jp.co.solvodor.di.RepositoryModule_ProvideScheduleRepositoryFactory;
import jp.co.solvodor.di.RepositoryModule_ProvideSubscriptionRepositoryFactory;
import jp.co.solvodor.di.RepositoryModule_ProvideTeamRepositoryFactory;
import jp.co.solvodor.di.RepositoryModule_ProvideTopRepositoryFactory;
import jp.co.solvodor.di.RepositoryModule_ProvideUserRepositoryFactory;
import jp.co.solvodor.di.RepositoryModule_ProvideVideoRepositoryFactory;
import jp.co.solvodor.ui.base.BaseViewModel_MembersInjector;
import jp.co.solvodor.ui.base.pip.PipViewModel;
import jp.co.solvodor.ui.base.pip.PipViewModel_Factory;
import jp.co.solvodor.ui.base.pip.PipViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.castintro.CastIntroFragment;
import jp.co.solvodor.ui.screen.castintro.CastIntroViewModel;
import jp.co.solvodor.ui.screen.castintro.CastIntroViewModel_Factory;
import jp.co.solvodor.ui.screen.castintro.CastIntroViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.castintro.castintroplayer.CastIntroPlayerFragment;
import jp.co.solvodor.ui.screen.castintro.castintroplayer.CastIntroPlayerViewModel;
import jp.co.solvodor.ui.screen.castintro.castintroplayer.CastIntroPlayerViewModel_Factory;
import jp.co.solvodor.ui.screen.castintro.castintroplayer.CastIntroPlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.changeplan.ChangePlanFragment;
import jp.co.solvodor.ui.screen.changeplan.ChangePlanViewModel;
import jp.co.solvodor.ui.screen.changeplan.ChangePlanViewModel_Factory;
import jp.co.solvodor.ui.screen.changeplan.ChangePlanViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.chrome_cast.ini_cast.ExpandedChromecastControlsActivity;
import jp.co.solvodor.ui.screen.chrome_cast.ini_cast.ExpandedChromecastViewModel;
import jp.co.solvodor.ui.screen.chrome_cast.ini_cast.ExpandedChromecastViewModel_Factory;
import jp.co.solvodor.ui.screen.chrome_cast.ini_cast.ExpandedChromecastViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.data.DataFragment;
import jp.co.solvodor.ui.screen.data.DataSourceViewModel;
import jp.co.solvodor.ui.screen.data.DataSourceViewModel_Factory;
import jp.co.solvodor.ui.screen.data.DataSourceViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.data.personalperformance.PersonalPerformanceViewModel;
import jp.co.solvodor.ui.screen.data.personalperformance.PersonalPerformanceViewModel_Factory;
import jp.co.solvodor.ui.screen.data.personalperformance.PersonalPerformanceViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.data.personalperformance.batter.BatterResultsViewModel;
import jp.co.solvodor.ui.screen.data.personalperformance.batter.BatterResultsViewModel_Factory;
import jp.co.solvodor.ui.screen.data.personalperformance.batter.BatterResultsViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.PitcherPerformanceViewModel;
import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.PitcherPerformanceViewModel_Factory;
import jp.co.solvodor.ui.screen.data.personalperformance.pitcher.PitcherPerformanceViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.data.personalperformance.seemore.DataAnalysisSeeMoreFragment;
import jp.co.solvodor.ui.screen.data.personalperformance.seemore.DataAnalysisSeeMoreViewModel;
import jp.co.solvodor.ui.screen.data.personalperformance.seemore.DataAnalysisSeeMoreViewModel_Factory;
import jp.co.solvodor.ui.screen.data.personalperformance.seemore.DataAnalysisSeeMoreViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.data.standings.StandingsViewModel;
import jp.co.solvodor.ui.screen.data.standings.StandingsViewModel_Factory;
import jp.co.solvodor.ui.screen.data.standings.StandingsViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.home.HomeFragment;
import jp.co.solvodor.ui.screen.home.HomeViewModel;
import jp.co.solvodor.ui.screen.home.HomeViewModel_Factory;
import jp.co.solvodor.ui.screen.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.home.homecarousel.HomeCarouselFragment;
import jp.co.solvodor.ui.screen.home.homecarousel.HomeCarouselViewModel;
import jp.co.solvodor.ui.screen.home.homecarousel.HomeCarouselViewModel_Factory;
import jp.co.solvodor.ui.screen.home.homecarousel.HomeCarouselViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.home.homecarousel.bcplayer.BcCarouselPlayerViewModel;
import jp.co.solvodor.ui.screen.home.homecarousel.bcplayer.BcCarouselPlayerViewModel_Factory;
import jp.co.solvodor.ui.screen.home.homecarousel.bcplayer.BcCarouselPlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.home.homecarousel.iniplayer.CarouselPlayerFragment;
import jp.co.solvodor.ui.screen.home.homecarousel.iniplayer.CarouselPlayerViewModel;
import jp.co.solvodor.ui.screen.home.homecarousel.iniplayer.CarouselPlayerViewModel_Factory;
import jp.co.solvodor.ui.screen.home.homecarousel.iniplayer.CarouselPlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.login.LoginActivity;
import jp.co.solvodor.ui.screen.login.LoginViewModel;
import jp.co.solvodor.ui.screen.login.LoginViewModel_Factory;
import jp.co.solvodor.ui.screen.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.login.loginfragment.LoginFragment;
import jp.co.solvodor.ui.screen.login.loginselection.LoginSelectionFragment;
import jp.co.solvodor.ui.screen.main.MainActivity;
import jp.co.solvodor.ui.screen.main.MainViewModel;
import jp.co.solvodor.ui.screen.main.MainViewModel_Factory;
import jp.co.solvodor.ui.screen.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.menu.MainAppMenuFragment;
import jp.co.solvodor.ui.screen.menu.MainAppMenuViewModel;
import jp.co.solvodor.ui.screen.menu.MainAppMenuViewModel_Factory;
import jp.co.solvodor.ui.screen.menu.MainAppMenuViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.missedvideos.MissedVideosFragment;
import jp.co.solvodor.ui.screen.missedvideos.MissedVideosViewModel;
import jp.co.solvodor.ui.screen.missedvideos.MissedVideosViewModel_Factory;
import jp.co.solvodor.ui.screen.missedvideos.MissedVideosViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.news.NewsFragment;
import jp.co.solvodor.ui.screen.news.NewsViewModel;
import jp.co.solvodor.ui.screen.news.NewsViewModel_Factory;
import jp.co.solvodor.ui.screen.news.NewsViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.playlive.PlayLiveFragment;
import jp.co.solvodor.ui.screen.playlive.PlayLiveViewModel;
import jp.co.solvodor.ui.screen.playlive.PlayLiveViewModel_Factory;
import jp.co.solvodor.ui.screen.playlive.PlayLiveViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.playlive.bcliveplayer.BcLivePlayerViewModel;
import jp.co.solvodor.ui.screen.playlive.bcliveplayer.BcLivePlayerViewModel_Factory;
import jp.co.solvodor.ui.screen.playlive.bcliveplayer.BcLivePlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerFragment;
import jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerViewModel;
import jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerViewModel_Factory;
import jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.playlive.iniliveplayer.bitrate.BitrateDialogFragment2;
import jp.co.solvodor.ui.screen.playlive.multiviewplayer.MultiViewPlayerFragment;
import jp.co.solvodor.ui.screen.playlive.multiviewplayer.PlayLiveMultiViewsViewModel;
import jp.co.solvodor.ui.screen.playlive.multiviewplayer.PlayLiveMultiViewsViewModel_Factory;
import jp.co.solvodor.ui.screen.playlive.multiviewplayer.PlayLiveMultiViewsViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.playvideo.PlayVideoFragment;
import jp.co.solvodor.ui.screen.playvideo.PlayVideoViewModel;
import jp.co.solvodor.ui.screen.playvideo.PlayVideoViewModel_Factory;
import jp.co.solvodor.ui.screen.playvideo.PlayVideoViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.playvideo.bcvideoplayer.BcVideoPlayerViewModel;
import jp.co.solvodor.ui.screen.playvideo.bcvideoplayer.BcVideoPlayerViewModel_Factory;
import jp.co.solvodor.ui.screen.playvideo.bcvideoplayer.BcVideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.playvideo.inivideoplayer.VideoPlayerFragment;
import jp.co.solvodor.ui.screen.playvideo.inivideoplayer.VideoPlayerViewModel;
import jp.co.solvodor.ui.screen.playvideo.inivideoplayer.VideoPlayerViewModel_Factory;
import jp.co.solvodor.ui.screen.playvideo.inivideoplayer.VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.schedule.ScheduleFragment;
import jp.co.solvodor.ui.screen.schedule.ScheduleViewModel;
import jp.co.solvodor.ui.screen.schedule.ScheduleViewModel_Factory;
import jp.co.solvodor.ui.screen.schedule.ScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.schedule.calendar.CalendarFragment;
import jp.co.solvodor.ui.screen.schedule.calendar.CalendarViewModel;
import jp.co.solvodor.ui.screen.schedule.calendar.CalendarViewModel_Factory;
import jp.co.solvodor.ui.screen.schedule.calendar.CalendarViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.splash.SplashFragment;
import jp.co.solvodor.ui.screen.splash.SplashViewModel;
import jp.co.solvodor.ui.screen.splash.SplashViewModel_Factory;
import jp.co.solvodor.ui.screen.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.start.StartActivity;
import jp.co.solvodor.ui.screen.start.StartViewModel;
import jp.co.solvodor.ui.screen.start.StartViewModel_Factory;
import jp.co.solvodor.ui.screen.start.StartViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.subscription.SubscriptionFragment;
import jp.co.solvodor.ui.screen.subscription.SubscriptionViewModel;
import jp.co.solvodor.ui.screen.subscription.SubscriptionViewModel_Factory;
import jp.co.solvodor.ui.screen.subscription.SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.teamfilter.TeamFilterFragment;
import jp.co.solvodor.ui.screen.teamfilter.TeamFilterViewModel;
import jp.co.solvodor.ui.screen.teamfilter.TeamFilterViewModel_Factory;
import jp.co.solvodor.ui.screen.teamfilter.TeamFilterViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.termsofservice.TermOfServiceViewModel;
import jp.co.solvodor.ui.screen.termsofservice.TermOfServiceViewModel_Factory;
import jp.co.solvodor.ui.screen.termsofservice.TermOfServiceViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.termsofservice.TermsOfServiceFragment;
import jp.co.solvodor.ui.screen.video.VideosFragment;
import jp.co.solvodor.ui.screen.video.VideosViewModel;
import jp.co.solvodor.ui.screen.video.VideosViewModel_Factory;
import jp.co.solvodor.ui.screen.video.VideosViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.solvodor.ui.screen.webview.WebViewFragment;
import jp.co.solvodor.ui.screen.webview.WebViewViewModel;
import jp.co.solvodor.ui.screen.webview.WebViewViewModel_Factory;
import jp.co.solvodor.ui.screen.webview.WebViewViewModel_HiltModules_KeyModule_ProvideFactory;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

/**
 * Outer holder for the root component. Its constructor is private and it has no instance state, so
 * builder() is the only way into the graph.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMainApplication_HiltComponents_SingletonC {
  private DaggerMainApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a new, independent Builder. Building two of them would produce two separate
  // root graphs, each with its own cached singletons (its own OkHttpClient, its own PrefHelper,
  // and so on).
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances before the root component exists. Only applicationContextModule has
  // a setter here, so build() fills the other four fields with instances made by their no-argument
  // constructors.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private AppModule appModule;

    /**
     * The field is named coroutineModule but holds a DispatcherModule. That same object is later
     * passed to the CoroutineModule_* factories for the IO and default dispatchers (root ids 23
     * and 24).
     */
    private DispatcherModule coroutineModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException right here on null, so a bad context
     * fails at the call site rather than later in build(). Returns this so calls can be chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Fills unset modules, checks the one required module, then creates a new SingletonCImpl on
     * every call. Example: builder().build() without applicationContextModule(...) first creates
     * an AppModule, then checkBuilderRequirement throws IllegalStateException, so no component is
     * returned.
     */
    public MainApplication_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // This is the only module that cannot be defaulted. Every Context, SharedPreferences,
      // AssetManager and Resources binding (root ids 8, 9, 13, 19) and the billing data source for
      // ViewModels are derived from it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (coroutineModule == null) {
        this.coroutineModule = new DispatcherModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Passes the module objects by reference. The component keeps these exact instances and
      // hands them to every module factory call for its whole life.
      return new SingletonCImpl(appModule, applicationContextModule, coroutineModule, networkModule, repositoryModule);
    }
  }

  // The root scope. It stores the five modules and 36 memoized providers, and has private helpers
  // at the bottom that construct repository implementations. Each repository provider case wraps
  // one of these helpers, so each implementation is built once per root component.
  private static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final AppModule appModule;

    private final RepositoryModule repositoryModule;

    private final NetworkModule networkModule;

    private final DispatcherModule coroutineModule;

    /**
     * A self-reference handed to the static nested builders and providers. Static nested classes
     * cannot reach an enclosing instance implicitly, so every child receives this object
     * explicitly.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Root id 0. Its single ViewObservable is shared by the four fragment types that FragmentCImpl
     * injects.
     */
    private Provider<ViewObservable> viewOnEventControllerProvider;

    /**
     * Root id 5. This is the first interceptor argument to the OkHttpClient built by id 4.
     */
    private Provider<Interceptor> loggingInterceptorProvider;

    /**
     * Root id 9. It feeds SharedPreferences (8), AssetManager (13) and Resources (19), so all
     * three come from one application Context.
     */
    private Provider<Context> appContextProvider;

    private Provider<SharedPreferences> sharedPrefsProvider;

    private Provider<Moshi> moshiProvider;

    /**
     * Root id 7. PrefHelper is read by the header interceptor, the authenticator and most
     * repository implementations, so they all share one preferences object.
     */
    private Provider<PrefHelper> prefHelperProvider;

    private Provider<Interceptor> headerInterceptorProvider;

    private Provider<Authenticator> hCustomAuthenticationProvider;

    private Provider<AssetManager> assetManagerProvider;

    private Provider<Interceptor> mockInterceptorProvider;

    /**
     * Root id 14. The single ApiDomainInterceptor goes both into the OkHttpClient and into
     * DataAnalysisRepositoryImpl, so the client and that repository use the same interceptor
     * object.
     */
    private Provider<ApiDomainInterceptor> changeableBaseUrlInterceptorProvider;

    /**
     * Root id 4. One OkHttpClient backs all four Retrofit instances (ids 3, 17, 28, 32), so the
     * same interceptors and authenticator apply to every API.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Retrofit> appRetrofitProvider;

    /**
     * Root id 2. This BaseballApi is the argument to most repository helpers below; its first
     * get() triggers the whole Retrofit and OkHttp chain.
     */
    private Provider<BaseballApi> apiServiceProvider;

    /**
     * Root id 1. The field is named after the data-analysis repository but is typed as StatsApi;
     * the module method returns the DataAnalysisRepositoryImpl under that type.
     */
    private Provider<StatsApi> dataAnalysisRepositoryProvider;

    private Provider<Retrofit> appRetrofitP2Provider;

    private Provider<GooglePlayApi> apiP2ServiceProvider;

    /**
     * Root id 15. This AuthRepository is given to every ViewModel as a member and to many of them
     * as a constructor argument as well. DoubleCheck makes both the same object.
     */
    private Provider<AuthRepository> userRepositoryProvider;

    /**
     * Root id 18. Typed as UserApi and backed by FlavorRepositoryImpl; like the AuthRepository,
     * every ViewModel receives it as a member.
     */
    private Provider<UserApi> flavorRepositoryProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<LiveApi> liveRepositoryProvider;

    private Provider<ScheduleApi> scheduleRepositoryProvider;

    private Provider<TopApi> topRepositoryProvider;

    /**
     * Root ids 23 and 24 share the type CoroutineDispatcher. Only the field and the argument
     * position tell the IO and default dispatchers apart.
     */
    private Provider<CoroutineDispatcher> ioDispatcherProvider;

    private Provider<CoroutineDispatcher> defaultDispatcherProvider;

    private Provider<VideoApi> videoRepositoryProvider;

    private Provider<Retrofit> controlButtonRetrofitP2Provider;

    private Provider<SignupSettingsApi> controlButtonServiceProvider;

    private Provider<SubscriptionApi> subscriptionRepositoryProvider;

    private Provider<MenuApi> menuRepositoryProvider;

    /**
     * Root ids 32 and 31. This is a separate Retrofit and RealGameApi, used only by
     * JsonDataRepositoryImpl; it still runs on the shared OkHttpClient.
     */
    private Provider<Retrofit> appRetrofitDataProvider;

    private Provider<RealGameApi> apiServiceDataProvider;

    /**
     * Root id 30. The fully qualified app.api.RealGameApi keeps this binding apart from the
     * imported data-layer RealGameApi held in apiServiceDataProvider.
     */
    private Provider<app.api.RealGameApi> jsonDataRepositoryProvider;

    private Provider<NewsApi> newsRepositoryProvider;

    private Provider<TeamsApi> teamRepositoryProvider;

    private Provider<GameClassApi> gameClassRepositoryProvider;

    /**
     * Stores the modules before initialize() runs. Provider cases read singletonCImpl.appModule
     * and the other module fields only when get() is first called, so these fields must be set
     * before any provider is used.
     */
    private SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        DispatcherModule coroutineModuleParam, NetworkModule networkModuleParam,
        RepositoryModule repositoryModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.appModule = appModuleParam;
      this.repositoryModule = repositoryModuleParam;
      this.networkModule = networkModuleParam;
      this.coroutineModule = coroutineModuleParam;
      // initialize() only creates provider objects and never calls get(), so constructing the
      // component builds no network, preference or repository objects.
      initialize(appModuleParam, applicationContextModuleParam, coroutineModuleParam, networkModuleParam, repositoryModuleParam);

    }

    /**
     * Because no get() happens here, the assignments need not follow dependency order. For
     * example, okHttpClientProvider (4) is assigned before appRetrofitProvider (3) but after the
     * interceptors; any order works as long as every field is set before the first lookup.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final DispatcherModule coroutineModuleParam, final NetworkModule networkModuleParam,
        final RepositoryModule repositoryModuleParam) {
      // DoubleCheck.provider memoizes: the first get() runs the SwitchingProvider for the given id
      // under a lock, and later calls return the stored object. The id, not the field name,
      // selects the factory in SwitchingProvider.get(). An id that mismatches the field's type
      // would only fail with a ClassCastException where the value is used.
      this.viewOnEventControllerProvider = DoubleCheck.provider(new SwitchingProvider<ViewObservable>(singletonCImpl, 0));
      this.loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 5));
      this.appContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 9));
      this.sharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 8));
      this.moshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 10));
      this.prefHelperProvider = DoubleCheck.provider(new SwitchingProvider<PrefHelper>(singletonCImpl, 7));
      this.headerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 6));
      this.hCustomAuthenticationProvider = DoubleCheck.provider(new SwitchingProvider<Authenticator>(singletonCImpl, 11));
      this.assetManagerProvider = DoubleCheck.provider(new SwitchingProvider<AssetManager>(singletonCImpl, 13));
      this.mockInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 12));
      this.changeableBaseUrlInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ApiDomainInterceptor>(singletonCImpl, 14));
      // Lazy chain example. The first okHttpClientProvider.get() runs case 4, which calls get() on
      // the logging (5), header (6), authenticator (11), mock (12) and base-URL (14) providers.
      // Header and authenticator both need prefHelper (7), which needs sharedPrefs (8), which
      // needs appContext (9), plus moshi (10). Whichever asks first creates each object; later
      // requests receive the cached one.
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 4));
      this.appRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 3));
      // Asking for BaseballApi runs id 2, which asks for Retrofit (3), which asks for OkHttpClient
      // (4) and Moshi (10). After that first call, every repository helper reuses the result.
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BaseballApi>(singletonCImpl, 2));
      this.dataAnalysisRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StatsApi>(singletonCImpl, 1));
      this.appRetrofitP2Provider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 17));
      this.apiP2ServiceProvider = DoubleCheck.provider(new SwitchingProvider<GooglePlayApi>(singletonCImpl, 16));
      // The AuthRepository provider depends on both id 2 and the GooglePlayApi chain (16, then
      // Retrofit 17). Its first get() therefore builds two Retrofit instances on one OkHttpClient.
      this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 15));
      this.flavorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserApi>(singletonCImpl, 18));
      this.resourcesProvider = DoubleCheck.provider(new SwitchingProvider<Resources>(singletonCImpl, 19));
      this.liveRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LiveApi>(singletonCImpl, 20));
      this.scheduleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScheduleApi>(singletonCImpl, 21));
      this.topRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TopApi>(singletonCImpl, 22));
      this.ioDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 23));
      this.defaultDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 24));
      this.videoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VideoApi>(singletonCImpl, 25));
      // Root ids 28 and 27 form their own Retrofit and SignupSettingsApi pair, reached only
      // through SubscriptionRepositoryImpl (id 26).
      this.controlButtonRetrofitP2Provider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 28));
      this.controlButtonServiceProvider = DoubleCheck.provider(new SwitchingProvider<SignupSettingsApi>(singletonCImpl, 27));
      this.subscriptionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionApi>(singletonCImpl, 26));
      this.menuRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MenuApi>(singletonCImpl, 29));
      this.appRetrofitDataProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 32));
      this.apiServiceDataProvider = DoubleCheck.provider(new SwitchingProvider<RealGameApi>(singletonCImpl, 31));
      this.jsonDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.api.RealGameApi>(singletonCImpl, 30));
      this.newsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewsApi>(singletonCImpl, 33));
      this.teamRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TeamsApi>(singletonCImpl, 34));
      this.gameClassRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GameClassApi>(singletonCImpl, 35));
    }

    /**
     * The method body is empty, so injecting MainApplication sets no members.
     */
    @Override
    public void injectMainApplication(MainApplication mainApplication) {
    }

    /**
     * Returns a new empty immutable set on each call, so this component contributes no value to
     * Hilt's fragment-context flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call creates a new builder, and each build() on it yields a new ActivityRetainedCImpl
     * that shares this root.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Service components receive only the root reference; no activity or retained scope sits
     * between them.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Needs no seed object. Repeated build() calls return independent retained components, each
     * with its own ActivityRetainedLifecycle.
     */
    private static final class ActivityRetainedCBuilder implements MainApplication_HiltComponents.ActivityRetainedC.Builder {
      private final SingletonCImpl singletonCImpl;

      private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
      }

      @Override
      public MainApplication_HiltComponents.ActivityRetainedC build() {
        return new ActivityRetainedCImpl(singletonCImpl);
      }
    }

    /**
     * Requires the Activity before build(). It carries the retained component so that every
     * ActivityCImpl from one retained scope routes ViewModel creation through the same parent.
     */
    private static final class ActivityCBuilder implements MainApplication_HiltComponents.ActivityC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private Activity activity;

      private ActivityCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activityParam) {
        // Null fails here with NullPointerException. If activity(...) was never called, build()
        // throws IllegalStateException instead.
        this.activity = Preconditions.checkNotNull(activityParam);
        return this;
      }

      @Override
      public MainApplication_HiltComponents.ActivityC build() {
        // Throws IllegalStateException when activity(...) was never called. The Activity is passed
        // on but is not stored by ActivityCImpl.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
      }
    }

    /**
     * Seeded with a Fragment and carrying all three ancestors, so the fragment component can
     * delegate ViewModel plumbing to its activity and reach root providers for injection.
     */
    private static final class FragmentCBuilder implements MainApplication_HiltComponents.FragmentC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private Fragment fragment;

      private FragmentCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public FragmentCBuilder fragment(Fragment fragmentParam) {
        this.fragment = Preconditions.checkNotNull(fragmentParam);
        return this;
      }

      @Override
      public MainApplication_HiltComponents.FragmentC build() {
        // build() throws IllegalStateException if fragment(...) was skipped; fragment(null)
        // already threw NullPointerException.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
      }
    }

    /**
     * For views inside a fragment. It needs the View plus four ancestor references, which are
     * passed straight to ViewWithFragmentCImpl.
     */
    private static final class ViewWithFragmentCBuilder implements MainApplication_HiltComponents.ViewWithFragmentC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private View view;

      private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
      }

      @Override
      public ViewWithFragmentCBuilder view(View viewParam) {
        this.view = Preconditions.checkNotNull(viewParam);
        return this;
      }

      @Override
      public MainApplication_HiltComponents.ViewWithFragmentC build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
      }
    }

    /**
     * For views attached directly to an activity. It carries three ancestors and no fragment.
     */
    private static final class ViewCBuilder implements MainApplication_HiltComponents.ViewC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private View view;

      private ViewCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public ViewCBuilder view(View viewParam) {
        this.view = Preconditions.checkNotNull(viewParam);
        return this;
      }

      @Override
      public MainApplication_HiltComponents.ViewC build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
      }
    }

    /**
     * Its parent is the retained component, not an activity, so ViewModel components never hold an
     * ActivityCImpl. Both the SavedStateHandle and the ViewModelLifecycle must be supplied.
     */
    private static final class ViewModelCBuilder implements MainApplication_HiltComponents.ViewModelC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private SavedStateHandle savedStateHandle;

      private ViewModelLifecycle viewModelLifecycle;

      private ViewModelCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // Null fails with NullPointerException here. A handle that was never set is caught by the
        // first check in build().
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycleParam) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycleParam);
        return this;
      }

      @Override
      public MainApplication_HiltComponents.ViewModelC build() {
        // The handle is checked before the lifecycle, so when both are missing the
        // IllegalStateException names SavedStateHandle.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
      }
    }

    /**
     * Seeded with a Service and parented only by the root.
     */
    private static final class ServiceCBuilder implements MainApplication_HiltComponents.ServiceC.Builder {
      private final SingletonCImpl singletonCImpl;

      private Service service;

      private ServiceCBuilder(SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
      }

      @Override
      public ServiceCBuilder service(Service serviceParam) {
        this.service = Preconditions.checkNotNull(serviceParam);
        return this;
      }

      @Override
      public MainApplication_HiltComponents.ServiceC build() {
        // Throws IllegalStateException when service(...) was never called.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceCImpl(singletonCImpl, service);
      }
    }

    /**
     * Keeps its ancestors but exposes no bindings of its own. The View argument is not stored.
     */
    private static final class ViewWithFragmentCImpl extends MainApplication_HiltComponents.ViewWithFragmentC {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

      private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, View viewParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;


      }
    }

    /**
     * Same shape as the fragment-view component but with no fragment ancestor. The View argument
     * is not stored.
     */
    private static final class ViewCImpl extends MainApplication_HiltComponents.ViewC {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final ViewCImpl viewCImpl = this;

      private ViewCImpl(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }
    }

    /**
     * The activity scope: it supplies the ViewModel factory inputs and creates fragment and view
     * builders. The Activity argument is used only to satisfy the builder check and is not kept.
     */
    private static final class ActivityCImpl extends MainApplication_HiltComponents.ActivityC {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl = this;

      private ActivityCImpl(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;


      }

      /**
       * This method and the three that follow have empty bodies, so these activities receive no
       * injected members from this component.
       */
      @Override
      public void injectLoginActivity(LoginActivity loginActivity) {
      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
      }

      @Override
      public void injectActivity(ExpandedChromecastControlsActivity activity) {
      }

      @Override
      public void injectActivity(StartActivity activity) {
      }

      /**
       * Builds a new InternalFactoryFactory on each call from the 36 keys and a new
       * ViewModelCBuilder tied to this activity's retained component. Every ViewModel component
       * created through it therefore hangs off the same retained scope.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
      }

      @Override
      public Set<String> getViewModelKeys() {
        // The set is presized for 36 entries. It lists the same 36 ViewModel types, in the same
        // alphabetical order, as getHiltViewModelMap and the ViewModel ids 0 to 35. Adding a
        // ViewModel means adding a key here, a map entry, a provider field and a switch case.
        return SetBuilder.<String>newSetBuilder(36).add(BatterResultsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BcCarouselPlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BcLivePlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BcVideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CalendarViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CarouselPlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CastIntroPlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CastIntroViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChangePlanViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DataAnalysisSeeMoreViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DataSourceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExpandedChromecastViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeCarouselViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LivePlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainAppMenuViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MissedVideosViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PersonalPerformanceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PipViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PitcherPerformanceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PlayLiveMultiViewsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PlayLiveViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PlayVideoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StandingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StartViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TeamFilterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TermOfServiceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VideosViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WebViewViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
      }

      @Override
      public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call gets a new builder; callers must still supply the handle and lifecycle before
        // build().
        return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call creates a builder that passes this activity component down to the fragment.
        return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
      }
    }

    /**
     * The fragment scope. Four fragment types receive the shared ViewObservable through private
     * helpers; every other inject method has an empty body.
     */
    private static final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl = this;

      private FragmentCImpl(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          Fragment fragmentParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the owning activity, so a fragment and its activity use the same key set
        // and the same retained parent. Each call still returns a new factory object.
        return activityCImpl.getHiltInternalFactoryFactory();
      }

      @Override
      public void injectBatterResultsFragment(BatterResultsFragment batterResultsFragment) {
        // Routes to the private helper; its return value is discarded, which @CanIgnoreReturnValue
        // on the helper allows.
        batterResultsFragment(batterResultsFragment);
      }

      @Override
      public void injectStandingsFragment(StandingsFragment standingsFragment) {
        standingsFragment(standingsFragment);
      }

      @Override
      public void injectPitcherPerformanceFragment(
          PitcherPerformanceFragment pitcherPerformanceFragment) {
        pitcherPerformanceFragment(pitcherPerformanceFragment);
      }

      @Override
      public void injectDataFragment(DataFragment dataFragment) {
        dataFragment(dataFragment);
      }

      /**
       * From here to the last inject method, the bodies are empty, so these fragments get no
       * members set by this component.
       */
      @Override
      public void injectNewsFragment(NewsFragment newsFragment) {
      }

      @Override
      public void injectPlayVideoFragment(PlayVideoFragment playVideoFragment) {
      }

      @Override
      public void injectMultiViewPlayerFragment(MultiViewPlayerFragment multiViewPlayerFragment) {
      }

      @Override
      public void injectWebViewFragment(WebViewFragment webViewFragment) {
      }

      @Override
      public void injectTermsOfServiceFragment(TermsOfServiceFragment termsOfServiceFragment) {
      }

      @Override
      public void injectLoginSelectionFragment(LoginSelectionFragment loginSelectionFragment) {
      }

      @Override
      public void injectMainAppMenuFragment(MainAppMenuFragment mainAppMenuFragment) {
      }

      @Override
      public void injectHomeCarouselFragment(HomeCarouselFragment homeCarouselFragment) {
      }

      @Override
      public void injectDataAnalysisSeeMoreFragment(
          DataAnalysisSeeMoreFragment dataAnalysisSeeMoreFragment) {
      }

      @Override
      public void injectTeamFilterFragment(TeamFilterFragment teamFilterFragment) {
      }

      @Override
      public void injectSplashFragment(SplashFragment splashFragment) {
      }

      @Override
      public void injectLivePlayerFragment(LivePlayerFragment livePlayerFragment) {
      }

      @Override
      public void injectPlayLiveFragment(PlayLiveFragment playLiveFragment) {
      }

      @Override
      public void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment) {
      }

      @Override
      public void injectHomeFragment(HomeFragment homeFragment) {
      }

      @Override
      public void injectChangePlanFragment(ChangePlanFragment changePlanFragment) {
      }

      @Override
      public void injectVideosFragment(VideosFragment videosFragment) {
      }

      @Override
      public void injectCarouselPlayerFragment(CarouselPlayerFragment carouselPlayerFragment) {
      }

      @Override
      public void injectPersonalPerformanceFragment(
          PersonalPerformanceFragment personalPerformanceFragment) {
      }

      @Override
      public void injectLoginFragment(LoginFragment loginFragment) {
      }

      @Override
      public void injectCalendarFragment(CalendarFragment calendarFragment) {
      }

      @Override
      public void injectBitrateDialogFragment(BitrateDialogFragment2 bitrateDialogFragment) {
      }

      @Override
      public void injectScheduleFragment(ScheduleFragment scheduleFragment) {
      }

      @Override
      public void injectMissedVideosFragment(MissedVideosFragment missedVideosFragment) {
      }

      @Override
      public void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment) {
      }

      @Override
      public void injectCastIntroFragment(CastIntroFragment castIntroFragment) {
      }

      @Override
      public void injectCastIntroPlayerFragment(CastIntroPlayerFragment castIntroPlayerFragment) {
      }

      @Override
      public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Each call creates a builder that carries this fragment component as the parent of views
        // inside it.
        return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
      }

      /**
       * Sets the ViewObservable through the members injector. Because root id 0 is memoized, every
       * BatterResultsFragment in this root graph receives the same instance.
       */
      @CanIgnoreReturnValue
      private BatterResultsFragment batterResultsFragment(
          BatterResultsFragment instance) {
        BatterResultsFragment_MembersInjector.injectViewObservable(instance, singletonCImpl.viewOnEventControllerProvider.get());
        return instance;
      }

      /**
       * Sets the ViewObservable on StandingsFragment, using the same single ViewObservable that
       * BatterResultsFragment receives.
       */
      @CanIgnoreReturnValue
      private StandingsFragment standingsFragment(StandingsFragment instance) {
        StandingsFragment_MembersInjector.injectViewObservable(instance, singletonCImpl.viewOnEventControllerProvider.get());
        return instance;
      }

      /**
       * Sets the ViewObservable on PitcherPerformanceFragment, again from root id 0, so it matches
       * the other three fragment types.
       */
      @CanIgnoreReturnValue
      private PitcherPerformanceFragment pitcherPerformanceFragment(
          PitcherPerformanceFragment instance) {
        PitcherPerformanceFragment_MembersInjector.injectViewObservable(instance, singletonCImpl.viewOnEventControllerProvider.get());
        return instance;
      }

      /**
       * Uses DataFragmentMembersInjector from a different package from the other three injectors,
       * but sets the same ViewObservable from root id 0.
       */
      @CanIgnoreReturnValue
      private DataFragment dataFragment(DataFragment instance) {
        DataFragmentMembersInjector.injectViewObservable(instance, singletonCImpl.viewOnEventControllerProvider.get());
        return instance;
      }
    }

    /**
     * Keeps only the root reference; the Service argument is not stored.
     */
    private static final class ServiceCImpl extends MainApplication_HiltComponents.ServiceC {
      private final SingletonCImpl singletonCImpl;

      private final ServiceCImpl serviceCImpl = this;

      private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
        this.singletonCImpl = singletonCImpl;


      }
    }

    /**
     * One instance per ViewModelCBuilder.build(). Its 36 providers are not wrapped in DoubleCheck,
     * so every get() constructs and member-injects a new ViewModel; any reuse of a ViewModel has
     * to happen in the caller that holds it.
     */
    private static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl = this;

      private Provider<BatterResultsViewModel> batterResultsViewModelProvider;

      private Provider<BcCarouselPlayerViewModel> bcCarouselPlayerViewModelProvider;

      private Provider<BcLivePlayerViewModel> bcLivePlayerViewModelProvider;

      private Provider<BcVideoPlayerViewModel> bcVideoPlayerViewModelProvider;

      private Provider<CalendarViewModel> calendarViewModelProvider;

      private Provider<CarouselPlayerViewModel> carouselPlayerViewModelProvider;

      private Provider<CastIntroPlayerViewModel> castIntroPlayerViewModelProvider;

      private Provider<CastIntroViewModel> castIntroViewModelProvider;

      private Provider<ChangePlanViewModel> changePlanViewModelProvider;

      private Provider<DataAnalysisSeeMoreViewModel> dataAnalysisSeeMoreViewModelProvider;

      private Provider<DataSourceViewModel> dataSourceViewModelProvider;

      private Provider<ExpandedChromecastViewModel> expandedChromecastViewModelProvider;

      private Provider<HomeCarouselViewModel> homeCarouselViewModelProvider;

      private Provider<HomeViewModel> homeViewModelProvider;

      private Provider<LivePlayerViewModel> livePlayerViewModelProvider;

      private Provider<LoginViewModel> loginViewModelProvider;

      private Provider<MainAppMenuViewModel> mainAppMenuViewModelProvider;

      private Provider<MainViewModel> mainViewModelProvider;

      private Provider<MissedVideosViewModel> missedVideosViewModelProvider;

      private Provider<NewsViewModel> newsViewModelProvider;

      private Provider<PersonalPerformanceViewModel> personalPerformanceViewModelProvider;

      private Provider<PipViewModel> pipViewModelProvider;

      private Provider<PitcherPerformanceViewModel> pitcherPerformanceViewModelProvider;

      private Provider<PlayLiveMultiViewsViewModel> playLiveMultiViewsViewModelProvider;

      private Provider<PlayLiveViewModel> playLiveViewModelProvider;

      private Provider<PlayVideoViewModel> playVideoViewModelProvider;

      private Provider<ScheduleViewModel> scheduleViewModelProvider;

      private Provider<SplashViewModel> splashViewModelProvider;

      private Provider<StandingsViewModel> standingsViewModelProvider;

      private Provider<StartViewModel> startViewModelProvider;

      private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

      private Provider<TeamFilterViewModel> teamFilterViewModelProvider;

      private Provider<TermOfServiceViewModel> termOfServiceViewModelProvider;

      private Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;

      private Provider<VideosViewModel> videosViewModelProvider;

      private Provider<WebViewViewModel> webViewViewModelProvider;

      private ViewModelCImpl(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
          ViewModelLifecycle viewModelLifecycleParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;

        initialize(savedStateHandleParam, viewModelLifecycleParam);

      }

      /**
       * Creates a new PlayBillingDataSource on every call from the application Context and the
       * shared PrefHelper. It is not cached, so ids 14, 15, 17, 29 and 33 each receive their own
       * instance, and two get() calls on one of those providers produce two data sources.
       */
      private PlayBillingDataSource appRepositoryImpl() {
        return new PlayBillingDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.prefHelperProvider.get());
      }

      /**
       * The ids assigned here are 0 to 35 in alphabetical order of ViewModel class name. They must
       * match the case numbers in the nested SwitchingProvider, which selects the constructor by
       * id alone.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final SavedStateHandle savedStateHandleParam,
          final ViewModelLifecycle viewModelLifecycleParam) {
        // The diamond infers the type from the field. A provider with a wrong id would still
        // compile and only fail with a ClassCastException when the ViewModel is used.
        this.batterResultsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
        this.bcCarouselPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
        this.bcLivePlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
        this.bcVideoPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
        this.calendarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
        this.carouselPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
        this.castIntroPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
        this.castIntroViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
        this.changePlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
        this.dataAnalysisSeeMoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
        this.dataSourceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
        this.expandedChromecastViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
        this.homeCarouselViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
        this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
        this.livePlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
        this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
        this.mainAppMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
        this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
        this.missedVideosViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
        this.newsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
        this.personalPerformanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
        this.pipViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
        this.pitcherPerformanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
        this.playLiveMultiViewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
        this.playLiveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
        this.playVideoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
        this.scheduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
        this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
        this.standingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
        this.startViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
        this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
        this.teamFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
        this.termOfServiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
        this.videoPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
        this.videosViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
        this.webViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Maps each ViewModel's fully qualified class name to its provider; the map is presized
        // for 36 entries. The raw Provider casts are needed because
        // Provider<BatterResultsViewModel> is not a Provider<ViewModel> under Java generics, so
        // type correctness rests on each id producing the class named by its key. A mistyped key
        // string would leave that ViewModel unreachable through the map.
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(36).put("jp.co.solvodor.ui.screen.data.personalperformance.batter.BatterResultsViewModel", ((Provider) batterResultsViewModelProvider)).put("jp.co.solvodor.ui.screen.home.homecarousel.bcplayer.BcCarouselPlayerViewModel", ((Provider) bcCarouselPlayerViewModelProvider)).put("jp.co.solvodor.ui.screen.playlive.bcliveplayer.BcLivePlayerViewModel", ((Provider) bcLivePlayerViewModelProvider)).put("jp.co.solvodor.ui.screen.playvideo.bcvideoplayer.BcVideoPlayerViewModel", ((Provider) bcVideoPlayerViewModelProvider)).put("jp.co.solvodor.ui.screen.schedule.calendar.CalendarViewModel", ((Provider) calendarViewModelProvider)).put("jp.co.solvodor.ui.screen.home.homecarousel.iniplayer.CarouselPlayerViewModel", ((Provider) carouselPlayerViewModelProvider)).put("jp.co.solvodor.ui.screen.castintro.castintroplayer.CastIntroPlayerViewModel", ((Provider) castIntroPlayerViewModelProvider)).put("jp.co.solvodor.ui.screen.castintro.CastIntroViewModel", ((Provider) castIntroViewModelProvider)).put("jp.co.solvodor.ui.screen.changeplan.ChangePlanViewModel", ((Provider) changePlanViewModelProvider)).put("jp.co.solvodor.ui.screen.data.personalperformance.seemore.DataAnalysisSeeMoreViewModel", ((Provider) dataAnalysisSeeMoreViewModelProvider)).put("jp.co.solvodor.ui.screen.data.DataSourceViewModel", ((Provider) dataSourceViewModelProvider)).put("jp.co.solvodor.ui.screen.chrome_cast.ini_cast.ExpandedChromecastViewModel", ((Provider) expandedChromecastViewModelProvider)).put("jp.co.solvodor.ui.screen.home.homecarousel.HomeCarouselViewModel", ((Provider) homeCarouselViewModelProvider)).put("jp.co.solvodor.ui.screen.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerViewModel", ((Provider) livePlayerViewModelProvider)).put("jp.co.solvodor.ui.screen.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("jp.co.solvodor.ui.screen.menu.MainAppMenuViewModel", ((Provider) mainAppMenuViewModelProvider)).put("jp.co.solvodor.ui.screen.main.MainViewModel", ((Provider) mainViewModelProvider)).put("jp.co.solvodor.ui.screen.missedvideos.MissedVideosViewModel", ((Provider) missedVideosViewModelProvider)).put("jp.co.solvodor.ui.screen.news.NewsViewModel", ((Provider) newsViewModelProvider)).put("jp.co.solvodor.ui.screen.data.personalperformance.PersonalPerformanceViewModel", ((Provider) personalPerformanceViewModelProvider)).put("jp.co.solvodor.ui.base.pip.PipViewModel", ((Provider) pipViewModelProvider)).put("jp.co.solvodor.ui.screen.data.personalperformance.pitcher.PitcherPerformanceViewModel", ((Provider) pitcherPerformanceViewModelProvider)).put("jp.co.solvodor.ui.screen.playlive.multiviewplayer.PlayLiveMultiViewsViewModel", ((Provider) playLiveMultiViewsViewModelProvider)).put("jp.co.solvodor.ui.screen.playlive.PlayLiveViewModel", ((Provider) playLiveViewModelProvider)).put("jp.co.solvodor.ui.screen.playvideo.PlayVideoViewModel", ((Provider) playVideoViewModelProvider)).put("jp.co.solvodor.ui.screen.schedule.ScheduleViewModel", ((Provider) scheduleViewModelProvider)).put("jp.co.solvodor.ui.screen.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("jp.co.solvodor.ui.screen.data.standings.StandingsViewModel", ((Provider) standingsViewModelProvider)).put("jp.co.solvodor.ui.screen.start.StartViewModel", ((Provider) startViewModelProvider)).put("jp.co.solvodor.ui.screen.subscription.SubscriptionViewModel", ((Provider) subscriptionViewModelProvider)).put("jp.co.solvodor.ui.screen.teamfilter.TeamFilterViewModel", ((Provider) teamFilterViewModelProvider)).put("jp.co.solvodor.ui.screen.termsofservice.TermOfServiceViewModel", ((Provider) termOfServiceViewModelProvider)).put("jp.co.solvodor.ui.screen.playvideo.inivideoplayer.VideoPlayerViewModel", ((Provider) videoPlayerViewModelProvider)).put("jp.co.solvodor.ui.screen.video.VideosViewModel", ((Provider) videosViewModelProvider)).put("jp.co.solvodor.ui.screen.webview.WebViewViewModel", ((Provider) webViewViewModelProvider)).build();
      }

      /**
       * Member injection runs after the constructor has returned, so the constructor body cannot
       * see these three fields yet. All values come from memoized root providers, so every
       * ViewModel shares one AuthRepository, one UserApi and one Resources.
       */
      @CanIgnoreReturnValue
      private BatterResultsViewModel batterResultsViewModel(BatterResultsViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * Same three members as every helper in this component. BcCarouselPlayerViewModel's
       * constructor received only the LiveApi.
       */
      @CanIgnoreReturnValue
      private BcCarouselPlayerViewModel bcCarouselPlayerViewModel(
          BcCarouselPlayerViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * BcLivePlayerViewModel already received the AuthRepository and UserApi in its constructor;
       * the fields set here hold those same cached objects.
       */
      @CanIgnoreReturnValue
      private BcLivePlayerViewModel bcLivePlayerViewModel(BcLivePlayerViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * BcVideoPlayerViewModel is built with no constructor arguments, so these three members are
       * its only inputs from this component.
       */
      @CanIgnoreReturnValue
      private BcVideoPlayerViewModel bcVideoPlayerViewModel(BcVideoPlayerViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * CalendarViewModel's constructor takes the ScheduleApi; these are the usual three members.
       */
      @CanIgnoreReturnValue
      private CalendarViewModel calendarViewModel(CalendarViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private CarouselPlayerViewModel carouselPlayerViewModel(CarouselPlayerViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * CastIntroPlayerViewModel and CastIntroViewModel both take no constructor arguments and
       * receive only these members.
       */
      @CanIgnoreReturnValue
      private CastIntroPlayerViewModel castIntroPlayerViewModel(
          CastIntroPlayerViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private CastIntroViewModel castIntroViewModel(CastIntroViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * ChangePlanViewModel gets the AuthRepository twice, by constructor and by field, and both
       * are the same root instance.
       */
      @CanIgnoreReturnValue
      private ChangePlanViewModel changePlanViewModel(ChangePlanViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * DataAnalysisSeeMoreViewModel takes no constructor arguments; these three members are all
       * it receives.
       */
      @CanIgnoreReturnValue
      private DataAnalysisSeeMoreViewModel dataAnalysisSeeMoreViewModel(
          DataAnalysisSeeMoreViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * DataSourceViewModel also has an empty constructor call; it gets only the shared members.
       */
      @CanIgnoreReturnValue
      private DataSourceViewModel dataSourceViewModel(DataSourceViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * ExpandedChromecastViewModel has an empty constructor call; it gets only the shared
       * members.
       */
      @CanIgnoreReturnValue
      private ExpandedChromecastViewModel expandedChromecastViewModel(
          ExpandedChromecastViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private HomeCarouselViewModel homeCarouselViewModel(HomeCarouselViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * HomeViewModel's constructor already received the AuthRepository and UserApi; the injected
       * fields hold those same objects.
       */
      @CanIgnoreReturnValue
      private HomeViewModel homeViewModel(HomeViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * LivePlayerViewModel's constructor already took the AuthRepository and UserApi; the field
       * copies here point to the same cached objects.
       */
      @CanIgnoreReturnValue
      private LivePlayerViewModel livePlayerViewModel(LivePlayerViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * Same for LoginViewModel: the constructor and field references to the AuthRepository and
       * UserApi resolve to one instance each.
       */
      @CanIgnoreReturnValue
      private LoginViewModel loginViewModel(LoginViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private MainAppMenuViewModel mainAppMenuViewModel(MainAppMenuViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * MainViewModel is treated the same way; only its constructor arguments differ from the
       * other helpers.
       */
      @CanIgnoreReturnValue
      private MainViewModel mainViewModel(MainViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private MissedVideosViewModel missedVideosViewModel(MissedVideosViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private NewsViewModel newsViewModel(NewsViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private PersonalPerformanceViewModel personalPerformanceViewModel(
          PersonalPerformanceViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * PipViewModel takes no constructor arguments and depends entirely on these three members.
       */
      @CanIgnoreReturnValue
      private PipViewModel pipViewModel(PipViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private PitcherPerformanceViewModel pitcherPerformanceViewModel(
          PitcherPerformanceViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private PlayLiveMultiViewsViewModel playLiveMultiViewsViewModel(
          PlayLiveMultiViewsViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * PlayLiveViewModel, the ViewModel with the most constructor arguments, still gets the same
       * three members afterwards.
       */
      @CanIgnoreReturnValue
      private PlayLiveViewModel playLiveViewModel(PlayLiveViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private PlayVideoViewModel playVideoViewModel(PlayVideoViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private ScheduleViewModel scheduleViewModel(ScheduleViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private SplashViewModel splashViewModel(SplashViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private StandingsViewModel standingsViewModel(StandingsViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * StartViewModel receives the AuthRepository both by constructor and here; both are the same
       * root object.
       */
      @CanIgnoreReturnValue
      private StartViewModel startViewModel(StartViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private SubscriptionViewModel subscriptionViewModel(SubscriptionViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private TeamFilterViewModel teamFilterViewModel(TeamFilterViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private TermOfServiceViewModel termOfServiceViewModel(TermOfServiceViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private VideoPlayerViewModel videoPlayerViewModel(VideoPlayerViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private VideosViewModel videosViewModel(VideosViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * WebViewViewModel is built with no constructor arguments; these members are its only
       * dependencies from this component.
       */
      @CanIgnoreReturnValue
      private WebViewViewModel webViewViewModel(WebViewViewModel instance) {
        BaseViewModel_MembersInjector.injectUserRepo(instance, singletonCImpl.userRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectFlavorRepo(instance, singletonCImpl.flavorRepositoryProvider.get());
        BaseViewModel_MembersInjector.injectResources(instance, singletonCImpl.resourcesProvider.get());
        return instance;
      }

      /**
       * One class serves all 36 ViewModel ids. get() builds the ViewModel with its
       * Factory.newInstance using constructor arguments pulled from root providers, then hands it
       * to the matching helper for member injection.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl;

        /**
         * Fixed at construction and only read by get(); it decides which ViewModel this provider
         * returns.
         */
        private final int id;

        SwitchingProvider(SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            case 0: // jp.co.solvodor.ui.screen.data.personalperformance.batter.BatterResultsViewModel
            // The first call anywhere in the graph runs root id 1, which builds
            // DataAnalysisRepositoryImpl from BaseballApi (2) and the base-URL interceptor (14).
            // That in turn triggers Retrofit (3) and OkHttpClient (4) if nothing has built them
            // yet.
            return (T) viewModelCImpl.batterResultsViewModel(BatterResultsViewModel_Factory.newInstance(singletonCImpl.dataAnalysisRepositoryProvider.get()));

            case 1: // jp.co.solvodor.ui.screen.home.homecarousel.bcplayer.BcCarouselPlayerViewModel
            // BcCarouselPlayerViewModel takes the LiveApi from root id 20, which wraps
            // LiveRepositoryImpl over the shared BaseballApi.
            return (T) viewModelCImpl.bcCarouselPlayerViewModel(BcCarouselPlayerViewModel_Factory.newInstance(singletonCImpl.liveRepositoryProvider.get()));

            case 2: // jp.co.solvodor.ui.screen.playlive.bcliveplayer.BcLivePlayerViewModel
            return (T) viewModelCImpl.bcLivePlayerViewModel(BcLivePlayerViewModel_Factory.newInstance(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.flavorRepositoryProvider.get()));

            case 3: // jp.co.solvodor.ui.screen.playvideo.bcvideoplayer.BcVideoPlayerViewModel
            // No constructor inputs; the object gets its dependencies only from the injection
            // helper.
            return (T) viewModelCImpl.bcVideoPlayerViewModel(BcVideoPlayerViewModel_Factory.newInstance());

            case 4: // jp.co.solvodor.ui.screen.schedule.calendar.CalendarViewModel
            // Uses the ScheduleApi from root id 21. ScheduleViewModel (case 26) receives the same
            // cached instance.
            return (T) viewModelCImpl.calendarViewModel(CalendarViewModel_Factory.newInstance(singletonCImpl.scheduleRepositoryProvider.get()));

            case 5: // jp.co.solvodor.ui.screen.home.homecarousel.iniplayer.CarouselPlayerViewModel
            // CarouselPlayerViewModel, HomeCarouselViewModel (12), MissedVideosViewModel (18),
            // PlayLiveViewModel (24) and SplashViewModel (27) share this one LiveApi.
            return (T) viewModelCImpl.carouselPlayerViewModel(CarouselPlayerViewModel_Factory.newInstance(singletonCImpl.liveRepositoryProvider.get()));

            case 6: // jp.co.solvodor.ui.screen.castintro.castintroplayer.CastIntroPlayerViewModel
            return (T) viewModelCImpl.castIntroPlayerViewModel(CastIntroPlayerViewModel_Factory.newInstance());

            case 7: // jp.co.solvodor.ui.screen.castintro.CastIntroViewModel
            return (T) viewModelCImpl.castIntroViewModel(CastIntroViewModel_Factory.newInstance());

            case 8: // jp.co.solvodor.ui.screen.changeplan.ChangePlanViewModel
            // Only the AuthRepository goes into the constructor; the flavor and resources members
            // arrive through injection.
            return (T) viewModelCImpl.changePlanViewModel(ChangePlanViewModel_Factory.newInstance(singletonCImpl.userRepositoryProvider.get()));

            case 9: // jp.co.solvodor.ui.screen.data.personalperformance.seemore.DataAnalysisSeeMoreViewModel
            return (T) viewModelCImpl.dataAnalysisSeeMoreViewModel(DataAnalysisSeeMoreViewModel_Factory.newInstance());

            case 10: // jp.co.solvodor.ui.screen.data.DataSourceViewModel
            return (T) viewModelCImpl.dataSourceViewModel(DataSourceViewModel_Factory.newInstance());

            case 11: // jp.co.solvodor.ui.screen.chrome_cast.ini_cast.ExpandedChromecastViewModel
            return (T) viewModelCImpl.expandedChromecastViewModel(ExpandedChromecastViewModel_Factory.newInstance());

            case 12: // jp.co.solvodor.ui.screen.home.homecarousel.HomeCarouselViewModel
            // HomeCarouselViewModel takes the same LiveApi as case 5.
            return (T) viewModelCImpl.homeCarouselViewModel(HomeCarouselViewModel_Factory.newInstance(singletonCImpl.liveRepositoryProvider.get()));

            case 13: // jp.co.solvodor.ui.screen.home.HomeViewModel
            // Five positional arguments, the last two being the IO (23) and default (24)
            // dispatchers. Both have the type CoroutineDispatcher, so a swap would still compile,
            // and the order must match the factory's parameters.
            return (T) viewModelCImpl.homeViewModel(HomeViewModel_Factory.newInstance(singletonCImpl.topRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.flavorRepositoryProvider.get(), singletonCImpl.ioDispatcherProvider.get(), singletonCImpl.defaultDispatcherProvider.get()));

            case 14: // jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerViewModel
            // This is one of five ids that call appRepositoryImpl(); each get() here creates a new
            // PlayBillingDataSource alongside the shared UserApi, VideoApi, SubscriptionApi and
            // AuthRepository.
            return (T) viewModelCImpl.livePlayerViewModel(LivePlayerViewModel_Factory.newInstance(singletonCImpl.flavorRepositoryProvider.get(), singletonCImpl.videoRepositoryProvider.get(), singletonCImpl.subscriptionRepositoryProvider.get(), viewModelCImpl.appRepositoryImpl(), singletonCImpl.userRepositoryProvider.get()));

            case 15: // jp.co.solvodor.ui.screen.login.LoginViewModel
            // LoginViewModel receives a new billing data source per instance, plus the cached
            // UserApi, SubscriptionApi and AuthRepository.
            return (T) viewModelCImpl.loginViewModel(LoginViewModel_Factory.newInstance(singletonCImpl.flavorRepositoryProvider.get(), singletonCImpl.subscriptionRepositoryProvider.get(), viewModelCImpl.appRepositoryImpl(), singletonCImpl.userRepositoryProvider.get()));

            case 16: // jp.co.solvodor.ui.screen.menu.MainAppMenuViewModel
            // The MenuApi comes from root id 29, which wraps MenuRepositoryImpl over BaseballApi
            // and PrefHelper.
            return (T) viewModelCImpl.mainAppMenuViewModel(MainAppMenuViewModel_Factory.newInstance(singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.flavorRepositoryProvider.get(), singletonCImpl.subscriptionRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get()));

            case 17: // jp.co.solvodor.ui.screen.main.MainViewModel
            // The app.api.RealGameApi from root id 30 is JsonDataRepositoryImpl over the separate
            // data Retrofit (31 and 32). The first MainViewModel therefore builds a third Retrofit
            // instance on the shared OkHttpClient.
            return (T) viewModelCImpl.mainViewModel(MainViewModel_Factory.newInstance(singletonCImpl.jsonDataRepositoryProvider.get(), singletonCImpl.flavorRepositoryProvider.get(), singletonCImpl.subscriptionRepositoryProvider.get(), viewModelCImpl.appRepositoryImpl(), singletonCImpl.userRepositoryProvider.get()));

            case 18: // jp.co.solvodor.ui.screen.missedvideos.MissedVideosViewModel
            return (T) viewModelCImpl.missedVideosViewModel(MissedVideosViewModel_Factory.newInstance(singletonCImpl.liveRepositoryProvider.get(), singletonCImpl.flavorRepositoryProvider.get()));

            case 19: // jp.co.solvodor.ui.screen.news.NewsViewModel
            // The NewsApi from root id 33 wraps NewsRepositoryImpl over the shared BaseballApi.
            return (T) viewModelCImpl.newsViewModel(NewsViewModel_Factory.newInstance(singletonCImpl.newsRepositoryProvider.get()));

            case 20: // jp.co.solvodor.ui.screen.data.personalperformance.PersonalPerformanceViewModel
            return (T) viewModelCImpl.personalPerformanceViewModel(PersonalPerformanceViewModel_Factory.newInstance());

            case 21: // jp.co.solvodor.ui.base.pip.PipViewModel
            return (T) viewModelCImpl.pipViewModel(PipViewModel_Factory.newInstance());

            case 22: // jp.co.solvodor.ui.screen.data.personalperformance.pitcher.PitcherPerformanceViewModel
            // PitcherPerformanceViewModel shares the StatsApi instance with BatterResultsViewModel
            // (case 0) and StandingsViewModel (case 28).
            return (T) viewModelCImpl.pitcherPerformanceViewModel(PitcherPerformanceViewModel_Factory.newInstance(singletonCImpl.dataAnalysisRepositoryProvider.get()));

            case 23: // jp.co.solvodor.ui.screen.playlive.multiviewplayer.PlayLiveMultiViewsViewModel
            // Both arguments are also injected as fields afterwards, as the same objects.
            return (T) viewModelCImpl.playLiveMultiViewsViewModel(PlayLiveMultiViewsViewModel_Factory.newInstance(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.flavorRepositoryProvider.get()));

            case 24: // jp.co.solvodor.ui.screen.playlive.PlayLiveViewModel
            // Seven positional arguments: LiveApi, AuthRepository, app.api.RealGameApi, UserApi,
            // VideoApi, then the IO and default dispatchers. The two dispatchers share a type, so
            // their order is checked only by matching the factory's parameter order.
            return (T) viewModelCImpl.playLiveViewModel(PlayLiveViewModel_Factory.newInstance(singletonCImpl.liveRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.jsonDataRepositoryProvider.get(), singletonCImpl.flavorRepositoryProvider.get(), singletonCImpl.videoRepositoryProvider.get(), singletonCImpl.ioDispatcherProvider.get(), singletonCImpl.defaultDispatcherProvider.get()));

            case 25: // jp.co.solvodor.ui.screen.playvideo.PlayVideoViewModel
            // The SubscriptionApi comes from root id 26. Its first creation builds both the
            // GooglePlayApi chain (16 and 17) and the SignupSettingsApi chain (27 and 28).
            return (T) viewModelCImpl.playVideoViewModel(PlayVideoViewModel_Factory.newInstance(singletonCImpl.subscriptionRepositoryProvider.get(), singletonCImpl.videoRepositoryProvider.get(), singletonCImpl.flavorRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get()));

            case 26: // jp.co.solvodor.ui.screen.schedule.ScheduleViewModel
            // Same dispatcher pairing as HomeViewModel: IO (23) comes before default (24) in the
            // argument list.
            return (T) viewModelCImpl.scheduleViewModel(ScheduleViewModel_Factory.newInstance(singletonCImpl.scheduleRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.flavorRepositoryProvider.get(), singletonCImpl.ioDispatcherProvider.get(), singletonCImpl.defaultDispatcherProvider.get()));

            case 27: // jp.co.solvodor.ui.screen.splash.SplashViewModel
            // The first SplashViewModel may be what triggers the VideoApi (25), LiveApi (20) and
            // AuthRepository (15) providers, together with the network chain they share.
            return (T) viewModelCImpl.splashViewModel(SplashViewModel_Factory.newInstance(singletonCImpl.videoRepositoryProvider.get(), singletonCImpl.liveRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get()));

            case 28: // jp.co.solvodor.ui.screen.data.standings.StandingsViewModel
            return (T) viewModelCImpl.standingsViewModel(StandingsViewModel_Factory.newInstance(singletonCImpl.dataAnalysisRepositoryProvider.get()));

            case 29: // jp.co.solvodor.ui.screen.start.StartViewModel
            // Each StartViewModel gets its own new PlayBillingDataSource from appRepositoryImpl().
            return (T) viewModelCImpl.startViewModel(StartViewModel_Factory.newInstance(singletonCImpl.subscriptionRepositoryProvider.get(), viewModelCImpl.appRepositoryImpl(), singletonCImpl.userRepositoryProvider.get()));

            case 30: // jp.co.solvodor.ui.screen.subscription.SubscriptionViewModel
            return (T) viewModelCImpl.subscriptionViewModel(SubscriptionViewModel_Factory.newInstance(singletonCImpl.userRepositoryProvider.get()));

            case 31: // jp.co.solvodor.ui.screen.teamfilter.TeamFilterViewModel
            // TeamsApi (34) and GameClassApi (35) are separate repository objects wrapping the
            // same BaseballApi.
            return (T) viewModelCImpl.teamFilterViewModel(TeamFilterViewModel_Factory.newInstance(singletonCImpl.teamRepositoryProvider.get(), singletonCImpl.gameClassRepositoryProvider.get()));

            case 32: // jp.co.solvodor.ui.screen.termsofservice.TermOfServiceViewModel
            return (T) viewModelCImpl.termOfServiceViewModel(TermOfServiceViewModel_Factory.newInstance(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.subscriptionRepositoryProvider.get()));

            case 33: // jp.co.solvodor.ui.screen.playvideo.inivideoplayer.VideoPlayerViewModel
            // Like cases 14, 15, 17 and 29, this case creates a new billing data source for each
            // ViewModel.
            return (T) viewModelCImpl.videoPlayerViewModel(VideoPlayerViewModel_Factory.newInstance(singletonCImpl.subscriptionRepositoryProvider.get(), viewModelCImpl.appRepositoryImpl(), singletonCImpl.userRepositoryProvider.get()));

            case 34: // jp.co.solvodor.ui.screen.video.VideosViewModel
            return (T) viewModelCImpl.videosViewModel(VideosViewModel_Factory.newInstance(singletonCImpl.videoRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.flavorRepositoryProvider.get()));

            case 35: // jp.co.solvodor.ui.screen.webview.WebViewViewModel
            // No constructor inputs; only the three injected members.
            return (T) viewModelCImpl.webViewViewModel(WebViewViewModel_Factory.newInstance());

            // Reached only if an id outside 0 to 35 is assigned in initialize(); the
            // AssertionError carries that id.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * The retained-activity scope. It creates activity builders and owns exactly one
     * ActivityRetainedLifecycle, built lazily.
     */
    private static final class ActivityRetainedCImpl extends MainApplication_HiltComponents.ActivityRetainedC {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl = this;

      private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

      private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;

        initialize();

      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // DoubleCheck makes getActivityRetainedLifecycle() return the same object for the life of
        // this component; another ActivityRetainedCImpl gets its own.
        this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
      }

      @Override
      public ActivityComponentBuilder activityComponentBuilder() {
        // Each call creates a builder that passes this retained component down, so every activity
        // built from it shares the retained lifecycle and ViewModel parent.
        return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
      }

      @Override
      public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return provideActivityRetainedLifecycleProvider.get();
      }

      /**
       * A switch with a single case. It exists so this scope uses the same id-dispatch pattern as
       * the other two providers.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final int id;

        SwitchingProvider(SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, int id) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            case 0: // dagger.hilt.android.ActivityRetainedLifecycle
            return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

            // Only id 0 is ever assigned in this scope; any other id throws with the offending
            // value.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * The root dispatcher: ids 0 to 35 map to module factory methods. Each case fetches its inputs
     * through other memoized providers, so calling this class directly instead of through
     * DoubleCheck would rebuild the object on every call; every root field wraps it.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Calls the AppModule method with no other inputs. The returned ViewObservable is reused
          // by all four injected fragment types.
          return (T) AppModule_ProvideViewOnEventControllerFactory.provideViewOnEventController(singletonCImpl.appModule);

          case 1:
          // The helper creates a new DataAnalysisRepositoryImpl on each call, but DoubleCheck
          // around id 1 means this case runs once per root, so only one implementation is ever
          // made.
          return (T) RepositoryModule_ProvideDataAnalysisRepositoryFactory.provideDataAnalysisRepository(singletonCImpl.repositoryModule, singletonCImpl.dataAnalysisRepositoryImpl());

          case 2:
          // This needs the default Retrofit (id 3); the module turns it into the BaseballApi that
          // most repository helpers take.
          return (T) NetworkModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.networkModule, singletonCImpl.appRetrofitProvider.get());

          case 3:
          // OkHttpClient and Moshi are passed in that order; the same pair feeds cases 17, 28 and
          // 32.
          return (T) NetworkModule_ProvideAppRetrofitFactory.provideAppRetrofit(singletonCImpl.networkModule, singletonCImpl.okHttpClientProvider.get(), singletonCImpl.moshiProvider.get());

          case 4:
          // Five arguments in a fixed order: logging, header, authenticator, mock and base-URL
          // interceptor. The three Interceptor values share a type, so a reordering would compile
          // silently.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.networkModule, singletonCImpl.loggingInterceptorProvider.get(), singletonCImpl.headerInterceptorProvider.get(), singletonCImpl.hCustomAuthenticationProvider.get(), singletonCImpl.mockInterceptorProvider.get(), singletonCImpl.changeableBaseUrlInterceptorProvider.get());

          case 5:
          // Takes only the network module; it has no dependency on preferences or context.
          return (T) NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor(singletonCImpl.networkModule);

          case 6:
          // The header interceptor reads PrefHelper (7), so the first HTTP client construction
          // also forces the preference chain (8 and 9) and Moshi (10).
          return (T) NetworkModule_ProvideHeaderInterceptorFactory.provideHeaderInterceptor(singletonCImpl.networkModule, singletonCImpl.prefHelperProvider.get());

          case 7:
          // createPrefHelper() builds a new AppPreferences each call, but this case runs once per
          // root under DoubleCheck. The module method receives it and returns it as the PrefHelper
          // binding.
          return (T) AppModule_ProvidePrefHelperFactory.providePrefHelper(singletonCImpl.appModule, singletonCImpl.createPrefHelper());

          case 8:
          // The SharedPreferences are derived from the cached application Context (id 9), so every
          // preference reader sees one store.
          return (T) AppModule_ProvideSharedPrefsFactory.provideSharedPrefs(singletonCImpl.appModule, singletonCImpl.appContextProvider.get());

          case 9:
          // Passes the application context from ApplicationContextModule through the AppModule
          // method. The Builder made that module mandatory so this case always has a context to
          // read.
          return (T) AppModule_ProvideAppContextFactory.provideAppContext(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10:
          // Moshi is built from the AppModule alone. Four Retrofit instances, AppPreferences and
          // the authenticator all share this one instance.
          return (T) AppModule_ProvideMoshiFactory.provideMoshi(singletonCImpl.appModule);

          case 11:
          // The authenticator takes PrefHelper and Moshi; if the header interceptor already built
          // them, it receives those cached instances.
          return (T) NetworkModule_ProvideHCustomAuthenticationFactory.provideHCustomAuthentication(singletonCImpl.networkModule, singletonCImpl.prefHelperProvider.get(), singletonCImpl.moshiProvider.get());

          case 12:
          // The mock interceptor needs AssetManager (13), which itself comes from the application
          // Context (9).
          return (T) NetworkModule_ProvideMockInterceptorFactory.provideMockInterceptor(singletonCImpl.networkModule, singletonCImpl.assetManagerProvider.get());

          case 13:
          return (T) AppModule_ProvideAssetManagerFactory.provideAssetManager(singletonCImpl.appModule, singletonCImpl.appContextProvider.get());

          case 14:
          // Built with no other inputs. The one ApiDomainInterceptor is placed in the OkHttpClient
          // (4) and also handed to DataAnalysisRepositoryImpl (1).
          return (T) NetworkModule_ProvideChangeableBaseUrlInterceptorFactory.provideChangeableBaseUrlInterceptor(singletonCImpl.networkModule);

          case 15:
          // UserRepositoryImpl is built from BaseballApi, GooglePlayApi and PrefHelper. The first
          // get() builds the default Retrofit and the P2 Retrofit if neither exists yet.
          return (T) RepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(singletonCImpl.repositoryModule, singletonCImpl.userRepositoryImpl());

          case 16:
          return (T) NetworkModule_ProvideApiP2ServiceFactory.provideApiP2Service(singletonCImpl.networkModule, singletonCImpl.appRetrofitP2Provider.get());

          case 17:
          // A second Retrofit over the same OkHttpClient and Moshi as id 3, so the same
          // interceptors and authenticator apply to GooglePlayApi calls.
          return (T) NetworkModule_ProvideAppRetrofitP2Factory.provideAppRetrofitP2(singletonCImpl.networkModule, singletonCImpl.okHttpClientProvider.get(), singletonCImpl.moshiProvider.get());

          case 18:
          // FlavorRepositoryImpl over BaseballApi and PrefHelper, returned as the UserApi binding.
          return (T) RepositoryModule_ProvideFlavorRepositoryFactory.provideFlavorRepository(singletonCImpl.repositoryModule, singletonCImpl.flavorRepositoryImpl());

          case 19:
          // Resources come from the same application Context as SharedPreferences and
          // AssetManager. Every ViewModel receives this one instance as a member.
          return (T) AppModule_ProvideResourcesFactory.provideResources(singletonCImpl.appModule, singletonCImpl.appContextProvider.get());

          case 20:
          // Wraps LiveRepositoryImpl, built over BaseballApi only, as the LiveApi shared by six
          // ViewModel types.
          return (T) RepositoryModule_ProvideLiveRepositoryFactory.provideLiveRepository(singletonCImpl.repositoryModule, singletonCImpl.liveRepositoryImpl());

          case 21:
          return (T) RepositoryModule_ProvideScheduleRepositoryFactory.provideScheduleRepository(singletonCImpl.repositoryModule, singletonCImpl.scheduleRepositoryImpl());

          case 22:
          // TopRepositoryImpl over BaseballApi; only HomeViewModel (ViewModel case 13) consumes
          // it.
          return (T) RepositoryModule_ProvideTopRepositoryFactory.provideTopRepository(singletonCImpl.repositoryModule, singletonCImpl.topRepositoryImpl());

          case 23:
          // Root ids 23 and 24 both come from the dispatcher module with no other inputs. Callers
          // distinguish them only by which provider field they read.
          return (T) CoroutineModule_ProvideIODispatcherFactory.provideIODispatcher(singletonCImpl.coroutineModule);

          case 24:
          return (T) CoroutineModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher(singletonCImpl.coroutineModule);

          case 25:
          // VideoRepositoryImpl over BaseballApi and PrefHelper, exposed as VideoApi.
          return (T) RepositoryModule_ProvideVideoRepositoryFactory.provideVideoRepository(singletonCImpl.repositoryModule, singletonCImpl.videoRepositoryImpl());

          case 26:
          // SubscriptionRepositoryImpl needs GooglePlayApi (16), SignupSettingsApi (27) and
          // PrefHelper. It is the only consumer of the id 27 and 28 chain.
          return (T) RepositoryModule_ProvideSubscriptionRepositoryFactory.provideSubscriptionRepository(singletonCImpl.repositoryModule, singletonCImpl.subscriptionRepositoryImpl());

          case 27:
          return (T) NetworkModule_ProvideControlButtonServiceFactory.provideControlButtonService(singletonCImpl.networkModule, singletonCImpl.controlButtonRetrofitP2Provider.get());

          case 28:
          // This is a third Retrofit over the shared OkHttpClient and Moshi, used only to build
          // the SignupSettingsApi in id 27.
          return (T) NetworkModule_ProvideControlButtonRetrofitP2Factory.provideControlButtonRetrofitP2(singletonCImpl.networkModule, singletonCImpl.okHttpClientProvider.get(), singletonCImpl.moshiProvider.get());

          case 29:
          return (T) RepositoryModule_ProvideMenuRepositoryFactory.provideMenuRepository(singletonCImpl.repositoryModule, singletonCImpl.menuRepositoryImpl());

          case 30:
          // JsonDataRepositoryImpl over the data-layer RealGameApi (31) and PrefHelper, returned
          // under the app.api.RealGameApi type.
          return (T) RepositoryModule_ProvideJsonDataRepositoryFactory.provideJsonDataRepository(singletonCImpl.repositoryModule, singletonCImpl.jsonDataRepositoryImpl());

          case 31:
          return (T) NetworkModule_ProvideApiServiceDataFactory.provideApiServiceData(singletonCImpl.networkModule, singletonCImpl.appRetrofitDataProvider.get());

          case 32:
          // The fourth Retrofit on the shared client and Moshi, reached only through id 31.
          return (T) NetworkModule_ProvideAppRetrofitDataFactory.provideAppRetrofitData(singletonCImpl.networkModule, singletonCImpl.okHttpClientProvider.get(), singletonCImpl.moshiProvider.get());

          case 33:
          return (T) RepositoryModule_ProvideNewsRepositoryFactory.provideNewsRepository(singletonCImpl.repositoryModule, singletonCImpl.newsRepositoryImpl());

          case 34:
          // TeamRepositoryImpl and GameClassRepositoryImpl (35) each wrap the same BaseballApi but
          // are separate objects.
          return (T) RepositoryModule_ProvideTeamRepositoryFactory.provideTeamRepository(singletonCImpl.repositoryModule, singletonCImpl.teamRepositoryImpl());

          case 35:
          return (T) RepositoryModule_ProvideGameClassRepositoryFactory.provideGameClassRepository(singletonCImpl.repositoryModule, singletonCImpl.gameClassRepositoryImpl());

          // Reached only if initialize() assigns an id outside 0 to 35; the AssertionError reports
          // that id.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Constructs a new AppPreferences over the cached SharedPreferences and Moshi. It is called
     * only from root case 7, so memoization there keeps a single AppPreferences per root.
     */
    private AppPreferences createPrefHelper() {
      return new AppPreferences(sharedPrefsProvider.get(), moshiProvider.get());
    }

    /**
     * A new implementation per call, taking the same BaseballApi and base-URL interceptor that the
     * HTTP client holds. It is called only from root case 1, so the result is created once.
     */
    private DataAnalysisRepositoryImpl dataAnalysisRepositoryImpl() {
      return new DataAnalysisRepositoryImpl(apiServiceProvider.get(), changeableBaseUrlInterceptorProvider.get());
    }

    /**
     * Called only from root case 18; it combines BaseballApi with the shared PrefHelper.
     */
    private FlavorRepositoryImpl flavorRepositoryImpl() {
      return new FlavorRepositoryImpl(apiServiceProvider.get(), prefHelperProvider.get());
    }

    /**
     * Called only from root case 35; its only input is BaseballApi.
     */
    private GameClassRepositoryImpl gameClassRepositoryImpl() {
      return new GameClassRepositoryImpl(apiServiceProvider.get());
    }

    /**
     * The only helper that uses the data-layer RealGameApi (31) rather than BaseballApi. It is
     * called only from root case 30.
     */
    private JsonDataRepositoryImpl jsonDataRepositoryImpl() {
      return new JsonDataRepositoryImpl(apiServiceDataProvider.get(), prefHelperProvider.get());
    }

    /**
     * Called only from root case 20, which memoizes the result for all LiveApi consumers.
     */
    private LiveRepositoryImpl liveRepositoryImpl() {
      return new LiveRepositoryImpl(apiServiceProvider.get());
    }

    /**
     * Called only from root case 29; it reads BaseballApi and PrefHelper.
     */
    private MenuRepositoryImpl menuRepositoryImpl() {
      return new MenuRepositoryImpl(apiServiceProvider.get(), prefHelperProvider.get());
    }

    /**
     * Called only from root case 33; BaseballApi is its sole input.
     */
    private NewsRepositoryImpl newsRepositoryImpl() {
      return new NewsRepositoryImpl(apiServiceProvider.get());
    }

    /**
     * Called only from root case 21; a single ScheduleRepositoryImpl serves both ScheduleViewModel
     * and CalendarViewModel.
     */
    private ScheduleRepositoryImpl scheduleRepositoryImpl() {
      return new ScheduleRepositoryImpl(apiServiceProvider.get());
    }

    /**
     * The only helper that touches GooglePlayApi together with SignupSettingsApi. It is called
     * only from root case 26, so those two Retrofit chains are shared by every subscription
     * consumer.
     */
    private SubscriptionRepositoryImpl subscriptionRepositoryImpl() {
      return new SubscriptionRepositoryImpl(apiP2ServiceProvider.get(), controlButtonServiceProvider.get(), prefHelperProvider.get());
    }

    /**
     * Called only from root case 34; it takes BaseballApi.
     */
    private TeamRepositoryImpl teamRepositoryImpl() {
      return new TeamRepositoryImpl(apiServiceProvider.get());
    }

    /**
     * Called only from root case 22; it takes BaseballApi.
     */
    private TopRepositoryImpl topRepositoryImpl() {
      return new TopRepositoryImpl(apiServiceProvider.get());
    }

    /**
     * Builds the AuthRepository implementation from both the default and the P2 API plus
     * PrefHelper. It is called only from root case 15, and that one instance is then injected into
     * every ViewModel.
     */
    private UserRepositoryImpl userRepositoryImpl() {
      return new UserRepositoryImpl(apiServiceProvider.get(), apiP2ServiceProvider.get(), prefHelperProvider.get());
    }

    /**
     * Called only from root case 25; BaseballApi and PrefHelper are the same cached objects the
     * other helpers receive.
     */
    private VideoRepositoryImpl videoRepositoryImpl() {
      return new VideoRepositoryImpl(apiServiceProvider.get(), prefHelperProvider.get());
    }
  }
}
