/*
 * Maps each id-type resource name of the jp.or.evnedor.news package to a fixed int, so Java code
 * can name an ID by field instead of by number. The class holds no state and no methods, only 1156
 * static final int fields and a private constructor. Every field is a compile-time constant, which
 * javac copies into each class that reads it, so readers keep the old number until they are
 * rebuilt against a changed value. The values run without gaps from 0x7f0a0000 to 0x7f0a0483, in
 * the character-code order of the field names, and no two fields share a value.
 */
package jp.or.evnedor.news;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so every use is a static read such as R$id.zoom. Each field is static final int
 * with a literal initializer, which makes it a constant expression. It may therefore serve as a
 * case label in a switch statement. Such a switch compiles only while the labels it uses stay
 * distinct, and the dense numbering below keeps all 1156 values different.
 */
public final class R$id {
  /**
   * Lowest value in the class: offset 0 from the shared base 0x7f0a0000, which is 2131361792 in
   * decimal. Every later field is exactly one more than the field before it, so subtracting the
   * base from any value gives that field's zero-based position in the list. For example,
   * about_app_web_view holds 0x7f0a000e, offset 14, which makes it the fifteenth field.
   */
  public static final int ALT = 0x7f0a0000;

  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  public static final int CTRL = 0x7f0a0003;

  public static final int FUNCTION = 0x7f0a0004;

  public static final int META = 0x7f0a0005;

  public static final int NO_DEBUG = 0x7f0a0006;

  public static final int SHIFT = 0x7f0a0007;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS share the prefix SHOW_ and are ordered by the first
   * character where they differ: 'A' before 'P', then 'A' before 'R' in PATH against PROGRESS.
   * That gives 0x7f0a0008, 0x7f0a0009 and 0x7f0a000a. The trailing a in the last value is the hex
   * digit for ten, not a letter.
   */
  public static final int SHOW_ALL = 0x7f0a0008;

  public static final int SHOW_PATH = 0x7f0a0009;

  public static final int SHOW_PROGRESS = 0x7f0a000a;

  /**
   * SYM comes after the three SHOW_ names because its second character 'Y' (0x59) has a higher
   * code than 'H' (0x48). Only the first differing character decides the order; name length plays
   * no part here.
   */
  public static final int SYM = 0x7f0a000b;

  public static final int TOP_END = 0x7f0a000c;

  /**
   * Last of the names that begin with an uppercase letter, which fill offsets 0 to 13. Ordering is
   * by raw character code, and every uppercase letter (0x41 to 0x5A) sorts before every lowercase
   * letter (0x61 to 0x7A). As a result, about_app_web_view follows at 0x7f0a000e, although a sort
   * that ignored case would have put it ahead of ALT.
   */
  public static final int TOP_START = 0x7f0a000d;

  public static final int about_app_web_view = 0x7f0a000e;

  public static final int accelerate = 0x7f0a000f;

  public static final int accessibility_action_clickable_span = 0x7f0a0010;

  /**
   * Opens a run of 32 consecutive values, 0x7f0a0011 through 0x7f0a0030, one for each suffix from
   * _0 to _31. The run is sorted as text, not by number. The value of suffix n therefore cannot be
   * found by adding n to this field: 0x7f0a0011 plus 2 gives 0x7f0a0013, which belongs to
   * accessibility_custom_action_10 and not to _2.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0011;

  public static final int accessibility_custom_action_1 = 0x7f0a0012;

  /**
   * Follows _1 directly because a name that is a prefix of another sorts first, and "1" is a
   * prefix of "10". All ten names from _10 to _19 take 0x7f0a0013 to 0x7f0a001c before _2 appears.
   * Code that wants a given suffix has to name its field rather than compute it from a neighbour.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0013;

  public static final int accessibility_custom_action_11 = 0x7f0a0014;

  public static final int accessibility_custom_action_12 = 0x7f0a0015;

  public static final int accessibility_custom_action_13 = 0x7f0a0016;

  public static final int accessibility_custom_action_14 = 0x7f0a0017;

  public static final int accessibility_custom_action_15 = 0x7f0a0018;

  public static final int accessibility_custom_action_16 = 0x7f0a0019;

  public static final int accessibility_custom_action_17 = 0x7f0a001a;

  public static final int accessibility_custom_action_18 = 0x7f0a001b;

  public static final int accessibility_custom_action_19 = 0x7f0a001c;

  /**
   * Lands 11 values after _1: 0x7f0a001d minus 0x7f0a0012 is 0x0b. The ten fields _10 to _19 sit
   * in between. In the same way, _20 to _29 and then _3 fall between this field and _3, so _3 is
   * at 0x7f0a0028, eleven further on again.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a001d;

  public static final int accessibility_custom_action_20 = 0x7f0a001e;

  public static final int accessibility_custom_action_21 = 0x7f0a001f;

  public static final int accessibility_custom_action_22 = 0x7f0a0020;

  public static final int accessibility_custom_action_23 = 0x7f0a0021;

  public static final int accessibility_custom_action_24 = 0x7f0a0022;

  public static final int accessibility_custom_action_25 = 0x7f0a0023;

  public static final int accessibility_custom_action_26 = 0x7f0a0024;

  public static final int accessibility_custom_action_27 = 0x7f0a0025;

  public static final int accessibility_custom_action_28 = 0x7f0a0026;

  public static final int accessibility_custom_action_29 = 0x7f0a0027;

  public static final int accessibility_custom_action_3 = 0x7f0a0028;

  public static final int accessibility_custom_action_30 = 0x7f0a0029;

  public static final int accessibility_custom_action_31 = 0x7f0a002a;

  public static final int accessibility_custom_action_4 = 0x7f0a002b;

  public static final int accessibility_custom_action_5 = 0x7f0a002c;

  public static final int accessibility_custom_action_6 = 0x7f0a002d;

  public static final int accessibility_custom_action_7 = 0x7f0a002e;

  public static final int accessibility_custom_action_8 = 0x7f0a002f;

  /**
   * Closes the 32-field run at 0x7f0a0030. The digit-only suffixes end at _9 because '9' is the
   * highest digit character. The count checks out: 0x30 minus 0x11 plus 1 is 0x20, which is 32
   * fields.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0030;

  /**
   * Sorts after every accessibility name because the third characters differ, and 'c' (0x63) in
   * "acc" comes before 't' (0x74) in "act". It also sorts before actionDown, because the digit '0'
   * (0x30) has a lower code than 'D' (0x44).
   */
  public static final int action0 = 0x7f0a0031;

  public static final int actionDown = 0x7f0a0032;

  public static final int actionDownUp = 0x7f0a0033;

  public static final int actionUp = 0x7f0a0034;

  /**
   * Placed after actionUp (0x7f0a0034) because the underscore (0x5F) has a higher code than 'U'
   * (0x55). The same rule puts the plain camel-case action names ahead of every action_ name in
   * this part of the list.
   */
  public static final int action_auto_refresh_interval_setting = 0x7f0a0035;

  public static final int action_bar = 0x7f0a0036;

  public static final int action_bar_activity_content = 0x7f0a0037;

  public static final int action_bar_container = 0x7f0a0038;

  public static final int action_bar_root = 0x7f0a0039;

  public static final int action_bar_spinner = 0x7f0a003a;

  public static final int action_bar_subtitle = 0x7f0a003b;

  public static final int action_bar_title = 0x7f0a003c;

  public static final int action_container = 0x7f0a003d;

  public static final int action_context_bar = 0x7f0a003e;

  /**
   * Sorts ahead of the seven names that extend it, since a name that is a prefix of another comes
   * first. The extensions then occupy 0x7f0a0040 to 0x7f0a0046.
   */
  public static final int action_disaster_bar_data = 0x7f0a003f;

  /**
   * Lowest of the six digit-suffixed variants, 0line to 5line, which take 0x7f0a0040 through
   * 0x7f0a0045. With single digits, character order and numeric order agree, so inside this block
   * alone the value of variant n is 0x7f0a0040 plus n. For example, 3line is 0x7f0a0043.
   */
  public static final int action_disaster_bar_data_0line = 0x7f0a0040;

  public static final int action_disaster_bar_data_1line = 0x7f0a0041;

  public static final int action_disaster_bar_data_2line = 0x7f0a0042;

  public static final int action_disaster_bar_data_3line = 0x7f0a0043;

  public static final int action_disaster_bar_data_4line = 0x7f0a0044;

  public static final int action_disaster_bar_data_5line = 0x7f0a0045;

  /**
   * Comes after all the digit variants because 'n' (0x6E) is higher than any digit character (0x30
   * to 0x39). The rule that value equals 0x7f0a0040 plus the digit stops at 5line and does not
   * reach this field.
   */
  public static final int action_disaster_bar_data_no_line = 0x7f0a0046;

  public static final int action_divider = 0x7f0a0047;

  public static final int action_heatstroke_alert = 0x7f0a0048;

  public static final int action_heatstroke_info = 0x7f0a0049;

  public static final int action_heatstroke_level_1 = 0x7f0a004a;

  public static final int action_heatstroke_level_2 = 0x7f0a004b;

  public static final int action_heatstroke_level_3 = 0x7f0a004c;

  public static final int action_heatstroke_level_4 = 0x7f0a004d;

  public static final int action_heatstroke_level_5 = 0x7f0a004e;

  public static final int action_image = 0x7f0a004f;

  public static final int action_justin_data = 0x7f0a0050;

  /**
   * In the block 0x7f0a0050 to 0x7f0a0056, the suffixes run _1, _10, _50, _51, _default, _none.
   * The step from _10 to _50 costs one value, just like the step from _1 to _10. Each suffix
   * therefore has to be read from its own field and cannot be derived from the value.
   */
  public static final int action_justin_data_1 = 0x7f0a0051;

  public static final int action_justin_data_10 = 0x7f0a0052;

  public static final int action_justin_data_50 = 0x7f0a0053;

  public static final int action_justin_data_51 = 0x7f0a0054;

  public static final int action_justin_data_default = 0x7f0a0055;

  public static final int action_justin_data_none = 0x7f0a0056;

  public static final int action_menu_divider = 0x7f0a0057;

  public static final int action_menu_presenter = 0x7f0a0058;

  public static final int action_mode_bar = 0x7f0a0059;

  public static final int action_mode_bar_stub = 0x7f0a005a;

  public static final int action_mode_close_button = 0x7f0a005b;

  public static final int action_refresh = 0x7f0a005c;

  public static final int action_settings = 0x7f0a005d;

  public static final int action_share = 0x7f0a005e;

  public static final int action_switch_live_data = 0x7f0a005f;

  public static final int action_switch_mock_data = 0x7f0a0060;

  public static final int action_switch_news_enabled = 0x7f0a0061;

  public static final int action_text = 0x7f0a0062;

  public static final int action_update_live = 0x7f0a0063;

  /**
   * Comes after every action_ name, ending at action_update_live (0x7f0a0063), because 's' (0x73)
   * is higher than '_' (0x5F). For the same reason it sits apart from action, even though the name
   * only adds one letter.
   */
  public static final int actions = 0x7f0a0064;

  public static final int activity_chooser_view_content = 0x7f0a0065;

  public static final int add = 0x7f0a0066;

  public static final int adjust_height = 0x7f0a0067;

  public static final int adjust_width = 0x7f0a0068;

  public static final int agree_btn = 0x7f0a0069;

  /**
   * Placed one step after agree_btn (0x7f0a0069) because agree_btn is a prefix of this name, and a
   * shorter prefix always sorts first.
   */
  public static final int agree_btn_container = 0x7f0a006a;

  public static final int agreement_service_annotation = 0x7f0a006b;

  public static final int agreement_service_web_view = 0x7f0a006c;

  public static final int alertTitle = 0x7f0a006d;

  public static final int aligned = 0x7f0a006e;

  public static final int all = 0x7f0a006f;

  public static final int allStates = 0x7f0a0070;

  /**
   * The names all, allStates and always hold 0x7f0a006f, 0x7f0a0070 and 0x7f0a0071. all comes
   * first as a prefix of allStates. The next two part at their third character, where 'l' comes
   * before 'w'. The low byte moving from 0x6f to 0x70 is an ordinary hex carry, not a gap.
   */
  public static final int always = 0x7f0a0071;

  public static final int androidx_window_activity_scope = 0x7f0a0072;

  public static final int animateToEnd = 0x7f0a0073;

  public static final int animateToStart = 0x7f0a0074;

  public static final int annotation_border = 0x7f0a0075;

  public static final int antiClockwise = 0x7f0a0076;

  public static final int anticipate = 0x7f0a0077;

  public static final int app_bar = 0x7f0a0078;

  public static final int app_bar_fix_height = 0x7f0a0079;

  public static final int arc = 0x7f0a007a;

  public static final int area_list = 0x7f0a007b;

  public static final int area_name_text = 0x7f0a007c;

  public static final int area_text = 0x7f0a007d;

  public static final int area_type_list = 0x7f0a007e;

  public static final int arrow_left = 0x7f0a007f;

  public static final int arrow_right = 0x7f0a0080;

  public static final int article_holder = 0x7f0a0081;

  public static final int asConfigured = 0x7f0a0082;

  public static final int async = 0x7f0a0083;

  public static final int attention_image = 0x7f0a0084;

  public static final int auto = 0x7f0a0085;

  public static final int autoComplete = 0x7f0a0086;

  public static final int autoCompleteToEnd = 0x7f0a0087;

  public static final int autoCompleteToStart = 0x7f0a0088;

  /**
   * First of five footer names, _0 to _4, at 0x7f0a0089 through 0x7f0a008d. Here the suffixes are
   * single digits, so footer n equals 0x7f0a0089 plus n. For example, _3 is 0x7f0a008c. The
   * formula is valid only for these five fields.
   */
  public static final int balloon_footer_0 = 0x7f0a0089;

  public static final int balloon_footer_1 = 0x7f0a008a;

  public static final int balloon_footer_2 = 0x7f0a008b;

  public static final int balloon_footer_3 = 0x7f0a008c;

  public static final int balloon_footer_4 = 0x7f0a008d;

  public static final int balloon_view = 0x7f0a008e;

  public static final int banner_icon = 0x7f0a008f;

  public static final int banner_text = 0x7f0a0090;

  public static final int barrier = 0x7f0a0091;

  public static final int baseline = 0x7f0a0092;

  public static final int beginOnFirstDraw = 0x7f0a0093;

  public static final int beginning = 0x7f0a0094;

  public static final int bestChoice = 0x7f0a0095;

  public static final int big_button_playpause = 0x7f0a0096;

  public static final int blocking = 0x7f0a0097;

  public static final int bold = 0x7f0a0098;

  public static final int bottom = 0x7f0a0099;

  public static final int bounce = 0x7f0a009a;

  public static final int bounceBoth = 0x7f0a009b;

  public static final int bounceEnd = 0x7f0a009c;

  public static final int bounceStart = 0x7f0a009d;

  public static final int btn_next = 0x7f0a009e;

  public static final int btn_previous = 0x7f0a009f;

  public static final int buttonPanel = 0x7f0a00a0;

  public static final int button_fullscreen = 0x7f0a00a1;

  public static final int button_live_point = 0x7f0a00a2;

  public static final int button_mute = 0x7f0a00a3;

  public static final int button_playpause = 0x7f0a00a4;

  public static final int button_rewind = 0x7f0a00a5;

  public static final int button_weather_hourly_expand = 0x7f0a00a6;

  public static final int cache_measures = 0x7f0a00a7;

  public static final int callMeasure = 0x7f0a00a8;

  public static final int cancel_action = 0x7f0a00a9;

  public static final int cancel_button = 0x7f0a00aa;

  public static final int caption_container = 0x7f0a00ab;

  public static final int carryVelocity = 0x7f0a00ac;

  public static final int caution_detail_caution_cities_view = 0x7f0a00ad;

  public static final int caution_detail_no_data_text = 0x7f0a00ae;

  public static final int caution_detail_title = 0x7f0a00af;

  public static final int caution_detail_updated_datetime_text = 0x7f0a00b0;

  public static final int caution_image = 0x7f0a00b1;

  public static final int caution_prefectures_view = 0x7f0a00b2;

  public static final int caution_updated_datetime_text = 0x7f0a00b3;

  public static final int center = 0x7f0a00b4;

  public static final int centerCrop = 0x7f0a00b5;

  public static final int centerInside = 0x7f0a00b6;

  public static final int center_horizontal = 0x7f0a00b7;

  public static final int center_line = 0x7f0a00b8;

  public static final int center_vertical = 0x7f0a00b9;

  public static final int chain = 0x7f0a00ba;

  /**
   * chain, chain2 and chains hold 0x7f0a00ba, 0x7f0a00bb and 0x7f0a00bc. chain is a prefix of the
   * other two. chain2 beats chains because '2' (0x32) has a lower code than 's' (0x73).
   */
  public static final int chain2 = 0x7f0a00bb;

  public static final int chains = 0x7f0a00bc;

  public static final int checkbox = 0x7f0a00bd;

  public static final int checked = 0x7f0a00be;

  public static final int chronometer = 0x7f0a00bf;

  public static final int circle_center = 0x7f0a00c0;

  public static final int clear_text = 0x7f0a00c1;

  public static final int clip_horizontal = 0x7f0a00c2;

  public static final int clip_vertical = 0x7f0a00c3;

  public static final int clockwise = 0x7f0a00c4;

  public static final int close = 0x7f0a00c5;

  public static final int close_button = 0x7f0a00c6;

  public static final int close_button_group = 0x7f0a00c7;

  public static final int closest = 0x7f0a00c8;

  public static final int collapseActionView = 0x7f0a00c9;

  public static final int column = 0x7f0a00ca;

  public static final int column_reverse = 0x7f0a00cb;

  public static final int compress = 0x7f0a00cc;

  public static final int confirm_button = 0x7f0a00cd;

  public static final int constraint = 0x7f0a00ce;

  public static final int container = 0x7f0a00cf;

  public static final int container_hourly = 0x7f0a00d0;

  public static final int container_temp_precipitation = 0x7f0a00d1;

  public static final int container_temperature = 0x7f0a00d2;

  public static final int container_weather = 0x7f0a00d3;

  public static final int content = 0x7f0a00d4;

  public static final int contentGroup = 0x7f0a00d5;

  public static final int contentPanel = 0x7f0a00d6;

  public static final int content_area = 0x7f0a00d7;

  public static final int content_group = 0x7f0a00d8;

  public static final int content_text = 0x7f0a00d9;

  public static final int contiguous = 0x7f0a00da;

  public static final int continuousVelocity = 0x7f0a00db;

  public static final int coordinator = 0x7f0a00dc;

  public static final int cos = 0x7f0a00dd;

  public static final int counterclockwise = 0x7f0a00de;

  public static final int cradle = 0x7f0a00df;

  public static final int currentState = 0x7f0a00e0;

  public static final int custom = 0x7f0a00e1;

  public static final int customPanel = 0x7f0a00e2;

  public static final int cut = 0x7f0a00e3;

  public static final int dark = 0x7f0a00e4;

  public static final int dataBinding = 0x7f0a00e5;

  public static final int date_picker_actions = 0x7f0a00e6;

  public static final int date_text = 0x7f0a00e7;

  public static final int datetime_text = 0x7f0a00e8;

  public static final int day_of_week_text = 0x7f0a00e9;

  public static final int decelerate = 0x7f0a00ea;

  public static final int decelerateAndComplete = 0x7f0a00eb;

  public static final int decor_content_parent = 0x7f0a00ec;

  public static final int default_activity_button = 0x7f0a00ed;

  public static final int deltaRelative = 0x7f0a00ee;

  public static final int dependency_ordering = 0x7f0a00ef;

  public static final int desc_image = 0x7f0a00f0;

  public static final int desc_image_area = 0x7f0a00f1;

  public static final int desc_image_change_button = 0x7f0a00f2;

  public static final int description = 0x7f0a00f3;

  public static final int design_bottom_sheet = 0x7f0a00f4;

  public static final int design_menu_item_action_area = 0x7f0a00f5;

  public static final int design_menu_item_action_area_stub = 0x7f0a00f6;

  public static final int design_menu_item_text = 0x7f0a00f7;

  public static final int design_navigation_view = 0x7f0a00f8;

  public static final int details_article = 0x7f0a00f9;

  public static final int dialog_button = 0x7f0a00fa;

  public static final int dimensions = 0x7f0a00fb;

  public static final int direct = 0x7f0a00fc;

  public static final int disableHome = 0x7f0a00fd;

  public static final int disableIntraAutoTransition = 0x7f0a00fe;

  public static final int disablePostScroll = 0x7f0a00ff;

  /**
   * The low 16 bits cross from 0x00ff to 0x0100 here: disablePostScroll holds 0x7f0a00ff and this
   * field holds 0x7f0a0100. The values stay consecutive across the carry, so 0x7f0a0100 minus the
   * base is 256, this field's position.
   */
  public static final int disableScroll = 0x7f0a0100;

  /**
   * Sorts before every disaster_ name because its sixth character 'a' comes before 'e'. It
   * therefore takes 0x7f0a0101, directly ahead of the disaster_area_ block that begins at
   * 0x7f0a0102.
   */
  public static final int disastar_bar_root = 0x7f0a0101;

  public static final int disaster_area_caution = 0x7f0a0102;

  public static final int disaster_area_caution_group_container = 0x7f0a0103;

  public static final int disaster_area_caution_icon = 0x7f0a0104;

  public static final int disaster_area_caution_tagsview = 0x7f0a0105;

  public static final int disaster_area_caution_text = 0x7f0a0106;

  public static final int disaster_area_caution_text_barrier = 0x7f0a0107;

  public static final int disaster_area_caution_title_text = 0x7f0a0108;

  public static final int disaster_area_earthquake = 0x7f0a0109;

  public static final int disaster_area_evacuation = 0x7f0a010a;

  public static final int disaster_area_evacuation_detail_btn = 0x7f0a010b;

  public static final int disaster_area_evacuation_group_container = 0x7f0a010c;

  public static final int disaster_area_evacuation_icon = 0x7f0a010d;

  public static final int disaster_area_evacuation_message_group = 0x7f0a010e;

  public static final int disaster_area_evacuation_no_message_text = 0x7f0a010f;

  public static final int disaster_area_evacuation_tagsview = 0x7f0a0110;

  public static final int disaster_area_evacuation_title_text = 0x7f0a0111;

  public static final int disaster_area_heatstroke = 0x7f0a0112;

  public static final int disaster_area_heatstroke_group_container = 0x7f0a0113;

  public static final int disaster_area_information_container_group = 0x7f0a0114;

  public static final int disaster_area_relative_information = 0x7f0a0115;

  public static final int disaster_area_relative_information_detail_btn = 0x7f0a0116;

  public static final int disaster_area_relative_information_group_container = 0x7f0a0117;

  public static final int disaster_area_relative_information_icon = 0x7f0a0118;

  public static final int disaster_area_relative_information_text = 0x7f0a0119;

  public static final int disaster_area_relative_information_title_text = 0x7f0a011a;

  public static final int disaster_area_title_text = 0x7f0a011b;

  public static final int disaster_area_typhoon = 0x7f0a011c;

  public static final int disaster_area_typhoon_icon = 0x7f0a011d;

  public static final int disaster_area_typhoon_information_detail_btn = 0x7f0a011e;

  public static final int disaster_area_typhoon_information_group_container = 0x7f0a011f;

  public static final int disaster_area_typhoon_title_text = 0x7f0a0120;

  public static final int disaster_area_updated_datetime_text = 0x7f0a0121;

  /**
   * Follows all the disaster_area_ names, which end with disaster_area_updated_datetime_text at
   * 0x7f0a0121, because 'b' comes after 'a'. It precedes disaster_button_icon at 0x7f0a0123,
   * because at the second letter 'a' in "bar" comes before 'u' in "button".
   */
  public static final int disaster_bar = 0x7f0a0122;

  public static final int disaster_button_icon = 0x7f0a0123;

  public static final int disaster_button_text = 0x7f0a0124;

  public static final int disaster_caution_button = 0x7f0a0125;

  public static final int disaster_detail_content = 0x7f0a0126;

  public static final int disaster_downpours_button = 0x7f0a0127;

  public static final int disaster_downpours_detail_list = 0x7f0a0128;

  public static final int disaster_downpours_no_data_text = 0x7f0a0129;

  public static final int disaster_downpours_no_data_title_text = 0x7f0a012a;

  public static final int disaster_downpours_prefectures_view = 0x7f0a012b;

  public static final int disaster_downpours_updated_datetime_text = 0x7f0a012c;

  public static final int disaster_earthquake_button = 0x7f0a012d;

  public static final int disaster_evacuation_area_value_text = 0x7f0a012e;

  public static final int disaster_evacuation_family_value_text = 0x7f0a012f;

  public static final int disaster_evacuation_individual_reason_value_text = 0x7f0a0130;

  public static final int disaster_evacuation_information_table = 0x7f0a0131;

  public static final int disaster_evacuation_information_tagsview = 0x7f0a0132;

  public static final int disaster_evacuation_person_value_text = 0x7f0a0133;

  public static final int disaster_evacuation_source_value_text = 0x7f0a0134;

  public static final int disaster_evacuation_title_text = 0x7f0a0135;

  public static final int disaster_evacuation_updated_datetime_text = 0x7f0a0136;

  public static final int disaster_landslide_button = 0x7f0a0137;

  public static final int disaster_national_earthquake_btn = 0x7f0a0138;

  public static final int disaster_national_earthquake_container = 0x7f0a0139;

  public static final int disaster_national_earthquake_epicenter_text = 0x7f0a013a;

  public static final int disaster_national_earthquake_image = 0x7f0a013b;

  public static final int disaster_national_earthquake_intensity_text = 0x7f0a013c;

  public static final int disaster_national_earthquake_magnitude_text = 0x7f0a013d;

  public static final int disaster_national_earthquake_occurred_datetime_text = 0x7f0a013e;

  public static final int disaster_national_heatstroke_tagsview = 0x7f0a013f;

  public static final int disaster_national_tsunami_btn = 0x7f0a0140;

  public static final int disaster_national_tsunami_container = 0x7f0a0141;

  public static final int disaster_national_tsunami_image = 0x7f0a0142;

  public static final int disaster_national_tsunami_tagsview = 0x7f0a0143;

  public static final int disaster_opening_shelter_alert_text = 0x7f0a0144;

  public static final int disaster_opening_shelter_table = 0x7f0a0145;

  public static final int disaster_opening_shelter_title_text = 0x7f0a0146;

  public static final int disaster_recyclerview = 0x7f0a0147;

  public static final int disaster_related_information_table = 0x7f0a0148;

  public static final int disaster_related_information_title_text = 0x7f0a0149;

  public static final int disaster_related_information_updated_datetime_text = 0x7f0a014a;

  public static final int disaster_tab = 0x7f0a014b;

  public static final int disaster_tornado_button = 0x7f0a014c;

  public static final int disaster_tornado_detail_list = 0x7f0a014d;

  public static final int disaster_tsunami_button = 0x7f0a014e;

  public static final int disaster_typhoon_button = 0x7f0a014f;

  public static final int disjoint = 0x7f0a0150;

  public static final int divider = 0x7f0a0151;

  public static final int divider_today_tomorrow = 0x7f0a0152;

  public static final int dot_first = 0x7f0a0153;

  public static final int dot_second = 0x7f0a0154;

  public static final int dot_third = 0x7f0a0155;

  public static final int downpours_detail_content_text = 0x7f0a0156;

  public static final int downpours_detail_divider = 0x7f0a0157;

  public static final int downpours_detail_title_text = 0x7f0a0158;

  public static final int downpours_detail_updated_datetime_text = 0x7f0a0159;

  public static final int dragAnticlockwise = 0x7f0a015a;

  public static final int dragClockwise = 0x7f0a015b;

  public static final int dragDown = 0x7f0a015c;

  public static final int dragEnd = 0x7f0a015d;

  public static final int dragLeft = 0x7f0a015e;

  public static final int dragRight = 0x7f0a015f;

  public static final int dragStart = 0x7f0a0160;

  public static final int dragUp = 0x7f0a0161;

  public static final int dropdown_menu = 0x7f0a0162;

  public static final int earthquake_data = 0x7f0a0163;

  public static final int earthquake_detail_btn = 0x7f0a0164;

  public static final int earthquake_detail_detail_image_btn = 0x7f0a0165;

  public static final int earthquake_detail_divider = 0x7f0a0166;

  public static final int earthquake_detail_epicenter_text = 0x7f0a0167;

  public static final int earthquake_detail_epicenter_text_group = 0x7f0a0168;

  public static final int earthquake_detail_global_image_btn = 0x7f0a0169;

  public static final int earthquake_detail_image = 0x7f0a016a;

  public static final int earthquake_detail_info_view = 0x7f0a016b;

  public static final int earthquake_detail_local_image_btn = 0x7f0a016c;

  public static final int earthquake_detail_no_data_area = 0x7f0a016d;

  public static final int earthquake_detail_occurred_datetime_text = 0x7f0a016e;

  public static final int earthquake_epicenter_group = 0x7f0a016f;

  public static final int earthquake_epicenter_text = 0x7f0a0170;

  public static final int earthquake_image = 0x7f0a0171;

  public static final int earthquake_intensity_group = 0x7f0a0172;

  public static final int earthquake_intensity_image = 0x7f0a0173;

  public static final int earthquake_intensity_text = 0x7f0a0174;

  public static final int earthquake_item_group = 0x7f0a0175;

  public static final int earthquake_magnitude_group = 0x7f0a0176;

  public static final int earthquake_magnitude_text = 0x7f0a0177;

  public static final int earthquake_magnitude_title = 0x7f0a0178;

  public static final int earthquake_occurred_datetime_text = 0x7f0a0179;

  public static final int earthquake_scale_cell = 0x7f0a017a;

  public static final int earthquake_time = 0x7f0a017b;

  public static final int earthquake_title = 0x7f0a017c;

  public static final int earthquake_title_group = 0x7f0a017d;

  public static final int earthquake_updated_datetime_text = 0x7f0a017e;

  public static final int easeIn = 0x7f0a017f;

  public static final int easeInOut = 0x7f0a0180;

  public static final int easeOut = 0x7f0a0181;

  public static final int east = 0x7f0a0182;

  public static final int edge = 0x7f0a0183;

  public static final int edit_query = 0x7f0a0184;

  public static final int elastic = 0x7f0a0185;

  public static final int embed = 0x7f0a0186;

  public static final int empty_epicenter = 0x7f0a0187;

  public static final int empty_intensity = 0x7f0a0188;

  public static final int empty_intensity_title = 0x7f0a0189;

  public static final int empty_magnitude = 0x7f0a018a;

  public static final int empty_view = 0x7f0a018b;

  public static final int end = 0x7f0a018c;

  public static final int endToStart = 0x7f0a018d;

  public static final int end_padder = 0x7f0a018e;

  public static final int enterAlways = 0x7f0a018f;

  public static final int enterAlwaysCollapsed = 0x7f0a0190;

  public static final int evacuation_alert_cell = 0x7f0a0191;

  public static final int evacuation_list = 0x7f0a0192;

  public static final int exitUntilCollapsed = 0x7f0a0193;

  public static final int exo_ad_overlay = 0x7f0a0194;

  public static final int exo_artwork = 0x7f0a0195;

  public static final int exo_audio_track = 0x7f0a0196;

  public static final int exo_basic_controls = 0x7f0a0197;

  public static final int exo_bottom_bar = 0x7f0a0198;

  public static final int exo_buffering = 0x7f0a0199;

  public static final int exo_center_controls = 0x7f0a019a;

  public static final int exo_check = 0x7f0a019b;

  public static final int exo_content_frame = 0x7f0a019c;

  public static final int exo_controller = 0x7f0a019d;

  public static final int exo_controller_placeholder = 0x7f0a019e;

  public static final int exo_controls_background = 0x7f0a019f;

  public static final int exo_duration = 0x7f0a01a0;

  public static final int exo_error_message = 0x7f0a01a1;

  public static final int exo_extra_controls = 0x7f0a01a2;

  public static final int exo_extra_controls_scroll_view = 0x7f0a01a3;

  public static final int exo_ffwd = 0x7f0a01a4;

  public static final int exo_ffwd_with_amount = 0x7f0a01a5;

  public static final int exo_fullscreen = 0x7f0a01a6;

  public static final int exo_icon = 0x7f0a01a7;

  public static final int exo_main_text = 0x7f0a01a8;

  public static final int exo_minimal_controls = 0x7f0a01a9;

  public static final int exo_minimal_fullscreen = 0x7f0a01aa;

  public static final int exo_next = 0x7f0a01ab;

  public static final int exo_overflow_hide = 0x7f0a01ac;

  public static final int exo_overflow_show = 0x7f0a01ad;

  public static final int exo_overlay = 0x7f0a01ae;

  /**
   * exo_pause, exo_play, exo_play_pause and exo_playback_speed hold 0x7f0a01af to 0x7f0a01b2.
   * "pause" comes before "play" at its second letter, 'a' before 'l'. exo_play_pause comes before
   * exo_playback_speed because '_' (0x5F) has a lower code than 'b' (0x62).
   */
  public static final int exo_pause = 0x7f0a01af;

  public static final int exo_play = 0x7f0a01b0;

  public static final int exo_play_pause = 0x7f0a01b1;

  public static final int exo_playback_speed = 0x7f0a01b2;

  public static final int exo_position = 0x7f0a01b3;

  public static final int exo_prev = 0x7f0a01b4;

  public static final int exo_progress = 0x7f0a01b5;

  public static final int exo_progress_placeholder = 0x7f0a01b6;

  public static final int exo_repeat_toggle = 0x7f0a01b7;

  public static final int exo_rew = 0x7f0a01b8;

  public static final int exo_rew_with_amount = 0x7f0a01b9;

  public static final int exo_settings = 0x7f0a01ba;

  public static final int exo_settings_listview = 0x7f0a01bb;

  public static final int exo_shuffle = 0x7f0a01bc;

  public static final int exo_shutter = 0x7f0a01bd;

  public static final int exo_sub_text = 0x7f0a01be;

  public static final int exo_subtitle = 0x7f0a01bf;

  public static final int exo_subtitles = 0x7f0a01c0;

  public static final int exo_text = 0x7f0a01c1;

  public static final int exo_time = 0x7f0a01c2;

  public static final int exo_track_selection_view = 0x7f0a01c3;

  public static final int exo_vr = 0x7f0a01c4;

  public static final int expand_activities_button = 0x7f0a01c5;

  public static final int expanded_menu = 0x7f0a01c6;

  public static final int fade = 0x7f0a01c7;

  public static final int faq_web_view = 0x7f0a01c8;

  public static final int featureTagButton = 0x7f0a01c9;

  public static final int feature_article_button_group = 0x7f0a01ca;

  public static final int feature_item_group = 0x7f0a01cb;

  public static final int feature_left_item = 0x7f0a01cc;

  public static final int feature_left_label_text = 0x7f0a01cd;

  public static final int feature_left_movie_tag = 0x7f0a01ce;

  public static final int feature_left_thumbnail_image = 0x7f0a01cf;

  public static final int feature_left_title_text = 0x7f0a01d0;

  public static final int feature_right_item = 0x7f0a01d1;

  public static final int feature_right_label_text = 0x7f0a01d2;

  public static final int feature_right_movie_tag = 0x7f0a01d3;

  public static final int feature_right_thumbnail_image = 0x7f0a01d4;

  public static final int feature_right_title_text = 0x7f0a01d5;

  public static final int feature_tags = 0x7f0a01d6;

  public static final int feature_top_item_group = 0x7f0a01d7;

  public static final int feature_top_label_text = 0x7f0a01d8;

  public static final int feature_top_movie_image = 0x7f0a01d9;

  public static final int feature_top_movie_tag = 0x7f0a01da;

  public static final int feature_top_thumbnail_image = 0x7f0a01db;

  public static final int feature_top_title_text = 0x7f0a01dc;

  public static final int fill = 0x7f0a01dd;

  public static final int fill_horizontal = 0x7f0a01de;

  public static final int fill_vertical = 0x7f0a01df;

  public static final int filled = 0x7f0a01e0;

  public static final int fit = 0x7f0a01e1;

  public static final int fitCenter = 0x7f0a01e2;

  public static final int fitEnd = 0x7f0a01e3;

  public static final int fitStart = 0x7f0a01e4;

  public static final int fitToContents = 0x7f0a01e5;

  public static final int fitXY = 0x7f0a01e6;

  public static final int fixed = 0x7f0a01e7;

  public static final int fixed_height = 0x7f0a01e8;

  public static final int fixed_width = 0x7f0a01e9;

  public static final int flex_end = 0x7f0a01ea;

  public static final int flex_start = 0x7f0a01eb;

  public static final int flip = 0x7f0a01ec;

  public static final int floating = 0x7f0a01ed;

  public static final int for_more_info = 0x7f0a01ee;

  public static final int for_more_info_text = 0x7f0a01ef;

  public static final int forecast_large_tsunami_alarm_info_view = 0x7f0a01f0;

  public static final int forecast_tsunami_alarm_info_view = 0x7f0a01f1;

  public static final int forecast_tsunami_caution_info_view = 0x7f0a01f2;

  public static final int forever = 0x7f0a01f3;

  /**
   * Offset 500 from the base (0x1f4). Keeping the run both dense and sorted means that adding one
   * name that sorts earlier would move this field to 0x7f0a01f5, and every later field would move
   * by one as well. A number kept outside the program would then point at a different name.
   */
  public static final int fragment_container_view_tag = 0x7f0a01f4;

  public static final int frame_border_hourly = 0x7f0a01f5;

  public static final int frost = 0x7f0a01f6;

  public static final int fullscreen_header = 0x7f0a01f7;

  public static final int fullscreen_hide_group = 0x7f0a01f8;

  public static final int ghost_view = 0x7f0a01f9;

  public static final int ghost_view_holder = 0x7f0a01fa;

  public static final int global_navigation_bar = 0x7f0a01fb;

  public static final int gone = 0x7f0a01fc;

  public static final int graph = 0x7f0a01fd;

  public static final int graph_wrap = 0x7f0a01fe;

  public static final int group_divider = 0x7f0a01ff;

  public static final int grouping = 0x7f0a0200;

  public static final int groups = 0x7f0a0201;

  /**
   * guide_line_1 to guide_line_4 take 0x7f0a0202 to 0x7f0a0205. The name guideline follows at
   * 0x7f0a0206 because, after the shared "guide", '_' (0x5F) sorts before 'l' (0x6C).
   */
  public static final int guide_line_1 = 0x7f0a0202;

  public static final int guide_line_2 = 0x7f0a0203;

  public static final int guide_line_3 = 0x7f0a0204;

  public static final int guide_line_4 = 0x7f0a0205;

  public static final int guideline = 0x7f0a0206;

  public static final int header = 0x7f0a0207;

  public static final int header_logo = 0x7f0a0208;

  public static final int header_text_view = 0x7f0a0209;

  public static final int header_title = 0x7f0a020a;

  public static final int header_update_date_time = 0x7f0a020b;

  public static final int heatstroke_alert_cell = 0x7f0a020c;

  public static final int heatstroke_icon = 0x7f0a020d;

  public static final int heavy_rain_alert_cell = 0x7f0a020e;

  public static final int height_text = 0x7f0a020f;

  public static final int hereafter_transition_button = 0x7f0a0210;

  public static final int hideable = 0x7f0a0211;

  public static final int home = 0x7f0a0212;

  public static final int homeAsUp = 0x7f0a0213;

  public static final int honorRequest = 0x7f0a0214;

  public static final int horizontal_only = 0x7f0a0215;

  public static final int icon = 0x7f0a0216;

  /**
   * icon holds 0x7f0a0216 and icon1 to icon5 follow at 0x7f0a0217 to 0x7f0a021b. Then comes
   * icon_frame at 0x7f0a021c, since all digits sort before '_'. Inside this block, iconN equals
   * 0x7f0a0216 plus N, and the sum works only for N from 1 to 5.
   */
  public static final int icon1 = 0x7f0a0217;

  public static final int icon2 = 0x7f0a0218;

  public static final int icon3 = 0x7f0a0219;

  public static final int icon4 = 0x7f0a021a;

  public static final int icon5 = 0x7f0a021b;

  public static final int icon_frame = 0x7f0a021c;

  public static final int icon_group = 0x7f0a021d;

  public static final int icon_only = 0x7f0a021e;

  public static final int ifRoom = 0x7f0a021f;

  public static final int ignore = 0x7f0a0220;

  public static final int ignoreRequest = 0x7f0a0221;

  public static final int image = 0x7f0a0222;

  public static final int image_icon = 0x7f0a0223;

  public static final int image_weather = 0x7f0a0224;

  public static final int immediateStop = 0x7f0a0225;

  public static final int included = 0x7f0a0226;

  public static final int indeterminate = 0x7f0a0227;

  public static final int info = 0x7f0a0228;

  public static final int info_cell = 0x7f0a0229;

  public static final int info_second_cell = 0x7f0a022a;

  public static final int information_text = 0x7f0a022b;

  public static final int information_view = 0x7f0a022c;

  public static final int invisible = 0x7f0a022d;

  public static final int inward = 0x7f0a022e;

  public static final int italic = 0x7f0a022f;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0230;

  public static final int jumpToEnd = 0x7f0a0231;

  public static final int jumpToStart = 0x7f0a0232;

  public static final int labeled = 0x7f0a0233;

  public static final int landslide_alert_cell = 0x7f0a0234;

  public static final int landslide_detail_no_data_text = 0x7f0a0235;

  public static final int landslide_detail_title = 0x7f0a0236;

  public static final int landslide_detail_updated_datetime_text = 0x7f0a0237;

  public static final int landslide_detail_warning_cities_view = 0x7f0a0238;

  public static final int landslide_prefectures_view = 0x7f0a0239;

  public static final int landslide_updated_datetime_text = 0x7f0a023a;

  public static final int layout = 0x7f0a023b;

  public static final int left = 0x7f0a023c;

  public static final int leftToRight = 0x7f0a023d;

  public static final int left_line = 0x7f0a023e;

  public static final int left_movie_image = 0x7f0a023f;

  public static final int legacy = 0x7f0a0240;

  public static final int light = 0x7f0a0241;

  public static final int line1 = 0x7f0a0242;

  /**
   * Directly after line1 although no line2 exists: 0x7f0a0242 and 0x7f0a0243 are adjacent. The
   * values stay dense whatever gaps appear in the name suffixes, so a suffix number and a value
   * offset need not agree.
   */
  public static final int line3 = 0x7f0a0243;

  public static final int linear = 0x7f0a0244;

  public static final int listMode = 0x7f0a0245;

  public static final int list_item = 0x7f0a0246;

  public static final int list_news_relation_head = 0x7f0a0247;

  public static final int list_view = 0x7f0a0248;

  public static final int live_data_holder = 0x7f0a0249;

  public static final int live_description_holdor = 0x7f0a024a;

  public static final int live_nodata_holder = 0x7f0a024b;

  public static final int live_nodata_text = 0x7f0a024c;

  public static final int live_player = 0x7f0a024d;

  public static final int live_tab = 0x7f0a024e;

  public static final int live_tabs = 0x7f0a024f;

  public static final int locale = 0x7f0a0250;

  public static final int location_cell = 0x7f0a0251;

  public static final int ltr = 0x7f0a0252;

  public static final int m3_side_sheet = 0x7f0a0253;

  public static final int main_description = 0x7f0a0254;

  public static final int main_description_group = 0x7f0a0255;

  public static final int map_tab = 0x7f0a0256;

  public static final int marquee = 0x7f0a0257;

  public static final int masked = 0x7f0a0258;

  public static final int match_constraint = 0x7f0a0259;

  public static final int match_parent = 0x7f0a025a;

  public static final int material_clock_display = 0x7f0a025b;

  public static final int material_clock_display_and_toggle = 0x7f0a025c;

  public static final int material_clock_face = 0x7f0a025d;

  public static final int material_clock_hand = 0x7f0a025e;

  public static final int material_clock_level = 0x7f0a025f;

  public static final int material_clock_period_am_button = 0x7f0a0260;

  public static final int material_clock_period_pm_button = 0x7f0a0261;

  public static final int material_clock_period_toggle = 0x7f0a0262;

  public static final int material_hour_text_input = 0x7f0a0263;

  public static final int material_hour_tv = 0x7f0a0264;

  public static final int material_label = 0x7f0a0265;

  public static final int material_minute_text_input = 0x7f0a0266;

  public static final int material_minute_tv = 0x7f0a0267;

  public static final int material_textinput_timepicker = 0x7f0a0268;

  public static final int material_timepicker_cancel_button = 0x7f0a0269;

  public static final int material_timepicker_container = 0x7f0a026a;

  public static final int material_timepicker_mode_button = 0x7f0a026b;

  public static final int material_timepicker_ok_button = 0x7f0a026c;

  public static final int material_timepicker_view = 0x7f0a026d;

  public static final int material_value_index = 0x7f0a026e;

  public static final int matrix = 0x7f0a026f;

  public static final int max_temp_text = 0x7f0a0270;

  public static final int media_actions = 0x7f0a0271;

  public static final int media_controller_compat_view_tag = 0x7f0a0272;

  public static final int message = 0x7f0a0273;

  public static final int message_text = 0x7f0a0274;

  public static final int middle = 0x7f0a0275;

  public static final int min_temp_text = 0x7f0a0276;

  public static final int mini = 0x7f0a0277;

  public static final int month_grid = 0x7f0a0278;

  public static final int month_navigation_bar = 0x7f0a0279;

  public static final int month_navigation_fragment_toggle = 0x7f0a027a;

  public static final int month_navigation_next = 0x7f0a027b;

  public static final int month_navigation_previous = 0x7f0a027c;

  public static final int month_title = 0x7f0a027d;

  public static final int motion_base = 0x7f0a027e;

  public static final int movie_image = 0x7f0a027f;

  public static final int mtrl_anchor_parent = 0x7f0a0280;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0281;

  public static final int mtrl_calendar_days_of_week = 0x7f0a0282;

  public static final int mtrl_calendar_frame = 0x7f0a0283;

  public static final int mtrl_calendar_main_pane = 0x7f0a0284;

  public static final int mtrl_calendar_months = 0x7f0a0285;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0286;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a0287;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0288;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0289;

  public static final int mtrl_child_content_container = 0x7f0a028a;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a028b;

  public static final int mtrl_motion_snapshot_view = 0x7f0a028c;

  public static final int mtrl_picker_fullscreen = 0x7f0a028d;

  public static final int mtrl_picker_header = 0x7f0a028e;

  public static final int mtrl_picker_header_selection_text = 0x7f0a028f;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0290;

  public static final int mtrl_picker_header_toggle = 0x7f0a0291;

  public static final int mtrl_picker_text_input_date = 0x7f0a0292;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0293;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0294;

  public static final int mtrl_picker_title_text = 0x7f0a0295;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0296;

  public static final int multiline_table = 0x7f0a0297;

  public static final int multiply = 0x7f0a0298;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a0299;

  public static final int navigation_bar_item_icon_container = 0x7f0a029a;

  public static final int navigation_bar_item_icon_view = 0x7f0a029b;

  public static final int navigation_bar_item_labels_group = 0x7f0a029c;

  public static final int navigation_bar_item_large_label_view = 0x7f0a029d;

  public static final int navigation_bar_item_small_label_view = 0x7f0a029e;

  public static final int navigation_header_container = 0x7f0a029f;

  public static final int nested_scrollview = 0x7f0a02a0;

  public static final int never = 0x7f0a02a1;

  public static final int neverCompleteToEnd = 0x7f0a02a2;

  public static final int neverCompleteToStart = 0x7f0a02a3;

  public static final int news_datetime_text = 0x7f0a02a4;

  public static final int news_detail_above_image = 0x7f0a02a5;

  public static final int news_detail_below_image = 0x7f0a02a6;

  public static final int news_detail_content = 0x7f0a02a7;

  public static final int news_detail_description_text = 0x7f0a02a8;

  public static final int news_detail_list = 0x7f0a02a9;

  public static final int news_detail_published_datetime_text = 0x7f0a02aa;

  public static final int news_detail_sub_title_text = 0x7f0a02ab;

  public static final int news_detail_text = 0x7f0a02ac;

  public static final int news_detail_text_link = 0x7f0a02ad;

  public static final int news_detail_title_text = 0x7f0a02ae;

  public static final int news_feature_article_button_icon = 0x7f0a02af;

  public static final int news_feature_article_button_text = 0x7f0a02b0;

  public static final int news_flash_bar = 0x7f0a02b1;

  public static final int news_flash_cell = 0x7f0a02b2;

  public static final int news_footer = 0x7f0a02b3;

  public static final int news_image = 0x7f0a02b4;

  public static final int news_item_group = 0x7f0a02b5;

  public static final int news_list = 0x7f0a02b6;

  public static final int news_movie_tag = 0x7f0a02b7;

  public static final int news_new_tag = 0x7f0a02b8;

  public static final int news_order = 0x7f0a02b9;

  public static final int news_tab = 0x7f0a02ba;

  public static final int news_ticker_item_group = 0x7f0a02bb;

  public static final int news_title = 0x7f0a02bc;

  public static final int news_title_text = 0x7f0a02bd;

  public static final int news_web_movie_banner = 0x7f0a02be;

  public static final int nhk_plus_banner = 0x7f0a02bf;

  public static final int noScroll = 0x7f0a02c0;

  public static final int noState = 0x7f0a02c1;

  public static final int no_data_text = 0x7f0a02c2;

  public static final int no_data_title_text = 0x7f0a02c3;

  public static final int none = 0x7f0a02c4;

  public static final int normal = 0x7f0a02c5;

  public static final int north = 0x7f0a02c6;

  public static final int notice_web_view = 0x7f0a02c7;

  public static final int notification_background = 0x7f0a02c8;

  public static final int notification_earthquake_scale_text = 0x7f0a02c9;

  public static final int notification_main_column = 0x7f0a02ca;

  public static final int notification_main_column_container = 0x7f0a02cb;

  public static final int nowrap = 0x7f0a02cc;

  public static final int observation_tsunami_info_view = 0x7f0a02cd;

  public static final int occurredTime = 0x7f0a02ce;

  public static final int off = 0x7f0a02cf;

  public static final int on = 0x7f0a02d0;

  public static final int onAttachStateChangeListener = 0x7f0a02d1;

  public static final int onDateChanged = 0x7f0a02d2;

  public static final int onInterceptTouchReturnSwipe = 0x7f0a02d3;

  public static final int one = 0x7f0a02d4;

  public static final int open_map_button = 0x7f0a02d5;

  public static final int outline = 0x7f0a02d6;

  public static final int outward = 0x7f0a02d7;

  public static final int overshoot = 0x7f0a02d8;

  public static final int packed = 0x7f0a02d9;

  public static final int padding_bottom = 0x7f0a02da;

  public static final int padding_left = 0x7f0a02db;

  public static final int padding_right = 0x7f0a02dc;

  public static final int padding_top = 0x7f0a02dd;

  public static final int parallax = 0x7f0a02de;

  public static final int parent = 0x7f0a02df;

  public static final int parentPanel = 0x7f0a02e0;

  public static final int parentRelative = 0x7f0a02e1;

  public static final int parent_area_name_arrow = 0x7f0a02e2;

  public static final int parent_area_name_text = 0x7f0a02e3;

  public static final int parent_area_names = 0x7f0a02e4;

  public static final int parent_matrix = 0x7f0a02e5;

  public static final int password_toggle = 0x7f0a02e6;

  public static final int path = 0x7f0a02e7;

  public static final int pathRelative = 0x7f0a02e8;

  public static final int peekHeight = 0x7f0a02e9;

  public static final int percent = 0x7f0a02ea;

  public static final int picture_in_picture_button = 0x7f0a02eb;

  public static final int pin = 0x7f0a02ec;

  public static final int player_container = 0x7f0a02ed;

  public static final int player_controller_container = 0x7f0a02ee;

  public static final int player_view = 0x7f0a02ef;

  public static final int position = 0x7f0a02f0;

  public static final int postLayout = 0x7f0a02f1;

  public static final int preferences_detail = 0x7f0a02f2;

  public static final int preferences_header = 0x7f0a02f3;

  public static final int preferences_sliding_pane_layout = 0x7f0a02f4;

  public static final int pressed = 0x7f0a02f5;

  public static final int privacy_about_annotation = 0x7f0a02f6;

  public static final int privacy_about_web_view = 0x7f0a02f7;

  public static final int progress_bar = 0x7f0a02f8;

  public static final int progress_circular = 0x7f0a02f9;

  public static final int progress_horizontal = 0x7f0a02fa;

  public static final int psts_tab_title = 0x7f0a02fb;

  public static final int radio = 0x7f0a02fc;

  public static final int rainy_precipitation_text = 0x7f0a02fd;

  public static final int ratio = 0x7f0a02fe;

  public static final int recommend_content_info_text = 0x7f0a02ff;

  public static final int recommend_content_item_group = 0x7f0a0300;

  public static final int recommend_content_title_text = 0x7f0a0301;

  public static final int recommends_view = 0x7f0a0302;

  public static final int rectangles = 0x7f0a0303;

  public static final int recycler_view = 0x7f0a0304;

  public static final int refresh_interval_edit_text = 0x7f0a0305;

  public static final int related_information_list = 0x7f0a0306;

  public static final int relation_view = 0x7f0a0307;

  public static final int reverseSawtooth = 0x7f0a0308;

  public static final int right = 0x7f0a0309;

  public static final int rightToLeft = 0x7f0a030a;

  public static final int right_icon = 0x7f0a030b;

  public static final int right_line = 0x7f0a030c;

  public static final int right_movie_image = 0x7f0a030d;

  public static final int right_side = 0x7f0a030e;

  public static final int river_info_cell = 0x7f0a030f;

  public static final int root_coordinator_view = 0x7f0a0310;

  public static final int rounded = 0x7f0a0311;

  public static final int row = 0x7f0a0312;

  public static final int row_index_key = 0x7f0a0313;

  public static final int row_reverse = 0x7f0a0314;

  public static final int rtl = 0x7f0a0315;

  public static final int save_non_transition_alpha = 0x7f0a0316;

  public static final int save_overlay_view = 0x7f0a0317;

  public static final int sawtooth = 0x7f0a0318;

  public static final int scale = 0x7f0a0319;

  public static final int screen = 0x7f0a031a;

  public static final int scroll = 0x7f0a031b;

  public static final int scrollIndicatorDown = 0x7f0a031c;

  public static final int scrollIndicatorUp = 0x7f0a031d;

  public static final int scrollView = 0x7f0a031e;

  public static final int scrollable = 0x7f0a031f;

  public static final int search_badge = 0x7f0a0320;

  public static final int search_bar = 0x7f0a0321;

  public static final int search_bar_text_view = 0x7f0a0322;

  public static final int search_button = 0x7f0a0323;

  public static final int search_close_btn = 0x7f0a0324;

  public static final int search_edit_frame = 0x7f0a0325;

  public static final int search_go_btn = 0x7f0a0326;

  public static final int search_mag_icon = 0x7f0a0327;

  public static final int search_plate = 0x7f0a0328;

  public static final int search_src_text = 0x7f0a0329;

  public static final int search_view_background = 0x7f0a032a;

  public static final int search_view_clear_button = 0x7f0a032b;

  public static final int search_view_content_container = 0x7f0a032c;

  public static final int search_view_divider = 0x7f0a032d;

  public static final int search_view_dummy_toolbar = 0x7f0a032e;

  public static final int search_view_edit_text = 0x7f0a032f;

  public static final int search_view_header_container = 0x7f0a0330;

  public static final int search_view_root = 0x7f0a0331;

  public static final int search_view_scrim = 0x7f0a0332;

  public static final int search_view_search_prefix = 0x7f0a0333;

  public static final int search_view_status_bar_spacer = 0x7f0a0334;

  public static final int search_view_toolbar = 0x7f0a0335;

  public static final int search_view_toolbar_container = 0x7f0a0336;

  public static final int search_voice_btn = 0x7f0a0337;

  public static final int seekbar = 0x7f0a0338;

  public static final int seekbar_value = 0x7f0a0339;

  public static final int select_dark = 0x7f0a033a;

  public static final int select_dialog_listview = 0x7f0a033b;

  public static final int select_light = 0x7f0a033c;

  public static final int select_none = 0x7f0a033d;

  /**
   * select_scale_3, _4 and _5 take 0x7f0a033e, 0x7f0a033f and 0x7f0a0340. The last one is a plain
   * hex carry. select_none comes before them at 0x7f0a033d, since 'n' comes before 's'.
   * select_system comes after at 0x7f0a0341, since 'c' in "scale" comes before 'y' in "system".
   */
  public static final int select_scale_3 = 0x7f0a033e;

  public static final int select_scale_4 = 0x7f0a033f;

  public static final int select_scale_5 = 0x7f0a0340;

  public static final int select_system = 0x7f0a0341;

  public static final int selected = 0x7f0a0342;

  public static final int selection_type = 0x7f0a0343;

  public static final int setting_item_group = 0x7f0a0344;

  public static final int setting_list = 0x7f0a0345;

  public static final int setting_sub_title_text = 0x7f0a0346;

  public static final int setting_title_text = 0x7f0a0347;

  public static final int shape_line = 0x7f0a0348;

  public static final int share_btn = 0x7f0a0349;

  public static final int share_divider = 0x7f0a034a;

  public static final int sharedValueSet = 0x7f0a034b;

  public static final int sharedValueUnset = 0x7f0a034c;

  public static final int shortcut = 0x7f0a034d;

  public static final int showCustom = 0x7f0a034e;

  public static final int showHome = 0x7f0a034f;

  public static final int showTitle = 0x7f0a0350;

  public static final int sin = 0x7f0a0351;

  public static final int single_column_content_text = 0x7f0a0352;

  public static final int single_column_table = 0x7f0a0353;

  public static final int single_column_title_text = 0x7f0a0354;

  public static final int skipCollapsed = 0x7f0a0355;

  public static final int skipped = 0x7f0a0356;

  public static final int slide = 0x7f0a0357;

  public static final int snackbar_action = 0x7f0a0358;

  public static final int snackbar_text = 0x7f0a0359;

  public static final int snap = 0x7f0a035a;

  public static final int snapMargins = 0x7f0a035b;

  public static final int south = 0x7f0a035c;

  public static final int space = 0x7f0a035d;

  public static final int space_around = 0x7f0a035e;

  public static final int space_between = 0x7f0a035f;

  public static final int space_bottom = 0x7f0a0360;

  public static final int space_evenly = 0x7f0a0361;

  public static final int spacer = 0x7f0a0362;

  public static final int special_effects_controller_view_tag = 0x7f0a0363;

  public static final int special_news_first_text_view = 0x7f0a0364;

  public static final int special_news_image_view = 0x7f0a0365;

  public static final int special_news_second_text_view = 0x7f0a0366;

  public static final int special_news_view = 0x7f0a0367;

  public static final int spherical_gl_surface_view = 0x7f0a0368;

  public static final int spinner = 0x7f0a0369;

  public static final int spline = 0x7f0a036a;

  public static final int split_action_bar = 0x7f0a036b;

  public static final int spread = 0x7f0a036c;

  public static final int spread_inside = 0x7f0a036d;

  public static final int spring = 0x7f0a036e;

  public static final int square = 0x7f0a036f;

  public static final int src_atop = 0x7f0a0370;

  public static final int src_in = 0x7f0a0371;

  public static final int src_over = 0x7f0a0372;

  public static final int standard = 0x7f0a0373;

  public static final int start = 0x7f0a0374;

  public static final int startHorizontal = 0x7f0a0375;

  public static final int startToEnd = 0x7f0a0376;

  public static final int startVertical = 0x7f0a0377;

  public static final int startup_component = 0x7f0a0378;

  public static final int staticLayout = 0x7f0a0379;

  public static final int staticPostLayout = 0x7f0a037a;

  public static final int status_bar_latest_event_content = 0x7f0a037b;

  public static final int stop = 0x7f0a037c;

  public static final int stretch = 0x7f0a037d;

  public static final int sub_description = 0x7f0a037e;

  public static final int sub_description_image = 0x7f0a037f;

  public static final int sub_description_image_inner = 0x7f0a0380;

  public static final int sub_description_text = 0x7f0a0381;

  public static final int sub_description_text_inner = 0x7f0a0382;

  public static final int submenuarrow = 0x7f0a0383;

  public static final int submit_area = 0x7f0a0384;

  public static final int suffix_text = 0x7f0a0385;

  public static final int supportScrollUp = 0x7f0a0386;

  public static final int surface_view = 0x7f0a0387;

  public static final int swipe_refresh_layout = 0x7f0a0388;

  public static final int switchWidget = 0x7f0a0389;

  /**
   * The switch_ names run from 0x7f0a038a to 0x7f0a0396, which is 13 fields. switchWidget sorts
   * ahead of them at 0x7f0a0389, because 'W' (0x57) has a lower code than '_' (0x5F).
   */
  public static final int switch_evacuation_alert = 0x7f0a038a;

  public static final int switch_heatstroke_alert = 0x7f0a038b;

  public static final int switch_heavy_rain_alert = 0x7f0a038c;

  public static final int switch_info_first = 0x7f0a038d;

  public static final int switch_info_second = 0x7f0a038e;

  public static final int switch_landslide_alert = 0x7f0a038f;

  public static final int switch_location = 0x7f0a0390;

  public static final int switch_news_flash = 0x7f0a0391;

  public static final int switch_news_order = 0x7f0a0392;

  public static final int switch_river_info = 0x7f0a0393;

  public static final int switch_tracking_setting = 0x7f0a0394;

  public static final int switch_tsunami = 0x7f0a0395;

  public static final int switch_weather_alert = 0x7f0a0396;

  public static final int syuyo_special_article = 0x7f0a0397;

  public static final int tabMode = 0x7f0a0398;

  public static final int tab_content = 0x7f0a0399;

  public static final int tab_icon = 0x7f0a039a;

  public static final int tab_title = 0x7f0a039b;

  public static final int tab_warning = 0x7f0a039c;

  public static final int tabs = 0x7f0a039d;

  /**
   * Starts the tag_ names at 0x7f0a039e, after tabs at 0x7f0a039d. 'b' comes before 'g', so all
   * the tab names come first. tag_window_insets_animation_callback closes the tag_ block at
   * 0x7f0a03aa.
   */
  public static final int tag_accessibility_actions = 0x7f0a039e;

  public static final int tag_accessibility_clickable_spans = 0x7f0a039f;

  public static final int tag_accessibility_heading = 0x7f0a03a0;

  public static final int tag_accessibility_pane_title = 0x7f0a03a1;

  public static final int tag_on_apply_window_listener = 0x7f0a03a2;

  public static final int tag_on_receive_content_listener = 0x7f0a03a3;

  public static final int tag_on_receive_content_mime_types = 0x7f0a03a4;

  public static final int tag_screen_reader_focusable = 0x7f0a03a5;

  public static final int tag_state_description = 0x7f0a03a6;

  public static final int tag_transition_group = 0x7f0a03a7;

  public static final int tag_unhandled_key_event_manager = 0x7f0a03a8;

  public static final int tag_unhandled_key_listeners = 0x7f0a03a9;

  public static final int tag_window_insets_animation_callback = 0x7f0a03aa;

  public static final int tags_prefecture_view = 0x7f0a03ab;

  public static final int tags_table = 0x7f0a03ac;

  public static final int text = 0x7f0a03ad;

  public static final int text2 = 0x7f0a03ae;

  public static final int textEnd = 0x7f0a03af;

  public static final int textSpacerNoButtons = 0x7f0a03b0;

  public static final int textSpacerNoTitle = 0x7f0a03b1;

  public static final int textStart = 0x7f0a03b2;

  public static final int textTop = 0x7f0a03b3;

  public static final int textWatcher = 0x7f0a03b4;

  public static final int text_area1 = 0x7f0a03b5;

  public static final int text_area2 = 0x7f0a03b6;

  public static final int text_area3 = 0x7f0a03b7;

  public static final int text_area_caption = 0x7f0a03b8;

  public static final int text_day = 0x7f0a03b9;

  public static final int text_error_fetch_more_news = 0x7f0a03ba;

  public static final int text_forecast_date = 0x7f0a03bb;

  public static final int text_happyou = 0x7f0a03bc;

  public static final int text_hour = 0x7f0a03bd;

  public static final int text_input_end_icon = 0x7f0a03be;

  public static final int text_input_error_icon = 0x7f0a03bf;

  public static final int text_input_start_icon = 0x7f0a03c0;

  public static final int text_max_temp = 0x7f0a03c1;

  public static final int text_min_temp = 0x7f0a03c2;

  /**
   * Four adjacent values, 0x7f0a03c3 to 0x7f0a03c6, for suffixes 1 to 4. With single-digit
   * suffixes the field for n is 0x7f0a03c2 plus n, so _3 is 0x7f0a03c5.
   */
  public static final int text_percent_1 = 0x7f0a03c3;

  public static final int text_percent_2 = 0x7f0a03c4;

  public static final int text_percent_3 = 0x7f0a03c5;

  public static final int text_percent_4 = 0x7f0a03c6;

  public static final int text_precipitation = 0x7f0a03c7;

  public static final int text_precipitation_caption = 0x7f0a03c8;

  public static final int text_temperature = 0x7f0a03c9;

  public static final int text_temperature_caption = 0x7f0a03ca;

  /**
   * The four text_time_ names sort as text: 0_6, 12_18, 18_24, then 6_12. They hold 0x7f0a03cb,
   * 0x7f0a03cc, 0x7f0a03cd and 0x7f0a03ce. Ordering by value does not follow the numbers in the
   * names: 6_12 comes last although its numbers lie between 0_6 and 12_18.
   */
  public static final int text_time_0_6 = 0x7f0a03cb;

  public static final int text_time_12_18 = 0x7f0a03cc;

  public static final int text_time_18_24 = 0x7f0a03cd;

  /**
   * Highest of the text_time_ values, 0x7f0a03ce, because its leading character '6' is greater
   * than the '0' and '1' that start the other three suffixes.
   */
  public static final int text_time_6_12 = 0x7f0a03ce;

  public static final int text_title = 0x7f0a03cf;

  public static final int text_today_tomorrow = 0x7f0a03d0;

  public static final int text_view = 0x7f0a03d1;

  public static final int text_view1 = 0x7f0a03d2;

  public static final int text_view2 = 0x7f0a03d3;

  public static final int text_view3 = 0x7f0a03d4;

  public static final int text_weather = 0x7f0a03d5;

  public static final int text_wind = 0x7f0a03d6;

  public static final int text_wind_caption = 0x7f0a03d7;

  public static final int textinput_counter = 0x7f0a03d8;

  public static final int textinput_error = 0x7f0a03d9;

  public static final int textinput_helper_text = 0x7f0a03da;

  public static final int textinput_placeholder = 0x7f0a03db;

  public static final int textinput_prefix_text = 0x7f0a03dc;

  public static final int textinput_suffix_text = 0x7f0a03dd;

  public static final int texture_view = 0x7f0a03de;

  public static final int theme_dark_text = 0x7f0a03df;

  public static final int theme_light_text = 0x7f0a03e0;

  public static final int theme_system_text = 0x7f0a03e1;

  public static final int three_day_weather_item_group = 0x7f0a03e2;

  public static final int three_day_weather_list_view = 0x7f0a03e3;

  public static final int three_day_weather_view = 0x7f0a03e4;

  public static final int thumbnail = 0x7f0a03e5;

  public static final int thumbnail_frame = 0x7f0a03e6;

  public static final int thumbnail_group = 0x7f0a03e7;

  public static final int thumbnail_image = 0x7f0a03e8;

  public static final int ticker_datetime_text = 0x7f0a03e9;

  public static final int ticker_list = 0x7f0a03ea;

  public static final int ticker_title_text = 0x7f0a03eb;

  public static final int ticker_type_image = 0x7f0a03ec;

  public static final int time = 0x7f0a03ed;

  public static final int time_text = 0x7f0a03ee;

  public static final int title = 0x7f0a03ef;

  /**
   * title1, title1_text, title2, title2_text and title3 hold 0x7f0a03f0 to 0x7f0a03f4. Each
   * titleN_text comes straight after titleN as its extension, which interleaves the two groups. As
   * a result, title3 is 0x7f0a03f4, not title1 plus 2.
   */
  public static final int title1 = 0x7f0a03f0;

  public static final int title1_text = 0x7f0a03f1;

  public static final int title2 = 0x7f0a03f2;

  public static final int title2_text = 0x7f0a03f3;

  public static final int title3 = 0x7f0a03f4;

  public static final int title4 = 0x7f0a03f5;

  public static final int title5 = 0x7f0a03f6;

  /**
   * Placed after title5 (0x7f0a03f6), since the digit '5' (0x35) has a lower code than 'D' (0x44).
   * It is placed before title_group (0x7f0a03f8), since 'D' has a lower code than '_' (0x5F).
   */
  public static final int titleDividerNoCustom = 0x7f0a03f7;

  public static final int title_group = 0x7f0a03f8;

  public static final int title_icon_image = 0x7f0a03f9;

  public static final int title_template = 0x7f0a03fa;

  public static final int title_text = 0x7f0a03fb;

  public static final int today_weather_btn = 0x7f0a03fc;

  public static final int toggle = 0x7f0a03fd;

  public static final int tomorrow_weather_btn = 0x7f0a03fe;

  public static final int toolbar = 0x7f0a03ff;

  /**
   * Offset 1024 from the base, 0x400, which is the second carry point after 0x100. The values on
   * each side, toolbar at 0x7f0a03ff and topPanel at 0x7f0a0401, remain exactly one apart from it.
   */
  public static final int top = 0x7f0a0400;

  public static final int topPanel = 0x7f0a0401;

  public static final int tornado_detail_content_text = 0x7f0a0402;

  public static final int tornado_detail_divider = 0x7f0a0403;

  public static final int tornado_detail_title_text = 0x7f0a0404;

  public static final int tornado_detail_updated_datetime_text = 0x7f0a0405;

  public static final int tornado_prefectures_view = 0x7f0a0406;

  public static final int tornado_updated_datetime_text = 0x7f0a0407;

  public static final int touch_outside = 0x7f0a0408;

  public static final int tracking_setting = 0x7f0a0409;

  public static final int tracking_setting_button = 0x7f0a040a;

  public static final int tracking_settings = 0x7f0a040b;

  public static final int transitionToEnd = 0x7f0a040c;

  public static final int transitionToStart = 0x7f0a040d;

  public static final int transition_current_scene = 0x7f0a040e;

  public static final int transition_layout_save = 0x7f0a040f;

  public static final int transition_position = 0x7f0a0410;

  public static final int transition_scene_layoutid_cache = 0x7f0a0411;

  public static final int transition_transform = 0x7f0a0412;

  public static final int triangle = 0x7f0a0413;

  public static final int tsunami_cell = 0x7f0a0414;

  public static final int tsunami_detail_image_btn = 0x7f0a0415;

  public static final int tsunami_forecast_large_tsunami_alarm_view_group = 0x7f0a0416;

  public static final int tsunami_forecast_tsunami_alarm_view_group = 0x7f0a0417;

  public static final int tsunami_forecast_tsunami_caution_view_group = 0x7f0a0418;

  public static final int tsunami_global_image_btn = 0x7f0a0419;

  public static final int tsunami_image = 0x7f0a041a;

  public static final int tsunami_info_table = 0x7f0a041b;

  public static final int tsunami_no_data_area = 0x7f0a041c;

  public static final int tsunami_observation_view_group = 0x7f0a041d;

  public static final int tsunami_occurred_datetime_and_location_text = 0x7f0a041e;

  public static final int tsunami_relative_earthquake_detail_btn = 0x7f0a041f;

  public static final int tsunami_relative_earthquake_info_view = 0x7f0a0420;

  public static final int tsunami_relative_earthquake_view_group = 0x7f0a0421;

  public static final int tsunami_title_text = 0x7f0a0422;

  public static final int tsunami_updated_datetime_text = 0x7f0a0423;

  public static final int tutorial_button = 0x7f0a0424;

  public static final int tutorial_container_group = 0x7f0a0425;

  public static final int tutorial_image = 0x7f0a0426;

  public static final int tutorial_message = 0x7f0a0427;

  public static final int tutorial_view = 0x7f0a0428;

  public static final int typhoon_atmospheric_pressure_text = 0x7f0a0429;

  public static final int typhoon_atmospheric_pressure_title = 0x7f0a042a;

  public static final int typhoon_course_image_btn = 0x7f0a042b;

  public static final int typhoon_course_text = 0x7f0a042c;

  public static final int typhoon_course_title = 0x7f0a042d;

  public static final int typhoon_current_image_btn = 0x7f0a042e;

  public static final int typhoon_description = 0x7f0a042f;

  public static final int typhoon_forecast_after_5days_image_btn = 0x7f0a0430;

  public static final int typhoon_gesture_description = 0x7f0a0431;

  public static final int typhoon_image = 0x7f0a0432;

  public static final int typhoon_name_text = 0x7f0a0433;

  public static final int typhoon_no_data_area = 0x7f0a0434;

  public static final int typhoon_no_data_group = 0x7f0a0435;

  public static final int typhoon_position_text = 0x7f0a0436;

  public static final int typhoon_position_title = 0x7f0a0437;

  public static final int typhoon_title = 0x7f0a0438;

  public static final int typhoon_updated_datetime_text = 0x7f0a0439;

  public static final int typhoon_wind_speed_text = 0x7f0a043a;

  public static final int typhoon_wind_speed_title = 0x7f0a043b;

  public static final int unchecked = 0x7f0a043c;

  public static final int uniform = 0x7f0a043d;

  public static final int unlabeled = 0x7f0a043e;

  public static final int up = 0x7f0a043f;

  public static final int update_button = 0x7f0a0440;

  public static final int useLogo = 0x7f0a0441;

  public static final int vertical_only = 0x7f0a0442;

  public static final int video_decoder_gl_surface_view = 0x7f0a0443;

  public static final int video_frame = 0x7f0a0444;

  public static final int view_disaster_area_national_info = 0x7f0a0445;

  public static final int view_offset_helper = 0x7f0a0446;

  public static final int view_pager = 0x7f0a0447;

  public static final int view_transition = 0x7f0a0448;

  public static final int view_tree_lifecycle_owner = 0x7f0a0449;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a044a;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a044b;

  public static final int view_tree_view_model_store_owner = 0x7f0a044c;

  public static final int viewpager = 0x7f0a044d;

  public static final int visible = 0x7f0a044e;

  public static final int visible_removing_fragment_view_tag = 0x7f0a044f;

  /**
   * warning1 to warning5 take 0x7f0a0450 to 0x7f0a0454. warningN equals 0x7f0a044f plus N for N
   * from 1 to 5 only, because weather_alert_cell follows at 0x7f0a0455.
   */
  public static final int warning1 = 0x7f0a0450;

  public static final int warning2 = 0x7f0a0451;

  public static final int warning3 = 0x7f0a0452;

  public static final int warning4 = 0x7f0a0453;

  public static final int warning5 = 0x7f0a0454;

  public static final int weather_alert_cell = 0x7f0a0455;

  public static final int weather_annotation_message = 0x7f0a0456;

  public static final int weather_area_heatstroke_group_container = 0x7f0a0457;

  public static final int weather_area_heatstroke_icon = 0x7f0a0458;

  public static final int weather_area_heatstroke_text = 0x7f0a0459;

  public static final int weather_area_heatstroke_title = 0x7f0a045a;

  public static final int weather_area_list = 0x7f0a045b;

  public static final int weather_area_name = 0x7f0a045c;

  public static final int weather_area_typhoon_icon = 0x7f0a045d;

  public static final int weather_area_typhoon_information_detail_btn = 0x7f0a045e;

  public static final int weather_area_typhoon_information_group_container = 0x7f0a045f;

  public static final int weather_area_typhoon_title_text = 0x7f0a0460;

  public static final int weather_detail_content = 0x7f0a0461;

  public static final int weather_image = 0x7f0a0462;

  public static final int weather_item_date_text = 0x7f0a0463;

  public static final int weather_item_weekday_text = 0x7f0a0464;

  public static final int weather_map = 0x7f0a0465;

  public static final int weather_max_temp_text = 0x7f0a0466;

  public static final int weather_min_temp_text = 0x7f0a0467;

  public static final int weather_movie_updated_datetime_text = 0x7f0a0468;

  public static final int weather_precipitation_text = 0x7f0a0469;

  public static final int weather_situation_frame = 0x7f0a046a;

  public static final int weather_tab = 0x7f0a046b;

  public static final int weather_video_title = 0x7f0a046c;

  public static final int weather_view_today = 0x7f0a046d;

  public static final int weather_view_tomorrow = 0x7f0a046e;

  public static final int weather_weekly_item_group = 0x7f0a046f;

  /**
   * webView and web_view differ only in the character after "web": 'V' (0x56) against '_' (0x5F).
   * That gives 0x7f0a0470 and 0x7f0a0471, two distinct IDs that a case-blind comparison would not
   * reliably separate.
   */
  public static final int webView = 0x7f0a0470;

  public static final int web_view = 0x7f0a0471;

  public static final int weekly_text = 0x7f0a0472;

  public static final int weekly_weather_list = 0x7f0a0473;

  public static final int weekly_weather_list_view = 0x7f0a0474;

  public static final int weekly_weather_view = 0x7f0a0475;

  public static final int west = 0x7f0a0476;

  public static final int when_playing = 0x7f0a0477;

  public static final int wide = 0x7f0a0478;

  public static final int wide_content_group = 0x7f0a0479;

  public static final int withText = 0x7f0a047a;

  public static final int with_icon = 0x7f0a047b;

  public static final int withinBounds = 0x7f0a047c;

  public static final int wrap = 0x7f0a047d;

  public static final int wrap_content = 0x7f0a047e;

  public static final int wrap_content_constrained = 0x7f0a047f;

  public static final int wrap_reverse = 0x7f0a0480;

  /**
   * x_left and x_right hold 0x7f0a0481 and 0x7f0a0482. They sort after every w name, from west to
   * wrap_reverse, because 'x' comes after 'w'. The next step, 'z', leaves only zoom after them.
   */
  public static final int x_left = 0x7f0a0481;

  public static final int x_right = 0x7f0a0482;

  /**
   * Highest value, 0x7f0a0483, at offset 1155, which is 2131362947 in decimal. Offsets 0 to 1155
   * give the 1156 fields. The high bit is clear, so every value here is a positive int. A new name
   * sorting after this one would take 0x7f0a0484 without moving any existing value.
   */
  public static final int zoom = 0x7f0a0483;

  /**
   * Private and empty, so no code outside the class can create an instance. The class has no
   * instance fields, so an instance would hold nothing that the static constants do not already
   * provide.
   */
  private R$id() {}
}
