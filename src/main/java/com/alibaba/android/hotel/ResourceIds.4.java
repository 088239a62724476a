package com.alibaba.android.hotel;

/**
 * Integer identifiers of the app's resources.
 */
public final class ResourceIds {

    /** Identifiers of style and theme resources. */
    public static final class Style {

        /**
         * Every field here is a non-final static int, so callers read the value at run time
         * instead of having it inlined. As a result these names cannot be used as case labels in a
         * switch, and any code with access can reassign them. Once one of them is reassigned,
         * every later reader sees the new number.
         */
        public static int Base_TextAppearance_AppCompat_Widget_Button = 2131427385;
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
        public static int Base_Theme_AppCompat = 2131427393;
        public static int Base_Theme_AppCompat_CompactMenu = 2131427499;
        public static int Base_Theme_AppCompat_Dialog = 2131427394;
        public static int Base_Theme_AppCompat_Dialog_Alert = 2131427500;
        public static int Base_Theme_AppCompat_Dialog_FixedSize = 2131427501;
        public static int Base_Theme_AppCompat_Dialog_MinWidth = 2131427502;
        /**
         * Identifiers within this class are not contiguous either. This one, 2131427330, lies far
         * below its neighbours at 2131427394 and 2131427395. A range check over "all styles"
         * written from the first and last declared fields would therefore miss entries.
         */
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
         * 2131427328 is the smallest value in this class and 2131427650 is the largest. Every
         * other entry falls between them, but not every number in that span is used. For instance,
         * nothing is declared between 2131427354 and 2131427385.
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
        /**
         * Each name maps to one number, and no number here is shared by two names. Code that looks
         * up a name from its number can rely on that while the set stays as declared.
         */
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
    }
}
