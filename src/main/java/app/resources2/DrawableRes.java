/*
 * Maps drawable names to distinct int values as static final fields of an abstract class with no
 * methods. Fields are declared in name order, and their values rise in the same order from
 * 2131230984 to 2131232388, with gaps. Most fields carry a literal and are compile-time constants,
 * which Java copies into the class files of callers. Thirteen are blank finals set in the static
 * block at the end, so callers read them from this class at runtime.
 */
package app.resources2;

public abstract class DrawableRes {

    /**
     * The abc_ run has no gaps, one value per field, from 2131230984 here to 2131231062 at
     * abc_vector_test, 79 values in all.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230984;

    public static final int abc_action_bar_item_background_material = 2131230985;

    public static final int abc_btn_borderless_material = 2131230986;

    public static final int abc_btn_check_material = 2131230987;

    public static final int abc_btn_check_material_anim = 2131230988;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230989;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230990;

    public static final int abc_btn_colored_material = 2131230991;

    public static final int abc_btn_default_mtrl_shape = 2131230992;

    public static final int abc_btn_radio_material = 2131230993;

    public static final int abc_btn_radio_material_anim = 2131230994;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230995;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230996;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230997;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230998;

    public static final int abc_cab_background_internal_bg = 2131230999;

    public static final int abc_cab_background_top_material = 2131231000;

    public static final int abc_cab_background_top_mtrl_alpha = 2131231001;

    public static final int abc_control_background_material = 2131231002;

    public static final int abc_dialog_material_background = 2131231003;

    public static final int abc_edit_text_material = 2131231004;

    public static final int abc_ic_ab_back_material = 2131231005;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231006;

    public static final int abc_ic_clear_material = 2131231007;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231008;

    public static final int abc_ic_go_search_api_material = 2131231009;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231010;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231011;

    public static final int abc_ic_menu_overflow_material = 2131231012;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231013;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231014;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131231015;

    public static final int abc_ic_search_api_material = 2131231016;

    public static final int abc_ic_voice_search_api_material = 2131231017;

    public static final int abc_item_background_holo_dark = 2131231018;

    public static final int abc_item_background_holo_light = 2131231019;

    public static final int abc_list_divider_material = 2131231020;

    public static final int abc_list_divider_mtrl_alpha = 2131231021;

    public static final int abc_list_focused_holo = 2131231022;

    public static final int abc_list_longpressed_holo = 2131231023;

    public static final int abc_list_pressed_holo_dark = 2131231024;

    public static final int abc_list_pressed_holo_light = 2131231025;

    public static final int abc_list_selector_background_transition_holo_dark = 2131231026;

    public static final int abc_list_selector_background_transition_holo_light = 2131231027;

    public static final int abc_list_selector_disabled_holo_dark = 2131231028;

    public static final int abc_list_selector_disabled_holo_light = 2131231029;

    public static final int abc_list_selector_holo_dark = 2131231030;

    public static final int abc_list_selector_holo_light = 2131231031;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231032;

    public static final int abc_popup_background_mtrl_mult = 2131231033;

    public static final int abc_ratingbar_indicator_material = 2131231034;

    public static final int abc_ratingbar_material = 2131231035;

    public static final int abc_ratingbar_small_material = 2131231036;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231037;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231038;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231039;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131231040;

    public static final int abc_scrubber_track_mtrl_alpha = 2131231041;

    public static final int abc_seekbar_thumb_material = 2131231042;

    public static final int abc_seekbar_tick_mark_material = 2131231043;

    public static final int abc_seekbar_track_material = 2131231044;

    public static final int abc_spinner_mtrl_am_alpha = 2131231045;

    public static final int abc_spinner_textfield_background_material = 2131231046;

    public static final int abc_star_black_48dp = 2131231047;

    public static final int abc_star_half_black_48dp = 2131231048;

    public static final int abc_switch_thumb_material = 2131231049;

    public static final int abc_switch_track_mtrl_alpha = 2131231050;

    public static final int abc_tab_indicator_material = 2131231051;

    public static final int abc_tab_indicator_mtrl_alpha = 2131231052;

    public static final int abc_text_cursor_material = 2131231053;

    public static final int abc_text_select_handle_left_mtrl = 2131231054;

    public static final int abc_text_select_handle_middle_mtrl = 2131231055;

    public static final int abc_text_select_handle_right_mtrl = 2131231056;

    public static final int abc_textfield_activated_mtrl_alpha = 2131231057;

    public static final int abc_textfield_default_mtrl_alpha = 2131231058;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231059;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131231060;

    public static final int abc_textfield_search_material = 2131231061;

    public static final int abc_vector_test = 2131231062;

    /**
     * After abc_vector_test the values jump from 2131231062 to 2131231092, so no field here holds
     * the 29 values between them.
     */
    public static final int avd_hide_password = 2131231092;

    public static final int avd_show_password = 2131231093;

    /**
     * The btn_ entries form two runs of four, 2131231116 to 2131231119 and 2131231125 to
     * 2131231128, and no field of this class holds the five values between them.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231116;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231117;

    public static final int btn_checkbox_unchecked_mtrl = 2131231118;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231119;

    public static final int btn_radio_off_mtrl = 2131231125;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231126;

    public static final int btn_radio_on_mtrl = 2131231127;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231128;

    /**
     * The design_ entries take five consecutive values, 2131231220 to 2131231224, after a gap of
     * 91 values following the btn_ run.
     */
    public static final int design_fab_background = 2131231220;

    public static final int design_ic_visibility = 2131231221;

    public static final int design_ic_visibility_off = 2131231222;

    /**
     * This blank final is set to 2131231223 in the static block, between design_ic_visibility_off
     * (2131231222) and design_snackbar_background (2131231224). The run stays consecutive even
     * though this field is assigned later.
     */
    public static final int design_password_eye;

    public static final int design_snackbar_background = 2131231224;

    /**
     * This blank final is assigned 2131231404 in the static block, below ic_clear_black_24, so the
     * ic_ group still ascends in name order.
     */
    public static final int ic_arrow_back_black_24;

    public static final int ic_clear_black_24 = 2131231491;

    /**
     * The value 2131231492 falls between ic_clear_black_24 and this field, and no field of the
     * class holds it.
     */
    public static final int ic_clock_black_24dp = 2131231493;

    public static final int ic_keyboard_black_24dp = 2131231677;

    public static final int ic_m3_chip_check = 2131231702;

    public static final int ic_m3_chip_checked_circle = 2131231703;

    public static final int ic_m3_chip_close = 2131231704;

    public static final int ic_mtrl_checked_circle = 2131231721;

    public static final int ic_mtrl_chip_checked_black = 2131231722;

    public static final int ic_mtrl_chip_checked_circle = 2131231723;
    public static final int ic_mtrl_chip_close_circle = 2131231724;

    /**
     * This blank final is assigned 2131231850 in the static block. Because it is not a constant
     * expression, it cannot appear as a case label in a switch over these values, unlike the
     * literal-initialized fields around it.
     */
    public static final int ic_search_black_24;

    /**
     * The m3_ run covers 2131232077 to 2131232088 without gaps, twelve values, then skips two
     * before material_cursor_drawable at 2131232091.
     */
    public static final int m3_appbar_background = 2131232077;
    public static final int m3_avd_hide_password = 2131232078;
    public static final int m3_avd_show_password = 2131232079;
    public static final int m3_bottom_sheet_drag_handle = 2131232080;
    public static final int m3_password_eye = 2131232081;
    public static final int m3_popupmenu_background_overlay = 2131232082;
    public static final int m3_radiobutton_ripple = 2131232083;
    public static final int m3_selection_control_ripple = 2131232084;
    public static final int m3_tabs_background = 2131232085;
    public static final int m3_tabs_line_indicator = 2131232086;
    public static final int m3_tabs_rounded_line_indicator = 2131232087;
    public static final int m3_tabs_transparent_background = 2131232088;
    public static final int material_cursor_drawable = 2131232091;
    /**
     * This field and material_ic_edit_black_24dp are blank finals. Their static-block values,
     * 2131232092 and 2131232094, interleave with the literal 2131232093 on the line between them,
     * which keeps the material_ run consecutive.
     */
    public static final int material_ic_calendar_black_24dp;

    public static final int material_ic_clear_black_24dp = 2131232093;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232095;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232096;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232097;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232098;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232099;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232100;
    /**
     * From 2131232118 here to mtrl_tabs_default_indicator at 2131232154, each value is used once.
     * The seven blank finals in this stretch fill the slots the literals skip, for example
     * 2131232119 to 2131232121 for the three fields below.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131232118;
    public static final int mtrl_checkbox_button;
    public static final int mtrl_checkbox_button_checked_unchecked;
    public static final int mtrl_checkbox_button_icon;
    /**
     * The literal-initialized checkbox icon variants take 2131232122 to 2131232127, directly after
     * the static-block value 2131232121 of mtrl_checkbox_button_icon.
     */
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232122;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232123;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232124;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232125;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232126;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232127;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131232128;
    public static final int mtrl_dialog_background = 2131232129;
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131232132;

    public static final int mtrl_ic_cancel;

    /**
     * The static value 2131232133 of mtrl_ic_cancel closes the gap between mtrl_ic_arrow_drop_up
     * (2131232132) and this field (2131232134).
     */
    public static final int mtrl_ic_check_mark = 2131232134;
    public static final int mtrl_ic_checkbox_checked = 2131232135;
    public static final int mtrl_ic_checkbox_unchecked = 2131232136;
    public static final int mtrl_ic_error = 2131232137;
    public static final int mtrl_ic_indeterminate = 2131232138;
    /**
     * This blank final holds 2131232139, assigned in the static block, which bridges
     * mtrl_ic_indeterminate (2131232138) and mtrl_popupmenu_background (2131232140).
     */
    public static final int mtrl_navigation_bar_item_background;
    public static final int mtrl_popupmenu_background = 2131232140;
    public static final int mtrl_popupmenu_background_overlay = 2131232141;
    /**
     * The mtrl_switch_ entries take 2131232142 through 2131232153 in name order, twelve fields
     * with twelve consecutive values.
     */
    public static final int mtrl_switch_thumb = 2131232142;
    public static final int mtrl_switch_thumb_checked = 2131232143;
    public static final int mtrl_switch_thumb_checked_pressed = 2131232144;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131232145;
    public static final int mtrl_switch_thumb_pressed = 2131232146;
    public static final int mtrl_switch_thumb_pressed_checked = 2131232147;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131232148;
    public static final int mtrl_switch_thumb_unchecked = 2131232149;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131232150;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131232151;
    public static final int mtrl_switch_track = 2131232152;
    public static final int mtrl_switch_track_decoration = 2131232153;
    public static final int mtrl_tabs_default_indicator = 2131232154;
    /**
     * This blank final is assigned 2131232162 in the static block. That leaves seven unused values
     * after mtrl_tabs_default_indicator (2131232154) and eighteen before
     * notification_action_background (2131232181).
     */
    public static final int navigation_empty_icon;


    /**
     * The notification_ values are consecutive from 2131232181 to 2131232187, then skip 2131232188
     * and also 2131232190 to 2131232192, and no field here fills these gaps.
     */
    public static final int notification_action_background = 2131232181;
    public static final int notification_bg = 2131232182;
    public static final int notification_bg_low = 2131232183;
    public static final int notification_bg_low_normal = 2131232184;
    public static final int notification_bg_low_pressed = 2131232185;
    public static final int notification_bg_normal = 2131232186;
    public static final int notification_bg_normal_pressed = 2131232187;
    public static final int notification_icon_background = 2131232189;
    public static final int notification_template_icon_bg = 2131232193;
    public static final int notification_template_icon_low_bg = 2131232194;
    public static final int notification_tile_bg = 2131232195;
    public static final int notify_panel_notification_icon_bg = 2131232196;

    /**
     * The last three entries are spaced apart: 2131232378, then 2131232387 and 2131232388, the
     * largest value in the class.
     */
    public static final int test_level_drawable = 2131232378;

    public static final int tooltip_frame_dark = 2131232387;

    public static final int tooltip_frame_light = 2131232388;

    static {
        // This block runs once, when the class is initialized. From outside, only a read of one of
        // these thirteen fields triggers that, because reads of the literal constants are inlined.
        // Java's definite-assignment rules require each blank final above to be assigned here
        // exactly once, so dropping a line or adding a second assignment does not compile.
        design_password_eye = 2131231223;
        ic_arrow_back_black_24 = 2131231404;
        ic_search_black_24 = 2131231850;
        material_ic_calendar_black_24dp = 2131232092;
        material_ic_edit_black_24dp = 2131232094;
        mtrl_checkbox_button = 2131232119;
        mtrl_checkbox_button_checked_unchecked = 2131232120;
        mtrl_checkbox_button_icon = 2131232121;
        mtrl_dropdown_arrow = 2131232130;
        mtrl_ic_arrow_drop_down = 2131232131;
        mtrl_ic_cancel = 2131232133;
        mtrl_navigation_bar_item_background = 2131232139;
        // The assignments follow declaration order, so the values here also ascend, from
        // 2131231223 to 2131232162.
        navigation_empty_icon = 2131232162;
    }
}
