package com.alibaba.android.hotel;

/**
 * Holds the numeric identifiers for this package's integer and id resources. Each value follows
 * the Android resource id layout 0xPPTTEEEE: the package byte, then the type byte, then a 16-bit
 * entry index. Every value here must match the entry in the packaged resource table. Editing a
 * number in this file does not move the resource; it only makes lookups such as findViewById or
 * getInteger return a different resource or fail to find one.
 */
public final class ResourceIds {

    /**
     * Every id in this class has the type byte 0x0d, so integer resources are told apart from the
     * ids below by that byte alone. Entries run from 0x0000 to 0x0009 with no gaps or duplicates.
     * A new integer resource would take the next free index, 0x000a, only if the resource table
     * assigns it that value.
     */
    public static final class IntegerResources {
        /**
         * These fields are static but not final, so they are not compile-time constants. They
         * cannot be used as switch case labels or annotation values, and each read loads the
         * current field value at run time. Any code that assigns one of them changes the value
         * every other reader sees.
         */
        public static int design_snackbar_text_max_lines = 0x7f0d0000;
        public static int abc_config_activityDefaultDur = 0x7f0d0001;
        public static int abc_config_activityShortDur = 0x7f0d0002;
        public static int app_bar_elevation_anim_duration = 0x7f0d0003;
        public static int bottom_sheet_slide_duration = 0x7f0d0004;
        public static int cancel_button_image_alpha = 0x7f0d0005;
        public static int config_tooltipAnimTime = 0x7f0d0006;
        public static int hide_password_duration = 0x7f0d0007;
        public static int show_password_duration = 0x7f0d0008;
        /**
         * Last integer entry. Its index 0x0009 makes this type ten entries long (0x0000 through
         * 0x0009).
         */
        public static int status_bar_notification_info_maxnum = 0x7f0d0009;
    }

    /**
     * All view and menu identifiers in this class share the type byte 0x0f. Fields are ordered by
     * name, not by value. For example, action_bar_activity_content is 0x7f0f0000 while ALT is
     * 0x7f0f0064, so the numeric order cannot be read from the field order. Every value must stay
     * unique within this class. If two names shared a value, a lookup by one name would also match
     * views tagged with the other.
     */
    public static final class IdResources {
        /**
         * These uppercase names (ALT, CTRL, FUNCTION, META, SHIFT, SYM) hold consecutive entry
         * indices 0x0064 through 0x0069. Only the numbers are shown here. What each one stands for
         * depends on the layouts that reference it.
         */
        public static int ALT = 0x7f0f0064;
        public static int CTRL = 0x7f0f0065;
        public static int FUNCTION = 0x7f0f0066;
        public static int META = 0x7f0f0067;
        public static int SHIFT = 0x7f0f0068;
        public static int SYM = 0x7f0f0069;
        /**
         * action0 is 0x0174 and action_bar is 0x009f, so neighbouring names can be far apart in
         * the index space. Do not infer one field's value from the fields beside it.
         */
        public static int action0 = 0x7f0f0174;
        public static int action_bar = 0x7f0f009f;
        /**
         * Index 0x0000 is the lowest id in this type. A value of 0 in the entry part is still a
         * real resource here, because the full id 0x7f0f0000 is nonzero.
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
         * The fh_scancode_ entries take consecutive indices 0x0004 through 0x000b. They sit next
         * to other low-index ids such as ghost_view at 0x000c and home at 0x000d, so these names
         * are not grouped in their own numeric block.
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
        /**
         * This id and the save_, transition_, and tag_ ids below all carry low indices, 0x000e
         * through 0x0024. Only their names and numbers are shown here. Any view or tag that uses
         * one of these ids must use the exact value below, or the lookup will find something else
         * or nothing.
         */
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
         * The oauth_N, oauth_N_layout, and oauth_N_text entries do not rise with N. oauth_1 is
         * 0x0106, but oauth_2 is 0x010f and oauth_4 is 0x0109. Code that computes one id from
         * another by adding an offset would pick the wrong entry, so each one has to be referenced
         * by its name.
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
        /**
         * tag_transition_group is 0x7f0f0018. As a full resource id it has a nonzero package byte,
         * which is what View.setTag(int, Object) requires of its key.
         */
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
        public static int tvBluetoothLe = 0x7f0f00c5;
        public static int tvBluetoothStatus = 0x7f0f00c6;
        public static int tvItemCount = 0x7f0f00b8;
        public static int tvOssName = 0x7f0f00b3;
        public static int tvOssType = 0x7f0f00b4;
        public static int tvStartScan = 0x7f0f00af;
        public static int tvStopScan = 0x7f0f00b0;
        public static int tvUploadFile = 0x7f0f00b1;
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
        /**
         * Last field in the class. The highest index used in this type is 0x019e (menu_stop), not
         * this field's 0x004e, because the fields are sorted by name rather than by value.
         */
        public static int wrap_content = 0x7f0f004e;
    }
}
