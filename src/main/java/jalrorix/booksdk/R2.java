/*
 * Holds 1,295 int constants in five nested holder classes, one per resource kind: view ids,
 * drawables, attributes, booleans and colors. Code elsewhere can then name a resource by a field
 * instead of a bare number. Each field is static final and set from a literal, so it is a
 * compile-time constant. It can appear in a switch case label or an annotation argument, and javac
 * copies its value into every class that reads it, so a changed value reaches only classes
 * recompiled against it. Each nested class keeps its own upper 16 bits and numbers its entries
 * upward by one without gaps, so no two fields share a value. There are no methods and no instance
 * state.
 */
package jalrorix.booksdk;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/*
 * R2 resource class. Its nested classes map resource names to their integer constants.
 */
public final class R2 {

    /**
     * 31 view id constants spanning 0x7f0c01e6 to 0x7f0c0204. Values follow declaration order
     * rather than name order: the names run alphabetically twice, and the second run does not
     * restart its numbering. Two ids with the same value could not both be case labels in one
     * switch, since Java rejects duplicate case constants, so the gap-free, strictly rising
     * numbering is what keeps them usable that way.
     */
    public static final class id {
        /**
         * Lowest id in the class. Each following line adds one, so wrap_content, six declarations
         * later, is 0x7f0c01e6 + 6 = 0x7f0c01ec.
         */
        @IdRes public static final int volume_layout       = 0x7f0c01e6;
        @IdRes public static final int volume_title        = 0x7f0c01e7;
        @IdRes public static final int vpb_color           = 0x7f0c01e8;
        @IdRes public static final int weixinLogin         = 0x7f0c01e9;
        @IdRes public static final int withText            = 0x7f0c01ea;
        @IdRes public static final int wrap                = 0x7f0c01eb;
        /**
         * Top of the first alphabetical run, 0x7f0c01ec. The next field, back, takes 0x7f0c01ed,
         * so back is numerically larger than wrap_content even though it sorts first by name.
         */
        @IdRes public static final int wrap_content        = 0x7f0c01ec;
        // ClickReadActivity2's bindings, continuing the entries after wrap_content
        @IdRes public static final int back                = 0x7f0c01ed;
        /**
         * The numbering keeps climbing by one from back (0x7f0c01ed) through buy (0x7f0c01ee) and
         * on to translate_icon. A name's alphabetical position inside this second run says nothing
         * about where it sits relative to the first run.
         */
        @IdRes public static final int buy                 = 0x7f0c01ee;
        @IdRes public static final int catalog             = 0x7f0c01ef;
        @IdRes public static final int catalog_bg          = 0x7f0c01f0;
        @IdRes public static final int catalog_layout      = 0x7f0c01f1;
        @IdRes public static final int catalog_list        = 0x7f0c01f2;
        @IdRes public static final int continue_read       = 0x7f0c01f3;
        @IdRes public static final int fav                 = 0x7f0c01f4;
        @IdRes public static final int fav_icon            = 0x7f0c01f5;
        @IdRes public static final int fav_text            = 0x7f0c01f6;
        @IdRes public static final int follow_read         = 0x7f0c01f7;
        @IdRes public static final int info                = 0x7f0c01f8;
        @IdRes public static final int menu_layout         = 0x7f0c01f9;
        @IdRes public static final int pager               = 0x7f0c01fa;
        @IdRes public static final int play_pause          = 0x7f0c01fb;
        @IdRes public static final int progress_bar        = 0x7f0c01fc;
        @IdRes public static final int repeat              = 0x7f0c01fd;
        @IdRes public static final int setting             = 0x7f0c01fe;
        @IdRes public static final int stop                = 0x7f0c01ff;
        @IdRes public static final int thumbnail_list      = 0x7f0c0200;
        @IdRes public static final int trans_text          = 0x7f0c0201;
        @IdRes public static final int translate           = 0x7f0c0202;
        @IdRes public static final int translate_bg        = 0x7f0c0203;
        /**
         * Highest id, 0x7f0c0204. 0x204 − 0x1e6 + 1 = 31, the same as the number of id fields,
         * which confirms that the two runs together leave no holes in the range.
         */
        @IdRes public static final int translate_icon      = 0x7f0c0204;
    }

    public static final class drawable {
        /**
         * First drawable, at 0x7f090001. The low 16 bits start at one rather than zero, as they
         * also do in the attr, bool and color classes.
         */
        @DrawableRes public static final int ab_picker_camera                               = 0x7f090001;
        @DrawableRes public static final int ab_picker_camera2                              = 0x7f090002;
        @DrawableRes public static final int ab_picker_video                                = 0x7f090003;
        @DrawableRes public static final int ab_picker_video_2                              = 0x7f090004;
        @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha                   = 0x7f090005;
        @DrawableRes public static final int abc_action_bar_item_background_material       = 0x7f090006;
        @DrawableRes public static final int abc_btn_borderless_material                    = 0x7f090007;
        @DrawableRes public static final int abc_btn_check_material                         = 0x7f090008;
        /**
         * Fixed-width suffixes keep numeric order under character sorting.
         * abc_btn_check_to_on_mtrl_000 gets 0x7f090009 and its _015 partner gets 0x7f09000a,
         * because '0' sorts before '1' at the first digit.
         */
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_000                   = 0x7f090009;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_015                   = 0x7f09000a;
        @DrawableRes public static final int abc_btn_colored_material                       = 0x7f09000b;
        @DrawableRes public static final int abc_btn_default_mtrl_shape                     = 0x7f09000c;
        @DrawableRes public static final int abc_btn_radio_material                         = 0x7f09000d;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000                   = 0x7f09000e;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015                   = 0x7f09000f;
        @DrawableRes public static final int abc_btn_rating_star_off_mtrl_alpha             = 0x7f090010;
        @DrawableRes public static final int abc_btn_rating_star_on_mtrl_alpha              = 0x7f090011;
        /**
         * The same fixed-width rule applies here: _00001 is 0x7f090012 and _00012 is 0x7f090013,
         * since the two suffixes first differ at their fourth digit, '0' against '1'.
         */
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
        /**
         * abc_ic_star_black_16dp, _36dp and _48dp take 0x7f09002d to 0x7f09002f. All three come
         * before the abc_ic_star_half_ entries (0x7f090030 to 0x7f090032) because 'b' sorts before
         * 'h'.
         */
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
        /**
         * The scrubber frames _000 (0x7f090049) and _005 (0x7f09004a) follow
         * abc_scrubber_control_off_mtrl_alpha (0x7f090048), because "off" sorts before "to" at
         * their first letter.
         */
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
         * Sorting is per character, not per word. abc_vector_test (0x7f090062) precedes asy
         * (0x7f090063) because the second characters are 'b' and 's'.
         */
        @DrawableRes public static final int abc_vector_test                                 = 0x7f090062;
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
        /**
         * A name that is a prefix of another sorts first. dialog_button_negative_bg is 0x7f0900b9
         * and dialog_button_negative_bg1 is 0x7f0900ba.
         */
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
        @DrawableRes public static final int evaluation_evaluating                           = 0x7f0900e3;
        /**
         * From here each annotation sits on its own line above the field. Java treats this exactly
         * like the one-line form above. Numbering continues from evaluation_evaluating's
         * 0x7f0900e3 to 0x7f0900e4.
         */
        @DrawableRes
        public static final int evaluation_finish_selector = 0x7f0900e4;
        @DrawableRes
        public static final int evaluation_full_bg = 0x7f0900e5;
        @DrawableRes
        public static final int evaluation_ic_close = 0x7f0900e6;
        @DrawableRes
        public static final int evaluation_ic_complete = 0x7f0900e7;
        @DrawableRes
        public static final int evaluation_ic_question = 0x7f0900e8;
        @DrawableRes
        public static final int evaluation_ic_uncomplete = 0x7f0900e9;
        @DrawableRes
        public static final int evaluation_iv_back = 0x7f0900ea;
        @DrawableRes
        public static final int evaluation_iv_back_press = 0x7f0900eb;
        @DrawableRes
        public static final int evaluation_last_page = 0x7f0900ec;
        @DrawableRes
        public static final int evaluation_last_page_press = 0x7f0900ed;
        @DrawableRes
        public static final int evaluation_last_page_selector = 0x7f0900ee;
        @DrawableRes
        public static final int evaluation_mode_expert = 0x7f0900ef;
        @DrawableRes
        public static final int evaluation_mode_expert_bg = 0x7f0900f0;
        @DrawableRes
        public static final int evaluation_new_user = 0x7f0900f1;
        @DrawableRes
        public static final int evaluation_next_page = 0x7f0900f2;
        @DrawableRes
        public static final int evaluation_next_page_press = 0x7f0900f3;
        @DrawableRes
        public static final int evaluation_next_page_selector = 0x7f0900f4;
        @DrawableRes
        public static final int evaluation_no_audio = 0x7f0900f5;
        @DrawableRes
        public static final int evaluation_play_audio = 0x7f0900f6;
        @DrawableRes
        public static final int evaluation_play_audio_press = 0x7f0900f7;
        @DrawableRes
        public static final int evaluation_play_audio_selector = 0x7f0900f8;
        @DrawableRes
        public static final int evaluation_play_record_selector = 0x7f0900f9;
        @DrawableRes
        public static final int evaluation_popup_bg = 0x7f0900fa;
        @DrawableRes
        public static final int evaluation_progress_drawable = 0x7f0900fb;
        @DrawableRes
        public static final int evaluation_question = 0x7f0900fc;
        @DrawableRes
        public static final int evaluation_question_bg = 0x7f0900fd;
        @DrawableRes
        public static final int evaluation_question_press = 0x7f0900fe;
        @DrawableRes
        public static final int evaluation_question_selector = 0x7f0900ff;
        @DrawableRes
        public static final int evaluation_record_anim = 0x7f090100;
        @DrawableRes
        public static final int evaluation_record_pressed = 0x7f090101;
        @DrawableRes
        public static final int evaluation_record_unpressed = 0x7f090102;
        @DrawableRes
        public static final int evaluation_recording = 0x7f090103;
        @DrawableRes
        public static final int evaluation_save_record_selector = 0x7f090104;
        @DrawableRes
        public static final int evaluation_score_bg = 0x7f090105;
        @DrawableRes
        public static final int evaluation_score_default_selected = 0x7f090106;
        /**
         * A field with this name also exists in the color class. The two are unrelated constants:
         * R2.drawable.evaluation_score_exl is 0x7f090107, while R2.color.evaluation_score_exl has
         * a 0x7f06 prefix. Code must qualify with the nested class name to pick one.
         */
        @DrawableRes
        public static final int evaluation_score_exl = 0x7f090107;
        @DrawableRes
        public static final int evaluation_score_exl_selected = 0x7f090108;
        @DrawableRes
        public static final int evaluation_score_fail = 0x7f090109;
        @DrawableRes
        public static final int evaluation_score_fail_selected = 0x7f09010a;
        @DrawableRes
        public static final int evaluation_score_fine = 0x7f09010b;
        @DrawableRes
        public static final int evaluation_score_fine_selected = 0x7f09010c;
        @DrawableRes
        public static final int evaluation_seekbar_circle = 0x7f09010d;
        @DrawableRes
        public static final int evaluation_start_record = 0x7f09010e;
        @DrawableRes
        public static final int evaluation_switch_bg = 0x7f09010f;
        @DrawableRes
        public static final int evaluation_switch_default = 0x7f090110;
        @DrawableRes
        public static final int evaluation_textsize_switch = 0x7f090111;
        @DrawableRes
        public static final int evaluation_user_default = 0x7f090112;
        @DrawableRes
        public static final int evaluation_user_no_audio = 0x7f090113;
        @DrawableRes
        public static final int evaluation_user_read = 0x7f090114;
        @DrawableRes
        public static final int evaluation_word_exl = 0x7f090115;
        @DrawableRes
        public static final int evaluation_word_fail = 0x7f090116;
        @DrawableRes
        public static final int evaluation_word_pass = 0x7f090117;
        /**
         * evalution_next and evalution_pre sort after every evaluation_ name because, at the sixth
         * letter, 't' follows 'a'. This field is 0x7f090118, one past evaluation_word_pass at
         * 0x7f090117. References must use the name exactly as spelled here.
         */
        @DrawableRes
        public static final int evalution_next = 0x7f090118;
        @DrawableRes
        public static final int evalution_pre = 0x7f090119;
        @DrawableRes
        public static final int exo_controls_fastforward = 0x7f09011a;
        @DrawableRes
        public static final int exo_controls_next = 0x7f09011b;
        @DrawableRes
        public static final int exo_controls_pause = 0x7f09011c;
        @DrawableRes
        public static final int exo_controls_play = 0x7f09011d;
        @DrawableRes
        public static final int exo_controls_previous = 0x7f09011e;
        @DrawableRes
        public static final int exo_controls_repeat_all = 0x7f09011f;
        @DrawableRes
        public static final int exo_controls_repeat_off = 0x7f090120;
        @DrawableRes
        public static final int exo_controls_repeat_one = 0x7f090121;
        @DrawableRes
        public static final int exo_controls_rewind = 0x7f090122;
        @DrawableRes
        public static final int exo_edit_mode_logo = 0x7f090123;
        @DrawableRes
        public static final int face_back = 0x7f090124;
        @DrawableRes
        public static final int face_photo_bg = 0x7f090125;
        @DrawableRes
        public static final int face_take_photo = 0x7f090126;
        @DrawableRes
        public static final int frog_selector = 0x7f090127;
        @DrawableRes
        public static final int gif_guide_click_good = 0x7f090128;
        @DrawableRes
        public static final int gift_control_point_click = 0x7f090129;
        @DrawableRes
        public static final int gift_control_point_click_bottom = 0x7f09012a;
        @DrawableRes
        public static final int gift_control_point_normal = 0x7f09012b;
        @DrawableRes
        public static final int gift_control_point_normal_bottom = 0x7f09012c;
        @DrawableRes
        public static final int guide_evaluation = 0x7f09012d;
        @DrawableRes
        public static final int guide_tip_tool_edit = 0x7f09012e;
        @DrawableRes
        public static final int ic_ab = 0x7f09012f;
        @DrawableRes
        public static final int ic_ab_a = 0x7f090130;
        @DrawableRes
        public static final int ic_ab_ab = 0x7f090131;
        @DrawableRes
        public static final int ic_action_arrow_back = 0x7f090132;
        @DrawableRes
        public static final int ic_action_arrow_back_gray = 0x7f090133;
        @DrawableRes
        public static final int ic_aiengine_tape = 0x7f090134;
        @DrawableRes
        public static final int ic_aiengine_tape_down = 0x7f090135;
        /**
         * volume1 through volume6 occupy six consecutive values, 0x7f090136 to 0x7f09013b. For N
         * from 1 to 6, ic_aiengine_volumeN equals 0x7f090135 + N, because no other name sorts
         * between them.
         */
        @DrawableRes
        public static final int ic_aiengine_volume1 = 0x7f090136;
        @DrawableRes
        public static final int ic_aiengine_volume2 = 0x7f090137;
        @DrawableRes
        public static final int ic_aiengine_volume3 = 0x7f090138;
        @DrawableRes
        public static final int ic_aiengine_volume4 = 0x7f090139;
        @DrawableRes
        public static final int ic_aiengine_volume5 = 0x7f09013a;
        @DrawableRes
        public static final int ic_aiengine_volume6 = 0x7f09013b;
        @DrawableRes
        public static final int ic_arcmenu_add = 0x7f09013c;
        @DrawableRes
        public static final int ic_arrow_back_black = 0x7f09013d;
        @DrawableRes
        public static final int ic_arrow_back_white = 0x7f09013e;
        @DrawableRes
        public static final int ic_audio_cover_default = 0x7f09013f;
        @DrawableRes
        public static final int ic_back_dark = 0x7f090140;
        @DrawableRes
        public static final int ic_back_gray_white = 0x7f090141;
        @DrawableRes
        public static final int ic_back_top = 0x7f090142;
        @DrawableRes
        public static final int ic_brightness_high = 0x7f090143;
        @DrawableRes
        public static final int ic_brightness_low = 0x7f090144;
        @DrawableRes
        public static final int ic_brightness_medium = 0x7f090145;
        @DrawableRes
        public static final int ic_btn_close = 0x7f090146;
        @DrawableRes
        public static final int ic_btn_done = 0x7f090147;
        @DrawableRes
        public static final int ic_close = 0x7f090148;
        @DrawableRes
        public static final int ic_custom_dialog_btn_left = 0x7f090149;
        @DrawableRes
        public static final int ic_custom_dialog_btn_right = 0x7f09014a;
        @DrawableRes
        public static final int ic_custom_dialog_close = 0x7f09014b;
        @DrawableRes
        public static final int ic_custom_dialog_long_btn = 0x7f09014c;
        @DrawableRes
        public static final int ic_delete = 0x7f09014d;
        @DrawableRes
        public static final int ic_dialog_close = 0x7f09014e;
        @DrawableRes
        public static final int ic_dialog_title_bg = 0x7f09014f;
        @DrawableRes
        public static final int ic_evalution_arrow_white_right = 0x7f090150;
        @DrawableRes
        public static final int ic_evalution_item_selected_bg = 0x7f090151;
        @DrawableRes
        public static final int ic_evalution_my_voice = 0x7f090152;
        @DrawableRes
        public static final int ic_evalution_notice1 = 0x7f090153;
        @DrawableRes
        public static final int ic_evalution_notice2 = 0x7f090154;
        @DrawableRes
        public static final int ic_evalution_play_resouce = 0x7f090155;
        @DrawableRes
        public static final int ic_evalution_record_btn = 0x7f090156;
        @DrawableRes
        public static final int ic_evalution_result_normal = 0x7f090157;
        @DrawableRes
        public static final int ic_evalution_selected = 0x7f090158;
        @DrawableRes
        public static final int ic_evalution_switch_mode = 0x7f090159;
        @DrawableRes
        public static final int ic_exp_mode = 0x7f09015a;
        @DrawableRes
        public static final int ic_fast_forward = 0x7f09015b;
        @DrawableRes
        public static final int ic_fast_rewind = 0x7f09015c;
        @DrawableRes
        public static final int ic_feed_back = 0x7f09015d;
        @DrawableRes
        public static final int ic_feedback_white = 0x7f09015e;
        @DrawableRes
        public static final int ic_finger_1 = 0x7f09015f;
        @DrawableRes
        public static final int ic_finger_2 = 0x7f090160;
        @DrawableRes
        public static final int ic_finger_3 = 0x7f090161;
        /**
         * The embedded numbers sort as text, not as numbers. ic_fluctuate19 is 0x7f090166 and
         * ic_fluctuate2 is 0x7f090167, and ic_fluctuate20 (0x7f090168) comes before ic_fluctuate5
         * (0x7f090169). The numeric suffix therefore cannot be used to predict a value.
         */
        @DrawableRes
        public static final int ic_fluctuate1 = 0x7f090162;
        @DrawableRes
        public static final int ic_fluctuate12 = 0x7f090163;
        @DrawableRes
        public static final int ic_fluctuate14 = 0x7f090164;
        @DrawableRes
        public static final int ic_fluctuate17 = 0x7f090165;
        @DrawableRes
        public static final int ic_fluctuate19 = 0x7f090166;
        @DrawableRes
        public static final int ic_fluctuate2 = 0x7f090167;
        @DrawableRes
        public static final int ic_fluctuate20 = 0x7f090168;
        @DrawableRes
        public static final int ic_fluctuate5 = 0x7f090169;
        @DrawableRes
        public static final int ic_fluctuate6 = 0x7f09016a;
        @DrawableRes
        public static final int ic_fluctuate8 = 0x7f09016b;
        @DrawableRes
        public static final int ic_gift_box = 0x7f09016c;
        @DrawableRes
        public static final int ic_guide_setting_bg = 0x7f09016d;
        @DrawableRes
        public static final int ic_heart_normal = 0x7f09016e;
        @DrawableRes
        public static final int ic_heart_selected = 0x7f09016f;
        @DrawableRes
        public static final int ic_help = 0x7f090170;
        @DrawableRes
        public static final int ic_html_page_error = 0x7f090171;
        @DrawableRes
        public static final int ic_image_blur_normal = 0x7f090172;
        @DrawableRes
        public static final int ic_image_blur_selected = 0x7f090173;
        @DrawableRes
        public static final int ic_image_crop_normal = 0x7f090174;
        @DrawableRes
        public static final int ic_image_crop_selected = 0x7f090175;
        @DrawableRes
        public static final int ic_image_frog_normal = 0x7f090176;
        @DrawableRes
        public static final int ic_image_frog_selected = 0x7f090177;
        @DrawableRes
        public static final int ic_image_paint_normal = 0x7f090178;
        @DrawableRes
        public static final int ic_image_paint_selected = 0x7f090179;
        @DrawableRes
        public static final int ic_image_text_normal = 0x7f09017a;
        @DrawableRes
        public static final int ic_image_text_selected = 0x7f09017b;
        @DrawableRes
        public static final int ic_left_thumb = 0x7f09017c;
        @DrawableRes
        public static final int ic_lock = 0x7f09017d;
        @DrawableRes
        public static final int ic_lock_open = 0x7f09017e;
        @DrawableRes
        public static final int ic_mask_evalution = 0x7f09017f;
        @DrawableRes
        public static final int ic_mode_continue = 0x7f090180;
        @DrawableRes
        public static final int ic_mode_normal = 0x7f090181;
        @DrawableRes
        public static final int ic_mode_repeat = 0x7f090182;
        @DrawableRes
        public static final int ic_next = 0x7f090183;
        @DrawableRes
        public static final int ic_next_unenabled = 0x7f090184;
        @DrawableRes
        public static final int ic_notic_1 = 0x7f090185;
        @DrawableRes
        public static final int ic_notice_2 = 0x7f090186;
        @DrawableRes
        public static final int ic_notification = 0x7f090187;
        @DrawableRes
        public static final int ic_notify_next = 0x7f090188;
        @DrawableRes
        public static final int ic_notify_next_unenabled = 0x7f090189;
        @DrawableRes
        public static final int ic_notify_pause = 0x7f09018a;
        @DrawableRes
        public static final int ic_notify_play = 0x7f09018b;
        @DrawableRes
        public static final int ic_notify_previous = 0x7f09018c;
        @DrawableRes
        public static final int ic_notify_previous_unenabled = 0x7f09018d;
        @DrawableRes
        public static final int ic_pause = 0x7f09018e;
        @DrawableRes
        public static final int ic_picker_imagefail = 0x7f09018f;
        @DrawableRes
        public static final int ic_play = 0x7f090190;
        @DrawableRes
        public static final int ic_play_animate = 0x7f090191;
        @DrawableRes
        public static final int ic_play_mark = 0x7f090192;
        @DrawableRes
        public static final int ic_player_next = 0x7f090193;
        @DrawableRes
        public static final int ic_player_pause = 0x7f090194;
        @DrawableRes
        public static final int ic_player_play = 0x7f090195;
        @DrawableRes
        public static final int ic_player_prev = 0x7f090196;
        @DrawableRes
        public static final int ic_previous = 0x7f090197;
        @DrawableRes
        public static final int ic_previous_unenabled = 0x7f090198;
        @DrawableRes
        public static final int ic_price_bg = 0x7f090199;
        @DrawableRes
        public static final int ic_prompt_step1 = 0x7f09019a;
        @DrawableRes
        public static final int ic_prompt_step2 = 0x7f09019b;
        @DrawableRes
        public static final int ic_push_close = 0x7f09019c;
        @DrawableRes
        public static final int ic_read_radius_bg = 0x7f09019d;
        @DrawableRes
        public static final int ic_refresh = 0x7f09019e;
        @DrawableRes
        public static final int ic_refresh_black = 0x7f09019f;
        @DrawableRes
        public static final int ic_retry = 0x7f0901a0;
        @DrawableRes
        public static final int ic_right_thumb = 0x7f0901a1;
        @DrawableRes
        public static final int ic_rotate_icon = 0x7f0901a2;
        @DrawableRes
        public static final int ic_rotate_left = 0x7f0901a3;
        @DrawableRes
        public static final int ic_rotate_right = 0x7f0901a4;
        @DrawableRes
        public static final int ic_search = 0x7f0901a5;
        @DrawableRes
        public static final int ic_search_hint = 0x7f0901a6;
        @DrawableRes
        public static final int ic_tab_tips_number = 0x7f0901a7;
        @DrawableRes
        public static final int ic_video_grid = 0x7f0901a8;
        @DrawableRes
        public static final int ic_video_mute = 0x7f0901a9;
        @DrawableRes
        public static final int ic_video_play = 0x7f0901aa;
        @DrawableRes
        public static final int ic_volume_off = 0x7f0901ab;
        @DrawableRes
        public static final int ic_volume_up = 0x7f0901ac;
        @DrawableRes
        public static final int ic_water_mask = 0x7f0901ad;
        @DrawableRes
        public static final int icon_login_phone = 0x7f0901ae;
        @DrawableRes
        public static final int icon_login_weixin = 0x7f0901af;
        @DrawableRes
        public static final int img_guide_finish_new = 0x7f0901b0;
        @DrawableRes
        public static final int img_guide_start_new = 0x7f0901b1;
        @DrawableRes
        public static final int info_panel_bg = 0x7f0901b2;
        @DrawableRes
        public static final int keyboard_bg_focus = 0x7f0901b3;
        @DrawableRes
        public static final int keyboard_text_bg = 0x7f0901b4;
        @DrawableRes
        public static final int keyboard_text_bg1 = 0x7f0901b5;
        @DrawableRes
        public static final int keyboardbg = 0x7f0901b6;
        @DrawableRes
        public static final int keyboardbg_back = 0x7f0901b7;
        @DrawableRes
        public static final int keyboardbg_pause = 0x7f0901b8;
        @DrawableRes
        public static final int keyboardbg_play = 0x7f0901b9;
        @DrawableRes
        public static final int loading_anim = 0x7f0901ba;
        @DrawableRes
        public static final int loading_anim_static = 0x7f0901bb;
        @DrawableRes
        public static final int main_bg = 0x7f0901bc;
        @DrawableRes
        public static final int menu_item_dark_bg = 0x7f0901bd;
        @DrawableRes
        public static final int menu_item_light_bg = 0x7f0901be;
        /**
         * native_page_dialog_button_negative_bg (0x7f0901bf) comes before its _ott_ variant
         * (0x7f0901c0), because the shorter name is a prefix of the longer one.
         */
        @DrawableRes
        public static final int native_page_dialog_button_negative_bg = 0x7f0901bf;
        @DrawableRes
        public static final int native_page_dialog_button_negative_ott_bg = 0x7f0901c0;
        @DrawableRes
        public static final int native_page_dialog_button_positve_bg = 0x7f0901c1;
        @DrawableRes
        public static final int native_page_dialog_button_positve_ott_bg = 0x7f0901c2;
        @DrawableRes
        public static final int navigation_empty_icon = 0x7f0901c3;
        @DrawableRes
        public static final int new_pause_video = 0x7f0901c4;
        @DrawableRes
        public static final int new_play_video = 0x7f0901c5;
        @DrawableRes
        public static final int notification_action_background = 0x7f0901c6;
        @DrawableRes
        public static final int notification_bg = 0x7f0901c7;
        @DrawableRes
        public static final int notification_bg_low = 0x7f0901c8;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f0901c9;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f0901ca;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f0901cb;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f0901cc;
        @DrawableRes
        public static final int notification_icon_background = 0x7f0901cd;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f0901ce;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f0901cf;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f0901d0;
        @DrawableRes
        public static final int notify_img_1 = 0x7f0901d1;
        @DrawableRes
        public static final int notify_img_2 = 0x7f0901d2;
        @DrawableRes
        public static final int notify_img_bg = 0x7f0901d3;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f0901d4;
        @DrawableRes
        public static final int paint_selector = 0x7f0901d5;
        @DrawableRes
        public static final int permission_blue_bg = 0x7f0901d6;
        @DrawableRes
        public static final int permission_blue_open_bg = 0x7f0901d7;
        @DrawableRes
        public static final int permission_list_bg = 0x7f0901d8;
        @DrawableRes
        public static final int permission_switcher_open = 0x7f0901d9;
        @DrawableRes
        public static final int permission_white_bg = 0x7f0901da;
        @DrawableRes
        public static final int permission_white_btn_bg = 0x7f0901db;
        @DrawableRes
        public static final int photoview_action_bg = 0x7f0901dc;
        @DrawableRes
        public static final int photoview_page_bg = 0x7f0901dd;
        @DrawableRes
        public static final int picker_actionbar_translucent = 0x7f0901de;
        @DrawableRes
        public static final int picker_photogrid_selector = 0x7f0901df;
        @DrawableRes
        public static final int player_seekbar_bg = 0x7f0901e0;
        /**
         * Last drawable, at 0x7f0901e1, whose low bits are 481. That equals the count of drawable
         * fields: 227 one-line declarations (0x001 to 0x0e3) plus 254 two-line ones (0x0e4 to
         * 0x1e1).
         */
        @DrawableRes
        public static final int player_seekbar_thumb = 0x7f0901e1;
    }

    /**
     * 617 attribute constants that together fill 0x7f040001 to 0x7f040269 with no gaps. The first
     * 90 are written in decimal and the rest in hex, which yields the same kind of int constant.
     * Value order follows name order, but declaration order does not. The
     * selectedColor-to-wshShadowRadius run (0x7f0401a7 to 0x7f040269) is declared before the
     * navigationIcon-to-selectableItemBackgroundBorderless run (0x7f040166 to 0x7f0401a6). Field
     * order carries no meaning in Java, so lookups by name are unaffected.
     */
    public static final class attr {
        /**
         * The decimal form converts to hex directly: 2130968577 − 0x7f000000 (2130706432) = 262145
         * = 0x40001. That gives 0x7f040001, the same 0x7f04 prefix the hex entries further down
         * use.
         */
        @AttrRes
        public static final int actionBarDivider = 2130968577;
        @AttrRes
        public static final int actionBarItemBackground = 2130968578;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968579;
        @AttrRes
        public static final int actionBarSize = 2130968580;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968581;
        @AttrRes
        public static final int actionBarStyle = 2130968582;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968585;
        @AttrRes
        public static final int actionBarTheme = 2130968586;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968587;
        @AttrRes
        public static final int actionButtonStyle = 2130968588;
        @AttrRes
        public static final int actionDropDownStyle = 2130968589;
        @AttrRes
        public static final int actionLayout = 2130968590;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968591;
        @AttrRes
        public static final int actionMenuTextColor = 2130968592;
        @AttrRes
        public static final int actionModeBackground = 2130968593;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968594;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968595;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968596;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968597;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968598;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968599;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968600;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968601;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968602;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968603;
        @AttrRes
        public static final int actionModeStyle = 2130968604;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968605;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968606;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968607;
        @AttrRes
        public static final int actionProviderClass = 2130968608;
        @AttrRes
        public static final int actionViewClass = 2130968609;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968610;
        @AttrRes
        public static final int ad_marker_color = 2130968611;
        @AttrRes
        public static final int ad_marker_width = 2130968612;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968613;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968614;
        @AttrRes
        public static final int alertDialogStyle = 2130968615;
        @AttrRes
        public static final int alertDialogTheme = 2130968616;
        @AttrRes
        public static final int allowStacking = 2130968617;
        @AttrRes
        public static final int alpha = 2130968618;
        @AttrRes
        public static final int alphabeticModifiers = 2130968619;
        @AttrRes
        public static final int arrowHeadLength = 2130968620;
        @AttrRes
        public static final int arrowShaftLength = 2130968621;
        @AttrRes
        public static final int aspectRatio = 2130968622;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968623;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968624;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968625;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968626;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968627;
        @AttrRes
        public static final int autoSizeTextType = 2130968628;
        @AttrRes
        public static final int auto_show = 2130968629;
        @AttrRes
        public static final int background = 2130968630;
        @AttrRes
        public static final int backgroundColors = 2130968631;
        @AttrRes
        public static final int backgroundSplit = 2130968632;
        @AttrRes
        public static final int backgroundStacked = 2130968633;
        @AttrRes
        public static final int backgroundTint = 2130968634;
        @AttrRes
        public static final int backgroundTintMode = 2130968635;
        @AttrRes
        public static final int barColor = 2130968636;
        @AttrRes
        public static final int barLength = 2130968637;
        @AttrRes
        public static final int barWeight = 2130968638;
        /**
         * Ordering is by character code. bar_height (2130968639, 0x7f04003f) lands between
         * barWeight (0x7f04003e) and barrierAllowsGoneWidgets (0x7f040040), because at the fourth
         * character 'W' (0x57) < '_' (0x5f) < 'r' (0x72).
         */
        @AttrRes
        public static final int bar_height = 2130968639;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 2130968640;
        @AttrRes
        public static final int barrierDirection = 2130968641;
        @AttrRes
        public static final int behavior_autoHide = 2130968642;
        @AttrRes
        public static final int behavior_hideable = 2130968643;
        @AttrRes
        public static final int behavior_overlapTop = 2130968644;
        @AttrRes
        public static final int behavior_peekHeight = 2130968645;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968646;
        @AttrRes
        public static final int bigEmojiconRows = 2130968647;
        @AttrRes
        public static final int borderWidth = 2130968648;
        @AttrRes
        public static final int border_color = 2130968649;
        /**
         * border_width (2130968650, 0x7f04004a) is a separate field from borderWidth (0x7f040048),
         * two entries up, because Java names distinguish case and underscores. The sort places
         * border_color and border_width between those two and borderlessButtonStyle, since '_'
         * falls between 'W' and 'l'.
         */
        @AttrRes
        public static final int border_width = 2130968650;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968651;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968652;
        @AttrRes
        public static final int bottomSheetStyle = 2130968653;
        @AttrRes
        public static final int boundWidth = 2130968654;
        @AttrRes
        public static final int buffered_color = 2130968655;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968656;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968657;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968658;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968659;
        @AttrRes
        public static final int buttonBarStyle = 2130968660;
        @AttrRes
        public static final int buttonGravity = 2130968661;
        @AttrRes
        public static final int buttonIconDimen = 2130968662;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968663;
        @AttrRes
        public static final int buttonStyle = 2130968664;
        @AttrRes
        public static final int buttonStyleSmall = 2130968665;
        /**
         * Last decimal literal. 2130968666 − 2130706432 = 262234 = 0x4005a, so buttonTintMode at
         * 0x7f04005b continues the sequence by one despite the change of notation.
         */
        @AttrRes
        public static final int buttonTint = 2130968666;
        @AttrRes public static final int buttonTintMode = 0x7f04005b;

        @AttrRes public static final int cardBackgroundColor = 0x7f04005c;

        @AttrRes public static final int cardCornerRadius = 0x7f04005d;

        @AttrRes public static final int cardElevation = 0x7f04005e;

        @AttrRes public static final int cardMaxElevation = 0x7f04005f;

        @AttrRes public static final int cardPreventCornerOverlap = 0x7f040060;

        @AttrRes public static final int cardUseCompatPadding = 0x7f040061;

        @AttrRes public static final int cardViewStyle = 0x7f040062;

        @AttrRes public static final int chainUseRtl = 0x7f040063;

        @AttrRes public static final int checkboxStyle = 0x7f040064;

        @AttrRes public static final int checkedTextViewStyle = 0x7f040065;

        @AttrRes public static final int closeIcon = 0x7f040066;

        @AttrRes public static final int closeItemLayout = 0x7f040067;

        @AttrRes public static final int collapseContentDescription = 0x7f040068;

        @AttrRes public static final int collapseIcon = 0x7f040069;

        @AttrRes public static final int collapsedTitleGravity = 0x7f04006a;

        @AttrRes public static final int collapsedTitleTextAppearance = 0x7f04006b;

        /**
         * This attr field shares its name with the nested color class declared later. Inside attr
         * the name refers to this field, so outside code writes R2.attr.color to get 0x7f04006c.
         */
        @AttrRes public static final int color = 0x7f04006c;

        @AttrRes public static final int colorAccent = 0x7f04006d;

        @AttrRes public static final int colorBackgroundFloating = 0x7f04006e;

        @AttrRes public static final int colorButtonNormal = 0x7f04006f;

        @AttrRes public static final int colorControlActivated = 0x7f040070;

        @AttrRes public static final int colorControlHighlight = 0x7f040071;

        @AttrRes public static final int colorControlNormal = 0x7f040072;

        @AttrRes public static final int colorError = 0x7f040073;

        @AttrRes public static final int colorPrimary = 0x7f040074;

        @AttrRes public static final int colorPrimaryDark = 0x7f040075;

        @AttrRes public static final int colorSwitchThumbNormal = 0x7f040076;

        @AttrRes public static final int commitIcon = 0x7f040077;

        @AttrRes public static final int connectingLineColor = 0x7f040078;

        @AttrRes public static final int connectingLineWeight = 0x7f040079;

        @AttrRes public static final int constraintSet = 0x7f04007a;

        @AttrRes public static final int constraint_referenced_ids = 0x7f04007b;

        @AttrRes public static final int content = 0x7f04007c;

        @AttrRes public static final int contentDescription = 0x7f04007d;

        @AttrRes public static final int contentInsetEnd = 0x7f04007e;

        @AttrRes public static final int contentInsetEndWithActions = 0x7f04007f;

        @AttrRes public static final int contentInsetLeft = 0x7f040080;

        @AttrRes public static final int contentInsetRight = 0x7f040081;

        @AttrRes public static final int contentInsetStart = 0x7f040082;

        @AttrRes public static final int contentInsetStartWithNavigation = 0x7f040083;

        @AttrRes public static final int contentPadding = 0x7f040084;

        @AttrRes public static final int contentPaddingBottom = 0x7f040085;

        @AttrRes public static final int contentPaddingLeft = 0x7f040086;

        @AttrRes public static final int contentPaddingRight = 0x7f040087;

        @AttrRes public static final int contentPaddingTop = 0x7f040088;

        @AttrRes public static final int contentScrim = 0x7f040089;

        @AttrRes public static final int controlBackground = 0x7f04008a;

        @AttrRes public static final int controller_layout_id = 0x7f04008b;

        @AttrRes public static final int coordinatorLayoutStyle = 0x7f04008c;

        @AttrRes public static final int cornerRadius = 0x7f04008d;

        @AttrRes public static final int counterEnabled = 0x7f04008e;

        @AttrRes public static final int counterMaxLength = 0x7f04008f;

        @AttrRes public static final int counterOverflowTextAppearance = 0x7f040090;

        @AttrRes public static final int counterTextAppearance = 0x7f040091;

        @AttrRes public static final int customNavigationLayout = 0x7f040092;

        @AttrRes public static final int defaultQueryHint = 0x7f040093;

        @AttrRes public static final int default_artwork = 0x7f040094;

        @AttrRes public static final int dhDrawable1 = 0x7f040095;

        @AttrRes public static final int dhDrawable2 = 0x7f040096;

        @AttrRes public static final int dhDrawable3 = 0x7f040097;

        @AttrRes public static final int dialogPreferredPadding = 0x7f040098;

        @AttrRes public static final int dialogTheme = 0x7f040099;

        @AttrRes public static final int disappearedScale = 0x7f04009a;

        @AttrRes public static final int displayOptions = 0x7f04009b;

        @AttrRes public static final int divider = 0x7f04009c;

        @AttrRes public static final int dividerHorizontal = 0x7f04009d;

        @AttrRes public static final int dividerPadding = 0x7f04009e;

        @AttrRes public static final int dividerVertical = 0x7f04009f;

        @AttrRes public static final int drawableSize = 0x7f0400a0;

        @AttrRes public static final int drawerArrowStyle = 0x7f0400a1;

        @AttrRes public static final int dropDownListViewStyle = 0x7f0400a2;

        @AttrRes public static final int dropdownListPreferredItemHeight = 0x7f0400a3;

        @AttrRes public static final int dsv_orientation = 0x7f0400a4;

        @AttrRes public static final int duration = 0x7f0400a5;

        @AttrRes public static final int editTextBackground = 0x7f0400a6;

        @AttrRes public static final int editTextColor = 0x7f0400a7;

        @AttrRes public static final int editTextStyle = 0x7f0400a8;

        @AttrRes public static final int elevation = 0x7f0400a9;

        @AttrRes public static final int emojiconColumns = 0x7f0400aa;

        @AttrRes public static final int emptyVisibility = 0x7f0400ab;

        @AttrRes public static final int errorEnabled = 0x7f0400ac;

        @AttrRes public static final int errorTextAppearance = 0x7f0400ad;

        @AttrRes public static final int excludeClass = 0x7f0400ae;

        @AttrRes public static final int excludeId = 0x7f0400af;

        @AttrRes public static final int excludeName = 0x7f0400b0;

        @AttrRes public static final int expandActivityOverflowButtonDrawable = 0x7f0400b1;

        @AttrRes public static final int expanded = 0x7f0400b2;

        @AttrRes public static final int expandedTitleGravity = 0x7f0400b3;

        @AttrRes public static final int expandedTitleMargin = 0x7f0400b4;

        @AttrRes public static final int expandedTitleMarginBottom = 0x7f0400b5;

        @AttrRes public static final int expandedTitleMarginEnd = 0x7f0400b6;

        @AttrRes public static final int expandedTitleMarginStart = 0x7f0400b7;

        @AttrRes public static final int expandedTitleMarginTop = 0x7f0400b8;

        @AttrRes public static final int expandedTitleTextAppearance = 0x7f0400b9;

        @AttrRes public static final int fabCustomSize = 0x7f0400ba;

        @AttrRes public static final int fabSize = 0x7f0400bb;

        @AttrRes public static final int fadingMode = 0x7f0400bc;

        @AttrRes public static final int fastScrollEnabled = 0x7f0400bd;

        @AttrRes public static final int fastScrollHorizontalThumbDrawable = 0x7f0400be;

        @AttrRes public static final int fastScrollHorizontalTrackDrawable = 0x7f0400bf;

        @AttrRes public static final int fastScrollVerticalThumbDrawable = 0x7f0400c0;

        @AttrRes public static final int fastScrollVerticalTrackDrawable = 0x7f0400c1;

        @AttrRes public static final int fastforward_increment = 0x7f0400c2;

        @AttrRes public static final int fghBackColor = 0x7f0400c3;

        @AttrRes public static final int fghBallSpeed = 0x7f0400c4;

        @AttrRes public static final int fghBlockHorizontalNum = 0x7f0400c5;

        @AttrRes public static final int fghLeftColor = 0x7f0400c6;

        @AttrRes public static final int fghMaskTextBottom = 0x7f0400c7;

        @AttrRes public static final int fghMaskTextSizeBottom = 0x7f0400c8;

        @AttrRes public static final int fghMaskTextSizeTop = 0x7f0400c9;

        @AttrRes public static final int fghMaskTextTop = 0x7f0400ca;

        @AttrRes public static final int fghMaskTextTopPull = 0x7f0400cb;

        @AttrRes public static final int fghMaskTextTopRelease = 0x7f0400cc;

        @AttrRes public static final int fghMiddleColor = 0x7f0400cd;

        @AttrRes public static final int fghRightColor = 0x7f0400ce;

        @AttrRes public static final int fghTextGameOver = 0x7f0400cf;

        @AttrRes public static final int fghTextLoading = 0x7f0400d0;

        @AttrRes public static final int fghTextLoadingFailed = 0x7f0400d1;

        @AttrRes public static final int fghTextLoadingFinished = 0x7f0400d2;

        @AttrRes public static final int fineness = 0x7f0400d3;

        @AttrRes public static final int font = 0x7f0400d4;

        @AttrRes public static final int fontFamily = 0x7f0400d5;

        @AttrRes public static final int fontProviderAuthority = 0x7f0400d6;

        @AttrRes public static final int fontProviderCerts = 0x7f0400d7;

        @AttrRes public static final int fontProviderFetchStrategy = 0x7f0400d8;

        @AttrRes public static final int fontProviderFetchTimeout = 0x7f0400d9;

        @AttrRes public static final int fontProviderPackage = 0x7f0400da;

        @AttrRes public static final int fontProviderQuery = 0x7f0400db;

        @AttrRes public static final int fontStyle = 0x7f0400dc;

        @AttrRes public static final int fontWeight = 0x7f0400dd;

        @AttrRes public static final int foregroundInsidePadding = 0x7f0400de;

        @AttrRes public static final int freezesAnimation = 0x7f0400df;

        @AttrRes public static final int fromScene = 0x7f0400e0;

        @AttrRes public static final int gapBetweenBars = 0x7f0400e1;

        @AttrRes public static final int gaps = 0x7f0400e2;

        @AttrRes public static final int gifSource = 0x7f0400e3;

        @AttrRes public static final int goIcon = 0x7f0400e4;

        @AttrRes public static final int headerLayout = 0x7f0400e5;

        @AttrRes public static final int height = 0x7f0400e6;

        @AttrRes public static final int hideOnContentScroll = 0x7f0400e7;

        @AttrRes public static final int hide_on_touch = 0x7f0400e8;

        @AttrRes public static final int hintAnimationEnabled = 0x7f0400e9;

        @AttrRes public static final int hintEnabled = 0x7f0400ea;

        @AttrRes public static final int hintTextAppearance = 0x7f0400eb;

        @AttrRes public static final int homeAsUpIndicator = 0x7f0400ec;

        @AttrRes public static final int homeLayout = 0x7f0400ed;

        @AttrRes public static final int horizonGap = 0x7f0400ee;

        @AttrRes public static final int icon = 0x7f0400ef;

        @AttrRes public static final int iconTint = 0x7f0400f0;

        @AttrRes public static final int iconTintMode = 0x7f0400f1;

        @AttrRes public static final int iconifiedByDefault = 0x7f0400f2;

        @AttrRes public static final int imageButtonStyle = 0x7f0400f3;

        @AttrRes public static final int indeterminateProgressStyle = 0x7f0400f4;

        @AttrRes public static final int initialActivityCount = 0x7f0400f5;

        @AttrRes public static final int insetForeground = 0x7f0400f6;

        @AttrRes public static final int interpolator = 0x7f0400f7;

        @AttrRes public static final int isLightTheme = 0x7f0400f8;

        @AttrRes public static final int isOpaque = 0x7f0400f9;

        @AttrRes public static final int itemBackground = 0x7f0400fa;

        @AttrRes public static final int itemIconTint = 0x7f0400fb;

        @AttrRes public static final int itemPadding = 0x7f0400fc;

        @AttrRes public static final int itemTextAppearance = 0x7f0400fd;

        @AttrRes public static final int itemTextColor = 0x7f0400fe;

        @AttrRes public static final int keylines = 0x7f0400ff;

        @AttrRes public static final int layout = 0x7f040100;

        @AttrRes public static final int layoutManager = 0x7f040101;

        @AttrRes public static final int layout_anchor = 0x7f040102;

        @AttrRes public static final int layout_anchorGravity = 0x7f040103;

        @AttrRes public static final int layout_behavior = 0x7f040104;

        @AttrRes public static final int layout_collapseMode = 0x7f040105;

        @AttrRes public static final int layout_collapseParallaxMultiplier = 0x7f040106;

        @AttrRes public static final int layout_constrainedHeight = 0x7f040107;

        @AttrRes public static final int layout_constrainedWidth = 0x7f040108;

        /**
         * Uppercase letters sort before lowercase, and earlier capitals before later ones. So
         * layout_constraintBottom_toBottomOf (0x7f04010c) precedes layout_constraintBottom_toTopOf
         * (0x7f04010d), because 'B' (0x42) < 'T' (0x54).
         */
        @AttrRes public static final int layout_constraintBaseline_creator = 0x7f040109;

        @AttrRes public static final int layout_constraintBaseline_toBaselineOf = 0x7f04010a;

        @AttrRes public static final int layout_constraintBottom_creator = 0x7f04010b;

        @AttrRes public static final int layout_constraintBottom_toBottomOf = 0x7f04010c;

        @AttrRes public static final int layout_constraintBottom_toTopOf = 0x7f04010d;

        @AttrRes public static final int layout_constraintCircle = 0x7f04010e;

        @AttrRes public static final int layout_constraintCircleAngle = 0x7f04010f;

        @AttrRes public static final int layout_constraintCircleRadius = 0x7f040110;

        @AttrRes public static final int layout_constraintDimensionRatio = 0x7f040111;

        @AttrRes public static final int layout_constraintEnd_toEndOf = 0x7f040112;

        @AttrRes public static final int layout_constraintEnd_toStartOf = 0x7f040113;

        @AttrRes public static final int layout_constraintGuide_begin = 0x7f040114;

        @AttrRes public static final int layout_constraintGuide_end = 0x7f040115;

        @AttrRes public static final int layout_constraintGuide_percent = 0x7f040116;

        @AttrRes public static final int layout_constraintHeight_default = 0x7f040117;

        @AttrRes public static final int layout_constraintHeight_max = 0x7f040118;

        @AttrRes public static final int layout_constraintHeight_min = 0x7f040119;

        @AttrRes public static final int layout_constraintHeight_percent = 0x7f04011a;

        @AttrRes public static final int layout_constraintHorizontal_bias = 0x7f04011b;

        @AttrRes public static final int layout_constraintHorizontal_chainStyle = 0x7f04011c;

        @AttrRes public static final int layout_constraintHorizontal_weight = 0x7f04011d;

        @AttrRes public static final int layout_constraintLeft_creator = 0x7f04011e;

        @AttrRes public static final int layout_constraintLeft_toLeftOf = 0x7f04011f;

        @AttrRes public static final int layout_constraintLeft_toRightOf = 0x7f040120;

        @AttrRes public static final int layout_constraintRight_creator = 0x7f040121;

        @AttrRes public static final int layout_constraintRight_toLeftOf = 0x7f040122;

        @AttrRes public static final int layout_constraintRight_toRightOf = 0x7f040123;

        @AttrRes public static final int layout_constraintStart_toEndOf = 0x7f040124;

        @AttrRes public static final int layout_constraintStart_toStartOf = 0x7f040125;

        @AttrRes public static final int layout_constraintTop_creator = 0x7f040126;

        @AttrRes public static final int layout_constraintTop_toBottomOf = 0x7f040127;

        @AttrRes public static final int layout_constraintTop_toTopOf = 0x7f040128;

        @AttrRes public static final int layout_constraintVertical_bias = 0x7f040129;

        @AttrRes public static final int layout_constraintVertical_chainStyle = 0x7f04012a;

        @AttrRes public static final int layout_constraintVertical_weight = 0x7f04012b;

        @AttrRes public static final int layout_constraintWidth_default = 0x7f04012c;

        @AttrRes public static final int layout_constraintWidth_max = 0x7f04012d;

        @AttrRes public static final int layout_constraintWidth_min = 0x7f04012e;

        @AttrRes public static final int layout_constraintWidth_percent = 0x7f04012f;

        @AttrRes public static final int layout_dodgeInsetEdges = 0x7f040130;

        @AttrRes public static final int layout_editor_absoluteX = 0x7f040131;

        @AttrRes public static final int layout_editor_absoluteY = 0x7f040132;

        @AttrRes public static final int layout_goneMarginBottom = 0x7f040133;

        @AttrRes public static final int layout_goneMarginEnd = 0x7f040134;

        @AttrRes public static final int layout_goneMarginLeft = 0x7f040135;

        @AttrRes public static final int layout_goneMarginRight = 0x7f040136;

        @AttrRes public static final int layout_goneMarginStart = 0x7f040137;

        @AttrRes public static final int layout_goneMarginTop = 0x7f040138;

        @AttrRes public static final int layout_insetEdge = 0x7f040139;

        @AttrRes public static final int layout_keyline = 0x7f04013a;

        @AttrRes public static final int layout_optimizationLevel = 0x7f04013b;

        @AttrRes public static final int layout_scrollFlags = 0x7f04013c;

        @AttrRes public static final int layout_scrollInterpolator = 0x7f04013d;

        @AttrRes public static final int layout_srlBackgroundColor = 0x7f04013e;

        @AttrRes public static final int layout_srlSpinnerStyle = 0x7f04013f;

        @AttrRes public static final int lineSpeed = 0x7f040140;

        @AttrRes public static final int listChoiceBackgroundIndicator = 0x7f040141;

        @AttrRes public static final int listDividerAlertDialog = 0x7f040142;

        @AttrRes public static final int listItemLayout = 0x7f040143;

        @AttrRes public static final int listLayout = 0x7f040144;

        @AttrRes public static final int listMenuViewStyle = 0x7f040145;

        @AttrRes public static final int listPopupWindowStyle = 0x7f040146;

        @AttrRes public static final int listPreferredItemHeight = 0x7f040147;

        @AttrRes public static final int listPreferredItemHeightLarge = 0x7f040148;

        @AttrRes public static final int listPreferredItemHeightSmall = 0x7f040149;

        @AttrRes public static final int listPreferredItemPaddingLeft = 0x7f04014a;

        @AttrRes public static final int listPreferredItemPaddingRight = 0x7f04014b;

        @AttrRes public static final int logo = 0x7f04014c;

        @AttrRes public static final int logoDescription = 0x7f04014d;

        @AttrRes public static final int matchOrder = 0x7f04014e;

        @AttrRes public static final int maxActionInlineWidth = 0x7f04014f;

        @AttrRes public static final int maxButtonHeight = 0x7f040150;

        /**
         * maxVolume (0x7f040151), max_select (0x7f040152) and maximumAngle (0x7f040153) follow one
         * another because, at the fourth character, 'V' (0x56) < '_' (0x5f) < 'i' (0x69).
         */
        @AttrRes public static final int maxVolume = 0x7f040151;

        @AttrRes public static final int max_select = 0x7f040152;

        @AttrRes public static final int maximumAngle = 0x7f040153;

        @AttrRes public static final int measureWithLargestChild = 0x7f040154;

        /**
         * menu is 0x7f040155, and every menu_ name follows it from 0x7f040156 upward, because a
         * name sorts before any longer name it is a prefix of.
         */
        @AttrRes public static final int menu = 0x7f040155;

        @AttrRes public static final int menu_animation_time = 0x7f040156;

        @AttrRes public static final int menu_margin = 0x7f040157;

        @AttrRes public static final int menu_open = 0x7f040158;

        @AttrRes public static final int menu_radius = 0x7f040159;

        @AttrRes public static final int mhPrimaryColor = 0x7f04015a;

        @AttrRes public static final int mhShadowColor = 0x7f04015b;

        @AttrRes public static final int mhShadowRadius = 0x7f04015c;

        @AttrRes public static final int mhShowBezierWave = 0x7f04015d;

        @AttrRes public static final int middleLine = 0x7f04015e;

        @AttrRes public static final int middleLineHeight = 0x7f04015f;

        @AttrRes public static final int minimumHorizontalAngle = 0x7f040160;

        @AttrRes public static final int minimumVerticalAngle = 0x7f040161;

        @AttrRes public static final int msvPrimaryColor = 0x7f040162;

        @AttrRes public static final int msvViewportHeight = 0x7f040163;

        @AttrRes public static final int multiChoiceItemLayout = 0x7f040164;

        /**
         * The value 0x7f040165 is followed numerically by navigationIcon at 0x7f040166. That field
         * is declared much further down, after wshShadowRadius, because the declarations jump
         * ahead to selectedColor next.
         */
        @AttrRes public static final int navigationContentDescription = 0x7f040165;
        /**
         * 0x7f0401a7 picks up right after selectableItemBackgroundBorderless (0x7f0401a6), which
         * is declared at the end of this class. The next 195 declarations run up to 0x7f040269.
         */
        @AttrRes
        public static final int selectedColor = 0x7f0401a7;
        @AttrRes
        public static final int sensibility = 0x7f0401a8;
        @AttrRes
        public static final int separatorWidth = 0x7f0401a9;
        @AttrRes
        public static final int shhDropHeight = 0x7f0401aa;
        @AttrRes
        public static final int shhEnableFadeAnimation = 0x7f0401ab;
        @AttrRes
        public static final int shhLineWidth = 0x7f0401ac;
        @AttrRes
        public static final int shhText = 0x7f0401ad;
        @AttrRes
        public static final int showAsAction = 0x7f0401ae;
        @AttrRes
        public static final int showDividers = 0x7f0401af;
        @AttrRes
        public static final int showText = 0x7f0401b0;
        @AttrRes
        public static final int showTitle = 0x7f0401b1;
        @AttrRes
        public static final int show_timeout = 0x7f0401b2;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f0401b3;
        @AttrRes
        public static final int slideEdge = 0x7f0401b4;
        @AttrRes
        public static final int spanCount = 0x7f0401b5;
        @AttrRes
        public static final int spinBars = 0x7f0401b6;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f0401b7;
        @AttrRes
        public static final int spinnerStyle = 0x7f0401b8;
        @AttrRes
        public static final int splitTrack = 0x7f0401b9;
        @AttrRes
        public static final int srcCompat = 0x7f0401ba;
        @AttrRes
        public static final int srlAccentColor = 0x7f0401bb;
        @AttrRes
        public static final int srlAnimatingColor = 0x7f0401bc;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 0x7f0401bd;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 0x7f0401be;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 0x7f0401bf;
        @AttrRes
        public static final int srlDragRate = 0x7f0401c0;
        @AttrRes
        public static final int srlDrawableArrow = 0x7f0401c1;
        @AttrRes
        public static final int srlDrawableArrowSize = 0x7f0401c2;
        @AttrRes
        public static final int srlDrawableMarginRight = 0x7f0401c3;
        @AttrRes
        public static final int srlDrawableProgress = 0x7f0401c4;
        @AttrRes
        public static final int srlDrawableProgressSize = 0x7f0401c5;
        @AttrRes
        public static final int srlDrawableSize = 0x7f0401c6;
        @AttrRes
        public static final int srlEnableAutoLoadMore = 0x7f0401c7;
        @AttrRes
        public static final int srlEnableClipFooterWhenFixedBehind = 0x7f0401c8;
        @AttrRes
        public static final int srlEnableClipHeaderWhenFixedBehind = 0x7f0401c9;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 0x7f0401ca;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 0x7f0401cb;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 0x7f0401cc;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 0x7f0401cd;
        @AttrRes
        public static final int srlEnableLastTime = 0x7f0401ce;
        @AttrRes
        public static final int srlEnableLoadMore = 0x7f0401cf;
        @AttrRes
        public static final int srlEnableLoadMoreWhenContentNotFull = 0x7f0401d0;
        @AttrRes
        public static final int srlEnableNestedScrolling = 0x7f0401d1;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 0x7f0401d2;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 0x7f0401d3;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 0x7f0401d4;
        @AttrRes
        public static final int srlEnablePullToCloseTwoLevel = 0x7f0401d5;
        @AttrRes
        public static final int srlEnablePureScrollMode = 0x7f0401d6;
        @AttrRes
        public static final int srlEnableRefresh = 0x7f0401d7;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 0x7f0401d8;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 0x7f0401d9;
        @AttrRes
        public static final int srlEnableTwoLevel = 0x7f0401da;
        @AttrRes
        public static final int srlFinishDuration = 0x7f0401db;
        @AttrRes
        public static final int srlFixedFooterViewId = 0x7f0401dc;
        @AttrRes
        public static final int srlFixedHeaderViewId = 0x7f0401dd;
        @AttrRes
        public static final int srlFloorDuration = 0x7f0401de;
        @AttrRes
        public static final int srlFloorRage = 0x7f0401df;
        @AttrRes
        public static final int srlFooterHeight = 0x7f0401e0;
        @AttrRes
        public static final int srlFooterInsetStart = 0x7f0401e1;
        @AttrRes
        public static final int srlFooterMaxDragRate = 0x7f0401e2;
        @AttrRes
        public static final int srlFooterTranslationViewId = 0x7f0401e3;
        @AttrRes
        public static final int srlFooterTriggerRate = 0x7f0401e4;
        @AttrRes
        public static final int srlHeaderHeight = 0x7f0401e5;
        @AttrRes
        public static final int srlHeaderInsetStart = 0x7f0401e6;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 0x7f0401e7;
        @AttrRes
        public static final int srlHeaderTranslationViewId = 0x7f0401e8;
        @AttrRes
        public static final int srlHeaderTriggerRate = 0x7f0401e9;
        @AttrRes
        public static final int srlMaxRage = 0x7f0401ea;
        @AttrRes
        public static final int srlNormalColor = 0x7f0401eb;
        @AttrRes
        public static final int srlPrimaryColor = 0x7f0401ec;
        @AttrRes
        public static final int srlReboundDuration = 0x7f0401ed;
        @AttrRes
        public static final int srlRefreshRage = 0x7f0401ee;
        @AttrRes
        public static final int srlTextSizeTime = 0x7f0401ef;
        @AttrRes
        public static final int srlTextSizeTitle = 0x7f0401f0;
        @AttrRes
        public static final int srlTextTimeMarginTop = 0x7f0401f1;
        /**
         * srl_direction (0x7f0401f2) follows srlTextTimeMarginTop (0x7f0401f1), because at the
         * fourth character '_' (0x5f) sorts after 'T' (0x54).
         */
        @AttrRes
        public static final int srl_direction = 0x7f0401f2;
        @AttrRes
        public static final int stackFromEnd = 0x7f0401f3;
        @AttrRes
        public static final int startDelay = 0x7f0401f4;
        @AttrRes
        public static final int state_above_anchor = 0x7f0401f5;
        @AttrRes
        public static final int state_collapsed = 0x7f0401f6;
        @AttrRes
        public static final int state_collapsible = 0x7f0401f7;
        @AttrRes
        public static final int statusBarBackground = 0x7f0401f8;
        @AttrRes
        public static final int statusBarScrim = 0x7f0401f9;
        @AttrRes
        public static final int subMenuArrow = 0x7f0401fa;
        @AttrRes
        public static final int submitBackground = 0x7f0401fb;
        @AttrRes
        public static final int subtitle = 0x7f0401fc;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f0401fd;
        @AttrRes
        public static final int subtitleTextColor = 0x7f0401fe;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f0401ff;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f040200;
        @AttrRes
        public static final int surface_type = 0x7f040201;
        @AttrRes
        public static final int switchMinWidth = 0x7f040202;
        @AttrRes
        public static final int switchPadding = 0x7f040203;
        @AttrRes
        public static final int switchStyle = 0x7f040204;
        @AttrRes
        public static final int switchTextAppearance = 0x7f040205;
        @AttrRes
        public static final int tabBackground = 0x7f040206;
        @AttrRes
        public static final int tabContentStart = 0x7f040207;
        @AttrRes
        public static final int tabGravity = 0x7f040208;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f040209;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f04020a;
        @AttrRes
        public static final int tabMaxWidth = 0x7f04020b;
        @AttrRes
        public static final int tabMinWidth = 0x7f04020c;
        @AttrRes
        public static final int tabMode = 0x7f04020d;
        @AttrRes
        public static final int tabPadding = 0x7f04020e;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f04020f;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f040210;
        @AttrRes
        public static final int tabPaddingStart = 0x7f040211;
        @AttrRes
        public static final int tabPaddingTop = 0x7f040212;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f040213;
        @AttrRes
        public static final int tabTextAppearance = 0x7f040214;
        @AttrRes
        public static final int tabTextColor = 0x7f040215;
        @AttrRes
        public static final int tag_gravity = 0x7f040216;
        @AttrRes
        public static final int targetClass = 0x7f040217;
        @AttrRes
        public static final int targetId = 0x7f040218;
        @AttrRes
        public static final int targetName = 0x7f040219;
        @AttrRes
        public static final int textAllCaps = 0x7f04021a;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f04021b;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f04021c;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f04021d;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f04021e;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f04021f;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f040220;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f040221;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f040222;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f040223;
        @AttrRes
        public static final int textColorError = 0x7f040224;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f040225;
        @AttrRes
        public static final int textColors = 0x7f040226;
        @AttrRes
        public static final int texts = 0x7f040227;
        @AttrRes
        public static final int thPrimaryColor = 0x7f040228;
        @AttrRes
        public static final int theme = 0x7f040229;
        @AttrRes
        public static final int thickness = 0x7f04022a;
        @AttrRes
        public static final int thumbColorNormal = 0x7f04022b;
        @AttrRes
        public static final int thumbColorPressed = 0x7f04022c;
        @AttrRes
        public static final int thumbImageNormal = 0x7f04022d;
        @AttrRes
        public static final int thumbImagePressed = 0x7f04022e;
        @AttrRes
        public static final int thumbRadius = 0x7f04022f;
        @AttrRes
        public static final int thumbTextPadding = 0x7f040230;
        @AttrRes
        public static final int thumbTint = 0x7f040231;
        @AttrRes
        public static final int thumbTintMode = 0x7f040232;
        @AttrRes
        public static final int tickCount = 0x7f040233;
        @AttrRes
        public static final int tickHeight = 0x7f040234;
        @AttrRes
        public static final int tickMark = 0x7f040235;
        @AttrRes
        public static final int tickMarkTint = 0x7f040236;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f040237;
        @AttrRes
        public static final int tint = 0x7f040238;
        @AttrRes
        public static final int tintMode = 0x7f040239;
        @AttrRes
        public static final int title = 0x7f04023a;
        @AttrRes
        public static final int titleEnabled = 0x7f04023b;
        @AttrRes
        public static final int titleMargin = 0x7f04023c;
        @AttrRes
        public static final int titleMarginBottom = 0x7f04023d;
        @AttrRes
        public static final int titleMarginEnd = 0x7f04023e;
        @AttrRes
        public static final int titleMarginStart = 0x7f04023f;
        @AttrRes
        public static final int titleMarginTop = 0x7f040240;
        @AttrRes
        public static final int titleMargins = 0x7f040241;
        @AttrRes
        public static final int titleTextAppearance = 0x7f040242;
        @AttrRes
        public static final int titleTextColor = 0x7f040243;
        @AttrRes
        public static final int titleTextStyle = 0x7f040244;
        @AttrRes
        public static final int toScene = 0x7f040245;
        @AttrRes
        public static final int toolbarId = 0x7f040246;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f040247;
        @AttrRes
        public static final int toolbarStyle = 0x7f040248;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f040249;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f04024a;
        @AttrRes
        public static final int tooltipText = 0x7f04024b;
        @AttrRes
        public static final int touch_target_height = 0x7f04024c;
        @AttrRes
        public static final int track = 0x7f04024d;
        @AttrRes
        public static final int trackTint = 0x7f04024e;
        @AttrRes
        public static final int trackTintMode = 0x7f04024f;
        @AttrRes
        public static final int transition = 0x7f040250;
        @AttrRes
        public static final int transitionOrdering = 0x7f040251;
        @AttrRes
        public static final int transitionVisibilityMode = 0x7f040252;
        @AttrRes
        public static final int unplayed_color = 0x7f040253;
        @AttrRes
        public static final int useCompatPadding = 0x7f040254;
        @AttrRes
        public static final int use_artwork = 0x7f040255;
        @AttrRes
        public static final int use_controller = 0x7f040256;
        @AttrRes
        public static final int verticalGap = 0x7f040257;
        @AttrRes
        public static final int viewInflaterClass = 0x7f040258;
        @AttrRes
        public static final int viewMode = 0x7f040259;
        @AttrRes
        public static final int voiceIcon = 0x7f04025a;
        @AttrRes
        public static final int voiceLine = 0x7f04025b;
        @AttrRes
        public static final int windowActionBar = 0x7f04025c;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f04025d;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f04025e;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f04025f;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f040260;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f040261;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f040262;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f040263;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f040264;
        @AttrRes
        public static final int windowNoTitle = 0x7f040265;
        @AttrRes
        public static final int wshAccentColor = 0x7f040266;
        @AttrRes
        public static final int wshPrimaryColor = 0x7f040267;
        @AttrRes
        public static final int wshShadowColor = 0x7f040268;
        /**
         * Highest attr value, 0x7f040269, whose low bits are 617. That matches the count of attr
         * fields, so the range can be checked for holes even though its two runs are declared out
         * of order.
         */
        @AttrRes
        public static final int wshShadowRadius = 0x7f040269;
        /**
         * The declarations return here to the value left after navigationContentDescription.
         * navigationIcon is 0x7f040166, and the run climbs by one per line to 0x7f0401a6.
         */
        @AttrRes
        public static final int navigationIcon = 0x7f040166;
        @AttrRes
        public static final int navigationMode = 0x7f040167;
        @AttrRes
        public static final int normalColor = 0x7f040168;
        @AttrRes
        public static final int numericModifiers = 0x7f040169;
        @AttrRes
        public static final int overlapAnchor = 0x7f04016a;
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f04016b;
        @AttrRes
        public static final int paddingEnd = 0x7f04016c;
        @AttrRes
        public static final int paddingStart = 0x7f04016d;
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f04016e;
        @AttrRes
        public static final int panelBackground = 0x7f04016f;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f040170;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f040171;
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f040172;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f040173;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f040174;
        @AttrRes
        public static final int passwordToggleTint = 0x7f040175;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f040176;
        @AttrRes
        public static final int patternPathData = 0x7f040177;
        @AttrRes
        public static final int phAccentColor = 0x7f040178;
        @AttrRes
        public static final int phPrimaryColor = 0x7f040179;
        @AttrRes
        public static final int pi_currentColor = 0x7f04017a;
        @AttrRes
        public static final int pi_dotGap = 0x7f04017b;
        @AttrRes
        public static final int pi_dotRadius = 0x7f04017c;
        @AttrRes
        public static final int pi_normalColor = 0x7f04017d;
        /**
         * played_ad_marker_color (0x7f04017e) precedes played_color (0x7f04017f), because after
         * the shared "played_" the letters 'a' and 'c' decide the order.
         */
        @AttrRes
        public static final int played_ad_marker_color = 0x7f04017e;
        @AttrRes
        public static final int played_color = 0x7f04017f;
        @AttrRes
        public static final int player_layout_id = 0x7f040180;
        @AttrRes
        public static final int popupMenuStyle = 0x7f040181;
        @AttrRes
        public static final int popupTheme = 0x7f040182;
        @AttrRes
        public static final int popupWindowStyle = 0x7f040183;
        @AttrRes
        public static final int prefer = 0x7f040184;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f040185;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f040186;
        @AttrRes
        public static final int progressBarPadding = 0x7f040187;
        @AttrRes
        public static final int progressBarStyle = 0x7f040188;
        @AttrRes
        public static final int queryBackground = 0x7f040189;
        @AttrRes
        public static final int queryHint = 0x7f04018a;
        @AttrRes
        public static final int radioButtonStyle = 0x7f04018b;
        @AttrRes
        public static final int ratingBarStyle = 0x7f04018c;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f04018d;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f04018e;
        @AttrRes
        public static final int ratio = 0x7f04018f;
        @AttrRes
        public static final int rectInitHeight = 0x7f040190;
        @AttrRes
        public static final int rectSpace = 0x7f040191;
        @AttrRes
        public static final int rectWidth = 0x7f040192;
        @AttrRes
        public static final int reparent = 0x7f040193;
        @AttrRes
        public static final int reparentWithOverlay = 0x7f040194;
        @AttrRes
        public static final int repeat_toggle_modes = 0x7f040195;
        /**
         * resizeClip (0x7f040196) precedes resize_mode (0x7f040197), because at the seventh
         * character 'C' (0x43) sorts before '_' (0x5f).
         */
        @AttrRes
        public static final int resizeClip = 0x7f040196;
        @AttrRes
        public static final int resize_mode = 0x7f040197;
        @AttrRes
        public static final int reverseLayout = 0x7f040198;
        @AttrRes
        public static final int rewind_increment = 0x7f040199;
        @AttrRes
        public static final int rippleColor = 0x7f04019a;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f04019b;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f04019c;
        @AttrRes
        public static final int scrubber_color = 0x7f04019d;
        @AttrRes
        public static final int scrubber_disabled_size = 0x7f04019e;
        @AttrRes
        public static final int scrubber_dragged_size = 0x7f04019f;
        @AttrRes
        public static final int scrubber_enabled_size = 0x7f0401a0;
        @AttrRes
        public static final int searchHintIcon = 0x7f0401a1;
        @AttrRes
        public static final int searchIcon = 0x7f0401a2;
        @AttrRes
        public static final int searchViewStyle = 0x7f0401a3;
        @AttrRes
        public static final int seekBarStyle = 0x7f0401a4;
        @AttrRes
        public static final int selectableItemBackground = 0x7f0401a5;
        /**
         * Declared last but not the largest attr. Its 0x7f0401a6 is one below selectedColor's
         * 0x7f0401a7, which closes the sequence so both runs meet.
         */
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f0401a6;
    }

    public static final class bool {
        /**
         * abc_action_bar_embed_tabs sorts before abc_action_bar_embed_tabs_pre_jb, because it is a
         * prefix of that name. So it takes 2131034113 and the suffixed name takes 2131034114.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131034114;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131034115;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034116;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034117;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131034118;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034119;
        /**
         * Last bool, 2131034120 = 0x7f050008. The eight fields fill low bits 0x0001 to 0x0008
         * exactly.
         */
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
    }

    /**
     * 158 color-resource constants written in decimal, from 2131099649 to 2131099806. They rise by
     * one per declaration in name order. Three names here, evaluation_score_exl, _fail and _fine,
     * also exist in the drawable class with different values.
     */
    public static final class color {
        /**
         * 2131099649 − 2130706432 = 393217 = 0x60001, so the first color is 0x7f060001. Colors
         * share the 0x7f06 prefix, distinct from the 0x7f04, 0x7f05, 0x7f09 and 0x7f0c prefixes of
         * the other classes.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099651;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099652;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099653;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099654;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099655;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099656;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099658;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099659;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099660;
        @ColorRes
        public static final int abc_search_url_text = 2131099661;
        /**
         * The abc_search_url_text_ variants follow the bare name in sequence: _normal 2131099662,
         * _pressed 2131099663 and _selected 2131099664, one above abc_search_url_text's
         * 2131099661.
         */
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099663;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099664;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099665;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099666;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099667;
        @ColorRes
        public static final int abc_tint_default = 2131099668;
        @ColorRes
        public static final int abc_tint_edittext = 2131099669;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099670;
        @ColorRes
        public static final int abc_tint_spinner = 2131099671;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099672;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099673;
        @ColorRes
        public static final int accent_material_dark = 2131099674;
        @ColorRes
        public static final int accent_material_light = 2131099675;
        @ColorRes
        public static final int action_mode_bg = 2131099676;
        @ColorRes
        public static final int actionbar_bg = 2131099677;
        @ColorRes
        public static final int actionbar_menu_color = 2131099678;
        @ColorRes
        public static final int actionbar_subtitle_color = 2131099679;
        @ColorRes
        public static final int actionbar_title_color = 2131099680;
        @ColorRes
        public static final int aiengine_bg_color = 2131099681;
        @ColorRes
        public static final int aiengine_time_color = 2131099682;
        @ColorRes
        public static final int aiengine_title_color = 2131099683;
        @ColorRes
        public static final int background_floating_material_dark = 2131099684;
        @ColorRes
        public static final int background_floating_material_light = 2131099685;
        @ColorRes
        public static final int background_material_dark = 2131099686;
        @ColorRes
        public static final int background_material_light = 2131099687;
        @ColorRes
        public static final int black = 2131099688;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099689;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099690;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099691;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099692;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099693;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099694;
        @ColorRes
        public static final int button_material_dark = 2131099695;
        @ColorRes
        public static final int button_material_light = 2131099696;
        @ColorRes
        public static final int cardview_dark_background = 2131099697;
        @ColorRes
        public static final int cardview_light_background = 2131099698;
        @ColorRes
        public static final int cardview_shadow_end_color = 2131099699;
        @ColorRes
        public static final int cardview_shadow_start_color = 2131099700;
        /**
         * click_read_color through click_read_color4 take 2131099701 to 2131099704. The unsuffixed
         * name comes first because it is a prefix of the others.
         */
        @ColorRes
        public static final int click_read_color = 2131099701;
        @ColorRes
        public static final int click_read_color2 = 2131099702;
        @ColorRes
        public static final int click_read_color3 = 2131099703;
        @ColorRes
        public static final int click_read_color4 = 2131099704;
        @ColorRes
        public static final int click_read_guide_color = 2131099705;
        @ColorRes
        public static final int click_read_text_bg = 2131099706;
        @ColorRes
        public static final int click_read_text_color = 2131099707;
        @ColorRes
        public static final int common_permission_tip_division = 2131099708;
        @ColorRes
        public static final int common_text_black = 2131099709;
        @ColorRes
        public static final int default_text_color = 2131099710;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099711;
        @ColorRes
        public static final int design_error = 2131099712;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099713;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099714;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099715;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099716;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099717;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099718;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099719;
        @ColorRes
        public static final int design_snackbar_background_color = 2131099720;
        @ColorRes
        public static final int design_tint_password_toggle = 2131099721;
        @ColorRes
        public static final int dialog_error_text_color = 2131099722;
        @ColorRes
        public static final int dialog_success_text_color = 2131099723;
        @ColorRes
        public static final int dialog_waring_text_color = 2131099724;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099725;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099726;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099727;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099728;
        @ColorRes
        public static final int emojicon_tab_nomal = 2131099729;
        @ColorRes
        public static final int emojicon_tab_selected = 2131099730;
        @ColorRes
        public static final int error_color_material = 2131099731;
        @ColorRes
        public static final int evaluation_hint_color = 2131099732;
        @ColorRes
        public static final int evaluation_score_exl = 2131099733;
        @ColorRes
        public static final int evaluation_score_fail = 2131099734;
        @ColorRes
        public static final int evaluation_score_fine = 2131099735;
        @ColorRes
        public static final int exo_edit_mode_background_color = 2131099736;
        @ColorRes
        public static final int folder_text_color = 2131099737;
        @ColorRes
        public static final int foreground_material_dark = 2131099738;
        @ColorRes
        public static final int foreground_material_light = 2131099739;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099740;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099741;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131099742;
        @ColorRes
        public static final int hint_foreground_material_light = 2131099743;
        @ColorRes
        public static final int material_blue_grey_800 = 2131099744;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099745;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099746;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099747;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099748;
        @ColorRes
        public static final int material_grey_100 = 2131099749;
        @ColorRes
        public static final int material_grey_300 = 2131099750;
        /**
         * The shade numbers sort as text. material_grey_300 is 2131099750, material_grey_50 is
         * 2131099751 and material_grey_600 is 2131099752, so 50 lands between 300 and 600 because
         * '5' sorts after '3'.
         */
        @ColorRes
        public static final int material_grey_50 = 2131099751;
        @ColorRes
        public static final int material_grey_600 = 2131099752;
        @ColorRes
        public static final int material_grey_800 = 2131099753;
        @ColorRes
        public static final int material_grey_850 = 2131099754;
        @ColorRes
        public static final int material_grey_900 = 2131099755;
        @ColorRes
        public static final int notification_action_color_filter = 2131099756;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099757;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099758;
        @ColorRes
        public static final int picker_color = 2131099759;
        @ColorRes
        public static final int picker_grid_state_focused = 2131099760;
        @ColorRes
        public static final int picker_grid_state_pressed = 2131099761;
        @ColorRes
        public static final int picker_imageloading = 2131099762;
        @ColorRes
        public static final int preview_actionbar_bg = 2131099763;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099764;
        @ColorRes
        public static final int primary_dark_material_light = 2131099765;
        @ColorRes
        public static final int primary_material_dark = 2131099766;
        @ColorRes
        public static final int primary_material_light = 2131099767;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099768;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099769;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099770;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099771;
        @ColorRes
        public static final int rb_text_color_selector = 2131099772;
        @ColorRes
        public static final int ripple_material_dark = 2131099773;
        @ColorRes
        public static final int ripple_material_light = 2131099774;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099775;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099776;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099777;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099778;
        @ColorRes
        public static final int segment_text_color = 2131099779;
        @ColorRes
        public static final int sliding_tab_text_black = 2131099780;
        @ColorRes
        public static final int statusbar_color = 2131099781;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099782;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099783;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099784;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099785;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099786;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099787;
        @ColorRes
        public static final int theme_color = 2131099788;
        @ColorRes
        public static final int theme_color_dark = 2131099789;
        @ColorRes
        public static final int toolbar_color = 2131099790;
        @ColorRes
        public static final int toolbar_content_color = 2131099791;
        @ColorRes
        public static final int toolbar_content_light_color = 2131099792;
        @ColorRes
        public static final int tooltip_background_dark = 2131099793;
        @ColorRes
        public static final int tooltip_background_light = 2131099794;
        @ColorRes
        public static final int transparent = 2131099795;
        @ColorRes
        public static final int video_gray = 2131099796;
        @ColorRes
        public static final int video_toolbar_text = 2131099797;
        @ColorRes
        public static final int white = 2131099798;
        @ColorRes
        public static final int window_background = 2131099799;
        @ColorRes
        public static final int wx_hd_choice_text_color = 2131099800;
        @ColorRes
        public static final int wx_score_name_color = 2131099801;
        @ColorRes
        public static final int wx_score_notice_color = 2131099802;
        @ColorRes
        public static final int wx_zuoye_diliver_color = 2131099803;
        @ColorRes
        public static final int wx_zuoye_item_jiafen_text_color = 2131099804;
        @ColorRes
        public static final int wx_zuoye_item_title_text_color = 2131099805;
        /**
         * Last color, 2131099806 = 0x7f06009e. Its low bits are 158, matching the count of color
         * fields, so the class covers its range with no gaps.
         */
        @ColorRes
        public static final int wx_zuoye_text_color = 2131099806;
    }
}
