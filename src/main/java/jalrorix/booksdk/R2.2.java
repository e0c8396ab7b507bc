package jalrorix.booksdk;

import android.support.annotation.DrawableRes;

/**
 * Holds resource ids as static final compile-time constants, so they can be used where Java
 * requires a constant expression, such as annotation arguments and switch case labels. Every value
 * here must equal the id the resource build assigns to the same name. If resources are added,
 * removed or renamed, this class has to be regenerated. Otherwise lookups by these ids resolve to
 * the wrong drawable or fail at runtime.
 */
public final class R2 {

    /**
     * Drawable ids, listed in ascending name order with consecutive values. For example,
     * evaluation_finish_selector is 0x7f0900e4 and the next name is 0x7f0900e5. Inserting a name
     * in the middle shifts every later id by one. Because of that, entries must be regenerated
     * together, not edited by hand one at a time.
     */
    public static final class drawable {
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
        @DrawableRes
        public static final int player_seekbar_thumb = 0x7f0901e1;
    }
}
