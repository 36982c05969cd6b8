/*
 * Maps Android layout resource ids to data binding classes for the androidx data binding runtime,
 * and maps tags and BR ids back to layout ids and names. A static table turns each R.layout id
 * into a gap-free local number from 1 to 116. getDataBinder reads the root view's tag and sends
 * the call to one of three factory methods, chosen by that number's block of 50. Each factory
 * checks the tag string and then constructs the binding class for the layout. getLayoutId resolves
 * a tag string to an R.layout id, and convertBrIdToString turns a BR id into its name. Every table
 * is filled once in a static initializer, and the methods here only read them.
 */
package jp.or.evnedor.news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.ArticleDetailBinding;
import app.binding.ArticleHeaderBinding;
import app.binding.ArticleHeaderBinding2;
import app.binding.ArticleItemBinding;
import app.binding.ArticleItemBinding2;
import app.binding.ButtonBarBinding;
import app.binding.ButtonGroupBinding2;
import app.binding.ButtonPanelBinding2;
import app.binding.ClickableCardBinding;
import app.binding.DisasterAreaBinding;
import app.binding.DisasterInfoBinding;
import app.binding.EvacuationTableBinding;
import app.binding.ForecastBinding;
import app.binding.ForecastBinding2;
import app.binding.ForecastDetailBinding;
import app.binding.ForecastHeaderBinding;
import app.binding.FourCellLinearBinding;
import app.binding.FragmentDisasterJalertBinding;
import app.binding.FragmentSelectThemeDialogBinding;
import app.binding.FragmentTutorialBinding;
import app.binding.FrameBinding;
import app.binding.FrameToolbarBinding;
import app.binding.ImageGridBinding;
import app.binding.ImageTextBinding3;
import app.binding.ImageTextItemBinding;
import app.binding.InfoItemBinding;
import app.binding.InfoRowBinding;
import app.binding.LinearTextBinding2;
import app.binding.LinearTextPairBinding;
import app.binding.ListBinding;
import app.binding.ListBinding2;
import app.binding.ListDisasterTornadoDetailNoDataItemBinding;
import app.binding.ZoomPageBinding;
import app.binding.ListNewsNoDataBinding;
import app.binding.TextPairBinding;
import app.binding.IconTextBinding;
import app.binding.ListWeatherAreaHeatstrokeBinding;
import app.binding.MainActivityBinding;
import app.binding.NewsDetailBinding2;
import app.binding.NewsItemBinding;
import app.binding.NewsItemBinding2;
import app.binding.NewsSummaryBinding;
import app.binding.NewsTabsBinding;
import app.binding.OfficesBinding;
import app.binding.OfficesBinding3;
import app.binding.PhotoDetailBinding;
import app.binding.PrefectureListBinding;
import app.binding.PrefecturesBinding2;
import app.binding.ProgressRelativeBinding;
import app.binding.RecyclerBinding;
import app.binding.RecyclerBinding3;
import app.binding.RecyclerBinding4;
import app.binding.RecyclerOnlyBinding;
import app.binding.RecyclerRefreshBinding3;
import app.binding.RefreshFrameBinding;
import app.binding.RefreshNavBinding;
import app.binding.RefreshRecyclerBinding;
import app.binding.RefreshScrollBinding;
import app.binding.RelatedListBinding;
import app.binding.ScrollTextBinding;
import app.binding.SearchFieldBinding;
import app.binding.SecondRecyclerOnlyBinding;
import app.binding.SettingSwitchBinding;
import app.binding.SettingsBinding2;
import app.binding.SettingsContainerBinding;
import app.binding.SimpleListItemBinding;
import app.binding.SimpleTextPairBinding;
import app.binding.SingleColumnTableBinding;
import app.binding.SingleLinearBinding;
import app.binding.SingleRecyclerBinding;
import app.binding.SpannedItemBinding;
import app.binding.SpannedTextBinding;
import app.binding.SpannedTextBinding2;
import app.binding.SwipeScrollBinding;
import app.binding.TableBinding3;
import app.binding.TabPagerBinding;
import app.binding.ActionButtonBinding2;
import app.binding.PlayerScreenBinding;
import app.binding.TaggedCardBinding;
import app.binding.TagsBinding3;
import app.binding.TagsBinding4;
import app.binding.TagsClickBinding;
import app.binding.TextOnlyBinding;
import app.binding.FragmentWeatherAreaBinding;
import app.binding.TextPairBinding3;
import app.binding.ViewSettingHeaderBinding;
import app.binding.ThumbnailBinding;
import app.binding.TitleBinding;
import app.binding.ToolbarFragmentBinding2;
import app.binding.ToolbarListBinding;
import app.binding.ToolbarWebBinding;
import app.binding.TripleTextLayoutBinding;
import app.binding.TsunamiDetailBinding;
import app.binding.TutorialBinding;
import app.binding.TwoDayWeatherBinding;
import app.binding.TwoTextBinding5;
import app.binding.TwoTextLayoutBinding;
import app.binding.ActivityVersionUpBinding;
import app.binding.ActionButtonBinding;
import app.binding.ActionPanelBinding;
import app.binding.VideoPlayerBinding2;
import app.binding.ViewDisasterAreaNationalInfoBinding;
import app.binding.ViewModelBinding;
import app.binding.ColoredTextBinding;
import app.binding.WeatherBinding2;
import app.binding.WebFrameBinding;
import app.binding.WebFrameBinding2;
import app.binding.WebPageActionsBinding;
import app.binding.WebViewBinding;
import app.binding.WebViewBinding3;
import app.binding.WebViewBinding4;
import app.binding.WebViewBinding6;
import app.binding.LinearContainerBinding;
import app.binding.WeeklyWeatherBinding2;

/**
 * Extends the library's DataBinderMapper so the data binding runtime can ask this module for
 * bindings. Its members are the four overrides plus three public factory helpers that
 * getDataBinder dispatches to. All state is static: the layout table, the BR table in
 * InnerBrLookup and the tag table in LayoutTagLookup. An instance therefore carries no fields of
 * its own, and any number of instances answer every query the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 116 with no gaps, and each one appears as a case in exactly
   * one factory switch. They must stay above zero, because getDataBinder reads 0 from the lookup
   * as "not a layout of this mapper". The number also fixes the factory: (n - 1) / 50 gives 0 for
   * 1 to 50, 1 for 51 to 100, and 2 for 101 to 116.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYMAINTENANCE = 2;

  private static final int LAYOUT_ACTIVITYMAP = 3;

  private static final int LAYOUT_ACTIVITYOSVERSIONUP = 4;

  private static final int LAYOUT_ACTIVITYSERVICEEND = 5;

  private static final int LAYOUT_ACTIVITYSETTING = 6;

  private static final int LAYOUT_ACTIVITYTICKERARCHIVE = 7;

  private static final int LAYOUT_ACTIVITYTRACKINGSETTINGS = 8;

  private static final int LAYOUT_ACTIVITYVERSIONUP = 9;

  private static final int LAYOUT_ACTIVITYWEB = 10;

  /**
   * The fragment_ layouts start at 11, straight after the ten activity_ layouts, and continue up
   * to 50 here and 51 in the next block. The numbering follows the alphabetical order of layout
   * names, not any grouping by screen.
   */
  private static final int LAYOUT_FRAGMENTAGREEMENTSERVICE = 11;

  private static final int LAYOUT_FRAGMENTDISASTER = 12;

  private static final int LAYOUT_FRAGMENTDISASTERAREA = 13;

  private static final int LAYOUT_FRAGMENTDISASTERCAUTION = 14;

  private static final int LAYOUT_FRAGMENTDISASTERCAUTIONDETAIL = 15;

  private static final int LAYOUT_FRAGMENTDISASTERCURRENTPOSITION = 16;

  private static final int LAYOUT_FRAGMENTDISASTERDOWNPOURS = 17;

  private static final int LAYOUT_FRAGMENTDISASTERDOWNPOURSDETAIL = 18;

  private static final int LAYOUT_FRAGMENTDISASTEREARTHQUAKE = 19;

  private static final int LAYOUT_FRAGMENTDISASTEREARTHQUAKEDETAIL = 20;

  private static final int LAYOUT_FRAGMENTDISASTEREVACUATIONINFORMATION = 21;

  private static final int LAYOUT_FRAGMENTDISASTERJALERT = 22;

  private static final int LAYOUT_FRAGMENTDISASTERLANDSLIDE = 23;

  private static final int LAYOUT_FRAGMENTDISASTERLANDSLIDEDETAIL = 24;

  private static final int LAYOUT_FRAGMENTDISASTERRELATEDINFORMATION = 25;

  private static final int LAYOUT_FRAGMENTDISASTERTORNADO = 26;

  private static final int LAYOUT_FRAGMENTDISASTERTORNADODETAIL = 27;

  private static final int LAYOUT_FRAGMENTDISASTERTSUNAMI = 28;

  private static final int LAYOUT_FRAGMENTDISASTERTYPHOON = 29;

  private static final int LAYOUT_FRAGMENTNEWSDETAILS = 30;

  private static final int LAYOUT_FRAGMENTNEWSLIST = 31;

  private static final int LAYOUT_FRAGMENTNEWSMAINTENANCE = 32;

  private static final int LAYOUT_FRAGMENTPRIVACYABOUT = 33;

  private static final int LAYOUT_FRAGMENTSELECTTHEMEDIALOG = 34;

  private static final int LAYOUT_FRAGMENTSETTINGABOUTAPP = 35;

  private static final int LAYOUT_FRAGMENTSETTINGFAQ = 36;

  private static final int LAYOUT_FRAGMENTSETTINGNOTICE = 37;

  private static final int LAYOUT_FRAGMENTSETTINGNOTIFICATION = 38;

  private static final int LAYOUT_FRAGMENTSETTINGSELECTAREA = 39;

  private static final int LAYOUT_FRAGMENTSETTINGSELECTAREATYPE = 40;

  private static final int LAYOUT_FRAGMENTSETTINGSELECTSTATION = 41;

  private static final int LAYOUT_FRAGMENTSETTINGTERMS = 42;

  private static final int LAYOUT_FRAGMENTSETTINGTOP = 43;

  private static final int LAYOUT_FRAGMENTSETTINGTRACKING = 44;

  private static final int LAYOUT_FRAGMENTSETTINGTUTORIAL = 45;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 46;

  private static final int LAYOUT_FRAGMENTWEATHER = 47;

  private static final int LAYOUT_FRAGMENTWEATHERAREA = 48;

  private static final int LAYOUT_FRAGMENTWEATHERCURRENTPOSITION = 49;

  /**
   * 50 is the last number built by createBindingGroupOne: (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTWEATHERNATIONAL = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1. This fragment layout is therefore built in
   * createBindingGroupTwo, not next to the other fragment_ layouts, even though its name sorts
   * with them.
   */
  private static final int LAYOUT_FRAGMENTWEATHERVIDEO = 51;

  /**
   * The list_ item layouts run from 52 to 90. All of them fall into the second block, because (52
   * - 1) / 50 = 1 and (90 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LISTDISASTERDOWNPOURSDETAILITEM = 52;

  private static final int LAYOUT_LISTDISASTERDOWNPOURSDETAILNODATAITEM = 53;

  private static final int LAYOUT_LISTDISASTEREARTHQUAKEITEM = 54;

  private static final int LAYOUT_LISTDISASTERJALERTITEM = 55;

  private static final int LAYOUT_LISTDISASTERRELATEDINFORMATIONITEM = 56;

  private static final int LAYOUT_LISTDISASTERRELATEDINFORMATIONTITLEITEM = 57;

  private static final int LAYOUT_LISTDISASTERTORNADODETAILITEM = 58;

  private static final int LAYOUT_LISTDISASTERTORNADODETAILNODATAITEM = 59;

  private static final int LAYOUT_LISTDISASTERTROPICALCYCLONEITEM = 60;

  private static final int LAYOUT_LISTDISASTERTYPHOONITEM = 61;

  private static final int LAYOUT_LISTDISASTERTYPHOONTITLEITEM = 62;

  private static final int LAYOUT_LISTEVACUATIONINFORMATIONITEM = 63;

  private static final int LAYOUT_LISTEVACUATIONTITLEITEM = 64;

  private static final int LAYOUT_LISTFEATUREARTICLE = 65;

  private static final int LAYOUT_LISTFEATUREARTICLETOP = 66;

  private static final int LAYOUT_LISTNEWSDETAILITEM = 67;

  private static final int LAYOUT_LISTNEWSFOOTER = 68;

  private static final int LAYOUT_LISTNEWSITEM = 69;

  private static final int LAYOUT_LISTNEWSJUSTINITEM = 70;

  private static final int LAYOUT_LISTNEWSNODATA = 71;

  private static final int LAYOUT_LISTNEWSTOP = 72;

  private static final int LAYOUT_LISTNODATAITEM = 73;

  private static final int LAYOUT_LISTOPENINGSHELTERITEM = 74;

  private static final int LAYOUT_LISTRELATIONNEWSITEM = 75;

  private static final int LAYOUT_LISTSETTINGAREATYPEITEM = 76;

  private static final int LAYOUT_LISTSETTINGHEADERITEM = 77;

  private static final int LAYOUT_LISTSETTINGITEMDOUBLE = 78;

  private static final int LAYOUT_LISTSETTINGITEMSINGLE = 79;

  private static final int LAYOUT_LISTSYUYOTOKUSYUITEM = 80;

  private static final int LAYOUT_LISTTICKERITEM = 81;

  private static final int LAYOUT_LISTWEATHERAREACURRENTSITUATION = 82;

  private static final int LAYOUT_LISTWEATHERAREAHEADER = 83;

  private static final int LAYOUT_LISTWEATHERAREAHEATSTROKE = 84;

  private static final int LAYOUT_LISTWEATHERAREAHOURLYHEADER = 85;

  private static final int LAYOUT_LISTWEATHERAREAHOURLYITEM = 86;

  private static final int LAYOUT_LISTWEATHERAREAHOURLYNEXTDAYHEADER = 87;

  private static final int LAYOUT_LISTWEATHERAREATODAYTOMORROW = 88;

  private static final int LAYOUT_LISTWEATHERAREATYPHOON = 89;

  private static final int LAYOUT_LISTWEATHERWEEKLYITEM = 90;

  /**
   * pager_tutorial sorts between the list_ and view_ names, so it takes 91. It is still handled by
   * createBindingGroupTwo.
   */
  private static final int LAYOUT_PAGERTUTORIAL = 91;

  private static final int LAYOUT_VIEWBALLOON = 92;

  private static final int LAYOUT_VIEWDISASTERAREACAUTION = 93;

  private static final int LAYOUT_VIEWDISASTERAREAEARTHQUAKE = 94;

  private static final int LAYOUT_VIEWDISASTERAREAEVACUATION = 95;

  private static final int LAYOUT_VIEWDISASTERAREANATIONALINFO = 96;

  private static final int LAYOUT_VIEWDISASTERAREARELATIVEINFORMATION = 97;

  private static final int LAYOUT_VIEWDISASTERAREATYPHOON = 98;

  private static final int LAYOUT_VIEWDISASTERHEATSTROKE = 99;

  /**
   * 100 closes the second block: (100 - 1) / 50 = 1, while 101 below gives 2.
   */
  private static final int LAYOUT_VIEWEVACUATIONINFORMATIONTABLE = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2. Numbers 101 to 116 are therefore built in
   * createBindingGroupThree.
   */
  private static final int LAYOUT_VIEWMULTILINETABLEROW = 101;

  private static final int LAYOUT_VIEWONEDAYWEATHER = 102;

  private static final int LAYOUT_VIEWRECOMMENDHEAD = 103;

  private static final int LAYOUT_VIEWRECOMMENDITEM = 104;

  private static final int LAYOUT_VIEWSELECTINTENSITYLEVEL = 105;

  private static final int LAYOUT_VIEWSELECTTHEME = 106;

  private static final int LAYOUT_VIEWSETTINGAUTOREFRESHINTERVAL = 107;

  private static final int LAYOUT_VIEWSETTINGHEADER = 108;

  private static final int LAYOUT_VIEWSINGLECOLUMNTABLE = 109;

  private static final int LAYOUT_VIEWSPECIALNEWS = 110;

  private static final int LAYOUT_VIEWTUTORIAL = 111;

  private static final int LAYOUT_VIEWVIDEOPLAYER = 112;

  private static final int LAYOUT_VIEWWEATHERNATIONALDATE = 113;

  private static final int LAYOUT_VIEWWEEKLYWEATHER = 114;

  private static final int LAYOUT_VIEWWEEKLYWEATHERITEM = 115;

  /**
   * 116 is the highest number. It sits after the view_ entries, out of alphabetical order, but
   * (116 - 1) / 50 = 2 still routes it to createBindingGroupThree. Any number of 151 or more would
   * give index 3, which has no branch in getDataBinder, so such a layout would get a null binding.
   */
  private static final int LAYOUT_BUTTONPANEL = 116;

  /**
   * Keyed by R.layout resource id, with the local LAYOUT_ number as the value. SparseIntArray.get
   * returns 0 for a missing key, which is why no local number is 0. The argument 115 is only the
   * initial capacity; put grows the internal arrays, so all 116 entries are stored. Lookups are a
   * binary search over the sorted keys, so the order of the puts below does not affect results.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(115);

  static {
    // Runs once when the class is initialized. Java runs static initializers in source order, so
    // the field above already exists when these puts run. Every key here needs a matching case in
    // one of the factory methods. An entry without a case gets past the tag check in getDataBinder
    // and then falls through to the factory's null return.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // Example for the first entry: inflating activity_main hands getDataBinder
    // R.layout.activity_main. The lookup gives 1, the block index is (1 - 1) / 50 = 0, and
    // createBindingGroupOne builds the binding once the root tag equals layout/activity_main_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.activity_os_version_up, LAYOUT_ACTIVITYOSVERSIONUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.activity_service_end, LAYOUT_ACTIVITYSERVICEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.activity_ticker_archive, LAYOUT_ACTIVITYTICKERARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.activity_tracking_settings, LAYOUT_ACTIVITYTRACKINGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.activity_version_up, LAYOUT_ACTIVITYVERSIONUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_agreement_service, LAYOUT_FRAGMENTAGREEMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster, LAYOUT_FRAGMENTDISASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster_area, LAYOUT_FRAGMENTDISASTERAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster_caution, LAYOUT_FRAGMENTDISASTERCAUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster_caution_detail, LAYOUT_FRAGMENTDISASTERCAUTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster_current_position, LAYOUT_FRAGMENTDISASTERCURRENTPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster_downpours, LAYOUT_FRAGMENTDISASTERDOWNPOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster_downpours_detail, LAYOUT_FRAGMENTDISASTERDOWNPOURSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster_earthquake, LAYOUT_FRAGMENTDISASTEREARTHQUAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster_earthquake_detail, LAYOUT_FRAGMENTDISASTEREARTHQUAKEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster_evacuation_information, LAYOUT_FRAGMENTDISASTEREVACUATIONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster_jalert, LAYOUT_FRAGMENTDISASTERJALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster_landslide, LAYOUT_FRAGMENTDISASTERLANDSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster_landslide_detail, LAYOUT_FRAGMENTDISASTERLANDSLIDEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster_related_information, LAYOUT_FRAGMENTDISASTERRELATEDINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster_tornado, LAYOUT_FRAGMENTDISASTERTORNADO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster_tornado_detail, LAYOUT_FRAGMENTDISASTERTORNADODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster_tsunami, LAYOUT_FRAGMENTDISASTERTSUNAMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_disaster_typhoon, LAYOUT_FRAGMENTDISASTERTYPHOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_news_details, LAYOUT_FRAGMENTNEWSDETAILS);
    // fragment_news_list maps to 31, which lands in createBindingGroupOne: (31 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_news_list, LAYOUT_FRAGMENTNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_news_maintenance, LAYOUT_FRAGMENTNEWSMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_privacy_about, LAYOUT_FRAGMENTPRIVACYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_select_theme_dialog, LAYOUT_FRAGMENTSELECTTHEMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_setting_about_app, LAYOUT_FRAGMENTSETTINGABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_setting_faq, LAYOUT_FRAGMENTSETTINGFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_setting_notice, LAYOUT_FRAGMENTSETTINGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_setting_notification, LAYOUT_FRAGMENTSETTINGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_setting_select_area, LAYOUT_FRAGMENTSETTINGSELECTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_setting_select_area_type, LAYOUT_FRAGMENTSETTINGSELECTAREATYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_setting_select_station, LAYOUT_FRAGMENTSETTINGSELECTSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_setting_terms, LAYOUT_FRAGMENTSETTINGTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_setting_top, LAYOUT_FRAGMENTSETTINGTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_setting_tracking, LAYOUT_FRAGMENTSETTINGTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_setting_tutorial, LAYOUT_FRAGMENTSETTINGTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_weather_area, LAYOUT_FRAGMENTWEATHERAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_weather_current_position, LAYOUT_FRAGMENTWEATHERCURRENTPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_weather_national, LAYOUT_FRAGMENTWEATHERNATIONAL);
    // First entry that maps into the second block: fragment_weather_video is 51, and (51 - 1) / 50
    // = 1. Together with the 49 list_, pager_ and view_ entries that follow, up to 100, it forms
    // that block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.fragment_weather_video, LAYOUT_FRAGMENTWEATHERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_disaster_downpours_detail_item, LAYOUT_LISTDISASTERDOWNPOURSDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_disaster_downpours_detail_no_data_item, LAYOUT_LISTDISASTERDOWNPOURSDETAILNODATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_disaster_earthquake_item, LAYOUT_LISTDISASTEREARTHQUAKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_disaster_j_alert_item, LAYOUT_LISTDISASTERJALERTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_disaster_related_information_item, LAYOUT_LISTDISASTERRELATEDINFORMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_disaster_related_information_title_item, LAYOUT_LISTDISASTERRELATEDINFORMATIONTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_disaster_tornado_detail_item, LAYOUT_LISTDISASTERTORNADODETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_disaster_tornado_detail_no_data_item, LAYOUT_LISTDISASTERTORNADODETAILNODATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_disaster_tropical_cyclone_item, LAYOUT_LISTDISASTERTROPICALCYCLONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_disaster_typhoon_item, LAYOUT_LISTDISASTERTYPHOONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_disaster_typhoon_title_item, LAYOUT_LISTDISASTERTYPHOONTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_evacuation_information_item, LAYOUT_LISTEVACUATIONINFORMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_evacuation_title_item, LAYOUT_LISTEVACUATIONTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_feature_article, LAYOUT_LISTFEATUREARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_feature_article_top, LAYOUT_LISTFEATUREARTICLETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_news_detail_item, LAYOUT_LISTNEWSDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_news_footer, LAYOUT_LISTNEWSFOOTER);
    // list_news_item maps to 69. The block index is (69 - 1) / 50 = 1, so createBindingGroupTwo
    // compares the tag against layout/list_news_item_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_news_item, LAYOUT_LISTNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_news_justin_item, LAYOUT_LISTNEWSJUSTINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_news_no_data, LAYOUT_LISTNEWSNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_news_top, LAYOUT_LISTNEWSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_no_data_item, LAYOUT_LISTNODATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_opening_shelter_item, LAYOUT_LISTOPENINGSHELTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_relation_news_item, LAYOUT_LISTRELATIONNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_setting_area_type_item, LAYOUT_LISTSETTINGAREATYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_setting_header_item, LAYOUT_LISTSETTINGHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_setting_item_double, LAYOUT_LISTSETTINGITEMDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_setting_item_single, LAYOUT_LISTSETTINGITEMSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_syuyo_tokusyu_item, LAYOUT_LISTSYUYOTOKUSYUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_ticker_item, LAYOUT_LISTTICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_weather_area_current_situation, LAYOUT_LISTWEATHERAREACURRENTSITUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_weather_area_header, LAYOUT_LISTWEATHERAREAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_weather_area_heatstroke, LAYOUT_LISTWEATHERAREAHEATSTROKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_weather_area_hourly_header, LAYOUT_LISTWEATHERAREAHOURLYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_weather_area_hourly_item, LAYOUT_LISTWEATHERAREAHOURLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_weather_area_hourly_next_day_header, LAYOUT_LISTWEATHERAREAHOURLYNEXTDAYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_weather_area_today_tomorrow, LAYOUT_LISTWEATHERAREATODAYTOMORROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_weather_area_typhoon, LAYOUT_LISTWEATHERAREATYPHOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.list_weather_weekly_item, LAYOUT_LISTWEATHERWEEKLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.pager_tutorial, LAYOUT_PAGERTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_balloon, LAYOUT_VIEWBALLOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_disaster_area_caution, LAYOUT_VIEWDISASTERAREACAUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_disaster_area_earthquake, LAYOUT_VIEWDISASTERAREAEARTHQUAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_disaster_area_evacuation, LAYOUT_VIEWDISASTERAREAEVACUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_disaster_area_national_info, LAYOUT_VIEWDISASTERAREANATIONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_disaster_area_relative_information, LAYOUT_VIEWDISASTERAREARELATIVEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_disaster_area_typhoon, LAYOUT_VIEWDISASTERAREATYPHOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_disaster_heatstroke, LAYOUT_VIEWDISASTERHEATSTROKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_evacuation_information_table, LAYOUT_VIEWEVACUATIONINFORMATIONTABLE);
    // First entry that maps into the third block: view_multiline_table_row is 101, and (101 - 1) /
    // 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_multiline_table_row, LAYOUT_VIEWMULTILINETABLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_one_day_weather, LAYOUT_VIEWONEDAYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_recommend_head, LAYOUT_VIEWRECOMMENDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_recommend_item, LAYOUT_VIEWRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_select_intensity_level, LAYOUT_VIEWSELECTINTENSITYLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_select_theme, LAYOUT_VIEWSELECTTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_setting_auto_refresh_interval, LAYOUT_VIEWSETTINGAUTOREFRESHINTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_setting_header, LAYOUT_VIEWSETTINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_single_column_table, LAYOUT_VIEWSINGLECOLUMNTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_special_news, LAYOUT_VIEWSPECIALNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_tutorial, LAYOUT_VIEWTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_videoplayer, LAYOUT_VIEWVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_weather_national_date, LAYOUT_VIEWWEATHERNATIONALDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_weekly_weather, LAYOUT_VIEWWEEKLYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.view_weekly_weather_item, LAYOUT_VIEWWEEKLYWEATHERITEM);
    // Last of the 116 puts. button_panel takes 116 even though it sorts before the activity_
    // names. Only the local number matters for routing, and (116 - 1) / 50 = 2 sends it to
    // createBindingGroupThree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.or.evnedor.news.R.layout.button_panel, LAYOUT_BUTTONPANEL);
  }

  /**
   * Tells the data binding runtime which other mappers to consult besides this one. The list holds
   * a single mapper, the androidx base adapters mapper. The runtime merges the mappers it collects
   * and uses the first non-null binding, so layouts this class returns null for can still be
   * resolved elsewhere.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list on each call, sized for its single element. Nothing is shared between the lists
    // returned by separate calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for an inflated layout with a single root view. The R.layout id is turned
   * into a local number, the root tag is checked for null, and the call goes to the factory for
   * that number's block. An id that is not in the table returns null instead of throwing. For a
   * known id, a null tag or a tag different from the expected string throws. The component
   * argument is passed unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with one argument returns 0 for an absent key, so any id not put in the
    // static block yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive result is a layout of this mapper. A 0 skips the tag check and goes straight
    // to the null return at the end, so views from other layouts are never inspected.
    if(localizedLayoutId > 0) {
      // The data binding library puts a tag on the root of each binding layout that names the
      // layout, such as layout/activity_main_0. The factories compare it against one expected
      // literal per layout.
      final Object tag = view.getTag();
      // A missing tag for a known id raises a RuntimeException. An unknown id does not: it returns
      // null. The two cases are deliberately reported differently.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 ids each
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Block 0 covers local numbers 1 to 50. For example, fragment_weather_national at 50 gives
      // (50 - 1) / 50 = 0.
      if (methodIndex == 0) {
        return createBindingGroupOne(component, view, localizedLayoutId, tag);
      }
      // Block 1 covers 51 to 100. For example, list_news_item at 69 gives (69 - 1) / 50 = 1.
      if (methodIndex == 1) {
        return createBindingGroupTwo(component, view, localizedLayoutId, tag);
      }
      // Block 2 covers 101 to 116; button_panel at 116 gives (116 - 1) / 50 = 2. There is no
      // branch for 3 or higher, and the current numbering never produces one.
      if (methodIndex == 2) {
        return createBindingGroupThree(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for ids not in the table. It would also be reached if a factory had no case for a
    // number, because each factory returns null after its switch.
    return null;
  }

  /**
   * Variant for layouts that inflate into several root views, which the runtime passes as an
   * array. A null or empty array returns null before any lookup. For a known id it checks that the
   * first view has a tag and throws if it does not. Every path that does not throw ends at the
   * final null return, so no binding is built through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checking here stops views[0] below from failing on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the id is not one of the 116 layouts here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every input that does not throw ends here, including a known id whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root tag string, such as layout/activity_main_0, to its R.layout id,
   * using LayoutTagLookup. Returns 0 for a null tag or an unknown tag. Android resource ids are
   * never 0, so 0 cannot be mistaken for a real layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before touching LayoutTagLookup, so a null tag does not trigger that class's static
    // initializer.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagLookup.sKeys runs its static block and fills all 116 entries;
    // later calls reuse the filled map. The match is an exact string comparison, so
    // layout/activity_main_1 or a tag without the layout/ prefix is not found and the method
    // returns 0.
    Integer tmpVal = LayoutTagLookup.sKeys.get(tag);
    // The conditional unboxes tmpVal only when it is non-null, so a missing key returns 0 instead
    // of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds bindings for local numbers 101 to 116. Each case accepts one exact tag, layout/<layout
   * name>_0, and constructs the binding class for that layout from the caller's component and
   * view. Any other tag, including null when this public method is called directly, throws
   * IllegalArgumentException with the received value. A number outside 101 to 116 matches no case
   * and returns null.
   */
  public final ViewDataBinding createBindingGroupThree(DataBindingComponent component, View view,
          int localizedLayoutId, Object tag) {
    // Cases use the LAYOUT_ constants, so this switch depends only on the local numbering, never
    // on resource id values.
    switch(localizedLayoutId) {
      // Trace for 101: getDataBinder computed (101 - 1) / 50 = 2 and came here. The tag must equal
      // layout/view_multiline_table_row_0; any other value reaches the throw below with that value
      // in the message.
      case  LAYOUT_VIEWMULTILINETABLEROW: {
        // The literal is the receiver of equals, so a null tag simply compares false and leads to
        // the IllegalArgumentException instead of a NullPointerException.
        if ("layout/view_multiline_table_row_0".equals(tag)) {
          return new FourCellLinearBinding(component, view);
        }
        // Throwing here keeps a known layout with the wrong tag distinct from an unknown layout,
        // which returns null. The message names the layout and the received tag, so it shows which
        // mismatch occurred.
        throw new IllegalArgumentException("The tag for view_multiline_table_row is invalid. Received: " + tag);
      }
      // ForecastDetailBinding is also built for list_feature_article_top in createBindingGroupTwo,
      // so a change to its constructor affects both layouts.
      case  LAYOUT_VIEWONEDAYWEATHER: {
        if ("layout/view_one_day_weather_0".equals(tag)) {
          return new ForecastDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_one_day_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECOMMENDHEAD: {
        if ("layout/view_recommend_head_0".equals(tag)) {
          return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recommend_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECOMMENDITEM: {
        if ("layout/view_recommend_item_0".equals(tag)) {
          return new ArticleHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELECTINTENSITYLEVEL: {
        if ("layout/view_select_intensity_level_0".equals(tag)) {
          return new ScrollTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_select_intensity_level is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELECTTHEME: {
        if ("layout/view_select_theme_0".equals(tag)) {
          return new TripleTextLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_select_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGAUTOREFRESHINTERVAL: {
        if ("layout/view_setting_auto_refresh_interval_0".equals(tag)) {
          return new SimpleListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_setting_auto_refresh_interval is invalid. Received: " + tag);
      }
      // view_setting_header is 108. It is one of the few layouts whose binding class carries the
      // layout's own name.
      case  LAYOUT_VIEWSETTINGHEADER: {
        if ("layout/view_setting_header_0".equals(tag)) {
          return new ViewSettingHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_setting_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSINGLECOLUMNTABLE: {
        if ("layout/view_single_column_table_0".equals(tag)) {
          return new TwoTextLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_single_column_table is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSPECIALNEWS: {
        if ("layout/view_special_news_0".equals(tag)) {
          return new SearchFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_special_news is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTUTORIAL: {
        if ("layout/view_tutorial_0".equals(tag)) {
          return new ViewModelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tutorial is invalid. Received: " + tag);
      }
      // Example mismatch: a view tagged layout/view_tutorial_0 that reaches this case with
      // view_videoplayer's id throws "The tag for view_videoplayer is invalid. Received:
      // layout/view_tutorial_0". The mismatch is reported, not hidden behind a null.
      case  LAYOUT_VIEWVIDEOPLAYER: {
        if ("layout/view_videoplayer_0".equals(tag)) {
          return new VideoPlayerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_videoplayer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWEATHERNATIONALDATE: {
        if ("layout/view_weather_national_date_0".equals(tag)) {
          return new ColoredTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_weather_national_date is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWEEKLYWEATHER: {
        if ("layout/view_weekly_weather_0".equals(tag)) {
          return new LinearContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_weekly_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWEEKLYWEATHERITEM: {
        if ("layout/view_weekly_weather_item_0".equals(tag)) {
          return new SpannedTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_weekly_weather_item is invalid. Received: " + tag);
      }
      // Number 116, the last in this block. The case sits at the end because of its number, but
      // the switch itself does not depend on the order of cases.
      case  LAYOUT_BUTTONPANEL: {
        if ("layout/button_panel_0".equals(tag)) {
          return new ActionPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for button_panel is invalid. Received: " + tag);
      }
    }
    // Reached for numbers outside 101 to 116. getDataBinder sends only 101 to 116 here, so this
    // matters only for direct calls.
    return null;
  }

  /**
   * Builds bindings for local numbers 51 to 100. These are the weather video fragment, the list_
   * item layouts, pager_tutorial and the view_ layouts up to the evacuation information table. The
   * contract matches the other factories: one exact tag per case, IllegalArgumentException with
   * the received tag on a mismatch, and null for numbers outside the block.
   */
  public final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
          int localizedLayoutId, Object tag) {
    // Fifty cases, from 51 at the top to 100 at the bottom. Together with the other two factories
    // they cover every value in INTERNAL_LAYOUT_ID_LOOKUP exactly once.
    switch(localizedLayoutId) {
      // Trace: fragment_weather_video is 51, and (51 - 1) / 50 = 1. Although it is a fragment
      // layout, it is built here and not in createBindingGroupOne with the other fragment_
      // layouts.
      case  LAYOUT_FRAGMENTWEATHERVIDEO: {
        if ("layout/fragment_weather_video_0".equals(tag)) {
          return new PlayerScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTDISASTERDOWNPOURSDETAILITEM: {
        if ("layout/list_disaster_downpours_detail_item_0".equals(tag)) {
          return new InfoRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_disaster_downpours_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTDISASTERDOWNPOURSDETAILNODATAITEM: {
        if ("layout/list_disaster_downpours_detail_no_data_item_0".equals(tag)) {
          return new SimpleTextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_disaster_downpours_detail_no_data_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTDISASTEREARTHQUAKEITEM: {
        if ("layout/list_disaster_earthquake_item_0".equals(tag)) {
          return new ForecastBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_disaster_earthquake_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTDISASTERJALERTITEM: {
        if ("layout/list_disaster_j_alert_item_0".equals(tag)) {
          return new ArticleHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_disaster_j_alert_item is invalid. Received: " + tag);
      }
      // SingleRecyclerBinding is also constructed for fragment_setting_top in
      // createBindingGroupOne, so both layouts depend on the same binding class and its
      // constructor.
      case  LAYOUT_LISTDISASTERRELATEDINFORMATIONITEM: {
        if ("layout/list_disaster_related_information_item_0".equals(tag)) {
          return new SingleRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_disaster_related_information_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTDISASTERRELATEDINFORMATIONTITLEITEM: {
        if ("layout/list_disaster_related_information_title_item_0".equals(tag)) {
          return new TwoTextBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for list_disaster_related_information_title_item is invalid. Received: " + tag);
      }
      // The tornado detail item (58) and its no-data counterpart (59) are separate layouts with
      // separate tags. A view inflated from one fails the other's tag check.
      case  LAYOUT_LISTDISASTERTORNADODETAILITEM: {
        if ("layout/list_disaster_tornado_detail_item_0".equals(tag)) {
          return new NewsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_disaster_tornado_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTDISASTERTORNADODETAILNODATAITEM: {
        if ("layout/list_disaster_tornado_detail_no_data_item_0".equals(tag)) {
          return new ListDisasterTornadoDetailNoDataItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_disaster_tornado_detail_no_data_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTDISASTERTROPICALCYCLONEITEM: {
        if ("layout/list_disaster_tropical_cyclone_item_0".equals(tag)) {
          return new PhotoDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_disaster_tropical_cyclone_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTDISASTERTYPHOONITEM: {
        if ("layout/list_disaster_typhoon_item_0".equals(tag)) {
          return new ZoomPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_disaster_typhoon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTDISASTERTYPHOONTITLEITEM: {
        if ("layout/list_disaster_typhoon_title_item_0".equals(tag)) {
          return new ButtonGroupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_disaster_typhoon_title_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTEVACUATIONINFORMATIONITEM: {
        if ("layout/list_evacuation_information_item_0".equals(tag)) {
          return new EvacuationTableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_evacuation_information_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTEVACUATIONTITLEITEM: {
        if ("layout/list_evacuation_title_item_0".equals(tag)) {
          return new TableBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for list_evacuation_title_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTFEATUREARTICLE: {
        if ("layout/list_feature_article_0".equals(tag)) {
          return new ForecastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_feature_article is invalid. Received: " + tag);
      }
      // Shares ForecastDetailBinding with view_one_day_weather in createBindingGroupThree; editing
      // that class changes both.
      case  LAYOUT_LISTFEATUREARTICLETOP: {
        if ("layout/list_feature_article_top_0".equals(tag)) {
          return new ForecastDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_feature_article_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTNEWSDETAILITEM: {
        if ("layout/list_news_detail_item_0".equals(tag)) {
          return new ArticleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_news_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTNEWSFOOTER: {
        if ("layout/list_news_footer_0".equals(tag)) {
          return new ProgressRelativeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_news_footer is invalid. Received: " + tag);
      }
      // Trace for 69: a view tagged layout/list_news_item_0 gets ArticleItemBinding2. The same
      // view presented with list_news_detail_item's id (67) would fail at that case, whose
      // expected tag differs.
      case  LAYOUT_LISTNEWSITEM: {
        if ("layout/list_news_item_0".equals(tag)) {
          return new ArticleItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_news_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTNEWSJUSTINITEM: {
        if ("layout/list_news_justin_item_0".equals(tag)) {
          return new NewsSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_news_justin_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTNEWSNODATA: {
        if ("layout/list_news_no_data_0".equals(tag)) {
          return new ListNewsNoDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_news_no_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTNEWSTOP: {
        if ("layout/list_news_top_0".equals(tag)) {
          return new NewsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_news_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTNODATAITEM: {
        if ("layout/list_no_data_item_0".equals(tag)) {
          return new TextOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_no_data_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTOPENINGSHELTERITEM: {
        if ("layout/list_opening_shelter_item_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_opening_shelter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTRELATIONNEWSITEM: {
        if ("layout/list_relation_news_item_0".equals(tag)) {
          return new ForecastHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_relation_news_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSETTINGAREATYPEITEM: {
        if ("layout/list_setting_area_type_item_0".equals(tag)) {
          return new IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_setting_area_type_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSETTINGHEADERITEM: {
        if ("layout/list_setting_header_item_0".equals(tag)) {
          return new SettingsContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_setting_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSETTINGITEMDOUBLE: {
        if ("layout/list_setting_item_double_0".equals(tag)) {
          return new TextPairBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for list_setting_item_double is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSETTINGITEMSINGLE: {
        if ("layout/list_setting_item_single_0".equals(tag)) {
          return new LinearTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_setting_item_single is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSYUYOTOKUSYUITEM: {
        if ("layout/list_syuyo_tokusyu_item_0".equals(tag)) {
          return new ThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_syuyo_tokusyu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTTICKERITEM: {
        if ("layout/list_ticker_item_0".equals(tag)) {
          return new ImageTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for list_ticker_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTWEATHERAREACURRENTSITUATION: {
        if ("layout/list_weather_area_current_situation_0".equals(tag)) {
          return new ArticleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_weather_area_current_situation is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTWEATHERAREAHEADER: {
        if ("layout/list_weather_area_header_0".equals(tag)) {
          return new ActionButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_weather_area_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTWEATHERAREAHEATSTROKE: {
        if ("layout/list_weather_area_heatstroke_0".equals(tag)) {
          return new ListWeatherAreaHeatstrokeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_weather_area_heatstroke is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTWEATHERAREAHOURLYHEADER: {
        if ("layout/list_weather_area_hourly_header_0".equals(tag)) {
          return new SingleColumnTableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_weather_area_hourly_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTWEATHERAREAHOURLYITEM: {
        if ("layout/list_weather_area_hourly_item_0".equals(tag)) {
          return new SpannedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_weather_area_hourly_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTWEATHERAREAHOURLYNEXTDAYHEADER: {
        if ("layout/list_weather_area_hourly_next_day_header_0".equals(tag)) {
          return new SpannedTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_weather_area_hourly_next_day_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTWEATHERAREATODAYTOMORROW: {
        if ("layout/list_weather_area_today_tomorrow_0".equals(tag)) {
          return new TwoDayWeatherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_weather_area_today_tomorrow is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTWEATHERAREATYPHOON: {
        if ("layout/list_weather_area_typhoon_0".equals(tag)) {
          return new ClickableCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_weather_area_typhoon is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTWEATHERWEEKLYITEM: {
        if ("layout/list_weather_weekly_item_0".equals(tag)) {
          return new WeeklyWeatherBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_weather_weekly_item is invalid. Received: " + tag);
      }
      // pager_tutorial (91) is the only pager_ layout. Its number places it in this block, between
      // the list_ and view_ entries.
      case  LAYOUT_PAGERTUTORIAL: {
        if ("layout/pager_tutorial_0".equals(tag)) {
          return new ImageTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBALLOON: {
        if ("layout/view_balloon_0".equals(tag)) {
          return new ImageGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_balloon is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDISASTERAREACAUTION: {
        if ("layout/view_disaster_area_caution_0".equals(tag)) {
          return new TagsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_disaster_area_caution is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDISASTERAREAEARTHQUAKE: {
        if ("layout/view_disaster_area_earthquake_0".equals(tag)) {
          return new ActionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_disaster_area_earthquake is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDISASTERAREAEVACUATION: {
        if ("layout/view_disaster_area_evacuation_0".equals(tag)) {
          return new TaggedCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_disaster_area_evacuation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDISASTERAREANATIONALINFO: {
        if ("layout/view_disaster_area_national_info_0".equals(tag)) {
          return new ViewDisasterAreaNationalInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_disaster_area_national_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDISASTERAREARELATIVEINFORMATION: {
        if ("layout/view_disaster_area_relative_information_0".equals(tag)) {
          return new ButtonPanelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_disaster_area_relative_information is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDISASTERAREATYPHOON: {
        if ("layout/view_disaster_area_typhoon_0".equals(tag)) {
          return new ButtonBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_disaster_area_typhoon is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDISASTERHEATSTROKE: {
        if ("layout/view_disaster_heatstroke_0".equals(tag)) {
          return new TagsClickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_disaster_heatstroke is invalid. Received: " + tag);
      }
      // 100 is the last number of this block; the next one, 101, is handled by
      // createBindingGroupThree.
      case  LAYOUT_VIEWEVACUATIONINFORMATIONTABLE: {
        if ("layout/view_evacuation_information_table_0".equals(tag)) {
          return new InfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_evacuation_information_table is invalid. Received: " + tag);
      }
    }
    // Reached for numbers outside 51 to 100, including the 1 to 50 range of createBindingGroupOne,
    // if this public method is called with them.
    return null;
  }

  /**
   * Builds bindings for local numbers 1 to 50: the ten activity_ layouts and the fragment_ layouts
   * up to fragment_weather_national. getDataBinder picks this method when (n - 1) / 50 is 0, for
   * example n = 1 for activity_main. Each case accepts one exact tag and otherwise throws
   * IllegalArgumentException naming the layout and the received tag. Numbers outside the range
   * return null.
   */
  public final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
          int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Trace: R.layout.activity_main maps to 1 in INTERNAL_LAYOUT_ID_LOOKUP. The root tag must
      // then be layout/activity_main_0 for MainActivityBinding to be constructed.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTENANCE: {
        if ("layout/activity_maintenance_0".equals(tag)) {
          return new LinearTextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAP: {
        if ("layout/activity_map_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOSVERSIONUP: {
        if ("layout/activity_os_version_up_0".equals(tag)) {
          return new SingleLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_os_version_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEEND: {
        if ("layout/activity_service_end_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_end is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new FrameToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKERARCHIVE: {
        if ("layout/activity_ticker_archive_0".equals(tag)) {
          return new ToolbarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticker_archive is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRACKINGSETTINGS: {
        if ("layout/activity_tracking_settings_0".equals(tag)) {
          return new ToolbarFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tracking_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERSIONUP: {
        if ("layout/activity_version_up_0".equals(tag)) {
          return new ActivityVersionUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_version_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new WebViewBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGREEMENTSERVICE: {
        if ("layout/fragment_agreement_service_0".equals(tag)) {
          return new ToolbarWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agreement_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASTER: {
        if ("layout/fragment_disaster_0".equals(tag)) {
          return new NewsTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASTERAREA: {
        if ("layout/fragment_disaster_area_0".equals(tag)) {
          return new DisasterAreaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster_area is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASTERCAUTION: {
        if ("layout/fragment_disaster_caution_0".equals(tag)) {
          return new PrefecturesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster_caution is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASTERCAUTIONDETAIL: {
        if ("layout/fragment_disaster_caution_detail_0".equals(tag)) {
          return new RefreshScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster_caution_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASTERCURRENTPOSITION: {
        if ("layout/fragment_disaster_current_position_0".equals(tag)) {
          return new DisasterInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster_current_position is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASTERDOWNPOURS: {
        if ("layout/fragment_disaster_downpours_0".equals(tag)) {
          return new OfficesBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster_downpours is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASTERDOWNPOURSDETAIL: {
        if ("layout/fragment_disaster_downpours_detail_0".equals(tag)) {
          return new RelatedListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster_downpours_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASTEREARTHQUAKE: {
        if ("layout/fragment_disaster_earthquake_0".equals(tag)) {
          return new RecyclerOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster_earthquake is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASTEREARTHQUAKEDETAIL: {
        if ("layout/fragment_disaster_earthquake_detail_0".equals(tag)) {
          return new RefreshNavBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster_earthquake_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASTEREVACUATIONINFORMATION: {
        if ("layout/fragment_disaster_evacuation_information_0".equals(tag)) {
          return new RecyclerRefreshBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster_evacuation_information is invalid. Received: " + tag);
      }
      // fragment_disaster_jalert is 22, and its binding class carries the layout's own name. The
      // tag literal spells jalert without the underscore that the list item layout at 55 uses, so
      // the two tags cannot be confused.
      case  LAYOUT_FRAGMENTDISASTERJALERT: {
        if ("layout/fragment_disaster_jalert_0".equals(tag)) {
          return new FragmentDisasterJalertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster_jalert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASTERLANDSLIDE: {
        if ("layout/fragment_disaster_landslide_0".equals(tag)) {
          return new PrefectureListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster_landslide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASTERLANDSLIDEDETAIL: {
        if ("layout/fragment_disaster_landslide_detail_0".equals(tag)) {
          return new TagsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster_landslide_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASTERRELATEDINFORMATION: {
        if ("layout/fragment_disaster_related_information_0".equals(tag)) {
          return new RefreshFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster_related_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASTERTORNADO: {
        if ("layout/fragment_disaster_tornado_0".equals(tag)) {
          return new OfficesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster_tornado is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASTERTORNADODETAIL: {
        if ("layout/fragment_disaster_tornado_detail_0".equals(tag)) {
          return new RefreshRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster_tornado_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASTERTSUNAMI: {
        if ("layout/fragment_disaster_tsunami_0".equals(tag)) {
          return new TsunamiDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster_tsunami is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISASTERTYPHOON: {
        if ("layout/fragment_disaster_typhoon_0".equals(tag)) {
          return new RecyclerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disaster_typhoon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSDETAILS: {
        if ("layout/fragment_news_details_0".equals(tag)) {
          return new NewsDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSLIST: {
        if ("layout/fragment_news_list_0".equals(tag)) {
          return new SecondRecyclerOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSMAINTENANCE: {
        if ("layout/fragment_news_maintenance_0".equals(tag)) {
          return new SwipeScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_maintenance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACYABOUT: {
        if ("layout/fragment_privacy_about_0".equals(tag)) {
          return new WebPageActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTTHEMEDIALOG: {
        if ("layout/fragment_select_theme_dialog_0".equals(tag)) {
          return new FragmentSelectThemeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_theme_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGABOUTAPP: {
        if ("layout/fragment_setting_about_app_0".equals(tag)) {
          return new WebFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_about_app is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGFAQ: {
        if ("layout/fragment_setting_faq_0".equals(tag)) {
          return new WebFrameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGNOTICE: {
        if ("layout/fragment_setting_notice_0".equals(tag)) {
          return new WebViewBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGNOTIFICATION: {
        if ("layout/fragment_setting_notification_0".equals(tag)) {
          return new SettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSELECTAREA: {
        if ("layout/fragment_setting_select_area_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_select_area is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSELECTAREATYPE: {
        if ("layout/fragment_setting_select_area_type_0".equals(tag)) {
          return new ListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_select_area_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSELECTSTATION: {
        if ("layout/fragment_setting_select_station_0".equals(tag)) {
          return new RecyclerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_select_station is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGTERMS: {
        if ("layout/fragment_setting_terms_0".equals(tag)) {
          return new WebViewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_terms is invalid. Received: " + tag);
      }
      // Shares SingleRecyclerBinding with list_disaster_related_information_item (56) in
      // createBindingGroupTwo.
      case  LAYOUT_FRAGMENTSETTINGTOP: {
        if ("layout/fragment_setting_top_0".equals(tag)) {
          return new SingleRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_top is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGTRACKING: {
        if ("layout/fragment_setting_tracking_0".equals(tag)) {
          return new SettingSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGTUTORIAL: {
        if ("layout/fragment_setting_tutorial_0".equals(tag)) {
          return new TutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new FragmentTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEATHER: {
        if ("layout/fragment_weather_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEATHERAREA: {
        if ("layout/fragment_weather_area_0".equals(tag)) {
          return new FragmentWeatherAreaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather_area is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEATHERCURRENTPOSITION: {
        if ("layout/fragment_weather_current_position_0".equals(tag)) {
          return new ListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather_current_position is invalid. Received: " + tag);
      }
      // 50, the last number of this block. fragment_weather_video at 51 is the next fragment
      // layout and is built in createBindingGroupTwo.
      case  LAYOUT_FRAGMENTWEATHERNATIONAL: {
        if ("layout/fragment_weather_national_0".equals(tag)) {
          return new WeatherBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather_national is invalid. Received: " + tag);
      }
    }
    // Reached for numbers outside 1 to 50. Through getDataBinder that cannot happen, because block
    // 0 holds only 1 to 50.
    return null;
  }

  /**
   * Maps a BR id, the integer the data binding library assigns to a bindable variable or property,
   * back to its name. Returns null for any id outside the five registered in InnerBrLookup. The
   * table lives in a nested holder class, so it is filled only when this method first runs.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get with one argument returns null for a missing key, and that null is passed
    // back to the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: Java initializes a nested class on first use, so the BR name table is not built
   * until a name is requested.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 5 matches the five puts below. A BR id that is not put here gets null from
     * convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // BR._all is the library's id for "all properties changed". The other four entries are the
      // named variables this table can translate.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.dayWeatherState, "dayWeatherState");
      sKeys.put(BR.listItems, "listItems");
      sKeys.put(BR.today, "today");
      sKeys.put(BR.tomorrow, "tomorrow");
    }
  }

  /**
   * Holds the tag-to-layout-id map used by getLayoutId. Being abstract with only a static member,
   * it cannot be instantiated directly. Its static block runs on the first access to sKeys, not
   * when DataBinderMapperImpl loads.
   */
  public abstract static class LayoutTagLookup {
    /**
     * Keys are root-view tags of the form layout/<name>_0, and values are R.layout ids. The key
     * strings are the same literals the factory methods test, so a tag that resolves here is also
     * accepted by its factory. The argument 115 is only the initial capacity; HashMap resizes as
     * the 116 puts go in.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(115);

    static {
      // Example: getLayoutId("layout/activity_main_0") returns R.layout.activity_main.
      // INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, which routes to createBindingGroupOne.
      sKeys.put("layout/activity_main_0", jp.or.evnedor.news.R.layout.activity_main);
      sKeys.put("layout/activity_maintenance_0", jp.or.evnedor.news.R.layout.activity_maintenance);
      sKeys.put("layout/activity_map_0", jp.or.evnedor.news.R.layout.activity_map);
      sKeys.put("layout/activity_os_version_up_0", jp.or.evnedor.news.R.layout.activity_os_version_up);
      sKeys.put("layout/activity_service_end_0", jp.or.evnedor.news.R.layout.activity_service_end);
      sKeys.put("layout/activity_setting_0", jp.or.evnedor.news.R.layout.activity_setting);
      sKeys.put("layout/activity_ticker_archive_0", jp.or.evnedor.news.R.layout.activity_ticker_archive);
      sKeys.put("layout/activity_tracking_settings_0", jp.or.evnedor.news.R.layout.activity_tracking_settings);
      sKeys.put("layout/activity_version_up_0", jp.or.evnedor.news.R.layout.activity_version_up);
      sKeys.put("layout/activity_web_0", jp.or.evnedor.news.R.layout.activity_web);
      sKeys.put("layout/fragment_agreement_service_0", jp.or.evnedor.news.R.layout.fragment_agreement_service);
      sKeys.put("layout/fragment_disaster_0", jp.or.evnedor.news.R.layout.fragment_disaster);
      sKeys.put("layout/fragment_disaster_area_0", jp.or.evnedor.news.R.layout.fragment_disaster_area);
      sKeys.put("layout/fragment_disaster_caution_0", jp.or.evnedor.news.R.layout.fragment_disaster_caution);
      sKeys.put("layout/fragment_disaster_caution_detail_0", jp.or.evnedor.news.R.layout.fragment_disaster_caution_detail);
      sKeys.put("layout/fragment_disaster_current_position_0", jp.or.evnedor.news.R.layout.fragment_disaster_current_position);
      sKeys.put("layout/fragment_disaster_downpours_0", jp.or.evnedor.news.R.layout.fragment_disaster_downpours);
      sKeys.put("layout/fragment_disaster_downpours_detail_0", jp.or.evnedor.news.R.layout.fragment_disaster_downpours_detail);
      sKeys.put("layout/fragment_disaster_earthquake_0", jp.or.evnedor.news.R.layout.fragment_disaster_earthquake);
      sKeys.put("layout/fragment_disaster_earthquake_detail_0", jp.or.evnedor.news.R.layout.fragment_disaster_earthquake_detail);
      sKeys.put("layout/fragment_disaster_evacuation_information_0", jp.or.evnedor.news.R.layout.fragment_disaster_evacuation_information);
      sKeys.put("layout/fragment_disaster_jalert_0", jp.or.evnedor.news.R.layout.fragment_disaster_jalert);
      sKeys.put("layout/fragment_disaster_landslide_0", jp.or.evnedor.news.R.layout.fragment_disaster_landslide);
      sKeys.put("layout/fragment_disaster_landslide_detail_0", jp.or.evnedor.news.R.layout.fragment_disaster_landslide_detail);
      sKeys.put("layout/fragment_disaster_related_information_0", jp.or.evnedor.news.R.layout.fragment_disaster_related_information);
      sKeys.put("layout/fragment_disaster_tornado_0", jp.or.evnedor.news.R.layout.fragment_disaster_tornado);
      sKeys.put("layout/fragment_disaster_tornado_detail_0", jp.or.evnedor.news.R.layout.fragment_disaster_tornado_detail);
      sKeys.put("layout/fragment_disaster_tsunami_0", jp.or.evnedor.news.R.layout.fragment_disaster_tsunami);
      sKeys.put("layout/fragment_disaster_typhoon_0", jp.or.evnedor.news.R.layout.fragment_disaster_typhoon);
      sKeys.put("layout/fragment_news_details_0", jp.or.evnedor.news.R.layout.fragment_news_details);
      sKeys.put("layout/fragment_news_list_0", jp.or.evnedor.news.R.layout.fragment_news_list);
      sKeys.put("layout/fragment_news_maintenance_0", jp.or.evnedor.news.R.layout.fragment_news_maintenance);
      sKeys.put("layout/fragment_privacy_about_0", jp.or.evnedor.news.R.layout.fragment_privacy_about);
      sKeys.put("layout/fragment_select_theme_dialog_0", jp.or.evnedor.news.R.layout.fragment_select_theme_dialog);
      sKeys.put("layout/fragment_setting_about_app_0", jp.or.evnedor.news.R.layout.fragment_setting_about_app);
      sKeys.put("layout/fragment_setting_faq_0", jp.or.evnedor.news.R.layout.fragment_setting_faq);
      sKeys.put("layout/fragment_setting_notice_0", jp.or.evnedor.news.R.layout.fragment_setting_notice);
      sKeys.put("layout/fragment_setting_notification_0", jp.or.evnedor.news.R.layout.fragment_setting_notification);
      sKeys.put("layout/fragment_setting_select_area_0", jp.or.evnedor.news.R.layout.fragment_setting_select_area);
      sKeys.put("layout/fragment_setting_select_area_type_0", jp.or.evnedor.news.R.layout.fragment_setting_select_area_type);
      sKeys.put("layout/fragment_setting_select_station_0", jp.or.evnedor.news.R.layout.fragment_setting_select_station);
      sKeys.put("layout/fragment_setting_terms_0", jp.or.evnedor.news.R.layout.fragment_setting_terms);
      sKeys.put("layout/fragment_setting_top_0", jp.or.evnedor.news.R.layout.fragment_setting_top);
      sKeys.put("layout/fragment_setting_tracking_0", jp.or.evnedor.news.R.layout.fragment_setting_tracking);
      sKeys.put("layout/fragment_setting_tutorial_0", jp.or.evnedor.news.R.layout.fragment_setting_tutorial);
      sKeys.put("layout/fragment_tutorial_0", jp.or.evnedor.news.R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_weather_0", jp.or.evnedor.news.R.layout.fragment_weather);
      sKeys.put("layout/fragment_weather_area_0", jp.or.evnedor.news.R.layout.fragment_weather_area);
      sKeys.put("layout/fragment_weather_current_position_0", jp.or.evnedor.news.R.layout.fragment_weather_current_position);
      sKeys.put("layout/fragment_weather_national_0", jp.or.evnedor.news.R.layout.fragment_weather_national);
      // The tag of local layout 51: resolving it gives R.layout.fragment_weather_video, which
      // getDataBinder sends to createBindingGroupTwo.
      sKeys.put("layout/fragment_weather_video_0", jp.or.evnedor.news.R.layout.fragment_weather_video);
      sKeys.put("layout/list_disaster_downpours_detail_item_0", jp.or.evnedor.news.R.layout.list_disaster_downpours_detail_item);
      sKeys.put("layout/list_disaster_downpours_detail_no_data_item_0", jp.or.evnedor.news.R.layout.list_disaster_downpours_detail_no_data_item);
      sKeys.put("layout/list_disaster_earthquake_item_0", jp.or.evnedor.news.R.layout.list_disaster_earthquake_item);
      sKeys.put("layout/list_disaster_j_alert_item_0", jp.or.evnedor.news.R.layout.list_disaster_j_alert_item);
      sKeys.put("layout/list_disaster_related_information_item_0", jp.or.evnedor.news.R.layout.list_disaster_related_information_item);
      sKeys.put("layout/list_disaster_related_information_title_item_0", jp.or.evnedor.news.R.layout.list_disaster_related_information_title_item);
      sKeys.put("layout/list_disaster_tornado_detail_item_0", jp.or.evnedor.news.R.layout.list_disaster_tornado_detail_item);
      sKeys.put("layout/list_disaster_tornado_detail_no_data_item_0", jp.or.evnedor.news.R.layout.list_disaster_tornado_detail_no_data_item);
      sKeys.put("layout/list_disaster_tropical_cyclone_item_0", jp.or.evnedor.news.R.layout.list_disaster_tropical_cyclone_item);
      sKeys.put("layout/list_disaster_typhoon_item_0", jp.or.evnedor.news.R.layout.list_disaster_typhoon_item);
      sKeys.put("layout/list_disaster_typhoon_title_item_0", jp.or.evnedor.news.R.layout.list_disaster_typhoon_title_item);
      sKeys.put("layout/list_evacuation_information_item_0", jp.or.evnedor.news.R.layout.list_evacuation_information_item);
      sKeys.put("layout/list_evacuation_title_item_0", jp.or.evnedor.news.R.layout.list_evacuation_title_item);
      sKeys.put("layout/list_feature_article_0", jp.or.evnedor.news.R.layout.list_feature_article);
      sKeys.put("layout/list_feature_article_top_0", jp.or.evnedor.news.R.layout.list_feature_article_top);
      sKeys.put("layout/list_news_detail_item_0", jp.or.evnedor.news.R.layout.list_news_detail_item);
      sKeys.put("layout/list_news_footer_0", jp.or.evnedor.news.R.layout.list_news_footer);
      sKeys.put("layout/list_news_item_0", jp.or.evnedor.news.R.layout.list_news_item);
      sKeys.put("layout/list_news_justin_item_0", jp.or.evnedor.news.R.layout.list_news_justin_item);
      sKeys.put("layout/list_news_no_data_0", jp.or.evnedor.news.R.layout.list_news_no_data);
      sKeys.put("layout/list_news_top_0", jp.or.evnedor.news.R.layout.list_news_top);
      sKeys.put("layout/list_no_data_item_0", jp.or.evnedor.news.R.layout.list_no_data_item);
      sKeys.put("layout/list_opening_shelter_item_0", jp.or.evnedor.news.R.layout.list_opening_shelter_item);
      sKeys.put("layout/list_relation_news_item_0", jp.or.evnedor.news.R.layout.list_relation_news_item);
      sKeys.put("layout/list_setting_area_type_item_0", jp.or.evnedor.news.R.layout.list_setting_area_type_item);
      sKeys.put("layout/list_setting_header_item_0", jp.or.evnedor.news.R.layout.list_setting_header_item);
      sKeys.put("layout/list_setting_item_double_0", jp.or.evnedor.news.R.layout.list_setting_item_double);
      sKeys.put("layout/list_setting_item_single_0", jp.or.evnedor.news.R.layout.list_setting_item_single);
      sKeys.put("layout/list_syuyo_tokusyu_item_0", jp.or.evnedor.news.R.layout.list_syuyo_tokusyu_item);
      sKeys.put("layout/list_ticker_item_0", jp.or.evnedor.news.R.layout.list_ticker_item);
      sKeys.put("layout/list_weather_area_current_situation_0", jp.or.evnedor.news.R.layout.list_weather_area_current_situation);
      sKeys.put("layout/list_weather_area_header_0", jp.or.evnedor.news.R.layout.list_weather_area_header);
      sKeys.put("layout/list_weather_area_heatstroke_0", jp.or.evnedor.news.R.layout.list_weather_area_heatstroke);
      sKeys.put("layout/list_weather_area_hourly_header_0", jp.or.evnedor.news.R.layout.list_weather_area_hourly_header);
      sKeys.put("layout/list_weather_area_hourly_item_0", jp.or.evnedor.news.R.layout.list_weather_area_hourly_item);
      sKeys.put("layout/list_weather_area_hourly_next_day_header_0", jp.or.evnedor.news.R.layout.list_weather_area_hourly_next_day_header);
      sKeys.put("layout/list_weather_area_today_tomorrow_0", jp.or.evnedor.news.R.layout.list_weather_area_today_tomorrow);
      sKeys.put("layout/list_weather_area_typhoon_0", jp.or.evnedor.news.R.layout.list_weather_area_typhoon);
      sKeys.put("layout/list_weather_weekly_item_0", jp.or.evnedor.news.R.layout.list_weather_weekly_item);
      sKeys.put("layout/pager_tutorial_0", jp.or.evnedor.news.R.layout.pager_tutorial);
      sKeys.put("layout/view_balloon_0", jp.or.evnedor.news.R.layout.view_balloon);
      sKeys.put("layout/view_disaster_area_caution_0", jp.or.evnedor.news.R.layout.view_disaster_area_caution);
      sKeys.put("layout/view_disaster_area_earthquake_0", jp.or.evnedor.news.R.layout.view_disaster_area_earthquake);
      sKeys.put("layout/view_disaster_area_evacuation_0", jp.or.evnedor.news.R.layout.view_disaster_area_evacuation);
      sKeys.put("layout/view_disaster_area_national_info_0", jp.or.evnedor.news.R.layout.view_disaster_area_national_info);
      sKeys.put("layout/view_disaster_area_relative_information_0", jp.or.evnedor.news.R.layout.view_disaster_area_relative_information);
      sKeys.put("layout/view_disaster_area_typhoon_0", jp.or.evnedor.news.R.layout.view_disaster_area_typhoon);
      sKeys.put("layout/view_disaster_heatstroke_0", jp.or.evnedor.news.R.layout.view_disaster_heatstroke);
      sKeys.put("layout/view_evacuation_information_table_0", jp.or.evnedor.news.R.layout.view_evacuation_information_table);
      sKeys.put("layout/view_multiline_table_row_0", jp.or.evnedor.news.R.layout.view_multiline_table_row);
      sKeys.put("layout/view_one_day_weather_0", jp.or.evnedor.news.R.layout.view_one_day_weather);
      sKeys.put("layout/view_recommend_head_0", jp.or.evnedor.news.R.layout.view_recommend_head);
      sKeys.put("layout/view_recommend_item_0", jp.or.evnedor.news.R.layout.view_recommend_item);
      sKeys.put("layout/view_select_intensity_level_0", jp.or.evnedor.news.R.layout.view_select_intensity_level);
      sKeys.put("layout/view_select_theme_0", jp.or.evnedor.news.R.layout.view_select_theme);
      sKeys.put("layout/view_setting_auto_refresh_interval_0", jp.or.evnedor.news.R.layout.view_setting_auto_refresh_interval);
      sKeys.put("layout/view_setting_header_0", jp.or.evnedor.news.R.layout.view_setting_header);
      sKeys.put("layout/view_single_column_table_0", jp.or.evnedor.news.R.layout.view_single_column_table);
      sKeys.put("layout/view_special_news_0", jp.or.evnedor.news.R.layout.view_special_news);
      sKeys.put("layout/view_tutorial_0", jp.or.evnedor.news.R.layout.view_tutorial);
      sKeys.put("layout/view_videoplayer_0", jp.or.evnedor.news.R.layout.view_videoplayer);
      sKeys.put("layout/view_weather_national_date_0", jp.or.evnedor.news.R.layout.view_weather_national_date);
      sKeys.put("layout/view_weekly_weather_0", jp.or.evnedor.news.R.layout.view_weekly_weather);
      sKeys.put("layout/view_weekly_weather_item_0", jp.or.evnedor.news.R.layout.view_weekly_weather_item);
      // Last of 116 entries, one for each key in INTERNAL_LAYOUT_ID_LOOKUP, so a layout id
      // resolved from any tag here is also found in that table.
      sKeys.put("layout/button_panel_0", jp.or.evnedor.news.R.layout.button_panel);
    }
  }
}
