/*
 * Declares the object graph that lives for one retained activity scope. Each module listed in the
 * annotation adds its bindings to this graph, and objects created here or in its child components
 * can inject them. Bindings marked with the retained scope keep one instance per component
 * instance, so they live exactly as long as that instance. The implemented entry-point interfaces
 * let the Hilt managers pull the activity component builder and the retained lifecycle out of an
 * instance. Instances come from the nested builder, which ActivityRetainedBuilderModule exposes
 * under the generic builder type.
 */
package jp.co.solvodor;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.batter.results.BatterResultsKeys;
import app.di.changeplan.ChangePlanViewModelKeyModule;
import app.di2.DataSourceViewModelKeyModule;
import app.hilt.playlive.BcLivePlayerViewModelKeyModule;
import app.navigation.PlayVideoKeyProvider;
import subscriptionkeys.SubscriptionNavKeys;
import app.performance.PersonalPerformanceKeys;
import app.standings.StandingsKeys;
import hilt.viewmodel.ViewModelKeyModule;
import jp.co.solvodor.ui.base.pip.PipViewModelKeyModule;
import jp.co.solvodor.ui.screen.chrome_cast.ini_cast.ExpandedChromecastViewModelKeyModule;
import jp.co.solvodor.ui.screen.home.HomeViewModelKeyModule;
import jp.co.solvodor.ui.screen.home.homecarousel.HomeCarouselViewModelKeyModule;
import jp.co.solvodor.ui.screen.home.homecarousel.iniplayer.CarouselPlayerViewModelKeyModule;
import jp.co.solvodor.ui.screen.login.LoginViewModelKeyModule;
import jp.co.solvodor.ui.screen.main.MainViewModelKeyModule;
import jp.co.solvodor.ui.screen.menu.MainAppMenuViewModelKeyModule;
import jp.co.solvodor.ui.screen.missedvideos.MissedVideosViewModelKeyModule;
import jp.co.solvodor.ui.screen.news.NewsViewModelKeyModule;
import jp.co.solvodor.ui.screen.playlive.PlayLiveViewModelKeyModule;
import jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerViewModelKeyModule;
import jp.co.solvodor.ui.screen.playlive.multiviewplayer.MultiViewsViewModelKeyModule;
import jp.co.solvodor.ui.screen.playvideo.inivideoplayer.VideoPlayerViewModelKeyModule;
import jp.co.solvodor.ui.screen.schedule.ScheduleViewModelKeyModule;
import jp.co.solvodor.ui.screen.schedule.calendar.CalendarViewModelKeyModule;
import jp.co.solvodor.ui.screen.start.StartViewModelKeyModule;
import jp.co.solvodor.ui.screen.teamfilter.TeamFilterViewModelKeyModule;
import jp.co.solvodor.ui.screen.video.VideosViewModelKeyModule;
import seemore.DataAnalysisSeeMoreKeys;
import pitcher.performance.PitcherPerformanceKeys;
import castintro.CastIntroViewModelKeyModule;
import castintroplayer.CastIntroPlayerViewModelKeyModule;
import di.SplashViewModelKeyModule;
import termskeys.TermOfServiceViewModelKeys;
import keymodule.BcVideoPlayerViewModelKeyModule;
import app.di.AppModule;

/**
 * A binding reaches this scope only if its module is listed here or is included by a listed
 * module, so each new screen's key module must be added to this array. Dropping an entry removes
 * its bindings from this component and from every child built from it. Beside the key modules, the
 * array holds both child-builder modules, the Hilt lifecycle module and AppModule.
 * ActivityRetainedScoped on the class ties scoped bindings to one instance per component, not per
 * activity object.
 */
@Subcomponent(
        modules = {
                BatterResultsKeys.class,
        ViewModelKeyModule.class, BcLivePlayerViewModelKeyModule.class, SplashViewModelKeyModule.class, CalendarViewModelKeyModule.class, CarouselPlayerViewModelKeyModule.class,
        CastIntroPlayerViewModelKeyModule.class,
        CastIntroViewModelKeyModule.class,
        ChangePlanViewModelKeyModule.class, DataAnalysisSeeMoreKeys.class, DataSourceViewModelKeyModule.class, ExpandedChromecastViewModelKeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HomeCarouselViewModelKeyModule.class, HomeViewModelKeyModule.class, LivePlayerViewModelKeyModule.class, LoginViewModelKeyModule.class, MainAppMenuViewModelKeyModule.class, ActivityComponentBuilderModule.class, ViewModelComponentBuilderModule.class, MainViewModelKeyModule.class, MissedVideosViewModelKeyModule.class, NewsViewModelKeyModule.class, PersonalPerformanceKeys.class, PipViewModelKeyModule.class, PitcherPerformanceKeys.class, MultiViewsViewModelKeyModule.class, PlayLiveViewModelKeyModule.class, PlayVideoKeyProvider.class, ScheduleViewModelKeyModule.class, TermOfServiceViewModelKeys.class, StandingsKeys.class, StartViewModelKeyModule.class, SubscriptionNavKeys.class, TeamFilterViewModelKeyModule.class, BcVideoPlayerViewModelKeyModule.class, VideoPlayerViewModelKeyModule.class, VideosViewModelKeyModule.class, AppModule.class
})
@ActivityRetainedScoped
public abstract class AppActivityRetainedComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
	// Declares no methods of its own and inherits the build contract from Hilt's
	// ActivityRetainedComponentBuilder. Marking it as the Subcomponent.Builder lets Dagger supply
	// the implementation that ActivityRetainedBuilderModule binds.
	@Subcomponent.Builder
	interface ActivityRetainedComponentBuilderEntry extends ActivityRetainedComponentBuilder {
	}
}
