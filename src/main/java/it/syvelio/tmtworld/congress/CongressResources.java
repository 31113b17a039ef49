/*
 * Holds drawable resource IDs as int constants in the nested DrawableIds class, so code can refer
 * to each drawable by name instead of by number. Nothing here runs. Every field is a static final
 * int set from a literal, which makes it a compile-time constant that the Java compiler copies
 * into each class that reads it. A changed value therefore only reaches a caller once that caller
 * is recompiled.
 */
package it.syvelio.tmtworld.congress;

/**
 * The outer class is final and declares only the nested holder, so an ID is reached as
 * CongressResources.DrawableIds followed by the field name.
 */
public final class CongressResources {
    /**
     * Drawable resource IDs.
     */
    public static final class DrawableIds {
        /**
         * Declaration order groups names by kind, not by value, and each value is written out
         * explicitly, so an entry can be added to any group without renumbering the others.
         */
        public static final int calendar = 2131165276;
        public static final int info_bubble = 2131165312;
        public static final int list_focused_tmt = 2131165313;
        public static final int list_selector = 2131165314;
        public static final int logo_tmt = 2131165315;
        public static final int menu_dropdown_panel_tmt = 2131165316;
        public static final int notify_panel_notification_icon_bg = 2131165331;
        /**
         * The eight numbered pic entries step by two, from pic1 at 2131165332 to pic8 at
         * 2131165346, leaving one value free between each pair for the matching s entry.
         */
        public static final int pic1 = 2131165332;
        public static final int pic2 = 2131165334;
        public static final int pic3 = 2131165336;
        public static final int pic4 = 2131165338;
        public static final int pic5 = 2131165340;
        public static final int pic6 = 2131165342;
        public static final int pic7 = 2131165344;
        public static final int pic8 = 2131165346;
        /**
         * Each s entry is exactly one above its plain counterpart, for example pic1s at 2131165333
         * against pic1 at 2131165332, so the two series interleave; keeping that offset keeps the
         * pairing intact if entries are renumbered.
         */
        public static final int pic1s = 2131165333;
        public static final int pic2s = 2131165335;
        public static final int pic3s = 2131165337;
        public static final int pic4s = 2131165339;
        public static final int pic5s = 2131165341;
        public static final int pic6s = 2131165343;
        public static final int pic7s = 2131165345;
        public static final int pic8s = 2131165347;
        /**
         * The star entries run from the largest size down, so their values count down: 48dp at
         * 2131165223, 36dp at 2131165222 and 16dp at 2131165221. The half-star set repeats this
         * pattern three values higher.
         */
        public static final int abc_ic_star_black_48dp = 2131165223;
        public static final int abc_ic_star_black_36dp = 2131165222;
        public static final int abc_ic_star_black_16dp = 2131165221;
        public static final int abc_ic_star_half_black_48dp = 2131165226;
        public static final int abc_ic_star_half_black_36dp = 2131165225;
        public static final int abc_ic_star_half_black_16dp = 2131165224;
        /**
         * Each pair names a first and a later frame of one sequence, and the later frame's value
         * is one above the first, as with 2131165194 and 2131165195 for the check frames.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
        /**
         * Dark and light variants sit side by side, with the light one one value above the dark
         * one, as with 2131165228 and 2131165229 here.
         */
        public static final int abc_item_background_holo_dark = 2131165228;
        public static final int abc_item_background_holo_light = 2131165229;
        public static final int abc_list_focused_holo = 2131165232;
        public static final int abc_list_longpressed_holo = 2131165233;
        public static final int abc_list_pressed_holo_dark = 2131165234;
        public static final int abc_list_pressed_holo_light = 2131165235;
        public static final int abc_list_selector_background_transition_holo_dark = 2131165236;
        public static final int abc_list_selector_background_transition_holo_light = 2131165237;
        public static final int abc_list_selector_disabled_holo_dark = 2131165238;
        public static final int abc_list_selector_disabled_holo_light = 2131165239;
        public static final int abc_list_selector_holo_dark = 2131165240;
        public static final int abc_list_selector_holo_light = 2131165241;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165248;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165249;
        /**
         * The hide and show password entries take consecutive values, 2131165274 and 2131165275.
         */
        public static final int avd_hide_password = 2131165274;
        public static final int avd_show_password = 2131165275;
        /**
         * From here to abc_vector_test the values rise in declaration order. The gaps, such as
         * 2131165221 to 2131165226, belong to the star and frame entries grouped above.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
        public static final int abc_action_bar_item_background_material = 2131165191;
        public static final int abc_btn_borderless_material = 2131165192;
        public static final int abc_btn_check_material = 2131165193;
        public static final int abc_btn_colored_material = 2131165196;
        public static final int abc_btn_default_mtrl_shape = 2131165197;
        public static final int abc_btn_radio_material = 2131165198;
        public static final int abc_cab_background_internal_bg = 2131165203;
        public static final int abc_cab_background_top_material = 2131165204;
        public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
        public static final int abc_control_background_material = 2131165206;
        public static final int abc_dialog_material_background = 2131165207;
        public static final int abc_edit_text_material = 2131165208;
        public static final int abc_ic_ab_back_material = 2131165209;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
        public static final int abc_ic_clear_material = 2131165211;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
        public static final int abc_ic_go_search_api_material = 2131165213;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
        public static final int abc_ic_menu_overflow_material = 2131165216;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
        public static final int abc_ic_search_api_material = 2131165220;
        public static final int abc_ic_voice_search_api_material = 2131165227;
        public static final int abc_list_divider_material = 2131165230;
        public static final int abc_list_divider_mtrl_alpha = 2131165231;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165242;
        public static final int abc_popup_background_mtrl_mult = 2131165243;
        public static final int abc_ratingbar_indicator_material = 2131165244;
        public static final int abc_ratingbar_material = 2131165245;
        public static final int abc_ratingbar_small_material = 2131165246;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165247;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131165250;
        public static final int abc_scrubber_track_mtrl_alpha = 2131165251;
        public static final int abc_seekbar_thumb_material = 2131165252;
        public static final int abc_seekbar_tick_mark_material = 2131165253;
        public static final int abc_seekbar_track_material = 2131165254;
        public static final int abc_spinner_mtrl_am_alpha = 2131165255;
        public static final int abc_spinner_textfield_background_material = 2131165256;
        public static final int abc_switch_thumb_material = 2131165257;
        public static final int abc_switch_track_mtrl_alpha = 2131165258;
        public static final int abc_tab_indicator_material = 2131165259;
        public static final int abc_tab_indicator_mtrl_alpha = 2131165260;
        public static final int abc_text_cursor_material = 2131165261;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131165262;
        public static final int abc_text_select_handle_left_mtrl_light = 2131165263;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131165264;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131165265;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131165266;
        public static final int abc_text_select_handle_right_mtrl_light = 2131165267;
        public static final int abc_textfield_activated_mtrl_alpha = 2131165268;
        public static final int abc_textfield_default_mtrl_alpha = 2131165269;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165270;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131165271;
        public static final int abc_textfield_search_material = 2131165272;
        public static final int abc_vector_test = 2131165273;
        /**
         * The sign-in button drawables come in dark and light sets, each with focused, normal and
         * normal-background states, plus one disabled entry for the icon and one for the text.
         * Their values rise by one in declaration order from 2131165277 to 2131165295.
         */
        public static final int common_full_open_on_phone = 2131165277;
        public static final int common_google_signin_btn_icon_dark = 2131165278;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165279;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165280;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165281;
        public static final int common_google_signin_btn_icon_disabled = 2131165282;
        public static final int common_google_signin_btn_icon_light = 2131165283;
        public static final int common_google_signin_btn_icon_light_focused = 2131165284;
        public static final int common_google_signin_btn_icon_light_normal = 2131165285;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131165286;
        public static final int common_google_signin_btn_text_dark = 2131165287;
        public static final int common_google_signin_btn_text_dark_focused = 2131165288;
        public static final int common_google_signin_btn_text_dark_normal = 2131165289;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131165290;
        public static final int common_google_signin_btn_text_disabled = 2131165291;
        public static final int common_google_signin_btn_text_light = 2131165292;
        public static final int common_google_signin_btn_text_light_focused = 2131165293;
        public static final int common_google_signin_btn_text_light_normal = 2131165294;
        public static final int common_google_signin_btn_text_light_normal_background = 2131165295;
        public static final int design_bottom_navigation_item_background = 2131165296;
        public static final int design_fab_background = 2131165297;
        public static final int design_ic_visibility = 2131165298;
        public static final int design_ic_visibility_off = 2131165299;
        public static final int design_password_eye = 2131165300;
        public static final int design_snackbar_background = 2131165301;
        /**
         * These two entries skip from 2131165301 to 2131165303 because 2131165302 is given to
         * freccia further down.
         */
        public static final int googleg_disabled_color_18 = 2131165303;
        public static final int googleg_standard_color_18 = 2131165304;
        /**
         * The notification entries run consecutively from 2131165320 to 2131165330, and the
         * notify_panel entry near the top takes the next value, 2131165331.
         */
        public static final int mtrl_snackbar_background = 2131165317;
        public static final int mtrl_tabs_default_indicator = 2131165318;
        public static final int navigation_empty_icon = 2131165319;
        public static final int notification_action_background = 2131165320;
        public static final int notification_bg = 2131165321;
        public static final int notification_bg_low = 2131165322;
        public static final int notification_bg_low_normal = 2131165323;
        public static final int notification_bg_low_pressed = 2131165324;
        public static final int notification_bg_normal = 2131165325;
        public static final int notification_bg_normal_pressed = 2131165326;
        public static final int notification_icon_background = 2131165327;
        public static final int notification_template_icon_bg = 2131165328;
        public static final int notification_template_icon_low_bg = 2131165329;
        public static final int notification_tile_bg = 2131165330;
        public static final int freccia = 2131165302;
        /**
         * The ic_ entries fill 2131165305 to 2131165311, between the googleg pair and info_bubble
         * at 2131165312.
         */
        public static final int ic_about = 2131165305;
        public static final int ic_alert = 2131165306;
        public static final int ic_map_marker = 2131165307;
        public static final int ic_mtrl_chip_checked_black = 2131165308;
        public static final int ic_mtrl_chip_checked_circle = 2131165309;
        public static final int ic_mtrl_chip_close_circle = 2131165310;
        public static final int ic_refresh = 2131165311;
        /**
         * The two tooltip frames hold the highest values in the table, 2131165348 and 2131165349,
         * directly after pic8s.
         */
        public static final int tooltip_frame_dark = 2131165348;
        public static final int tooltip_frame_light = 2131165349;
    }
}
