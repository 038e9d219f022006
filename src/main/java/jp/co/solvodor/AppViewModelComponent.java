/*
 * ViewModel-scoped subcomponent acting as Hilt's ViewModel component. Each listed module
 * contributes ViewModel bindings for one screen or shared feature, and
 * HiltWrapper_HiltViewModelFactory_ViewModelModule supplies the factory support that reads them.
 * Through ViewModelFactoriesEntryPoint the Hilt ViewModel factory gets the bound ViewModel map
 * from this graph, so a ViewModel bound only in a module missing from this list is absent from
 * that map. ChangePlanViewModelModule is one such entry, pairing with the key in
 * ChangePlanViewModelKeyModule.
 */
package jp.co.solvodor;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

import jp.co.solvodor.ui.screen.home.HomeViewModelModule;
import jp.co.solvodor.ui.screen.menu.MainAppMenuViewModelModule;
import jp.co.solvodor.ui.screen.playlive.iniliveplayer.LivePlayerViewModelModule;
import jp.co.solvodor.ui.screen.playlive.PlayLiveViewModelModule;

/**
 * Module order has no effect on bindings; a binding declared in two listed modules is a Dagger
 * build error.
 */
@Subcomponent(
    modules = {
        app.batter.results.BatterResultsViewModelModule.class,
        hilt.viewmodel.CarouselViewModelModule.class,
        app.hilt.playlive.BcLivePlayerViewModelModule.class,
        app.common.CommonViewModelModule.class,
        jp.co.solvodor.ui.screen.schedule.calendar.CalendarViewModelModule.class,
        jp.co.solvodor.ui.screen.home.homecarousel.iniplayer.CarouselPlayerViewModelModule.class,
        app.dialog.DialogViewModelModule.class,
        app.sheet.BottomSheetViewModelModule.class,
        app.di.changeplan.ChangePlanViewModelModule.class,
        app.stats.StatsViewModelModule.class,
        app.di2.DataSourceViewModelModule.class,
        jp.co.solvodor.ui.screen.chrome_cast.ini_cast.ExpandedChromecastViewModelModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        jp.co.solvodor.ui.screen.home.homecarousel.HomeCarouselViewModelModule.class,
        HomeViewModelModule.class,
        LivePlayerViewModelModule.class,
        jp.co.solvodor.ui.screen.login.LoginViewModelModule.class,
        MainAppMenuViewModelModule.class,
        jp.co.solvodor.ui.screen.main.MainViewModelModule.class,
        jp.co.solvodor.ui.screen.missedvideos.MissedVideosViewModelBindingModule.class,
        jp.co.solvodor.ui.screen.news.NewsViewModelBindingModule.class,
        app.performance.PerformanceViewModelModule.class,
        jp.co.solvodor.ui.base.pip.PipViewModelModule.class,
        app.pitcherperformance.PitcherPerformanceViewModelModule.class,
        jp.co.solvodor.ui.screen.playlive.multiviewplayer.MultiViewsViewModelModule.class,
        PlayLiveViewModelModule.class,
        app.navigation.NavigationViewModelModule.class,
        jp.co.solvodor.ui.screen.schedule.ScheduleViewModelModule.class,
        app.setting.SettingViewModelModule.class,
        app.standings.StandingsViewModelModule.class,
        jp.co.solvodor.ui.screen.start.StartViewModelModule.class,
        app.navigation2.Navigation2ViewModelModule.class,
        jp.co.solvodor.ui.screen.teamfilter.TeamFilterViewModelModule.class,
        app.detail.DetailViewModelModule.class,
        jp.co.solvodor.ui.screen.playvideo.inivideoplayer.VideoPlayerViewModelModule.class,
        jp.co.solvodor.ui.screen.video.VideosViewModelModule.class,
        app.webview.WebViewViewModelModule.class
    }
)
@ViewModelScoped
public abstract class AppViewModelComponent
    implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  // Hilt builds one component per ViewModel through this builder, so @ViewModelScoped bindings
  // live as long as that ViewModel.
  @Subcomponent.Builder
  interface AppViewModelComponentBuilder extends ViewModelComponentBuilder {
  }
}
