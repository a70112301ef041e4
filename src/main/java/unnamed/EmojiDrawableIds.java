package unnamed;

/**
 * Holds integer drawable resource identifiers in a nested class, laid out like the R classes
 * Android generates. The class is final and has only static members, so it is never subclassed and
 * never needed as an instance.
 */
public final class EmojiDrawableIds {

  /**
   * Each initialized value follows the Android resource ID layout 0xPPTTEEEE: a package byte, a
   * type byte and a 16-bit entry index. For example, 0x7f02000f is package 0x7f, type 0x02 and
   * entry 0x000f, which is 15. Callers should hand these values to the platform Resources APIs
   * rather than build or pick them apart by hand.
   */
  public static final class Drawable {
    /**
     * A static final int with a literal initializer is a compile-time constant, so javac copies
     * the number into every class that reads it. Changing a value here does not reach callers that
     * were already compiled until they are rebuilt as well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f02000f;
    public static final int abc_action_bar_item_background_material = 0x7f020010;
    public static final int abc_btn_borderless_material = 0x7f020011;
    public static final int abc_btn_check_material = 0x7f020012;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020013;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020014;
    public static final int abc_btn_colored_material = 0x7f020015;
    public static final int abc_btn_default_mtrl_shape = 0x7f020016;
    public static final int abc_btn_radio_material = 0x7f020017;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020018;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020019;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02001a;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02001b;
    public static final int abc_cab_background_internal_bg = 0x7f02001c;
    public static final int abc_cab_background_top_material = 0x7f02001d;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02001e;
    public static final int abc_control_background_material = 0x7f02001f;
    public static final int abc_dialog_material_background = 0x7f020020;
    public static final int abc_edit_text_material = 0x7f020021;
    public static final int abc_ic_ab_back_material = 0x7f020022;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f020023;
    public static final int abc_ic_clear_material = 0x7f020024;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020025;
    public static final int abc_ic_go_search_api_material = 0x7f020026;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020027;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020028;
    public static final int abc_ic_menu_overflow_material = 0x7f020029;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02002a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02002b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02002c;
    public static final int abc_ic_search_api_material = 0x7f02002d;
    public static final int abc_ic_star_black_16dp = 0x7f02002e;
    public static final int abc_ic_star_black_36dp = 0x7f02002f;
    public static final int abc_ic_star_black_48dp = 0x7f020030;
    public static final int abc_ic_star_half_black_16dp = 0x7f020031;
    public static final int abc_ic_star_half_black_36dp = 0x7f020032;
    public static final int abc_ic_star_half_black_48dp = 0x7f020033;
    public static final int abc_ic_voice_search_api_material = 0x7f020034;
    public static final int abc_item_background_holo_dark = 0x7f020035;
    public static final int abc_item_background_holo_light = 0x7f020036;
    /**
     * The entry indices are not contiguous, since 0x7f020036 is followed directly by 0x7f020038.
     * An ID can never be derived by adding an offset to the ID of the name beside it.
     */
    public static final int abc_list_divider_mtrl_alpha = 0x7f020038;
    public static final int abc_list_focused_holo = 0x7f020039;
    public static final int abc_list_longpressed_holo = 0x7f02003a;
    public static final int abc_list_pressed_holo_dark = 0x7f02003b;
    public static final int abc_list_pressed_holo_light = 0x7f02003c;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f02003d;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f02003e;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f02003f;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020040;
    public static final int abc_list_selector_holo_dark = 0x7f020041;
    public static final int abc_list_selector_holo_light = 0x7f020042;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020043;
    public static final int abc_popup_background_mtrl_mult = 0x7f020044;
    public static final int abc_ratingbar_indicator_material = 0x7f020045;
    public static final int abc_ratingbar_material = 0x7f020046;
    public static final int abc_ratingbar_small_material = 0x7f020047;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f020048;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f020049;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02004a;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f02004b;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f02004c;
    public static final int abc_seekbar_thumb_material = 0x7f02004d;
    public static final int abc_seekbar_tick_mark_material = 0x7f02004e;
    public static final int abc_seekbar_track_material = 0x7f02004f;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f020050;
    public static final int abc_spinner_textfield_background_material = 0x7f020051;
    public static final int abc_switch_thumb_material = 0x7f020052;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020053;
    public static final int abc_tab_indicator_material = 0x7f020054;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020055;
    public static final int abc_text_cursor_material = 0x7f020056;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f020057;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f020058;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f020059;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f02005a;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f02005b;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f02005c;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f02005d;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f02005e;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f02005f;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020060;
    public static final int abc_textfield_search_material = 0x7f020061;
    public static final int abc_vector_test = 0x7f020062;
    /**
     * Here the entry index jumps from 0x0062 to 0x016b, a gap of 0x109 (265) entries. This again
     * rules out computing IDs from their position in this list.
     */
    public static final int emoji_backspace = 0x7f02016b;
    /**
     * From here on, the part of each name after emoji_one_ is a sequence of Unicode code points in
     * lowercase hex, joined by underscores. A lookup keyed by an emoji string must rebuild exactly
     * this form, including every selector and combining mark. In this keycap form, 0023 is the
     * base character, fe0f is the variation selector U+FE0F and 20e3 is the combining enclosing
     * keycap U+20E3. Dropping fe0f gives a name that is not declared here.
     */
    public static final int emoji_one_0023_fe0f_20e3;
    public static final int emoji_one_002a_fe0f_20e3;
    public static final int emoji_one_0030_fe0f_20e3;
    public static final int emoji_one_0031_fe0f_20e3;
    public static final int emoji_one_0032_fe0f_20e3;
    public static final int emoji_one_0033_fe0f_20e3;
    public static final int emoji_one_0034_fe0f_20e3;
    public static final int emoji_one_0035_fe0f_20e3;
    public static final int emoji_one_0036_fe0f_20e3;
    public static final int emoji_one_0037_fe0f_20e3;
    public static final int emoji_one_0038_fe0f_20e3;
    public static final int emoji_one_0039_fe0f_20e3;
    /**
     * Code points below 0x10000 are padded to four hex digits, as in 00a9. Larger ones use five
     * digits, as in 1f004 just below. Any lookup has to use the same padding, or a name such as a9
     * will not match.
     */
    public static final int emoji_one_00a9;
    public static final int emoji_one_00ae;
    public static final int emoji_one_1f004;
    public static final int emoji_one_1f0cf;
    public static final int emoji_one_1f170;
    public static final int emoji_one_1f171;
    public static final int emoji_one_1f17e;
    public static final int emoji_one_1f17f;
    public static final int emoji_one_1f18e;
    public static final int emoji_one_1f191;
    public static final int emoji_one_1f192;
    public static final int emoji_one_1f193;
    public static final int emoji_one_1f194;
    public static final int emoji_one_1f195;
    public static final int emoji_one_1f196;
    public static final int emoji_one_1f197;
    public static final int emoji_one_1f198;
    public static final int emoji_one_1f199;
    public static final int emoji_one_1f19a;
    /**
     * This block holds pairs of regional indicator symbols, U+1F1E6 through U+1F1FF, one symbol
     * for each letter A to Z. For example, 1f1e6 is letter offset 0 (A) and 1f1e9 is offset 3 (D),
     * so this name is the pair A then D. Both halves must lie in that 26-value range, and the pair
     * order matters: 1f1e9_1f1ea and 1f1ea_1f1e9 would be different names.
     */
    public static final int emoji_one_1f1e6_1f1e9;
    public static final int emoji_one_1f1e6_1f1ea;
    public static final int emoji_one_1f1e6_1f1eb;
    public static final int emoji_one_1f1e6_1f1ec;
    public static final int emoji_one_1f1e6_1f1ee;
    public static final int emoji_one_1f1e6_1f1f1;
    public static final int emoji_one_1f1e6_1f1f2;
    public static final int emoji_one_1f1e6_1f1f4;
    public static final int emoji_one_1f1e6_1f1f6;
    public static final int emoji_one_1f1e6_1f1f7;
    public static final int emoji_one_1f1e6_1f1f8;
    public static final int emoji_one_1f1e6_1f1f9;
    public static final int emoji_one_1f1e6_1f1fa;
    public static final int emoji_one_1f1e6_1f1fc;
    public static final int emoji_one_1f1e6_1f1fd;
    public static final int emoji_one_1f1e6_1f1ff;
    public static final int emoji_one_1f1e7_1f1e6;
    public static final int emoji_one_1f1e7_1f1e7;
    public static final int emoji_one_1f1e7_1f1e9;
    public static final int emoji_one_1f1e7_1f1ea;
    public static final int emoji_one_1f1e7_1f1eb;
    public static final int emoji_one_1f1e7_1f1ec;
    public static final int emoji_one_1f1e7_1f1ed;
    public static final int emoji_one_1f1e7_1f1ee;
    public static final int emoji_one_1f1e7_1f1ef;
    public static final int emoji_one_1f1e7_1f1f1;
    public static final int emoji_one_1f1e7_1f1f2;
    public static final int emoji_one_1f1e7_1f1f3;
    public static final int emoji_one_1f1e7_1f1f4;
    public static final int emoji_one_1f1e7_1f1f6;
    public static final int emoji_one_1f1e7_1f1f7;
    public static final int emoji_one_1f1e7_1f1f8;
    public static final int emoji_one_1f1e7_1f1f9;
    public static final int emoji_one_1f1e7_1f1fc;
    public static final int emoji_one_1f1e7_1f1fe;
    public static final int emoji_one_1f1e7_1f1ff;
    public static final int emoji_one_1f1e8_1f1e6;
    public static final int emoji_one_1f1e8_1f1e8;
    public static final int emoji_one_1f1e8_1f1e9;
    public static final int emoji_one_1f1e8_1f1eb;
    public static final int emoji_one_1f1e8_1f1ec;
    public static final int emoji_one_1f1e8_1f1ed;
    public static final int emoji_one_1f1e8_1f1ee;
    public static final int emoji_one_1f1e8_1f1f0;
    public static final int emoji_one_1f1e8_1f1f1;
    public static final int emoji_one_1f1e8_1f1f2;
    public static final int emoji_one_1f1e8_1f1f3;
    public static final int emoji_one_1f1e8_1f1f4;
    public static final int emoji_one_1f1e8_1f1f7;
    public static final int emoji_one_1f1e8_1f1fa;
    public static final int emoji_one_1f1e8_1f1fb;
    public static final int emoji_one_1f1e8_1f1fc;
    public static final int emoji_one_1f1e8_1f1fd;
    public static final int emoji_one_1f1e8_1f1fe;
    public static final int emoji_one_1f1e8_1f1ff;
    public static final int emoji_one_1f1e9_1f1ea;
    public static final int emoji_one_1f1e9_1f1ef;
    public static final int emoji_one_1f1e9_1f1f0;
    public static final int emoji_one_1f1e9_1f1f2;
    public static final int emoji_one_1f1e9_1f1f4;
    public static final int emoji_one_1f1e9_1f1ff;
    public static final int emoji_one_1f1ea_1f1e8;
    public static final int emoji_one_1f1ea_1f1ea;
    public static final int emoji_one_1f1ea_1f1ec;
    public static final int emoji_one_1f1ea_1f1ed;
    public static final int emoji_one_1f1ea_1f1f7;
    public static final int emoji_one_1f1ea_1f1f8;
    public static final int emoji_one_1f1ea_1f1f9;
    public static final int emoji_one_1f1ea_1f1fa;
    public static final int emoji_one_1f1eb_1f1ee;
    public static final int emoji_one_1f1eb_1f1ef;
    public static final int emoji_one_1f1eb_1f1f0;
    public static final int emoji_one_1f1eb_1f1f2;
    public static final int emoji_one_1f1eb_1f1f4;
    public static final int emoji_one_1f1eb_1f1f7;
    public static final int emoji_one_1f1ec_1f1e6;
    public static final int emoji_one_1f1ec_1f1e7;
    public static final int emoji_one_1f1ec_1f1e9;
    public static final int emoji_one_1f1ec_1f1ea;
    public static final int emoji_one_1f1ec_1f1eb;
    public static final int emoji_one_1f1ec_1f1ec;
    public static final int emoji_one_1f1ec_1f1ed;
    public static final int emoji_one_1f1ec_1f1ee;
    public static final int emoji_one_1f1ec_1f1f1;
    public static final int emoji_one_1f1ec_1f1f2;
    public static final int emoji_one_1f1ec_1f1f3;
    public static final int emoji_one_1f1ec_1f1f5;
    public static final int emoji_one_1f1ec_1f1f6;
    public static final int emoji_one_1f1ec_1f1f7;
    public static final int emoji_one_1f1ec_1f1f8;
    public static final int emoji_one_1f1ec_1f1f9;
    public static final int emoji_one_1f1ec_1f1fa;
    public static final int emoji_one_1f1ec_1f1fc;
    public static final int emoji_one_1f1ec_1f1fe;
    public static final int emoji_one_1f1ed_1f1f0;
    public static final int emoji_one_1f1ed_1f1f3;
    public static final int emoji_one_1f1ed_1f1f7;
    public static final int emoji_one_1f1ed_1f1f9;
    public static final int emoji_one_1f1ed_1f1fa;
    public static final int emoji_one_1f1ee_1f1e8;
    public static final int emoji_one_1f1ee_1f1e9;
    public static final int emoji_one_1f1ee_1f1ea;
    public static final int emoji_one_1f1ee_1f1f1;
    public static final int emoji_one_1f1ee_1f1f2;
    public static final int emoji_one_1f1ee_1f1f3;
    public static final int emoji_one_1f1ee_1f1f4;
    public static final int emoji_one_1f1ee_1f1f6;
    public static final int emoji_one_1f1ee_1f1f7;
    public static final int emoji_one_1f1ee_1f1f8;
    public static final int emoji_one_1f1ee_1f1f9;
    public static final int emoji_one_1f1ef_1f1ea;
    public static final int emoji_one_1f1ef_1f1f2;
    public static final int emoji_one_1f1ef_1f1f4;
    public static final int emoji_one_1f1ef_1f1f5;
    public static final int emoji_one_1f1f0_1f1ea;
    public static final int emoji_one_1f1f0_1f1ec;
    public static final int emoji_one_1f1f0_1f1ed;
    public static final int emoji_one_1f1f0_1f1ee;
    public static final int emoji_one_1f1f0_1f1f2;
    public static final int emoji_one_1f1f0_1f1f3;
    public static final int emoji_one_1f1f0_1f1f5;
    public static final int emoji_one_1f1f0_1f1f7;
    public static final int emoji_one_1f1f0_1f1fc;
    public static final int emoji_one_1f1f0_1f1fe;
    public static final int emoji_one_1f1f0_1f1ff;
    public static final int emoji_one_1f1f1_1f1e6;
    public static final int emoji_one_1f1f1_1f1e7;
    public static final int emoji_one_1f1f1_1f1e8;
    public static final int emoji_one_1f1f1_1f1ee;
    public static final int emoji_one_1f1f1_1f1f0;
    public static final int emoji_one_1f1f1_1f1f7;
    public static final int emoji_one_1f1f1_1f1f8;
    public static final int emoji_one_1f1f1_1f1f9;
    public static final int emoji_one_1f1f1_1f1fa;
    public static final int emoji_one_1f1f1_1f1fb;
    public static final int emoji_one_1f1f1_1f1fe;
    public static final int emoji_one_1f1f2_1f1e6;
    public static final int emoji_one_1f1f2_1f1e8;
    public static final int emoji_one_1f1f2_1f1e9;
    public static final int emoji_one_1f1f2_1f1ea;
    public static final int emoji_one_1f1f2_1f1ec;
    public static final int emoji_one_1f1f2_1f1ed;
    public static final int emoji_one_1f1f2_1f1f0;
    public static final int emoji_one_1f1f2_1f1f1;
    public static final int emoji_one_1f1f2_1f1f2;
    public static final int emoji_one_1f1f2_1f1f3;
    public static final int emoji_one_1f1f2_1f1f4;
    public static final int emoji_one_1f1f2_1f1f5;
    public static final int emoji_one_1f1f2_1f1f6;
    public static final int emoji_one_1f1f2_1f1f7;
    public static final int emoji_one_1f1f2_1f1f8;
    public static final int emoji_one_1f1f2_1f1f9;
    public static final int emoji_one_1f1f2_1f1fa;
    public static final int emoji_one_1f1f2_1f1fb;
    public static final int emoji_one_1f1f2_1f1fc;
    public static final int emoji_one_1f1f2_1f1fd;
    public static final int emoji_one_1f1f2_1f1fe;
    public static final int emoji_one_1f1f2_1f1ff;
    public static final int emoji_one_1f1f3_1f1e6;
    public static final int emoji_one_1f1f3_1f1e8;
    public static final int emoji_one_1f1f3_1f1ea;
    public static final int emoji_one_1f1f3_1f1eb;
    public static final int emoji_one_1f1f3_1f1ec;
    public static final int emoji_one_1f1f3_1f1ee;
    public static final int emoji_one_1f1f3_1f1f1;
    public static final int emoji_one_1f1f3_1f1f4;
    public static final int emoji_one_1f1f3_1f1f5;
    public static final int emoji_one_1f1f3_1f1f7;
    public static final int emoji_one_1f1f3_1f1fa;
    public static final int emoji_one_1f1f3_1f1ff;
    public static final int emoji_one_1f1f4_1f1f2;
    public static final int emoji_one_1f1f5_1f1e6;
    public static final int emoji_one_1f1f5_1f1ea;
    public static final int emoji_one_1f1f5_1f1eb;
    public static final int emoji_one_1f1f5_1f1ec;
    public static final int emoji_one_1f1f5_1f1ed;
    public static final int emoji_one_1f1f5_1f1f0;
    public static final int emoji_one_1f1f5_1f1f1;
    public static final int emoji_one_1f1f5_1f1f2;
    public static final int emoji_one_1f1f5_1f1f3;
    public static final int emoji_one_1f1f5_1f1f7;
    public static final int emoji_one_1f1f5_1f1f8;
    public static final int emoji_one_1f1f5_1f1f9;
    public static final int emoji_one_1f1f5_1f1fc;
    public static final int emoji_one_1f1f5_1f1fe;
    public static final int emoji_one_1f1f6_1f1e6;
    public static final int emoji_one_1f1f7_1f1ea;
    public static final int emoji_one_1f1f7_1f1f4;
    public static final int emoji_one_1f1f7_1f1f8;
    public static final int emoji_one_1f1f7_1f1fa;
    public static final int emoji_one_1f1f7_1f1fc;
    public static final int emoji_one_1f1f8_1f1e6;
    public static final int emoji_one_1f1f8_1f1e7;
    public static final int emoji_one_1f1f8_1f1e8;
    public static final int emoji_one_1f1f8_1f1e9;
    public static final int emoji_one_1f1f8_1f1ea;
    public static final int emoji_one_1f1f8_1f1ec;
    public static final int emoji_one_1f1f8_1f1ed;
    public static final int emoji_one_1f1f8_1f1ee;
    public static final int emoji_one_1f1f8_1f1f0;
    public static final int emoji_one_1f1f8_1f1f1;
    public static final int emoji_one_1f1f8_1f1f2;
    public static final int emoji_one_1f1f8_1f1f3;
    public static final int emoji_one_1f1f8_1f1f4;
    public static final int emoji_one_1f1f8_1f1f7;
    public static final int emoji_one_1f1f8_1f1f8;
    public static final int emoji_one_1f1f8_1f1f9;
    public static final int emoji_one_1f1f8_1f1fb;
    public static final int emoji_one_1f1f8_1f1fd;
    public static final int emoji_one_1f1f8_1f1fe;
    public static final int emoji_one_1f1f8_1f1ff;
    public static final int emoji_one_1f1f9_1f1e8;
    public static final int emoji_one_1f1f9_1f1e9;
    public static final int emoji_one_1f1f9_1f1eb;
    public static final int emoji_one_1f1f9_1f1ec;
    public static final int emoji_one_1f1f9_1f1ed;
    public static final int emoji_one_1f1f9_1f1ef;
    public static final int emoji_one_1f1f9_1f1f0;
    public static final int emoji_one_1f1f9_1f1f1;
    public static final int emoji_one_1f1f9_1f1f2;
    public static final int emoji_one_1f1f9_1f1f3;
    public static final int emoji_one_1f1f9_1f1f4;
    public static final int emoji_one_1f1f9_1f1f7;
    public static final int emoji_one_1f1f9_1f1f9;
    public static final int emoji_one_1f1f9_1f1fb;
    public static final int emoji_one_1f1f9_1f1fc;
    public static final int emoji_one_1f1f9_1f1ff;
    public static final int emoji_one_1f1fa_1f1e6;
    public static final int emoji_one_1f1fa_1f1ec;
    public static final int emoji_one_1f1fa_1f1f8;
    public static final int emoji_one_1f1fa_1f1fe;
    public static final int emoji_one_1f1fa_1f1ff;
    public static final int emoji_one_1f1fb_1f1e6;
    public static final int emoji_one_1f1fb_1f1e8;
    public static final int emoji_one_1f1fb_1f1ea;
    public static final int emoji_one_1f1fb_1f1ec;
    public static final int emoji_one_1f1fb_1f1ee;
    public static final int emoji_one_1f1fb_1f1f3;
    public static final int emoji_one_1f1fb_1f1fa;
    public static final int emoji_one_1f1fc_1f1eb;
    public static final int emoji_one_1f1fc_1f1f8;
    public static final int emoji_one_1f1fd_1f1f0;
    public static final int emoji_one_1f1fe_1f1ea;
    public static final int emoji_one_1f1fe_1f1f9;
    public static final int emoji_one_1f1ff_1f1e6;
    public static final int emoji_one_1f1ff_1f1f2;
    public static final int emoji_one_1f1ff_1f1fc;
    /**
     * After the pair block the names return to single code points. The whole emoji list runs in
     * ascending order of its hex names (1f19a, then 1f1e6_..., then 1f201), so a new entry belongs
     * at the place its hex spelling sorts to.
     */
    public static final int emoji_one_1f201;
    public static final int emoji_one_1f202;
    public static final int emoji_one_1f21a;
    public static final int emoji_one_1f22f;
    public static final int emoji_one_1f232;
    public static final int emoji_one_1f233;
  }

}
