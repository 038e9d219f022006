/*
 * Maps Android layout resource ids to data-binding objects for this app by extending the data
 * binding library's DataBinderMapper. A layout id is first turned into a dense internal number
 * from 1 to 125 through a static SparseIntArray. getDataBinder then picks one of three block
 * methods from that number, and the block's switch checks the root view's tag string before it
 * builds the matching binding from the component and the view. getLayoutId works the other way,
 * from a tag string to a layout id, and convertBrIdToString turns a numeric bindable id into a
 * property name; both read tables held in nested classes that are filled the first time they are
 * touched. The constants, the lookup table, the case strings and the block ranges have to stay in
 * step: each layout needs its number, its registration, its tag-map entry and a case in the block
 * that (number - 1) / 50 selects. All state is static and filled once, so instances carry nothing
 * of their own.
 */
package jp.co.solvodor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ChromecastPlayerBinding;
import app.databinding.LoginFragmentBindingImpl;
import app.databinding.MainScreenBinding;
import app.databinding.NavHostBinding;
import app.databinding.BatterResultsBinding2;
import app.databinding.ListLayoutBinding;
import app.databinding.DataAnalysisSeeMoreBinding;
import app.databinding.PlayLiveMultiViewsAltBindingImpl;
import app.databinding.PlayLiveMultiViewsBindingImpl;
import app.databinding.DialogButtonsBinding;
import app.databinding.ButtonPairBinding;
import app.databinding.AccountInfoBindingImpl;
import app.databinding.ForceUpdateBinding;
import app.databinding.InfoBlockBinding;
import app.databinding.ErrorDialogBindingImpl;
import app.databinding.CarouselPlayerBindingImpl;
import app.databinding.BcLivePlayerBinding;
import app.databinding.VideoPlayerBinding3;
import app.databinding.CalendarFragmentBindingImpl;
import app.databinding.CarouselPlayerLayoutBindingImpl;
import app.databinding.CastIntroBindingImpl;
import app.databinding.CastIntroPlayerBindingImpl;
import app.databinding.ChangePlanBindingImpl;
import app.databinding.DataTabsBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.HomeCarouselBindingImpl;
import app.databinding.LivePlayerBinding;
import app.databinding.LoadMoreRefreshBinding2;
import app.databinding.LoginBindingImpl;
import app.databinding.LoginBinding3;
import app.databinding.MainAppMenuBinding;
import app.databinding.MissedVideosFragmentBindingImpl;
import app.databinding.NewsLayoutBindingImpl;
import app.databinding.PlayLiveBindingImpl;
import app.databinding.PlayLiveMultiViewBinding;
import app.databinding.PlayVideoBindingImpl;
import app.databinding.ConstraintLayoutBinding;
import app.databinding.ScheduleBinding2;
import app.databinding.SingleViewBinding;
import app.databinding.SubscriptionBinding;
import app.databinding.TeamFilterBinding2;
import app.databinding.TermOfServiceBindingImpl;
import app.databinding.VideoPlayerBinding2;
import app.databinding.VideosBinding2;
import app.databinding.WebViewFragmentBindingImpl;
import app.databinding.MenuItemBindingImpl;
import app.databinding.RecBattedRunBindingImpl;
import app.databinding.BattingAverageItemBinding;
import app.databinding.RecHomeRunBindingImpl;
import app.databinding.RecIndexTitleBinding2;
import app.databinding.TableTitleRowBinding;
import app.databinding.BatterTextBinding;
import app.databinding.RecStolenBaseItemBinding;
import app.databinding.BitrateItemBinding;
import app.databinding.CheckableIconBindingImpl;
import app.databinding.CalendarMonthBinding;
import app.databinding.RecyclerItemBinding2;
import app.databinding.GameThumbnailBinding;
import app.databinding.GameThumbnailBinding2;
import app.databinding.GameThumbnailBindingImpl;
import app.databinding.GameCardBinding2;
import app.databinding.GameCardBindingImpl;
import app.databinding.GameCardBinding4;
import app.databinding.GameClassItemBindingImpl;
import app.databinding.PlayVideoBinding2;
import app.databinding.TopBannerItemBinding;
import app.databinding.GameVideoItemBinding;
import app.databinding.GameVideoCardBindingImpl;
import app.databinding.GameCardBinding;
import app.databinding.GameScheduleBinding;
import app.databinding.GameInfoCardBinding;
import app.databinding.VersusCardBinding;
import app.databinding.GameMatchupBindingImpl;
import app.databinding.GameTeamsCardBinding;
import app.databinding.GameSummaryBinding2;
import app.databinding.CarouselBannerBinding;
import app.databinding.CarouselBannerBindingImpl;
import app.databinding.VideoItemBinding;
import app.databinding.BitrateBinding;
import app.databinding.LinearLayoutBinding2;
import app.databinding.GameVideoListBindingImpl;
import app.databinding.GameTitleCardBinding;
import app.databinding.GameVideoCardBinding;
import app.databinding.NewsItemBinding2;
import app.databinding.GameInfoBinding;
import app.databinding.GameLiveBindingImpl;
import app.databinding.GameTitleCardBinding2;
import app.databinding.GameThumbnailBinding4;
import app.databinding.GameVideoCardBinding2;
import app.databinding.GameCardBindingImpl2;
import app.databinding.PitcherRecordBinding;
import app.databinding.PitcherHoldPointBindingImpl;
import app.databinding.RecyclerItemBinding;
import app.databinding.RecTableTitleBindingImpl;
import app.databinding.BatterInfoBinding2;
import app.databinding.PitcherSaveBinding2;
import app.databinding.PitcherStrikeOutBinding2;
import app.databinding.RankingItemBinding;
import app.databinding.GameStartTimeBinding;
import app.databinding.GameHeaderBindingImpl;
import app.databinding.GameVsBinding;
import app.databinding.GameHomeAwayBinding;
import app.databinding.GameVsBindingImpl;
import app.databinding.GameItemBinding8;
import app.databinding.GameItemBinding2;
import app.databinding.GameItemBindingImpl;
import app.databinding.GameCancelBindingImpl;
import app.databinding.GameBinding3;
import app.databinding.GameItemBinding4;
import app.databinding.GameResultBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.SimpleViewBindingImpl;
import app.databinding.StandingsUpdatedAtBinding;
import app.databinding.StandingsLeagueBinding;
import app.databinding.TeamStandingsRowBinding;
import app.databinding.TeamStatsBindingImpl;
import app.databinding.LogoItemBinding;
import app.databinding.TeamItemBindingImpl;
import app.databinding.VideoItemBindingImpl;
import app.databinding.HomeScreenBinding;
import app.databinding.PlayingStatusBinding;
import app.databinding.PointLabelBinding;
import app.databinding.PersonalPerformanceBinding2;
import app.databinding.PitcherPerformanceBinding;
import app.databinding.StandingsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.softbank.mb.baseball.R;

/**
 * Subclasses the library's abstract DataBinderMapper and declares no constructor, so the implicit
 * no-argument one is used; every instance behaves the same way because each table it reads is
 * static.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers begin at 1 rather than 0 because SparseIntArray.get returns 0 for a key it
   * does not hold, and getDataBinder reads 0 as a layout this mapper does not know. The numbers
   * run without gaps, in the same order as the registrations in the static block and the cases in
   * the three block methods, so each number sits inside the block that (number - 1) / 50 picks.
   */
  private static final int LAYOUT_ACTIVITYCHROMECASTEXPANDED = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSTART = 4;

  private static final int LAYOUT_BATTERRESULTSFRAGMENT = 5;

  private static final int LAYOUT_CUSTOMRECYCLERVIEW = 6;

  private static final int LAYOUT_DATAANALYSISSEEMOREFRAGMENT = 7;

  private static final int LAYOUT_DIALOGCHANGEBITRATE = 8;

  private static final int LAYOUT_DIALOGCHANGEBITRATEPORTRAIT = 9;

  private static final int LAYOUT_DIALOGCUSTOM = 10;

  private static final int LAYOUT_DIALOGCUSTOMTWOBUTTONS = 11;

  private static final int LAYOUT_DIALOGDEBUGINFOR = 12;

  private static final int LAYOUT_DIALOGFORCEUPDATE = 13;

  private static final int LAYOUT_DIALOGLOGINFAIL = 14;

  private static final int LAYOUT_DIALOGWIFI = 15;

  private static final int LAYOUT_FRAGMENTBCCAROUSELPLAYER = 16;

  private static final int LAYOUT_FRAGMENTBCLIVEPLAYER = 17;

  private static final int LAYOUT_FRAGMENTBCVIDEOPLAYER = 18;

  private static final int LAYOUT_FRAGMENTCALENDAR = 19;

  private static final int LAYOUT_FRAGMENTCAROUSELPLAYER = 20;

  private static final int LAYOUT_FRAGMENTCASTINTRO = 21;

  private static final int LAYOUT_FRAGMENTCASTINTROPLAYER = 22;

  private static final int LAYOUT_FRAGMENTCHANGEPLAN = 23;

  private static final int LAYOUT_FRAGMENTDATA = 24;

  private static final int LAYOUT_FRAGMENTHOME = 25;

  private static final int LAYOUT_FRAGMENTHOMECAROUSEL = 26;

  private static final int LAYOUT_FRAGMENTLIVEPLAYER = 27;

  private static final int LAYOUT_FRAGMENTLOADMOREREFRESH = 28;

  private static final int LAYOUT_FRAGMENTLOGIN = 29;

  private static final int LAYOUT_FRAGMENTLOGINSELECTION = 30;

  private static final int LAYOUT_FRAGMENTMAINAPPMENU = 31;

  private static final int LAYOUT_FRAGMENTMISSEDVIDEOS = 32;

  private static final int LAYOUT_FRAGMENTNEWS = 33;

  private static final int LAYOUT_FRAGMENTPLAYLIVE = 34;

  private static final int LAYOUT_FRAGMENTPLAYLIVEMULTIVIEWS = 35;

  private static final int LAYOUT_FRAGMENTPLAYVIDEO = 36;

  private static final int LAYOUT_FRAGMENTPLAYVR = 37;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 38;

  private static final int LAYOUT_FRAGMENTSPLASH = 39;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 40;

  private static final int LAYOUT_FRAGMENTTEAMFILTER = 41;

  private static final int LAYOUT_FRAGMENTTERMSOFSERVICE = 42;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 43;

  private static final int LAYOUT_FRAGMENTVIDEOS = 44;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 45;

  private static final int LAYOUT_ITEMAPPMENU = 46;

  private static final int LAYOUT_ITEMBATTERBATTEDINCONTENT = 47;

  private static final int LAYOUT_ITEMBATTERBATTINGAVERAGECONTENT = 48;

  private static final int LAYOUT_ITEMBATTERHOMERUNCONTENT = 49;

  /**
   * Fiftieth and last number of the first block: (50 - 1) / 50 is 0, so
   * internalGetViewDataBinding0 holds its case, while the next number, 51, gives 50 / 50 = 1 and
   * belongs to the second block.
   */
  private static final int LAYOUT_ITEMBATTERRANKINGINDEXTITLE = 50;

  /**
   * Opens the second block. Renumbering a constant across the 50 and 51 boundary means moving its
   * case to the other block method as well; otherwise getDataBinder reaches a switch with no
   * matching case and returns null.
   */
  private static final int LAYOUT_ITEMBATTERRANKINGTABLETITLE = 51;

  private static final int LAYOUT_ITEMBATTERRANKINGUPDATEDDATE = 52;

  private static final int LAYOUT_ITEMBATTERSTOLENBASECONTENT = 53;

  private static final int LAYOUT_ITEMBITRATE = 54;

  private static final int LAYOUT_ITEMBOTTOMNAVIGATION = 55;

  private static final int LAYOUT_ITEMCALENDARMONTH = 56;

  private static final int LAYOUT_ITEMCOMMON = 57;

  private static final int LAYOUT_ITEMEVENTBEFORE = 58;

  private static final int LAYOUT_ITEMEVENTBEFORELIVE = 59;

  private static final int LAYOUT_ITEMEVENTCANCEL = 60;

  private static final int LAYOUT_ITEMEVENTFINISH = 61;

  private static final int LAYOUT_ITEMEVENTLIVE = 62;

  private static final int LAYOUT_ITEMEVENTMISS = 63;

  private static final int LAYOUT_ITEMGAMECLASS = 64;

  private static final int LAYOUT_ITEMHEADERVIDEOVOD = 65;

  private static final int LAYOUT_ITEMHOMEBANNER = 66;

  private static final int LAYOUT_ITEMHOMEMISS = 67;

  private static final int LAYOUT_ITEMHOMEMISSEVENT = 68;

  private static final int LAYOUT_ITEMHOMEMISSSCHOOL = 69;

  private static final int LAYOUT_ITEMHOMETODAYBEFORE = 70;

  private static final int LAYOUT_ITEMHOMETODAYBEFORE1DAY = 71;

  private static final int LAYOUT_ITEMHOMETODAYCANCELED = 72;

  private static final int LAYOUT_ITEMHOMETODAYFINISH = 73;

  private static final int LAYOUT_ITEMHOMETODAYLIVE = 74;

  private static final int LAYOUT_ITEMHOMETODAYMISS = 75;

  private static final int LAYOUT_ITEMHOMETOP = 76;

  private static final int LAYOUT_ITEMHOMETOPINDICATOR = 77;

  private static final int LAYOUT_ITEMHOMEVIDEO = 78;

  private static final int LAYOUT_ITEMLIVEBITRATE = 79;

  private static final int LAYOUT_ITEMLOGINGOOGLE = 80;

  private static final int LAYOUT_ITEMMISSEDVIDEO = 81;

  private static final int LAYOUT_ITEMMISSEDVIDEOEVENT = 82;

  private static final int LAYOUT_ITEMMISSEDVIDEOSCHOOL = 83;

  private static final int LAYOUT_ITEMNEWS = 84;

  private static final int LAYOUT_ITEMOTHERHSBEFORE = 85;

  private static final int LAYOUT_ITEMOTHERHSBEFORELIVE = 86;

  private static final int LAYOUT_ITEMOTHERHSCANCEL = 87;

  private static final int LAYOUT_ITEMOTHERHSFINISH = 88;

  private static final int LAYOUT_ITEMOTHERHSLIVE = 89;

  private static final int LAYOUT_ITEMOTHERHSMISS = 90;

  private static final int LAYOUT_ITEMPITCHEREARNEDRUNAVERAGE = 91;

  private static final int LAYOUT_ITEMPITCHERHOLDPOINT = 92;

  private static final int LAYOUT_ITEMPITCHERRANKINGINDEXTITLE = 93;

  private static final int LAYOUT_ITEMPITCHERRANKINGTABLETITLE = 94;

  private static final int LAYOUT_ITEMPITCHERRANKINGUPDATEDDATE = 95;

  private static final int LAYOUT_ITEMPITCHERSAVE = 96;

  private static final int LAYOUT_ITEMPITCHERSTRIKEOUT = 97;

  private static final int LAYOUT_ITEMPITCHERWIN = 98;

  private static final int LAYOUT_ITEMSELECTGAMEBEFORE = 99;

  /**
   * Hundredth number, still in the second block because (100 - 1) / 50 is 1; its case is the last
   * one in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMSELECTGAMEBEFORE1DAY = 100;

  /**
   * First number of the third block: (101 - 1) / 50 = 2 selects internalGetViewDataBinding2, which
   * holds the cases for 101 through 125.
   */
  private static final int LAYOUT_ITEMSELECTGAMECANCELED = 101;

  private static final int LAYOUT_ITEMSELECTGAMEFINISH = 102;

  private static final int LAYOUT_ITEMSELECTGAMELIVE = 103;

  private static final int LAYOUT_ITEMSELECTGAMEMISS = 104;

  private static final int LAYOUT_ITEMSELECTHSBEFORE = 105;

  private static final int LAYOUT_ITEMSELECTHSBEFORE1DAY = 106;

  private static final int LAYOUT_ITEMSELECTHSCANCELED = 107;

  private static final int LAYOUT_ITEMSELECTHSFINISH = 108;

  private static final int LAYOUT_ITEMSELECTHSLIVE = 109;

  private static final int LAYOUT_ITEMSELECTHSMISS = 110;

  private static final int LAYOUT_ITEMSIGNUPGOOGLE = 111;

  private static final int LAYOUT_ITEMSTANDINGSBOTTOMDIVIDER = 112;

  private static final int LAYOUT_ITEMSTANDINGSDATE = 113;

  private static final int LAYOUT_ITEMSTANDINGSLEAGUETITLE = 114;

  private static final int LAYOUT_ITEMSTANDINGSTABLECONTENT = 115;

  private static final int LAYOUT_ITEMSTANDINGSTABLETITLE = 116;

  private static final int LAYOUT_ITEMTEAM = 117;

  private static final int LAYOUT_ITEMTEAMALL = 118;

  private static final int LAYOUT_ITEMVIDEO = 119;

  private static final int LAYOUT_LAYOUTCAROUSELINDICATOR = 120;

  private static final int LAYOUT_LAYOUTISPLAYING = 121;

  private static final int LAYOUT_LAYOUTISPLAYINGPORTRAIT = 122;

  private static final int LAYOUT_PERSONALPERFORMANCEFRAGMENT = 123;

  private static final int LAYOUT_PITCHERPERFORMANCEFRAGMENT = 124;

  /**
   * Highest internal number. A new layout numbered 126 to 150 would still be sent to
   * internalGetViewDataBinding2 and needs its case there; a number of 151 or more gives 150 / 50 =
   * 3, for which getDataBinder's switch has no case, so such a number also needs a case added to
   * that switch or the call returns null.
   */
  private static final int LAYOUT_STANDINGSFRAGMENT = 125;

  /**
   * Keys are the app's R.layout resource ids and values are the internal numbers declared above.
   * SparseIntArray keeps both as plain ints, and the initial capacity of 125 equals the number of
   * put calls in the static block below, so every registration fits the starting size.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(125);

  static {
    // These puts run once, when the class is initialized, before any method can read the table. A
    // layout that has a case in a block method but no put here is never reached, because get
    // returns 0 and getDataBinder returns null. Putting the same R.layout id twice would keep only
    // the later value, since put replaces an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chromecast_expanded, LAYOUT_ACTIVITYCHROMECASTEXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.batter_results_fragment, LAYOUT_BATTERRESULTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_recyclerview, LAYOUT_CUSTOMRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_analysis_see_more_fragment, LAYOUT_DATAANALYSISSEEMOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_bitrate, LAYOUT_DIALOGCHANGEBITRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_bitrate_portrait, LAYOUT_DIALOGCHANGEBITRATEPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom, LAYOUT_DIALOGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_two_buttons, LAYOUT_DIALOGCUSTOMTWOBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_debug_infor, LAYOUT_DIALOGDEBUGINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_force_update, LAYOUT_DIALOGFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_fail, LAYOUT_DIALOGLOGINFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wifi, LAYOUT_DIALOGWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bc_carousel_player, LAYOUT_FRAGMENTBCCAROUSELPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bc_live_player, LAYOUT_FRAGMENTBCLIVEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bc_video_player, LAYOUT_FRAGMENTBCVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carousel_player, LAYOUT_FRAGMENTCAROUSELPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cast_intro, LAYOUT_FRAGMENTCASTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cast_intro_player, LAYOUT_FRAGMENTCASTINTROPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_plan, LAYOUT_FRAGMENTCHANGEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data, LAYOUT_FRAGMENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_carousel, LAYOUT_FRAGMENTHOMECAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_player, LAYOUT_FRAGMENTLIVEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loadmore_refresh, LAYOUT_FRAGMENTLOADMOREREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_selection, LAYOUT_FRAGMENTLOGINSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_app_menu, LAYOUT_FRAGMENTMAINAPPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_missed_videos, LAYOUT_FRAGMENTMISSEDVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_live, LAYOUT_FRAGMENTPLAYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_live_multi_views, LAYOUT_FRAGMENTPLAYLIVEMULTIVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_video, LAYOUT_FRAGMENTPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_vr, LAYOUT_FRAGMENTPLAYVR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_filter, LAYOUT_FRAGMENTTEAMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_of_service, LAYOUT_FRAGMENTTERMSOFSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_menu, LAYOUT_ITEMAPPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_batter_batted_in_content, LAYOUT_ITEMBATTERBATTEDINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_batter_batting_average_content, LAYOUT_ITEMBATTERBATTINGAVERAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_batter_home_run_content, LAYOUT_ITEMBATTERHOMERUNCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_batter_ranking_index_title, LAYOUT_ITEMBATTERRANKINGINDEXTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_batter_ranking_table_title, LAYOUT_ITEMBATTERRANKINGTABLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_batter_ranking_updated_date, LAYOUT_ITEMBATTERRANKINGUPDATEDDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_batter_stolen_base_content, LAYOUT_ITEMBATTERSTOLENBASECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bitrate, LAYOUT_ITEMBITRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_navigation, LAYOUT_ITEMBOTTOMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_month, LAYOUT_ITEMCALENDARMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common, LAYOUT_ITEMCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_before, LAYOUT_ITEMEVENTBEFORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_before_live, LAYOUT_ITEMEVENTBEFORELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_cancel, LAYOUT_ITEMEVENTCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_finish, LAYOUT_ITEMEVENTFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_live, LAYOUT_ITEMEVENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_miss, LAYOUT_ITEMEVENTMISS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_class, LAYOUT_ITEMGAMECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_video_vod, LAYOUT_ITEMHEADERVIDEOVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_miss, LAYOUT_ITEMHOMEMISS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_miss_event, LAYOUT_ITEMHOMEMISSEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_miss_school, LAYOUT_ITEMHOMEMISSSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_today_before, LAYOUT_ITEMHOMETODAYBEFORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_today_before_1_day, LAYOUT_ITEMHOMETODAYBEFORE1DAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_today_canceled, LAYOUT_ITEMHOMETODAYCANCELED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_today_finish, LAYOUT_ITEMHOMETODAYFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_today_live, LAYOUT_ITEMHOMETODAYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_today_miss, LAYOUT_ITEMHOMETODAYMISS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_top, LAYOUT_ITEMHOMETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_top_indicator, LAYOUT_ITEMHOMETOPINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_video, LAYOUT_ITEMHOMEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_bitrate, LAYOUT_ITEMLIVEBITRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_google, LAYOUT_ITEMLOGINGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_missed_video, LAYOUT_ITEMMISSEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_missed_video_event, LAYOUT_ITEMMISSEDVIDEOEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_missed_video_school, LAYOUT_ITEMMISSEDVIDEOSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_hs_before, LAYOUT_ITEMOTHERHSBEFORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_hs_before_live, LAYOUT_ITEMOTHERHSBEFORELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_hs_cancel, LAYOUT_ITEMOTHERHSCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_hs_finish, LAYOUT_ITEMOTHERHSFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_hs_live, LAYOUT_ITEMOTHERHSLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_hs_miss, LAYOUT_ITEMOTHERHSMISS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pitcher_earned_run_average, LAYOUT_ITEMPITCHEREARNEDRUNAVERAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pitcher_hold_point, LAYOUT_ITEMPITCHERHOLDPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pitcher_ranking_index_title, LAYOUT_ITEMPITCHERRANKINGINDEXTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pitcher_ranking_table_title, LAYOUT_ITEMPITCHERRANKINGTABLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pitcher_ranking_updated_date, LAYOUT_ITEMPITCHERRANKINGUPDATEDDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pitcher_save, LAYOUT_ITEMPITCHERSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pitcher_strike_out, LAYOUT_ITEMPITCHERSTRIKEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pitcher_win, LAYOUT_ITEMPITCHERWIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_game_before, LAYOUT_ITEMSELECTGAMEBEFORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_game_before_1_day, LAYOUT_ITEMSELECTGAMEBEFORE1DAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_game_canceled, LAYOUT_ITEMSELECTGAMECANCELED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_game_finish, LAYOUT_ITEMSELECTGAMEFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_game_live, LAYOUT_ITEMSELECTGAMELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_game_miss, LAYOUT_ITEMSELECTGAMEMISS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_hs_before, LAYOUT_ITEMSELECTHSBEFORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_hs_before_1_day, LAYOUT_ITEMSELECTHSBEFORE1DAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_hs_canceled, LAYOUT_ITEMSELECTHSCANCELED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_hs_finish, LAYOUT_ITEMSELECTHSFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_hs_live, LAYOUT_ITEMSELECTHSLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_hs_miss, LAYOUT_ITEMSELECTHSMISS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_up_google, LAYOUT_ITEMSIGNUPGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_standings_bottom_divider, LAYOUT_ITEMSTANDINGSBOTTOMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_standings_date, LAYOUT_ITEMSTANDINGSDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_standings_league_title, LAYOUT_ITEMSTANDINGSLEAGUETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_standings_table_content, LAYOUT_ITEMSTANDINGSTABLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_standings_table_title, LAYOUT_ITEMSTANDINGSTABLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team, LAYOUT_ITEMTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_all, LAYOUT_ITEMTEAMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_carousel_indicator, LAYOUT_LAYOUTCAROUSELINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_is_playing, LAYOUT_LAYOUTISPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_is_playing_portrait, LAYOUT_LAYOUTISPLAYINGPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_performance_fragment, LAYOUT_PERSONALPERFORMANCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pitcher_performance_fragment, LAYOUT_PITCHERPERFORMANCEFRAGMENT);
    // Last registration, number 125. The puts are written in ascending internal order, but
    // SparseIntArray keeps its entries sorted by key on its own, so the order of these lines has
    // no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.standings_fragment, LAYOUT_STANDINGSFRAGMENT);
  }

  /**
   * Returns a new one-element list on every call, holding a fresh instance of the base adapters
   * mapper from the data binding library, so the library can consult that mapper as well as this
   * one. Nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles internal numbers 1 to 50. Every case has one of two outcomes: it builds a binding when
   * the tag equals its layout's exact string, or it throws IllegalArgumentException naming the
   * layout and the tag received. The method returns null only when internalId has no case here;
   * getDataBinder sends only numbers 1 to 50, and each has a case, so the shown dispatch does not
   * take that path.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYCHROMECASTEXPANDED: {
        // The literal is the receiver of equals, so the tag can be of any type without a
        // NullPointerException. A tag that is not a String, or a String that differs in any
        // character, such as another layout's name or another numeric suffix, falls through to the
        // throw.
        if("layout/activity_chromecast_expanded_0".equals(tag)) {
          // The new binding receives the component passed to getDataBinder and the root view whose
          // tag was just checked; the mapper stores neither.
          return new ChromecastPlayerBinding(component, view);
        }
        // Concatenation renders the tag with String.valueOf, so the message shows exactly what the
        // view carried, even when it is not a String.
        throw new IllegalArgumentException("The tag for activity_chromecast_expanded is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if("layout/activity_login_0".equals(tag)) {
          // The binding class is fixed by this case and not derived from the layout name:
          // activity_login builds LoginFragmentBindingImpl, while fragment_login further down
          // builds LoginBindingImpl. Renaming a layout or a class therefore means editing the
          // case; no naming pattern links them.
          return new LoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if("layout/activity_main_0".equals(tag)) {
          return new MainScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTART: {
        if("layout/activity_start_0".equals(tag)) {
          return new NavHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case  LAYOUT_BATTERRESULTSFRAGMENT: {
        if("layout/batter_results_fragment_0".equals(tag)) {
          return new BatterResultsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for batter_results_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMRECYCLERVIEW: {
        if("layout/custom_recyclerview_0".equals(tag)) {
          return new ListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_DATAANALYSISSEEMOREFRAGMENT: {
        if("layout/data_analysis_see_more_fragment_0".equals(tag)) {
          return new DataAnalysisSeeMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for data_analysis_see_more_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEBITRATE: {
        if("layout/dialog_change_bitrate_0".equals(tag)) {
          // The two bitrate dialog layouts build different classes: dialog_change_bitrate gives
          // PlayLiveMultiViewsAltBindingImpl here, and dialog_change_bitrate_portrait in the next
          // case gives PlayLiveMultiViewsBindingImpl. A view tagged for one of them and passed
          // with the other's layout id fails the tag check and throws.
          return new PlayLiveMultiViewsAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_bitrate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEBITRATEPORTRAIT: {
        if("layout/dialog_change_bitrate_portrait_0".equals(tag)) {
          return new PlayLiveMultiViewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_bitrate_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOM: {
        if("layout/dialog_custom_0".equals(tag)) {
          return new DialogButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMTWOBUTTONS: {
        if("layout/dialog_custom_two_buttons_0".equals(tag)) {
          return new ButtonPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_two_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEBUGINFOR: {
        if("layout/dialog_debug_infor_0".equals(tag)) {
          return new AccountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_debug_infor is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFORCEUPDATE: {
        if("layout/dialog_force_update_0".equals(tag)) {
          return new ForceUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_force_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGINFAIL: {
        if("layout/dialog_login_fail_0".equals(tag)) {
          return new InfoBlockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWIFI: {
        if("layout/dialog_wifi_0".equals(tag)) {
          return new ErrorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBCCAROUSELPLAYER: {
        if("layout/fragment_bc_carousel_player_0".equals(tag)) {
          // fragment_bc_carousel_player builds CarouselPlayerBindingImpl, while
          // fragment_carousel_player in a later case builds CarouselPlayerLayoutBindingImpl; the
          // similar names belong to separate layouts with separate tags.
          return new CarouselPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bc_carousel_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBCLIVEPLAYER: {
        if("layout/fragment_bc_live_player_0".equals(tag)) {
          return new BcLivePlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bc_live_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBCVIDEOPLAYER: {
        if("layout/fragment_bc_video_player_0".equals(tag)) {
          // fragment_bc_video_player builds VideoPlayerBinding3 and fragment_video_player builds
          // VideoPlayerBinding2. The numeric suffixes in these class names carry no order that the
          // dispatch relies on.
          return new VideoPlayerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bc_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALENDAR: {
        if("layout/fragment_calendar_0".equals(tag)) {
          return new CalendarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAROUSELPLAYER: {
        if("layout/fragment_carousel_player_0".equals(tag)) {
          return new CarouselPlayerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_carousel_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASTINTRO: {
        if("layout/fragment_cast_intro_0".equals(tag)) {
          return new CastIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cast_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASTINTROPLAYER: {
        if("layout/fragment_cast_intro_player_0".equals(tag)) {
          return new CastIntroPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cast_intro_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPLAN: {
        if("layout/fragment_change_plan_0".equals(tag)) {
          return new ChangePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATA: {
        if("layout/fragment_data_0".equals(tag)) {
          return new DataTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMECAROUSEL: {
        if("layout/fragment_home_carousel_0".equals(tag)) {
          return new HomeCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEPLAYER: {
        if("layout/fragment_live_player_0".equals(tag)) {
          return new LivePlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOADMOREREFRESH: {
        if("layout/fragment_loadmore_refresh_0".equals(tag)) {
          return new LoadMoreRefreshBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loadmore_refresh is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if("layout/fragment_login_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINSELECTION: {
        if("layout/fragment_login_selection_0".equals(tag)) {
          // fragment_login_selection builds LoginBinding3, a class distinct from the
          // LoginBindingImpl of the case above, even though both layouts share the login prefix.
          return new LoginBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINAPPMENU: {
        if("layout/fragment_main_app_menu_0".equals(tag)) {
          return new MainAppMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_app_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMISSEDVIDEOS: {
        if("layout/fragment_missed_videos_0".equals(tag)) {
          return new MissedVideosFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_missed_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWS: {
        if("layout/fragment_news_0".equals(tag)) {
          return new NewsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYLIVE: {
        if("layout/fragment_play_live_0".equals(tag)) {
          return new PlayLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYLIVEMULTIVIEWS: {
        if("layout/fragment_play_live_multi_views_0".equals(tag)) {
          // fragment_play_live_multi_views builds PlayLiveMultiViewBinding, which is neither of
          // the PlayLiveMultiViews classes used by the two bitrate dialogs.
          return new PlayLiveMultiViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_live_multi_views is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYVIDEO: {
        if("layout/fragment_play_video_0".equals(tag)) {
          return new PlayVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYVR: {
        if("layout/fragment_play_vr_0".equals(tag)) {
          return new ConstraintLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_vr is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULE: {
        if("layout/fragment_schedule_0".equals(tag)) {
          return new ScheduleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if("layout/fragment_splash_0".equals(tag)) {
          return new SingleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTION: {
        if("layout/fragment_subscription_0".equals(tag)) {
          return new SubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAMFILTER: {
        if("layout/fragment_team_filter_0".equals(tag)) {
          return new TeamFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMSOFSERVICE: {
        if("layout/fragment_terms_of_service_0".equals(tag)) {
          return new TermOfServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_of_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPLAYER: {
        if("layout/fragment_video_player_0".equals(tag)) {
          return new VideoPlayerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOS: {
        if("layout/fragment_videos_0".equals(tag)) {
          return new VideosBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if("layout/fragment_web_view_0".equals(tag)) {
          return new WebViewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPMENU: {
        if("layout/item_app_menu_0".equals(tag)) {
          return new MenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBATTERBATTEDINCONTENT: {
        if("layout/item_batter_batted_in_content_0".equals(tag)) {
          return new RecBattedRunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_batter_batted_in_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBATTERBATTINGAVERAGECONTENT: {
        if("layout/item_batter_batting_average_content_0".equals(tag)) {
          return new BattingAverageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_batter_batting_average_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBATTERHOMERUNCONTENT: {
        if("layout/item_batter_home_run_content_0".equals(tag)) {
          return new RecHomeRunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_batter_home_run_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBATTERRANKINGINDEXTITLE: {
        if("layout/item_batter_ranking_index_title_0".equals(tag)) {
          return new RecIndexTitleBinding2(component, view);
        }
        // Number 50, the last case of this block. The next layout in order,
        // item_batter_ranking_table_title, is number 51, and its case is in
        // internalGetViewDataBinding1.
        throw new IllegalArgumentException("The tag for item_batter_ranking_index_title is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases above. A number from 1 to 50 that had
    // its constant and table entry but no case here would end at this line, and getDataBinder
    // would return null for it with no exception.
    return null;
  }

  /**
   * Handles internal numbers 51 to 100 by the same rule per case as the first block: an exact tag
   * match builds the case's binding, and any other tag throws IllegalArgumentException naming the
   * layout. getDataBinder selects this method when (number - 1) / 50 equals 1.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of this block, number 51. As in the other blocks the cases follow the internal
      // numbers, though a switch on int constants does not depend on that order.
      case  LAYOUT_ITEMBATTERRANKINGTABLETITLE: {
        if("layout/item_batter_ranking_table_title_0".equals(tag)) {
          return new TableTitleRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_batter_ranking_table_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBATTERRANKINGUPDATEDDATE: {
        if("layout/item_batter_ranking_updated_date_0".equals(tag)) {
          return new BatterTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_batter_ranking_updated_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBATTERSTOLENBASECONTENT: {
        if("layout/item_batter_stolen_base_content_0".equals(tag)) {
          return new RecStolenBaseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_batter_stolen_base_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBITRATE: {
        if("layout/item_bitrate_0".equals(tag)) {
          // Trace for item_bitrate: the table maps R.layout.item_bitrate to 54, (54 - 1) / 50 = 1
          // selects this method, and a root view tagged layout/item_bitrate_0 yields a
          // BitrateItemBinding. A view carrying the item_live_bitrate tag instead reaches the
          // throw below, since that layout builds BitrateBinding in its own case.
          return new BitrateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bitrate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMNAVIGATION: {
        if("layout/item_bottom_navigation_0".equals(tag)) {
          return new CheckableIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALENDARMONTH: {
        if("layout/item_calendar_month_0".equals(tag)) {
          return new CalendarMonthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_month is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMON: {
        if("layout/item_common_0".equals(tag)) {
          return new RecyclerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTBEFORE: {
        if("layout/item_event_before_0".equals(tag)) {
          // The six item_event layouts each build their own class: before and before_live give
          // GameThumbnailBinding and GameThumbnailBinding2, cancel gives GameThumbnailBindingImpl,
          // and finish, live and miss give GameCardBinding2, GameCardBindingImpl and
          // GameCardBinding4.
          return new GameThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_before is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTBEFORELIVE: {
        if("layout/item_event_before_live_0".equals(tag)) {
          return new GameThumbnailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_before_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTCANCEL: {
        if("layout/item_event_cancel_0".equals(tag)) {
          return new GameThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTFINISH: {
        if("layout/item_event_finish_0".equals(tag)) {
          return new GameCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTLIVE: {
        if("layout/item_event_live_0".equals(tag)) {
          return new GameCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTMISS: {
        if("layout/item_event_miss_0".equals(tag)) {
          return new GameCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_miss is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMECLASS: {
        if("layout/item_game_class_0".equals(tag)) {
          return new GameClassItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERVIDEOVOD: {
        if("layout/item_header_video_vod_0".equals(tag)) {
          return new PlayVideoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_video_vod is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEBANNER: {
        if("layout/item_home_banner_0".equals(tag)) {
          return new TopBannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMISS: {
        if("layout/item_home_miss_0".equals(tag)) {
          return new GameVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_miss is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMISSEVENT: {
        if("layout/item_home_miss_event_0".equals(tag)) {
          return new GameVideoCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_miss_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMISSSCHOOL: {
        if("layout/item_home_miss_school_0".equals(tag)) {
          // item_home_miss_school builds GameCardBinding. That class is distinct from the
          // GameCardBinding2, GameCardBindingImpl and GameCardBinding4 of the item_event cases and
          // from the GameCardBindingImpl2 of item_other_hs_miss, so these near-identical names
          // must not be swapped between cases.
          return new GameCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_miss_school is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETODAYBEFORE: {
        if("layout/item_home_today_before_0".equals(tag)) {
          return new GameScheduleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_today_before is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETODAYBEFORE1DAY: {
        if("layout/item_home_today_before_1_day_0".equals(tag)) {
          return new GameInfoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_today_before_1_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETODAYCANCELED: {
        if("layout/item_home_today_canceled_0".equals(tag)) {
          return new VersusCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_today_canceled is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETODAYFINISH: {
        if("layout/item_home_today_finish_0".equals(tag)) {
          return new GameMatchupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_today_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETODAYLIVE: {
        if("layout/item_home_today_live_0".equals(tag)) {
          return new GameTeamsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_today_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETODAYMISS: {
        if("layout/item_home_today_miss_0".equals(tag)) {
          return new GameSummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_today_miss is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETOP: {
        if("layout/item_home_top_0".equals(tag)) {
          // item_home_top builds CarouselBannerBinding, and item_home_top_indicator in the next
          // case builds CarouselBannerBindingImpl; the two are separate classes chosen by separate
          // tags.
          return new CarouselBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETOPINDICATOR: {
        if("layout/item_home_top_indicator_0".equals(tag)) {
          return new CarouselBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEVIDEO: {
        if("layout/item_home_video_0".equals(tag)) {
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVEBITRATE: {
        if("layout/item_live_bitrate_0".equals(tag)) {
          return new BitrateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_bitrate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGINGOOGLE: {
        if("layout/item_login_google_0".equals(tag)) {
          return new LinearLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_login_google is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMISSEDVIDEO: {
        if("layout/item_missed_video_0".equals(tag)) {
          return new GameVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_missed_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMISSEDVIDEOEVENT: {
        if("layout/item_missed_video_event_0".equals(tag)) {
          return new GameTitleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_missed_video_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMISSEDVIDEOSCHOOL: {
        if("layout/item_missed_video_school_0".equals(tag)) {
          return new GameVideoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_missed_video_school is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWS: {
        if("layout/item_news_0".equals(tag)) {
          return new NewsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERHSBEFORE: {
        if("layout/item_other_hs_before_0".equals(tag)) {
          return new GameInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_hs_before is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERHSBEFORELIVE: {
        if("layout/item_other_hs_before_live_0".equals(tag)) {
          return new GameLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_hs_before_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERHSCANCEL: {
        if("layout/item_other_hs_cancel_0".equals(tag)) {
          return new GameTitleCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_hs_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERHSFINISH: {
        if("layout/item_other_hs_finish_0".equals(tag)) {
          return new GameThumbnailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_hs_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERHSLIVE: {
        if("layout/item_other_hs_live_0".equals(tag)) {
          return new GameVideoCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_hs_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERHSMISS: {
        if("layout/item_other_hs_miss_0".equals(tag)) {
          // item_other_hs_miss builds GameCardBindingImpl2, the only case in this mapper that uses
          // that class.
          return new GameCardBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_hs_miss is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPITCHEREARNEDRUNAVERAGE: {
        if("layout/item_pitcher_earned_run_average_0".equals(tag)) {
          return new PitcherRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pitcher_earned_run_average is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPITCHERHOLDPOINT: {
        if("layout/item_pitcher_hold_point_0".equals(tag)) {
          return new PitcherHoldPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pitcher_hold_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPITCHERRANKINGINDEXTITLE: {
        if("layout/item_pitcher_ranking_index_title_0".equals(tag)) {
          return new RecyclerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pitcher_ranking_index_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPITCHERRANKINGTABLETITLE: {
        if("layout/item_pitcher_ranking_table_title_0".equals(tag)) {
          return new RecTableTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pitcher_ranking_table_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPITCHERRANKINGUPDATEDDATE: {
        if("layout/item_pitcher_ranking_updated_date_0".equals(tag)) {
          return new BatterInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pitcher_ranking_updated_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPITCHERSAVE: {
        if("layout/item_pitcher_save_0".equals(tag)) {
          return new PitcherSaveBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pitcher_save is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPITCHERSTRIKEOUT: {
        if("layout/item_pitcher_strike_out_0".equals(tag)) {
          return new PitcherStrikeOutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pitcher_strike_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPITCHERWIN: {
        if("layout/item_pitcher_win_0".equals(tag)) {
          return new RankingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pitcher_win is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTGAMEBEFORE: {
        if("layout/item_select_game_before_0".equals(tag)) {
          return new GameStartTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_game_before is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTGAMEBEFORE1DAY: {
        if("layout/item_select_game_before_1_day_0".equals(tag)) {
          return new GameHeaderBindingImpl(component, view);
        }
        // Number 100, the last case of this block; number 101, item_select_game_canceled, is
        // handled in internalGetViewDataBinding2.
        throw new IllegalArgumentException("The tag for item_select_game_before_1_day is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this block. With the constants shown, each of 51
    // to 100 has one, so under getDataBinder's dispatch this null appears only if that pairing is
    // broken.
    return null;
  }

  /**
   * Handles internal numbers 101 to 125, the final 25, selected when (number - 1) / 50 equals 2.
   * Every case follows the same rule as in the other blocks: an exact tag builds the binding, any
   * other tag throws.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMSELECTGAMECANCELED: {
        if("layout/item_select_game_canceled_0".equals(tag)) {
          // item_select_game_canceled builds GameVsBinding and item_select_game_live builds
          // GameVsBindingImpl, two different classes despite the shared stem.
          return new GameVsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_game_canceled is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTGAMEFINISH: {
        if("layout/item_select_game_finish_0".equals(tag)) {
          return new GameHomeAwayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_game_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTGAMELIVE: {
        if("layout/item_select_game_live_0".equals(tag)) {
          return new GameVsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_game_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTGAMEMISS: {
        if("layout/item_select_game_miss_0".equals(tag)) {
          return new GameItemBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_game_miss is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTHSBEFORE: {
        if("layout/item_select_hs_before_0".equals(tag)) {
          // The item_select_hs layouts map to GameItemBinding2 for before, GameItemBindingImpl for
          // before_1_day, GameCancelBindingImpl for canceled, GameBinding3 for finish,
          // GameItemBinding4 for live and GameResultBinding for miss, while item_select_game_miss
          // above uses GameItemBinding8.
          return new GameItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_hs_before is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTHSBEFORE1DAY: {
        if("layout/item_select_hs_before_1_day_0".equals(tag)) {
          return new GameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_hs_before_1_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTHSCANCELED: {
        if("layout/item_select_hs_canceled_0".equals(tag)) {
          return new GameCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_hs_canceled is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTHSFINISH: {
        if("layout/item_select_hs_finish_0".equals(tag)) {
          return new GameBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_hs_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTHSLIVE: {
        if("layout/item_select_hs_live_0".equals(tag)) {
          return new GameItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_hs_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTHSMISS: {
        if("layout/item_select_hs_miss_0".equals(tag)) {
          return new GameResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_hs_miss is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIGNUPGOOGLE: {
        if("layout/item_sign_up_google_0".equals(tag)) {
          return new LinearContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sign_up_google is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTANDINGSBOTTOMDIVIDER: {
        if("layout/item_standings_bottom_divider_0".equals(tag)) {
          return new SimpleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_standings_bottom_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTANDINGSDATE: {
        if("layout/item_standings_date_0".equals(tag)) {
          return new StandingsUpdatedAtBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_standings_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTANDINGSLEAGUETITLE: {
        if("layout/item_standings_league_title_0".equals(tag)) {
          return new StandingsLeagueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_standings_league_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTANDINGSTABLECONTENT: {
        if("layout/item_standings_table_content_0".equals(tag)) {
          return new TeamStandingsRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_standings_table_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTANDINGSTABLETITLE: {
        if("layout/item_standings_table_title_0".equals(tag)) {
          return new TeamStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_standings_table_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEAM: {
        if("layout/item_team_0".equals(tag)) {
          return new TeamItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEAMALL: {
        if("layout/item_team_all_0".equals(tag)) {
          return new LogoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEO: {
        if("layout/item_video_0".equals(tag)) {
          return new VideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCAROUSELINDICATOR: {
        if("layout/layout_carousel_indicator_0".equals(tag)) {
          // layout_carousel_indicator builds HomeScreenBinding; as elsewhere, the case alone
          // decides which class a layout gets.
          return new HomeScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_carousel_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTISPLAYING: {
        if("layout/layout_is_playing_0".equals(tag)) {
          return new PlayingStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_is_playing is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTISPLAYINGPORTRAIT: {
        if("layout/layout_is_playing_portrait_0".equals(tag)) {
          return new PointLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_is_playing_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALPERFORMANCEFRAGMENT: {
        if("layout/personal_performance_fragment_0".equals(tag)) {
          return new PersonalPerformanceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_performance_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PITCHERPERFORMANCEFRAGMENT: {
        if("layout/pitcher_performance_fragment_0".equals(tag)) {
          return new PitcherPerformanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pitcher_performance_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STANDINGSFRAGMENT: {
        if("layout/standings_fragment_0".equals(tag)) {
          return new StandingsFragmentBindingImpl(component, view);
        }
        // Number 125, the highest internal number and the last case of the last block.
        throw new IllegalArgumentException("The tag for standings_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this block, which for the numbers 101 to 125
    // shown here does not occur under getDataBinder's dispatch.
    return null;
  }

  /**
   * Turns a layout resource id and its inflated root view into that layout's binding object. The
   * steps run in a fixed order: look up the internal number, reject a view without a tag, choose a
   * block by the number, then let the block check the tag and construct the binding. A null return
   * means this mapper has no binding for the id, while a tag problem on a known layout is reported
   * by an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any layout id not registered in the static block, and the >
    // 0 test then skips straight to the final null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view once and passed into the block method, where it is
      // compared with the layout's expected string.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown only for layouts this mapper knows; a null tag on a view whose layout is unknown
        // passes without error because this branch is skipped. Checking here, before dispatch,
        // means the block methods never receive a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 to keep each method small.
      int mod = (localizedLayoutId - 1) / 50;
      // Worked values: number 1 gives 0 / 50 = 0, number 50 gives 49 / 50 = 0, number 51 gives 1,
      // number 100 gives 1, number 101 gives 2 and number 125 gives 2. Integer division truncates,
      // and subtracting 1 first keeps each multiple of 50 in the lower block. There is no default,
      // so a quotient of 3 or more falls through to the final null.
      switch(mod) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned both for unregistered layout ids and for a quotient without a case; a caller cannot
    // tell these apart from the value alone.
    return null;
  }

  /**
   * Overload for a binding that spans several root views. It returns null for a null or empty
   * array before any lookup, and otherwise checks only the first view's tag, and only for a
   * registered layout. No path constructs a binding, so every call that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Tested first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same rule as the single-view overload: 0 from the table means the layout is not registered
    // here.
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tags of the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in the block methods: given a tag string it returns the R.layout id
   * the tag belongs to, or 0 when the tag is null or not in the map. Trace: layout/item_news_0
   * yields R.layout.item_news; passing that id to getDataBinder reaches number 84, block (84 - 1)
   * / 50 = 1, whose case expects the same string, so a view with that tag gets a NewsItemBinding2.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initializes that nested class and fills
    // its map, so the map is built on the first getLayoutId call rather than when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer objects, so the null test before the conditional unboxes the value
    // prevents a NullPointerException for an unknown tag; 0 is returned instead, the same value
    // the SparseIntArray gives for an unknown layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a bindable id. SparseArray.get returns null for an id without
   * an entry, so anything outside 0 to 14 yields null; for example 5 gives item and 14 gives
   * viewModel.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its table, so the table is built on the
    // first use rather than when this class loads, like the layout tag map.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the table that maps bindable ids to property names. Its 15 keys run from 0 to 14 without
   * gaps; key 0 holds _all, and the remaining names are listed in ascending alphabetical order.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 15 equals the number of put calls below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 maps to _all, and each other id maps to one bindable property name, which
      // convertBrIdToString returns unchanged.
      sKeys.put(0, "_all");
      sKeys.put(1, "firstTextAction");
      sKeys.put(2, "icon");
      sKeys.put(3, "isSelected");
      sKeys.put(4, "isShowFreeMark");
      sKeys.put(5, "item");
      sKeys.put(6, "listener");
      sKeys.put(7, "message");
      sKeys.put(8, "secondTextAction");
      sKeys.put(9, "select");
      sKeys.put(10, "selectedIcon");
      sKeys.put(11, "textAction");
      sKeys.put(12, "textLink");
      sKeys.put(13, "title");
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Holds the map from tag string to layout id used by getLayoutId. Each key is exactly the string
   * that one block-method case compares against, and each value is the R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to that case's number. These three places must be edited
   * together: if a key here differed from its case's string, a tag that getLayoutId resolves would
   * be rejected by the case, or a tag the case accepts would give 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings, including the layout/ prefix and the _0 suffix, so a lookup
     * needs the exact text; a tag without the prefix finds nothing and getLayoutId returns 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(125);

    static {
      // First entry. The puts follow the internal numbering, but HashMap lookups do not depend on
      // insertion order, so the order has no effect.
      sKeys.put("layout/activity_chromecast_expanded_0", R.layout.activity_chromecast_expanded);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/batter_results_fragment_0", R.layout.batter_results_fragment);
      sKeys.put("layout/custom_recyclerview_0", R.layout.custom_recyclerview);
      sKeys.put("layout/data_analysis_see_more_fragment_0", R.layout.data_analysis_see_more_fragment);
      sKeys.put("layout/dialog_change_bitrate_0", R.layout.dialog_change_bitrate);
      sKeys.put("layout/dialog_change_bitrate_portrait_0", R.layout.dialog_change_bitrate_portrait);
      sKeys.put("layout/dialog_custom_0", R.layout.dialog_custom);
      sKeys.put("layout/dialog_custom_two_buttons_0", R.layout.dialog_custom_two_buttons);
      sKeys.put("layout/dialog_debug_infor_0", R.layout.dialog_debug_infor);
      sKeys.put("layout/dialog_force_update_0", R.layout.dialog_force_update);
      sKeys.put("layout/dialog_login_fail_0", R.layout.dialog_login_fail);
      sKeys.put("layout/dialog_wifi_0", R.layout.dialog_wifi);
      sKeys.put("layout/fragment_bc_carousel_player_0", R.layout.fragment_bc_carousel_player);
      sKeys.put("layout/fragment_bc_live_player_0", R.layout.fragment_bc_live_player);
      sKeys.put("layout/fragment_bc_video_player_0", R.layout.fragment_bc_video_player);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_carousel_player_0", R.layout.fragment_carousel_player);
      sKeys.put("layout/fragment_cast_intro_0", R.layout.fragment_cast_intro);
      sKeys.put("layout/fragment_cast_intro_player_0", R.layout.fragment_cast_intro_player);
      sKeys.put("layout/fragment_change_plan_0", R.layout.fragment_change_plan);
      sKeys.put("layout/fragment_data_0", R.layout.fragment_data);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_carousel_0", R.layout.fragment_home_carousel);
      sKeys.put("layout/fragment_live_player_0", R.layout.fragment_live_player);
      sKeys.put("layout/fragment_loadmore_refresh_0", R.layout.fragment_loadmore_refresh);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_selection_0", R.layout.fragment_login_selection);
      sKeys.put("layout/fragment_main_app_menu_0", R.layout.fragment_main_app_menu);
      sKeys.put("layout/fragment_missed_videos_0", R.layout.fragment_missed_videos);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_play_live_0", R.layout.fragment_play_live);
      sKeys.put("layout/fragment_play_live_multi_views_0", R.layout.fragment_play_live_multi_views);
      sKeys.put("layout/fragment_play_video_0", R.layout.fragment_play_video);
      sKeys.put("layout/fragment_play_vr_0", R.layout.fragment_play_vr);
      sKeys.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_subscription_0", R.layout.fragment_subscription);
      sKeys.put("layout/fragment_team_filter_0", R.layout.fragment_team_filter);
      sKeys.put("layout/fragment_terms_of_service_0", R.layout.fragment_terms_of_service);
      sKeys.put("layout/fragment_video_player_0", R.layout.fragment_video_player);
      sKeys.put("layout/fragment_videos_0", R.layout.fragment_videos);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/item_app_menu_0", R.layout.item_app_menu);
      sKeys.put("layout/item_batter_batted_in_content_0", R.layout.item_batter_batted_in_content);
      sKeys.put("layout/item_batter_batting_average_content_0", R.layout.item_batter_batting_average_content);
      sKeys.put("layout/item_batter_home_run_content_0", R.layout.item_batter_home_run_content);
      sKeys.put("layout/item_batter_ranking_index_title_0", R.layout.item_batter_ranking_index_title);
      sKeys.put("layout/item_batter_ranking_table_title_0", R.layout.item_batter_ranking_table_title);
      sKeys.put("layout/item_batter_ranking_updated_date_0", R.layout.item_batter_ranking_updated_date);
      sKeys.put("layout/item_batter_stolen_base_content_0", R.layout.item_batter_stolen_base_content);
      sKeys.put("layout/item_bitrate_0", R.layout.item_bitrate);
      sKeys.put("layout/item_bottom_navigation_0", R.layout.item_bottom_navigation);
      sKeys.put("layout/item_calendar_month_0", R.layout.item_calendar_month);
      sKeys.put("layout/item_common_0", R.layout.item_common);
      sKeys.put("layout/item_event_before_0", R.layout.item_event_before);
      sKeys.put("layout/item_event_before_live_0", R.layout.item_event_before_live);
      sKeys.put("layout/item_event_cancel_0", R.layout.item_event_cancel);
      sKeys.put("layout/item_event_finish_0", R.layout.item_event_finish);
      sKeys.put("layout/item_event_live_0", R.layout.item_event_live);
      sKeys.put("layout/item_event_miss_0", R.layout.item_event_miss);
      sKeys.put("layout/item_game_class_0", R.layout.item_game_class);
      sKeys.put("layout/item_header_video_vod_0", R.layout.item_header_video_vod);
      sKeys.put("layout/item_home_banner_0", R.layout.item_home_banner);
      sKeys.put("layout/item_home_miss_0", R.layout.item_home_miss);
      sKeys.put("layout/item_home_miss_event_0", R.layout.item_home_miss_event);
      sKeys.put("layout/item_home_miss_school_0", R.layout.item_home_miss_school);
      sKeys.put("layout/item_home_today_before_0", R.layout.item_home_today_before);
      sKeys.put("layout/item_home_today_before_1_day_0", R.layout.item_home_today_before_1_day);
      sKeys.put("layout/item_home_today_canceled_0", R.layout.item_home_today_canceled);
      sKeys.put("layout/item_home_today_finish_0", R.layout.item_home_today_finish);
      sKeys.put("layout/item_home_today_live_0", R.layout.item_home_today_live);
      sKeys.put("layout/item_home_today_miss_0", R.layout.item_home_today_miss);
      sKeys.put("layout/item_home_top_0", R.layout.item_home_top);
      sKeys.put("layout/item_home_top_indicator_0", R.layout.item_home_top_indicator);
      sKeys.put("layout/item_home_video_0", R.layout.item_home_video);
      sKeys.put("layout/item_live_bitrate_0", R.layout.item_live_bitrate);
      sKeys.put("layout/item_login_google_0", R.layout.item_login_google);
      sKeys.put("layout/item_missed_video_0", R.layout.item_missed_video);
      sKeys.put("layout/item_missed_video_event_0", R.layout.item_missed_video_event);
      sKeys.put("layout/item_missed_video_school_0", R.layout.item_missed_video_school);
      sKeys.put("layout/item_news_0", R.layout.item_news);
      sKeys.put("layout/item_other_hs_before_0", R.layout.item_other_hs_before);
      sKeys.put("layout/item_other_hs_before_live_0", R.layout.item_other_hs_before_live);
      sKeys.put("layout/item_other_hs_cancel_0", R.layout.item_other_hs_cancel);
      sKeys.put("layout/item_other_hs_finish_0", R.layout.item_other_hs_finish);
      sKeys.put("layout/item_other_hs_live_0", R.layout.item_other_hs_live);
      sKeys.put("layout/item_other_hs_miss_0", R.layout.item_other_hs_miss);
      sKeys.put("layout/item_pitcher_earned_run_average_0", R.layout.item_pitcher_earned_run_average);
      sKeys.put("layout/item_pitcher_hold_point_0", R.layout.item_pitcher_hold_point);
      sKeys.put("layout/item_pitcher_ranking_index_title_0", R.layout.item_pitcher_ranking_index_title);
      sKeys.put("layout/item_pitcher_ranking_table_title_0", R.layout.item_pitcher_ranking_table_title);
      sKeys.put("layout/item_pitcher_ranking_updated_date_0", R.layout.item_pitcher_ranking_updated_date);
      sKeys.put("layout/item_pitcher_save_0", R.layout.item_pitcher_save);
      sKeys.put("layout/item_pitcher_strike_out_0", R.layout.item_pitcher_strike_out);
      sKeys.put("layout/item_pitcher_win_0", R.layout.item_pitcher_win);
      sKeys.put("layout/item_select_game_before_0", R.layout.item_select_game_before);
      sKeys.put("layout/item_select_game_before_1_day_0", R.layout.item_select_game_before_1_day);
      sKeys.put("layout/item_select_game_canceled_0", R.layout.item_select_game_canceled);
      sKeys.put("layout/item_select_game_finish_0", R.layout.item_select_game_finish);
      sKeys.put("layout/item_select_game_live_0", R.layout.item_select_game_live);
      sKeys.put("layout/item_select_game_miss_0", R.layout.item_select_game_miss);
      sKeys.put("layout/item_select_hs_before_0", R.layout.item_select_hs_before);
      sKeys.put("layout/item_select_hs_before_1_day_0", R.layout.item_select_hs_before_1_day);
      sKeys.put("layout/item_select_hs_canceled_0", R.layout.item_select_hs_canceled);
      sKeys.put("layout/item_select_hs_finish_0", R.layout.item_select_hs_finish);
      sKeys.put("layout/item_select_hs_live_0", R.layout.item_select_hs_live);
      sKeys.put("layout/item_select_hs_miss_0", R.layout.item_select_hs_miss);
      sKeys.put("layout/item_sign_up_google_0", R.layout.item_sign_up_google);
      sKeys.put("layout/item_standings_bottom_divider_0", R.layout.item_standings_bottom_divider);
      sKeys.put("layout/item_standings_date_0", R.layout.item_standings_date);
      sKeys.put("layout/item_standings_league_title_0", R.layout.item_standings_league_title);
      sKeys.put("layout/item_standings_table_content_0", R.layout.item_standings_table_content);
      sKeys.put("layout/item_standings_table_title_0", R.layout.item_standings_table_title);
      sKeys.put("layout/item_team_0", R.layout.item_team);
      sKeys.put("layout/item_team_all_0", R.layout.item_team_all);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/layout_carousel_indicator_0", R.layout.layout_carousel_indicator);
      sKeys.put("layout/layout_is_playing_0", R.layout.layout_is_playing);
      sKeys.put("layout/layout_is_playing_portrait_0", R.layout.layout_is_playing_portrait);
      sKeys.put("layout/personal_performance_fragment_0", R.layout.personal_performance_fragment);
      sKeys.put("layout/pitcher_performance_fragment_0", R.layout.pitcher_performance_fragment);
      // Last of the 125 entries, matching number 125 and the final case of
      // internalGetViewDataBinding2. A layout registered in the layout table and given a case, but
      // left out here, is still bound by getDataBinder, yet getLayoutId returns 0 for its tag.
      sKeys.put("layout/standings_fragment_0", R.layout.standings_fragment);
    }
  }
}
