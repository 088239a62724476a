package com.alibaba.android.hotel;

/**
 * Holds Android resource ids as plain int constants, grouped by resource type. Every value follows
 * the standard packed layout 0xPPTTEEEE: PP is the package byte (0x7f for the app itself), TT is
 * the type byte, and EEEE is the entry index within that type. For example, 0x7f04001c splits into
 * package 0x7f, type 0x04 and entry 0x001c, which is 28. An id only resolves if it matches the
 * resource table built into the same package. Editing a number here without rebuilding that table
 * makes lookups fail or return a different resource.
 */
public final class ResourceIds {

    /**
     * Raw resources all share type byte 0x08, so entries run 0x7f080000, 0x7f080001 and so on.
     */
    static public final class RawResourceIds {
        /**
         * The fields are static but not final. Code can reassign them at runtime, and any reader
         * sees whatever value was written last. Because they are not compile-time constants, javac
         * does not inline them into callers, and they cannot be used as switch case labels.
         */
        public static int beep = 0x7f080000;
        public static int keep = 0x7f080001;
    }

    /**
     * Layout ids all use type byte 0x04. Entries run without gaps from 0x0000 to 0x0087, giving
     * 136 layouts in name order. If you insert a name in the middle, every id after it moves up by
     * one, so the whole block has to be regenerated together.
     */
    static public final class LayoutResourceIds {
        /**
         * The first layout is entry 0, so it has the lowest id in this group.
         */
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
        /**
         * The last layout is entry 0x0087, which is 135. The next free layout id would be
         * 0x7f040088.
         */
        public static int viewpart_list_item_device_common = 0x7f040087;
    }

    /**
     * String ids all use type byte 0x09. Unlike the layout group, these fields are not listed in
     * numeric order. Always compare the hex value, never the position in the list, to see whether
     * an id is taken. For example, the 10025 block starts at 0x7f0900c7, which is below the 10
     * block at 0x7f0900eb, even though it is listed later.
     */
    static public final class StringRes {

        /**
         * The two ids here, 0x011 and 0x012, sit well below the next listed id, 0x0c7. Entries
         * between them are not declared in this class.
         */
        public static int search_menu_title = 0x7f090011;
        public static int status_bar_notification_info_overflow = 0x7f090012;
        /**
         * Each numeric message code has its own group of entries: action, message, name and type.
         * Within a group the ids are consecutive, in that order. For example, 10 uses 0x7f0900eb
         * through 0x7f0900ee.
         */
        public static int alisdk_openaccount_message_10_action = 0x7f0900eb;
        public static int alisdk_openaccount_message_10_message = 0x7f0900ec;
        public static int alisdk_openaccount_message_10_name = 0x7f0900ed;
        public static int alisdk_openaccount_message_10_type = 0x7f0900ee;
        /**
         * The 100 group, 0x0d7 to 0x0da, falls between 10041 (0x0d3 to 0x0d6) and 10100 (0x0db
         * onward). That matches sorting the codes as text, not as numbers.
         */
        public static int alisdk_openaccount_message_100_action = 0x7f0900d7;
        public static int alisdk_openaccount_message_100_message = 0x7f0900d8;
        public static int alisdk_openaccount_message_100_name = 0x7f0900d9;
        public static int alisdk_openaccount_message_100_type = 0x7f0900da;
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
         * Codes 701 through 705 have only action, message and type entries, with no name entry.
         * That is why each of these groups spans three ids, not four. Any code that builds a field
         * name from a message code must handle a name entry that does not exist.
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
         * Only an action entry is declared for the default message. There are no message, name or
         * type counterparts.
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
        /**
         * The formatter strings are looked up by these ids. The format arguments they expect are
         * defined in the string resources, not here.
         */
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
        /**
         * The field name matches the resource name exactly, as it is spelled. Renaming the field
         * alone breaks the match with the resource table.
         */
        public static int lock_dialog_btn_postive = 0x7f090178;
        public static int lock_dialog_error = 0x7f090179;
        public static int lock_dialog_msg_exception_userid = 0x7f09017a;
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
        /**
         * After 0x192 the sequence jumps straight to 0x194. Id 0x193 is declared further down, as
         * ttid.
         */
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
         * This field is declared out of numeric order. Its id, 0x7f090193, fills the gap between
         * title_settings_dialog (0x192) and uik_save_image (0x194).
         */
        public static int ttid = 0x7f090193;
        /**
         * These last two ids, 0x1a0 and 0x1a1, follow straight after unknown_service's neighbor at
         * 0x19f, so they are the highest string entries in this class. The next free string id
         * would be 0x7f0901a2.
         */
        public static int project_id = 0x7f0901a0;
        public static int build_id = 0x7f0901a1;
    }

}
