/*
 * Fragment-scoped subcomponent acting as Hilt's fragment component, created under
 * AppActivityComponent through FragmentComponentBuilderModule. Each fragment entry point or
 * injector it implements lets that fragment pull its members from this graph. Implementing
 * ChangePlanFragmentInjector is what lets HiltBaseFragment.injectOnce cast generatedComponent() to
 * that interface. A Hilt fragment whose entry point is missing from this list cannot be injected
 * through this component.
 */
package jp.co.solvodor;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

import jp.co.solvodor.ui.screen.menu.MainAppMenuFragmentEntryPoint;
import jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerFragmentEntryPoint;

/**
 * Including this module makes AppViewWithFragmentComponent a child of the fragment component.
 */
@Subcomponent(
    modules = {
        ViewWithFragmentComponentBuilderModule.class
    }
)
@FragmentScoped
public abstract class AppFragmentComponent
    implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, app.di.changeplan.ChangePlanFragmentInjector, app.di2.HiltFragmentInjector, app.performance.PerformanceFragmentEntryPoint, app.batter.results.BatterResultsFragmentEntryPoint, app.pitcherperformance.PitcherPerformanceFragmentEntryPoint, app.stats.StatsFragmentEntryPoint, app.standings.StandingsFragmentEntryPoint, jp.co.solvodor.ui.screen.home.HomeFragmentEntryPoint, jp.co.solvodor.ui.screen.home.homecarousel.HomeCarouselFragmentInjector, jp.co.solvodor.ui.screen.home.homecarousel.iniplayer.CarouselPlayerFragmentInjector, app.hilt.login.LoginFragmentInjector, app.hilt.loginselection.LoginSelectionFragmentInjector, MainAppMenuFragmentEntryPoint, jp.co.solvodor.ui.screen.missedvideos.MissedVideosFragmentEntryPoint, jp.co.solvodor.ui.screen.news.NewsFragmentEntryPoint, jp.co.solvodor.ui.screen.playlive.PlayLiveFragmentEntryPoint, LivePlayerFragmentEntryPoint, jp.co.solvodor.ui.screen.playlive.iniliveplayer.bitrate.BitrateFragmentEntryPoint, jp.co.solvodor.ui.screen.playlive.multiviewplayer.MultiViewFragmentEntryPoint, app.navigation.NavigationFragmentEntryPoint, jp.co.solvodor.ui.screen.playvideo.inivideoplayer.VideoPlayerFragmentInjector, jp.co.solvodor.ui.screen.schedule.ScheduleFragmentInjector, jp.co.solvodor.ui.screen.schedule.calendar.CalendarFragmentEntryPoint, app.setting.SettingFragmentEntryPoint, app.navigation2.Navigation2FragmentEntryPoint, jp.co.solvodor.ui.screen.teamfilter.TeamFilterFragmentEntryPoint, app.detail.DetailFragmentEntryPoint, jp.co.solvodor.ui.screen.video.VideosFragmentEntryPoint, app.webview.WebViewFragmentEntryPoint, jp.co.solvodor.ui.screen.castintro.CastIntroFragmentEntryPoint, jp.co.solvodor.ui.screen.castintro.castintroplayer.CastIntroPlayerFragmentEntryPoint {
  // Bound as Hilt's FragmentComponentBuilder in FragmentComponentBuilderModule; the fragment
  // component manager uses it to build a component for a fragment.
  @Subcomponent.Builder
  interface AppFragmentComponentBuilder extends FragmentComponentBuilder {
  }
}
