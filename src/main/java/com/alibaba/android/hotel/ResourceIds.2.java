package com.alibaba.android.hotel;

/*
 * Styleable resource id arrays for several views and the index constants into them.
 */
public final class ResourceIds {
    /**
     * Each int[] holds attribute ids in ascending numeric order, and each index constant gives a
     * position in that array, so the constants hold only while the array order stays as shown.
     * Constants are listed by name, not by position.
     */
    public static final class Styleable {
        /**
         * These indices run from 7 to 59 without gaps and follow the alphabetical order of the
         * attribute names.
         */
        public static int ConstraintLayout_Layout_chainUseRtl = 7;
        public static int ConstraintLayout_Layout_constraintSet = 8;
        public static int ConstraintLayout_Layout_constraint_referenced_ids = 9;
        public static int ConstraintLayout_Layout_layout_constrainedHeight = 10;
        public static int ConstraintLayout_Layout_layout_constrainedWidth = 11;
        public static int ConstraintLayout_Layout_layout_constraintBaseline_creator = 12;
        public static int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 13;
        public static int ConstraintLayout_Layout_layout_constraintBottom_creator = 14;
        public static int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 15;
        public static int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 16;
        public static int ConstraintLayout_Layout_layout_constraintCircle = 17;
        public static int ConstraintLayout_Layout_layout_constraintCircleAngle = 18;
        public static int ConstraintLayout_Layout_layout_constraintCircleRadius = 19;
        public static int ConstraintLayout_Layout_layout_constraintDimensionRatio = 20;
        public static int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 21;
        public static int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 22;
        public static int ConstraintLayout_Layout_layout_constraintGuide_begin = 23;
        public static int ConstraintLayout_Layout_layout_constraintGuide_end = 24;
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
        public static int ConstraintLayout_Layout_layout_editor_absoluteX = 51;
        public static int ConstraintLayout_Layout_layout_editor_absoluteY = 52;
        public static int ConstraintLayout_Layout_layout_goneMarginBottom = 53;
        public static int ConstraintLayout_Layout_layout_goneMarginEnd = 54;
        public static int ConstraintLayout_Layout_layout_goneMarginLeft = 55;
        public static int ConstraintLayout_Layout_layout_goneMarginRight = 56;
        public static int ConstraintLayout_Layout_layout_goneMarginStart = 57;
        public static int ConstraintLayout_Layout_layout_goneMarginTop = 58;
        public static int ConstraintLayout_Layout_layout_optimizationLevel = 59;
        /**
         * Two entries, so the only valid indices are 0 (content) and 1 (emptyVisibility).
         */
        public static final int[] ConstraintLayout_placeholder = {2130771974, 2130771977};
        public static int ConstraintLayout_placeholder_content = 0;
        public static int ConstraintLayout_placeholder_emptyVisibility = 1;
        /**
         * 72 entries in ascending order. The first 23 (indices 0 to 22) are the smaller ids that
         * the android_ constants point at. The remaining 49 (indices 23 to 71) run in steps of one
         * from 2130771980 to 2130772028 and back the layout_ constants.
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
         * The android_ indices are set by each id's place in the sorted array, not by name. For
         * example, orientation is 0 because 16842948 is the smallest entry, and alpha is 9 because
         * 16843551 is the tenth.
         */
        public static int ConstraintSet_android_alpha = 9;
        public static int ConstraintSet_android_elevation = 22;
        public static int ConstraintSet_android_id = 1;
        public static int ConstraintSet_android_layout_height = 4;
        public static int ConstraintSet_android_layout_marginBottom = 8;
        public static int ConstraintSet_android_layout_marginEnd = 20;
        public static int ConstraintSet_android_layout_marginLeft = 5;
        public static int ConstraintSet_android_layout_marginRight = 7;
        public static int ConstraintSet_android_layout_marginStart = 19;
        public static int ConstraintSet_android_layout_marginTop = 6;
        public static int ConstraintSet_android_layout_width = 3;
        public static int ConstraintSet_android_orientation = 0;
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
         * The first non-android index is 23, right after the 23 android entries, and the layout_
         * constants continue up to 71, the last position in the array.
         */
        public static int ConstraintSet_layout_constrainedHeight = 23;
        public static int ConstraintSet_layout_constrainedWidth = 24;
        public static int ConstraintSet_layout_constraintBaseline_creator = 25;
        public static int ConstraintSet_layout_constraintBaseline_toBaselineOf = 26;
        public static int ConstraintSet_layout_constraintBottom_creator = 27;
        public static int ConstraintSet_layout_constraintBottom_toBottomOf = 28;
        public static int ConstraintSet_layout_constraintBottom_toTopOf = 29;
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
        public static int ConstraintSet_layout_goneMarginTop = 71;
        /**
         * Index 0 reads keylines and index 1 reads statusBarBackground, so swapping the two ids
         * would swap the values read.
         */
        public static final int[] CoordinatorLayout = {2130772232, 2130772233};
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        /**
         * Seven entries. layout_gravity is at index 0 because 16842931 sorts before every other id
         * here.
         */
        public static final int[] CoordinatorLayout_Layout = {16842931, 2130772234, 2130772235, 2130772236, 2130772237,
                2130772238, 2130772239};
        /**
         * The indices here (0, 2, 4, 1, 6, 5, 3) are a permutation of 0 to 6. Each attribute maps
         * to exactly one slot.
         */
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static int CoordinatorLayout_Layout_layout_anchor = 2;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        public static int CoordinatorLayout_Layout_layout_behavior = 1;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 3;
        public static final int[] DesignTheme = {2130772240, 2130772241, 2130772242};
        public static int DesignTheme_bottomSheetDialogTheme = 0;
        public static int DesignTheme_bottomSheetStyle = 1;
        public static int DesignTheme_textColorError = 2;
        /**
         * Eight entries, indices 0 to 7. color is at 0 and thickness is at 7, matching the first
         * and last ids.
         */
        public static final int[] DrawerArrowToggle = {2130772243, 2130772244, 2130772245, 2130772246, 2130772247,
                2130772248, 2130772249, 2130772250};
        public static int DrawerArrowToggle_arrowHeadLength = 4;
        public static int DrawerArrowToggle_arrowShaftLength = 5;
        public static int DrawerArrowToggle_barLength = 6;
        public static int DrawerArrowToggle_color = 0;
        public static int DrawerArrowToggle_drawableSize = 2;
        public static int DrawerArrowToggle_gapBetweenBars = 3;
        public static int DrawerArrowToggle_spinBars = 1;
        public static int DrawerArrowToggle_thickness = 7;
        /**
         * 21 consecutive ids, so the indices are 0 to 20. Each FeatureNameSpace constant below is
         * a distinct value in that range.
         */
        public static final int[] FeatureNameSpace = {2130772251, 2130772252, 2130772253, 2130772254, 2130772255,
                2130772256, 2130772257, 2130772258, 2130772259, 2130772260, 2130772261, 2130772262, 2130772263,
                2130772264, 2130772265, 2130772266, 2130772267, 2130772268, 2130772269, 2130772270, 2130772271};
        public static int FeatureNameSpace_uik_autoScaleFeature = 16;
        public static int FeatureNameSpace_uik_binaryPageFeature = 9;
        public static int FeatureNameSpace_uik_bounceScrollFeature = 14;
        public static int FeatureNameSpace_uik_cellAnimatorFeature = 18;
        public static int FeatureNameSpace_uik_clickDrawableMaskFeature = 4;
        public static int FeatureNameSpace_uik_clickViewMaskFeature = 8;
        public static int FeatureNameSpace_uik_dragToRefreshFeature = 20;
        public static int FeatureNameSpace_uik_imageShapeFeature = 1;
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
         * Nine entries. The first id, 2130772060, is lower than the rest, which puts elevation at
         * index 0. The two highest ids give backgroundTint 7 and backgroundTintMode 8.
         */
        public static final int[] FloatingActionButton = {2130772060, 2130772272, 2130772273, 2130772274, 2130772275,
                2130772276, 2130772277, 2130772411, 2130772412};
        public static int FloatingActionButton_backgroundTint = 7;
        public static int FloatingActionButton_backgroundTintMode = 8;
        public static int FloatingActionButton_borderWidth = 5;
        public static int FloatingActionButton_elevation = 0;
        public static int FloatingActionButton_fabCustomSize = 3;
        public static int FloatingActionButton_fabSize = 2;
        public static int FloatingActionButton_pressedTranslationZ = 4;
        public static int FloatingActionButton_rippleColor = 1;
        public static int FloatingActionButton_useCompatPadding = 6;
        /**
         * Single-entry array, so behavior_autoHide can only be index 0.
         */
        public static final int[] FloatingActionButton_Behavior_Layout = {2130772278};
        public static int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0;
        /**
         * Six consecutive ids, indices 0 to 5.
         */
        public static final int[] FontFamily = {2130772279, 2130772280, 2130772281, 2130772282, 2130772283, 2130772284};
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 3;
        public static int FontFamily_fontProviderFetchStrategy = 4;
        public static int FontFamily_fontProviderFetchTimeout = 5;
        public static int FontFamily_fontProviderPackage = 1;
        public static int FontFamily_fontProviderQuery = 2;
        /**
         * The three smaller ids come first. android_font, android_fontWeight and android_fontStyle
         * take indices 0, 1 and 2 in that id order, which differs from the plain font, fontStyle
         * and fontWeight at 4, 3 and 5.
         */
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130772285, 2130772286, 2130772287};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_font = 4;
        public static int FontFamilyFont_fontStyle = 3;
        public static int FontFamilyFont_fontWeight = 5;
        /**
         * The two smaller ids give android_foreground 0 and android_foregroundGravity 1, and
         * foregroundInsidePadding follows at 2.
         */
        public static final int[] ForegroundLinearLayout = {16843017, 16843264, 2130772288};
        public static int ForegroundLinearLayout_android_foreground = 0;
        public static int ForegroundLinearLayout_android_foregroundGravity = 1;
        public static int ForegroundLinearLayout_foregroundInsidePadding = 2;
        /**
         * Seven entries. The first two ids sort below the other five, which places
         * error_background at 0 and place_hold_background at 1.
         */
        public static final int[] ImageLoadFeature = {2130772031, 2130772032, 2130772289, 2130772290, 2130772291,
                2130772292, 2130772293};
        public static int ImageLoadFeature_uik_auto_release_image = 4;
        public static int ImageLoadFeature_uik_error_background = 0;
        public static int ImageLoadFeature_uik_fade_in = 2;
        public static int ImageLoadFeature_uik_place_hold_background = 1;
        public static int ImageLoadFeature_uik_place_hold_foreground = 6;
        public static int ImageLoadFeature_uik_skip_auto_size = 3;
        public static int ImageLoadFeature_uik_when_null_clear_img = 5;
        /**
         * Nine entries. The three lowest ids hold the stroke attributes (indices 0 to 2), and the
         * shape and radius attributes take 3 to 8.
         */
        public static final int[] ImageShapeFeature = {2130772033, 2130772034, 2130772035, 2130772294, 2130772295,
                2130772296, 2130772297, 2130772298, 2130772299};
        public static int ImageShapeFeature_uik_bottomLeftRadius = 6;
        public static int ImageShapeFeature_uik_bottomRightRadius = 8;
        public static int ImageShapeFeature_uik_cornerRadius = 4;
        public static int ImageShapeFeature_uik_shapeType = 3;
        public static int ImageShapeFeature_uik_strokeColor = 0;
        public static int ImageShapeFeature_uik_strokeEnable = 1;
        public static int ImageShapeFeature_uik_strokeWidth = 2;
        public static int ImageShapeFeature_uik_topLeftRadius = 5;
        public static int ImageShapeFeature_uik_topRightRadius = 7;
        /**
         * A single id, so orientation is index 0. The same id is also the first entry of
         * ConstraintSet.
         */
        public static final int[] LinearConstraintLayout = {16842948};
        public static int LinearConstraintLayout_android_orientation = 0;
        /**
         * Nine entries. The five smaller ids back the android_ constants at 0 to 4, and the app
         * attributes follow at 5 to 8.
         */
        public static final int[] LinearLayoutCompat = {16842927, 16842948, 16843046, 16843047, 16843048, 2130772043,
                2130772300, 2130772301, 2130772302};
        public static int LinearLayoutCompat_android_baselineAligned = 2;
        public static int LinearLayoutCompat_android_baselineAlignedChildIndex = 3;
        public static int LinearLayoutCompat_android_gravity = 0;
        public static int LinearLayoutCompat_android_orientation = 1;
        public static int LinearLayoutCompat_android_weightSum = 4;
        public static int LinearLayoutCompat_divider = 5;
        public static int LinearLayoutCompat_dividerPadding = 8;
        public static int LinearLayoutCompat_measureWithLargestChild = 6;
        public static int LinearLayoutCompat_showDividers = 7;
        /**
         * Four entries, indices 0 to 3, ordered by id: gravity, width, height, weight.
         */
        public static final int[] LinearLayoutCompat_Layout = {16842931, 16842996, 16842997, 16843137};
        public static int LinearLayoutCompat_Layout_android_layout_gravity = 0;
        public static int LinearLayoutCompat_Layout_android_layout_height = 2;
        public static int LinearLayoutCompat_Layout_android_layout_weight = 3;
        public static int LinearLayoutCompat_Layout_android_layout_width = 1;
        /**
         * Two entries. The horizontal offset id is the lower of the two, so it sits at index 0.
         */
        public static final int[] ListPopupWindow = {16843436, 16843437};
        public static int ListPopupWindow_android_dropDownHorizontalOffset = 0;
        public static int ListPopupWindow_android_dropDownVerticalOffset = 1;
        /**
         * Six entries, indices 0 to 5, placed by id order, not by attribute name.
         */
        public static final int[] MenuGroup = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static int MenuGroup_android_checkableBehavior = 5;
        public static int MenuGroup_android_enabled = 0;
        public static int MenuGroup_android_id = 1;
        public static int MenuGroup_android_menuCategory = 3;
        public static int MenuGroup_android_orderInCategory = 4;
        public static int MenuGroup_android_visible = 2;
        /**
         * 23 entries, so valid indices are 0 to 22. The 13 smaller ids back the android_
         * constants, and the app attributes start at index 13.
         */
        public static final int[] MenuItem = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
                16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130772303, 2130772304, 2130772305,
                2130772306, 2130772307, 2130772308, 2130772309, 2130772310, 2130772311, 2130772312};
        /**
         * actionLayout, actionViewClass and actionProviderClass take 16, 18 and 17 from their ids'
         * sorted positions, not from name order.
         */
        public static int MenuItem_actionLayout = 16;
        public static int MenuItem_actionProviderClass = 18;
        public static int MenuItem_actionViewClass = 17;
        public static int MenuItem_alphabeticModifiers = 13;
        public static int MenuItem_android_alphabeticShortcut = 9;
        public static int MenuItem_android_checkable = 11;
        public static int MenuItem_android_checked = 3;
        public static int MenuItem_android_enabled = 1;
        /**
         * icon is at index 0 because 16842754 is the smallest id in the MenuItem array.
         */
        public static int MenuItem_android_icon = 0;
        public static int MenuItem_android_id = 2;
        public static int MenuItem_android_menuCategory = 5;
        public static int MenuItem_android_numericShortcut = 10;
        public static int MenuItem_android_onClick = 12;
    }
}
