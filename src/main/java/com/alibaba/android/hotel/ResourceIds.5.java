package com.alibaba.android.hotel;

/**
 * Holds the numeric Android resource ids for styles and strings, so code can use them without the
 * generated R class. Each value must equal the id the packaged resource table gives the same name;
 * if they differ, lookups find another resource or throw Resources.NotFoundException.
 */
public final class ResourceIds {
    /**
     * Style ids all fall in type 0x0B of package 0x7F. For example, 2131427734 is 0x7F0B0196:
     * package 0x7F, type 0x0B, entry 0x196.
     */
    public static final class Style {
        /*
         * Application style
         */
        public static int browserTheme = 2131427734;
	    /**
	     * The entry number follows alphabetical order, not the order in this file, so transparent
	     * (0x198) comes after my_actionbar_style (0x197).
	     */
	    public static int transparent = 2131427736;
	    /*
	     * ActionBar
	     */
	    public static int my_actionbar_style = 2131427735;
        /*
         * Image save dialog styles
         */
        public static int uik_imagesavechoice = 2131427737;
        /**
         * This is entry 0x19A, the highest style id here; the save-dialog styles sit above all the
         * library widget styles.
         */
        public static int uik_imagesavedialog = 2131427738;
        /*
         * AppCompat and design library styles
         */
        public static int Widget_Design_TabLayout = 2131427329;
        public static int Widget_Compat_NotificationActionContainer=2131427454;
        public static int Widget_Compat_NotificationActionText=2131427455;

        /**
         * From here to Toolbar_Button_Navigation the ids run without gaps from 2131427651 to
         * 2131427722. Adding or removing a style in the packaged resources shifts every later id,
         * so the whole run must be updated together.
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
         * This is 2131427733, one above TextInputLayout below it, even though it appears first in
         * the group. Its place in the file does not set its value.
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
     * String ids all fall in type 0x09 of package 0x7F. For example, 2131296288 is 0x7F090020:
     * package 0x7F, type 0x09, entry 0x020.
     */
    public static final class StringRes{
        /**
         * action_settings, album and about_dialog_text take entries 0x1F to 0x21, just above the
         * abc_ strings, so their values do not follow the order they are listed in.
         */
        public static int action_settings = 2131296288;
        public static int album = 2131296289;
        public static int about_dialog_text = 2131296287;

        /**
         * The abc_ strings take entries 0x00 to 0x1E. The font family names, 2131296275 to
         * 2131296286, come after the search and toolbar strings in numeric order.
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
      	 * The openaccount dynamic strings run without gaps from 2131296290 to 2131296312. The icon
      	 * and text strings below continue straight on from 2131296313.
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
         * Each numbered message normally has four strings (action, message, name, type) with
         * consecutive ids. For example, 10000 uses 2131296388 to 2131296391.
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
         * Message 10016 has only action, message and type, so it uses three ids (2131296424 to
         * 2131296426). Message 10017 then starts at 2131296427, and code that finds a message's
         * ids by stepping four at a time would be off by one from here on.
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
        /**
         * This is the last string id, entry 0x0C6 of type 0x09.
         */
        public static int alisdk_openaccount_message_10024_type=2131296454;
    }
}
