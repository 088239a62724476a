package com.alibaba.android.hotel;

/**
 * Resource ids.
 */
public final class ResourceIds {
    /**
     * Drawable ids fall in one block. The first value, 2130837504, is 0x7F020000 in hex: 0x7F in
     * the top byte, 0x02 as the type byte and 0x0000 as the entry index. Each later entry shares
     * the 0x7F02 prefix and differs only in the low 16 bits.
     */
    public static final class DrawableIds{
        /**
         * These fields are static but not final, so they are not compile-time constants. Callers
         * read the current value at run time instead of inlining it, and any code that assigns to
         * a field changes the id for every later reader.
         */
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
         * The entries are in name order, not id order. This id, 2130837667 (entry index 0xA3), is
         * out of sequence with its neighbours, as are the two notification_template ids below. Ids
         * come from the resource table, so do not renumber an entry to match where it sits in the
         * list.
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
         * This id and the next (2130837668 and 2130837669) are the highest in the drawable block,
         * so they do not continue the run of the entries around them. Take both from the resource
         * table as they stand.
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
         * This is the last drawable by name, not the highest id. Within this class every value is
         * distinct, so two names never resolve to the same drawable.
         */
        public static int yw_1222 = 2130837666;
    }
    /**
     * Dimension ids form a separate block. 2131361792 is 0x7F0A0000, so every entry here shares
     * the 0x7F0A prefix, which differs from the drawable prefix. A drawable id passed where a
     * dimension is expected names a resource of the wrong type and does not resolve as a
     * dimension.
     */
    public static final class DimenIds {
        /**
         * Ids in this class are not assigned in name order. The lowest entries, 2131361792 to
         * 2131361820, go to a scattered subset of names. The remaining names take 2131361821
         * onward in roughly alphabetical order. Keep each name paired with its table value, not
         * its position.
         */
        public static int abc_action_bar_content_inset_material = 2131361804;
        public static int abc_action_bar_content_inset_with_nav = 2131361805;
        /**
         * 2131361793 is entry index 1 in the dimension block. Only the button bar height, at
         * 2131361792, is lower.
         */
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
        /**
         * 2131361792 is the lowest id in this class, entry index 0 (0x7F0A0000), even though this
         * name appears partway down the list.
         */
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
        /**
         * Despite the dimension type, the alpha entries are looked up through the same dimension
         * id block. Whether a value reads as a size or as a fraction depends on the resource, not
         * on this id.
         */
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
        /**
         * 2131361817 belongs to the low, out-of-order run. It is not related to the ids of the
         * abc_text_size entries around it.
         */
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
        /**
         * The two toolbar text sizes, 2131361795 and 2131361796 on this line and the title line
         * below, sit in the low run. Their neighbours in the list sit in the ordered run above
         * 2131361862.
         */
        public static int abc_text_size_subtitle_material_toolbar = 2131361795;
        public static int abc_text_size_title_material = 2131361878;
        public static int abc_text_size_title_material_toolbar = 2131361796;
        public static int activity_horizontal_margin = 2131361879;
        public static int activity_vertical_margin = 2131361880;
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
         * The navigation and snackbar entries at 2131361808 to 2131361815 are low-run ids mixed in
         * among higher ones. Editing a neighbouring line does not shift them.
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
        /**
         * The notification entries at 2131361816, 2131361818, 2131361819 and 2131361820 are also
         * low-run ids. They end that run, and 2131361821 onward continues with the action bar
         * elevation entry.
         */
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
        /**
         * 2131361957 is the highest id in this class, 0x7F0A00A5 in hex. A new dimension added to
         * the resource table receives an id from the table, not necessarily the next number after
         * this one.
         */
        public static int uik_divider_height = 2131361957;
    }
}
