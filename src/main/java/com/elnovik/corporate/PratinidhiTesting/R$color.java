/*
 * Holds the integer ids the Android resource system assigns to the app's color resources, one
 * public constant per color name. Code passes these ids to Android's resource lookup to get the
 * actual color; the constant itself is never the color. Every value shares the high half 0x7f0c.
 * The low halves run from 0x0000 to 0x00ab and match the number of fields, so each field has its
 * own id. Nothing here holds state or needs any order of calls.
 */
package com.elnovik.corporate.PratinidhiTesting;

/**
 * Declared final and holding only constants, so it is a plain name-to-id table. Java code in this
 * package refers to it by its literal name R$color. Each field is a static final int set from a
 * literal, which makes it a compile-time constant. The Java compiler copies such values into every
 * class that uses them. If a value here changes, callers compiled earlier keep the old number
 * until they are rebuilt.
 */
public final class R$color {
    /**
     * The list is in name order, but the ids are not. ProfileTextColor and UsesTextColor sort
     * first because capitals come before lowercase, and they take the lowest ids, 0x7f0c0000 and
     * 0x7f0c0001. Their spelling must match the resource name exactly for the lookup to find them.
     */
    public static final int ProfileTextColor = 0x7f0c0000;
    public static final int UsesTextColor = 0x7f0c0001;
    /**
     * Ids are handed out in two runs, each rising in name order. This field and the next few sit
     * in the late run from 0x7f0c009a to 0x7f0c00ab, and the other fields count up from
     * 0x7f0c0002. For example, the field below at 0x7f0c0002 comes right after this one at
     * 0x7f0c009a. A neighbour's id therefore cannot be predicted from the field next to it.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c009a;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0c009b;
    public static final int abc_color_highlight_material = 0x7f0c009c;
    /**
     * This is the first field of the early run after the two capitalised names, so it takes
     * 0x7f0c0002. Fields from here follow name order, skipping the ids held by the late run.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0c0002;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0c009d;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0c009e;
    public static final int abc_primary_text_material_dark = 0x7f0c009f;
    public static final int abc_primary_text_material_light = 0x7f0c00a0;
    public static final int abc_search_url_text = 0x7f0c00a1;
    public static final int abc_search_url_text_normal = 0x7f0c0003;
    public static final int abc_search_url_text_pressed = 0x7f0c0004;
    public static final int abc_search_url_text_selected = 0x7f0c0005;
    public static final int abc_secondary_text_material_dark = 0x7f0c00a2;
    public static final int abc_secondary_text_material_light = 0x7f0c00a3;
    public static final int accent = 0x7f0c0006;
    public static final int accent_dark = 0x7f0c0007;
    public static final int accent_material_dark = 0x7f0c0008;
    public static final int accent_material_light = 0x7f0c0009;
    public static final int background = 0x7f0c000a;
    public static final int background_floating_material_dark = 0x7f0c000b;
    public static final int background_floating_material_light = 0x7f0c000c;
    public static final int background_material_dark = 0x7f0c000d;
    public static final int background_material_light = 0x7f0c000e;
    public static final int bg_color = 0x7f0c000f;
    /**
     * The value 0x7f0c0010 is only a lookup key. Drawing with it directly, as if it were a color
     * value, would not give black. The same holds for white, red, green and the other plain color
     * names below.
     */
    public static final int black = 0x7f0c0010;
    public static final int black1 = 0x7f0c0011;
    public static final int bright_foreground_disabled_material_dark = 0x7f0c0012;
    public static final int bright_foreground_disabled_material_light = 0x7f0c0013;
    public static final int bright_foreground_inverse_material_dark = 0x7f0c0014;
    public static final int bright_foreground_inverse_material_light = 0x7f0c0015;
    public static final int bright_foreground_material_dark = 0x7f0c0016;
    public static final int bright_foreground_material_light = 0x7f0c0017;
    public static final int button_material_dark = 0x7f0c0018;
    public static final int button_material_light = 0x7f0c0019;
    public static final int button_pressed = 0x7f0c001a;
    public static final int cardview_dark_background = 0x7f0c001b;
    public static final int cardview_light_background = 0x7f0c001c;
    public static final int cardview_shadow_end_color = 0x7f0c001d;
    public static final int cardview_shadow_start_color = 0x7f0c001e;
    public static final int color_date = 0x7f0c001f;
    public static final int color_date_tag = 0x7f0c0020;
    public static final int color_text_subadmin = 0x7f0c0021;
    public static final int common_action_bar_splitter = 0x7f0c0022;
    /**
     * Fields with suffixes _default, _disabled, _focused and _pressed sit in the early run. The
     * bare name without a suffix, at 0x7f0c00a4, sits in the late run. The two kinds cannot be
     * told apart by position in the list.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f0c00a4;
    public static final int common_google_signin_btn_text_dark_default = 0x7f0c0023;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f0c0024;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0c0025;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f0c0026;
    public static final int common_google_signin_btn_text_light = 0x7f0c00a5;
    public static final int common_google_signin_btn_text_light_default = 0x7f0c0027;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f0c0028;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0c0029;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f0c002a;
    /**
     * This group repeats the same pattern as the group above: the bare name takes a late-run id
     * (0x7f0c00a6) and the four suffixed names take consecutive early-run ids from 0x7f0c002b.
     */
    public static final int common_plus_signin_btn_text_dark = 0x7f0c00a6;
    public static final int common_plus_signin_btn_text_dark_default = 0x7f0c002b;
    public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0c002c;
    public static final int common_plus_signin_btn_text_dark_focused = 0x7f0c002d;
    public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0c002e;
    public static final int common_plus_signin_btn_text_light = 0x7f0c00a7;
    public static final int common_plus_signin_btn_text_light_default = 0x7f0c002f;
    public static final int common_plus_signin_btn_text_light_disabled = 0x7f0c0030;
    public static final int common_plus_signin_btn_text_light_focused = 0x7f0c0031;
    public static final int common_plus_signin_btn_text_light_pressed = 0x7f0c0032;
    public static final int complaint_txt = 0x7f0c0033;
    public static final int contents_text = 0x7f0c0034;
    public static final int darkgreen = 0x7f0c0035;
    public static final int dim_foreground_disabled_material_dark = 0x7f0c0036;
    public static final int dim_foreground_disabled_material_light = 0x7f0c0037;
    public static final int dim_foreground_material_dark = 0x7f0c0038;
    public static final int dim_foreground_material_light = 0x7f0c0039;
    public static final int encode_view = 0x7f0c003a;
    public static final int filter_date = 0x7f0c003b;
    public static final int foreground_material_dark = 0x7f0c003c;
    public static final int foreground_material_light = 0x7f0c003d;
    public static final int genre = 0x7f0c003e;
    public static final int green = 0x7f0c003f;
    public static final int head_pratinidhi = 0x7f0c0040;
    public static final int header_color = 0x7f0c0041;
    public static final int highlighted_text_material_dark = 0x7f0c0042;
    public static final int highlighted_text_material_light = 0x7f0c0043;
    public static final int hint_foreground_material_dark = 0x7f0c0044;
    public static final int hint_foreground_material_light = 0x7f0c0045;
    public static final int layouts_color = 0x7f0c0046;
    public static final int light_gray = 0x7f0c0047;
    public static final int link_color = 0x7f0c0048;
    public static final int link_text = 0x7f0c0049;
    public static final int list_divider = 0x7f0c004a;
    public static final int list_row_end_color = 0x7f0c004b;
    public static final int list_row_hover_end_color = 0x7f0c004c;
    public static final int list_row_hover_start_color = 0x7f0c004d;
    public static final int list_row_start_color = 0x7f0c004e;
    public static final int listview_backgrd = 0x7f0c004f;
    public static final int material_blue_grey_800 = 0x7f0c0050;
    public static final int material_blue_grey_900 = 0x7f0c0051;
    public static final int material_blue_grey_950 = 0x7f0c0052;
    public static final int material_deep_teal_200 = 0x7f0c0053;
    public static final int material_deep_teal_500 = 0x7f0c0054;
    public static final int material_grey_100 = 0x7f0c0055;
    public static final int material_grey_300 = 0x7f0c0056;
    public static final int material_grey_50 = 0x7f0c0057;
    public static final int material_grey_600 = 0x7f0c0058;
    public static final int material_grey_800 = 0x7f0c0059;
    public static final int material_grey_850 = 0x7f0c005a;
    public static final int material_grey_900 = 0x7f0c005b;
    public static final int message_button_pressed = 0x7f0c005c;
    public static final int message_button_pressed1 = 0x7f0c005d;
    public static final int normal_button = 0x7f0c005e;
    /**
     * This name also appears in R$dimen, with id 0x7f070079. The two are different resources
     * because their ids differ in the high half. Using this class's constant where a dimension is
     * expected points the lookup at a color id instead.
     */
    public static final int place_autocomplete_prediction_primary_text = 0x7f0c005f;
    public static final int place_autocomplete_prediction_primary_text_highlight = 0x7f0c0060;
    public static final int place_autocomplete_prediction_secondary_text = 0x7f0c0061;
    public static final int place_autocomplete_search_hint = 0x7f0c0062;
    public static final int place_autocomplete_search_text = 0x7f0c0063;
    public static final int place_autocomplete_separator = 0x7f0c0064;
    public static final int possible_result_points = 0x7f0c0065;
    public static final int pratinidhi_new_channel_bg = 0x7f0c0066;
    public static final int primary_dark_material_dark = 0x7f0c0067;
    public static final int primary_dark_material_light = 0x7f0c0068;
    public static final int primary_material_dark = 0x7f0c0069;
    public static final int primary_material_light = 0x7f0c006a;
    public static final int primary_text_default_material_dark = 0x7f0c006b;
    public static final int primary_text_default_material_light = 0x7f0c006c;
    public static final int primary_text_disabled_material_dark = 0x7f0c006d;
    public static final int primary_text_disabled_material_light = 0x7f0c006e;
    public static final int red = 0x7f0c006f;
    public static final int result_image_border = 0x7f0c0070;
    public static final int result_minor_text = 0x7f0c0071;
    public static final int result_points = 0x7f0c0072;
    public static final int result_text = 0x7f0c0073;
    public static final int result_view = 0x7f0c0074;
    public static final int ripple_material_dark = 0x7f0c0075;
    public static final int ripple_material_light = 0x7f0c0076;
    public static final int secondary_text = 0x7f0c0077;
    public static final int secondary_text_default_material_dark = 0x7f0c0078;
    public static final int secondary_text_default_material_light = 0x7f0c0079;
    public static final int secondary_text_disabled_material_dark = 0x7f0c007a;
    public static final int secondary_text_disabled_material_light = 0x7f0c007b;
    public static final int skyOne = 0x7f0c007c;
    public static final int status_text = 0x7f0c007d;
    public static final int status_view = 0x7f0c007e;
    public static final int switch_thumb_disabled_material_dark = 0x7f0c007f;
    public static final int switch_thumb_disabled_material_light = 0x7f0c0080;
    /**
     * The switch thumb names mix both runs. The _material_dark and _material_light ids
     * (0x7f0c00a8, 0x7f0c00a9) fall between the _disabled ids (0x7f0c007f, 0x7f0c0080) and the
     * _normal ids (0x7f0c0081, 0x7f0c0082) in name order, but not in value.
     */
    public static final int switch_thumb_material_dark = 0x7f0c00a8;
    public static final int switch_thumb_material_light = 0x7f0c00a9;
    public static final int switch_thumb_normal_material_dark = 0x7f0c0081;
    public static final int switch_thumb_normal_material_light = 0x7f0c0082;
    public static final int textLayoutColor = 0x7f0c0083;
    public static final int text_color = 0x7f0c0084;
    public static final int transparent = 0x7f0c0085;
    public static final int viewfinder_frame = 0x7f0c0086;
    public static final int viewfinder_laser = 0x7f0c0087;
    public static final int viewfinder_mask = 0x7f0c0088;
    public static final int viewtrial_color = 0x7f0c0089;
    public static final int wallet_bright_foreground_disabled_holo_light = 0x7f0c008a;
    public static final int wallet_bright_foreground_holo_dark = 0x7f0c008b;
    public static final int wallet_bright_foreground_holo_light = 0x7f0c008c;
    public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f0c008d;
    public static final int wallet_dim_foreground_holo_dark = 0x7f0c008e;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f0c008f;
    public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f0c0090;
    public static final int wallet_highlighted_text_holo_dark = 0x7f0c0091;
    public static final int wallet_highlighted_text_holo_light = 0x7f0c0092;
    public static final int wallet_hint_foreground_holo_dark = 0x7f0c0093;
    public static final int wallet_hint_foreground_holo_light = 0x7f0c0094;
    public static final int wallet_holo_blue_light = 0x7f0c0095;
    public static final int wallet_link_text_light = 0x7f0c0096;
    /**
     * This field and the next close the late run at 0x7f0c00aa and 0x7f0c00ab, the highest ids in
     * the class.
     */
    public static final int wallet_primary_text_holo_light = 0x7f0c00aa;
    public static final int wallet_secondary_text_holo_dark = 0x7f0c00ab;
    public static final int white = 0x7f0c0097;
    public static final int white_overlay = 0x7f0c0098;
    /**
     * This field closes the early run at 0x7f0c0099. The same name is declared in R$dimen as
     * 0x7f070087, so the class prefix decides which resource is meant.
     */
    public static final int year = 0x7f0c0099;
}
