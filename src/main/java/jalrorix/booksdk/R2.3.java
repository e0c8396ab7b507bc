package jalrorix.booksdk;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Every field is a static final int initialised with a literal, so each one is a compile-time
 * constant. That lets it appear where Java requires constants, such as switch case labels and
 * annotation arguments. Because javac copies such constants into the classes that read them, any
 * code using these fields must be recompiled whenever a value here changes. Otherwise it keeps the
 * old number. The class is final and holds only nested holders, so nothing is meant to extend or
 * instantiate it.
 */
public final class R2 {
    /**
     * Attribute ids are numbered one apart in name order: actionBarDivider is 2130968577 and
     * buttonTint is 2130968666. That gives 2130968666 - 2130968577 + 1 = 90 entries with no gaps.
     * Inserting a name in the middle shifts every later value by one, which is why callers must
     * not store these numbers outside the build.
     */
    public static final class attr {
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
        /**
         * Lowercase snake_case names sort after the camelCase names that share their first letter,
         * so ad_marker_color follows activityChooserViewStyle. The numbering follows this
         * ordering, not grouping by meaning.
         */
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
        /**
         * auto_show sits between autoSizeTextType and background for the same ordering reason. Its
         * value is one more than its predecessor, 2130968628 + 1 = 2130968629.
         */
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
         * bar_height follows barWeight and precedes barrierAllowsGoneWidgets, keeping the one-step
         * sequence (2130968638, 2130968639, 2130968640). Both spellings stand as separate
         * attributes, as border_color and borderWidth do below.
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
        @AttrRes
        public static final int buttonTint = 2130968666;

    }
    /**
     * Boolean resource ids run from 2131034113 to 2131034120, which is 2131034120 - 2131034113 + 1
     * = 8 consecutive entries. The range is separate from the attribute and colour ranges, so the
     * same number never names two resource kinds here.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        /**
         * This entry and abc_action_bar_embed_tabs are distinct ids (2131034114 versus
         * 2131034113), even though one name only adds a suffix. Code must pick the one it means,
         * because nothing here links the two.
         */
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
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;

    }

    /**
     * Colour ids run from 2131099649 to 2131099806, which is 2131099806 - 2131099649 + 1 = 158
     * consecutive values. As in the other holders, adding or removing a colour name renumbers
     * every colour that sorts after it.
     */
    public static final class color {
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
        @ColorRes
        public static final int click_read_color = 2131099701;
        /**
         * click_read_color, click_read_color2, click_read_color3 and click_read_color4 are four
         * independent ids (2131099701 to 2131099704). The numeric suffix in the name does not make
         * them an array, and code should not compute one id from another by adding an offset.
         */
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
        /**
         * dialog_waring_text_color is used with the spelling shown. Renaming the field changes the
         * identifier that every caller compiles against.
         */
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
        /**
         * The material_* shade names sort as text, not by number, so material_grey_50 (2131099751)
         * comes after material_grey_300 (2131099750). Id order therefore does not follow shade
         * order.
         */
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
        /**
         * segment_text_color and the neighbouring colour ids continue the same one-step sequence.
         * Anything that relies on the gap between two ids holds only as long as no name is added
         * between them.
         */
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
        /**
         * transparent, white and black are ordinary colour resource ids like the others, not the
         * colour values themselves. For example, white is the id 2131099798, and it still has to
         * be resolved before drawing.
         */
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
        /**
         * The wx_* colours occupy the last seven ids, 2131099800 to 2131099806, only because their
         * names sort last. They are not reserved as a block.
         */
        @ColorRes
        public static final int wx_zuoye_diliver_color = 2131099803;
        @ColorRes
        public static final int wx_zuoye_item_jiafen_text_color = 2131099804;
        @ColorRes
        public static final int wx_zuoye_item_title_text_color = 2131099805;
        @ColorRes
        public static final int wx_zuoye_text_color = 2131099806;

    }
}
