package jalrorix.booksdk;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/*
 * R2 resource class. Its nested classes map resource names to their integer constants.
 */
public final class R2 {

    /**
     * Each constant follows the standard Android resource ID layout 0xPPTTEEEE: package byte, type
     * byte, then a 16-bit entry index. For example, 0x7f0c01e6 splits into package 0x7f, type 0x0c
     * and entry 0x01e6 (486). Every ID in this class shares type 0x0c, which keeps them from
     * colliding with the drawable IDs below, whose type byte is 0x09.
     */
    public static final class id {
        /**
         * These values are compile-time constants, so the compiler copies them into every class
         * that reads them. If one changes, every user must be recompiled, or it will keep the old
         * number. Because they are constant expressions, they can also serve as switch case
         * labels.
         */
        @IdRes public static final int volume_layout       = 0x7f0c01e6;
        @IdRes public static final int volume_title        = 0x7f0c01e7;
        @IdRes public static final int vpb_color           = 0x7f0c01e8;
        /**
         * The mixed-case name is kept exactly as it stands, because the constant's name must match
         * its resource name.
         */
        @IdRes public static final int weixinLogin         = 0x7f0c01e9;
        @IdRes public static final int withText            = 0x7f0c01ea;
        @IdRes public static final int wrap                = 0x7f0c01eb;
        /**
         * The entry indices here run without gaps from 0x01e6 to 0x01ec, one per line in
         * declaration order. A new ID needs an unused entry value so that no two names share a
         * number.
         */
        @IdRes public static final int wrap_content        = 0x7f0c01ec;
    }

    /**
     * Drawable IDs all use type byte 0x09. Their entry indices climb by one in declaration order,
     * from 0x0001 up to 0x00e3, which gives 227 drawables.
     */
    public static final class drawable {
        @DrawableRes public static final int ab_picker_camera                               = 0x7f090001;
        @DrawableRes public static final int ab_picker_camera2                              = 0x7f090002;
        @DrawableRes public static final int ab_picker_video                                = 0x7f090003;
        @DrawableRes public static final int ab_picker_video_2                              = 0x7f090004;
        @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha                   = 0x7f090005;
        @DrawableRes public static final int abc_action_bar_item_background_material       = 0x7f090006;
        @DrawableRes public static final int abc_btn_borderless_material                    = 0x7f090007;
        @DrawableRes public static final int abc_btn_check_material                         = 0x7f090008;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_000                   = 0x7f090009;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_015                   = 0x7f09000a;
        @DrawableRes public static final int abc_btn_colored_material                       = 0x7f09000b;
        @DrawableRes public static final int abc_btn_default_mtrl_shape                     = 0x7f09000c;
        @DrawableRes public static final int abc_btn_radio_material                         = 0x7f09000d;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000                   = 0x7f09000e;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015                   = 0x7f09000f;
        @DrawableRes public static final int abc_btn_rating_star_off_mtrl_alpha             = 0x7f090010;
        @DrawableRes public static final int abc_btn_rating_star_on_mtrl_alpha              = 0x7f090011;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001                = 0x7f090012;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012                = 0x7f090013;
        @DrawableRes public static final int abc_cab_background_internal_bg                 = 0x7f090014;
        @DrawableRes public static final int abc_cab_background_top_material                = 0x7f090015;
        @DrawableRes public static final int abc_cab_background_top_mtrl_alpha              = 0x7f090016;
        @DrawableRes public static final int abc_control_background_material                = 0x7f090017;
        @DrawableRes public static final int abc_dialog_material_background                 = 0x7f090018;
        @DrawableRes public static final int abc_dialog_material_background_dark            = 0x7f090019;
        @DrawableRes public static final int abc_dialog_material_background_light           = 0x7f09001a;
        @DrawableRes public static final int abc_edit_text_material                         = 0x7f09001b;
        @DrawableRes public static final int abc_ic_ab_back_material                        = 0x7f09001c;
        @DrawableRes public static final int abc_ic_ab_back_mtrl_am_alpha                   = 0x7f09001d;
        @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp             = 0x7f09001e;
        @DrawableRes public static final int abc_ic_clear_material                          = 0x7f09001f;
        @DrawableRes public static final int abc_ic_clear_mtrl_alpha                        = 0x7f090020;
        @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha            = 0x7f090021;
        @DrawableRes public static final int abc_ic_go_search_api_material                  = 0x7f090022;
        @DrawableRes public static final int abc_ic_go_search_api_mtrl_alpha                = 0x7f090023;
        @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha                 = 0x7f090024;
        @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha                     = 0x7f090025;
        @DrawableRes public static final int abc_ic_menu_moreoverflow_mtrl_alpha            = 0x7f090026;
        @DrawableRes public static final int abc_ic_menu_overflow_material                  = 0x7f090027;
        @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha                = 0x7f090028;
        @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha               = 0x7f090029;
        @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha                   = 0x7f09002a;
        @DrawableRes public static final int abc_ic_search_api_material                     = 0x7f09002b;
        @DrawableRes public static final int abc_ic_search_api_mtrl_alpha                   = 0x7f09002c;
        @DrawableRes public static final int abc_ic_star_black_16dp                         = 0x7f09002d;
        @DrawableRes public static final int abc_ic_star_black_36dp                         = 0x7f09002e;
        @DrawableRes public static final int abc_ic_star_black_48dp                         = 0x7f09002f;
        @DrawableRes public static final int abc_ic_star_half_black_16dp                    = 0x7f090030;
        @DrawableRes public static final int abc_ic_star_half_black_36dp                    = 0x7f090031;
        @DrawableRes public static final int abc_ic_star_half_black_48dp                    = 0x7f090032;
        @DrawableRes public static final int abc_ic_voice_search_api_material               = 0x7f090033;
        @DrawableRes public static final int abc_ic_voice_search_api_mtrl_alpha             = 0x7f090034;
        @DrawableRes public static final int abc_item_background_holo_dark                  = 0x7f090035;
        @DrawableRes public static final int abc_item_background_holo_light                 = 0x7f090036;
        @DrawableRes public static final int abc_list_divider_mtrl_alpha                    = 0x7f090037;
        @DrawableRes public static final int abc_list_focused_holo                          = 0x7f090038;
        @DrawableRes public static final int abc_list_longpressed_holo                      = 0x7f090039;
        @DrawableRes public static final int abc_list_pressed_holo_dark                     = 0x7f09003a;
        @DrawableRes public static final int abc_list_pressed_holo_light                    = 0x7f09003b;
        @DrawableRes public static final int abc_list_selector_background_transition_holo_dark= 0x7f09003c;
        @DrawableRes public static final int abc_list_selector_background_transition_holo_light= 0x7f09003d;
        @DrawableRes public static final int abc_list_selector_disabled_holo_dark           = 0x7f09003e;
        @DrawableRes public static final int abc_list_selector_disabled_holo_light          = 0x7f09003f;
        @DrawableRes public static final int abc_list_selector_holo_dark                    = 0x7f090040;
        @DrawableRes public static final int abc_list_selector_holo_light                   = 0x7f090041;
        @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult               = 0x7f090042;
        @DrawableRes public static final int abc_popup_background_mtrl_mult                 = 0x7f090043;
        @DrawableRes public static final int abc_ratingbar_full_material                    = 0x7f090044;
        @DrawableRes public static final int abc_ratingbar_indicator_material               = 0x7f090045;
        @DrawableRes public static final int abc_ratingbar_material                         = 0x7f090046;
        @DrawableRes public static final int abc_ratingbar_small_material                   = 0x7f090047;
        @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha             = 0x7f090048;
        @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000       = 0x7f090049;
        @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005       = 0x7f09004a;
        @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha                = 0x7f09004b;
        @DrawableRes public static final int abc_scrubber_track_mtrl_alpha                  = 0x7f09004c;
        @DrawableRes public static final int abc_seekbar_thumb_material                     = 0x7f09004d;
        @DrawableRes public static final int abc_seekbar_tick_mark_material                 = 0x7f09004e;
        @DrawableRes public static final int abc_seekbar_track_material                     = 0x7f09004f;
        @DrawableRes public static final int abc_spinner_mtrl_am_alpha                      = 0x7f090050;
        @DrawableRes public static final int abc_spinner_textfield_background_material      = 0x7f090051;
        @DrawableRes public static final int abc_switch_thumb_material                      = 0x7f090052;
        @DrawableRes public static final int abc_switch_track_mtrl_alpha                    = 0x7f090053;
        @DrawableRes public static final int abc_tab_indicator_material                     = 0x7f090054;
        @DrawableRes public static final int abc_tab_indicator_mtrl_alpha                   = 0x7f090055;
        @DrawableRes public static final int abc_text_cursor_material                       = 0x7f090056;
        @DrawableRes public static final int abc_text_select_handle_left_mtrl_dark          = 0x7f090057;
        @DrawableRes public static final int abc_text_select_handle_left_mtrl_light         = 0x7f090058;
        @DrawableRes public static final int abc_text_select_handle_middle_mtrl_dark        = 0x7f090059;
        @DrawableRes public static final int abc_text_select_handle_middle_mtrl_light       = 0x7f09005a;
        @DrawableRes public static final int abc_text_select_handle_right_mtrl_dark         = 0x7f09005b;
        @DrawableRes public static final int abc_text_select_handle_right_mtrl_light        = 0x7f09005c;
        @DrawableRes public static final int abc_textfield_activated_mtrl_alpha             = 0x7f09005d;
        @DrawableRes public static final int abc_textfield_default_mtrl_alpha               = 0x7f09005e;
        @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha      = 0x7f09005f;
        @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha        = 0x7f090060;
        @DrawableRes public static final int abc_textfield_search_material                   = 0x7f090061;
        /**
         * Names are used exactly as they stand. The value is tied to the name, not to anything the
         * name seems to describe.
         */
        @DrawableRes public static final int abc_vector_test                                 = 0x7f090062;
        /**
         * This short name is kept as it is, and its entry index 0x0063 follows directly after the
         * previous constant.
         */
        @DrawableRes public static final int asy                                             = 0x7f090063;
        @DrawableRes public static final int avd_hide_password                               = 0x7f090064;
        @DrawableRes public static final int avd_show_password                               = 0x7f090065;
        @DrawableRes public static final int backout                                         = 0x7f090066;
        @DrawableRes public static final int bg_dialog_member_bottom                         = 0x7f090067;
        @DrawableRes public static final int bg_envelope_1                                   = 0x7f090068;
        @DrawableRes public static final int bg_envelope_2                                   = 0x7f090069;
        @DrawableRes public static final int bg_frame_blue                                   = 0x7f09006a;
        @DrawableRes public static final int bg_notify_radius_rect                           = 0x7f09006b;
        @DrawableRes public static final int bg_play_seekabr                                 = 0x7f09006c;
        @DrawableRes public static final int bg_radius_rect                                  = 0x7f09006d;
        @DrawableRes public static final int blur_selector                                   = 0x7f09006e;
        @DrawableRes public static final int book_charge_dialog_header                       = 0x7f09006f;
        @DrawableRes public static final int book_default_bg                                 = 0x7f090070;
        @DrawableRes public static final int book_dialog_btn_blue                            = 0x7f090071;
        @DrawableRes public static final int book_dialog_btn_red                             = 0x7f090072;
        @DrawableRes public static final int book_error_layout_bg                            = 0x7f090073;
        @DrawableRes public static final int book_free_dialog_header                         = 0x7f090074;
        @DrawableRes public static final int book_free_share_dialog_header                   = 0x7f090075;
        @DrawableRes public static final int book_page_shadow_left                           = 0x7f090076;
        @DrawableRes public static final int book_page_shadow_right                          = 0x7f090077;
        @DrawableRes public static final int btn_done                                        = 0x7f090078;
        @DrawableRes public static final int btn_done_select_image                           = 0x7f090079;
        @DrawableRes public static final int btn_round_bg                                    = 0x7f09007a;
        @DrawableRes public static final int btn_round_bg2                                   = 0x7f09007b;
        @DrawableRes public static final int btn_round_white                                 = 0x7f09007c;
        @DrawableRes public static final int btn_round_white_border                          = 0x7f09007d;
        @DrawableRes public static final int clickread_download                              = 0x7f09007e;
        @DrawableRes public static final int clickread_menu_back                             = 0x7f09007f;
        @DrawableRes public static final int clickread_menu_back_focus                       = 0x7f090080;
        @DrawableRes public static final int clickread_menu_buy                              = 0x7f090081;
        @DrawableRes public static final int clickread_menu_catalog                          = 0x7f090082;
        @DrawableRes public static final int clickread_menu_continue                         = 0x7f090083;
        @DrawableRes public static final int clickread_menu_fav                              = 0x7f090084;
        @DrawableRes public static final int clickread_menu_more                             = 0x7f090085;
        @DrawableRes public static final int clickread_menu_read                             = 0x7f090086;
        @DrawableRes public static final int clickread_menu_read_on                          = 0x7f090087;
        @DrawableRes public static final int clickread_menu_read_selector                    = 0x7f090088;
        @DrawableRes public static final int clickread_menu_read_tag                         = 0x7f090089;
        @DrawableRes public static final int clickread_menu_repeat                           = 0x7f09008a;
        @DrawableRes public static final int clickread_menu_repeat_on                        = 0x7f09008b;
        @DrawableRes public static final int clickread_menu_repeat_selector                  = 0x7f09008c;
        @DrawableRes public static final int clickread_menu_select_bg                        = 0x7f09008d;
        @DrawableRes public static final int clickread_menu_setting                          = 0x7f09008e;
        @DrawableRes public static final int clickread_menu_setting_on                       = 0x7f09008f;
        @DrawableRes public static final int clickread_menu_setting_selector                 = 0x7f090090;
        @DrawableRes public static final int clickread_menu_single_repeat_off                = 0x7f090091;
        @DrawableRes public static final int clickread_menu_single_repeat_on                 = 0x7f090092;
        @DrawableRes public static final int clickread_menu_stop                             = 0x7f090093;
        @DrawableRes public static final int clickread_menu_trans                            = 0x7f090094;
        @DrawableRes public static final int clickread_menu_trans_on                         = 0x7f090095;
        @DrawableRes public static final int clickread_menu_trans_selector                   = 0x7f090096;
        @DrawableRes public static final int clickread_setting_bg                            = 0x7f090097;
        @DrawableRes public static final int clickread_setting_more                          = 0x7f090098;
        @DrawableRes public static final int common_btn_bg                                   = 0x7f090099;
        @DrawableRes public static final int common_btn_blue_bg                              = 0x7f09009a;
        @DrawableRes public static final int common_btn_yellow_bg                            = 0x7f09009b;
        @DrawableRes public static final int common_emoj_delete_expression                   = 0x7f09009c;
        @DrawableRes public static final int common_emoj_dot_selected                        = 0x7f09009d;
        @DrawableRes public static final int common_emoj_dot_unselected                      = 0x7f09009e;
        @DrawableRes public static final int common_emoj_smile                               = 0x7f09009f;
        @DrawableRes public static final int common_emoj_smile_default                       = 0x7f0900a0;
        @DrawableRes public static final int common_ic_dialog_close                          = 0x7f0900a1;
        @DrawableRes public static final int common_network_error_gif                        = 0x7f0900a2;
        @DrawableRes public static final int common_nodata_gif                               = 0x7f0900a3;
        @DrawableRes public static final int common_permission_close                         = 0x7f0900a4;
        @DrawableRes public static final int control_bar_bg                                  = 0x7f0900a5;
        @DrawableRes public static final int crop_selector                                   = 0x7f0900a6;
        @DrawableRes public static final int default_check                                   = 0x7f0900a7;
        @DrawableRes public static final int default_error                                   = 0x7f0900a8;
        @DrawableRes public static final int default_icon                                    = 0x7f0900a9;
        @DrawableRes public static final int default_thumbnail                               = 0x7f0900aa;
        @DrawableRes public static final int default_video_thumbnail                         = 0x7f0900ab;
        @DrawableRes public static final int design_bottom_navigation_item_background        = 0x7f0900ac;
        @DrawableRes public static final int design_fab_background                           = 0x7f0900ad;
        @DrawableRes public static final int design_ic_visibility                            = 0x7f0900ae;
        @DrawableRes public static final int design_ic_visibility_off                        = 0x7f0900af;
        @DrawableRes public static final int design_password_eye                             = 0x7f0900b0;
        @DrawableRes public static final int design_snackbar_background                      = 0x7f0900b1;
        @DrawableRes public static final int dialog_background                               = 0x7f0900b2;
        @DrawableRes public static final int dialog_btn_bg                                   = 0x7f0900b3;
        @DrawableRes public static final int dialog_btn_bg_left                              = 0x7f0900b4;
        @DrawableRes public static final int dialog_btn_bg_mid                               = 0x7f0900b5;
        @DrawableRes public static final int dialog_btn_bg_right                             = 0x7f0900b6;
        @DrawableRes public static final int dialog_btn_negative_bg                          = 0x7f0900b7;
        @DrawableRes public static final int dialog_btn_positive_bg                          = 0x7f0900b8;
        @DrawableRes public static final int dialog_button_negative_bg                       = 0x7f0900b9;
        @DrawableRes public static final int dialog_button_negative_bg1                      = 0x7f0900ba;
        @DrawableRes public static final int dialog_button_positive_bg                       = 0x7f0900bb;
        @DrawableRes public static final int dialog_button_positive_bg1                      = 0x7f0900bc;
        @DrawableRes public static final int dialog_content_background                       = 0x7f0900bd;
        @DrawableRes public static final int dialog_content_background2                      = 0x7f0900be;
        @DrawableRes public static final int dialog_content_background_custom                = 0x7f0900bf;
        @DrawableRes public static final int dialog_content_bottom_background                = 0x7f0900c0;
        @DrawableRes public static final int dialog_edittext_bg                              = 0x7f0900c1;
        @DrawableRes public static final int dialog_header_backgroud                         = 0x7f0900c2;
        @DrawableRes public static final int dialog_icon_close                               = 0x7f0900c3;
        @DrawableRes public static final int dialog_icon_error                               = 0x7f0900c4;
        @DrawableRes public static final int dialog_icon_fish                                = 0x7f0900c5;
        @DrawableRes public static final int dialog_icon_success                             = 0x7f0900c6;
        @DrawableRes public static final int dialog_icon_waring                              = 0x7f0900c7;
        @DrawableRes public static final int dialog_ott_bg                                   = 0x7f0900c8;
        @DrawableRes public static final int dialog_top_bg                                   = 0x7f0900c9;
        @DrawableRes public static final int enlarge_video                                   = 0x7f0900ca;
        @DrawableRes public static final int error_default_img                               = 0x7f0900cb;
        @DrawableRes public static final int evaluation_ai_default                           = 0x7f0900cc;
        @DrawableRes public static final int evaluation_ai_no_audio                          = 0x7f0900cd;
        @DrawableRes public static final int evaluation_ai_read                              = 0x7f0900ce;
        @DrawableRes public static final int evaluation_ai_read_bg                           = 0x7f0900cf;
        @DrawableRes public static final int evaluation_ai_read_loading                      = 0x7f0900d0;
        @DrawableRes public static final int evaluation_ai_unread_bg                         = 0x7f0900d1;
        @DrawableRes public static final int evaluation_audio_anim                           = 0x7f0900d2;
        @DrawableRes public static final int evaluation_back_selector                        = 0x7f0900d3;
        @DrawableRes public static final int evaluation_bg_sentence                          = 0x7f0900d4;
        @DrawableRes public static final int evaluation_bg_sentence_number                   = 0x7f0900d5;
        @DrawableRes public static final int evaluation_bottom_bg                            = 0x7f0900d6;
        @DrawableRes public static final int evaluation_btn_bg                               = 0x7f0900d7;
        @DrawableRes public static final int evaluation_commit_bg                            = 0x7f0900d8;
        @DrawableRes public static final int evaluation_commit_blue_bg                       = 0x7f0900d9;
        @DrawableRes public static final int evaluation_commit_white_bg                      = 0x7f0900da;
        @DrawableRes public static final int evaluation_count_down_bg                        = 0x7f0900db;
        @DrawableRes public static final int evaluation_eval_again                           = 0x7f0900dc;
        @DrawableRes public static final int evaluation_eval_again_press                     = 0x7f0900dd;
        @DrawableRes public static final int evaluation_eval_again_selector                  = 0x7f0900de;
        @DrawableRes public static final int evaluation_eval_finish                          = 0x7f0900df;
        @DrawableRes public static final int evaluation_eval_finish_press                    = 0x7f0900e0;
        @DrawableRes public static final int evaluation_eval_record                          = 0x7f0900e1;
        @DrawableRes public static final int evaluation_eval_record_press                    = 0x7f0900e2;
        /**
         * The last entry is 0x00e3. A drawable added after it would take 0x00e4 and must not reuse
         * any value above.
         */
        @DrawableRes public static final int evaluation_evaluating                           = 0x7f0900e3;
    }
}
