/*
 * Holds literal int identifiers for resources, grouped into nested static classes by kind:
 * styleable attribute arrays with their index fields, styles, strings, raw files, layouts,
 * integers, view ids, drawables, dimensions, attributes, colors, booleans and animations. There
 * are no methods and nothing is computed; callers read fields by qualified name, such as
 * ResourceIds.Styleable.Toolbar or ResourceIds.DrawableIds.ic_launcher. Three places must agree: a
 * Styleable array, its index fields, and AttrIds. Example: Toolbar_title holds 2, Toolbar[2] is
 * 2130772030, and AttrIds.title is also 2130772030. Scalar fields are non-final statics and array
 * references are final, so code elsewhere can still reassign a scalar or overwrite an array
 * element.
 */
package com.alibaba.android.hotel;

/**
 * Final outer holder whose only members are the nested classes. The same simple name can sit in
 * several nested classes with unrelated values. For example, title is a view id in IdResources, an
 * attribute in AttrIds and an index in several Styleable fields. Reads must therefore be qualified
 * by the nested class, and a static import of two of these classes at once makes such names
 * ambiguous. No instance is needed, since every member is static.
 */
public final class ResourceIds {
    // Styleable attribute arrays and the index of each attribute within its array.
    public static final class Styleable {
        /**
         * Twenty-nine identifiers at positions 0 to 28, and the ActionBar_ index fields name each
         * position exactly once. Position 0 holds 2130771978 and position 1 holds 2130772030.
         * Positions 2 to 27 run without a gap from 2130772036 to 2130772061, and position 28 jumps
         * to 2130772137. Trace: ActionBar_homeAsUpIndicator is 28, ActionBar[28] is 2130772137,
         * and AttrIds.homeAsUpIndicator, 0x7f0100a9, is the same number.
         */
        public static final int[] ActionBar = {
            2130771978, 2130772030, 2130772036, 2130772037,
            2130772038, 2130772039, 2130772040, 2130772041,
            2130772042, 2130772043, 2130772044, 2130772045,
            2130772046, 2130772047, 2130772048, 2130772049,
            2130772050, 2130772051, 2130772052, 2130772053,
            2130772054, 2130772055, 2130772056, 2130772057,
            2130772058, 2130772059, 2130772060, 2130772061,
            2130772137
        };
        /**
         * One entry, 16842931, the same value that opens CoordinatorLayout_Layout and
         * LinearLayoutCompat_Layout. In all three arrays its index field is named
         * android_layout_gravity and holds 0, because none of them contains a smaller value.
         */
        public static final int[] ActionBarLayout = {
            16842931
        };
        /**
         * Single entry 16843071. ConstraintLayout_Layout carries the same value at position 3,
         * which is why ConstraintLayout_Layout_android_minWidth is 3 while
         * ActionMenuItemView_android_minWidth is 0. An index field is a position inside one array,
         * never a number shared across arrays.
         */
        public static final int[] ActionMenuItemView = {
            16843071
        };
        /**
         * An empty array of length 0 with no ActionMenuView_ index fields. Any index read from it,
         * even 0, throws ArrayIndexOutOfBoundsException, so code that reads an element must check
         * the length first.
         */
        public static final int[] ActionMenuView = {
        };
        /**
         * Six identifiers. The first five also appear in ActionBar, so each of those attributes
         * has two different indices. Example: ActionMode_background is 3 and ActionMode[3] is
         * 2130772044, the value ActionBar keeps at position 10 under ActionBar_background. Only
         * the last entry, 2130772062, is absent from ActionBar; it equals AttrIds.closeItemLayout,
         * 0x7f01005e.
         */
        public static final int[] ActionMode = {
            2130771978, 2130772039, 2130772040, 2130772044,
            2130772046, 2130772062
        };
        /**
         * Two consecutive identifiers, 2130772063 and 2130772064. They match
         * AttrIds.initialActivityCount (0x7f01005f) and
         * AttrIds.expandActivityOverflowButtonDrawable (0x7f010060), and the index fields give 0
         * and 1 in that order.
         */
        public static final int[] ActivityChooserView = {
            2130772063, 2130772064
        };
        /**
         * One small value at position 0, followed by seven consecutive identifiers from 2130772065
         * to 2130772071. For positions 1 to 7 the identifier is therefore 2130772064 plus the
         * index. Check: AlertDialog_buttonIconDimen is 7, 2130772064 + 7 = 2130772071, and
         * AttrIds.buttonIconDimen, 0x7f010067, is the same number.
         */
        public static final int[] AlertDialog = {
            16842994, 2130772065, 2130772066, 2130772067,
            2130772068, 2130772069, 2130772070, 2130772071
        };
        /**
         * Three small values, then two app identifiers. Position 3 holds 2130772060, the value
         * ActionBar keeps at position 26. FloatingActionButton, NavigationView, SnackbarLayout and
         * BottomNavigationView also carry it, each under its own elevation index. Position 4,
         * 2130772072, is AttrIds.expanded (0x7f010068).
         */
        public static final int[] AppBarLayout = {
            16842964, 16843919, 16844096, 2130772060,
            2130772072
        };
        /**
         * Two adjacent identifiers, 2130772073 and 2130772074, matching AttrIds.state_collapsed
         * and AttrIds.state_collapsible. state_collapsed comes first only because its identifier
         * is lower.
         */
        public static final int[] AppBarLayoutStates = {
            2130772073, 2130772074
        };
        /**
         * A separate array from AppBarLayout, despite the shared prefix. Its index fields,
         * AppBarLayout_Layout_layout_scrollFlags at 0 and
         * AppBarLayout_Layout_layout_scrollInterpolator at 1, must not be used on AppBarLayout,
         * whose position 0 holds a different attribute. The two values equal
         * AttrIds.layout_scrollFlags and AttrIds.layout_scrollInterpolator.
         */
        public static final int[] AppBarLayout_Layout = {
            2130772075, 2130772076
        };
        /**
         * Position 0 is the small value 16843033. Positions 1 to 3 are 2130772077 to 2130772079,
         * the AttrIds values for srcCompat, tint and tintMode, so for those the identifier is
         * 2130772076 plus the index.
         */
        public static final int[] AppCompatImageView = {
            16843033, 2130772077, 2130772078, 2130772079
        };
        /**
         * 16843074 at position 0 is the value SwitchCompat holds at position 2. Both arrays index
         * it with an android_thumb field, holding 0 here and 2 there. Positions 1 to 3 are
         * tickMark, tickMarkTint and tickMarkTintMode, 2130772080 to 2130772082, matching the
         * same-named AttrIds fields.
         */
        public static final int[] AppCompatSeekBar = {
            16843074, 2130772080, 2130772081, 2130772082
        };
        /**
         * Seven small values and no app identifiers, so no entry has a counterpart in AttrIds.
         * Index order follows the numbers, not the names: drawableTop (16843117) is 1 and
         * drawableBottom (16843118) is 2, while drawableLeft, drawableRight, drawableStart and
         * drawableEnd follow as 3 to 6.
         */
        public static final int[] AppCompatTextHelper = {
            16842804, 16843117, 16843118, 16843119,
            16843120, 16843666, 16843667
        };
        /**
         * Shares 16842804 with AppCompatTextHelper at position 0, then runs 2130772083 to
         * 2130772089 without a gap. TextAppearance contains only the first and last of those
         * seven, textAllCaps and fontFamily. So AppCompatTextView_fontFamily is 7 while
         * TextAppearance_fontFamily is 12 for the same identifier, 2130772089.
         */
        public static final int[] AppCompatTextView = {
            16842804, 2130772083, 2130772084, 2130772085,
            2130772086, 2130772087, 2130772088, 2130772089
        };
        /**
         * 120 entries: two small values at positions 0 and 1, then 2130772090 through 2130772207
         * with no gap. From position 2 on, the identifier equals 2130772088 plus the index. Trace:
         * AppCompatTheme_colorPrimary is 84, 2130772088 + 84 = 2130772172, and
         * AttrIds.colorPrimary, 0x7f0100cc, is the same number. The highest index,
         * AppCompatTheme_viewInflaterClass at 119, points at the last element.
         */
        public static final int[] AppCompatTheme = {
            16842839, 16842926, 2130772090, 2130772091,
            2130772092, 2130772093, 2130772094, 2130772095,
            2130772096, 2130772097, 2130772098, 2130772099,
            2130772100, 2130772101, 2130772102, 2130772103,
            2130772104, 2130772105, 2130772106, 2130772107,
            2130772108, 2130772109, 2130772110, 2130772111,
            2130772112, 2130772113, 2130772114, 2130772115,
            2130772116, 2130772117, 2130772118, 2130772119,
            2130772120, 2130772121, 2130772122, 2130772123,
            2130772124, 2130772125, 2130772126, 2130772127,
            2130772128, 2130772129, 2130772130, 2130772131,
            2130772132, 2130772133, 2130772134, 2130772135,
            2130772136, 2130772137, 2130772138, 2130772139,
            2130772140, 2130772141, 2130772142, 2130772143,
            2130772144, 2130772145, 2130772146, 2130772147,
            2130772148, 2130772149, 2130772150, 2130772151,
            2130772152, 2130772153, 2130772154, 2130772155,
            2130772156, 2130772157, 2130772158, 2130772159,
            2130772160, 2130772161, 2130772162, 2130772163,
            2130772164, 2130772165, 2130772166, 2130772167,
            2130772168, 2130772169, 2130772170, 2130772171,
            2130772172, 2130772173, 2130772174, 2130772175,
            2130772176, 2130772177, 2130772178, 2130772179,
            2130772180, 2130772181, 2130772182, 2130772183,
            2130772184, 2130772185, 2130772186, 2130772187,
            2130772188, 2130772189, 2130772190, 2130772191,
            2130772192, 2130772193, 2130772194, 2130772195,
            2130772196, 2130772197, 2130772198, 2130772199,
            2130772200, 2130772201, 2130772202, 2130772203,
            2130772204, 2130772205, 2130772206, 2130772207
        };
        /**
         * Five identifiers that NavigationView also holds, at its positions 3 to 7. A
         * NavigationView index is therefore this array's index plus 3 for these five: menu is 1
         * here and 4 there, and itemBackground is 4 here and 7 there. The offset comes from the
         * three small values NavigationView places first.
         */
        public static final int[] BottomNavigationView = {
            2130772060, 2130772315, 2130772316, 2130772317,
            2130772318
        };
        /**
         * Three consecutive identifiers, 2130772208 to 2130772210, indexed 0, 1 and 2. They match
         * AttrIds.behavior_peekHeight (0x7f0100f0), AttrIds.behavior_hideable and
         * AttrIds.behavior_skipCollapsed.
         */
        public static final int[] BottomSheetBehavior_Layout = {
            2130772208, 2130772209, 2130772210
        };
        /**
         * A single identifier equal to AttrIds.allowStacking (0x7f0100f3), which is 2130772211;
         * ButtonBarLayout_allowStacking is therefore 0.
         */
        public static final int[] ButtonBarLayout = {
            2130772211
        };
        /**
         * Sixteen entries. Position 0, 2130772030, is the title identifier that ActionBar and
         * Toolbar also use. Positions 1 to 15 run from 2130772212 to 2130772226 without a gap, so
         * there the identifier is 2130772211 plus the index. Trace:
         * CollapsingToolbarLayout_collapsedTitleGravity is 13, 2130772211 + 13 = 2130772224, equal
         * to AttrIds.collapsedTitleGravity, 0x7f010100.
         */
        public static final int[] CollapsingToolbarLayout = {
            2130772030, 2130772212, 2130772213, 2130772214,
            2130772215, 2130772216, 2130772217, 2130772218,
            2130772219, 2130772220, 2130772221, 2130772222,
            2130772223, 2130772224, 2130772225, 2130772226
        };
        /**
         * Two identifiers, 2130772227 and 2130772228, for layout_collapseMode and
         * layout_collapseParallaxMultiplier. This array is separate from CollapsingToolbarLayout
         * and has its own indices, 0 and 1.
         */
        public static final int[] CollapsingToolbarLayout_Layout = {
            2130772227, 2130772228
        };
        /**
         * Two attributes named alpha live here. 16843551 sits at position 1 under android_alpha,
         * and 2130772229 sits at position 2 under alpha; the latter equals AttrIds.alpha,
         * 0x7f010105. ConstraintSet also holds 16843551, at position 9, under
         * ConstraintSet_android_alpha.
         */
        public static final int[] ColorStateListItem = {
            16843173, 16843551, 2130772229
        };
        /**
         * 16843015 is followed by the consecutive buttonTint and buttonTintMode identifiers,
         * 2130772230 and 2130772231. AttrIds.buttonTint, 0x7f010106, is the first of the two.
         */
        public static final int[] CompoundButton = {
            16843015, 2130772230, 2130772231
        };
        /**
         * Sixty entries: five small values, then 2130771969 to 2130771973, then 2130771980 to
         * 2130772029. The gap between 2130771973 and 2130771980 changes the position rule. For
         * positions 5 to 9 the identifier is 2130771964 plus the index; for 10 to 59 it is
         * 2130771970 plus the index. Trace: ConstraintLayout_Layout_layout_optimizationLevel is
         * 59, 2130771970 + 59 = 2130772029, which is AttrIds.layout_optimizationLevel.
         */
        public static final int[] ConstraintLayout_Layout = {
            16842948, 16843039, 16843040, 16843071,
            16843072, 2130771969, 2130771970, 2130771971,
            2130771972, 2130771973, 2130771980, 2130771981,
            2130771982, 2130771983, 2130771984, 2130771985,
            2130771986, 2130771987, 2130771988, 2130771989,
            2130771990, 2130771991, 2130771992, 2130771993,
            2130771994, 2130771995, 2130771996, 2130771997,
            2130771998, 2130771999, 2130772000, 2130772001,
            2130772002, 2130772003, 2130772004, 2130772005,
            2130772006, 2130772007, 2130772008, 2130772009,
            2130772010, 2130772011, 2130772012, 2130772013,
            2130772014, 2130772015, 2130772016, 2130772017,
            2130772018, 2130772019, 2130772020, 2130772021,
            2130772022, 2130772023, 2130772024, 2130772025,
            2130772026, 2130772027, 2130772028, 2130772029
        };
    /**
     * The ActionBar_ index fields begin here. Like every index field in this class, they are
     * public static int without final. They are not compile-time constants, so a switch case label
     * cannot name them, and an assignment anywhere changes what every later lookup reads.
     * ActionBar_background is 10, and ActionBar[10] is 2130772044, which AttrIds.background
     * (0x7f01004c) also holds.
     */
    public static int ActionBar_background = 10;
    /**
     * backgroundSplit is 12 and backgroundStacked is 11 because their identifiers, 2130772046 and
     * 2130772045, sort that way. AttrIds gives 0x7f01004e and 0x7f01004d for them, so the name
     * order and the index order differ.
     */
    public static int ActionBar_backgroundSplit = 12;
    public static int ActionBar_backgroundStacked = 11;
    /**
     * The six contentInset fields occupy ActionBar positions 20 to 25: Start, End, Left, Right,
     * StartWithNavigation and EndWithActions. Toolbar holds the same six identifiers at 5 to 10,
     * so each Toolbar index is the ActionBar index minus 15. Example: contentInsetEnd is 21 here
     * and 6 in Toolbar.
     */
    public static int ActionBar_contentInsetEnd = 21;
    public static int ActionBar_contentInsetEndWithActions = 25;
    public static int ActionBar_contentInsetLeft = 22;
    public static int ActionBar_contentInsetRight = 23;
    public static int ActionBar_contentInsetStart = 20;
    public static int ActionBar_contentInsetStartWithNavigation = 24;
    /**
     * Position 13 holds 2130772047, which is AttrIds.customNavigationLayout, 0x7f01004f. It lies
     * inside the gapless run, so 2130772034 plus 13 gives the same number.
     */
    public static int ActionBar_customNavigationLayout = 13;
    /**
     * Position 3 holds 2130772037. Positions 2 to 27 are consecutive, so for them the identifier
     * is 2130772034 plus the index: 3 gives 2130772037, which AttrIds.displayOptions, 0x7f010045,
     * also holds.
     */
    public static int ActionBar_displayOptions = 3;
    public static int ActionBar_divider = 9;
    public static int ActionBar_elevation = 26;
    /**
     * Position 0 holds 2130771978, the lowest value in ActionBar. ActionMode keeps it at position
     * 0 as well, under ActionMode_height, and AttrIds.height, 0x7f01000a, is the same number.
     */
    public static int ActionBar_height = 0;
    public static int ActionBar_hideOnContentScroll = 19;
    /**
     * The one entry past the gapless run: ActionBar[28] is 2130772137. AppCompatTheme holds the
     * same identifier at position 49 for AppCompatTheme_homeAsUpIndicator, so the two fields name
     * one attribute through different arrays.
     */
    public static int ActionBar_homeAsUpIndicator = 28;
    public static int ActionBar_homeLayout = 14;
    /**
     * icon at 7 and logo at 8 follow 2130772041 and 2130772042. Toolbar also holds 2130772042, at
     * position 4, under Toolbar_logo.
     */
    public static int ActionBar_icon = 7;
    public static int ActionBar_indeterminateProgressStyle = 16;
    public static int ActionBar_itemPadding = 18;
    public static int ActionBar_logo = 8;
    public static int ActionBar_navigationMode = 2;
    /**
     * ActionBar[27] is 2130772061. Toolbar holds the same identifier at position 11 and Spinner at
     * position 4, each under its own popupTheme field.
     */
    public static int ActionBar_popupTheme = 27;
    public static int ActionBar_progressBarPadding = 17;
    public static int ActionBar_progressBarStyle = 15;
    public static int ActionBar_subtitle = 4;
    public static int ActionBar_subtitleTextStyle = 6;
    /**
     * ActionBar[1] is 2130772030, the same identifier as AttrIds.title. Toolbar_title (2) and
     * CollapsingToolbarLayout_title (0) reach it too, through their own arrays.
     */
    public static int ActionBar_title = 1;
    public static int ActionBar_titleTextStyle = 5;
    public static int ActionBarLayout_android_layout_gravity = 0;
    public static int ActionMenuItemView_android_minWidth = 0;
    /**
     * The ActionMode_ indices follow the identifiers: height (2130771978) first, then
     * titleTextStyle, subtitleTextStyle, background, backgroundSplit and closeItemLayout. The same
     * names in ActionBar sit at 0, 5, 6, 10 and 12, and ActionBar has no closeItemLayout.
     */
    public static int ActionMode_background = 3;
    public static int ActionMode_backgroundSplit = 4;
    public static int ActionMode_closeItemLayout = 5;
    public static int ActionMode_height = 0;
    public static int ActionMode_subtitleTextStyle = 2;
    public static int ActionMode_titleTextStyle = 1;
    /**
     * initialActivityCount precedes expandActivityOverflowButtonDrawable because 2130772063 is
     * below 2130772064, even though the names sort the other way.
     */
    public static int ActivityChooserView_expandActivityOverflowButtonDrawable = 1;
    public static int ActivityChooserView_initialActivityCount = 0;
    /**
     * android_layout at 0 is the small value 16842994. TabItem also holds it at position 1 and
     * ViewStubCompat at position 1, each under an android_layout field.
     */
    public static int AlertDialog_android_layout = 0;
    public static int AlertDialog_buttonIconDimen = 7;
    /**
     * From buttonPanelSideLayout at 1 to buttonIconDimen at 7, each index maps to 2130772064 plus
     * the index. listLayout (2) and listItemLayout (5) are therefore not adjacent, because
     * singleChoice and multiChoice layouts fall between them.
     */
    public static int AlertDialog_buttonPanelSideLayout = 1;
    public static int AlertDialog_listItemLayout = 5;
    public static int AlertDialog_listLayout = 2;
    public static int AlertDialog_multiChoiceItemLayout = 3;
    public static int AlertDialog_showTitle = 6;
    public static int AlertDialog_singleChoiceItemLayout = 4;
    /**
     * AppBarLayout_android_touchscreenBlocksFocus (16843919) is 1 and
     * AppBarLayout_android_keyboardNavigationCluster (16844096) is 2. The numeric order, not the
     * name order, sets them.
     */
    public static int AppBarLayout_android_background = 0;
    public static int AppBarLayout_android_keyboardNavigationCluster = 2;
    public static int AppBarLayout_android_touchscreenBlocksFocus = 1;
    /**
     * AppBarLayout[3] is 2130772060, the elevation identifier shared with ActionBar[26] and
     * FloatingActionButton[0], so the same attribute has three different indices across these
     * arrays.
     */
    public static int AppBarLayout_elevation = 3;
    public static int AppBarLayout_expanded = 4;
    /**
     * state_collapsed (2130772073) at 0 and state_collapsible (2130772074) at 1 index the
     * two-element AppBarLayoutStates array; no other array shown holds these values.
     */
    public static int AppBarLayoutStates_state_collapsed = 0;
    public static int AppBarLayoutStates_state_collapsible = 1;
    public static int AppBarLayout_Layout_layout_scrollFlags = 0;
    public static int AppBarLayout_Layout_layout_scrollInterpolator = 1;
    /**
     * android_src at 0 is 16843033; the three fields after it follow the app run starting at
     * 2130772077.
     */
    public static int AppCompatImageView_android_src = 0;
    public static int AppCompatImageView_srcCompat = 1;
    public static int AppCompatImageView_tint = 2;
    public static int AppCompatImageView_tintMode = 3;
    public static int AppCompatSeekBar_android_thumb = 0;
    public static int AppCompatSeekBar_tickMark = 1;
    public static int AppCompatSeekBar_tickMarkTint = 2;
    public static int AppCompatSeekBar_tickMarkTintMode = 3;
    /**
     * AppCompatTextHelper_android_drawableBottom is 2, below drawableLeft (3), because 16843118
     * sits below 16843119; the name order does not predict the index.
     */
    public static int AppCompatTextHelper_android_drawableBottom = 2;
    public static int AppCompatTextHelper_android_drawableEnd = 6;
    public static int AppCompatTextHelper_android_drawableLeft = 3;
    public static int AppCompatTextHelper_android_drawableRight = 4;
    public static int AppCompatTextHelper_android_drawableStart = 5;
    public static int AppCompatTextHelper_android_drawableTop = 1;
    public static int AppCompatTextHelper_android_textAppearance = 0;
    /**
     * The same value, 16842804, that AppCompatTextHelper_android_textAppearance indexes, and both
     * are 0. The two arrays differ only from position 1 on.
     */
    public static int AppCompatTextView_android_textAppearance = 0;
    public static int AppCompatTextView_autoSizeMaxTextSize = 6;
    public static int AppCompatTextView_autoSizeMinTextSize = 5;
    public static int AppCompatTextView_autoSizePresetSizes = 4;
    /**
     * The autoSize fields run from 2 to 6 in the order of their identifiers. They go from
     * 2130772084 for autoSizeTextType (AttrIds 0x7f010074) to 2130772088 for autoSizeMaxTextSize
     * (0x7f010078), so the Min field is 5 and the Max field is 6.
     */
    public static int AppCompatTextView_autoSizeStepGranularity = 3;
    public static int AppCompatTextView_autoSizeTextType = 2;
    /**
     * AppCompatTextView[7] is 2130772089, equal to AttrIds.fontFamily, 0x7f010079. TextAppearance
     * reaches the same identifier at 12.
     */
    public static int AppCompatTextView_fontFamily = 7;
    public static int AppCompatTextView_textAllCaps = 1;
    /**
     * The AppCompatTheme_ fields are listed by name, not by index; the position each one holds is
     * what counts. With the rule 2130772088 plus index, AppCompatTheme_actionBarDivider at 23
     * points at 2130772111, and AttrIds.actionBarDivider, 0x7f01008f, is the same number.
     */
    public static int AppCompatTheme_actionBarDivider = 23;
    public static int AppCompatTheme_actionBarItemBackground = 24;
    public static int AppCompatTheme_actionBarPopupTheme = 17;
    public static int AppCompatTheme_actionBarSize = 22;
    public static int AppCompatTheme_actionBarSplitStyle = 19;
    /**
     * actionBarStyle at 18 gives 2130772088 + 18 = 2130772106, and AttrIds.actionBarStyle is
     * 0x7f01008a, the same number.
     */
    public static int AppCompatTheme_actionBarStyle = 18;
    public static int AppCompatTheme_actionBarTabBarStyle = 13;
    public static int AppCompatTheme_actionBarTabStyle = 12;
    public static int AppCompatTheme_actionBarTabTextStyle = 14;
    public static int AppCompatTheme_actionBarTheme = 20;
    public static int AppCompatTheme_actionBarWidgetTheme = 21;
    public static int AppCompatTheme_actionButtonStyle = 50;
    public static int AppCompatTheme_actionDropDownStyle = 46;
    public static int AppCompatTheme_actionMenuTextAppearance = 25;
    public static int AppCompatTheme_actionMenuTextColor = 26;
    public static int AppCompatTheme_actionModeBackground = 29;
    public static int AppCompatTheme_actionModeCloseButtonStyle = 28;
    /**
     * actionModeCloseDrawable at 31 gives 2130772119, matching AttrIds 0x7f010097. Cut at 32 sits
     * before Copy at 33 because AttrIds gives Cut 0x7f010098 and Copy 0x7f010099.
     */
    public static int AppCompatTheme_actionModeCloseDrawable = 31;
    public static int AppCompatTheme_actionModeCopyDrawable = 33;
    public static int AppCompatTheme_actionModeCutDrawable = 32;
    /**
     * actionModeFindDrawable at 37, actionModeWebSearchDrawable at 38 and
     * actionModePopupWindowStyle at 39 map to AttrIds 0x7f01009d, 0x7f01009e and 0x7f01009f, three
     * consecutive identifiers.
     */
    public static int AppCompatTheme_actionModeFindDrawable = 37;
    public static int AppCompatTheme_actionModePasteDrawable = 34;
    public static int AppCompatTheme_actionModePopupWindowStyle = 39;
    public static int AppCompatTheme_actionModeSelectAllDrawable = 35;
    public static int AppCompatTheme_actionModeShareDrawable = 36;
    public static int AppCompatTheme_actionModeSplitBackground = 30;
    public static int AppCompatTheme_actionModeStyle = 27;
    public static int AppCompatTheme_actionModeWebSearchDrawable = 38;
    public static int AppCompatTheme_actionOverflowButtonStyle = 15;
    public static int AppCompatTheme_actionOverflowMenuStyle = 16;
    public static int AppCompatTheme_activityChooserViewStyle = 58;
    public static int AppCompatTheme_alertDialogButtonGroupStyle = 95;
    public static int AppCompatTheme_alertDialogCenterButtons = 96;
    public static int AppCompatTheme_alertDialogStyle = 94;
    /**
     * alertDialogTheme at 97 gives 2130772185, AttrIds 0x7f0100d9. textColorAlertDialogListItem
     * follows at 98 with 2130772186, so the alert-dialog names do not form one contiguous index
     * block.
     */
    public static int AppCompatTheme_alertDialogTheme = 97;
    /**
     * The only two AppCompatTheme entries outside the app run are android_windowIsFloating at 0
     * (16842839) and android_windowAnimationStyle at 1 (16842926). MenuView also holds 16842926,
     * under MenuView_android_windowAnimationStyle at 0.
     */
    public static int AppCompatTheme_android_windowAnimationStyle = 1;
    public static int AppCompatTheme_android_windowIsFloating = 0;
    public static int AppCompatTheme_autoCompleteTextViewStyle = 102;
    public static int AppCompatTheme_borderlessButtonStyle = 55;
    public static int AppCompatTheme_buttonBarButtonStyle = 52;
    public static int AppCompatTheme_buttonBarNegativeButtonStyle = 100;
    public static int AppCompatTheme_buttonBarNeutralButtonStyle = 101;
    public static int AppCompatTheme_buttonBarPositiveButtonStyle = 99;
    public static int AppCompatTheme_buttonBarStyle = 51;
    /**
     * buttonStyle at 103 gives 2130772191, AttrIds 0x7f0100df. buttonStyleSmall (104) through
     * editTextStyle (107) continue by one each.
     */
    public static int AppCompatTheme_buttonStyle = 103;
    public static int AppCompatTheme_buttonStyleSmall = 104;
    public static int AppCompatTheme_checkboxStyle = 105;
    public static int AppCompatTheme_checkedTextViewStyle = 106;
    /**
     * colorAccent at 86 gives 2130772174, AttrIds 0x7f0100ce. colorPrimary (84), colorPrimaryDark
     * (85) and colorAccent (86) sit side by side because their identifiers do.
     */
    public static int AppCompatTheme_colorAccent = 86;
    public static int AppCompatTheme_colorBackgroundFloating = 93;
    public static int AppCompatTheme_colorButtonNormal = 90;
    public static int AppCompatTheme_colorControlActivated = 88;
    public static int AppCompatTheme_colorControlHighlight = 89;
    public static int AppCompatTheme_colorControlNormal = 87;
    /**
     * colorError at 118 gives 2130772206, AttrIds 0x7f0100ee. It and viewInflaterClass (119) hold
     * the last two positions, even though their names appear in the middle of this alphabetical
     * list.
     */
    public static int AppCompatTheme_colorError = 118;
    public static int AppCompatTheme_colorPrimary = 84;
    public static int AppCompatTheme_colorPrimaryDark = 85;
    public static int AppCompatTheme_colorSwitchThumbNormal = 91;
    public static int AppCompatTheme_controlBackground = 92;
    public static int AppCompatTheme_dialogPreferredPadding = 44;
    public static int AppCompatTheme_dialogTheme = 43;
    public static int AppCompatTheme_dividerHorizontal = 57;
    public static int AppCompatTheme_dividerVertical = 56;
    public static int AppCompatTheme_dropDownListViewStyle = 75;
    public static int AppCompatTheme_dropdownListPreferredItemHeight = 47;
    public static int AppCompatTheme_editTextBackground = 64;
    public static int AppCompatTheme_editTextColor = 63;
    public static int AppCompatTheme_editTextStyle = 107;
    public static int AppCompatTheme_homeAsUpIndicator = 49;
    public static int AppCompatTheme_imageButtonStyle = 65;
    public static int AppCompatTheme_listChoiceBackgroundIndicator = 83;
    public static int AppCompatTheme_listDividerAlertDialog = 45;
    public static int AppCompatTheme_listMenuViewStyle = 115;
    public static int AppCompatTheme_listPopupWindowStyle = 76;
    /**
     * listPreferredItemHeight is 70, Small is 71 and Large is 72, following 2130772158, 2130772159
     * and 2130772160. Small precedes Large by identifier, not by name.
     */
    public static int AppCompatTheme_listPreferredItemHeight = 70;
    public static int AppCompatTheme_listPreferredItemHeightLarge = 72;
    public static int AppCompatTheme_listPreferredItemHeightSmall = 71;
    public static int AppCompatTheme_listPreferredItemPaddingLeft = 73;
    public static int AppCompatTheme_listPreferredItemPaddingRight = 74;
    public static int AppCompatTheme_panelBackground = 80;
    public static int AppCompatTheme_panelMenuListTheme = 82;
    public static int AppCompatTheme_panelMenuListWidth = 81;
    public static int AppCompatTheme_popupMenuStyle = 61;
    public static int AppCompatTheme_popupWindowStyle = 62;
    public static int AppCompatTheme_radioButtonStyle = 108;
    public static int AppCompatTheme_ratingBarStyle = 109;
    public static int AppCompatTheme_ratingBarStyleIndicator = 110;
    public static int AppCompatTheme_ratingBarStyleSmall = 111;
    public static int AppCompatTheme_searchViewStyle = 69;
    public static int AppCompatTheme_seekBarStyle = 112;
    /**
     * selectableItemBackground at 53 gives 2130772141. The Borderless variant at 54 is the next
     * identifier.
     */
    public static int AppCompatTheme_selectableItemBackground = 53;
    public static int AppCompatTheme_selectableItemBackgroundBorderless = 54;
    public static int AppCompatTheme_spinnerDropDownItemStyle = 48;
    public static int AppCompatTheme_spinnerStyle = 113;
    public static int AppCompatTheme_switchStyle = 114;
    public static int AppCompatTheme_textAppearanceLargePopupMenu = 40;
    public static int AppCompatTheme_textAppearanceListItem = 77;
    public static int AppCompatTheme_textAppearanceListItemSecondary = 78;
    public static int AppCompatTheme_textAppearanceListItemSmall = 79;
    public static int AppCompatTheme_textAppearancePopupMenuHeader = 42;
    public static int AppCompatTheme_textAppearanceSearchResultSubtitle = 67;
    public static int AppCompatTheme_textAppearanceSearchResultTitle = 66;
    public static int AppCompatTheme_textAppearanceSmallPopupMenu = 41;
    public static int AppCompatTheme_textColorAlertDialogListItem = 98;
    public static int AppCompatTheme_textColorSearchUrl = 68;
    public static int AppCompatTheme_toolbarNavigationButtonStyle = 60;
    public static int AppCompatTheme_toolbarStyle = 59;
    /**
     * tooltipFrameBackground (116) precedes tooltipForegroundColor (117), matching AttrIds
     * 2130772204 and 2130772205.
     */
    public static int AppCompatTheme_tooltipForegroundColor = 117;
    public static int AppCompatTheme_tooltipFrameBackground = 116;
    /**
     * The highest AppCompatTheme index: 119 gives 2130772207, equal to AttrIds.viewInflaterClass.
     * An array shorter than 120 would make this read throw ArrayIndexOutOfBoundsException.
     */
    public static int AppCompatTheme_viewInflaterClass = 119;
    /**
     * The window fields occupy positions 2 to 11: windowActionBar 2, windowNoTitle 3,
     * windowActionBarOverlay 4 and windowActionModeOverlay 5, then the fixed and minimum width and
     * height fields at 6 to 11. This mirrors AttrIds, which runs from windowActionBar at
     * 2130772090 to windowMinWidthMinor at 2130772099.
     */
    public static int AppCompatTheme_windowActionBar = 2;
    public static int AppCompatTheme_windowActionBarOverlay = 4;
    public static int AppCompatTheme_windowActionModeOverlay = 5;
    public static int AppCompatTheme_windowFixedHeightMajor = 9;
    public static int AppCompatTheme_windowFixedHeightMinor = 7;
    public static int AppCompatTheme_windowFixedWidthMajor = 6;
    public static int AppCompatTheme_windowFixedWidthMinor = 8;
    public static int AppCompatTheme_windowMinWidthMajor = 10;
    public static int AppCompatTheme_windowMinWidthMinor = 11;
    public static int AppCompatTheme_windowNoTitle = 3;
    /**
     * elevation is 0 here because 2130772060 is this array's smallest value; NavigationView
     * reaches the same identifier at 3.
     */
    public static int BottomNavigationView_elevation = 0;
    public static int BottomNavigationView_itemBackground = 4;
    public static int BottomNavigationView_itemIconTint = 2;
    public static int BottomNavigationView_itemTextColor = 3;
    public static int BottomNavigationView_menu = 1;
    /**
     * peekHeight (0) precedes hideable (1) because its identifier is one lower, 2130772208 against
     * 2130772209.
     */
    public static int BottomSheetBehavior_Layout_behavior_hideable = 1;
    public static int BottomSheetBehavior_Layout_behavior_peekHeight = 0;
    public static int BottomSheetBehavior_Layout_behavior_skipCollapsed = 2;
    public static int ButtonBarLayout_allowStacking = 0;
    /**
     * The expandedTitleMargin group runs from 1 to 5: the combined margin first, then Start, Top,
     * End and Bottom. Toolbar's titleMargin group, at 14 to 18, runs Start, End, Top, Bottom
     * instead, so indices from one group cannot be reused in the other by matching names.
     */
    public static int CollapsingToolbarLayout_collapsedTitleGravity = 13;
    public static int CollapsingToolbarLayout_collapsedTitleTextAppearance = 7;
    public static int CollapsingToolbarLayout_contentScrim = 8;
    public static int CollapsingToolbarLayout_expandedTitleGravity = 14;
    public static int CollapsingToolbarLayout_expandedTitleMargin = 1;
    public static int CollapsingToolbarLayout_expandedTitleMarginBottom = 5;
    public static int CollapsingToolbarLayout_expandedTitleMarginEnd = 4;
    public static int CollapsingToolbarLayout_expandedTitleMarginStart = 2;
    public static int CollapsingToolbarLayout_expandedTitleMarginTop = 3;
    public static int CollapsingToolbarLayout_expandedTitleTextAppearance = 6;
    public static int CollapsingToolbarLayout_scrimAnimationDuration = 12;
    public static int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11;
    public static int CollapsingToolbarLayout_statusBarScrim = 9;
    /**
     * CollapsingToolbarLayout[0] is 2130772030, the same title identifier ActionBar reads at 1 and
     * Toolbar at 2.
     */
    public static int CollapsingToolbarLayout_title = 0;
    public static int CollapsingToolbarLayout_titleEnabled = 15;
    public static int CollapsingToolbarLayout_toolbarId = 10;
    /**
     * collapseMode (2130772227) and collapseParallaxMultiplier (2130772228) index the two-element
     * _Layout array, not CollapsingToolbarLayout.
     */
    public static int CollapsingToolbarLayout_Layout_layout_collapseMode = 0;
    public static int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 1;
    /**
     * ColorStateListItem_alpha (2) and ColorStateListItem_android_alpha (1) name different
     * identifiers, 2130772229 and 16843551. Swapping them reads the other attribute.
     */
    public static int ColorStateListItem_alpha = 2;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    /**
     * android_button at 0 is 16843015; buttonTint and buttonTintMode follow at 1 and 2.
     */
    public static int CompoundButton_android_button = 0;
    public static int CompoundButton_buttonTint = 1;
    public static int CompoundButton_buttonTintMode = 2;
    /**
     * The five android_ fields here are orientation 0, maxWidth 1, maxHeight 2, minWidth 3 and
     * minHeight 4, following 16842948, 16843039, 16843040, 16843071 and 16843072.
     */
    public static int ConstraintLayout_Layout_android_maxHeight = 2;
    public static int ConstraintLayout_Layout_android_maxWidth = 1;
    public static int ConstraintLayout_Layout_android_minHeight = 4;
    public static int ConstraintLayout_Layout_android_minWidth = 3;
    public static int ConstraintLayout_Layout_android_orientation = 0;
    /**
     * Position 5 holds 2130771969, AttrIds.barrierAllowsGoneWidgets (0x7f010001). Positions 5 to 9
     * use the lower run, 2130771969 to 2130771973.
     */
    public static int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5;
    public static int ConstraintLayout_Layout_barrierDirection = 6;

        /**
         * Position 7 holds 2130771971, which is AttrIds.chainUseRtl, 0x7f010003; 2130771964 plus 7
         * gives the same number.
         */
        public static int ConstraintLayout_Layout_chainUseRtl = 7;
        public static int ConstraintLayout_Layout_constraintSet = 8;
        /**
         * Position 9 holds 2130771973, the last value of the lower run and
         * AttrIds.constraint_referenced_ids (0x7f010005). The next position jumps to 2130771980.
         */
        public static int ConstraintLayout_Layout_constraint_referenced_ids = 9;
        /**
         * Position 10 holds 2130771980, the first value of the upper run and equal to
         * AttrIds.layout_constrainedHeight. ConstraintSet holds the same identifier at position
         * 23, so the two arrays differ by 13 for every shared upper-run attribute.
         */
        public static int ConstraintLayout_Layout_layout_constrainedHeight = 10;
        public static int ConstraintLayout_Layout_layout_constrainedWidth = 11;
        public static int ConstraintLayout_Layout_layout_constraintBaseline_creator = 12;
        public static int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 13;
        public static int ConstraintLayout_Layout_layout_constraintBottom_creator = 14;
        public static int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 15;
        public static int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 16;
        /**
         * Position 17 holds 2130771970 + 17 = 2130771987, equal to
         * AttrIds.layout_constraintCircle. ConstraintSet_layout_constraintCircle is 30, which is
         * 17 + 13.
         */
        public static int ConstraintLayout_Layout_layout_constraintCircle = 17;
        public static int ConstraintLayout_Layout_layout_constraintCircleAngle = 18;
        public static int ConstraintLayout_Layout_layout_constraintCircleRadius = 19;
        public static int ConstraintLayout_Layout_layout_constraintDimensionRatio = 20;
        public static int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 21;
        public static int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 22;
        public static int ConstraintLayout_Layout_layout_constraintGuide_begin = 23;
        public static int ConstraintLayout_Layout_layout_constraintGuide_end = 24;
        /**
         * Position 25 gives 2130771995, equal to AttrIds.layout_constraintGuide_percent.
         * Guide_begin (23) and Guide_end (24) precede it.
         */
        public static int ConstraintLayout_Layout_layout_constraintGuide_percent = 25;
        public static int ConstraintLayout_Layout_layout_constraintHeight_default = 26;
        public static int ConstraintLayout_Layout_layout_constraintHeight_max = 27;
        public static int ConstraintLayout_Layout_layout_constraintHeight_min = 28;
        public static int ConstraintLayout_Layout_layout_constraintHeight_percent = 29;
        public static int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 30;
        public static int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 31;
        public static int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 32;
        public static int ConstraintLayout_Layout_layout_constraintLeft_creator = 33;
        public static int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 34;
        public static int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 35;
        public static int ConstraintLayout_Layout_layout_constraintRight_creator = 36;
        public static int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 37;
        public static int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 38;
        public static int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 39;
        public static int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 40;
        public static int ConstraintLayout_Layout_layout_constraintTop_creator = 41;
        public static int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 42;
        public static int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 43;
        public static int ConstraintLayout_Layout_layout_constraintVertical_bias = 44;
        public static int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 45;
        public static int ConstraintLayout_Layout_layout_constraintVertical_weight = 46;
        public static int ConstraintLayout_Layout_layout_constraintWidth_default = 47;
        public static int ConstraintLayout_Layout_layout_constraintWidth_max = 48;
        public static int ConstraintLayout_Layout_layout_constraintWidth_min = 49;
        public static int ConstraintLayout_Layout_layout_constraintWidth_percent = 50;
        /**
         * Position 51 gives 2130772021, equal to AttrIds.layout_editor_absoluteX. absoluteY
         * follows at 52 with 2130772022.
         */
        public static int ConstraintLayout_Layout_layout_editor_absoluteX = 51;
        public static int ConstraintLayout_Layout_layout_editor_absoluteY = 52;
        public static int ConstraintLayout_Layout_layout_goneMarginBottom = 53;
        public static int ConstraintLayout_Layout_layout_goneMarginEnd = 54;
        public static int ConstraintLayout_Layout_layout_goneMarginLeft = 55;
        public static int ConstraintLayout_Layout_layout_goneMarginRight = 56;
        public static int ConstraintLayout_Layout_layout_goneMarginStart = 57;
        public static int ConstraintLayout_Layout_layout_goneMarginTop = 58;
        /**
         * The last position, 59, gives 2130772029, equal to AttrIds.layout_optimizationLevel.
         * ConstraintSet has no field for this identifier, since that array stops at 2130772028.
         */
        public static int ConstraintLayout_Layout_layout_optimizationLevel = 59;
        /**
         * Two identifiers, 2130771974 and 2130771977, equal to AttrIds.content (0x7f010006) and
         * AttrIds.emptyVisibility (0x7f010009). The index fields that follow give 0 and 1.
         */
        public static final int[] ConstraintLayout_placeholder = {2130771974, 2130771977};
        public static int ConstraintLayout_placeholder_content = 0;
        public static int ConstraintLayout_placeholder_emptyVisibility = 1;
        /**
         * Seventy-two entries: 23 small values at positions 0 to 22, then 2130771980 to 2130772028
         * at positions 23 to 71. From position 23 on, the identifier is 2130771957 plus the index.
         * The app part is ConstraintLayout_Layout's upper run without its last element, shifted by
         * 13 positions; for example layout_constrainedHeight is 10 there and 23 here.
         */
        public static final int[] ConstraintSet = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
                16843001, 16843002, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
                16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130771980, 2130771981, 2130771982,
                2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990,
                2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998,
                2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006,
                2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014,
                2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022,
                2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028};
        /**
         * Position 9 holds 16843551, the value ColorStateListItem indexes at 1 under
         * android_alpha.
         */
        public static int ConstraintSet_android_alpha = 9;
        public static int ConstraintSet_android_elevation = 22;
        /**
         * Position 1 holds 16842960. MenuGroup, MenuItem and ViewStubCompat hold the same value at
         * positions 1, 2 and 0, each under an android_id field.
         */
        public static int ConstraintSet_android_id = 1;
        /**
         * layout_width (3) and layout_height (4) are 16842996 and 16842997, the pair
         * LinearLayoutCompat_Layout holds at 1 and 2.
         */
        public static int ConstraintSet_android_layout_height = 4;
        public static int ConstraintSet_android_layout_marginBottom = 8;
        public static int ConstraintSet_android_layout_marginEnd = 20;
        public static int ConstraintSet_android_layout_marginLeft = 5;
        public static int ConstraintSet_android_layout_marginRight = 7;
        public static int ConstraintSet_android_layout_marginStart = 19;
        public static int ConstraintSet_android_layout_marginTop = 6;
        public static int ConstraintSet_android_layout_width = 3;
        /**
         * Position 0 holds 16842948. ConstraintLayout_Layout, LinearConstraintLayout and
         * RecyclerView also start with it, and LinearLayoutCompat holds it at 1.
         */
        public static int ConstraintSet_android_orientation = 0;
        /**
         * rotation (16), rotationX (17) and rotationY (18) sit after scaleX and scaleY (14, 15),
         * and translationX and translationY (12, 13) precede them. The pivot fields are 10 and 11,
         * so every transform field follows its identifier's rank.
         */
        public static int ConstraintSet_android_rotation = 16;
        public static int ConstraintSet_android_rotationX = 17;
        public static int ConstraintSet_android_rotationY = 18;
        public static int ConstraintSet_android_scaleX = 14;
        public static int ConstraintSet_android_scaleY = 15;
        public static int ConstraintSet_android_transformPivotX = 10;
        public static int ConstraintSet_android_transformPivotY = 11;
        public static int ConstraintSet_android_translationX = 12;
        public static int ConstraintSet_android_translationY = 13;
        public static int ConstraintSet_android_translationZ = 21;
        public static int ConstraintSet_android_visibility = 2;
        /**
         * Position 23 holds 2130771957 + 23 = 2130771980, the first app identifier in this array.
         */
        public static int ConstraintSet_layout_constrainedHeight = 23;
        public static int ConstraintSet_layout_constrainedWidth = 24;
        public static int ConstraintSet_layout_constraintBaseline_creator = 25;
        public static int ConstraintSet_layout_constraintBaseline_toBaselineOf = 26;
        public static int ConstraintSet_layout_constraintBottom_creator = 27;
        public static int ConstraintSet_layout_constraintBottom_toBottomOf = 28;
        public static int ConstraintSet_layout_constraintBottom_toTopOf = 29;
        /**
         * Position 30 gives 2130771987, the same identifier ConstraintLayout_Layout reads at 17.
         */
        public static int ConstraintSet_layout_constraintCircle = 30;
        public static int ConstraintSet_layout_constraintCircleAngle = 31;
        public static int ConstraintSet_layout_constraintCircleRadius = 32;
        public static int ConstraintSet_layout_constraintDimensionRatio = 33;
        public static int ConstraintSet_layout_constraintEnd_toEndOf = 34;
        public static int ConstraintSet_layout_constraintEnd_toStartOf = 35;
        public static int ConstraintSet_layout_constraintGuide_begin = 36;
        public static int ConstraintSet_layout_constraintGuide_end = 37;
        public static int ConstraintSet_layout_constraintGuide_percent = 38;
        public static int ConstraintSet_layout_constraintHeight_default = 39;
        public static int ConstraintSet_layout_constraintHeight_max = 40;
        public static int ConstraintSet_layout_constraintHeight_min = 41;
        public static int ConstraintSet_layout_constraintHeight_percent = 42;
        public static int ConstraintSet_layout_constraintHorizontal_bias = 43;
        public static int ConstraintSet_layout_constraintHorizontal_chainStyle = 44;
        public static int ConstraintSet_layout_constraintHorizontal_weight = 45;
        public static int ConstraintSet_layout_constraintLeft_creator = 46;
        public static int ConstraintSet_layout_constraintLeft_toLeftOf = 47;
        public static int ConstraintSet_layout_constraintLeft_toRightOf = 48;
        public static int ConstraintSet_layout_constraintRight_creator = 49;
        public static int ConstraintSet_layout_constraintRight_toLeftOf = 50;
        public static int ConstraintSet_layout_constraintRight_toRightOf = 51;
        public static int ConstraintSet_layout_constraintStart_toEndOf = 52;
        public static int ConstraintSet_layout_constraintStart_toStartOf = 53;
        public static int ConstraintSet_layout_constraintTop_creator = 54;
        public static int ConstraintSet_layout_constraintTop_toBottomOf = 55;
        public static int ConstraintSet_layout_constraintTop_toTopOf = 56;
        public static int ConstraintSet_layout_constraintVertical_bias = 57;
        public static int ConstraintSet_layout_constraintVertical_chainStyle = 58;
        public static int ConstraintSet_layout_constraintVertical_weight = 59;
        public static int ConstraintSet_layout_constraintWidth_default = 60;
        public static int ConstraintSet_layout_constraintWidth_max = 61;
        public static int ConstraintSet_layout_constraintWidth_min = 62;
        public static int ConstraintSet_layout_constraintWidth_percent = 63;
        public static int ConstraintSet_layout_editor_absoluteX = 64;
        public static int ConstraintSet_layout_editor_absoluteY = 65;
        public static int ConstraintSet_layout_goneMarginBottom = 66;
        public static int ConstraintSet_layout_goneMarginEnd = 67;
        public static int ConstraintSet_layout_goneMarginLeft = 68;
        public static int ConstraintSet_layout_goneMarginRight = 69;
        public static int ConstraintSet_layout_goneMarginStart = 70;
        /**
         * The last position, 71, gives 2130772028, equal to AttrIds.layout_goneMarginTop. An index
         * of 72 or more would fall outside this array.
         */
        public static int ConstraintSet_layout_goneMarginTop = 71;
        /**
         * Two identifiers, 2130772232 and 2130772233, equal to AttrIds.keylines and
         * AttrIds.statusBarBackground. The index fields right after give 0 and 1.
         */
        public static final int[] CoordinatorLayout = {2130772232, 2130772233};
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        /**
         * 16842931 at position 0, shared with ActionBarLayout and LinearLayoutCompat_Layout, then
         * six consecutive identifiers from 2130772234 to 2130772239. For positions 1 to 6 the
         * identifier is 2130772233 plus the index.
         */
        public static final int[] CoordinatorLayout_Layout = {16842931, 2130772234, 2130772235, 2130772236, 2130772237,
                2130772238, 2130772239};
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
        /**
         * layout_anchor is 2 and layout_anchorGravity is 4, while layout_keyline sits between them
         * at 3, following the identifiers 2130772235, 2130772236 and 2130772237.
         */
        public static int CoordinatorLayout_Layout_layout_anchor = 2;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        /**
         * Position 1 gives 2130772234, equal to AttrIds.layout_behavior.
         */
        public static int CoordinatorLayout_Layout_layout_behavior = 1;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 3;
        /**
         * Three consecutive identifiers from 2130772240, equal to AttrIds.bottomSheetDialogTheme
         * (0x7f010110), AttrIds.bottomSheetStyle and AttrIds.textColorError.
         * DesignTheme_textColorError is 2.
         */
        public static final int[] DesignTheme = {2130772240, 2130772241, 2130772242};
        public static int DesignTheme_bottomSheetDialogTheme = 0;
        public static int DesignTheme_bottomSheetStyle = 1;
        public static int DesignTheme_textColorError = 2;
        /**
         * Eight consecutive identifiers from 2130772243, so each field's identifier is 2130772243
         * plus its index. DrawerArrowToggle_color at 0 matches AttrIds.color (0x7f010113), and
         * DrawerArrowToggle_thickness at 7 gives 2130772250, which is AttrIds.thickness.
         */
        public static final int[] DrawerArrowToggle = {2130772243, 2130772244, 2130772245, 2130772246, 2130772247,
                2130772248, 2130772249, 2130772250};
        /**
         * arrowHeadLength at 4 gives 2130772247, equal to AttrIds.arrowHeadLength (0x7f010117).
         * arrowShaftLength at 5 and barLength at 6 follow as 0x7f010118 and 0x7f010119.
         */
        public static int DrawerArrowToggle_arrowHeadLength = 4;
        public static int DrawerArrowToggle_arrowShaftLength = 5;
        public static int DrawerArrowToggle_barLength = 6;
        public static int DrawerArrowToggle_color = 0;
        /**
         * drawableSize at 2 and gapBetweenBars at 3 give 2130772245 and 2130772246, matching
         * AttrIds 0x7f010115 and 0x7f010116.
         */
        public static int DrawerArrowToggle_drawableSize = 2;
        public static int DrawerArrowToggle_gapBetweenBars = 3;
        public static int DrawerArrowToggle_spinBars = 1;
        public static int DrawerArrowToggle_thickness = 7;
        /**
         * Twenty-one consecutive identifiers, 2130772251 to 2130772271. The FeatureNameSpace_
         * fields below name each position from 0 to 20 exactly once, and each identifier is
         * 2130772251 plus the index.
         */
        public static final int[] FeatureNameSpace = {2130772251, 2130772252, 2130772253, 2130772254, 2130772255,
                2130772256, 2130772257, 2130772258, 2130772259, 2130772260, 2130772261, 2130772262, 2130772263,
                2130772264, 2130772265, 2130772266, 2130772267, 2130772268, 2130772269, 2130772270, 2130772271};
        /**
         * autoScaleFeature at 16 gives 2130772267, equal to AttrIds.uik_autoScaleFeature. The name
         * order of these fields does not follow the index.
         */
        public static int FeatureNameSpace_uik_autoScaleFeature = 16;
        public static int FeatureNameSpace_uik_binaryPageFeature = 9;
        public static int FeatureNameSpace_uik_bounceScrollFeature = 14;
        public static int FeatureNameSpace_uik_cellAnimatorFeature = 18;
        public static int FeatureNameSpace_uik_clickDrawableMaskFeature = 4;
        public static int FeatureNameSpace_uik_clickViewMaskFeature = 8;
        /**
         * dragToRefreshFeature at 20, the last position, gives 2130772271.
         */
        public static int FeatureNameSpace_uik_dragToRefreshFeature = 20;
        public static int FeatureNameSpace_uik_imageShapeFeature = 1;
        /**
         * imagesavefeature at 0 gives 2130772251, the first identifier of the run.
         */
        public static int FeatureNameSpace_uik_imagesavefeature = 0;
        public static int FeatureNameSpace_uik_parallaxScrollFeature = 13;
        public static int FeatureNameSpace_uik_pencilShapeFeature = 15;
        public static int FeatureNameSpace_uik_pinnedHeaderFeature = 10;
        public static int FeatureNameSpace_uik_pullToRefreshFeature = 11;
        public static int FeatureNameSpace_uik_ratioFeature = 5;
        public static int FeatureNameSpace_uik_recyclerCellAnimatorFeature = 19;
        public static int FeatureNameSpace_uik_rotateFeature = 17;
        public static int FeatureNameSpace_uik_roundFeature = 6;
        public static int FeatureNameSpace_uik_roundRectFeature = 7;
        public static int FeatureNameSpace_uik_smoothRecyclerScrollFeature = 3;
        public static int FeatureNameSpace_uik_smoothScrollFeature = 2;
        public static int FeatureNameSpace_uik_stickyScrollFeature = 12;
        /**
         * Nine entries. Position 0 is the shared elevation identifier 2130772060, positions 1 to 6
         * run from 2130772272 to 2130772277, and positions 7 and 8 are 2130772411 and 2130772412,
         * the tint pair ViewBackgroundHelper holds at 1 and 2.
         */
        public static final int[] FloatingActionButton = {2130772060, 2130772272, 2130772273, 2130772274, 2130772275,
                2130772276, 2130772277, 2130772411, 2130772412};
        /**
         * Position 7 gives 2130772411, equal to AttrIds.backgroundTint (0x7f0101bb).
         * ViewBackgroundHelper_backgroundTint reaches it at 1.
         */
        public static int FloatingActionButton_backgroundTint = 7;
        public static int FloatingActionButton_backgroundTintMode = 8;
        /**
         * Position 5 gives 2130772276, equal to AttrIds.borderWidth (0x7f010134).
         */
        public static int FloatingActionButton_borderWidth = 5;
        public static int FloatingActionButton_elevation = 0;
        /**
         * fabSize at 2 and fabCustomSize at 3 give 2130772273 and 2130772274, matching AttrIds
         * 0x7f010131 and 0x7f010132.
         */
        public static int FloatingActionButton_fabCustomSize = 3;
        public static int FloatingActionButton_fabSize = 2;
        public static int FloatingActionButton_pressedTranslationZ = 4;
        /**
         * Position 1 gives 2130772272, equal to AttrIds.rippleColor.
         */
        public static int FloatingActionButton_rippleColor = 1;
        public static int FloatingActionButton_useCompatPadding = 6;
        /**
         * A single identifier, 2130772278, equal to AttrIds.behavior_autoHide (0x7f010136). It is
         * a separate array from FloatingActionButton.
         */
        public static final int[] FloatingActionButton_Behavior_Layout = {2130772278};
        public static int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0;
        /**
         * Six consecutive identifiers from 2130772279, matching AttrIds.fontProviderAuthority
         * (0x7f010137) through AttrIds.fontProviderFetchTimeout (0x7f01013c). Each index is the
         * identifier minus 2130772279.
         */
        public static final int[] FontFamily = {2130772279, 2130772280, 2130772281, 2130772282, 2130772283, 2130772284};
        public static int FontFamily_fontProviderAuthority = 0;
        /**
         * Certs is 3 and Package is 1, following the identifiers 2130772282 and 2130772280 rather
         * than the names.
         */
        public static int FontFamily_fontProviderCerts = 3;
        public static int FontFamily_fontProviderFetchStrategy = 4;
        public static int FontFamily_fontProviderFetchTimeout = 5;
        public static int FontFamily_fontProviderPackage = 1;
        public static int FontFamily_fontProviderQuery = 2;
        /**
         * Three small values, then 2130772285, 2130772286 and 2130772287. The app trio is ordered
         * fontStyle, font, fontWeight, while the small trio is ordered font, fontWeight,
         * fontStyle. Matching names therefore have different offsets: android_fontStyle is 2 but
         * fontStyle is 3, and android_fontWeight is 1 but fontWeight is 5.
         */
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130772285, 2130772286, 2130772287};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontWeight = 1;
        /**
         * Position 4 gives 2130772286, equal to AttrIds.font (0x7f01013e). fontStyle at 3 is
         * 0x7f01013d and fontWeight at 5 is 0x7f01013f.
         */
        public static int FontFamilyFont_font = 4;
        public static int FontFamilyFont_fontStyle = 3;
        public static int FontFamilyFont_fontWeight = 5;
        /**
         * Two small values and 2130772288, which equals AttrIds.foregroundInsidePadding
         * (0x7f010140); that field's index is 2.
         */
        public static final int[] ForegroundLinearLayout = {16843017, 16843264, 2130772288};
        public static int ForegroundLinearLayout_android_foreground = 0;
        public static int ForegroundLinearLayout_android_foregroundGravity = 1;
        public static int ForegroundLinearLayout_foregroundInsidePadding = 2;
        /**
         * Seven entries. Two low identifiers, 2130772031 and 2130772032, for error_background and
         * place_hold_background come first, then 2130772289 to 2130772293 for the other five
         * fields. place_hold_foreground ends up at 6, far from place_hold_background at 1, because
         * of those identifiers.
         */
        public static final int[] ImageLoadFeature = {2130772031, 2130772032, 2130772289, 2130772290, 2130772291,
                2130772292, 2130772293};
        public static int ImageLoadFeature_uik_auto_release_image = 4;
        /**
         * Position 0 gives 2130772031, equal to AttrIds.uik_error_background.
         */
        public static int ImageLoadFeature_uik_error_background = 0;
        public static int ImageLoadFeature_uik_fade_in = 2;
        public static int ImageLoadFeature_uik_place_hold_background = 1;
        public static int ImageLoadFeature_uik_place_hold_foreground = 6;
        public static int ImageLoadFeature_uik_skip_auto_size = 3;
        public static int ImageLoadFeature_uik_when_null_clear_img = 5;
        /**
         * Nine entries. Three low identifiers for the stroke attributes (2130772033 to 2130772035)
         * are followed by 2130772294 to 2130772299 for shape type, corner radius and the four
         * per-corner radii. For positions 3 to 8 the identifier is 2130772291 plus the index.
         */
        public static final int[] ImageShapeFeature = {2130772033, 2130772034, 2130772035, 2130772294, 2130772295,
                2130772296, 2130772297, 2130772298, 2130772299};
        /**
         * The per-corner fields run topLeft 5, bottomLeft 6, topRight 7, bottomRight 8, matching
         * AttrIds 2130772296 to 2130772299. The order is not clockwise, so a loop over 5 to 8
         * visits the corners in that order.
         */
        public static int ImageShapeFeature_uik_bottomLeftRadius = 6;
        public static int ImageShapeFeature_uik_bottomRightRadius = 8;
        public static int ImageShapeFeature_uik_cornerRadius = 4;
        public static int ImageShapeFeature_uik_shapeType = 3;
        /**
         * strokeColor at 0, strokeEnable at 1 and strokeWidth at 2 give 2130772033, 2130772034 and
         * 2130772035, equal to the AttrIds uik_stroke fields.
         */
        public static int ImageShapeFeature_uik_strokeColor = 0;
        public static int ImageShapeFeature_uik_strokeEnable = 1;
        public static int ImageShapeFeature_uik_strokeWidth = 2;
        public static int ImageShapeFeature_uik_topLeftRadius = 5;
        public static int ImageShapeFeature_uik_topRightRadius = 7;
        /**
         * Single value 16842948, the orientation identifier other arrays index too;
         * LinearConstraintLayout_android_orientation is 0.
         */
        public static final int[] LinearConstraintLayout = {16842948};
        public static int LinearConstraintLayout_android_orientation = 0;
        /**
         * Nine entries: five small values, then 2130772043, 2130772300, 2130772301 and 2130772302.
         * Position 5, 2130772043, is the identifier ActionBar indexes at 9 as ActionBar_divider
         * and AttrIds.divider (0x7f01004b) holds.
         */
        public static final int[] LinearLayoutCompat = {16842927, 16842948, 16843046, 16843047, 16843048, 2130772043,
                2130772300, 2130772301, 2130772302};
        public static int LinearLayoutCompat_android_baselineAligned = 2;
        public static int LinearLayoutCompat_android_baselineAlignedChildIndex = 3;
        public static int LinearLayoutCompat_android_gravity = 0;
        /**
         * android_orientation is 1 here, not 0, because android_gravity's 16842927 sorts first.
         * RecyclerView and ConstraintLayout_Layout put the same orientation value at 0.
         */
        public static int LinearLayoutCompat_android_orientation = 1;
        public static int LinearLayoutCompat_android_weightSum = 4;
        /**
         * Position 5 gives 2130772043, which ActionBar reaches at 9.
         */
        public static int LinearLayoutCompat_divider = 5;
        /**
         * dividerPadding at 8 gives 2130772302, equal to AttrIds.dividerPadding (0x7f01014e).
         * measureWithLargestChild (6) and showDividers (7) precede it.
         */
        public static int LinearLayoutCompat_dividerPadding = 8;
        public static int LinearLayoutCompat_measureWithLargestChild = 6;
        public static int LinearLayoutCompat_showDividers = 7;
        /**
         * Only small values, unlike LinearLayoutCompat. layout_width (16842996) is 1 and
         * layout_height (16842997) is 2, the same pair ConstraintSet holds at 3 and 4;
         * layout_weight (16843137) is 3.
         */
        public static final int[] LinearLayoutCompat_Layout = {16842931, 16842996, 16842997, 16843137};
        public static int LinearLayoutCompat_Layout_android_layout_gravity = 0;
        public static int LinearLayoutCompat_Layout_android_layout_height = 2;
        public static int LinearLayoutCompat_Layout_android_layout_weight = 3;
        public static int LinearLayoutCompat_Layout_android_layout_width = 1;
        /**
         * Two small values, 16843436 and 16843437. The horizontal offset field is 0 and the
         * vertical one is 1.
         */
        public static final int[] ListPopupWindow = {16843436, 16843437};
        public static int ListPopupWindow_android_dropDownHorizontalOffset = 0;
        public static int ListPopupWindow_android_dropDownVerticalOffset = 1;
        /**
         * Six small values. enabled (16842766) is 0 and id (16842960) is 1. MenuItem holds those
         * same two values one position later, at 1 and 2, because its icon value 16842754 is
         * lower.
         */
        public static final int[] MenuGroup = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static int MenuGroup_android_checkableBehavior = 5;
        public static int MenuGroup_android_enabled = 0;
        public static int MenuGroup_android_id = 1;
        public static int MenuGroup_android_menuCategory = 3;
        public static int MenuGroup_android_orderInCategory = 4;
        public static int MenuGroup_android_visible = 2;
        /**
         * Twenty-three entries: thirteen small values, then 2130772303 to 2130772312. From
         * position 13 on, the identifier is 2130772290 plus the index. Check:
         * MenuItem_iconTintMode is 22, 2130772290 + 22 = 2130772312, which is AttrIds.iconTintMode
         * (0x7f010158).
         */
        public static final int[] MenuItem = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
                16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130772303, 2130772304, 2130772305,
                2130772306, 2130772307, 2130772308, 2130772309, 2130772310, 2130772311, 2130772312};
        /**
         * Position 16 gives 2130772306, equal to AttrIds.actionLayout (0x7f010152).
         * actionViewClass (17) and actionProviderClass (18) follow as 0x7f010153 and 0x7f010154.
         */
        public static int MenuItem_actionLayout = 16;
        public static int MenuItem_actionProviderClass = 18;
        public static int MenuItem_actionViewClass = 17;
        /**
         * alphabeticModifiers at 13 gives 2130772303 (0x7f01014f), the first app identifier here;
         * numericModifiers at 14 is the next one.
         */
        public static int MenuItem_alphabeticModifiers = 13;
        public static int MenuItem_android_alphabeticShortcut = 9;
        public static int MenuItem_android_checkable = 11;
        /**
         * android_checked is 3 (16843014) while android_checkable is 11 (16843237). Names that
         * look alike can sit far apart because the index follows the identifier.
         */
        public static int MenuItem_android_checked = 3;
        public static int MenuItem_android_enabled = 1;
        /**
         * Position 0 holds 16842754, the same value TabItem indexes at 0 under
         * TabItem_android_icon.
         */
        public static int MenuItem_android_icon = 0;
        public static int MenuItem_android_id = 2;
        public static int MenuItem_android_menuCategory = 5;
        public static int MenuItem_android_numericShortcut = 10;
        public static int MenuItem_android_onClick = 12;

        public static int MenuItem_android_orderInCategory = 6;
        public static int MenuItem_android_title = 7;
        public static int MenuItem_android_titleCondensed = 8;
        public static int MenuItem_android_visible = 4;
        /**
         * contentDescription at 19 gives 2130772309, AttrIds 0x7f010155. tooltipText at 20 is
         * 2130772310.
         */
        public static int MenuItem_contentDescription = 19;
        public static int MenuItem_iconTint = 21;
        public static int MenuItem_iconTintMode = 22;
        public static int MenuItem_numericModifiers = 14;
        public static int MenuItem_showAsAction = 15;
        public static int MenuItem_tooltipText = 20;
        /**
         * Seven small values, then 2130772313 and 2130772314 for preserveIconSpacing and
         * subMenuArrow. Position 0, 16842926, is the window animation value AppCompatTheme indexes
         * at 1.
         */
        public static final int[] MenuView = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130772313, 2130772314};
        public static int MenuView_android_headerBackground = 4;
        public static int MenuView_android_horizontalDivider = 2;
        public static int MenuView_android_itemBackground = 5;
        public static int MenuView_android_itemIconDisabledAlpha = 6;
        public static int MenuView_android_itemTextAppearance = 1;
        public static int MenuView_android_verticalDivider = 3;
        /**
         * Index 0 here, while AppCompatTheme_android_windowAnimationStyle is 1 for the same value
         * 16842926, because AppCompatTheme holds 16842839 before it.
         */
        public static int MenuView_android_windowAnimationStyle = 0;
        public static int MenuView_preserveIconSpacing = 7;
        public static int MenuView_subMenuArrow = 8;
        /**
         * Ten entries: three small values, the elevation identifier 2130772060 at 3, then
         * 2130772315 to 2130772320 at 4 to 9. For positions 4 to 9 the identifier is 2130772311
         * plus the index. Check: NavigationView_headerLayout is 9, 2130772311 + 9 = 2130772320,
         * equal to AttrIds.headerLayout (0x7f010160).
         */
        public static final int[] NavigationView = {16842964, 16842973, 16843039, 2130772060, 2130772315, 2130772316, 2130772317, 2130772318, 2130772319, 2130772320};
        public static int NavigationView_android_background = 0;
        public static int NavigationView_android_fitsSystemWindows = 1;
        /**
         * Position 2 holds 16843039, a value ConstraintLayout_Layout, SearchView and
         * SnackbarLayout also index under android_maxWidth, at 1, 1 and 0 there.
         */
        public static int NavigationView_android_maxWidth = 2;
        public static int NavigationView_elevation = 3;
        public static int NavigationView_headerLayout = 9;
        public static int NavigationView_itemBackground = 7;
        public static int NavigationView_itemIconTint = 5;
        public static int NavigationView_itemTextAppearance = 8;
        public static int NavigationView_itemTextColor = 6;
        /**
         * Position 4 gives 2130772315, equal to AttrIds.menu. BottomNavigationView_menu reaches
         * the same identifier at 1.
         */
        public static int NavigationView_menu = 4;
        /**
         * Two small values and 2130772321. popupBackground (16843126) is 0 and popupAnimationStyle
         * (16843465) is 1; overlapAnchor, equal to AttrIds.overlapAnchor, is 2.
         */
        public static final int[] PopupWindow = {16843126, 16843465, 2130772321};
        public static int PopupWindow_android_popupAnimationStyle = 1;
        /**
         * 16843126 is also Spinner[1], where Spinner_android_popupBackground is 1.
         */
        public static int PopupWindow_android_popupBackground = 0;
        public static int PopupWindow_overlapAnchor = 2;
        /**
         * A single identifier, 2130772322, equal to AttrIds.state_above_anchor.
         */
        public static final int[] PopupWindowBackgroundState = {2130772322};
        public static int PopupWindowBackgroundState_state_above_anchor = 0;
        /**
         * Two consecutive identifiers, 2130772323 and 2130772324, for paddingBottomNoButtons and
         * paddingTopNoTitle. The index fields give 0 and 1.
         */
        public static final int[] RecycleListView = {2130772323, 2130772324};
        public static int RecycleListView_paddingBottomNoButtons = 0;
        public static int RecycleListView_paddingTopNoTitle = 1;
        /**
         * Eleven entries: two small values, then 2130772325 to 2130772333. For positions 2 to 10
         * the identifier is 2130772323 plus the index. Check: RecyclerView_fastScrollEnabled is 6,
         * 2130772323 + 6 = 2130772329, equal to AttrIds.fastScrollEnabled (0x7f010169).
         */
        public static final int[] RecyclerView = {16842948, 16842993, 2130772325, 2130772326, 2130772327, 2130772328, 2130772329, 2130772330, 2130772331, 2130772332, 2130772333};
        public static int RecyclerView_android_descendantFocusability = 1;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 6;
        /**
         * The four fast-scroll drawables run vertical thumb 7, vertical track 8, horizontal thumb
         * 9, horizontal track 10. That follows AttrIds 0x7f01016a to 0x7f01016d, not the
         * alphabetical order of the field names.
         */
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        /**
         * Position 2 gives 2130772325, equal to AttrIds.layoutManager. spanCount (3),
         * reverseLayout (4) and stackFromEnd (5) follow one by one.
         */
        public static int RecyclerView_layoutManager = 2;
        public static int RecyclerView_reverseLayout = 4;
        public static int RecyclerView_spanCount = 3;
        public static int RecyclerView_stackFromEnd = 5;
        /**
         * A single identifier, 2130772334, equal to AttrIds.insetForeground.
         */
        public static final int[] ScrimInsetsFrameLayout = {2130772334};
        public static int ScrimInsetsFrameLayout_insetForeground = 0;
        /**
         * A single identifier, 2130772335, equal to AttrIds.behavior_overlapTop (0x7f01016f).
         */
        public static final int[] ScrollingViewBehavior_Layout = {2130772335};
        public static int ScrollingViewBehavior_Layout_behavior_overlapTop = 0;
        /**
         * Seventeen entries: four small values, then 2130772336 to 2130772348. For positions 4 to
         * 16 the identifier is 2130772332 plus the index. Check: SearchView_commitIcon is 13,
         * 2130772332 + 13 = 2130772345, equal to AttrIds.commitIcon (0x7f010179).
         */
        public static final int[] SearchView = {16842970, 16843039, 16843296, 16843364, 2130772336, 2130772337, 2130772338, 2130772339, 2130772340, 2130772341, 2130772342, 2130772343, 2130772344, 2130772345, 2130772346, 2130772347, 2130772348};
        /**
         * Position 0 holds 16842970, the value View indexes at 1 as View_android_focusable.
         */
        public static int SearchView_android_focusable = 0;
        public static int SearchView_android_imeOptions = 3;
        public static int SearchView_android_inputType = 2;
        public static int SearchView_android_maxWidth = 1;
        /**
         * closeIcon at 8 and goIcon at 9 give AttrIds 0x7f010174 and 0x7f010175. searchIcon,
         * searchHintIcon and voiceIcon follow at 10 to 12.
         */
        public static int SearchView_closeIcon = 8;
        public static int SearchView_commitIcon = 13;
        public static int SearchView_defaultQueryHint = 7;
        public static int SearchView_goIcon = 9;
        public static int SearchView_iconifiedByDefault = 5;
        /**
         * Position 4 gives 2130772336, equal to AttrIds.layout. AlertDialog_android_layout names a
         * different, small value.
         */
        public static int SearchView_layout = 4;
        public static int SearchView_queryBackground = 15;
        public static int SearchView_queryHint = 6;
        public static int SearchView_searchHintIcon = 11;
        public static int SearchView_searchIcon = 10;
        public static int SearchView_submitBackground = 16;
        public static int SearchView_suggestionRowLayout = 14;
        public static int SearchView_voiceIcon = 12;
        /**
         * Three entries: 16843039 (maxWidth) at 0, the shared elevation identifier 2130772060 at
         * 1, and 2130772349, equal to AttrIds.maxActionInlineWidth, at 2.
         */
        public static final int[] SnackbarLayout = {16843039, 2130772060, 2130772349};
        public static int SnackbarLayout_android_maxWidth = 0;
        public static int SnackbarLayout_elevation = 1;
        public static int SnackbarLayout_maxActionInlineWidth = 2;
        /**
         * Four small values, then 2130772061, the popupTheme identifier also held by ActionBar at
         * 27 and Toolbar at 11; Spinner_popupTheme is 4.
         */
        public static final int[] Spinner = {16842930, 16843126, 16843131, 16843362, 2130772061};
        /**
         * android_dropDownWidth is 3 and android_entries is 0, following 16843362 and 16842930.
         */
        public static int Spinner_android_dropDownWidth = 3;
        public static int Spinner_android_entries = 0;
        public static int Spinner_android_popupBackground = 1;
        public static int Spinner_android_prompt = 2;
        public static int Spinner_popupTheme = 4;
        /**
         * Fourteen entries: three small values, then 2130772350 to 2130772360. For positions 3 to
         * 13 the identifier is 2130772347 plus the index. Check: SwitchCompat_showText is 13,
         * 2130772347 + 13 = 2130772360, equal to AttrIds.showText.
         */
        public static final int[] SwitchCompat = {16843044, 16843045, 16843074, 2130772350, 2130772351, 2130772352, 2130772353, 2130772354, 2130772355, 2130772356, 2130772357, 2130772358, 2130772359, 2130772360};
        public static int SwitchCompat_android_textOff = 1;
        public static int SwitchCompat_android_textOn = 0;
        /**
         * Position 2 holds 16843074, the thumb value AppCompatSeekBar indexes at 0.
         */
        public static int SwitchCompat_android_thumb = 2;
        public static int SwitchCompat_showText = 13;
        public static int SwitchCompat_splitTrack = 12;
        public static int SwitchCompat_switchMinWidth = 10;
        public static int SwitchCompat_switchPadding = 11;
        public static int SwitchCompat_switchTextAppearance = 9;
        public static int SwitchCompat_thumbTextPadding = 8;
        /**
         * thumbTint (3), thumbTintMode (4), track (5), trackTint (6) and trackTintMode (7) match
         * AttrIds 2130772350 to 2130772354 in that order.
         */
        public static int SwitchCompat_thumbTint = 3;
        public static int SwitchCompat_thumbTintMode = 4;
        public static int SwitchCompat_track = 5;
        public static int SwitchCompat_trackTint = 6;
        public static int SwitchCompat_trackTintMode = 7;
        /**
         * Three small values: icon (16842754) at 0, layout (16842994) at 1 and text (16843087) at
         * 2. MenuItem and AlertDialog index the first two values at 0 and 0.
         */
        public static final int[] TabItem = {16842754, 16842994, 16843087};
        public static int TabItem_android_icon = 0;
        public static int TabItem_android_layout = 1;
        public static int TabItem_android_text = 2;
        /**
         * Sixteen consecutive identifiers, 2130772361 to 2130772376. The TabLayout_ fields name
         * each position from 0 to 15 once, with the identifier equal to 2130772361 plus the index.
         * Check: TabLayout_tabMode is 4, and AttrIds.tabMode is 2130772365.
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
        /**
         * tabPadding at 15 is the last position, after the four directional paddings at 11 to 14
         * (Start, Top, End, Bottom), matching AttrIds 2130772372 to 2130772376.
         */
        public static int TabLayout_tabPadding = 15;
        public static int TabLayout_tabPaddingBottom = 14;
        public static int TabLayout_tabPaddingEnd = 13;
        public static int TabLayout_tabPaddingStart = 11;
        public static int TabLayout_tabPaddingTop = 12;
        public static int TabLayout_tabSelectedTextColor = 10;
        public static int TabLayout_tabTextAppearance = 8;
        public static int TabLayout_tabTextColor = 9;
        /**
         * Thirteen entries: eleven small values, then 2130772083 (textAllCaps) and 2130772089
         * (fontFamily). The five autoSize identifiers between those two app values are absent, so
         * this array's app part is not a contiguous run.
         */
        public static final int[] TextAppearance = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 2130772083, 2130772089};
        /**
         * Two fontFamily fields exist: android_fontFamily at 10 (16843692) and fontFamily at 12
         * (2130772089, AttrIds.fontFamily). Reading one in place of the other gets a different
         * attribute.
         */
        public static int TextAppearance_android_fontFamily = 10;
        public static int TextAppearance_android_shadowColor = 6;
        public static int TextAppearance_android_shadowDx = 7;
        public static int TextAppearance_android_shadowDy = 8;
        public static int TextAppearance_android_shadowRadius = 9;
        public static int TextAppearance_android_textColor = 3;
        /**
         * Position 4 holds 16842906; TextInputLayout keeps the same value at 0 under
         * TextInputLayout_android_textColorHint.
         */
        public static int TextAppearance_android_textColorHint = 4;
        public static int TextAppearance_android_textColorLink = 5;
        /**
         * Position 0 holds 16842901, the smallest value in this array; typeface (1) and textStyle
         * (2) follow at 16842902 and 16842903.
         */
        public static int TextAppearance_android_textSize = 0;
        public static int TextAppearance_android_textStyle = 2;
        public static int TextAppearance_android_typeface = 1;
        public static int TextAppearance_fontFamily = 12;
        public static int TextAppearance_textAllCaps = 11;
        /**
         * Sixteen entries: two small values, then 2130772377 to 2130772390. For positions 2 to 15
         * the identifier is 2130772375 plus the index. Check:
         * TextInputLayout_passwordToggleTintMode is 15, 2130772375 + 15 = 2130772390, equal to
         * AttrIds.passwordToggleTintMode.
         */
        public static final int[] TextInputLayout = {16842906, 16843088, 2130772377, 2130772378, 2130772379, 2130772380, 2130772381, 2130772382, 2130772383, 2130772384, 2130772385, 2130772386, 2130772387, 2130772388, 2130772389, 2130772390};
        public static int TextInputLayout_android_hint = 1;
        public static int TextInputLayout_android_textColorHint = 0;
        /**
         * counterEnabled at 6 gives 2130772381, AttrIds 0x7f01019d. counterMaxLength (7),
         * counterTextAppearance (8) and counterOverflowTextAppearance (9) follow.
         */
        public static int TextInputLayout_counterEnabled = 6;
        public static int TextInputLayout_counterMaxLength = 7;
        public static int TextInputLayout_counterOverflowTextAppearance = 9;
        public static int TextInputLayout_counterTextAppearance = 8;
        public static int TextInputLayout_errorEnabled = 4;
        public static int TextInputLayout_errorTextAppearance = 5;
        public static int TextInputLayout_hintAnimationEnabled = 10;
        public static int TextInputLayout_hintEnabled = 3;
        /**
         * hintTextAppearance at 2 gives 2130772377, AttrIds 0x7f010199, the first app identifier
         * here.
         */
        public static int TextInputLayout_hintTextAppearance = 2;
        public static int TextInputLayout_passwordToggleContentDescription = 13;
        public static int TextInputLayout_passwordToggleDrawable = 12;
        public static int TextInputLayout_passwordToggleEnabled = 11;
        public static int TextInputLayout_passwordToggleTint = 14;
        public static int TextInputLayout_passwordToggleTintMode = 15;
        /**
         * Twenty-nine entries: two small values, ten identifiers that ActionBar also holds (title,
         * subtitle, logo, the six content insets and popupTheme), then 2130772391 to 2130772407 at
         * 12 to 28. For positions 12 to 28 the identifier is 2130772379 plus the index. Check:
         * Toolbar_subtitleTextColor is 28, 2130772379 + 28 = 2130772407, equal to
         * AttrIds.subtitleTextColor.
         */
        public static final int[] Toolbar = {16842927, 16843072, 2130772030, 2130772038, 2130772042, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059, 2130772061, 2130772391, 2130772392, 2130772393, 2130772394, 2130772395, 2130772396, 2130772397, 2130772398, 2130772399, 2130772400, 2130772401, 2130772402, 2130772403, 2130772404, 2130772405, 2130772406, 2130772407};
        public static int Toolbar_android_gravity = 0;
        public static int Toolbar_android_minHeight = 1;
        /**
         * Position 21 gives 2130772400, equal to AttrIds.buttonGravity (0x7f0101b0). collapseIcon
         * (22) and collapseContentDescription (23) follow as 0x7f0101b1 and 0x7f0101b2.
         */
        public static int Toolbar_buttonGravity = 21;
        public static int Toolbar_collapseContentDescription = 23;
        public static int Toolbar_collapseIcon = 22;
        /**
         * Position 6 holds 2130772055, which ActionBar indexes at 21. Each of the six inset fields
         * here is its ActionBar index minus 15.
         */
        public static int Toolbar_contentInsetEnd = 6;
        public static int Toolbar_contentInsetEndWithActions = 10;
        public static int Toolbar_contentInsetLeft = 7;
        public static int Toolbar_contentInsetRight = 8;
        public static int Toolbar_contentInsetStart = 5;
        public static int Toolbar_contentInsetStartWithNavigation = 9;
        public static int Toolbar_logo = 4;
        public static int Toolbar_logoDescription = 26;
        /**
         * maxButtonHeight at 20 gives 2130772399, the identifier just below buttonGravity.
         */
        public static int Toolbar_maxButtonHeight = 20;
        public static int Toolbar_navigationContentDescription = 25;
        public static int Toolbar_navigationIcon = 24;
        /**
         * Position 11 holds 2130772061, with no identifier between it and
         * contentInsetEndWithActions at 10 except 2130772060, which this array leaves out.
         */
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
         * Five entries: two small values, then 2130772408, 2130772409 and 2130772410 for
         * paddingStart, paddingEnd and theme.
         */
        public static final int[] View = {16842752, 16842970, 2130772408, 2130772409, 2130772410};
        public static int View_android_focusable = 1;
        /**
         * Two theme fields exist: View_android_theme at 0 (16842752) and View_theme at 4
         * (2130772410, AttrIds.theme). They name different identifiers.
         */
        public static int View_android_theme = 0;
        public static int View_paddingEnd = 3;
        public static int View_paddingStart = 2;
        public static int View_theme = 4;
        /**
         * 16842964, the background value also at AppBarLayout[0] and NavigationView[0], then the
         * tint pair 2130772411 and 2130772412 that FloatingActionButton holds at 7 and 8.
         */
        public static final int[] ViewBackgroundHelper = {16842964, 2130772411, 2130772412};
        public static int ViewBackgroundHelper_android_background = 0;
        public static int ViewBackgroundHelper_backgroundTint = 1;
        public static int ViewBackgroundHelper_backgroundTintMode = 2;
        /**
         * Three small values: id (16842960) at 0, layout (16842994) at 1 and inflatedId (16842995)
         * at 2. The index fields below are listed by name, not position.
         */
        public static final int[] ViewStubCompat = {16842960, 16842994, 16842995};
        public static int ViewStubCompat_android_id = 0;
        public static int ViewStubCompat_android_inflatedId = 2;
        public static int ViewStubCompat_android_layout = 1;
        /**
         * Ten consecutive identifiers, 2130772413 to 2130772422. Each index is the identifier
         * minus 2130772413. Check: ViewfinderView_inner_corner_length is 4, 2130772413 + 4 =
         * 2130772417, and AttrIds.inner_corner_length, 0x7f0101c1, is the same number.
         */
        public static final int[] ViewfinderView = {2130772413, 2130772414, 2130772415, 2130772416, 2130772417, 2130772418, 2130772419, 2130772420, 2130772421, 2130772422};
        public static int ViewfinderView_inner_corner_color = 3;
        public static int ViewfinderView_inner_corner_length = 4;
        public static int ViewfinderView_inner_corner_width = 5;
        /**
         * inner_width is 0 and inner_height is 1, then margintop 2, and the three corner fields at
         * 3 to 5. The scan fields fill 6 to 9.
         */
        public static int ViewfinderView_inner_height = 1;
        public static int ViewfinderView_inner_margintop = 2;
        /**
         * scan_bitmap at 6, scan_speed at 7, scan_iscircle at 8 and scan_hint at 9 follow AttrIds
         * 2130772419 to 2130772422.
         */
        public static int ViewfinderView_inner_scan_bitmap = 6;
        public static int ViewfinderView_inner_scan_hint = 9;
        public static int ViewfinderView_inner_scan_iscircle = 8;
        public static int ViewfinderView_inner_scan_speed = 7;
        public static int ViewfinderView_inner_width = 0;
        /**
         * Twenty-two consecutive identifiers, 2130772423 to 2130772444. Each index is the
         * identifier minus 2130772423, and the 22 fields below name positions 0 to 21 once each.
         * Check: customAttrs_ali_sdk_openaccount_attrs_title_bar_bg is 0, and AttrIds for the same
         * name is 0x7f0101c7, which is 2130772423.
         */
        public static final int[] customAttrs = {2130772423, 2130772424, 2130772425, 2130772426, 2130772427, 2130772428, 2130772429, 2130772430, 2130772431, 2130772432, 2130772433, 2130772434, 2130772435, 2130772436, 2130772437, 2130772438, 2130772439, 2130772440, 2130772441, 2130772442, 2130772443, 2130772444};
        /**
         * fill_password_text at 20 and fill_password_text_color at 21 are the last two positions,
         * matching AttrIds 0x7f0101db and 0x7f0101dc.
         */
        public static int customAttrs_ali_sdk_openaccount_attrs_fill_password_text = 20;
        public static int customAttrs_ali_sdk_openaccount_attrs_fill_password_text_color = 21;
        public static int customAttrs_ali_sdk_openaccount_attrs_input_box_clear_btn_color = 8;
        /**
         * The five oauth background fields run 15 to 19 in numeric name order, matching AttrIds
         * 0x7f0101d6 to 0x7f0101da. Their layout ids in IdResources do not follow that order.
         */
        public static int customAttrs_ali_sdk_openaccount_attrs_login_oauth_1_bg = 15;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_oauth_2_bg = 16;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_oauth_3_bg = 17;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_oauth_4_bg = 18;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_oauth_5_bg = 19;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_oauth_plateform = 12;
        /**
         * oauth_text_color is 14 while oauth_text_text_color is 13; the longer name has the lower
         * identifier, 0x7f0101d4 against 0x7f0101d5.
         */
        public static int customAttrs_ali_sdk_openaccount_attrs_login_oauth_text_color = 14;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_oauth_text_text_color = 13;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_other_plateform_login_text_color = 11;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_register_text_color = 9;
        public static int customAttrs_ali_sdk_openaccount_attrs_login_reset_password_text_color = 10;
        public static int customAttrs_ali_sdk_openaccount_attrs_main_bg = 5;
        public static int customAttrs_ali_sdk_openaccount_attrs_next_step_bg = 6;
        public static int customAttrs_ali_sdk_openaccount_attrs_send_sms_code_color = 7;
        public static int customAttrs_ali_sdk_openaccount_attrs_title_bar_back_text_color = 1;
        /**
         * title_bar_bg at 0, back_text_color at 1, text_color at 2, title at 3 and visibility at 4
         * make up the title-bar block, followed by main_bg at 5.
         */
        public static int customAttrs_ali_sdk_openaccount_attrs_title_bar_bg = 0;
        public static int customAttrs_ali_sdk_openaccount_attrs_title_bar_text_color = 2;
        public static int customAttrs_ali_sdk_openaccount_attrs_title_bar_title = 3;
        public static int customAttrs_ali_sdk_openaccount_attrs_title_bar_visibility = 4;
        /**
         * Three entries. Position 0 is 2130771968, equal to AttrIds.ali_sdk_openaccount_attrs_hint
         * (0x7f010000), followed by 2130772445 and 2130772446. inputHistory starts with the same
         * hint value, so both arrays index it at 0.
         */
        public static final int[] inputBox = {2130771968, 2130772445, 2130772446};
        public static int inputBox_ali_sdk_openaccount_attrs_hint = 0;
        /**
         * inputType is 2 and leftIconText is 1, matching AttrIds 0x7f0101de and 0x7f0101dd.
         */
        public static int inputBox_ali_sdk_openaccount_attrs_inputType = 2;
        public static int inputBox_ali_sdk_openaccount_attrs_leftIconText = 1;
        /**
         * Shares the hint identifier 2130771968 at position 0 with inputBox, then holds 2130772447
         * (storeKey, AttrIds 0x7f0101df) and 2130772448 (historyViewId, 0x7f0101e0).
         */
        public static final int[] inputHistory = {2130771968, 2130772447, 2130772448};
        public static int inputHistory_ali_sdk_openaccount_attrs_hint = 0;
        /**
         * historyViewId is 2 and storeKey is 1 by identifier order, though the names sort the
         * other way.
         */
        public static int inputHistory_ali_sdk_openaccount_attrs_historyViewId = 2;
        public static int inputHistory_ali_sdk_openaccount_attrs_storeKey = 1;
    }

    /**
     * Style and theme identifiers. These fields stand alone: no Styleable array lists them and no
     * index field points at them. The declaration order follows the names, not the values; for
     * example Base_Theme_AppCompat_DialogWhenLarge holds 2131427330 while the fields around it are
     * near 2131427394.
     */
    public static final class Style {
        /**
         * AccountDevice through AppTheme_Launcher run from 2131427474 to 2131427485 in one step
         * each, and the Base_ block continues from 2131427486.
         */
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
         * The Base_TextAppearance_AppCompat block here mostly steps by one from 2131427355.
         * Entries such as SearchResult (2131427493) and Tooltip (2131427496) break that run, so
         * neighbouring names do not imply neighbouring values.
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
         * 2131427493 sits between fields holding 2131427372 and 2131427373, so one value cannot be
         * derived from its neighbours.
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
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427458;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427379;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427380;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427381;
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427382;
        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427383;
        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427384;

        /** Identifiers of style and theme resources. */

        public static int Base_TextAppearance_AppCompat_Widget_Button = 2131427385;
        /**
         * Borderless_Colored is 2131427465 and Colored is 2131427466, while Button_Inverse below
         * is 2131427459. These three do not follow the surrounding run from 2131427385.
         */
        public static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131427465;
        public static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131427466;
        public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131427459;
        public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131427497;
        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131427386;
        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427387;
        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427388;
        public static int Base_TextAppearance_AppCompat_Widget_Switch = 2131427389;
        public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131427390;
        public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427498;
        public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131427391;
        public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131427392;
        /**
         * Base_Theme_AppCompat variants hop between a low run (2131427393 to 2131427396) and a
         * high run (2131427499 to 2131427506), with the two DialogWhenLarge themes at 2131427330
         * and 2131427331.
         */
        public static int Base_Theme_AppCompat = 2131427393;
        public static int Base_Theme_AppCompat_CompactMenu = 2131427499;
        public static int Base_Theme_AppCompat_Dialog = 2131427394;
        public static int Base_Theme_AppCompat_Dialog_Alert = 2131427500;
        public static int Base_Theme_AppCompat_Dialog_FixedSize = 2131427501;
        public static int Base_Theme_AppCompat_Dialog_MinWidth = 2131427502;
        public static int Base_Theme_AppCompat_DialogWhenLarge = 2131427330;
        public static int Base_Theme_AppCompat_Light = 2131427395;
        public static int Base_Theme_AppCompat_Light_DarkActionBar = 2131427503;
        public static int Base_Theme_AppCompat_Light_Dialog = 2131427396;
        public static int Base_Theme_AppCompat_Light_Dialog_Alert = 2131427504;
        public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131427505;
        public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131427506;
        public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131427331;
        public static int Base_ThemeOverlay_AppCompat = 2131427507;
        public static int Base_ThemeOverlay_AppCompat_ActionBar = 2131427508;
        public static int Base_ThemeOverlay_AppCompat_Dark = 2131427509;
        public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131427510;
        public static int Base_ThemeOverlay_AppCompat_Dialog = 2131427397;
        public static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131427511;
        public static int Base_ThemeOverlay_AppCompat_Light = 2131427512;
        public static int Base_V14_Widget_Design_AppBarLayout = 2131427513;
        /**
         * The Base_V21, V22, V23 and V26 groups each hold nearby values: V21 at 2131427398 to
         * 2131427403, V22 at 456 and 457, V23 at 460 and 461, V26 at 469 to 472 in the last three
         * digits. V7 entries sit higher, from 2131427514.
         */
        public static int Base_V21_Theme_AppCompat = 2131427398;
        public static int Base_V21_Theme_AppCompat_Dialog = 2131427399;
        public static int Base_V21_Theme_AppCompat_Light = 2131427400;
        public static int Base_V21_Theme_AppCompat_Light_Dialog = 2131427401;
        public static int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131427402;
        public static int Base_V21_Widget_Design_AppBarLayout = 2131427403;
        public static int Base_V22_Theme_AppCompat = 2131427456;
        public static int Base_V22_Theme_AppCompat_Light = 2131427457;
        public static int Base_V23_Theme_AppCompat = 2131427460;
        public static int Base_V23_Theme_AppCompat_Light = 2131427461;
        public static int Base_V26_Theme_AppCompat = 2131427469;
        public static int Base_V26_Theme_AppCompat_Light = 2131427470;
        public static int Base_V26_Widget_AppCompat_Toolbar = 2131427471;
        public static int Base_V26_Widget_Design_AppBarLayout = 2131427472;
        public static int Base_V7_Theme_AppCompat = 2131427514;
        public static int Base_V7_Theme_AppCompat_Dialog = 2131427515;
        public static int Base_V7_Theme_AppCompat_Light = 2131427516;
        public static int Base_V7_Theme_AppCompat_Light_Dialog = 2131427517;
        public static int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131427518;
        public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131427519;
        public static int Base_V7_Widget_AppCompat_EditText = 2131427520;
        public static int Base_V7_Widget_AppCompat_Toolbar = 2131427521;
        public static int Base_Widget_AppCompat_ActionBar = 2131427522;
        public static int Base_Widget_AppCompat_ActionBar_Solid = 2131427523;
        public static int Base_Widget_AppCompat_ActionBar_TabBar = 2131427524;
        public static int Base_Widget_AppCompat_ActionBar_TabText = 2131427404;
        public static int Base_Widget_AppCompat_ActionBar_TabView = 2131427405;
        public static int Base_Widget_AppCompat_ActionButton = 2131427406;
        public static int Base_Widget_AppCompat_ActionButton_CloseMode = 2131427407;
        public static int Base_Widget_AppCompat_ActionButton_Overflow = 2131427408;
        public static int Base_Widget_AppCompat_ActionMode = 2131427525;
        public static int Base_Widget_AppCompat_ActivityChooserView = 2131427526;
        public static int Base_Widget_AppCompat_AutoCompleteTextView = 2131427409;
        public static int Base_Widget_AppCompat_Button = 2131427410;
        public static int Base_Widget_AppCompat_Button_Borderless = 2131427411;
        public static int Base_Widget_AppCompat_Button_Borderless_Colored = 2131427412;
        public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131427527;
        public static int Base_Widget_AppCompat_Button_Colored = 2131427462;
        public static int Base_Widget_AppCompat_Button_Small = 2131427413;
        public static int Base_Widget_AppCompat_ButtonBar = 2131427414;
        public static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131427528;
        public static int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131427415;
        public static int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131427416;
        public static int Base_Widget_AppCompat_CompoundButton_Switch = 2131427529;
        /**
         * 2131427328 here and 2131427329 for Widget_Design_TabLayout near the end of this class
         * are adjacent values listed far apart.
         */
        public static int Base_Widget_AppCompat_DrawerArrowToggle = 2131427328;
        public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131427530;
        public static int Base_Widget_AppCompat_DropDownItem_Spinner = 2131427417;
        public static int Base_Widget_AppCompat_EditText = 2131427418;
        public static int Base_Widget_AppCompat_ImageButton = 2131427419;
        public static int Base_Widget_AppCompat_Light_ActionBar = 2131427531;
        public static int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131427532;
        public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131427533;
        public static int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131427420;
        public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131427421;
        public static int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131427422;
        public static int Base_Widget_AppCompat_Light_PopupMenu = 2131427423;
        public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131427424;
        public static int Base_Widget_AppCompat_ListMenuView = 2131427534;
        public static int Base_Widget_AppCompat_ListPopupWindow = 2131427425;
        public static int Base_Widget_AppCompat_ListView = 2131427426;
        public static int Base_Widget_AppCompat_ListView_DropDown = 2131427427;
        public static int Base_Widget_AppCompat_ListView_Menu = 2131427428;
        public static int Base_Widget_AppCompat_PopupMenu = 2131427429;
        public static int Base_Widget_AppCompat_PopupMenu_Overflow = 2131427430;
        public static int Base_Widget_AppCompat_PopupWindow = 2131427535;
        public static int Base_Widget_AppCompat_ProgressBar = 2131427431;
        public static int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131427432;
        public static int Base_Widget_AppCompat_RatingBar = 2131427433;
        public static int Base_Widget_AppCompat_RatingBar_Indicator = 2131427463;
        public static int Base_Widget_AppCompat_RatingBar_Small = 2131427464;
        public static int Base_Widget_AppCompat_SearchView = 2131427536;
        public static int Base_Widget_AppCompat_SearchView_ActionBar = 2131427537;
        public static int Base_Widget_AppCompat_SeekBar = 2131427434;
        public static int Base_Widget_AppCompat_SeekBar_Discrete = 2131427538;
        public static int Base_Widget_AppCompat_Spinner = 2131427435;
        public static int Base_Widget_AppCompat_Spinner_Underlined = 2131427332;
        public static int Base_Widget_AppCompat_TextView_SpinnerItem = 2131427436;
        public static int Base_Widget_AppCompat_Toolbar = 2131427473;
        public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131427437;
        public static int Base_Widget_Design_AppBarLayout = 2131427438;
        public static int Base_Widget_Design_TabLayout = 2131427539;
        public static int BlankForPay = 2131427540;
        public static int ChangeMobile = 2131427541;
        public static int EasyPermissions = 2131427542;
        public static int EasyPermissions_Transparent = 2131427543;
        public static int EmailRegister = 2131427544;
        public static int EmailResetPassword = 2131427545;
        public static int FillPassword = 2131427546;
        public static int GridLayoutDataTextView = 2131427547;
        public static int GridLayoutDataTextViewMonospace = 2131427548;
        public static int GridLayoutTitleTextView = 2131427549;
        public static int Login = 2131427550;
        public static int MobileCountrySelector = 2131427551;
        public static int NoPasswordLogin = 2131427552;
        public static int OpenAccountDefault = 2131427553;
        public static int OpenAccountGeneralEditText = 2131427554;
        public static int OpenAccountQrLogin = 2131427555;
        /**
         * The Platform_ entries mix 2131427439 to 2131427445 with the V25 pair at 2131427467 and
         * 2131427468 and Platform_Widget_AppCompat_Spinner at 2131427556.
         */
        public static int Platform_AppCompat = 2131427439;
        public static int Platform_AppCompat_Light = 2131427440;
        public static int Platform_ThemeOverlay_AppCompat = 2131427441;
        public static int Platform_ThemeOverlay_AppCompat_Dark = 2131427442;
        public static int Platform_ThemeOverlay_AppCompat_Light = 2131427443;
        public static int Platform_V21_AppCompat = 2131427444;
        public static int Platform_V21_AppCompat_Light = 2131427445;
        public static int Platform_V25_AppCompat = 2131427467;
        public static int Platform_V25_AppCompat_Light = 2131427468;
        public static int Platform_Widget_AppCompat_Spinner = 2131427556;
        public static int Register = 2131427557;
        public static int RegisterFillPassword = 2131427558;
        public static int ResetOATaoPassword = 2131427559;
        public static int ResetPassword = 2131427560;
        public static int ResetPasswordFillPassword = 2131427561;
        /**
         * The RtlOverlay and RtlUnderlay fields run 2131427341 to 2131427354 without a gap, in
         * name order.
         */
        public static int RtlOverlay_DialogWindowTitle_AppCompat = 2131427341;
        public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131427342;
        public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131427343;
        public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131427344;
        public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131427345;
        public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131427346;
        public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131427347;
        public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131427348;
        public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131427349;
        public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131427350;
        public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131427351;
        public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131427352;
        public static int RtlUnderlay_Widget_AppCompat_ActionButton = 2131427353;
        public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131427354;
        public static int SendSmsCode = 2131427562;
        /**
         * From TextAppearance_AppCompat (2131427563) to
         * TextAppearance_AppCompat_Widget_TextView_SpinnerItem (2131427609) each field is one more
         * than the last, except TextAppearance_AppCompat_Tooltip, which holds 2131427340.
         */
        public static int TextAppearance_AppCompat = 2131427563;
        public static int TextAppearance_AppCompat_Body1 = 2131427564;
        public static int TextAppearance_AppCompat_Body2 = 2131427565;
        public static int TextAppearance_AppCompat_Button = 2131427566;
        public static int TextAppearance_AppCompat_Caption = 2131427567;
        public static int TextAppearance_AppCompat_Display1 = 2131427568;
        public static int TextAppearance_AppCompat_Display2 = 2131427569;
        public static int TextAppearance_AppCompat_Display3 = 2131427570;
        public static int TextAppearance_AppCompat_Display4 = 2131427571;
        public static int TextAppearance_AppCompat_Headline = 2131427572;
        public static int TextAppearance_AppCompat_Inverse = 2131427573;
        public static int TextAppearance_AppCompat_Large = 2131427574;
        public static int TextAppearance_AppCompat_Large_Inverse = 2131427575;
        public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131427576;
        public static int TextAppearance_AppCompat_Light_SearchResult_Title = 2131427577;
        public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427578;
        public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427579;
        public static int TextAppearance_AppCompat_Medium = 2131427580;
        public static int TextAppearance_AppCompat_Medium_Inverse = 2131427581;
        public static int TextAppearance_AppCompat_Menu = 2131427582;
        public static int TextAppearance_AppCompat_SearchResult_Subtitle = 2131427583;
        public static int TextAppearance_AppCompat_SearchResult_Title = 2131427584;
        public static int TextAppearance_AppCompat_Small = 2131427585;
        public static int TextAppearance_AppCompat_Small_Inverse = 2131427586;
        public static int TextAppearance_AppCompat_Subhead = 2131427587;
        public static int TextAppearance_AppCompat_Subhead_Inverse = 2131427588;
        public static int TextAppearance_AppCompat_Title = 2131427589;
        public static int TextAppearance_AppCompat_Title_Inverse = 2131427590;
        public static int TextAppearance_AppCompat_Tooltip = 2131427340;
        public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427591;
        public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427592;
        public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427593;
        public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427594;
        public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427595;
        public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427596;
        public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131427597;
        public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427598;
        public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131427599;
        public static int TextAppearance_AppCompat_Widget_Button = 2131427600;
        public static int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131427601;
        public static int TextAppearance_AppCompat_Widget_Button_Colored = 2131427602;
        public static int TextAppearance_AppCompat_Widget_Button_Inverse = 2131427603;
        public static int TextAppearance_AppCompat_Widget_DropDownItem = 2131427604;
        public static int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131427605;
        public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427606;
        public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427607;
        public static int TextAppearance_AppCompat_Widget_Switch = 2131427608;
        public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131427609;
        /**
         * The Compat_Notification entries mix 2131427446 to 2131427453 with the two Line2 entries
         * at 2131427610 and 2131427611.
         */
        public static int TextAppearance_Compat_Notification = 2131427446;
        public static int TextAppearance_Compat_Notification_Info = 2131427447;
        public static int TextAppearance_Compat_Notification_Info_Media = 2131427448;
        public static int TextAppearance_Compat_Notification_Line2 = 2131427610;
        public static int TextAppearance_Compat_Notification_Line2_Media = 2131427611;
        public static int TextAppearance_Compat_Notification_Media = 2131427449;
        public static int TextAppearance_Compat_Notification_Time = 2131427450;
        public static int TextAppearance_Compat_Notification_Time_Media = 2131427451;
        public static int TextAppearance_Compat_Notification_Title = 2131427452;
        public static int TextAppearance_Compat_Notification_Title_Media = 2131427453;
        public static int TextAppearance_Design_CollapsingToolbar_Expanded = 2131427612;
        public static int TextAppearance_Design_Counter = 2131427613;
        public static int TextAppearance_Design_Counter_Overflow = 2131427614;
        public static int TextAppearance_Design_Error = 2131427615;
        public static int TextAppearance_Design_Hint = 2131427616;
        public static int TextAppearance_Design_Snackbar_Message = 2131427617;
        public static int TextAppearance_Design_Tab = 2131427618;
        public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427619;
        public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131427620;
        public static int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131427621;
        /**
         * The Theme_AppCompat_DayNight entries use 2131427333 to 2131427339, while the other
         * Theme_AppCompat entries run from 2131427622.
         */
        public static int Theme_AppCompat = 2131427622;
        public static int Theme_AppCompat_CompactMenu = 2131427623;
        public static int Theme_AppCompat_DayNight = 2131427333;
        public static int Theme_AppCompat_DayNight_DarkActionBar = 2131427334;
        public static int Theme_AppCompat_DayNight_Dialog = 2131427335;
        public static int Theme_AppCompat_DayNight_Dialog_Alert = 2131427336;
        public static int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131427337;
        public static int Theme_AppCompat_DayNight_DialogWhenLarge = 2131427338;
        public static int Theme_AppCompat_DayNight_NoActionBar = 2131427339;
        public static int Theme_AppCompat_Dialog = 2131427624;
        public static int Theme_AppCompat_Dialog_Alert = 2131427625;
        public static int Theme_AppCompat_Dialog_MinWidth = 2131427626;
        public static int Theme_AppCompat_DialogWhenLarge = 2131427627;
        public static int Theme_AppCompat_Light = 2131427628;
        public static int Theme_AppCompat_Light_DarkActionBar = 2131427629;
        public static int Theme_AppCompat_Light_Dialog = 2131427630;
        public static int Theme_AppCompat_Light_Dialog_Alert = 2131427631;
        public static int Theme_AppCompat_Light_Dialog_MinWidth = 2131427632;
        public static int Theme_AppCompat_Light_DialogWhenLarge = 2131427633;
        public static int Theme_AppCompat_Light_NoActionBar = 2131427634;
        public static int Theme_AppCompat_NoActionBar = 2131427635;
        public static int Theme_AppCompat_Transparent = 2131427636;
        public static int Theme_Design = 2131427637;
        public static int Theme_Design_BottomSheetDialog = 2131427638;
        public static int Theme_Design_Light = 2131427639;
        public static int Theme_Design_Light_BottomSheetDialog = 2131427640;
        public static int Theme_Design_Light_NoActionBar = 2131427641;
        public static int Theme_Design_NoActionBar = 2131427642;
        public static int ThemeOverlay_AppCompat = 2131427643;
        public static int ThemeOverlay_AppCompat_ActionBar = 2131427644;
        public static int ThemeOverlay_AppCompat_Dark = 2131427645;
        public static int ThemeOverlay_AppCompat_Dark_ActionBar = 2131427646;
        public static int ThemeOverlay_AppCompat_Dialog = 2131427647;
        public static int ThemeOverlay_AppCompat_Dialog_Alert = 2131427648;
        public static int ThemeOverlay_AppCompat_Light = 2131427649;
        public static int TranslucentTheme = 2131427650;

        /*
         * Application style
         */
        public static int browserTheme = 2131427734;
	    public static int transparent = 2131427736;
	    /*
	     * ActionBar
	     */
	    public static int my_actionbar_style = 2131427735;
        /*
         * Image save dialog styles
         */
        public static int uik_imagesavechoice = 2131427737;
        public static int uik_imagesavedialog = 2131427738;
        /*
         * AppCompat and design library styles
         */
        public static int Widget_Design_TabLayout = 2131427329;
        /**
         * The two Widget_Compat_Notification fields hold 2131427454 and 2131427455, just after the
         * Compat_Notification text appearances that end at 2131427453.
         */
        public static int Widget_Compat_NotificationActionContainer=2131427454;
        public static int Widget_Compat_NotificationActionText=2131427455;

        /**
         * From here to Widget_AppCompat_Toolbar_Button_Navigation, each field is one more than the
         * last, running 2131427651 to 2131427722 in name order.
         */
        public static int Widget_AppCompat_ActionBar=2131427651;
        public static int Widget_AppCompat_ActionBar_Solid=2131427652;
        public static int Widget_AppCompat_ActionBar_TabBar=2131427653;
        public static int Widget_AppCompat_ActionBar_TabText=2131427654;
        public static int Widget_AppCompat_ActionBar_TabView=2131427655;
        public static int Widget_AppCompat_ActionButton=2131427656;
        public static int Widget_AppCompat_ActionButton_CloseMode=2131427657;
        public static int Widget_AppCompat_ActionButton_Overflow=2131427658;
        public static int Widget_AppCompat_ActionMode=2131427659;
        public static int Widget_AppCompat_ActivityChooserView=2131427660;
        public static int Widget_AppCompat_AutoCompleteTextView=2131427661;
        public static int Widget_AppCompat_Button=2131427662;
        public static int Widget_AppCompat_Button_Borderless=2131427663;
        public static int Widget_AppCompat_Button_Borderless_Colored=2131427664;
        public static int Widget_AppCompat_Button_ButtonBar_AlertDialog=2131427665;
        public static int Widget_AppCompat_Button_Colored=2131427666;
        public static int Widget_AppCompat_Button_Small=2131427667;
        public static int Widget_AppCompat_ButtonBar=2131427668;
        public static int Widget_AppCompat_ButtonBar_AlertDialog=2131427669;
        public static int Widget_AppCompat_CompoundButton_CheckBox=2131427670;
        public static int Widget_AppCompat_CompoundButton_RadioButton=2131427671;
        public static int Widget_AppCompat_CompoundButton_Switch=2131427672;
        public static int Widget_AppCompat_DrawerArrowToggle=2131427673;
        public static int Widget_AppCompat_DropDownItem_Spinner=2131427674;
        public static int Widget_AppCompat_EditText=2131427675;
        public static int Widget_AppCompat_ImageButton=2131427676;
        public static int Widget_AppCompat_Light_ActionBar=2131427677;
        public static int Widget_AppCompat_Light_ActionBar_Solid=2131427678;
        public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse=2131427679;
        public static int Widget_AppCompat_Light_ActionBar_TabBar=2131427680;
        public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=2131427681;
        public static int Widget_AppCompat_Light_ActionBar_TabText=2131427682;
        public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse=2131427683;
        public static int Widget_AppCompat_Light_ActionBar_TabView=2131427684;
        public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse=2131427685;
        public static int Widget_AppCompat_Light_ActionButton=2131427686;
        public static int Widget_AppCompat_Light_ActionButton_CloseMode=2131427687;
        public static int Widget_AppCompat_Light_ActionButton_Overflow=2131427688;
        public static int Widget_AppCompat_Light_ActionMode_Inverse=2131427689;
        public static int Widget_AppCompat_Light_ActivityChooserView=2131427690;
        public static int Widget_AppCompat_Light_AutoCompleteTextView=2131427691;
        public static int Widget_AppCompat_Light_DropDownItem_Spinner=2131427692;
        public static int Widget_AppCompat_Light_ListPopupWindow=2131427693;
        public static int Widget_AppCompat_Light_ListView_DropDown=2131427694;
        public static int Widget_AppCompat_Light_PopupMenu=2131427695;
        public static int Widget_AppCompat_Light_PopupMenu_Overflow=2131427696;
        public static int Widget_AppCompat_Light_SearchView=2131427697;
        public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=2131427698;
        public static int Widget_AppCompat_ListMenuView=2131427699;
        public static int Widget_AppCompat_ListPopupWindow=2131427700;
        public static int Widget_AppCompat_ListView=2131427701;
        public static int Widget_AppCompat_ListView_DropDown=2131427702;
        public static int Widget_AppCompat_ListView_Menu=2131427703;
        public static int Widget_AppCompat_PopupMenu=2131427704;
        public static int Widget_AppCompat_PopupMenu_Overflow=2131427705;
        public static int Widget_AppCompat_PopupWindow=2131427706;
        public static int Widget_AppCompat_ProgressBar=2131427707;
        public static int Widget_AppCompat_ProgressBar_Horizontal=2131427708;
        public static int Widget_AppCompat_RatingBar=2131427709;
        public static int Widget_AppCompat_RatingBar_Indicator=2131427710;
        public static int Widget_AppCompat_RatingBar_Small=2131427711;
        public static int Widget_AppCompat_SearchView=2131427712;
        public static int Widget_AppCompat_SearchView_ActionBar=2131427713;
        public static int Widget_AppCompat_SeekBar=2131427714;
        public static int Widget_AppCompat_SeekBar_Discrete=2131427715;
        public static int Widget_AppCompat_Spinner=2131427716;
        public static int Widget_AppCompat_Spinner_DropDown=2131427717;
        public static int Widget_AppCompat_Spinner_DropDown_ActionBar=2131427718;
        public static int Widget_AppCompat_Spinner_Underlined=2131427719;
        public static int Widget_AppCompat_TextView_SpinnerItem=2131427720;
        public static int Widget_AppCompat_Toolbar=2131427721;
        public static int Widget_AppCompat_Toolbar_Button_Navigation=2131427722;

        /**
         * 2131427733 is listed before the Widget_Design_ run, which holds 2131427723 to 2131427732
         * in name order.
         */
        public static int Widget_Support_CoordinatorLayout=2131427733;
        public static int Widget_Design_AppBarLayout=2131427723;
        public static int Widget_Design_BottomNavigationView=2131427724;
        public static int Widget_Design_BottomSheet_Modal=2131427725;
        public static int Widget_Design_CollapsingToolbar=2131427726;
        public static int Widget_Design_CoordinatorLayout=2131427727;
        public static int Widget_Design_FloatingActionButton=2131427728;
        public static int Widget_Design_NavigationView=2131427729;
        public static int Widget_Design_ScrimInsetsFrameLayout=2131427730;
        public static int Widget_Design_Snackbar=2131427731;
        public static int Widget_Design_TextInputLayout=2131427732;
    }

    /**
     * String identifiers. Values are written in decimal down to the block whose names carry 10024
     * and in hex from search_menu_title onward. The literal form makes no difference to the int
     * stored.
     */
    public static final class StringRes{
        /**
         * action_settings (2131296288) and album (2131296289) come before about_dialog_text
         * (2131296287), so this block is not sorted by value.
         */
        public static int action_settings = 2131296288;
        public static int album = 2131296289;
        public static int about_dialog_text = 2131296287;

        /**
         * The abc_ strings use values from 2131296256 to 2131296286. The twelve font family
         * strings take 2131296275 to 2131296286 in one step each.
         */
        public static int abc_action_mode_done = 2131296259;
        public static int abc_action_bar_home_description = 2131296256;
        public static int abc_action_menu_overflow_description = 2131296258;
        public static int abc_action_bar_up_description = 2131296257;
        public static int abc_activity_chooser_view_see_all = 2131296260;
        public static int abc_activitychooserview_choose_application = 2131296261;
        public static int abc_capital_off = 2131296262;
        public static int abc_capital_on = 2131296263;
        public static int abc_font_family_body_1_material = 2131296275;
        public static int abc_font_family_body_2_material = 2131296276;
        public static int abc_font_family_button_material = 2131296277;
        public static int abc_font_family_caption_material = 2131296278;
        public static int abc_font_family_display_1_material = 2131296279;
        public static int abc_font_family_display_2_material = 2131296280;
        public static int abc_font_family_display_3_material = 2131296281;
        public static int abc_font_family_display_4_material = 2131296282;
        public static int abc_font_family_headline_material = 2131296283;
        public static int abc_font_family_menu_material = 2131296284;
        public static int abc_font_family_subhead_material = 2131296285;
        public static int abc_font_family_title_material = 2131296286;
        public static int abc_search_hint = 2131296264;
        public static int abc_searchview_description_clear = 2131296265;
        public static int abc_searchview_description_query = 2131296266;
        public static int abc_searchview_description_search = 2131296267;
        public static int abc_searchview_description_submit = 2131296268;
        public static int abc_searchview_description_voice = 2131296269;
        public static int abc_shareactionprovider_share_with = 2131296270;
        public static int abc_shareactionprovider_share_with_application = 2131296271;
        public static int abc_toolbar_collapse_description = 2131296272;

      	/**
      	 * Twenty-three consecutive values, 2131296290 to 2131296312, one per field in the order
      	 * shown.
      	 */
      	public static int ali_sdk_openaccount_dynamic_icon_arrow_down = 2131296290;
      	public static int ali_sdk_openaccount_dynamic_icon_arrow_up = 2131296291;
      	public static int ali_sdk_openaccount_dynamic_icon_eye = 2131296292;
      	public static int ali_sdk_openaccount_dynamic_icon_eye_open = 2131296293;
      	public static int ali_sdk_openaccount_dynamic_loading_progress_message = 2131296294;
      	public static int ali_sdk_openaccount_dynamic_network_not_available_message = 2131296295;
      	public static int ali_sdk_openaccount_dynamic_system_exception = 2131296296;
      	public static int ali_sdk_openaccount_dynamic_text_activity_basewebviewactivity_strings_menulist_copy = 2131296297;
      	public static int ali_sdk_openaccount_dynamic_text_alert_msg_after_login = 2131296298;
      	public static int ali_sdk_openaccount_dynamic_text_back_message = 2131296299;
      	public static int ali_sdk_openaccount_dynamic_text_close_message = 2131296300;
      	public static int ali_sdk_openaccount_dynamic_text_go_email_register_check = 2131296301;
      	public static int ali_sdk_openaccount_dynamic_text_go_email_register_check_no = 2131296302;
      	public static int ali_sdk_openaccount_dynamic_text_go_email_register_check_yes = 2131296303;
      	public static int ali_sdk_openaccount_dynamic_text_iknow = 2131296304;
      	public static int ali_sdk_openaccount_dynamic_text_jaq_default_verify_error = 2131296305;
      	public static int ali_sdk_openaccount_dynamic_text_jaq_nocapcha_verify_error = 2131296306;
      	public static int ali_sdk_openaccount_dynamic_text_jaq_sms_verify_error = 2131296307;
      	public static int ali_sdk_openaccount_dynamic_text_mobile = 2131296308;
      	public static int ali_sdk_openaccount_dynamic_text_mobile_or_login_id = 2131296309;
      	public static int ali_sdk_openaccount_dynamic_text_network_exception = 2131296310;
      	public static int ali_sdk_openaccount_dynamic_text_qr_confirm_title_bar = 2131296311;
      	public static int ali_sdk_openaccount_dynamic_text_system_exception = 2131296312;

        /**
         * From here to the last entry before the message block, each value is one more than the
         * previous, 2131296313 to 2131296387.
         */
        public static int ali_sdk_openaccount_icon_alipay = 2131296313;
        public static int ali_sdk_openaccount_icon_back = 2131296314;
        public static int ali_sdk_openaccount_icon_check_code = 2131296315;
        public static int ali_sdk_openaccount_icon_clear = 2131296316;
        public static int ali_sdk_openaccount_icon_mobile = 2131296317;
        public static int ali_sdk_openaccount_icon_password = 2131296318;
        public static int ali_sdk_openaccount_icon_qq = 2131296319;
        public static int ali_sdk_openaccount_icon_qr_close = 2131296320;
        public static int ali_sdk_openaccount_icon_qr_scan = 2131296321;
        public static int ali_sdk_openaccount_icon_qr_text = 2131296322;
        public static int ali_sdk_openaccount_icon_refresh_check_code = 2131296323;
        public static int ali_sdk_openaccount_icon_sms_code = 2131296324;
        public static int ali_sdk_openaccount_icon_taobao = 2131296325;
        public static int ali_sdk_openaccount_icon_user = 2131296326;
        public static int ali_sdk_openaccount_icon_weibo = 2131296327;
        public static int ali_sdk_openaccount_icon_weixin = 2131296328;
        public static int ali_sdk_openaccount_login_icon_qr_password = 2131296329;
        public static int ali_sdk_openaccount_text_account_device = 2131296330;
        public static int ali_sdk_openaccount_text_account_nonexist = 2131296331;
        public static int ali_sdk_openaccount_text_account_security_info = 2131296332;
        public static int ali_sdk_openaccount_text_account_security_title = 2131296333;
        public static int ali_sdk_openaccount_text_alipay = 2131296334;
        public static int ali_sdk_openaccount_text_change_mobile = 2131296335;
        public static int ali_sdk_openaccount_text_check_code = 2131296336;
        public static int ali_sdk_openaccount_text_checkcode = 2131296337;
        public static int ali_sdk_openaccount_text_checkmail = 2131296338;
        public static int ali_sdk_openaccount_text_confirm = 2131296339;
        public static int ali_sdk_openaccount_text_confirm_register = 2131296340;
        public static int ali_sdk_openaccount_text_count_down = 2131296341;
        public static int ali_sdk_openaccount_text_delete = 2131296342;
        public static int ali_sdk_openaccount_text_device_current = 2131296343;
        public static int ali_sdk_openaccount_text_device_logintime = 2131296344;
        public static int ali_sdk_openaccount_text_device_name = 2131296345;
        public static int ali_sdk_openaccount_text_device_not_del_current = 2131296346;
        public static int ali_sdk_openaccount_text_email_register = 2131296347;
        public static int ali_sdk_openaccount_text_email_reset_password = 2131296348;
        public static int ali_sdk_openaccount_text_enter_check_code = 2131296349;
        public static int ali_sdk_openaccount_text_enter_mobile = 2131296350;
        public static int ali_sdk_openaccount_text_exit_register = 2131296351;
        public static int ali_sdk_openaccount_text_find_password = 2131296352;
        public static int ali_sdk_openaccount_text_forget_password = 2131296353;
        public static int ali_sdk_openaccount_text_free_register = 2131296354;
        public static int ali_sdk_openaccount_text_login = 2131296355;
        public static int ali_sdk_openaccount_text_loginId = 2131296356;
        public static int ali_sdk_openaccount_text_login_password = 2131296357;
        public static int ali_sdk_openaccount_text_mail = 2131296358;
        public static int ali_sdk_openaccount_text_mobile_country_code_subfix = 2131296359;
        public static int ali_sdk_openaccount_text_mobile_country_default_code = 2131296360;
        public static int ali_sdk_openaccount_text_mobile_country_search_hint = 2131296361;
        public static int ali_sdk_openaccount_text_mobile_country_title = 2131296362;
        public static int ali_sdk_openaccount_text_new_password = 2131296363;
        public static int ali_sdk_openaccount_text_next_step = 2131296364;
        public static int ali_sdk_openaccount_text_no_password_login = 2131296365;
        public static int ali_sdk_openaccount_text_not_register = 2131296366;
        public static int ali_sdk_openaccount_text_other_plateform_login = 2131296367;
        public static int ali_sdk_openaccount_text_password = 2131296368;
        public static int ali_sdk_openaccount_text_protocol = 2131296369;
        public static int ali_sdk_openaccount_text_qq = 2131296370;
        public static int ali_sdk_openaccount_text_qr_login_title_bar = 2131296371;
        public static int ali_sdk_openaccount_text_register = 2131296372;
        public static int ali_sdk_openaccount_text_register_confirm = 2131296373;
        public static int ali_sdk_openaccount_text_register_hot_regions = 2131296374;
        public static int ali_sdk_openaccount_text_register_password_rule = 2131296375;
        public static int ali_sdk_openaccount_text_reset_password = 2131296376;
        public static int ali_sdk_openaccount_text_reset_password_rule = 2131296377;
        public static int ali_sdk_openaccount_text_send_sms_code = 2131296378;
        public static int ali_sdk_openaccount_text_sendmail = 2131296379;
        public static int ali_sdk_openaccount_text_set_account_info = 2131296380;
        public static int ali_sdk_openaccount_text_sms_code = 2131296381;
        public static int ali_sdk_openaccount_text_sms_register = 2131296382;
        public static int ali_sdk_openaccount_text_taobao = 2131296383;
        public static int ali_sdk_openaccount_text_username = 2131296384;
        public static int ali_sdk_openaccount_text_weibo = 2131296385;
        public static int ali_sdk_openaccount_text_weixin = 2131296386;
        public static int ali_sdk_openaccount_text_whether_to_register = 2131296387;

        /**
         * Each number in these names has a group of fields suffixed _action, _message, _name and
         * _type with consecutive values in that order. Example: the 10000 group holds 2131296388
         * to 2131296391.
         */
        public static int alisdk_openaccount_message_10000_action=2131296388;
        public static int alisdk_openaccount_message_10000_message=2131296389;
        public static int alisdk_openaccount_message_10000_name=2131296390;
        public static int alisdk_openaccount_message_10000_type=2131296391;
        public static int alisdk_openaccount_message_10002_action=2131296392;
        public static int alisdk_openaccount_message_10002_message=2131296393;
        public static int alisdk_openaccount_message_10002_name=2131296394;
        public static int alisdk_openaccount_message_10002_type=2131296395;
        public static int alisdk_openaccount_message_10003_action=2131296396;
        public static int alisdk_openaccount_message_10003_message=2131296397;
        public static int alisdk_openaccount_message_10003_name=2131296398;
        public static int alisdk_openaccount_message_10003_type=2131296399;
        public static int alisdk_openaccount_message_10004_action=2131296400;
        public static int alisdk_openaccount_message_10004_message=2131296401;
        public static int alisdk_openaccount_message_10004_name=2131296402;
        public static int alisdk_openaccount_message_10004_type=2131296403;
        public static int alisdk_openaccount_message_10010_action=2131296404;
        public static int alisdk_openaccount_message_10010_message=2131296405;
        public static int alisdk_openaccount_message_10010_name=2131296406;
        public static int alisdk_openaccount_message_10010_type=2131296407;
        public static int alisdk_openaccount_message_10011_action=2131296408;
        public static int alisdk_openaccount_message_10011_message=2131296409;
        public static int alisdk_openaccount_message_10011_name=2131296410;
        public static int alisdk_openaccount_message_10011_type=2131296411;
        public static int alisdk_openaccount_message_10012_action=2131296412;
        public static int alisdk_openaccount_message_10012_message=2131296413;
        public static int alisdk_openaccount_message_10012_name=2131296414;
        public static int alisdk_openaccount_message_10012_type=2131296415;
        public static int alisdk_openaccount_message_10013_action=2131296416;
        public static int alisdk_openaccount_message_10013_message=2131296417;
        public static int alisdk_openaccount_message_10013_name=2131296418;
        public static int alisdk_openaccount_message_10013_type=2131296419;
        public static int alisdk_openaccount_message_10014_action=2131296420;
        public static int alisdk_openaccount_message_10014_message=2131296421;
        public static int alisdk_openaccount_message_10014_name=2131296422;
        public static int alisdk_openaccount_message_10014_type=2131296423;
        /**
         * The 10016 group has no _name field, so its three values, 2131296424 to 2131296426, are
         * consecutive, and the 10017 group continues at 2131296427.
         */
        public static int alisdk_openaccount_message_10016_action=2131296424;
        public static int alisdk_openaccount_message_10016_message=2131296425;
        public static int alisdk_openaccount_message_10016_type=2131296426;
        public static int alisdk_openaccount_message_10017_action=2131296427;
        public static int alisdk_openaccount_message_10017_message=2131296428;
        public static int alisdk_openaccount_message_10017_name=2131296429;
        public static int alisdk_openaccount_message_10017_type=2131296430;
        public static int alisdk_openaccount_message_10018_action=2131296431;
        public static int alisdk_openaccount_message_10018_message=2131296432;
        public static int alisdk_openaccount_message_10018_name=2131296433;
        public static int alisdk_openaccount_message_10018_type=2131296434;
        public static int alisdk_openaccount_message_10019_action=2131296435;
        public static int alisdk_openaccount_message_10019_message=2131296436;
        public static int alisdk_openaccount_message_10019_name=2131296437;
        public static int alisdk_openaccount_message_10019_type=2131296438;
        public static int alisdk_openaccount_message_10020_action=2131296439;
        public static int alisdk_openaccount_message_10020_message=2131296440;
        public static int alisdk_openaccount_message_10020_name=2131296441;
        public static int alisdk_openaccount_message_10020_type=2131296442;
        public static int alisdk_openaccount_message_10022_action=2131296443;
        public static int alisdk_openaccount_message_10022_message=2131296444;
        public static int alisdk_openaccount_message_10022_name=2131296445;
        public static int alisdk_openaccount_message_10022_type=2131296446;
        public static int alisdk_openaccount_message_10023_action=2131296447;
        public static int alisdk_openaccount_message_10023_message=2131296448;
        public static int alisdk_openaccount_message_10023_name=2131296449;
        public static int alisdk_openaccount_message_10023_type=2131296450;
        public static int alisdk_openaccount_message_10024_action=2131296451;
        public static int alisdk_openaccount_message_10024_message=2131296452;
        public static int alisdk_openaccount_message_10024_name=2131296453;
        public static int alisdk_openaccount_message_10024_type=2131296454;


        /**
         * Hex literals start here. search_menu_title and status_bar_notification_info_overflow
         * hold 0x7f090011 and 0x7f090012, far below the message fields that follow.
         */
        public static int search_menu_title = 0x7f090011;
        public static int status_bar_notification_info_overflow = 0x7f090012;
        /**
         * The groups are listed by name, not value. The group for 10 holds 0x7f0900eb to
         * 0x7f0900ee, while the group for 100 right after holds 0x7f0900d7 to 0x7f0900da.
         */
        public static int alisdk_openaccount_message_10_action = 0x7f0900eb;
        public static int alisdk_openaccount_message_10_message = 0x7f0900ec;
        public static int alisdk_openaccount_message_10_name = 0x7f0900ed;
        public static int alisdk_openaccount_message_10_type = 0x7f0900ee;
        public static int alisdk_openaccount_message_100_action = 0x7f0900d7;
        public static int alisdk_openaccount_message_100_message = 0x7f0900d8;
        public static int alisdk_openaccount_message_100_name = 0x7f0900d9;
        public static int alisdk_openaccount_message_100_type = 0x7f0900da;
        /**
         * The groups for 10025, 10026, 10040 and 10041 run 0x7f0900c7 to 0x7f0900d6 without a gap,
         * four fields each.
         */
        public static int alisdk_openaccount_message_10025_action = 0x7f0900c7;
        public static int alisdk_openaccount_message_10025_message = 0x7f0900c8;
        public static int alisdk_openaccount_message_10025_name = 0x7f0900c9;
        public static int alisdk_openaccount_message_10025_type = 0x7f0900ca;
        public static int alisdk_openaccount_message_10026_action = 0x7f0900cb;
        public static int alisdk_openaccount_message_10026_message = 0x7f0900cc;
        public static int alisdk_openaccount_message_10026_name = 0x7f0900cd;
        public static int alisdk_openaccount_message_10026_type = 0x7f0900ce;
        public static int alisdk_openaccount_message_10040_action = 0x7f0900cf;
        public static int alisdk_openaccount_message_10040_message = 0x7f0900d0;
        public static int alisdk_openaccount_message_10040_name = 0x7f0900d1;
        public static int alisdk_openaccount_message_10040_type = 0x7f0900d2;
        public static int alisdk_openaccount_message_10041_action = 0x7f0900d3;
        public static int alisdk_openaccount_message_10041_message = 0x7f0900d4;
        public static int alisdk_openaccount_message_10041_name = 0x7f0900d5;
        public static int alisdk_openaccount_message_10041_type = 0x7f0900d6;
        /**
         * The groups for 10100 to 10103 run 0x7f0900db to 0x7f0900ea, four fields each.
         */
        public static int alisdk_openaccount_message_10100_action = 0x7f0900db;
        public static int alisdk_openaccount_message_10100_message = 0x7f0900dc;
        public static int alisdk_openaccount_message_10100_name = 0x7f0900dd;
        public static int alisdk_openaccount_message_10100_type = 0x7f0900de;
        public static int alisdk_openaccount_message_10101_action = 0x7f0900df;
        public static int alisdk_openaccount_message_10101_message = 0x7f0900e0;
        public static int alisdk_openaccount_message_10101_name = 0x7f0900e1;
        public static int alisdk_openaccount_message_10101_type = 0x7f0900e2;
        public static int alisdk_openaccount_message_10102_action = 0x7f0900e3;
        public static int alisdk_openaccount_message_10102_message = 0x7f0900e4;
        public static int alisdk_openaccount_message_10102_name = 0x7f0900e5;
        public static int alisdk_openaccount_message_10102_type = 0x7f0900e6;
        public static int alisdk_openaccount_message_10103_action = 0x7f0900e7;
        public static int alisdk_openaccount_message_10103_message = 0x7f0900e8;
        public static int alisdk_openaccount_message_10103_name = 0x7f0900e9;
        public static int alisdk_openaccount_message_10103_type = 0x7f0900ea;
        public static int alisdk_openaccount_message_11_action = 0x7f0900ef;
        public static int alisdk_openaccount_message_11_message = 0x7f0900f0;
        public static int alisdk_openaccount_message_11_name = 0x7f0900f1;
        public static int alisdk_openaccount_message_11_type = 0x7f0900f2;
        public static int alisdk_openaccount_message_12_action = 0x7f0900f3;
        public static int alisdk_openaccount_message_12_message = 0x7f0900f4;
        public static int alisdk_openaccount_message_12_name = 0x7f0900f5;
        public static int alisdk_openaccount_message_12_type = 0x7f0900f6;
        public static int alisdk_openaccount_message_14_action = 0x7f0900f7;
        public static int alisdk_openaccount_message_14_message = 0x7f0900f8;
        public static int alisdk_openaccount_message_14_name = 0x7f0900f9;
        public static int alisdk_openaccount_message_14_type = 0x7f0900fa;
        public static int alisdk_openaccount_message_17_action = 0x7f0900fb;
        public static int alisdk_openaccount_message_17_message = 0x7f0900fc;
        public static int alisdk_openaccount_message_17_name = 0x7f0900fd;
        public static int alisdk_openaccount_message_17_type = 0x7f0900fe;
        public static int alisdk_openaccount_message_18_action = 0x7f0900ff;
        public static int alisdk_openaccount_message_18_message = 0x7f090100;
        public static int alisdk_openaccount_message_18_name = 0x7f090101;
        public static int alisdk_openaccount_message_18_type = 0x7f090102;
        public static int alisdk_openaccount_message_26107_action = 0x7f090103;
        public static int alisdk_openaccount_message_26107_message = 0x7f090104;
        public static int alisdk_openaccount_message_26107_name = 0x7f090105;
        public static int alisdk_openaccount_message_26107_type = 0x7f090106;
        public static int alisdk_openaccount_message_561_action = 0x7f090107;
        public static int alisdk_openaccount_message_561_message = 0x7f090108;
        public static int alisdk_openaccount_message_561_name = 0x7f090109;
        public static int alisdk_openaccount_message_561_type = 0x7f09010a;
        public static int alisdk_openaccount_message_562_action = 0x7f09010b;
        public static int alisdk_openaccount_message_562_message = 0x7f09010c;
        public static int alisdk_openaccount_message_562_name = 0x7f09010d;
        public static int alisdk_openaccount_message_562_type = 0x7f09010e;
        /**
         * The groups for 701 to 705 have no _name field, so each spans three values, from
         * 0x7f09010f to 0x7f09011d.
         */
        public static int alisdk_openaccount_message_701_action = 0x7f09010f;
        public static int alisdk_openaccount_message_701_message = 0x7f090110;
        public static int alisdk_openaccount_message_701_type = 0x7f090111;
        public static int alisdk_openaccount_message_702_action = 0x7f090112;
        public static int alisdk_openaccount_message_702_message = 0x7f090113;
        public static int alisdk_openaccount_message_702_type = 0x7f090114;
        public static int alisdk_openaccount_message_703_action = 0x7f090115;
        public static int alisdk_openaccount_message_703_message = 0x7f090116;
        public static int alisdk_openaccount_message_703_type = 0x7f090117;
        public static int alisdk_openaccount_message_704_action = 0x7f090118;
        public static int alisdk_openaccount_message_704_message = 0x7f090119;
        public static int alisdk_openaccount_message_704_type = 0x7f09011a;
        public static int alisdk_openaccount_message_705_action = 0x7f09011b;
        public static int alisdk_openaccount_message_705_message = 0x7f09011c;
        public static int alisdk_openaccount_message_705_type = 0x7f09011d;
        public static int alisdk_openaccount_message_951_action = 0x7f09011e;
        public static int alisdk_openaccount_message_951_message = 0x7f09011f;
        public static int alisdk_openaccount_message_951_name = 0x7f090120;
        public static int alisdk_openaccount_message_951_type = 0x7f090121;
        public static int alisdk_openaccount_message_952_action = 0x7f090122;
        public static int alisdk_openaccount_message_952_message = 0x7f090123;
        public static int alisdk_openaccount_message_952_name = 0x7f090124;
        public static int alisdk_openaccount_message_952_type = 0x7f090125;
        /**
         * A lone _action field with no _message, _name or _type beside it; app_name follows at the
         * next value.
         */
        public static int alisdk_openaccount_message_default_action = 0x7f090126;
        public static int app_name = 0x7f090127;
        public static int appbar_scrolling_view_behavior = 0x7f090128;
        public static int bottom_sheet_behavior = 0x7f090129;
        public static int camera_no_permission = 0x7f09012a;
        public static int camera_open_error = 0x7f09012b;
        public static int character_counter_pattern = 0x7f09012c;
        public static int close_torch = 0x7f09012d;
        public static int code = 0x7f09012e;
        public static int com_alibaba_sdk_android_openaccount_back_message = 0x7f09012f;
        public static int com_alibaba_sdk_android_openaccount_close_message = 0x7f090130;
        public static int com_alibaba_sdk_android_openaccount_more_message = 0x7f090131;
        public static int connected = 0x7f090132;
        public static int connecting = 0x7f090133;
        public static int disconnected = 0x7f090134;
        public static int dummy_facepay_scan_tip = 0x7f090135;
        public static int error_unable_to_access_external_storage = 0x7f090136;
        public static int exporter_email_device_list_body = 0x7f090137;
        public static int exporter_email_device_list_picker_text = 0x7f090138;
        public static int exporter_email_device_list_subject = 0x7f090139;
        public static int exporter_email_device_services_subject = 0x7f09013a;
        public static int fh_h5_beacon = 0x7f09013b;
        public static int fh_h5_bluetooth = 0x7f09013c;
        public static int fh_h5_location = 0x7f09013d;
        public static int fh_h5_location_able = 0x7f09013e;
        public static int fh_h5_location_disable = 0x7f09013f;
        public static int fh_h5_status_bar = 0x7f090140;
        public static int fh_h5_status_off = 0x7f090141;
        public static int fh_h5_status_on = 0x7f090142;
        /**
         * The fh_ strings run from 0x7f09013b to 0x7f09014e in name order, one step per field.
         */
        public static int fh_location_auth_tips = 0x7f090143;
        public static int fh_no_auth_tips = 0x7f090144;
        public static int fh_oa_login_page = 0x7f090145;
        public static int fh_ws_error_msg_key = 0x7f090146;
        public static int fh_ws_error_msg_value = 0x7f090147;
        public static int fh_ws_topic = 0x7f090148;
        public static int fh_ws_topic_id = 0x7f090149;
        public static int fh_ws_topic_tag = 0x7f09014a;
        public static int fh_wv_on_create = 0x7f09014b;
        public static int fh_wv_on_destroy = 0x7f09014c;
        public static int fh_wv_on_pause = 0x7f09014d;
        public static int fh_wv_on_resume = 0x7f09014e;
        public static int formatter_db = 0x7f09014f;
        public static int formatter_item_count = 0x7f090150;
        public static int formatter_meters = 0x7f090151;
        public static int formatter_single_quoted_string = 0x7f090152;
        public static int grant_storage_permission = 0x7f090153;
        public static int header_device_info = 0x7f090154;
        public static int header_ibeacon_data = 0x7f090155;
        public static int header_raw_ad_records = 0x7f090156;
        public static int header_rssi_info = 0x7f090157;
        public static int header_scan_record = 0x7f090158;
        public static int invalid_device_data = 0x7f090159;
        /**
         * The label_ fields step by one from 0x7f09015a to 0x7f090176 in name order.
         */
        public static int label_advertisement = 0x7f09015a;
        public static int label_as_array = 0x7f09015b;
        public static int label_as_string = 0x7f09015c;
        public static int label_bluetooth_le_status = 0x7f09015d;
        public static int label_bluetooth_status = 0x7f09015e;
        public static int label_bonding_state = 0x7f09015f;
        public static int label_company_id = 0x7f090160;
        public static int label_data = 0x7f090161;
        public static int label_decriptor = 0x7f090162;
        public static int label_desc = 0x7f090163;
        public static int label_device_address = 0x7f090164;
        public static int label_device_class = 0x7f090165;
        public static int label_device_major_class = 0x7f090166;
        public static int label_device_name = 0x7f090167;
        public static int label_device_services = 0x7f090168;
        public static int label_distance = 0x7f090169;
        public static int label_first_rssi = 0x7f09016a;
        public static int label_first_timestamp = 0x7f09016b;
        public static int label_last_rssi = 0x7f09016c;
        public static int label_last_timestamp = 0x7f09016d;
        public static int label_mac = 0x7f09016e;
        public static int label_major = 0x7f09016f;
        public static int label_minor = 0x7f090170;
        public static int label_rssi = 0x7f090171;
        public static int label_running_average_rssi = 0x7f090172;
        public static int label_state = 0x7f090173;
        public static int label_tx_power = 0x7f090174;
        public static int label_updated = 0x7f090175;
        public static int label_uuid = 0x7f090176;
        public static int lock_dialog_btn_negative = 0x7f090177;
        public static int lock_dialog_btn_postive = 0x7f090178;
        public static int lock_dialog_error = 0x7f090179;
        public static int lock_dialog_msg_exception_userid = 0x7f09017a;
        /**
         * StringRes.menu_connect (0x7f09017c) and IdResources.menu_connect hold different values;
         * the class name decides which one a read returns.
         */
        public static int menu_about = 0x7f09017b;
        public static int menu_connect = 0x7f09017c;
        public static int menu_disconnect = 0x7f09017d;
        public static int menu_scan = 0x7f09017e;
        public static int menu_share = 0x7f09017f;
        public static int menu_stop = 0x7f090180;
        public static int no_data = 0x7f090181;
        public static int no_known_services = 0x7f090182;
        public static int not_supported = 0x7f090183;
        public static int off = 0x7f090184;
        public static int ok = 0x7f090185;
        public static int on = 0x7f090186;
        public static int open_torch = 0x7f090187;
        public static int password_toggle_content_description = 0x7f090188;
        public static int path_password_eye = 0x7f090189;
        public static int path_password_eye_mask_strike_through = 0x7f09018a;
        public static int path_password_eye_mask_visible = 0x7f09018b;
        public static int path_password_strike_through = 0x7f09018c;
        public static int permission_not_granted_coarse_location = 0x7f09018d;
        public static int rationale_ask = 0x7f09018e;
        public static int rationale_ask_again = 0x7f09018f;
        public static int string_true = 0x7f090190;
        public static int supported = 0x7f090191;
        public static int title_settings_dialog = 0x7f090192;
        public static int uik_save_image = 0x7f090194;
        public static int uik_save_image_fail = 0x7f090195;
        public static int uik_save_image_fail_full = 0x7f090196;
        public static int uik_save_image_fail_get = 0x7f090197;
        public static int uik_save_image_success = 0x7f090198;
        public static int uik_see_origin = 0x7f090199;
        public static int unknown = 0x7f09019a;
        public static int unknown_characteristic = 0x7f09019b;
        public static int unknown_device = 0x7f09019c;
        public static int unknown_service = 0x7f09019d;
        public static int utanalytics_https_host = 0x7f09019e;
        public static int utanalytics_tnet_host_port = 0x7f09019f;
        /**
         * ttid holds 0x7f090193, the value between title_settings_dialog (0x7f090192) and
         * uik_save_image (0x7f090194), even though it is declared after unknown_service.
         * project_id and build_id follow with 0x7f0901a0 and 0x7f0901a1.
         */
        public static int ttid = 0x7f090193;
        public static int project_id = 0x7f0901a0;
        public static int build_id = 0x7f0901a1;
    }

    /**
     * Two raw identifiers with consecutive values, 0x7f080000 for beep and 0x7f080001 for keep.
     */
    static public final class RawResourceIds {
        public static int beep = 0x7f080000;
        public static int keep = 0x7f080001;
    }

    /**
     * One hundred thirty-six layout identifiers. Each is one more than the one above, from
     * 0x7f040000 for abc_action_bar_title_item to 0x7f040087 for viewpart_list_item_device_common,
     * so name order and value order agree here.
     */
    static public final class LayoutResourceIds {
        public static int abc_action_bar_title_item = 0x7f040000;
        public static int abc_action_bar_up_container = 0x7f040001;
        public static int abc_action_menu_item_layout = 0x7f040002;
        public static int abc_action_menu_layout = 0x7f040003;
        public static int abc_action_mode_bar = 0x7f040004;
        public static int abc_action_mode_close_item_material = 0x7f040005;
        public static int abc_activity_chooser_view = 0x7f040006;
        public static int abc_activity_chooser_view_list_item = 0x7f040007;
        public static int abc_alert_dialog_button_bar_material = 0x7f040008;
        public static int abc_alert_dialog_material = 0x7f040009;
        public static int abc_alert_dialog_title_material = 0x7f04000a;
        public static int abc_dialog_title_material = 0x7f04000b;
        public static int abc_expanded_menu_layout = 0x7f04000c;
        public static int abc_list_menu_item_checkbox = 0x7f04000d;
        public static int abc_list_menu_item_icon = 0x7f04000e;
        public static int abc_list_menu_item_layout = 0x7f04000f;
        public static int abc_list_menu_item_radio = 0x7f040010;
        public static int abc_popup_menu_header_item_layout = 0x7f040011;
        public static int abc_popup_menu_item_layout = 0x7f040012;
        public static int abc_screen_content_include = 0x7f040013;
        public static int abc_screen_simple = 0x7f040014;
        public static int abc_screen_simple_overlay_action_mode = 0x7f040015;
        public static int abc_screen_toolbar = 0x7f040016;
        public static int abc_search_dropdown_item_icons_2line = 0x7f040017;
        public static int abc_search_view = 0x7f040018;
        public static int abc_select_dialog_material = 0x7f040019;
        public static int abc_tooltip = 0x7f04001a;
        public static int actionbar_progress_indeterminate = 0x7f04001b;
        public static int activity_central_test_main = 0x7f04001c;
        public static int activity_fh_alipay_verify_layout = 0x7f04001d;
        public static int activity_gatt_services = 0x7f04001e;
        public static int activity_main = 0x7f04001f;
        public static int activity_scan = 0x7f040020;
        /**
         * The openaccount layouts run 0x7f040021 to 0x7f040045 without a gap.
         */
        public static int ali_sdk_openaccount_activity_parent_default_content = 0x7f040021;
        public static int ali_sdk_openaccount_activity_parent_material = 0x7f040022;
        public static int ali_sdk_openaccount_change_mobile = 0x7f040023;
        public static int ali_sdk_openaccount_check_code_input_box = 0x7f040024;
        public static int ali_sdk_openaccount_device_item = 0x7f040025;
        public static int ali_sdk_openaccount_device_manager = 0x7f040026;
        public static int ali_sdk_openaccount_fragment_checkcode = 0x7f040027;
        public static int ali_sdk_openaccount_fragment_mobile = 0x7f040028;
        public static int ali_sdk_openaccount_fragment_register_confirm = 0x7f040029;
        public static int ali_sdk_openaccount_horizontal_frame_edge = 0x7f04002a;
        public static int ali_sdk_openaccount_input_box = 0x7f04002b;
        public static int ali_sdk_openaccount_input_box_with_history = 0x7f04002c;
        public static int ali_sdk_openaccount_input_history_item = 0x7f04002d;
        public static int ali_sdk_openaccount_login = 0x7f04002e;
        public static int ali_sdk_openaccount_login_web_view_widget = 0x7f04002f;
        public static int ali_sdk_openaccount_mail_register = 0x7f040030;
        public static int ali_sdk_openaccount_mail_reset_password = 0x7f040031;
        public static int ali_sdk_openaccount_mobile_country_item = 0x7f040032;
        public static int ali_sdk_openaccount_mobile_country_selector = 0x7f040033;
        public static int ali_sdk_openaccount_mobile_input_box = 0x7f040034;
        public static int ali_sdk_openaccount_next_step = 0x7f040035;
        public static int ali_sdk_openaccount_no_password_login = 0x7f040036;
        public static int ali_sdk_openaccount_oauth = 0x7f040037;
        public static int ali_sdk_openaccount_password_input_box = 0x7f040038;
        public static int ali_sdk_openaccount_qr_login = 0x7f040039;
        public static int ali_sdk_openaccount_register = 0x7f04003a;
        public static int ali_sdk_openaccount_register_fill_password = 0x7f04003b;
        public static int ali_sdk_openaccount_register_one_step = 0x7f04003c;
        public static int ali_sdk_openaccount_reset_oa_tao_password = 0x7f04003d;
        public static int ali_sdk_openaccount_reset_password = 0x7f04003e;
        public static int ali_sdk_openaccount_reset_password_fill_password = 0x7f04003f;
        public static int ali_sdk_openaccount_sms_code_input_box = 0x7f040040;
        public static int ali_sdk_openaccount_title_bar = 0x7f040041;
        public static int ali_sdk_openaccount_toolbar = 0x7f040042;
        public static int ali_sdk_openaccount_vertical_frame_edge = 0x7f040043;
        public static int ali_sdk_openaccount_view_title_bar = 0x7f040044;
        public static int ali_sdk_openaccount_web_view_activity = 0x7f040045;
        public static int aliuser_activity_frame_content = 0x7f040046;
        public static int central_debug = 0x7f040047;
        public static int com_alibaba_sdk_android_openaccount_progress_dialog = 0x7f040048;
        public static int com_alibaba_sdk_android_openaccount_web_view_activity = 0x7f040049;
        public static int com_alibaba_sdk_android_openaccount_web_view_menu = 0x7f04004a;
        public static int com_alibaba_sdk_android_openaccount_web_view_menu_item = 0x7f04004b;
        public static int com_alibaba_sdk_android_openaccount_web_view_title_bar = 0x7f04004c;
        public static int design_bottom_navigation_item = 0x7f04004d;
        public static int design_bottom_sheet_dialog = 0x7f04004e;
        public static int design_layout_snackbar = 0x7f04004f;
        public static int design_layout_snackbar_include = 0x7f040050;
        public static int design_layout_tab_icon = 0x7f040051;
        public static int design_layout_tab_text = 0x7f040052;
        public static int design_menu_item_action_area = 0x7f040053;
        public static int design_navigation_item = 0x7f040054;
        public static int design_navigation_item_header = 0x7f040055;
        public static int design_navigation_item_separator = 0x7f040056;
        public static int design_navigation_item_subheader = 0x7f040057;
        public static int design_navigation_menu = 0x7f040058;
        public static int design_navigation_menu_item = 0x7f040059;
        public static int design_text_input_password_icon = 0x7f04005a;
        /**
         * The fh_ layouts run 0x7f04005b to 0x7f040063, followed by the list_item_ layouts at
         * 0x7f040064 to 0x7f04006a.
         */
        public static int fh_activity_scancode = 0x7f04005b;
        public static int fh_activity_toolbar_base = 0x7f04005c;
        public static int fh_c4homepage_act = 0x7f04005d;
        public static int fh_fragment_capture = 0x7f04005e;
        public static int fh_fragment_notice_authorized_view = 0x7f04005f;
        public static int fh_include_toolbar_base = 0x7f040060;
        public static int fh_order_share_activity = 0x7f040061;
        public static int fh_splash_activity = 0x7f040062;
        public static int fh_wv_error_view = 0x7f040063;
        public static int list_item_device_ibeacon = 0x7f040064;
        public static int list_item_device_le = 0x7f040065;
        public static int list_item_view_device_info = 0x7f040066;
        public static int list_item_view_header = 0x7f040067;
        public static int list_item_view_ibeacon_details = 0x7f040068;
        public static int list_item_view_rssi_info = 0x7f040069;
        public static int list_item_view_textview = 0x7f04006a;
        public static int notification_action = 0x7f04006b;
        public static int notification_action_tombstone = 0x7f04006c;
        public static int notification_media_action = 0x7f04006d;
        public static int notification_media_cancel_action = 0x7f04006e;
        public static int notification_template_big_media = 0x7f04006f;
        public static int notification_template_big_media_custom = 0x7f040070;
        public static int notification_template_big_media_narrow = 0x7f040071;
        public static int notification_template_big_media_narrow_custom = 0x7f040072;
        public static int notification_template_custom_big = 0x7f040073;
        public static int notification_template_icon_group = 0x7f040074;
        public static int notification_template_lines_media = 0x7f040075;
        public static int notification_template_media = 0x7f040076;
        public static int notification_template_media_custom = 0x7f040077;
        public static int notification_template_part_chronometer = 0x7f040078;
        public static int notification_template_part_time = 0x7f040079;
        public static int pay_debug_activity = 0x7f04007a;
        public static int pay_lucency_activity = 0x7f04007b;
        public static int peripheral_activity = 0x7f04007c;
        public static int scan_title_bar = 0x7f04007d;
        public static int select_dialog_item_material = 0x7f04007e;
        public static int select_dialog_multichoice_material = 0x7f04007f;
        public static int select_dialog_singlechoice_material = 0x7f040080;
        public static int support_simple_spinner_dropdown_item = 0x7f040081;
        public static int torch_layout = 0x7f040082;
        public static int uik_choice_divider = 0x7f040083;
        public static int uik_image_save_choice = 0x7f040084;
        public static int uik_image_save_dialog = 0x7f040085;
        public static int view_ma_tool_top = 0x7f040086;
        public static int viewpart_list_item_device_common = 0x7f040087;
    }

    /**
     * Ten integer identifiers, 0x7f0d0000 to 0x7f0d0009, one step apart.
     * design_snackbar_text_max_lines comes first in both name position and value, even though the
     * names after it are alphabetical.
     */
    public static final class IntegerResources {
        public static int design_snackbar_text_max_lines = 0x7f0d0000;
        public static int abc_config_activityDefaultDur = 0x7f0d0001;
        public static int abc_config_activityShortDur = 0x7f0d0002;
        public static int app_bar_elevation_anim_duration = 0x7f0d0003;
        public static int bottom_sheet_slide_duration = 0x7f0d0004;
        public static int cancel_button_image_alpha = 0x7f0d0005;
        public static int config_tooltipAnimTime = 0x7f0d0006;
        public static int hide_password_duration = 0x7f0d0007;
        public static int show_password_duration = 0x7f0d0008;
        public static int status_bar_notification_info_maxnum = 0x7f0d0009;
    }

    /**
     * View identifiers, listed by name. The values are scattered from 0x7f0f0000
     * (action_bar_activity_content) to 0x7f0f019e (menu_stop), so neighbours in the list rarely
     * differ by one.
     */
    public static final class IdResources {
        /**
         * ALT, CTRL, FUNCTION, META, SHIFT and SYM hold 0x7f0f0064 to 0x7f0f0069. always,
         * collapseActionView, ifRoom, never and withText continue that run at 0x7f0f006a to
         * 0x7f0f006e.
         */
        public static int ALT = 0x7f0f0064;
        public static int CTRL = 0x7f0f0065;
        public static int FUNCTION = 0x7f0f0066;
        public static int META = 0x7f0f0067;
        public static int SHIFT = 0x7f0f0068;
        public static int SYM = 0x7f0f0069;
        public static int action0 = 0x7f0f0174;
        public static int action_bar = 0x7f0f009f;
        /**
         * action_bar_activity_content holds 0x7f0f0000, the lowest value in this class;
         * action_bar_spinner (0x7f0f0001) and the two action_menu_ ids continue from it.
         */
        public static int action_bar_activity_content = 0x7f0f0000;
        public static int action_bar_container = 0x7f0f009e;
        public static int action_bar_root = 0x7f0f009a;
        public static int action_bar_spinner = 0x7f0f0001;
        public static int action_bar_subtitle = 0x7f0f007e;
        public static int action_bar_title = 0x7f0f007d;
        public static int action_container = 0x7f0f0171;
        public static int action_context_bar = 0x7f0f00a0;
        public static int action_divider = 0x7f0f0178;
        public static int action_image = 0x7f0f0172;
        public static int action_menu_divider = 0x7f0f0002;
        public static int action_menu_presenter = 0x7f0f0003;
        public static int action_mode_bar = 0x7f0f009c;
        public static int action_mode_bar_stub = 0x7f0f009b;
        public static int action_mode_close_button = 0x7f0f007f;
        public static int action_text = 0x7f0f0173;
        public static int actions = 0x7f0f0180;
        public static int activity_chooser_view_content = 0x7f0f0080;
        public static int add = 0x7f0f0047;
        public static int advertisement = 0x7f0f0168;
        public static int alertTitle = 0x7f0f0093;
        /**
         * The ali_user_ ids are not consecutive in name order: for example checkcode_next is
         * 0x7f0f00df and confirm_textview is 0x7f0f00e3.
         */
        public static int ali_user_checkcode_next = 0x7f0f00df;
        public static int ali_user_confirm_textview = 0x7f0f00e3;
        public static int ali_user_content = 0x7f0f00cd;
        public static int ali_user_main_content = 0x7f0f00cc;
        public static int ali_user_mobile_input_box = 0x7f0f00e0;
        public static int ali_user_mobile_next = 0x7f0f00e1;
        public static int ali_user_phone_textview = 0x7f0f00dd;
        public static int ali_user_register_confirm_cancel = 0x7f0f00e6;
        public static int ali_user_register_confirm_mobile_textview = 0x7f0f00e2;
        public static int ali_user_register_confirm_next = 0x7f0f00e5;
        public static int ali_user_register_confirm_protocol = 0x7f0f00e4;
        public static int ali_user_resend_checkcode = 0x7f0f00de;
        public static int ali_user_toolbar = 0x7f0f011c;
        public static int alipay = 0x7f0f0072;
        public static int alisdk_openaccount_id_current_device = 0x7f0f00d9;
        public static int alisdk_openaccount_id_device_name = 0x7f0f00d8;
        public static int alisdk_openaccount_id_gmt_create = 0x7f0f00da;
        public static int alisdk_openaccount_id_item_delete_bt = 0x7f0f00db;
        public static int alisdk_openaccount_id_item_swipe_left = 0x7f0f00d7;
        public static int alisdk_openaccount_login_qr_text_view = 0x7f0f0116;
        public static int alisdk_openaccount_login_qr_title_bar = 0x7f0f0115;
        public static int alisdk_openaccount_login_web_view = 0x7f0f0118;
        public static int alisdk_openaccount_qr_login_button_close = 0x7f0f0117;
        public static int aliuser_appbar = 0x7f0f011b;
        public static int aliuser_content_frame = 0x7f0f0122;
        public static int all = 0x7f0f005a;
        public static int always = 0x7f0f006a;
        public static int async = 0x7f0f005c;
        public static int auto = 0x7f0f004f;
        public static int back = 0x7f0f011a;
        public static int barrier = 0x7f0f0033;
        public static int beginning = 0x7f0f0062;
        public static int blocking = 0x7f0f005d;
        public static int bottom = 0x7f0f0025;
        public static int btn_album = 0x7f0f018a;
        public static int btn_fh_notice_agree = 0x7f0f0144;
        public static int buttonPanel = 0x7f0f0086;
        public static int cancel_action = 0x7f0f0175;
        public static int center = 0x7f0f0050;
        public static int center_horizontal = 0x7f0f0051;
        public static int center_vertical = 0x7f0f0052;
        public static int chains = 0x7f0f0034;
        public static int check_code_input_box = 0x7f0f00d4;
        public static int check_code_layout = 0x7f0f00d3;
        public static int checkbox = 0x7f0f0096;
        public static int chronometer = 0x7f0f017d;
        public static int clear = 0x7f0f00e9;
        public static int clip_horizontal = 0x7f0f0056;
        public static int clip_vertical = 0x7f0f0057;
        public static int collapseActionView = 0x7f0f006b;
        public static int com_taobao_tae_sdk_progress_dialog_body = 0x7f0f012a;
        public static int com_taobao_tae_sdk_progress_dialog_message = 0x7f0f012b;
        public static int com_taobao_tae_sdk_web_view_menu_item_title = 0x7f0f012d;
        public static int com_taobao_tae_sdk_web_view_menu_layout = 0x7f0f012c;
        public static int com_taobao_tae_sdk_web_view_title_bar = 0x7f0f011e;
        public static int com_taobao_tae_sdk_web_view_title_bar_back_button = 0x7f0f011f;
        public static int com_taobao_tae_sdk_web_view_title_bar_close_button = 0x7f0f0121;
        public static int com_taobao_tae_sdk_web_view_title_bar_more_button = 0x7f0f012e;
        public static int com_taobao_tae_sdk_web_view_title_bar_title = 0x7f0f0120;
        public static int companyId = 0x7f0f0167;
        public static int connection_state = 0x7f0f00be;
        public static int container = 0x7f0f0131;
        public static int contentPanel = 0x7f0f0089;
        public static int coordinator = 0x7f0f0132;
        public static int country_catalog = 0x7f0f00f6;
        public static int country_catalog_text = 0x7f0f00f7;
        public static int country_choose_btn = 0x7f0f0101;
        public static int country_code = 0x7f0f00f9;
        public static int country_code_subfix = 0x7f0f00fa;
        public static int country_dialog = 0x7f0f00fd;
        public static int country_list = 0x7f0f00fc;
        public static int country_name = 0x7f0f00f8;
        public static int country_sidebar = 0x7f0f00fe;
        public static int cover = 0x7f0f00c9;
        public static int custom = 0x7f0f0090;
        public static int customPanel = 0x7f0f008f;
        public static int data_as_array = 0x7f0f00c3;
        public static int data_as_string = 0x7f0f00c2;
        public static int debug_scan_btn = 0x7f0f0125;
        public static int debug_scan_duration_et = 0x7f0f0124;
        public static int debug_scan_result_tv = 0x7f0f0129;
        public static int debug_start_peripheral_btn = 0x7f0f0127;
        public static int debug_stop_peripheral_btn = 0x7f0f0128;
        public static int debug_stop_scan_btn = 0x7f0f0126;
        public static int decor_content_parent = 0x7f0f009d;
        public static int default_activity_button = 0x7f0f0083;
        public static int description = 0x7f0f00c1;
        public static int design_bottom_sheet = 0x7f0f0134;
        public static int design_menu_item_action_area = 0x7f0f013b;
        public static int design_menu_item_action_area_stub = 0x7f0f013a;
        public static int design_menu_item_text = 0x7f0f0139;
        public static int design_navigation_view = 0x7f0f0138;
        public static int deviceAddress = 0x7f0f0162;
        public static int deviceBondingState = 0x7f0f0166;
        public static int deviceClass = 0x7f0f0163;
        public static int deviceInformation = 0x7f0f00bc;
        public static int deviceMajorClass = 0x7f0f0164;
        public static int deviceName = 0x7f0f0161;
        public static int deviceServiceList = 0x7f0f0165;
        public static int device_address = 0x7f0f00bd;
        public static int device_icon = 0x7f0f0159;
        public static int device_last_update = 0x7f0f0195;
        public static int device_list = 0x7f0f00dc;
        public static int device_name = 0x7f0f0194;
        public static int device_rssi = 0x7f0f0196;
        public static int dimensions = 0x7f0f0035;
        public static int direct = 0x7f0f0036;
        public static int disableHome = 0x7f0f003c;
        public static int divider = 0x7f0f018d;
        public static int edit_query = 0x7f0f00a1;
        public static int edt_chosed_country_num = 0x7f0f0100;
        public static int edt_chosed_country_num_sub = 0x7f0f00ff;
        public static int empty = 0x7f0f00bb;
        public static int end = 0x7f0f0026;
        public static int end_padder = 0x7f0f0183;
        public static int enterAlways = 0x7f0f0042;
        public static int enterAlwaysCollapsed = 0x7f0f0043;
        public static int et_fh_ble_major = 0x7f0f0185;
        public static int et_fh_ble_minor = 0x7f0f0187;
        public static int et_fh_ble_uuid = 0x7f0f0184;
        public static int et_major = 0x7f0f0188;
        public static int et_uuid = 0x7f0f0186;
        public static int exitUntilCollapsed = 0x7f0f0044;
        public static int expand_activities_button = 0x7f0f0081;
        public static int expanded_menu = 0x7f0f0095;
        public static int fh_error_view = 0x7f0f0157;
        public static int fh_flash_activity = 0x7f0f0156;
        public static int fh_flash_iv = 0x7f0f0140;
        public static int fh_homepage_wv = 0x7f0f013f;
        public static int fh_retry_btn = 0x7f0f0158;
        /**
         * The eight fh_scancode_ ids run 0x7f0f0004 to 0x7f0f000b in name order.
         */
        public static int fh_scancode_auto_focus = 0x7f0f0004;
        public static int fh_scancode_decode = 0x7f0f0005;
        public static int fh_scancode_decode_failed = 0x7f0f0006;
        public static int fh_scancode_decode_succeeded = 0x7f0f0007;
        public static int fh_scancode_launch_product_query = 0x7f0f0008;
        public static int fh_scancode_quit = 0x7f0f0009;
        public static int fh_scancode_restart_preview = 0x7f0f000a;
        public static int fh_scancode_return_scan_result = 0x7f0f000b;
        public static int fill = 0x7f0f0058;
        public static int fill_horizontal = 0x7f0f0059;
        public static int fill_vertical = 0x7f0f0053;
        public static int firstRssi = 0x7f0f016d;
        public static int firstTimestamp = 0x7f0f016c;
        public static int fixed = 0x7f0f006f;
        public static int fl_scancode_camera_container = 0x7f0f013d;
        public static int forever = 0x7f0f005e;
        public static int gattInformation = 0x7f0f00bf;
        public static int gatt_services_list = 0x7f0f00c4;
        public static int ghost_view = 0x7f0f000c;
        public static int goLogin = 0x7f0f00f4;
        public static int goSmsRegister = 0x7f0f00f5;
        public static int gone = 0x7f0f002b;
        public static int gridLayout1 = 0x7f0f00b2;
        public static int home = 0x7f0f000d;
        public static int homeAsUp = 0x7f0f003d;
        public static int ibeacon_distance = 0x7f0f015f;
        public static int ibeacon_distance_descriptor = 0x7f0f0160;
        public static int ibeacon_major = 0x7f0f015c;
        public static int ibeacon_minor = 0x7f0f015d;
        public static int ibeacon_section = 0x7f0f015a;
        public static int ibeacon_tx_power = 0x7f0f015e;
        public static int ibeacon_uuid = 0x7f0f015b;
        public static int icon = 0x7f0f0085;
        public static int icon_group = 0x7f0f0181;
        public static int id_order_share_guide = 0x7f0f0151;
        public static int ifRoom = 0x7f0f006c;
        public static int image = 0x7f0f0082;
        public static int image_choice = 0x7f0f018e;
        public static int info = 0x7f0f017e;
        public static int infoContainer = 0x7f0f00b6;
        public static int input = 0x7f0f00e8;
        public static int input_box = 0x7f0f00d5;
        public static int input_history = 0x7f0f00ec;
        public static int invisible = 0x7f0f002c;
        public static int italic = 0x7f0f005f;
        public static int item_touch_helper_previous_elevation = 0x7f0f000e;
        public static int iv_order_share_card_img = 0x7f0f0149;
        public static int iv_order_share_close = 0x7f0f0147;
        public static int iv_order_share_message = 0x7f0f0155;
        public static int iv_order_share_qr = 0x7f0f0150;
        public static int largeLabel = 0x7f0f0130;
        public static int lastRssi = 0x7f0f016f;
        public static int lastTimestamp = 0x7f0f016e;
        public static int left = 0x7f0f0027;
        public static int left_icon = 0x7f0f00e7;
        public static int line1 = 0x7f0f000f;
        public static int line3 = 0x7f0f0010;
        public static int list = 0x7f0f00ba;
        public static int listContainer = 0x7f0f00b9;
        public static int listMode = 0x7f0f0039;
        public static int list_item = 0x7f0f0084;
        public static int ll_fh_activity_toolbar_root = 0x7f0f013e;
        public static int ll_order_share_layout = 0x7f0f0148;
        public static int ll_order_share_share = 0x7f0f0154;
        public static int login_id = 0x7f0f00eb;
        public static int lowerSepparator = 0x7f0f00b7;
        public static int mail_input_box = 0x7f0f00f2;
        public static int main = 0x7f0f00ce;
        public static int main_input = 0x7f0f00d0;
        public static int major = 0x7f0f0169;
        public static int masked = 0x7f0f0197;
        public static int media_actions = 0x7f0f0177;
        /**
         * menu_connect (0x7f0f0199) through menu_stop (0x7f0f019e) take six consecutive values,
         * but not in name order: menu_settings is lowest at 0x7f0f0198.
         */
        public static int menu_connect = 0x7f0f0199;
        public static int menu_disconnect = 0x7f0f019c;
        public static int menu_refresh = 0x7f0f019a;
        public static int menu_scan = 0x7f0f019d;
        public static int menu_settings = 0x7f0f0198;
        public static int menu_share = 0x7f0f019b;
        public static int menu_stop = 0x7f0f019e;
        public static int message = 0x7f0f00ae;
        public static int middle = 0x7f0f0063;
        public static int mini = 0x7f0f005b;
        public static int minor = 0x7f0f016a;
        public static int mobile_input_box = 0x7f0f00d1;
        public static int multiply = 0x7f0f0048;
        public static int navigation_header_container = 0x7f0f0137;
        public static int never = 0x7f0f006d;
        public static int next = 0x7f0f0103;
        public static int none = 0x7f0f0037;
        public static int normal = 0x7f0f003a;
        public static int notification_background = 0x7f0f017f;
        public static int notification_main_column = 0x7f0f017a;
        public static int notification_main_column_container = 0x7f0f0179;
        public static int oauth = 0x7f0f00f0;
        /**
         * Each oauth_N group has three consecutive ids ordered _layout, bare, _text. The groups
         * themselves run 1, 4, 3, 2, 5 by value: oauth_1 from 0x7f0f0105, oauth_4 from 0x7f0f0108,
         * oauth_3 from 0x7f0f010b, oauth_2 from 0x7f0f010e, oauth_5 from 0x7f0f0111.
         */
        public static int oauth_1 = 0x7f0f0106;
        public static int oauth_1_layout = 0x7f0f0105;
        public static int oauth_1_text = 0x7f0f0107;
        public static int oauth_2 = 0x7f0f010f;
        public static int oauth_2_layout = 0x7f0f010e;
        public static int oauth_2_text = 0x7f0f0110;
        public static int oauth_3 = 0x7f0f010c;
        public static int oauth_3_layout = 0x7f0f010b;
        public static int oauth_3_text = 0x7f0f010d;
        public static int oauth_4 = 0x7f0f0109;
        public static int oauth_4_layout = 0x7f0f0108;
        public static int oauth_4_text = 0x7f0f010a;
        public static int oauth_5 = 0x7f0f0112;
        public static int oauth_5_layout = 0x7f0f0111;
        public static int oauth_5_text = 0x7f0f0113;
        public static int open_eye = 0x7f0f0114;
        public static int open_history = 0x7f0f00ea;
        public static int other_plateform_login = 0x7f0f0104;
        public static int packed = 0x7f0f0031;
        public static int parallax = 0x7f0f0054;
        public static int parent = 0x7f0f002d;
        public static int parentPanel = 0x7f0f0088;
        public static int parent_matrix = 0x7f0f0011;
        public static int password = 0x7f0f00ed;
        public static int password_input_box = 0x7f0f00f3;
        public static int percent = 0x7f0f002e;
        public static int pin = 0x7f0f0055;
        public static int preview_view = 0x7f0f0141;
        public static int progress_circular = 0x7f0f0012;
        public static int progress_horizontal = 0x7f0f0013;
        public static int qq = 0x7f0f0073;
        public static int radio = 0x7f0f0098;
        public static int refresh = 0x7f0f00d6;
        public static int register = 0x7f0f00ee;
        public static int reset_password = 0x7f0f00ef;
        public static int right = 0x7f0f0028;
        public static int right_icon = 0x7f0f0182;
        public static int right_side = 0x7f0f017b;
        public static int rl_order_share_card_bottom = 0x7f0f014f;
        public static int rl_order_share_card_top = 0x7f0f014a;
        public static int root_layout = 0x7f0f0123;
        public static int roundRectShape = 0x7f0f0060;
        public static int roundShape = 0x7f0f0061;
        public static int runningAverageRssi = 0x7f0f0170;
        public static int save_image_matrix = 0x7f0f0014;
        public static int save_non_transition_alpha = 0x7f0f0015;
        public static int save_scale_type = 0x7f0f0016;
        public static int scale_finder_view = 0x7f0f018f;
        public static int scan_ray_container = 0x7f0f0190;
        public static int scan_ray_view = 0x7f0f0191;
        public static int screen = 0x7f0f0049;
        public static int scroll = 0x7f0f0045;
        public static int scrollIndicatorDown = 0x7f0f008e;
        public static int scrollIndicatorUp = 0x7f0f008a;
        public static int scrollView = 0x7f0f008b;
        public static int scrollable = 0x7f0f0070;
        public static int search_badge = 0x7f0f00a3;
        public static int search_bar = 0x7f0f00a2;
        public static int search_box = 0x7f0f00fb;
        public static int search_button = 0x7f0f00a4;
        public static int search_close_btn = 0x7f0f00a9;
        public static int search_edit_frame = 0x7f0f00a5;
        public static int search_go_btn = 0x7f0f00ab;
        public static int search_mag_icon = 0x7f0f00a6;
        public static int search_plate = 0x7f0f00a7;
        public static int search_src_text = 0x7f0f00a8;
        public static int search_voice_btn = 0x7f0f00ac;
        public static int select_dialog_listview = 0x7f0f00ad;
        public static int send = 0x7f0f0119;
        public static int shortcut = 0x7f0f0097;
        public static int showCustom = 0x7f0f003e;
        public static int showHome = 0x7f0f003f;
        public static int showTitle = 0x7f0f0040;
        public static int smallLabel = 0x7f0f012f;
        public static int sms_code_input_box = 0x7f0f00d2;
        public static int snackbar_action = 0x7f0f0136;
        public static int snackbar_text = 0x7f0f0135;
        public static int snap = 0x7f0f0046;
        public static int spacer = 0x7f0f0087;
        public static int split_action_bar = 0x7f0f0017;
        public static int splite_single_line = 0x7f0f0102;
        public static int spread = 0x7f0f002f;
        public static int spread_inside = 0x7f0f0032;
        public static int src_atop = 0x7f0f004a;
        public static int src_in = 0x7f0f004b;
        public static int src_over = 0x7f0f004c;
        public static int standard = 0x7f0f0038;
        public static int start = 0x7f0f0029;
        public static int status_bar_latest_event_content = 0x7f0f0176;
        public static int submenuarrow = 0x7f0f0099;
        public static int submit_area = 0x7f0f00aa;
        public static int surfaceView = 0x7f0f00c7;
        public static int switch_fh_ble = 0x7f0f0189;
        public static int tabMode = 0x7f0f003b;
        public static int tag_transition_group = 0x7f0f0018;
        public static int taobao = 0x7f0f0074;
        public static int text = 0x7f0f0019;
        public static int text2 = 0x7f0f001a;
        public static int textDecimal = 0x7f0f0077;
        public static int textNormal = 0x7f0f0078;
        public static int textNumber = 0x7f0f0079;
        public static int textPassword = 0x7f0f007a;
        public static int textSpacerNoButtons = 0x7f0f008d;
        public static int textSpacerNoTitle = 0x7f0f008c;
        public static int textUri = 0x7f0f007b;
        public static int textVisiblePassword = 0x7f0f007c;
        public static int text_input_password_toggle = 0x7f0f013c;
        public static int textinput_counter = 0x7f0f001b;
        public static int textinput_error = 0x7f0f001c;
        public static int tick_tock = 0x7f0f011d;
        public static int time = 0x7f0f017c;
        public static int title = 0x7f0f001d;
        public static int titleDividerNoCustom = 0x7f0f0094;
        public static int title_bar = 0x7f0f00cf;
        public static int title_template = 0x7f0f0092;
        public static int toolbar_fh_base = 0x7f0f0145;
        public static int toolbar_fh_inner_scan = 0x7f0f00ca;
        public static int toolbar_fh_inner_title = 0x7f0f00cb;
        public static int toolbar_fh_title = 0x7f0f0146;
        public static int top = 0x7f0f002a;
        public static int topPanel = 0x7f0f0091;
        public static int top_view = 0x7f0f00c8;
        public static int torch_image_view = 0x7f0f018b;
        public static int torch_tips_view = 0x7f0f018c;
        public static int torch_view = 0x7f0f0193;
        public static int touch_outside = 0x7f0f0133;
        public static int transition_current_scene = 0x7f0f001e;
        public static int transition_layout_save = 0x7f0f001f;
        public static int transition_position = 0x7f0f0020;
        public static int transition_scene_layoutid_cache = 0x7f0f0021;
        public static int transition_transform = 0x7f0f0022;
        /**
         * The tv-prefixed ids are not consecutive: tvBluetoothLe is 0x7f0f00c5 while tvItemCount
         * is 0x7f0f00b8.
         */
        public static int tvBluetoothLe = 0x7f0f00c5;
        public static int tvBluetoothStatus = 0x7f0f00c6;
        public static int tvItemCount = 0x7f0f00b8;
        public static int tvOssName = 0x7f0f00b3;
        public static int tvOssType = 0x7f0f00b4;
        public static int tvStartScan = 0x7f0f00af;
        public static int tvStopScan = 0x7f0f00b0;
        public static int tvUploadFile = 0x7f0f00b1;
        /**
         * The tv_order_share_ ids sit between 0x7f0f014b and 0x7f0f0153, interleaved by value with
         * the iv_, ll_ and rl_ order_share ids.
         */
        public static int tv_order_share_city = 0x7f0f0153;
        public static int tv_order_share_code = 0x7f0f014d;
        public static int tv_order_share_hint = 0x7f0f014e;
        public static int tv_order_share_hotel = 0x7f0f0152;
        public static int tv_order_share_room = 0x7f0f014b;
        public static int tv_order_share_time = 0x7f0f014c;
        public static int txpower = 0x7f0f016b;
        public static int txt_qr_barcode_tip = 0x7f0f0192;
        public static int uniform = 0x7f0f004d;
        public static int up = 0x7f0f0023;
        public static int upperSepparator = 0x7f0f00b5;
        public static int useLogo = 0x7f0f0041;
        public static int uuid = 0x7f0f00c0;
        public static int view_offset_helper = 0x7f0f0024;
        public static int viewfinder_view = 0x7f0f0142;
        public static int visible = 0x7f0f0071;
        public static int web_view = 0x7f0f00f1;
        public static int webview_fh_notice = 0x7f0f0143;
        public static int weibo = 0x7f0f0075;
        public static int weixin = 0x7f0f0076;
        public static int withText = 0x7f0f006e;
        public static int wrap = 0x7f0f0030;
        public static int wrap_content = 0x7f0f004e;
    }

    /**
     * Drawable identifiers in decimal. Most run one step at a time from 2130837504 for
     * abc_ab_share_pack_mtrl_alpha, but a few entries sit outside that run.
     */
    public static final class DrawableIds{
        public static int abc_ab_share_pack_mtrl_alpha = 2130837504;
        public static int abc_action_bar_item_background_material = 2130837505;
        public static int abc_btn_borderless_material = 2130837506;
        public static int abc_btn_check_material = 2130837507;
        public static int abc_btn_check_to_on_mtrl_000 = 2130837508;
        public static int abc_btn_check_to_on_mtrl_015 = 2130837509;
        public static int abc_btn_colored_material = 2130837510;
        public static int abc_btn_default_mtrl_shape = 2130837511;
        public static int abc_btn_radio_material = 2130837512;
        public static int abc_btn_radio_to_on_mtrl_000 = 2130837513;
        public static int abc_btn_radio_to_on_mtrl_015 = 2130837514;
        public static int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
        public static int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
        public static int abc_cab_background_internal_bg = 2130837517;
        public static int abc_cab_background_top_material = 2130837518;
        public static int abc_cab_background_top_mtrl_alpha = 2130837519;
        public static int abc_control_background_material = 2130837520;
        public static int abc_dialog_material_background = 2130837521;
        public static int abc_edit_text_material = 2130837522;
        public static int abc_ic_ab_back_material = 2130837523;
        public static int abc_ic_arrow_drop_right_black_24dp = 2130837524;
        public static int abc_ic_clear_material = 2130837525;
        public static int abc_ic_commit_search_api_mtrl_alpha = 2130837526;
        public static int abc_ic_go_search_api_material = 2130837527;
        public static int abc_ic_menu_copy_mtrl_am_alpha = 2130837528;
        public static int abc_ic_menu_cut_mtrl_alpha = 2130837529;
        public static int abc_ic_menu_overflow_material = 2130837530;
        public static int abc_ic_menu_paste_mtrl_am_alpha = 2130837531;
        public static int abc_ic_menu_selectall_mtrl_alpha = 2130837532;
        public static int abc_ic_menu_share_mtrl_alpha = 2130837533;
        public static int abc_ic_search_api_material = 2130837534;
        public static int abc_ic_star_black_16dp = 2130837535;
        public static int abc_ic_star_black_36dp = 2130837536;
        public static int abc_ic_star_black_48dp = 2130837537;
        public static int abc_ic_star_half_black_16dp = 2130837538;
        public static int abc_ic_star_half_black_36dp = 2130837539;
        public static int abc_ic_star_half_black_48dp = 2130837540;
        public static int abc_ic_voice_search_api_material = 2130837541;
        public static int abc_item_background_holo_dark = 2130837542;
        public static int abc_item_background_holo_light = 2130837543;
        public static int abc_list_divider_mtrl_alpha = 2130837544;
        public static int abc_list_focused_holo = 2130837545;
        public static int abc_list_longpressed_holo = 2130837546;
        public static int abc_list_pressed_holo_dark = 2130837547;
        public static int abc_list_pressed_holo_light = 2130837548;
        public static int abc_list_selector_background_transition_holo_dark = 2130837549;
        public static int abc_list_selector_background_transition_holo_light = 2130837550;
        public static int abc_list_selector_disabled_holo_dark = 2130837551;
        public static int abc_list_selector_disabled_holo_light = 2130837552;
        public static int abc_list_selector_holo_dark = 2130837553;
        public static int abc_list_selector_holo_light = 2130837554;
        public static int abc_menu_hardkey_panel_mtrl_mult = 2130837555;
        public static int abc_popup_background_mtrl_mult = 2130837556;
        public static int abc_ratingbar_indicator_material = 2130837557;
        public static int abc_ratingbar_material = 2130837558;
        public static int abc_ratingbar_small_material = 2130837559;
        public static int abc_scrubber_control_off_mtrl_alpha = 2130837560;
        public static int abc_scrubber_control_to_pressed_mtrl_000 = 2130837561;
        public static int abc_scrubber_control_to_pressed_mtrl_005 = 2130837562;
        public static int abc_scrubber_primary_mtrl_alpha = 2130837563;
        public static int abc_scrubber_track_mtrl_alpha = 2130837564;
        public static int abc_seekbar_thumb_material = 2130837565;
        public static int abc_seekbar_tick_mark_material = 2130837566;
        public static int abc_seekbar_track_material = 2130837567;
        public static int abc_spinner_mtrl_am_alpha = 2130837568;
        public static int abc_spinner_textfield_background_material = 2130837569;
        public static int abc_switch_thumb_material = 2130837570;
        public static int abc_switch_track_mtrl_alpha = 2130837571;
        public static int abc_tab_indicator_material = 2130837572;
        public static int abc_tab_indicator_mtrl_alpha = 2130837573;
        public static int abc_text_cursor_material = 2130837574;
        public static int abc_text_select_handle_left_mtrl_dark = 2130837575;
        public static int abc_text_select_handle_left_mtrl_light = 2130837576;
        public static int abc_text_select_handle_middle_mtrl_dark = 2130837577;
        public static int abc_text_select_handle_middle_mtrl_light = 2130837578;
        public static int abc_text_select_handle_right_mtrl_dark = 2130837579;
        public static int abc_text_select_handle_right_mtrl_light = 2130837580;
        public static int abc_textfield_activated_mtrl_alpha = 2130837581;
        public static int abc_textfield_default_mtrl_alpha = 2130837582;
        public static int abc_textfield_search_activated_mtrl_alpha = 2130837583;
        public static int abc_textfield_search_default_mtrl_alpha = 2130837584;
        public static int abc_textfield_search_material = 2130837585;
        public static int abc_vector_test = 2130837586;
        /**
         * The twenty ali_sdk_openaccount_ drawables run 2130837587 to 2130837606 without a gap.
         */
        public static int ali_sdk_openaccount_bg_corners_button = 2130837587;
        public static int ali_sdk_openaccount_bg_corners_white = 2130837588;
        public static int ali_sdk_openaccount_bg_dotted_line_gray = 2130837589;
        public static int ali_sdk_openaccount_bg_main_button = 2130837590;
        public static int ali_sdk_openaccount_bg_main_button_white = 2130837591;
        public static int ali_sdk_openaccount_bg_oval_alipay = 2130837592;
        public static int ali_sdk_openaccount_bg_oval_qq = 2130837593;
        public static int ali_sdk_openaccount_bg_oval_taobao = 2130837594;
        public static int ali_sdk_openaccount_bg_oval_weibo = 2130837595;
        public static int ali_sdk_openaccount_bg_oval_weixin = 2130837596;
        public static int ali_sdk_openaccount_bg_topline_gray = 2130837597;
        public static int ali_sdk_openaccount_btn_main_background_white = 2130837598;
        public static int ali_sdk_openaccount_btn_main_press_background = 2130837599;
        public static int ali_sdk_openaccount_check_code_cursor = 2130837600;
        public static int ali_sdk_openaccount_device_divider_line = 2130837601;
        public static int ali_sdk_openaccount_device_item_selector = 2130837602;
        public static int ali_sdk_openaccount_edit_bottom_line = 2130837603;
        public static int ali_sdk_openaccount_mobile_country_search_edittext_bg = 2130837604;
        public static int ali_sdk_openaccount_qr_login_title_corner = 2130837605;
        public static int ali_sdk_openaccount_search_btn_bg = 2130837606;
        /**
         * 2130837667 sits outside the run; aliuser_ic_actionbar_close below continues the run at
         * 2130837607.
         */
        public static int ali_user_bg_windows_screen = 2130837667;
        public static int aliuser_ic_actionbar_close = 2130837607;
        public static int avd_hide_password = 2130837608;
        public static int avd_show_password = 2130837609;
        public static int com_alibaba_sdk_android_openaccount_web_view_menu_item_bg = 2130837610;
        public static int com_alibaba_sdk_android_openaccount_web_view_title_bar_back = 2130837611;
        public static int com_alibaba_sdk_android_openaccount_web_view_title_bar_close = 2130837612;
        public static int com_alibaba_sdk_android_openaccount_web_view_title_bar_more = 2130837613;
        public static int com_taobao_tae_sdk_simple_toast_bg = 2130837614;
        public static int com_taobao_tae_sdk_web_view_title_bar_back = 2130837615;
        public static int com_taobao_tae_sdk_web_view_title_bar_close = 2130837616;
        public static int design_bottom_navigation_item_background = 2130837617;
        public static int design_fab_background = 2130837618;
        public static int design_ic_visibility = 2130837619;
        public static int design_ic_visibility_off = 2130837620;
        public static int design_password_eye = 2130837621;
        public static int design_snackbar_background = 2130837622;
        public static int fh_net_error = 2130837623;
        public static int fh_splash_bg = 2130837624;
        public static int fh_splash_layer = 2130837625;
        public static int flash_four = 2130837626;
        public static int flash_one = 2130837627;
        public static int flash_three = 2130837628;
        public static int flash_two = 2130837629;
        public static int ic_action_share = 2130837630;
        public static int ic_bluetooth = 2130837631;
        public static int ic_bluetooth_on = 2130837632;
        public static int ic_device_ibeacon = 2130837633;
        public static int ic_launcher = 2130837634;
        public static int ic_launcher_background = 2130837635;
        public static int ic_launcher_round = 2130837636;
        public static int navigation_empty_icon = 2130837637;
        public static int notification_action_background = 2130837638;
        public static int notification_bg = 2130837639;
        public static int notification_bg_low = 2130837640;
        public static int notification_bg_low_normal = 2130837641;
        public static int notification_bg_low_pressed = 2130837642;
        public static int notification_bg_normal = 2130837643;
        public static int notification_bg_normal_pressed = 2130837644;
        public static int notification_icon_background = 2130837645;
        /**
         * notification_template_icon_bg and notification_template_icon_low_bg hold 2130837668 and
         * 2130837669, while notification_tile_bg after them continues the run at 2130837646.
         */
        public static int notification_template_icon_bg = 2130837668;
        public static int notification_template_icon_low_bg = 2130837669;
        public static int notification_tile_bg = 2130837646;
        public static int notify_panel_notification_icon_bg = 2130837647;
        public static int openaccount_account_input_line = 2130837648;
        public static int openaccount_arrowdown_normal = 2130837649;
        public static int openaccount_country_toast_bg = 2130837650;
        public static int openaccount_ic_input_close_normal = 2130837651;
        public static int openaccount_ic_search_disabled = 2130837652;
        public static int openaccount_ic_search_normal = 2130837653;
        public static int openaccount_ic_search_pressed = 2130837654;
        public static int scan_aimingbox_ld = 2130837655;
        public static int scan_aimingbox_lu = 2130837656;
        public static int scan_aimingbox_rd = 2130837657;
        public static int scan_aimingbox_ru = 2130837658;
        public static int scan_light = 2130837659;
        public static int scan_ray = 2130837660;
        public static int tooltip_frame_dark = 2130837661;
        public static int tooltip_frame_light = 2130837662;
        public static int torch_off = 2130837663;
        public static int torch_on = 2130837664;
        public static int uik_imagesave_btn = 2130837665;
        /**
         * The last field in this class holds 2130837666, one below ali_user_bg_windows_screen.
         */
        public static int yw_1222 = 2130837666;
    }

    /**
     * Dimension identifiers in decimal. The abc_ fields mix a low run starting at 2131361792
     * (abc_alert_dialog_button_bar_height) with a higher run from 2131361821, so values cannot be
     * inferred from name order.
     */
    public static final class DimenIds {
        public static int abc_action_bar_content_inset_material = 2131361804;
        public static int abc_action_bar_content_inset_with_nav = 2131361805;
        public static int abc_action_bar_default_height_material = 2131361793;
        public static int abc_action_bar_default_padding_end_material = 2131361806;
        public static int abc_action_bar_default_padding_start_material = 2131361807;
        public static int abc_action_bar_elevation_material = 2131361821;
        public static int abc_action_bar_icon_vertical_padding_material = 2131361822;
        public static int abc_action_bar_overflow_padding_end_material = 2131361823;
        public static int abc_action_bar_overflow_padding_start_material = 2131361824;
        public static int abc_action_bar_progress_bar_size = 2131361794;
        public static int abc_action_bar_stacked_max_height = 2131361825;
        public static int abc_action_bar_stacked_tab_max_width = 2131361826;
        public static int abc_action_bar_subtitle_bottom_margin_material = 2131361827;
        public static int abc_action_bar_subtitle_top_margin_material = 2131361828;
        public static int abc_action_button_min_height_material = 2131361829;
        public static int abc_action_button_min_width_material = 2131361830;
        public static int abc_action_button_min_width_overflow_material = 2131361831;
        public static int abc_alert_dialog_button_bar_height = 2131361792;
        public static int abc_alert_dialog_button_dimen = 2131361832;
        public static int abc_button_inset_horizontal_material = 2131361833;
        public static int abc_button_inset_vertical_material = 2131361834;
        public static int abc_button_padding_horizontal_material = 2131361835;
        public static int abc_button_padding_vertical_material = 2131361836;
        public static int abc_cascading_menus_min_smallest_width = 2131361837;
        public static int abc_config_prefDialogWidth = 2131361797;
        public static int abc_control_corner_material = 2131361838;
        public static int abc_control_inset_material = 2131361839;
        public static int abc_control_padding_material = 2131361840;
        public static int abc_dialog_fixed_height_major = 2131361798;
        public static int abc_dialog_fixed_height_minor = 2131361799;
        public static int abc_dialog_fixed_width_major = 2131361800;
        public static int abc_dialog_fixed_width_minor = 2131361801;
        public static int abc_dialog_list_padding_bottom_no_buttons = 2131361841;
        public static int abc_dialog_list_padding_top_no_title = 2131361842;
        public static int abc_dialog_min_width_major = 2131361802;
        public static int abc_dialog_min_width_minor = 2131361803;
        public static int abc_dialog_padding_material = 2131361843;
        public static int abc_dialog_padding_top_material = 2131361844;
        public static int abc_dialog_title_divider_material = 2131361845;
        public static int abc_disabled_alpha_material_dark = 2131361846;
        public static int abc_disabled_alpha_material_light = 2131361847;
        public static int abc_dropdownitem_icon_width = 2131361848;
        public static int abc_dropdownitem_text_padding_left = 2131361849;
        public static int abc_dropdownitem_text_padding_right = 2131361850;
        public static int abc_edit_text_inset_bottom_material = 2131361851;
        public static int abc_edit_text_inset_horizontal_material = 2131361852;
        public static int abc_edit_text_inset_top_material = 2131361853;
        public static int abc_floating_window_z = 2131361854;
        public static int abc_list_item_padding_horizontal_material = 2131361855;
        public static int abc_panel_menu_list_width = 2131361856;
        public static int abc_progress_bar_height_material = 2131361857;
        public static int abc_search_view_preferred_height = 2131361858;
        public static int abc_search_view_preferred_width = 2131361859;
        public static int abc_seekbar_track_background_height_material = 2131361860;
        public static int abc_seekbar_track_progress_height_material = 2131361861;
        public static int abc_select_dialog_padding_start_material = 2131361862;
        public static int abc_switch_padding = 2131361817;
        public static int abc_text_size_body_1_material = 2131361863;
        public static int abc_text_size_body_2_material = 2131361864;
        public static int abc_text_size_button_material = 2131361865;
        public static int abc_text_size_caption_material = 2131361866;
        public static int abc_text_size_display_1_material = 2131361867;
        public static int abc_text_size_display_2_material = 2131361868;
        public static int abc_text_size_display_3_material = 2131361869;
        public static int abc_text_size_display_4_material = 2131361870;
        public static int abc_text_size_headline_material = 2131361871;
        public static int abc_text_size_large_material = 2131361872;
        public static int abc_text_size_medium_material = 2131361873;
        public static int abc_text_size_menu_header_material = 2131361874;
        public static int abc_text_size_menu_material = 2131361875;
        public static int abc_text_size_small_material = 2131361876;
        public static int abc_text_size_subhead_material = 2131361877;
        public static int abc_text_size_subtitle_material_toolbar = 2131361795;
        public static int abc_text_size_title_material = 2131361878;
        public static int abc_text_size_title_material_toolbar = 2131361796;
        public static int activity_horizontal_margin = 2131361879;
        public static int activity_vertical_margin = 2131361880;
        /**
         * The two ali_sdk_openaccount_ dimensions, 2131361881 and 2131361882, continue one step at
         * a time after the activity margins at 2131361879 and 2131361880.
         */
        public static int ali_sdk_openaccount_swipe_delete_button_width = 2131361881;
        public static int ali_sdk_openaccount_title_bar_height = 2131361882;
        public static int compat_button_inset_horizontal_material = 2131361883;
        public static int compat_button_inset_vertical_material = 2131361884;
        public static int compat_button_padding_horizontal_material = 2131361885;
        public static int compat_button_padding_vertical_material = 2131361886;
        public static int compat_control_corner_material = 2131361887;
        public static int design_appbar_elevation = 2131361888;
        public static int design_bottom_navigation_active_item_max_width = 2131361889;
        public static int design_bottom_navigation_active_text_size = 2131361890;
        public static int design_bottom_navigation_elevation = 2131361891;
        public static int design_bottom_navigation_height = 2131361892;
        public static int design_bottom_navigation_item_max_width = 2131361893;
        public static int design_bottom_navigation_item_min_width = 2131361894;
        public static int design_bottom_navigation_margin = 2131361895;
        public static int design_bottom_navigation_shadow_height = 2131361896;
        public static int design_bottom_navigation_text_size = 2131361897;
        public static int design_bottom_sheet_modal_elevation = 2131361898;
        public static int design_bottom_sheet_peek_height_min = 2131361899;
        public static int design_fab_border_width = 2131361900;
        public static int design_fab_elevation = 2131361901;
        public static int design_fab_image_size = 2131361902;
        public static int design_fab_size_mini = 2131361903;
        public static int design_fab_size_normal = 2131361904;
        public static int design_fab_translation_z_pressed = 2131361905;
        public static int design_navigation_elevation = 2131361906;
        public static int design_navigation_icon_padding = 2131361907;
        public static int design_navigation_icon_size = 2131361908;
        /**
         * design_navigation_max_width and several design_snackbar_ and design_tab_ fields hold
         * values from the low run, 2131361808 to 2131361815, amid fields near 2131361900.
         */
        public static int design_navigation_max_width = 2131361808;
        public static int design_navigation_padding_bottom = 2131361909;
        public static int design_navigation_separator_vertical_padding = 2131361910;
        public static int design_snackbar_action_inline_max_width = 2131361809;
        public static int design_snackbar_background_corner_radius = 2131361810;
        public static int design_snackbar_elevation = 2131361911;
        public static int design_snackbar_extra_spacing_horizontal = 2131361811;
        public static int design_snackbar_max_width = 2131361812;
        public static int design_snackbar_min_width = 2131361813;
        public static int design_snackbar_padding_horizontal = 2131361912;
        public static int design_snackbar_padding_vertical = 2131361913;
        public static int design_snackbar_padding_vertical_2lines = 2131361814;
        public static int design_snackbar_text_size = 2131361914;
        public static int design_tab_max_width = 2131361915;
        public static int design_tab_scrollable_min_width = 2131361815;
        public static int design_tab_text_size = 2131361916;
        public static int design_tab_text_size_2line = 2131361917;
        public static int disabled_alpha_material_dark = 2131361918;
        public static int disabled_alpha_material_light = 2131361919;
        public static int fastscroll_default_thickness = 2131361920;
        public static int fastscroll_margin = 2131361921;
        public static int fastscroll_minimum_range = 2131361922;
        public static int highlight_alpha_material_colored = 2131361923;
        public static int highlight_alpha_material_dark = 2131361924;
        public static int highlight_alpha_material_light = 2131361925;
        public static int hint_alpha_material_dark = 2131361926;
        public static int hint_alpha_material_light = 2131361927;
        public static int hint_pressed_alpha_material_dark = 2131361928;
        public static int hint_pressed_alpha_material_light = 2131361929;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131361930;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131361931;
        public static int item_touch_helper_swipe_escape_velocity = 2131361932;
        public static int notification_action_icon_size = 2131361933;
        public static int notification_action_text_size = 2131361934;
        public static int notification_big_circle_margin = 2131361935;
        public static int notification_content_margin_start = 2131361818;
        public static int notification_large_icon_height = 2131361936;
        public static int notification_large_icon_width = 2131361937;
        public static int notification_main_column_padding_top = 2131361819;
        public static int notification_media_narrow_margin = 2131361820;
        public static int notification_right_icon_size = 2131361938;
        public static int notification_right_side_padding_top = 2131361816;
        public static int notification_small_icon_background_padding = 2131361939;
        public static int notification_small_icon_size_as_large = 2131361940;
        public static int notification_subtext_size = 2131361941;
        public static int notification_top_pad = 2131361942;
        public static int notification_top_pad_large_text = 2131361943;
        /**
         * From space_between_sections (2131361944) to uik_divider_height (2131361957) each field
         * is one more than the one above.
         */
        public static int space_between_sections = 2131361944;
        public static int tooltip_corner_radius = 2131361945;
        public static int tooltip_horizontal_padding = 2131361946;
        public static int tooltip_margin = 2131361947;
        public static int tooltip_precise_anchor_extra_offset = 2131361948;
        public static int tooltip_precise_anchor_threshold = 2131361949;
        public static int tooltip_vertical_padding = 2131361950;
        public static int tooltip_y_offset_non_touch = 2131361951;
        public static int tooltip_y_offset_touch = 2131361952;
        public static int uik_choice_height = 2131361953;
        public static int uik_choice_padding = 2131361954;
        public static int uik_choice_text_size = 2131361955;
        public static int uik_choice_width = 2131361956;
        public static int uik_divider_height = 2131361957;
    }

    /**
     * Attribute identifiers, the values the Styleable arrays list. Hex literals are used down to
     * inner_corner_length and decimal after it; for example inner_corner_width is 2130772418,
     * which is 0x7f0101c2, one above inner_corner_length. A Styleable index field turns into one
     * of these values by reading its array at that index.
     */
    public static final class AttrIds {
        /**
         * The action bar and action mode fields here are the values AppCompatTheme lists from
         * position 13 onward. actionBarTabStyle is 0x7f010084, which is 2130772100, and 2130772088
         * + 12 gives the same number for AppCompatTheme_actionBarTabStyle.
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
        /**
         * Values 0x7f0101c7 to 0x7f0101dc form the customAttrs array in order. The hint,
         * inputType, leftIconText, storeKey and historyViewId fields belong to inputBox and
         * inputHistory instead.
         */
        public static int ali_sdk_openaccount_attrs_fill_password_text = 0x7f0101db;
        public static int ali_sdk_openaccount_attrs_fill_password_text_color = 0x7f0101dc;
        /**
         * 0x7f010000 is 2130771968, the lowest value in this class. Both inputBox and inputHistory
         * hold it at position 0.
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
        /**
         * 0x7f010105 is 2130772229, ColorStateListItem[2]. ColorStateListItem_android_alpha points
         * at a different, small value.
         */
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
        /**
         * 0x7f01004c is 2130772044, which ActionBar holds at 10 and ActionMode at 3.
         */
        public static int background            = 0x7f01004c;
        public static int backgroundSplit       = 0x7f01004e;
        public static int backgroundStacked     = 0x7f01004d;
        public static int backgroundTint        = 0x7f0101bb;
        public static int backgroundTintMode    = 0x7f0101bc;
        public static int barLength             = 0x7f010119;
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
         * 0x7f010113 is 2130772243, DrawerArrowToggle[0]. ColorRes has no field named color, but
         * it has colorAccent and others with values unrelated to the AttrIds fields of the same
         * names.
         */
        public static int color                  = 0x7f010113;
        /**
         * AttrIds.colorAccent is 0x7f0100ce, while ColorRes.colorAccent is 0x7f0e0034. One is an
         * attribute that AppCompatTheme indexes at 86; the other is a color identifier.
         */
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
        /**
         * 0x7f010006 is 2130771974, ConstraintLayout_placeholder[0].
         */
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
        /**
         * 0x7f010045 is 2130772037, ActionBar[3].
         */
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
        /**
         * 0x7f01005c is 2130772060, the elevation identifier six Styleable arrays hold at
         * different positions.
         */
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
        /**
         * 0x7f01000a is 2130771978, which ActionBar and ActionMode both hold at 0.
         */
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
        /**
         * 0x7f0101c1 is 2130772417, ViewfinderView[4]. It is the last hex literal in this class.
         */
        public static int inner_corner_length    = 0x7f0101c1;

            /**
             * Decimal literals start here, continuing the same sequence: 2130772418 is one above
             * the previous field.
             */
            public static int inner_corner_width = 2130772418;
            public static int inner_height = 2130772414;
            public static int inner_margintop = 2130772415;
            public static int inner_scan_bitmap = 2130772419;
            public static int inner_scan_hint = 2130772422;
            public static int inner_scan_iscircle = 2130772421;
            public static int inner_scan_speed = 2130772420;
            public static int inner_width = 2130772413;
            public static int insetForeground = 2130772334;
            /**
             * 2130771979 appears in no Styleable array shown, so no index field reads it.
             */
            public static int isLightTheme = 2130771979;
            public static int itemBackground = 2130772318;
            public static int itemIconTint = 2130772316;
            public static int itemPadding = 2130772052;
            public static int itemTextAppearance = 2130772319;
            public static int itemTextColor = 2130772317;
            public static int keylines = 2130772232;
            /**
             * 2130772336 is SearchView[4]. Several Styleable fields named layout, such as
             * AlertDialog_android_layout, point at other values.
             */
            public static int layout = 2130772336;
            public static int layoutManager = 2130772325;
            public static int layout_anchor = 2130772235;
            public static int layout_anchorGravity = 2130772237;
            /**
             * 2130772234 is CoordinatorLayout_Layout[1].
             */
            public static int layout_behavior = 2130772234;
            public static int layout_collapseMode = 2130772227;
            public static int layout_collapseParallaxMultiplier = 2130772228;
            /**
             * From layout_constrainedHeight (2130771980) to layout_optimizationLevel (2130772029)
             * these values form ConstraintLayout_Layout positions 10 to 59. All but the last form
             * ConstraintSet positions 23 to 71.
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
            /**
             * 2130772075 and the interpolator value after it make up the whole AppBarLayout_Layout
             * array.
             */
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
            /**
             * 2130772315 is NavigationView[4] and BottomNavigationView[1].
             */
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
            /**
             * 2130772061 is ActionBar[27], Toolbar[11] and Spinner[4].
             */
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
            /**
             * 2130772410 is View[4] under View_theme; View_android_theme at 0 is a different,
             * small value.
             */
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
            /**
             * 2130772030 is ActionBar[1], Toolbar[2] and CollapsingToolbarLayout[0].
             */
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
             * The uik_ values come from FeatureNameSpace (2130772251 to 2130772271),
             * ImageLoadFeature and ImageShapeFeature. Three of them, uik_error_background,
             * uik_place_hold_background and the stroke fields, sit lower at 2130772031 to
             * 2130772035.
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
            /**
             * windowActionBar through windowMinWidthMinor, 2130772090 to 2130772099, are
             * AppCompatTheme positions 2 to 11.
             */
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
     * Color identifiers in hex. The fields run 0x7f0e0000 to 0x7f0e007e and then 0x7f0e007f to
     * 0x7f0e0098. The first abc_ fields listed take values from the upper run, so value order and
     * name order differ.
     */
    public static final class ColorRes {
        public static int abc_background_cache_hint_selector_material_dark = 0x7f0e007f;
        public static int abc_background_cache_hint_selector_material_light = 0x7f0e0080;
        public static int abc_btn_colored_borderless_text_material = 0x7f0e0081;
        public static int abc_btn_colored_text_material = 0x7f0e0082;
        public static int abc_color_highlight_material = 0x7f0e0083;
        public static int abc_hint_foreground_material_dark = 0x7f0e0084;
        public static int abc_hint_foreground_material_light = 0x7f0e0085;
        /**
         * abc_input_method_navigation_guard is 0x7f0e0001, and the three abc_search_url_text_
         * fields below take 0x7f0e0002 to 0x7f0e0004, while the abc_ fields around them sit in the
         * upper run.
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
        /**
         * The ali_sdk_openaccount_ colors run 0x7f0e0007 to 0x7f0e0021 in the lower range. The two
         * selector fields, at 0x7f0e0093 and 0x7f0e0094, sit in the upper range.
         */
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
         * 0x7f0e0000 is the lowest color value, though the field is listed near the end.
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
        /**
         * ColorRes.transparent (0x7f0e007a) and Style.transparent (2131427736) are separate
         * fields; reading one when the other is meant passes a value of the wrong kind.
         */
        public static int transparent               = 0x7f0e007a;
        public static int uik_A_orange              = 0x7f0e007b;
        public static int uik_choice_divider        = 0x7f0e007c;
        public static int uik_dialog_bg             = 0x7f0e007d;
        public static int uik_text_color            = 0x7f0e007e;
    }

    /**
     * Eight boolean identifiers, 0x7f0c0000 to 0x7f0c0007, one step apart in the order shown.
     */
    public static final class BoolRes {
        public static int abc_action_bar_embed_tabs         = 0x7f0c0000;
        public static int abc_allow_stacked_button_bar      = 0x7f0c0001;
        public static int abc_config_actionMenuItemAllCaps  = 0x7f0c0002;
        public static int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0c0003;
        public static int alihacore_test                    = 0x7f0c0004;
        public static int alihaprotocol_test                = 0x7f0c0005;
        public static int alihatbadapter_test               = 0x7f0c0006;
        public static int tbrest_test                       = 0x7f0c0007;
    }

    /**
     * Eighteen animation identifiers in decimal, each one more than the one above, from 2131034112
     * for abc_fade_in to 2131034129 for slide_out_bottom.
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
            public static int slide_in_top = 2131034128;
            public static int slide_out_bottom = 2131034129;
    }
}
