package com.alibaba.android.hotel;

/**
 * Holds resource identifiers as plain ints. Each styleable int[] lists attribute IDs in ascending
 * numeric order, and each Name_attr field is a position in that array, not an ID. Reading a styled
 * value therefore takes both the array and the index: the TypedArray built from MenuView is read
 * at MenuView_preserveIconSpacing (7), which is the attribute 2130772313.
 */
public final class ResourceIds {
    /**
     * Index fields are public static but not final. Java will not inline them as constants, and
     * any code can reassign them, which would silently shift every later lookup that uses them.
     */
    public static final class Styleable {
        /**
         * These are positions in the MenuItem attribute array. They follow the array order, not
         * the order declared here: android_visible is 4 while android_orderInCategory is 6.
         */
        public static int MenuItem_android_orderInCategory = 6;
        public static int MenuItem_android_title = 7;
        public static int MenuItem_android_titleCondensed = 8;
        public static int MenuItem_android_visible = 4;
        public static int MenuItem_contentDescription = 19;
        public static int MenuItem_iconTint = 21;
        public static int MenuItem_iconTintMode = 22;
        public static int MenuItem_numericModifiers = 14;
        public static int MenuItem_showAsAction = 15;
        public static int MenuItem_tooltipText = 20;
        /**
         * Every entry is strictly larger than the one before it. The android_ attributes, which
         * have the smaller IDs, take the low positions 0 to 6, and the two custom attributes come
         * last at 7 and 8. Inserting an ID out of order breaks the ascending order and means every
         * index field below must be renumbered.
         */
        public static final int[] MenuView = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130772313, 2130772314};
        /**
         * Index constants for MenuView. MenuView_android_windowAnimationStyle = 0 reads
         * MenuView[0] = 16842926, and MenuView_subMenuArrow = 8 reads the last entry, 2130772314.
         */
        public static int MenuView_android_headerBackground = 4;
        public static int MenuView_android_horizontalDivider = 2;
        public static int MenuView_android_itemBackground = 5;
        public static int MenuView_android_itemIconDisabledAlpha = 6;
        public static int MenuView_android_itemTextAppearance = 1;
        public static int MenuView_android_verticalDivider = 3;
        public static int MenuView_android_windowAnimationStyle = 0;
        public static int MenuView_preserveIconSpacing = 7;
        public static int MenuView_subMenuArrow = 8;
        /**
         * The three platform attributes take positions 0 to 2, so NavigationView_elevation (3)
         * reads 2130772060. That same ID sits at position 1 of SnackbarLayout, so one attribute
         * can have different indices in different arrays.
         */
        public static final int[] NavigationView = {16842964, 16842973, 16843039, 2130772060, 2130772315, 2130772316, 2130772317, 2130772318, 2130772319, 2130772320};
        public static int NavigationView_android_background = 0;
        public static int NavigationView_android_fitsSystemWindows = 1;
        public static int NavigationView_android_maxWidth = 2;
        public static int NavigationView_elevation = 3;
        /**
         * headerLayout is 9, the last index of a ten-entry array. Any new attribute with a larger
         * ID goes after it and needs index 10.
         */
        public static int NavigationView_headerLayout = 9;
        public static int NavigationView_itemBackground = 7;
        public static int NavigationView_itemIconTint = 5;
        public static int NavigationView_itemTextAppearance = 8;
        public static int NavigationView_itemTextColor = 6;
        public static int NavigationView_menu = 4;
        public static final int[] PopupWindow = {16843126, 16843465, 2130772321};
        public static int PopupWindow_android_popupAnimationStyle = 1;
        public static int PopupWindow_android_popupBackground = 0;
        public static int PopupWindow_overlapAnchor = 2;
        /**
         * This is a single-entry array, so its only valid index is 0.
         */
        public static final int[] PopupWindowBackgroundState = {2130772322};
        public static int PopupWindowBackgroundState_state_above_anchor = 0;
        public static final int[] RecycleListView = {2130772323, 2130772324};
        public static int RecycleListView_paddingBottomNoButtons = 0;
        public static int RecycleListView_paddingTopNoTitle = 1;
        /**
         * RecyclerView has 11 entries, so the valid indices run from 0 to 10.
         * fastScrollHorizontalTrackDrawable (10) reads the last one, 2130772333.
         */
        public static final int[] RecyclerView = {16842948, 16842993, 2130772325, 2130772326, 2130772327, 2130772328, 2130772329, 2130772330, 2130772331, 2130772332, 2130772333};
        public static int RecyclerView_android_descendantFocusability = 1;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 6;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static int RecyclerView_layoutManager = 2;
        public static int RecyclerView_reverseLayout = 4;
        public static int RecyclerView_spanCount = 3;
        public static int RecyclerView_stackFromEnd = 5;
        public static final int[] ScrimInsetsFrameLayout = {2130772334};
        public static int ScrimInsetsFrameLayout_insetForeground = 0;
        public static final int[] ScrollingViewBehavior_Layout = {2130772335};
        public static int ScrollingViewBehavior_Layout_behavior_overlapTop = 0;
        /**
         * 16843039 appears here at position 1 and in NavigationView at position 2. Callers must
         * use the index constant of the same array they passed in, never one from another
         * styleable.
         */
        public static final int[] SearchView = {16842970, 16843039, 16843296, 16843364, 2130772336, 2130772337, 2130772338, 2130772339, 2130772340, 2130772341, 2130772342, 2130772343, 2130772344, 2130772345, 2130772346, 2130772347, 2130772348};
        public static int SearchView_android_focusable = 0;
        public static int SearchView_android_imeOptions = 3;
        public static int SearchView_android_inputType = 2;
        public static int SearchView_android_maxWidth = 1;
        public static int SearchView_closeIcon = 8;
        public static int SearchView_commitIcon = 13;
        public static int SearchView_defaultQueryHint = 7;
        public static int SearchView_goIcon = 9;
        public static int SearchView_iconifiedByDefault = 5;
        public static int SearchView_layout = 4;
        public static int SearchView_queryBackground = 15;
        public static int SearchView_queryHint = 6;
        public static int SearchView_searchHintIcon = 11;
        public static int SearchView_searchIcon = 10;
        public static int SearchView_submitBackground = 16;
        public static int SearchView_suggestionRowLayout = 14;
        public static int SearchView_voiceIcon = 12;
        /**
         * SnackbarLayout_android_maxWidth (0) and NavigationView_android_maxWidth (2) name the
         * same attribute ID, 16843039, but they are not interchangeable.
         */
        public static final int[] SnackbarLayout = {16843039, 2130772060, 2130772349};
        public static int SnackbarLayout_android_maxWidth = 0;
        public static int SnackbarLayout_elevation = 1;
        public static int SnackbarLayout_maxActionInlineWidth = 2;
        /**
         * Spinner_popupTheme (4) reads 2130772061. Toolbar holds the same ID at position 11,
         * matching Toolbar_popupTheme.
         */
        public static final int[] Spinner = {16842930, 16843126, 16843131, 16843362, 2130772061};
        public static int Spinner_android_dropDownWidth = 3;
        public static int Spinner_android_entries = 0;
        public static int Spinner_android_popupBackground = 1;
        public static int Spinner_android_prompt = 2;
        public static int Spinner_popupTheme = 4;
        /**
         * The 14 entries give indices 0 to 13. The android_ attributes fill 0 to 2, and the
         * highest index, showText at 13, reads 2130772360.
         */
        public static final int[] SwitchCompat = {16843044, 16843045, 16843074, 2130772350, 2130772351, 2130772352, 2130772353, 2130772354, 2130772355, 2130772356, 2130772357, 2130772358, 2130772359, 2130772360};
        public static int SwitchCompat_android_textOff = 1;
        public static int SwitchCompat_android_textOn = 0;
        public static int SwitchCompat_android_thumb = 2;
        public static int SwitchCompat_showText = 13;
        public static int SwitchCompat_splitTrack = 12;
        public static int SwitchCompat_switchMinWidth = 10;
        public static int SwitchCompat_switchPadding = 11;
        public static int SwitchCompat_switchTextAppearance = 9;
        public static int SwitchCompat_thumbTextPadding = 8;
        public static int SwitchCompat_thumbTint = 3;
        public static int SwitchCompat_thumbTintMode = 4;
        public static int SwitchCompat_track = 5;
        public static int SwitchCompat_trackTint = 6;
        public static int SwitchCompat_trackTintMode = 7;
        public static final int[] TabItem = {16842754, 16842994, 16843087};
        public static int TabItem_android_icon = 0;
        public static int TabItem_android_layout = 1;
        public static int TabItem_android_text = 2;
        /**
         * Every entry is a custom attribute, so position 0 (tabIndicatorColor) reads 2130772361
         * and position 15 (tabPadding) reads 2130772376.
         */
        public static final int[] TabLayout = {2130772361, 2130772362, 2130772363, 2130772364, 2130772365, 2130772366, 2130772367, 2130772368, 2130772369, 2130772370, 2130772371, 2130772372, 2130772373, 2130772374, 2130772375, 2130772376};
        public static int TabLayout_tabBackground = 3;
        public static int TabLayout_tabContentStart = 2;
        public static int TabLayout_tabGravity = 5;
        public static int TabLayout_tabIndicatorColor = 0;
        public static int TabLayout_tabIndicatorHeight = 1;
        public static int TabLayout_tabMaxWidth = 7;
        public static int TabLayout_tabMinWidth = 6;
        public static int TabLayout_tabMode = 4;
        public static int TabLayout_tabPadding = 15;
        public static int TabLayout_tabPaddingBottom = 14;
        public static int TabLayout_tabPaddingEnd = 13;
        public static int TabLayout_tabPaddingStart = 11;
        public static int TabLayout_tabPaddingTop = 12;
        public static int TabLayout_tabSelectedTextColor = 10;
        public static int TabLayout_tabTextAppearance = 8;
        public static int TabLayout_tabTextColor = 9;
        /**
         * Two font family attributes are listed. android_fontFamily (10) reads 16843692, and the
         * custom fontFamily (12) reads 2130772089. They are separate entries that a reader must
         * check separately.
         */
        public static final int[] TextAppearance = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 2130772083, 2130772089};
        /**
         * Here the indices are not alphabetical. textSize is 0 and fontFamily is 10 because they
         * follow the ascending IDs in the array.
         */
        public static int TextAppearance_android_fontFamily = 10;
        public static int TextAppearance_android_shadowColor = 6;
        public static int TextAppearance_android_shadowDx = 7;
        public static int TextAppearance_android_shadowDy = 8;
        public static int TextAppearance_android_shadowRadius = 9;
        public static int TextAppearance_android_textColor = 3;
        public static int TextAppearance_android_textColorHint = 4;
        public static int TextAppearance_android_textColorLink = 5;
        public static int TextAppearance_android_textSize = 0;
        public static int TextAppearance_android_textStyle = 2;
        public static int TextAppearance_android_typeface = 1;
        public static int TextAppearance_fontFamily = 12;
        public static int TextAppearance_textAllCaps = 11;
        public static final int[] TextInputLayout = {16842906, 16843088, 2130772377, 2130772378, 2130772379, 2130772380, 2130772381, 2130772382, 2130772383, 2130772384, 2130772385, 2130772386, 2130772387, 2130772388, 2130772389, 2130772390};
        public static int TextInputLayout_android_hint = 1;
        public static int TextInputLayout_android_textColorHint = 0;
        public static int TextInputLayout_counterEnabled = 6;
        public static int TextInputLayout_counterMaxLength = 7;
        public static int TextInputLayout_counterOverflowTextAppearance = 9;
        public static int TextInputLayout_counterTextAppearance = 8;
        public static int TextInputLayout_errorEnabled = 4;
        public static int TextInputLayout_errorTextAppearance = 5;
        public static int TextInputLayout_hintAnimationEnabled = 10;
        public static int TextInputLayout_hintEnabled = 3;
        public static int TextInputLayout_hintTextAppearance = 2;
        public static int TextInputLayout_passwordToggleContentDescription = 13;
        public static int TextInputLayout_passwordToggleDrawable = 12;
        public static int TextInputLayout_passwordToggleEnabled = 11;
        public static int TextInputLayout_passwordToggleTint = 14;
        public static int TextInputLayout_passwordToggleTintMode = 15;
        /**
         * Toolbar has 29 entries, so the valid indices run from 0 to 28. The highest index in use
         * is subtitleTextColor at 28. The custom IDs are not one contiguous run: 2130772030,
         * 2130772038 and 2130772042 sit before the run starting at 2130772391.
         */
        public static final int[] Toolbar = {16842927, 16843072, 2130772030, 2130772038, 2130772042, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059, 2130772061, 2130772391, 2130772392, 2130772393, 2130772394, 2130772395, 2130772396, 2130772397, 2130772398, 2130772399, 2130772400, 2130772401, 2130772402, 2130772403, 2130772404, 2130772405, 2130772406, 2130772407};
        /**
         * Only positions 0 and 1 hold platform attributes. Every Toolbar index from 2 upward reads
         * a custom attribute.
         */
        public static int Toolbar_android_gravity = 0;
        public static int Toolbar_android_minHeight = 1;
        public static int Toolbar_buttonGravity = 21;
        public static int Toolbar_collapseContentDescription = 23;
        public static int Toolbar_collapseIcon = 22;
        public static int Toolbar_contentInsetEnd = 6;
        public static int Toolbar_contentInsetEndWithActions = 10;
        public static int Toolbar_contentInsetLeft = 7;
        public static int Toolbar_contentInsetRight = 8;
        public static int Toolbar_contentInsetStart = 5;
        public static int Toolbar_contentInsetStartWithNavigation = 9;
        public static int Toolbar_logo = 4;
        public static int Toolbar_logoDescription = 26;
        public static int Toolbar_maxButtonHeight = 20;
        public static int Toolbar_navigationContentDescription = 25;
        public static int Toolbar_navigationIcon = 24;
        public static int Toolbar_popupTheme = 11;
        public static int Toolbar_subtitle = 3;
        public static int Toolbar_subtitleTextAppearance = 13;
        public static int Toolbar_subtitleTextColor = 28;
        public static int Toolbar_title = 2;
        public static int Toolbar_titleMargin = 14;
        public static int Toolbar_titleMarginBottom = 18;
        public static int Toolbar_titleMarginEnd = 16;
        public static int Toolbar_titleMarginStart = 15;
        public static int Toolbar_titleMarginTop = 17;
        public static int Toolbar_titleMargins = 19;
        public static int Toolbar_titleTextAppearance = 12;
        public static int Toolbar_titleTextColor = 27;
        /**
         * View_android_theme (0) and View_theme (4) read two different attribute IDs, 16842752 and
         * 2130772410.
         */
        public static final int[] View = {16842752, 16842970, 2130772408, 2130772409, 2130772410};
        public static int View_android_focusable = 1;
        public static int View_android_theme = 0;
        public static int View_paddingEnd = 3;
        public static int View_paddingStart = 2;
        public static int View_theme = 4;
        public static final int[] ViewBackgroundHelper = {16842964, 2130772411, 2130772412};
        public static int ViewBackgroundHelper_android_background = 0;
        public static int ViewBackgroundHelper_backgroundTint = 1;
        public static int ViewBackgroundHelper_backgroundTintMode = 2;
        public static final int[] ViewStubCompat = {16842960, 16842994, 16842995};
        public static int ViewStubCompat_android_id = 0;
        public static int ViewStubCompat_android_inflatedId = 2;
        public static int ViewStubCompat_android_layout = 1;
        /**
         * Every entry is custom, and inner_width takes position 0 because its ID, 2130772413, is
         * the smallest.
         */
        public static final int[] ViewfinderView = {2130772413, 2130772414, 2130772415, 2130772416, 2130772417, 2130772418, 2130772419, 2130772420, 2130772421, 2130772422};
        public static int ViewfinderView_inner_corner_color = 3;
        public static int ViewfinderView_inner_corner_length = 4;
        public static int ViewfinderView_inner_corner_width = 5;
        public static int ViewfinderView_inner_height = 1;
        public static int ViewfinderView_inner_margintop = 2;
        public static int ViewfinderView_inner_scan_bitmap = 6;
        public static int ViewfinderView_inner_scan_hint = 9;
        public static int ViewfinderView_inner_scan_iscircle = 8;
        public static int ViewfinderView_inner_scan_speed = 7;
        public static int ViewfinderView_inner_width = 0;
        /**
         * There are 22 entries, so the indices run from 0 to 21. The index fields below are listed
         * alphabetically, which differs from the position order: title_bar_bg is 0 but
         * fill_password_text_color is 21.
         */
        public static final int[] customAttrs = {2130772423, 2130772424, 2130772425, 2130772426, 2130772427, 2130772428, 2130772429, 2130772430, 2130772431, 2130772432, 2130772433, 2130772434, 2130772435, 2130772436, 2130772437, 2130772438, 2130772439, 2130772440, 2130772441, 2130772442, 2130772443, 2130772444};
        public static int customAttrs_ali_sdk_openaccount_attrs_fill_password_text = 20;
        public static int customAttrs_ali_sdk_openaccount_attrs_fill_password_text_color = 21;
        public static int customAttrs_ali_sdk_openaccount_attrs_input_box_clear_btn_color = 8;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_oauth_1_bg = 15;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_oauth_2_bg = 16;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_oauth_3_bg = 17;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_oauth_4_bg = 18;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_oauth_5_bg = 19;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_oauth_plateform = 12;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_oauth_text_color = 14;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_oauth_text_text_color = 13;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_other_plateform_login_text_color = 11;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_register_text_color = 9;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_reset_password_text_color = 10;
        public static int customAttrs_ali_sdk_openaccount_attrs_main_bg = 5;
        public static int customAttrs_ali_sdk_openaccount_attrs_next_step_bg = 6;
        public static int customAttrs_ali_sdk_openaccount_attrs_send_sms_code_color = 7;
        public static int customAttrs_ali_sdk_openaccount_attrs_title_bar_back_text_color = 1;
        public static int customAttrs_ali_sdk_openaccount_attrs_title_bar_bg = 0;
        public static int customAttrs_ali_sdk_openaccount_attrs_title_bar_text_color = 2;
        public static int customAttrs_ali_sdk_openaccount_attrs_title_bar_title = 3;
        public static int customAttrs_ali_sdk_openaccount_attrs_title_bar_visibility = 4;
        /**
         * This array and inputHistory both start with 2130771968. Index 0 (the hint field in each
         * class) therefore reads the same attribute ID from either array.
         */
        public static final int[] inputBox = {2130771968, 2130772445, 2130772446};
        public static int inputBox_ali_sdk_openaccount_attrs_hint = 0;
        /**
         * Index 2 here is inputType, 2130772446. In inputHistory, index 2 is historyViewId, a
         * different ID, so position numbers do not carry across between these two arrays.
         */
        public static int inputBox_ali_sdk_openaccount_attrs_inputType = 2;
        public static int inputBox_ali_sdk_openaccount_attrs_leftIconText = 1;
        public static final int[] inputHistory = {2130771968, 2130772447, 2130772448};
        public static int inputHistory_ali_sdk_openaccount_attrs_hint = 0;
        public static int inputHistory_ali_sdk_openaccount_attrs_historyViewId = 2;
        public static int inputHistory_ali_sdk_openaccount_attrs_storeKey = 1;
    }

    /**
     * Style IDs are used directly as resource identifiers, not as array positions. Their numeric
     * order does not follow declaration order: the Base_TextAppearance entries run from 2131427355
     * upward, while the names before them start at 2131427474.
     */
    public static final class Style {
        public static int AccountDevice = 2131427474;
        public static int AlertDialog_AppCompat = 2131427475;
        public static int AlertDialog_AppCompat_Light = 2131427476;
        public static int AliUserMaterialAppThemeBase = 2131427477;
        public static int Animation_AppCompat_Dialog = 2131427478;
        public static int Animation_AppCompat_DropDownUp = 2131427479;
        public static int Animation_AppCompat_Tooltip = 2131427480;
        public static int Animation_Design_BottomSheetDialog = 2131427481;
        public static int AppBaseTheme = 2131427482;
        public static int AppTheme = 2131427483;
        public static int AppTheme_Base = 2131427484;
        public static int AppTheme_Launcher = 2131427485;
        public static int Base_AlertDialog_AppCompat = 2131427486;
        public static int Base_AlertDialog_AppCompat_Light = 2131427487;
        public static int Base_Animation_AppCompat_Dialog = 2131427488;
        public static int Base_Animation_AppCompat_DropDownUp = 2131427489;
        public static int Base_Animation_AppCompat_Tooltip = 2131427490;
        public static int Base_DialogWindowTitle_AppCompat = 2131427491;
        public static int Base_DialogWindowTitleBackground_AppCompat = 2131427492;
        /**
         * From here the IDs drop below those of the entries above. Base_TextAppearance_AppCompat
         * is 2131427355 while Base_DialogWindowTitleBackground_AppCompat just before it is
         * 2131427492, so the IDs cannot be assumed to increase alphabetically.
         */
        public static int Base_TextAppearance_AppCompat = 2131427355;
        public static int Base_TextAppearance_AppCompat_Body1 = 2131427356;
        public static int Base_TextAppearance_AppCompat_Body2 = 2131427357;
        public static int Base_TextAppearance_AppCompat_Button = 2131427358;
        public static int Base_TextAppearance_AppCompat_Caption = 2131427359;
        public static int Base_TextAppearance_AppCompat_Display1 = 2131427360;
        public static int Base_TextAppearance_AppCompat_Display2 = 2131427361;
        public static int Base_TextAppearance_AppCompat_Display3 = 2131427362;
        public static int Base_TextAppearance_AppCompat_Display4 = 2131427363;
        public static int Base_TextAppearance_AppCompat_Headline = 2131427364;
        public static int Base_TextAppearance_AppCompat_Inverse = 2131427365;
        public static int Base_TextAppearance_AppCompat_Large = 2131427366;
        public static int Base_TextAppearance_AppCompat_Large_Inverse = 2131427367;
        public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427368;
        public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427369;
        public static int Base_TextAppearance_AppCompat_Medium = 2131427370;
        public static int Base_TextAppearance_AppCompat_Medium_Inverse = 2131427371;
        public static int Base_TextAppearance_AppCompat_Menu = 2131427372;
        /**
         * This entry and a few others in this group, Subhead_Inverse, Title_Inverse and Tooltip,
         * jump back to the higher range (2131427493 to 2131427496). Neighbouring names can differ
         * widely in value.
         */
        public static int Base_TextAppearance_AppCompat_SearchResult = 2131427493;
        public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131427373;
        public static int Base_TextAppearance_AppCompat_SearchResult_Title = 2131427374;
        public static int Base_TextAppearance_AppCompat_Small = 2131427375;
        public static int Base_TextAppearance_AppCompat_Small_Inverse = 2131427376;
        public static int Base_TextAppearance_AppCompat_Subhead = 2131427377;
        public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131427494;
        public static int Base_TextAppearance_AppCompat_Title = 2131427378;
        public static int Base_TextAppearance_AppCompat_Title_Inverse = 2131427495;
        public static int Base_TextAppearance_AppCompat_Tooltip = 2131427496;
        /**
         * Widget_ActionBar_Menu is 2131427458, outside both nearby ranges. Each style ID must be
         * looked up by its name and never computed from a neighbouring value.
         */
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427458;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427379;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427380;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427381;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427382;
        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427383;
        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427384;
    }
}
