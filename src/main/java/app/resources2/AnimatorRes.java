/*
 * Defines int constants, one per animator name, as static final fields of an abstract class with
 * no methods, so callers read them as AnimatorRes.name. Fields are declared in name order, and
 * their values rise in the same order from 2130837512 to 2130837550, with gaps. Most fields take a
 * literal in their declaration, while the eight mtrl_ fields without an initializer are assigned
 * in the static block at the end.
 */
package app.resources2;

public abstract class AnimatorRes {

    public static final int design_appbar_state_list_animator = 2130837512;

    public static final int design_fab_hide_motion_spec = 2130837513;

    public static final int design_fab_show_motion_spec = 2130837514;

    /**
     * The values jump from 2130837514 to 2130837516, so no field of this class holds 2130837515.
     * Every value in the class is distinct.
     */
    public static final int fragment_close_enter = 2130837516;
    public static final int fragment_close_exit = 2130837517;
    public static final int fragment_fade_enter = 2130837518;
    public static final int fragment_fade_exit = 2130837519;
    public static final int fragment_open_enter = 2130837520;
    public static final int fragment_open_exit = 2130837521;

    public static final int m3_appbar_state_list_animator = 2130837526;
    public static final int m3_btn_elevated_btn_state_list_anim = 2130837527;
    public static final int m3_btn_state_list_anim = 2130837528;
    public static final int m3_card_elevated_state_list_anim = 2130837529;
    public static final int m3_card_state_list_anim = 2130837530;
    public static final int m3_chip_state_list_anim = 2130837531;
    public static final int m3_elevated_chip_state_list_anim = 2130837532;

    public static final int m3_extended_fab_change_size_collapse_motion_spec = 2130837533;
    public static final int m3_extended_fab_change_size_expand_motion_spec = 2130837534;
    public static final int m3_extended_fab_hide_motion_spec = 2130837535;
    public static final int m3_extended_fab_show_motion_spec = 2130837536;
    public static final int m3_extended_fab_state_list_animator = 2130837537;
    public static final int mtrl_btn_state_list_anim = 2130837538;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837539;
    public static final int mtrl_card_state_list_anim = 2130837540;
    public static final int mtrl_chip_state_list_anim = 2130837541;
    /**
     * These are blank finals, not compile-time constants, so Java does not inline them into
     * calling classes and they cannot serve as switch case labels. Each must be assigned exactly
     * once in the static block below.
     */
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec;
    public static final int mtrl_extended_fab_hide_motion_spec;
    public static final int mtrl_extended_fab_show_motion_spec;
    public static final int mtrl_extended_fab_state_list_animator = 2130837546;
    public static final int mtrl_fab_hide_motion_spec;
    public static final int mtrl_fab_show_motion_spec;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // These values continue the sequence after 2130837541 and skip 2130837546, which the
        // inline-initialized mtrl_extended_fab_state_list_animator already holds.
        mtrl_extended_fab_change_size_collapse_motion_spec = 2130837542;
        mtrl_extended_fab_change_size_expand_motion_spec = 2130837543;
        mtrl_extended_fab_hide_motion_spec = 2130837544;
        mtrl_extended_fab_show_motion_spec = 2130837545;
        mtrl_fab_hide_motion_spec = 2130837547;
        mtrl_fab_show_motion_spec = 2130837548;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837549;
        mtrl_fab_transformation_sheet_expand_spec = 2130837550;
    }

}
