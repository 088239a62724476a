package com.alibaba.android.hotel;

// Resource id constants: attribute ids and animation ids.
public final class ResourceIds {

        /**
         * The fields are public static but not final, so any code can reassign an id at runtime
         * and every reader sees the change. Because they are not compile-time constants, a switch
         * on an id cannot use them as case labels; compare with if/else instead.
         */
        public static final class AttrIds {
                public static int inner_corner_width = 2130772418;
                public static int inner_height = 2130772414;
                public static int inner_margintop = 2130772415;
                public static int inner_scan_bitmap = 2130772419;
                public static int inner_scan_hint = 2130772422;
                public static int inner_scan_iscircle = 2130772421;
                public static int inner_scan_speed = 2130772420;
                public static int inner_width = 2130772413;
                /**
                 * Names without the inner_ or uik_ prefix are kept exactly as written, so each
                 * field can be matched by name to its attribute. Renaming a field breaks that
                 * match even though the value is unchanged.
                 */
                public static int insetForeground = 2130772334;
                public static int isLightTheme = 2130771979;
                public static int itemBackground = 2130772318;
                public static int itemIconTint = 2130772316;
                public static int itemPadding = 2130772052;
                public static int itemTextAppearance = 2130772319;
                public static int itemTextColor = 2130772317;
                public static int keylines = 2130772232;
                public static int layout = 2130772336;
                public static int layoutManager = 2130772325;
                public static int layout_anchor = 2130772235;
                public static int layout_anchorGravity = 2130772237;
                public static int layout_behavior = 2130772234;
                public static int layout_collapseMode = 2130772227;
                public static int layout_collapseParallaxMultiplier = 2130772228;
                /**
                 * The layout_constraint* block from here down to layout_optimizationLevel runs in
                 * almost consecutive value order. It is an exception in this class, so code should
                 * not assume neighbouring fields elsewhere are one apart.
                 */
                public static int layout_constrainedHeight = 2130771980;
                public static int layout_constrainedWidth = 2130771981;
                public static int layout_constraintBaseline_creator = 2130771982;
                public static int layout_constraintBaseline_toBaselineOf = 2130771983;
                public static int layout_constraintBottom_creator = 2130771984;
                public static int layout_constraintBottom_toBottomOf = 2130771985;
                public static int layout_constraintBottom_toTopOf = 2130771986;
                public static int layout_constraintCircle = 2130771987;
                public static int layout_constraintCircleAngle = 2130771988;
                public static int layout_constraintCircleRadius = 2130771989;
                public static int layout_constraintDimensionRatio = 2130771990;
                public static int layout_constraintEnd_toEndOf = 2130771991;
                public static int layout_constraintEnd_toStartOf = 2130771992;
                public static int layout_constraintGuide_begin = 2130771993;
                public static int layout_constraintGuide_end = 2130771994;
                public static int layout_constraintGuide_percent = 2130771995;
                public static int layout_constraintHeight_default = 2130771996;
                public static int layout_constraintHeight_max = 2130771997;
                public static int layout_constraintHeight_min = 2130771998;
                public static int layout_constraintHeight_percent = 2130771999;
                public static int layout_constraintHorizontal_bias = 2130772000;
                public static int layout_constraintHorizontal_chainStyle = 2130772001;
                public static int layout_constraintHorizontal_weight = 2130772002;
                public static int layout_constraintLeft_creator = 2130772003;
                public static int layout_constraintLeft_toLeftOf = 2130772004;
                public static int layout_constraintLeft_toRightOf = 2130772005;
                public static int layout_constraintRight_creator = 2130772006;
                public static int layout_constraintRight_toLeftOf = 2130772007;
                public static int layout_constraintRight_toRightOf = 2130772008;
                public static int layout_constraintStart_toEndOf = 2130772009;
                public static int layout_constraintStart_toStartOf = 2130772010;
                public static int layout_constraintTop_creator = 2130772011;
                public static int layout_constraintTop_toBottomOf = 2130772012;
                public static int layout_constraintTop_toTopOf = 2130772013;
                public static int layout_constraintVertical_bias = 2130772014;
                public static int layout_constraintVertical_chainStyle = 2130772015;
                public static int layout_constraintVertical_weight = 2130772016;
                public static int layout_constraintWidth_default = 2130772017;
                public static int layout_constraintWidth_max = 2130772018;
                public static int layout_constraintWidth_min = 2130772019;
                public static int layout_constraintWidth_percent = 2130772020;
                public static int layout_dodgeInsetEdges = 2130772239;
                public static int layout_editor_absoluteX = 2130772021;
                public static int layout_editor_absoluteY = 2130772022;
                public static int layout_goneMarginBottom = 2130772023;
                public static int layout_goneMarginEnd = 2130772024;
                public static int layout_goneMarginLeft = 2130772025;
                public static int layout_goneMarginRight = 2130772026;
                public static int layout_goneMarginStart = 2130772027;
                public static int layout_goneMarginTop = 2130772028;
                public static int layout_insetEdge = 2130772238;
                public static int layout_keyline = 2130772236;
                public static int layout_optimizationLevel = 2130772029;
                public static int layout_scrollFlags = 2130772075;
                public static int layout_scrollInterpolator = 2130772076;
                public static int listChoiceBackgroundIndicator = 2130772171;
                public static int listDividerAlertDialog = 2130772133;
                public static int listItemLayout = 2130772069;
                public static int listLayout = 2130772066;
                public static int listMenuViewStyle = 2130772203;
                public static int listPopupWindowStyle = 2130772164;
                public static int listPreferredItemHeight = 2130772158;
                public static int listPreferredItemHeightLarge = 2130772160;
                public static int listPreferredItemHeightSmall = 2130772159;
                public static int listPreferredItemPaddingLeft = 2130772161;
                public static int listPreferredItemPaddingRight = 2130772162;
                public static int logo = 2130772042;
                public static int logoDescription = 2130772405;
                public static int maxActionInlineWidth = 2130772349;
                public static int maxButtonHeight = 2130772399;
                public static int measureWithLargestChild = 2130772300;
                public static int menu = 2130772315;
                public static int multiChoiceItemLayout = 2130772067;
                public static int navigationContentDescription = 2130772404;
                public static int navigationIcon = 2130772403;
                public static int navigationMode = 2130772036;
                public static int numericModifiers = 2130772304;
                public static int overlapAnchor = 2130772321;
                public static int paddingBottomNoButtons = 2130772323;
                public static int paddingEnd = 2130772409;
                public static int paddingStart = 2130772408;
                public static int paddingTopNoTitle = 2130772324;
                public static int panelBackground = 2130772168;
                public static int panelMenuListTheme = 2130772170;
                public static int panelMenuListWidth = 2130772169;
                public static int passwordToggleContentDescription = 2130772388;
                public static int passwordToggleDrawable = 2130772387;
                public static int passwordToggleEnabled = 2130772386;
                public static int passwordToggleTint = 2130772389;
                public static int passwordToggleTintMode = 2130772390;
                public static int popupMenuStyle = 2130772149;
                public static int popupTheme = 2130772061;
                public static int popupWindowStyle = 2130772150;
                public static int preserveIconSpacing = 2130772313;
                public static int pressedTranslationZ = 2130772275;
                public static int progressBarPadding = 2130772051;
                public static int progressBarStyle = 2130772049;
                public static int queryBackground = 2130772347;
                public static int queryHint = 2130772338;
                public static int radioButtonStyle = 2130772196;
                public static int ratingBarStyle = 2130772197;
                public static int ratingBarStyleIndicator = 2130772198;
                public static int ratingBarStyleSmall = 2130772199;
                public static int reverseLayout = 2130772327;
                public static int rippleColor = 2130772272;
                public static int scrimAnimationDuration = 2130772223;
                public static int scrimVisibleHeightTrigger = 2130772222;
                public static int searchHintIcon = 2130772343;
                public static int searchIcon = 2130772342;
                public static int searchViewStyle = 2130772157;
                public static int seekBarStyle = 2130772200;
                public static int selectableItemBackground = 2130772141;
                public static int selectableItemBackgroundBorderless = 2130772142;
                public static int showAsAction = 2130772305;
                public static int showDividers = 2130772301;
                public static int showText = 2130772360;
                public static int showTitle = 2130772070;
                public static int singleChoiceItemLayout = 2130772068;
                public static int spanCount = 2130772326;
                public static int spinBars = 2130772244;
                public static int spinnerDropDownItemStyle = 2130772136;
                public static int spinnerStyle = 2130772201;
                public static int splitTrack = 2130772359;
                public static int srcCompat = 2130772077;
                public static int stackFromEnd = 2130772328;
                public static int state_above_anchor = 2130772322;
                public static int state_collapsed = 2130772073;
                public static int state_collapsible = 2130772074;
                public static int statusBarBackground = 2130772233;
                public static int statusBarScrim = 2130772220;
                public static int subMenuArrow = 2130772314;
                public static int submitBackground = 2130772348;
                public static int subtitle = 2130772038;
                public static int subtitleTextAppearance = 2130772392;
                public static int subtitleTextColor = 2130772407;
                public static int subtitleTextStyle = 2130772040;
                public static int suggestionRowLayout = 2130772346;
                public static int switchMinWidth = 2130772357;
                public static int switchPadding = 2130772358;
                public static int switchStyle = 2130772202;
                public static int switchTextAppearance = 2130772356;
                public static int tabBackground = 2130772364;
                public static int tabContentStart = 2130772363;
                public static int tabGravity = 2130772366;
                public static int tabIndicatorColor = 2130772361;
                public static int tabIndicatorHeight = 2130772362;
                public static int tabMaxWidth = 2130772368;
                public static int tabMinWidth = 2130772367;
                public static int tabMode = 2130772365;
                public static int tabPadding = 2130772376;
                public static int tabPaddingBottom = 2130772375;
                public static int tabPaddingEnd = 2130772374;
                public static int tabPaddingStart = 2130772372;
                public static int tabPaddingTop = 2130772373;
                public static int tabSelectedTextColor = 2130772371;
                public static int tabTextAppearance = 2130772369;
                public static int tabTextColor = 2130772370;
                public static int textAllCaps = 2130772083;
                public static int textAppearanceLargePopupMenu = 2130772128;
                public static int textAppearanceListItem = 2130772165;
                public static int textAppearanceListItemSecondary = 2130772166;
                public static int textAppearanceListItemSmall = 2130772167;
                public static int textAppearancePopupMenuHeader = 2130772130;
                public static int textAppearanceSearchResultSubtitle = 2130772155;
                public static int textAppearanceSearchResultTitle = 2130772154;
                public static int textAppearanceSmallPopupMenu = 2130772129;
                public static int textColorAlertDialogListItem = 2130772186;
                public static int textColorError = 2130772242;
                public static int textColorSearchUrl = 2130772156;
                public static int theme = 2130772410;
                public static int thickness = 2130772250;
                public static int thumbTextPadding = 2130772355;
                public static int thumbTint = 2130772350;
                public static int thumbTintMode = 2130772351;
                public static int tickMark = 2130772080;
                public static int tickMarkTint = 2130772081;
                public static int tickMarkTintMode = 2130772082;
                public static int tint = 2130772078;
                public static int tintMode = 2130772079;
                public static int title = 2130772030;
                public static int titleEnabled = 2130772226;
                public static int titleMargin = 2130772393;
                public static int titleMarginBottom = 2130772397;
                public static int titleMarginEnd = 2130772395;
                public static int titleMarginStart = 2130772394;
                public static int titleMarginTop = 2130772396;
                public static int titleMargins = 2130772398;
                public static int titleTextAppearance = 2130772391;
                public static int titleTextColor = 2130772406;
                public static int titleTextStyle = 2130772039;
                public static int toolbarId = 2130772221;
                public static int toolbarNavigationButtonStyle = 2130772148;
                public static int toolbarStyle = 2130772147;
                public static int tooltipForegroundColor = 2130772205;
                public static int tooltipFrameBackground = 2130772204;
                public static int tooltipText = 2130772310;
                public static int track = 2130772352;
                public static int trackTint = 2130772353;
                public static int trackTintMode = 2130772354;
                /**
                 * The uik_ fields share a prefix but not a value range. For example,
                 * uik_error_background is 2130772031 while uik_cornerRadius is 2130772295, so no
                 * range test can tell whether an id belongs to this group.
                 */
                public static int uik_autoScaleFeature = 2130772267;
                public static int uik_auto_release_image = 2130772291;
                public static int uik_binaryPageFeature = 2130772260;
                public static int uik_bottomLeftRadius = 2130772297;
                public static int uik_bottomRightRadius = 2130772299;
                public static int uik_bounceScrollFeature = 2130772265;
                public static int uik_cellAnimatorFeature = 2130772269;
                public static int uik_clickDrawableMaskFeature = 2130772255;
                public static int uik_clickViewMaskFeature = 2130772259;
                public static int uik_cornerRadius = 2130772295;
                public static int uik_dragToRefreshFeature = 2130772271;
                public static int uik_error_background = 2130772031;
                public static int uik_fade_in = 2130772289;
                public static int uik_imageShapeFeature = 2130772252;
                public static int uik_imagesavefeature = 2130772251;
                public static int uik_parallaxScrollFeature = 2130772264;
                public static int uik_pencilShapeFeature = 2130772266;
                public static int uik_pinnedHeaderFeature = 2130772261;
                public static int uik_place_hold_background = 2130772032;
                public static int uik_place_hold_foreground = 2130772293;
                public static int uik_pullToRefreshFeature = 2130772262;
                public static int uik_ratioFeature = 2130772256;
                public static int uik_recyclerCellAnimatorFeature = 2130772270;
                public static int uik_rotateFeature = 2130772268;
                public static int uik_roundFeature = 2130772257;
                public static int uik_roundRectFeature = 2130772258;
                public static int uik_shapeType = 2130772294;
                public static int uik_skip_auto_size = 2130772290;
                public static int uik_smoothRecyclerScrollFeature = 2130772254;
                public static int uik_smoothScrollFeature = 2130772253;
                public static int uik_stickyScrollFeature = 2130772263;
                public static int uik_strokeColor = 2130772033;
                public static int uik_strokeEnable = 2130772034;
                public static int uik_strokeWidth = 2130772035;
                public static int uik_topLeftRadius = 2130772296;
                public static int uik_topRightRadius = 2130772298;
                public static int uik_when_null_clear_img = 2130772292;
                public static int useCompatPadding = 2130772277;
                public static int viewInflaterClass = 2130772207;
                public static int voiceIcon = 2130772344;
                public static int windowActionBar = 2130772090;
                public static int windowActionBarOverlay = 2130772092;
                public static int windowActionModeOverlay = 2130772093;
                public static int windowFixedHeightMajor = 2130772097;
                public static int windowFixedHeightMinor = 2130772095;
                public static int windowFixedWidthMajor = 2130772094;
                public static int windowFixedWidthMinor = 2130772096;
                public static int windowMinWidthMajor = 2130772098;
                public static int windowMinWidthMinor = 2130772099;
                public static int windowNoTitle = 2130772091;
        }

        /**
         * Unlike AttrIds, these values are consecutive in name order. abc_fade_in is 2131034112,
         * each following field is one higher, and slide_out_bottom ends the run at 2131034129,
         * giving 18 ids in all.
         */
        public static final class AnimIds {
                public static int abc_fade_in = 2131034112;
                public static int abc_fade_out = 2131034113;
                public static int abc_grow_fade_in_from_bottom = 2131034114;
                public static int abc_popup_enter = 2131034115;
                public static int abc_popup_exit = 2131034116;
                public static int abc_shrink_fade_out_from_bottom = 2131034117;
                public static int abc_slide_in_bottom = 2131034118;
                public static int abc_slide_in_top = 2131034119;
                public static int abc_slide_out_bottom = 2131034120;
                public static int abc_slide_out_top = 2131034121;
                public static int abc_tooltip_enter = 2131034122;
                public static int abc_tooltip_exit = 2131034123;
                public static int design_bottom_sheet_slide_in = 2131034124;
                public static int design_bottom_sheet_slide_out = 2131034125;
                public static int design_snackbar_in = 2131034126;
                public static int design_snackbar_out = 2131034127;
                /**
                 * slide_in_top and slide_out_bottom have no prefix, yet they sit at the end of the
                 * consecutive run, after the design_ entries.
                 */
                public static int slide_in_top = 2131034128;
                public static int slide_out_bottom = 2131034129;
        }
}
