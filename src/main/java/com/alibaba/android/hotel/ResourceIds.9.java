package com.alibaba.android.hotel;

/**
 * Holds integer ids grouped by kind, one nested class per kind. Each id packs three fields into 32
 * bits as 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index. Every id here has the
 * package byte 0x7f.
 */
public final class ResourceIds {

    /**
     * Every id in this class carries type byte 0x01. Only the low 16 bits tell two entries apart.
     * The fields are listed by name, not by id, so neighbouring lines need not hold neighbouring
     * numbers.
     */
    public static final class AttrIds {

        /**
         * Worked example: 0x7f01008f splits into package 0x7f, type 0x01 and entry 0x008f, which
         * is 143. A new entry must keep the 0x7f01 prefix and use an entry index no other field in
         * this class already has.
         */
        public static int actionBarDivider        = 0x7f01008f;
        public static int actionBarItemBackground = 0x7f010090;
        public static int actionBarPopupTheme     = 0x7f010089;
        public static int actionBarSize           = 0x7f01008e;
        public static int actionBarSplitStyle     = 0x7f01008b;
        public static int actionBarStyle          = 0x7f01008a;
        public static int actionBarTabBarStyle    = 0x7f010085;
        public static int actionBarTabStyle       = 0x7f010084;
        public static int actionBarTabTextStyle   = 0x7f010086;
        public static int actionBarTheme          = 0x7f01008c;
        public static int actionBarWidgetTheme    = 0x7f01008d;
        public static int actionButtonStyle       = 0x7f0100aa;
        public static int actionDropDownStyle     = 0x7f0100a6;
        public static int actionLayout            = 0x7f010152;
        public static int actionMenuTextAppearance = 0x7f010091;
        public static int actionMenuTextColor     = 0x7f010092;
        public static int actionModeBackground    = 0x7f010095;
        public static int actionModeCloseButtonStyle = 0x7f010094;
        public static int actionModeCloseDrawable = 0x7f010097;
        public static int actionModeCopyDrawable  = 0x7f010099;
        public static int actionModeCutDrawable   = 0x7f010098;
        public static int actionModeFindDrawable  = 0x7f01009d;
        public static int actionModePasteDrawable = 0x7f01009a;
        public static int actionModePopupWindowStyle = 0x7f01009f;
        public static int actionModeSelectAllDrawable = 0x7f01009b;
        public static int actionModeShareDrawable = 0x7f01009c;
        public static int actionModeSplitBackground = 0x7f010096;
        public static int actionModeStyle         = 0x7f010093;
        public static int actionModeWebSearchDrawable = 0x7f01009e;
        public static int actionOverflowButtonStyle = 0x7f010087;
        public static int actionOverflowMenuStyle  = 0x7f010088;
        public static int actionProviderClass      = 0x7f010154;
        public static int actionViewClass          = 0x7f010153;
        public static int activityChooserViewStyle = 0x7f0100b2;
        public static int alertDialogButtonGroupStyle = 0x7f0100d7;
        public static int alertDialogCenterButtons = 0x7f0100d8;
        public static int alertDialogStyle         = 0x7f0100d6;
        public static int alertDialogTheme         = 0x7f0100d9;
        public static int ali_sdk_openaccount_attrs_fill_password_text = 0x7f0101db;
        public static int ali_sdk_openaccount_attrs_fill_password_text_color = 0x7f0101dc;
        /**
         * This holds the lowest entry in the class, 0x0000, although it sits in the middle of the
         * alphabetical list. Sorting by name and sorting by id give different orders, so code must
         * not assume the two match.
         */
        public static int ali_sdk_openaccount_attrs_hint = 0x7f010000;
        public static int ali_sdk_openaccount_attrs_historyViewId = 0x7f0101e0;
        public static int ali_sdk_openaccount_attrs_inputType = 0x7f0101de;
        public static int ali_sdk_openaccount_attrs_input_box_clear_btn_color = 0x7f0101cf;
        public static int ali_sdk_openaccount_attrs_leftIconText = 0x7f0101dd;
        public static int ali_sdk_openaccount_attrs_login_oauth_1_bg = 0x7f0101d6;
        public static int ali_sdk_openaccount_attrs_login_oauth_2_bg = 0x7f0101d7;
        public static int ali_sdk_openaccount_attrs_login_oauth_3_bg = 0x7f0101d8;
        public static int ali_sdk_openaccount_attrs_login_oauth_4_bg = 0x7f0101d9;
        public static int ali_sdk_openaccount_attrs_login_oauth_5_bg = 0x7f0101da;
        public static int ali_sdk_openaccount_attrs_login_oauth_plateform = 0x7f0101d3;
        public static int ali_sdk_openaccount_attrs_login_oauth_text_color = 0x7f0101d5;
        public static int ali_sdk_openaccount_attrs_login_oauth_text_text_color = 0x7f0101d4;
        public static int ali_sdk_openaccount_attrs_login_other_plateform_login_text_color = 0x7f0101d2;
        public static int ali_sdk_openaccount_attrs_login_register_text_color = 0x7f0101d0;
        public static int ali_sdk_openaccount_attrs_login_reset_password_text_color = 0x7f0101d1;
        public static int ali_sdk_openaccount_attrs_main_bg = 0x7f0101cc;
        public static int ali_sdk_openaccount_attrs_next_step_bg = 0x7f0101cd;
        public static int ali_sdk_openaccount_attrs_send_sms_code_color = 0x7f0101ce;
        public static int ali_sdk_openaccount_attrs_storeKey = 0x7f0101df;
        public static int ali_sdk_openaccount_attrs_title_bar_back_text_color = 0x7f0101c8;
        public static int ali_sdk_openaccount_attrs_title_bar_bg = 0x7f0101c7;
        public static int ali_sdk_openaccount_attrs_title_bar_text_color = 0x7f0101c9;
        public static int ali_sdk_openaccount_attrs_title_bar_title = 0x7f0101ca;
        public static int ali_sdk_openaccount_attrs_title_bar_visibility = 0x7f0101cb;
        public static int allowStacking         = 0x7f0100f3;
        public static int alpha                 = 0x7f010105;
        public static int alphabeticModifiers   = 0x7f01014f;
        public static int arrowHeadLength       = 0x7f010117;
        public static int arrowShaftLength      = 0x7f010118;
        public static int autoCompleteTextViewStyle = 0x7f0100de;
        public static int autoSizeMaxTextSize   = 0x7f010078;
        public static int autoSizeMinTextSize   = 0x7f010077;
        public static int autoSizePresetSizes   = 0x7f010076;
        public static int autoSizeStepGranularity = 0x7f010075;
        public static int autoSizeTextType      = 0x7f010074;
        public static int background            = 0x7f01004c;
        public static int backgroundSplit       = 0x7f01004e;
        public static int backgroundStacked     = 0x7f01004d;
        public static int backgroundTint        = 0x7f0101bb;
        public static int backgroundTintMode    = 0x7f0101bc;
        public static int barLength             = 0x7f010119;
        /**
         * The fields are static but not final. They are therefore not compile-time constants, and
         * the compiler reads each one at run time rather than copying its value into callers. For
         * the same reason they cannot be used as case labels in a switch.
         */
        public static int barrierAllowsGoneWidgets = 0x7f010001;
        public static int barrierDirection      = 0x7f010002;
        public static int behavior_autoHide     = 0x7f010136;
        public static int behavior_hideable     = 0x7f0100f1;
        public static int behavior_overlapTop   = 0x7f01016f;
        public static int behavior_peekHeight   = 0x7f0100f0;
        public static int behavior_skipCollapsed = 0x7f0100f2;
        public static int borderWidth           = 0x7f010134;
        public static int borderlessButtonStyle = 0x7f0100af;
        public static int bottomSheetDialogTheme = 0x7f010110;
        public static int bottomSheetStyle       = 0x7f010111;
        public static int buttonBarButtonStyle   = 0x7f0100ac;
        public static int buttonBarNegativeButtonStyle = 0x7f0100dc;
        public static int buttonBarNeutralButtonStyle = 0x7f0100dd;
        public static int buttonBarPositiveButtonStyle = 0x7f0100db;
        public static int buttonBarStyle         = 0x7f0100ab;
        public static int buttonGravity          = 0x7f0101b0;
        public static int buttonIconDimen        = 0x7f010067;
        public static int buttonPanelSideLayout  = 0x7f010061;
        public static int buttonStyle            = 0x7f0100df;
        public static int buttonStyleSmall       = 0x7f0100e0;
        public static int buttonTint             = 0x7f010106;
        public static int buttonTintMode         = 0x7f010107;
        public static int chainUseRtl            = 0x7f010003;
        public static int checkboxStyle          = 0x7f0100e1;
        public static int checkedTextViewStyle   = 0x7f0100e2;
        public static int closeIcon              = 0x7f010174;
        public static int closeItemLayout        = 0x7f01005e;
        public static int collapseContentDescription = 0x7f0101b2;
        public static int collapseIcon           = 0x7f0101b1;
        public static int collapsedTitleGravity  = 0x7f010100;
        public static int collapsedTitleTextAppearance = 0x7f0100fa;
        /**
         * Short names such as color, alpha and content live only inside this nested class. The
         * same name in another nested class is a separate field with its own id.
         */
        public static int color                  = 0x7f010113;
        public static int colorAccent            = 0x7f0100ce;
        public static int colorBackgroundFloating = 0x7f0100d5;
        public static int colorButtonNormal      = 0x7f0100d2;
        public static int colorControlActivated  = 0x7f0100d0;
        public static int colorControlHighlight  = 0x7f0100d1;
        public static int colorControlNormal     = 0x7f0100cf;
        public static int colorError             = 0x7f0100ee;
        public static int colorPrimary           = 0x7f0100cc;
        public static int colorPrimaryDark       = 0x7f0100cd;
        public static int colorSwitchThumbNormal = 0x7f0100d3;
        public static int commitIcon             = 0x7f010179;
        public static int constraintSet          = 0x7f010004;
        public static int constraint_referenced_ids = 0x7f010005;
        public static int content                = 0x7f010006;
        public static int contentDescription     = 0x7f010155;
        public static int contentInsetEnd        = 0x7f010057;
        public static int contentInsetEndWithActions = 0x7f01005b;
        public static int contentInsetLeft       = 0x7f010058;
        public static int contentInsetRight      = 0x7f010059;
        public static int contentInsetStart      = 0x7f010056;
        public static int contentInsetStartWithNavigation = 0x7f01005a;
        public static int contentScrim           = 0x7f0100fb;
        public static int controlBackground      = 0x7f0100d4;
        public static int coordinatorLayoutStyle = 0x7f010007;
        public static int counterEnabled         = 0x7f01019d;
        public static int counterMaxLength       = 0x7f01019e;
        public static int counterOverflowTextAppearance = 0x7f0101a0;
        public static int counterTextAppearance  = 0x7f01019f;
        public static int customNavigationLayout = 0x7f01004f;
        public static int defaultQueryHint       = 0x7f010173;
        public static int dialogPreferredPadding = 0x7f0100a4;
        public static int dialogTheme            = 0x7f0100a3;
        public static int displayOptions         = 0x7f010045;
        public static int divider                = 0x7f01004b;
        public static int dividerHorizontal       = 0x7f0100b1;
        public static int dividerPadding         = 0x7f01014e;
        public static int dividerVertical        = 0x7f0100b0;
        public static int drawableSize           = 0x7f010115;
        public static int drawerArrowStyle       = 0x7f010008;
        public static int dropDownListViewStyle  = 0x7f0100c3;
        public static int dropdownListPreferredItemHeight = 0x7f0100a7;
        public static int editTextBackground     = 0x7f0100b8;
        public static int editTextColor          = 0x7f0100b7;
        public static int editTextStyle          = 0x7f0100e3;
        public static int elevation              = 0x7f01005c;
        public static int emptyVisibility        = 0x7f010009;
        public static int errorEnabled           = 0x7f01019b;
        public static int errorTextAppearance    = 0x7f01019c;
        public static int expandActivityOverflowButtonDrawable = 0x7f010060;
        public static int expanded               = 0x7f010068;
        public static int expandedTitleGravity   = 0x7f010101;
        public static int expandedTitleMargin    = 0x7f0100f4;
        public static int expandedTitleMarginBottom = 0x7f0100f8;
        public static int expandedTitleMarginEnd = 0x7f0100f7;
        public static int expandedTitleMarginStart = 0x7f0100f5;
        public static int expandedTitleMarginTop = 0x7f0100f6;
        public static int expandedTitleTextAppearance = 0x7f0100f9;
        public static int fabCustomSize          = 0x7f010132;
        public static int fabSize                = 0x7f010131;
        public static int fastScrollEnabled      = 0x7f010169;
        public static int fastScrollHorizontalThumbDrawable = 0x7f01016c;
        public static int fastScrollHorizontalTrackDrawable = 0x7f01016d;
        public static int fastScrollVerticalThumbDrawable = 0x7f01016a;
        public static int fastScrollVerticalTrackDrawable = 0x7f01016b;
        public static int font                   = 0x7f01013e;
        public static int fontFamily             = 0x7f010079;
        public static int fontProviderAuthority  = 0x7f010137;
        public static int fontProviderCerts      = 0x7f01013a;
        public static int fontProviderFetchStrategy = 0x7f01013b;
        public static int fontProviderFetchTimeout = 0x7f01013c;
        public static int fontProviderPackage    = 0x7f010138;
        public static int fontProviderQuery      = 0x7f010139;
        public static int fontStyle              = 0x7f01013d;
        public static int fontWeight             = 0x7f01013f;
        public static int foregroundInsidePadding = 0x7f010140;
        public static int gapBetweenBars         = 0x7f010116;
        public static int goIcon                 = 0x7f010175;
        public static int headerLayout           = 0x7f010160;
        public static int height                 = 0x7f01000a;
        public static int hideOnContentScroll    = 0x7f010055;
        public static int hintAnimationEnabled   = 0x7f0101a1;
        public static int hintEnabled            = 0x7f01019a;
        public static int hintTextAppearance     = 0x7f010199;
        public static int homeAsUpIndicator      = 0x7f0100a9;
        public static int homeLayout             = 0x7f010050;
        public static int icon                   = 0x7f010049;
        public static int iconTint               = 0x7f010157;
        public static int iconTintMode           = 0x7f010158;
        public static int iconifiedByDefault     = 0x7f010171;
        public static int imageButtonStyle       = 0x7f0100b9;
        public static int indeterminateProgressStyle = 0x7f010052;
        public static int initialActivityCount   = 0x7f01005f;
        public static int inner_corner_color     = 0x7f0101c0;
        public static int inner_corner_length    = 0x7f0101c1;
    }

    /**
     * Every id in this class carries type byte 0x0e. The names colorAccent, colorPrimary and
     * colorPrimaryDark also appear in AttrIds with type byte 0x01. Those are different fields with
     * different values, so the enclosing class name must always be part of the reference.
     */
    public static final class ColorRes {
        /**
         * Worked example: 0x7f0e007f splits into type 0x0e and entry 0x007f, which is 127. This
         * class holds entries from 0x0000 up to 0x0098, and every one of them must be unique.
         */
        public static int abc_background_cache_hint_selector_material_dark = 0x7f0e007f;
        public static int abc_background_cache_hint_selector_material_light = 0x7f0e0080;
        public static int abc_btn_colored_borderless_text_material = 0x7f0e0081;
        public static int abc_btn_colored_text_material = 0x7f0e0082;
        public static int abc_color_highlight_material = 0x7f0e0083;
        public static int abc_hint_foreground_material_dark = 0x7f0e0084;
        public static int abc_hint_foreground_material_light = 0x7f0e0085;
        /**
         * Entry indexes in this class are not ordered by prefix. Entry 0x0001 sits among the
         * 0x008x entries, because the list follows the names rather than the ids.
         */
        public static int abc_input_method_navigation_guard = 0x7f0e0001;
        public static int abc_primary_text_disable_only_material_dark = 0x7f0e0086;
        public static int abc_primary_text_disable_only_material_light = 0x7f0e0087;
        public static int abc_primary_text_material_dark = 0x7f0e0088;
        public static int abc_primary_text_material_light = 0x7f0e0089;
        public static int abc_search_url_text = 0x7f0e008a;
        public static int abc_search_url_text_normal = 0x7f0e0002;
        public static int abc_search_url_text_pressed = 0x7f0e0003;
        public static int abc_search_url_text_selected = 0x7f0e0004;
        public static int abc_secondary_text_material_dark = 0x7f0e008b;
        public static int abc_secondary_text_material_light = 0x7f0e008c;
        public static int abc_tint_btn_checkable = 0x7f0e008d;
        public static int abc_tint_default = 0x7f0e008e;
        public static int abc_tint_edittext = 0x7f0e008f;
        public static int abc_tint_seek_thumb = 0x7f0e0090;
        public static int abc_tint_spinner = 0x7f0e0091;
        public static int abc_tint_switch_track = 0x7f0e0092;
        public static int accent_material_dark     = 0x7f0e0005;
        public static int accent_material_light    = 0x7f0e0006;
        public static int ali_sdk_openaccount_bg_list = 0x7f0e0007;
        public static int ali_sdk_openaccount_bg_stroke = 0x7f0e0008;
        public static int ali_sdk_openaccount_black = 0x7f0e0009;
        public static int ali_sdk_openaccount_button_bg = 0x7f0e000a;
        public static int ali_sdk_openaccount_button_bg_click = 0x7f0e000b;
        public static int ali_sdk_openaccount_button_bg_disable = 0x7f0e000c;
        public static int ali_sdk_openaccount_button_text = 0x7f0e000d;
        public static int ali_sdk_openaccount_button_text_color_selector = 0x7f0e0093;
        public static int ali_sdk_openaccount_button_text_disable = 0x7f0e000e;
        public static int ali_sdk_openaccount_device_list_delete_bt_bg = 0x7f0e000f;
        public static int ali_sdk_openaccount_device_list_item_normal = 0x7f0e0010;
        public static int ali_sdk_openaccount_device_list_item_pressed = 0x7f0e0011;
        public static int ali_sdk_openaccount_frame_edge = 0x7f0e0012;
        public static int ali_sdk_openaccount_green_button = 0x7f0e0013;
        public static int ali_sdk_openaccount_grey = 0x7f0e0014;
        public static int ali_sdk_openaccount_hw_button_color_disable = 0x7f0e0015;
        public static int ali_sdk_openaccount_hw_button_color_normal = 0x7f0e0016;
        public static int ali_sdk_openaccount_hw_button_color_pressed = 0x7f0e0017;
        public static int ali_sdk_openaccount_hw_color_primary = 0x7f0e0018;
        public static int ali_sdk_openaccount_hw_color_primary_dark = 0x7f0e0019;
        public static int ali_sdk_openaccount_hw_color_primary_disabled = 0x7f0e001a;
        public static int ali_sdk_openaccount_qr_login_highlight = 0x7f0e001b;
        public static int ali_sdk_openaccount_red    = 0x7f0e001c;
        public static int ali_sdk_openaccount_send_sms_code_text_color_selector = 0x7f0e0094;
        public static int ali_sdk_openaccount_text_dark = 0x7f0e001d;
        public static int ali_sdk_openaccount_text_display = 0x7f0e001e;
        public static int ali_sdk_openaccount_text_hint = 0x7f0e001f;
        public static int ali_sdk_openaccount_text_input = 0x7f0e0020;
        public static int ali_sdk_openaccount_tick_tock = 0x7f0e0021;
        public static int ali_user_color_accent     = 0x7f0e0022;
        public static int ali_user_color_orange     = 0x7f0e0023;
        public static int ali_user_color_primary    = 0x7f0e0024;
        public static int ali_user_color_primary_dark = 0x7f0e0025;
        public static int ali_user_edit_text_textcolor = 0x7f0e0026;
        public static int background_floating_material_dark = 0x7f0e0027;
        public static int background_floating_material_light = 0x7f0e0028;
        public static int background_material_dark  = 0x7f0e0029;
        public static int background_material_light = 0x7f0e002a;
        public static int bluetooth_blue            = 0x7f0e002b;
        public static int bright_foreground_disabled_material_dark = 0x7f0e002c;
        public static int bright_foreground_disabled_material_light = 0x7f0e002d;
        public static int bright_foreground_inverse_material_dark = 0x7f0e002e;
        public static int bright_foreground_inverse_material_light = 0x7f0e002f;
        public static int bright_foreground_material_dark = 0x7f0e0030;
        public static int bright_foreground_material_light = 0x7f0e0031;
        public static int button_material_dark      = 0x7f0e0032;
        public static int button_material_light     = 0x7f0e0033;
        /**
         * This field has the same name as AttrIds.colorAccent but a different value: 0x7f0e0034
         * here against 0x7f0100ce there. Passing the one where the other is expected still
         * compiles, because both are plain ints.
         */
        public static int colorAccent               = 0x7f0e0034;
        public static int colorPrimary              = 0x7f0e0035;
        public static int colorPrimaryDark          = 0x7f0e0036;
        public static int colorSeparator            = 0x7f0e0037;
        public static int colorTab1                 = 0x7f0e0038;
        public static int colorTab2                 = 0x7f0e0039;
        public static int colorTab3                 = 0x7f0e003a;
        public static int colorWhite                = 0x7f0e003b;
        public static int color_natice_background   = 0x7f0e003c;
        public static int color_natice_orange       = 0x7f0e003d;
        public static int design_bottom_navigation_shadow_color = 0x7f0e003e;
        public static int design_error              = 0x7f0e0095;
        public static int design_fab_shadow_end_color = 0x7f0e003f;
        public static int design_fab_shadow_mid_color = 0x7f0e0040;
        public static int design_fab_shadow_start_color = 0x7f0e0041;
        public static int design_fab_stroke_end_inner_color = 0x7f0e0042;
        public static int design_fab_stroke_end_outer_color = 0x7f0e0043;
        public static int design_fab_stroke_top_inner_color = 0x7f0e0044;
        public static int design_fab_stroke_top_outer_color = 0x7f0e0045;
        public static int design_snackbar_background_color = 0x7f0e0046;
        public static int design_tint_password_toggle = 0x7f0e0096;
        public static int dim_foreground_disabled_material_dark = 0x7f0e0047;
        public static int dim_foreground_disabled_material_light = 0x7f0e0048;
        public static int dim_foreground_material_dark = 0x7f0e0049;
        public static int dim_foreground_material_light = 0x7f0e004a;
        public static int error_color_material      = 0x7f0e004b;
        public static int fh_scancode_possible_result_points = 0x7f0e004c;
        public static int fh_scancode_result_view   = 0x7f0e004d;
        public static int fh_scancode_viewfinder_mask = 0x7f0e004e;
        public static int fh_scancode_white         = 0x7f0e004f;
        public static int foreground_material_dark  = 0x7f0e0050;
        public static int foreground_material_light = 0x7f0e0051;
        public static int highlighted_text_material_dark = 0x7f0e0052;
        public static int highlighted_text_material_light = 0x7f0e0053;
        public static int light_gray                = 0x7f0e0054;
        public static int material_blue_grey_800    = 0x7f0e0055;
        public static int material_blue_grey_900    = 0x7f0e0056;
        public static int material_blue_grey_950    = 0x7f0e0057;
        public static int material_deep_teal_200    = 0x7f0e0058;
        public static int material_deep_teal_500    = 0x7f0e0059;
        public static int material_grey_100         = 0x7f0e005a;
        public static int material_grey_300         = 0x7f0e005b;
        public static int material_grey_50          = 0x7f0e005c;
        public static int material_grey_600         = 0x7f0e005d;
        public static int material_grey_800         = 0x7f0e005e;
        public static int material_grey_850         = 0x7f0e005f;
        public static int material_grey_900         = 0x7f0e0060;
        /**
         * Entry 0x0000 of this class is stored here, well down the alphabetical list. The lowest
         * id does not have to come first.
         */
        public static int notification_action_color_filter = 0x7f0e0000;
        public static int notification_icon_bg_color = 0x7f0e0061;
        public static int notification_material_background_media_default_color = 0x7f0e0062;
        public static int primary_dark_material_dark = 0x7f0e0063;
        public static int primary_dark_material_light = 0x7f0e0064;
        public static int primary_material_dark     = 0x7f0e0065;
        public static int primary_material_light    = 0x7f0e0066;
        public static int primary_text_default_material_dark = 0x7f0e0067;
        public static int primary_text_default_material_light = 0x7f0e0068;
        public static int primary_text_disabled_material_dark = 0x7f0e0069;
        public static int primary_text_disabled_material_light = 0x7f0e006a;
        public static int ripple_material_dark      = 0x7f0e006b;
        public static int ripple_material_light     = 0x7f0e006c;
        public static int secondary_text_default_material_dark = 0x7f0e006d;
        public static int secondary_text_default_material_light = 0x7f0e006e;
        public static int secondary_text_disabled_material_dark = 0x7f0e006f;
        public static int secondary_text_disabled_material_light = 0x7f0e0070;
        public static int select                    = 0x7f0e0071;
        public static int semitransparent_cover_color = 0x7f0e0072;
        public static int switch_thumb_disabled_material_dark = 0x7f0e0073;
        public static int switch_thumb_disabled_material_light = 0x7f0e0074;
        public static int switch_thumb_material_dark = 0x7f0e0097;
        public static int switch_thumb_material_light = 0x7f0e0098;
        public static int switch_thumb_normal_material_dark = 0x7f0e0075;
        public static int switch_thumb_normal_material_light = 0x7f0e0076;
        public static int tooltip_background_dark   = 0x7f0e0077;
        public static int tooltip_background_light  = 0x7f0e0078;
        public static int translucent_alipay_background = 0x7f0e0079;
        public static int transparent               = 0x7f0e007a;
        public static int uik_A_orange              = 0x7f0e007b;
        public static int uik_choice_divider        = 0x7f0e007c;
        public static int uik_dialog_bg             = 0x7f0e007d;
        public static int uik_text_color            = 0x7f0e007e;
    }

    /**
     * Every id in this class carries type byte 0x0c. The entries run without gaps from 0x0000 to
     * 0x0007, and their alphabetical order happens to match their numeric order.
     */
    public static final class BoolRes {
        /**
         * Worked example: 0x7f0c0000 splits into package 0x7f, type 0x0c and entry 0. A new entry
         * here would take the next free index, 0x7f0c0008, to keep the indexes unique.
         */
        public static int abc_action_bar_embed_tabs         = 0x7f0c0000;
        public static int abc_allow_stacked_button_bar      = 0x7f0c0001;
        public static int abc_config_actionMenuItemAllCaps  = 0x7f0c0002;
        public static int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0c0003;
        public static int alihacore_test                    = 0x7f0c0004;
        public static int alihaprotocol_test                = 0x7f0c0005;
        public static int alihatbadapter_test               = 0x7f0c0006;
        public static int tbrest_test                       = 0x7f0c0007;
    }
}
