/*
 * Holds the integer ids for the app's dimension resources, one public constant per name. Android's
 * resource lookup turns each id into a measured value, so the number here is not itself a size.
 * Every value shares the high half 0x7f07, and the low halves run from 0x0000 to 0x0087, one per
 * field. There is no state and no required call order.
 */
package com.elnovik.corporate.PratinidhiTesting;

/**
 * Like R$color, this is a final table of compile-time constants. The compiler copies each value
 * into callers, so callers must be rebuilt if an id changes. The high half 0x7f07 differs from
 * R$color's 0x7f0c. That lets an id from one class be told apart from an id in the other even when
 * the names are the same.
 */
public final class R$dimen {
    /**
     * The capitalised names sort first in this listing but get 0x7f070011 to 0x7f070013, not the
     * lowest ids. Ids in this class therefore follow neither list order nor a simple name order.
     */
    public static final int Name = 0x7f070011;
    public static final int Subject = 0x7f070012;
    public static final int Text = 0x7f070013;
    /**
     * The ids from 0x7f070000 to 0x7f070010 are scattered among fields across the list. This one
     * has 0x7f07000b and the next has 0x7f070001. Starting at 0x7f070014 with the icon padding
     * below, ids rise in name order for the remaining fields, apart from the scattered low ones.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f07000b;
    public static final int abc_action_bar_default_height_material = 0x7f070001;
    public static final int abc_action_bar_default_padding_end_material = 0x7f07000c;
    public static final int abc_action_bar_default_padding_start_material = 0x7f07000d;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070014;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070015;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070016;
    public static final int abc_action_bar_progress_bar_size = 0x7f070002;
    public static final int abc_action_bar_stacked_max_height = 0x7f070017;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070018;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070019;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07001a;
    public static final int abc_action_button_min_height_material = 0x7f07001b;
    public static final int abc_action_button_min_width_material = 0x7f07001c;
    public static final int abc_action_button_min_width_overflow_material = 0x7f07001d;
    /**
     * This field holds 0x7f070000, the lowest id in the class, even though it is not first in the
     * list.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f070000;
    public static final int abc_button_inset_horizontal_material = 0x7f07001e;
    public static final int abc_button_inset_vertical_material = 0x7f07001f;
    public static final int abc_button_padding_horizontal_material = 0x7f070020;
    public static final int abc_button_padding_vertical_material = 0x7f070021;
    public static final int abc_config_prefDialogWidth = 0x7f070005;
    public static final int abc_control_corner_material = 0x7f070022;
    public static final int abc_control_inset_material = 0x7f070023;
    public static final int abc_control_padding_material = 0x7f070024;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f070025;
    public static final int abc_dialog_min_width_major = 0x7f070026;
    public static final int abc_dialog_min_width_minor = 0x7f070027;
    public static final int abc_dialog_padding_material = 0x7f070028;
    public static final int abc_dialog_padding_top_material = 0x7f070029;
    /**
     * Only the name says "alpha". The field holds an id in the same 0x7f07 range as the other
     * entries, and the value it resolves to comes from the resource data, not from this class.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f07002a;
    public static final int abc_disabled_alpha_material_light = 0x7f07002b;
    public static final int abc_dropdownitem_icon_width = 0x7f07002c;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002d;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002e;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002f;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070030;
    public static final int abc_edit_text_inset_top_material = 0x7f070031;
    public static final int abc_floating_window_z = 0x7f070032;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070033;
    public static final int abc_panel_menu_list_width = 0x7f070034;
    public static final int abc_search_view_preferred_width = 0x7f070035;
    public static final int abc_search_view_text_min_width = 0x7f070006;
    public static final int abc_switch_padding = 0x7f070010;
    public static final int abc_text_size_body_1_material = 0x7f070036;
    public static final int abc_text_size_body_2_material = 0x7f070037;
    public static final int abc_text_size_button_material = 0x7f070038;
    public static final int abc_text_size_caption_material = 0x7f070039;
    public static final int abc_text_size_display_1_material = 0x7f07003a;
    public static final int abc_text_size_display_2_material = 0x7f07003b;
    public static final int abc_text_size_display_3_material = 0x7f07003c;
    public static final int abc_text_size_display_4_material = 0x7f07003d;
    public static final int abc_text_size_headline_material = 0x7f07003e;
    public static final int abc_text_size_large_material = 0x7f07003f;
    public static final int abc_text_size_medium_material = 0x7f070040;
    public static final int abc_text_size_menu_material = 0x7f070041;
    public static final int abc_text_size_small_material = 0x7f070042;
    public static final int abc_text_size_subhead_material = 0x7f070043;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070003;
    public static final int abc_text_size_title_material = 0x7f070044;
    public static final int abc_text_size_title_material_toolbar = 0x7f070004;
    /**
     * This margin has the low id 0x7f07000f, while its neighbour below has 0x7f070045. It belongs
     * to the scattered early group, not to the name-ordered run.
     */
    public static final int activity_horizontal_margin = 0x7f07000f;
    public static final int activity_vertical_margin = 0x7f070045;
    public static final int btn_height = 0x7f070046;
    public static final int btn_margin = 0x7f070047;
    public static final int cardview_compat_inset_shadow = 0x7f070048;
    public static final int cardview_default_elevation = 0x7f070049;
    public static final int cardview_default_radius = 0x7f07004a;
    public static final int dialog_fixed_height_major = 0x7f070007;
    public static final int dialog_fixed_height_minor = 0x7f070008;
    public static final int dialog_fixed_width_major = 0x7f070009;
    public static final int dialog_fixed_width_minor = 0x7f07000a;
    public static final int disabled_alpha_material_dark = 0x7f07004b;
    public static final int disabled_alpha_material_light = 0x7f07004c;
    public static final int fab_actions_spacing = 0x7f07004d;
    public static final int fab_icon_size = 0x7f07004e;
    public static final int fab_labels_margin = 0x7f07004f;
    public static final int fab_margin = 0x7f070050;
    public static final int fab_plus_icon_size = 0x7f070051;
    public static final int fab_plus_icon_stroke = 0x7f070052;
    public static final int fab_shadow_offset = 0x7f070053;
    public static final int fab_shadow_radius = 0x7f070054;
    public static final int fab_size_mini = 0x7f070055;
    public static final int fab_size_normal = 0x7f070056;
    public static final int fab_stroke_width = 0x7f070057;
    public static final int feed_item_border_width = 0x7f070058;
    public static final int feed_item_corner_radius = 0x7f070059;
    public static final int feed_item_margin = 0x7f07005a;
    public static final int feed_item_padding_left_right = 0x7f07005b;
    public static final int feed_item_padding_top_bottom = 0x7f07005c;
    public static final int feed_item_profile_info_padd = 0x7f07005d;
    public static final int feed_item_profile_name = 0x7f07005e;
    public static final int feed_item_profile_pic = 0x7f07005f;
    public static final int feed_item_status_pad_left_right = 0x7f070060;
    public static final int feed_item_status_pad_top = 0x7f070061;
    public static final int feed_item_timestamp = 0x7f070062;
    public static final int form_padding = 0x7f070063;
    public static final int headerfontpadding = 0x7f070064;
    public static final int headerfontsize = 0x7f070065;
    public static final int headerlayoutsize = 0x7f070066;
    public static final int highlight_alpha_material_colored = 0x7f070067;
    public static final int highlight_alpha_material_dark = 0x7f070068;
    public static final int highlight_alpha_material_light = 0x7f070069;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07006a;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07006b;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f07006c;
    public static final int leader_image = 0x7f07006d;
    public static final int leader_info_padding = 0x7f07006e;
    public static final int letter_tile_size = 0x7f07006f;
    public static final int menu_title_font_size = 0x7f070070;
    /**
     * Another member of the scattered low group, at 0x7f07000e. Together with the entry above, it
     * shows that closeness in the list says nothing about closeness in value.
     */
    public static final int mr_media_route_controller_art_max_height = 0x7f07000e;
    public static final int notification_large_icon_height = 0x7f070071;
    public static final int notification_large_icon_width = 0x7f070072;
    public static final int notification_subtext_size = 0x7f070073;
    public static final int place_autocomplete_button_padding = 0x7f070074;
    public static final int place_autocomplete_powered_by_google_height = 0x7f070075;
    public static final int place_autocomplete_powered_by_google_start = 0x7f070076;
    public static final int place_autocomplete_prediction_height = 0x7f070077;
    public static final int place_autocomplete_prediction_horizontal_margin = 0x7f070078;
    /**
     * This name also appears in R$color, as 0x7f0c005f. Pass this class's id when a dimension is
     * wanted. Otherwise the lookup gets a color id.
     */
    public static final int place_autocomplete_prediction_primary_text = 0x7f070079;
    public static final int place_autocomplete_prediction_secondary_text = 0x7f07007a;
    public static final int place_autocomplete_progress_horizontal_margin = 0x7f07007b;
    public static final int place_autocomplete_progress_size = 0x7f07007c;
    public static final int place_autocomplete_separator_start = 0x7f07007d;
    public static final int sub_menu_title_font_size = 0x7f07007e;
    public static final int tab_height = 0x7f07007f;
    public static final int tabs_margin = 0x7f070080;
    public static final int tabs_top_margin = 0x7f070081;
    public static final int text_size = 0x7f070082;
    public static final int textsize_14 = 0x7f070083;
    public static final int tile_letter_font_size = 0x7f070084;
    public static final int txt_large = 0x7f070085;
    public static final int txt_list_content_right_margin = 0x7f070086;
    /**
     * This is the last field and the highest id, 0x7f070087, which closes the run that began at
     * 0x7f070014. It shares its name with R$color.year, at 0x7f0c0099, so the two are different
     * resources.
     */
    public static final int year = 0x7f070087;
}
