package com.prironex.gallery;

/**
 * Integer resource ids grouped by resource type: string, layout, id, drawable and dimension. The
 * values are passed directly to view and resource lookups. Each must equal the id that the
 * packaged resource table assigns, or lookups load a different resource or findViewById returns
 * null.
 */
public final class ResourceIds {

    /**
     * Resource reference to R.string
     */
    public static final class StringRes {

        /**
         * Resource reference to R.string.common_google_play_services_enable_button
         */
        public static final int common_google_play_services_enable_button =
                2131034112;

        /**
         * Resource reference to R.string.common_google_play_services_enable_text
         */
        public static final int common_google_play_services_enable_text =
                2131034113;

        /**
         * Resource reference to R.string.common_google_play_services_enable_title
         */
        public static final int common_google_play_services_enable_title =
                2131034114;

        /**
         * Resource reference to R.string.common_google_play_services_install_button
         */
        public static final int common_google_play_services_install_button =
                2131034115;

        /**
         * Resource reference to R.string.common_google_play_services_install_text_phone
         */
        public static final int common_google_play_services_install_text_phone =
                2131034116;

        /**
         * Resource reference to R.string.common_google_play_services_install_text_tablet
         */
        public static final int common_google_play_services_install_text_tablet =
                2131034117;

        /**
         * Resource reference to R.string.common_google_play_services_install_title
         */
        public static final int common_google_play_services_install_title =
                2131034118;

        /**
         * Resource reference to R.string.common_google_play_services_notification_ticker
         */
        public static final int common_google_play_services_notification_ticker =
                2131034119;

        /**
         * Resource reference to R.string.common_google_play_services_unknown_issue
         */
        public static final int common_google_play_services_unknown_issue =
                2131034120;

        /**
         * Resource reference to R.string.common_google_play_services_unsupported_text
         */
        public static final int common_google_play_services_unsupported_text =
                2131034121;

        /**
         * Resource reference to R.string.common_google_play_services_unsupported_title
         */
        public static final int common_google_play_services_unsupported_title =
                2131034122;

        /**
         * Resource reference to R.string.common_google_play_services_update_button
         */
        public static final int common_google_play_services_update_button =
                2131034123;

        /**
         * Resource reference to R.string.common_google_play_services_update_text
         */
        public static final int common_google_play_services_update_text =
                2131034124;

        /**
         * Resource reference to R.string.common_google_play_services_update_title
         */
        public static final int common_google_play_services_update_title =
                2131034125;

        /**
         * Resource reference to R.string.common_google_play_services_updating_text
         */
        public static final int common_google_play_services_updating_text =
                2131034126;

        /**
         * Resource reference to R.string.common_google_play_services_updating_title
         */
        public static final int common_google_play_services_updating_title =
                2131034127;

        /**
         * Resource reference to
         * R.string.common_google_play_services_wear_update_text
         */
        public static final int common_google_play_services_wear_update_text =
                2131034128;

        /**
         * Resource reference to R.string.common_open_on_phone
         */
        public static final int common_open_on_phone = 2131034129;

        /**
         * Resource reference to R.string.common_signin_button_text
         */
        public static final int common_signin_button_text = 2131034130;

        /**
         * Resource reference to R.string.common_signin_button_text_long
         */
        public static final int common_signin_button_text_long = 2131034131;

        /**
         * Resource reference to R.string.accept
         */
        public static final int accept = 2131034132;

        /**
         * Resource reference to R.string.app_name
         */
        public static final int app_name = 2131034133;

        /**
         * Resource reference to R.string.banner_add_id
         */
        public static final int banner_add_id = 2131034134;

        /**
         * Resource reference to R.string.create_calendar_message
         */
        public static final int create_calendar_message = 2131034135;

        /**
         * Resource reference to R.string.create_calendar_title
         */
        public static final int create_calendar_title = 2131034136;

        /**
         * Resource reference to R.string.decline
         */
        public static final int decline = 2131034137;

        /**
         * Resource reference to R.string.interstitial_add_id
         */
        public static final int interstitial_add_id = 2131034138;

        /**
         * Resource reference to R.string.store_picture_message
         */
        public static final int store_picture_message = 2131034139;

        /**
         * Resource reference to R.string.store_picture_title
         */
        public static final int store_picture_title = 2131034140;

        /**
         * Resource reference to R.string.textdata
         */
        public static final int textdata = 2131034141;
    }

    /**
     * Resource reference to R.layout
     */
    public static final class LayoutRes {

        /**
         * Resource reference to R.layout.ambilwarna_dialog
         */
        public static final int ambilwarna_dialog = 2130903044;

        /**
         * Resource reference to R.layout.ambilwarna_pref_widget
         */
        public static final int ambilwarna_pref_widget = 2130903045;

        /**
         * Resource reference to R.layout.editor_gallery_gallery_folder_view
         */
        public static final int editor_gallery_gallery_folder_view = 2130903047;

        /**
         * Resource reference to R.layout.editor_gallery_grid_item_folder
         */
        public static final int editor_gallery_grid_item_folder = 2130903048;

        /**
         * Resource reference to R.layout.editor_gallery_grid_item_folder_images
         */
        public static final int editor_gallery_grid_item_folder_images =
                2130903049;

        /**
         * Resource reference to R.layout.editor_gallery_view_selected_images
         */
        public static final int editor_gallery_view_selected_images = 2130903050;

        /**
         * Resource reference to R.layout.editor_gallery_view_selected_items
         */
        public static final int editor_gallery_view_selected_items = 2130903051;
    }

    /**
     * Resource reference to R.id
     */
    public static final class IdRes {

        /**
         * Resource reference to R.id.adjust_height
         */
        public static final int adjust_height = 2131361792;

        /**
         * Resource reference to R.id.adjust_width
         */
        public static final int adjust_width = 2131361793;

        /**
         * Resource reference to R.id.ambilwarna_alphaCheckered
         */
        public static final int ambilwarna_alphaCheckered = 2131361828;

        /**
         * Resource reference to R.id.ambilwarna_alphaCursor
         */
        public static final int ambilwarna_alphaCursor = 2131361831;

        /**
         * Resource reference to R.id.ambilwarna_cursor
         */
        public static final int ambilwarna_cursor = 2131361830;

        /**
         * Resource reference to R.id.ambilwarna_dialogView
         */
        public static final int ambilwarna_dialogView = 2131361824;

        /**
         * Resource reference to R.id.ambilwarna_newColor
         */
        public static final int ambilwarna_newColor = 2131361835;

        /**
         * Resource reference to R.id.ambilwarna_oldColor
         */
        public static final int ambilwarna_oldColor = 2131361834;

        /**
         * Resource reference to R.id.ambilwarna_overlay
         */
        public static final int ambilwarna_overlay = 2131361829;

        /**
         * Resource reference to R.id.ambilwarna_pref_widget_box
         */
        public static final int ambilwarna_pref_widget_box = 2131361836;

        /**
         * Resource reference to R.id.ambilwarna_state
         */
        public static final int ambilwarna_state = 2131361833;

        /**
         * Resource reference to R.id.ambilwarna_target
         */
        public static final int ambilwarna_target = 2131361832;

        /**
         * Resource reference to R.id.ambilwarna_viewContainer
         */
        public static final int ambilwarna_viewContainer = 2131361825;

        /**
         * Resource reference to R.id.ambilwarna_viewHue
         */
        public static final int ambilwarna_viewHue = 2131361827;

        /**
         * Resource reference to R.id.ambilwarna_viewSatBri
         */
        public static final int ambilwarna_viewSatBri = 2131361826;

        /**
         * Resource reference to R.id.auto
         */
        public static final int auto = 2131361798;

        /**
         * Resource reference to R.id.dark
         */
        public static final int dark = 2131361799;

        /**
         * Resource reference to R.id.gallery_layout_selected_images
         */
        public static final int gallery_layout_selected_images = 2131361846;

        /**
         * Resource reference to R.id.gridview_folders
         */
        public static final int gridview_folders = 2131361837;

        /**
         * Resource reference to R.id.gridview_images
         */
        public static final int gridview_images = 2131361838;

        /**
         * Resource reference to R.id.horizontal_view
         */
        public static final int horizontal_view = 2131361845;

        /**
         * Resource reference to R.id.icon_only
         */
        public static final int icon_only = 2131361795;

        /**
         * Resource reference to R.id.imageview_border
         */
        public static final int imageview_border = 2131361841;

        /**
         * Resource reference to R.id.imageview_close
         */
        public static final int imageview_close = 2131361848;

        /**
         * Resource reference to R.id.imageview_folder_item
         */
        public static final int imageview_folder_item = 2131361840;

        /**
         * Resource reference to R.id.imageview_image
         */
        public static final int imageview_image = 2131361847;

        /**
         * Resource reference to R.id.imageview_image_item
         */
        public static final int imageview_image_item = 2131361843;

        /**
         * Resource reference to R.id.light
         */
        public static final int light = 2131361800;

        /**
         * Resource reference to R.id.none
         */
        public static final int none = 2131361794;

        /**
         * Resource reference to R.id.standard
         */
        public static final int standard = 2131361796;

        /**
         * Resource reference to R.id.textview_folder_name
         */
        public static final int textview_folder_name = 2131361842;

        /**
         * Resource reference to R.id.textview_status
         */
        public static final int textview_status = 2131361844;

        /**
         * Resource reference to R.id.view_selected_images
         */
        public static final int view_selected_images = 2131361839;

        /**
         * Resource reference to R.id.wide
         */
        public static final int wide = 2131361797;
    }

    /**
     * Resource reference to R.drawable
     */
    public static final class DrawableRes {

        /**
         * Resource reference to R.drawable.ambilwarna_alphacheckered
         */
        public static final int ambilwarna_alphacheckered = 2130837504;

        /**
         * Resource reference to R.drawable.ambilwarna_alphacheckered_tiled
         */
        public static final int ambilwarna_alphacheckered_tiled = 2130837505;

        /**
         * Resource reference to R.drawable.ambilwarna_arrow_down
         */
        public static final int ambilwarna_arrow_down = 2130837506;

        /**
         * Resource reference to R.drawable.ambilwarna_arrow_right
         */
        public static final int ambilwarna_arrow_right = 2130837507;

        /**
         * Resource reference to R.drawable.ambilwarna_cursor
         */
        public static final int ambilwarna_cursor = 2130837508;

        /**
         * Resource reference to R.drawable.ambilwarna_hue
         */
        public static final int ambilwarna_hue = 2130837509;

        /**
         * Resource reference to R.drawable.ambilwarna_target
         */
        public static final int ambilwarna_target = 2130837510;

        /**
         * Resource reference to R.drawable.common_full_open_on_phone
         */
        public static final int common_full_open_on_phone = 2130837535;

        /**
         * Resource reference to R.drawable.common_google_signin_btn_icon_dark
         */
        public static final int common_google_signin_btn_icon_dark = 2130837536;

        /**
         * Resource reference to
         * R.drawable.common_google_signin_btn_icon_dark_disabled
         */
        public static final int common_google_signin_btn_icon_dark_disabled =
                2130837537;

        /**
         * Resource reference to
         * R.drawable.common_google_signin_btn_icon_dark_focused
         */
        public static final int common_google_signin_btn_icon_dark_focused =
                2130837538;

        /**
         * Resource reference to
         * R.drawable.common_google_signin_btn_icon_dark_normal
         */
        public static final int common_google_signin_btn_icon_dark_normal =
                2130837539;

        /**
         * Resource reference to
         * R.drawable.common_google_signin_btn_icon_dark_pressed
         */
        public static final int common_google_signin_btn_icon_dark_pressed =
                2130837540;

        /**
         * Resource reference to R.drawable.common_google_signin_btn_icon_light
         */
        public static final int common_google_signin_btn_icon_light = 2130837541;

        /**
         * Resource reference to
         * R.drawable.common_google_signin_btn_icon_light_disabled
         */
        public static final int common_google_signin_btn_icon_light_disabled =
                2130837542;

        /**
         * Resource reference to
         * R.drawable.common_google_signin_btn_icon_light_focused
         */
        public static final int common_google_signin_btn_icon_light_focused =
                2130837543;

        /**
         * Resource reference to
         * R.drawable.common_google_signin_btn_icon_light_normal
         */
        public static final int common_google_signin_btn_icon_light_normal =
                2130837544;

        /**
         * Resource reference to
         * R.drawable.common_google_signin_btn_icon_light_pressed
         */
        public static final int common_google_signin_btn_icon_light_pressed =
                2130837545;

        /**
         * Resource reference to R.drawable.common_google_signin_btn_text_dark
         */
        public static final int common_google_signin_btn_text_dark = 2130837546;

        /**
         * Resource reference to
         * R.drawable.common_google_signin_btn_text_dark_disabled
         */
        public static final int common_google_signin_btn_text_dark_disabled =
                2130837547;

        /**
         * Resource reference to
         * R.drawable.common_google_signin_btn_text_dark_focused
         */
        public static final int common_google_signin_btn_text_dark_focused =
                2130837548;

        /**
         * Resource reference to
         * R.drawable.common_google_signin_btn_text_dark_normal
         */
        public static final int common_google_signin_btn_text_dark_normal =
                2130837549;

        /**
         * Resource reference to
         * R.drawable.common_google_signin_btn_text_dark_pressed
         */
        public static final int common_google_signin_btn_text_dark_pressed =
                2130837550;

        /**
         * Resource reference to R.drawable.common_google_signin_btn_text_light
         */
        public static final int common_google_signin_btn_text_light = 2130837551;

        /**
         * Resource reference to
         * R.drawable.common_google_signin_btn_text_light_disabled
         */
        public static final int common_google_signin_btn_text_light_disabled =
                2130837552;

        /**
         * Resource reference to
         * R.drawable.common_google_signin_btn_text_light_focused
         */
        public static final int common_google_signin_btn_text_light_focused =
                2130837553;

        /**
         * Resource reference to
         * R.drawable.common_google_signin_btn_text_light_normal
         */
        public static final int common_google_signin_btn_text_light_normal =
                2130837554;

        /**
         * Resource reference to
         * R.drawable.common_google_signin_btn_text_light_pressed
         */
        public static final int common_google_signin_btn_text_light_pressed =
                2130837555;

        /**
         * Resource reference to R.drawable.common_ic_googleplayservices
         */
        public static final int common_ic_googleplayservices = 2130837556;

        /**
         * Resource reference to R.drawable.common_plus_signin_btn_icon_dark
         */
        public static final int common_plus_signin_btn_icon_dark = 2130837557;

        /**
         * Resource reference to
         * R.drawable.common_plus_signin_btn_icon_dark_disabled
         */
        public static final int common_plus_signin_btn_icon_dark_disabled =
                2130837558;

        /**
         * Resource reference to
         * R.drawable.common_plus_signin_btn_icon_dark_focused
         */
        public static final int common_plus_signin_btn_icon_dark_focused =
                2130837559;

        /**
         * Resource reference to
         * R.drawable.common_plus_signin_btn_icon_dark_normal
         */
        public static final int common_plus_signin_btn_icon_dark_normal =
                2130837560;

        /**
         * Resource reference to
         * R.drawable.common_plus_signin_btn_icon_dark_pressed
         */
        public static final int common_plus_signin_btn_icon_dark_pressed =
                2130837561;

        /**
         * Resource reference to R.drawable.common_plus_signin_btn_icon_light
         */
        public static final int common_plus_signin_btn_icon_light = 2130837562;

        /**
         * Resource reference to
         * R.drawable.common_plus_signin_btn_icon_light_disabled
         */
        public static final int common_plus_signin_btn_icon_light_disabled =
                2130837563;

        /**
         * Resource reference to
         * R.drawable.common_plus_signin_btn_icon_light_focused
         */
        public static final int common_plus_signin_btn_icon_light_focused =
                2130837564;

        /**
         * Resource reference to
         * R.drawable.common_plus_signin_btn_icon_light_normal
         */
        public static final int common_plus_signin_btn_icon_light_normal =
                2130837565;

        /**
         * Resource reference to
         * R.drawable.common_plus_signin_btn_icon_light_pressed
         */
        public static final int common_plus_signin_btn_icon_light_pressed =
                2130837566;

        /**
         * Resource reference to R.drawable.common_plus_signin_btn_text_dark
         */
        public static final int common_plus_signin_btn_text_dark = 2130837567;

        /**
         * Resource reference to
         * R.drawable.common_plus_signin_btn_text_dark_disabled
         */
        public static final int common_plus_signin_btn_text_dark_disabled =
                2130837568;

        /**
         * Resource reference to
         * R.drawable.common_plus_signin_btn_text_dark_focused
         */
        public static final int common_plus_signin_btn_text_dark_focused =
                2130837569;

        /**
         * Resource reference to
         * R.drawable.common_plus_signin_btn_text_dark_normal
         */
        public static final int common_plus_signin_btn_text_dark_normal =
                2130837570;

        /**
         * Resource reference to
         * R.drawable.common_plus_signin_btn_text_dark_pressed
         */
        public static final int common_plus_signin_btn_text_dark_pressed =
                2130837571;

        /**
         * Resource reference to R.drawable.common_plus_signin_btn_text_light
         */
        public static final int common_plus_signin_btn_text_light = 2130837572;

        /**
         * Resource reference to
         * R.drawable.common_plus_signin_btn_text_light_disabled
         */
        public static final int common_plus_signin_btn_text_light_disabled =
                2130837573;

        /**
         * Resource reference to
         * R.drawable.common_plus_signin_btn_text_light_focused
         */
        public static final int common_plus_signin_btn_text_light_focused =
                2130837574;

        /**
         * Resource reference to
         * R.drawable.common_plus_signin_btn_text_light_normal
         */
        public static final int common_plus_signin_btn_text_light_normal =
                2130837575;

        /**
         * Resource reference to
         * R.drawable.common_plus_signin_btn_text_light_pressed
         */
        public static final int common_plus_signin_btn_text_light_pressed =
                2130837576;

        /**
         * Resource reference to R.drawable.editor_circle_1
         */
        public static final int editor_circle_1 = 2130837577;

        /**
         * Resource reference to R.drawable.editor_circle_2
         */
        public static final int editor_circle_2 = 2130837578;

        /**
         * Resource reference to R.drawable.editor_circle_selector
         */
        public static final int editor_circle_selector = 2130837579;

        /**
         * Resource reference to R.drawable.editor_gallery_border
         */
        public static final int editor_gallery_border = 2130837580;

        /**
         * Resource reference to R.drawable.editor_ic_delete
         */
        public static final int editor_ic_delete = 2130837581;

        /**
         * Resource reference to R.drawable.loader
         */
        public static final int loader = 2130837641;
    }

    /**
     * Resource reference to R.dimen
     */
    public static final class DimenRes {

        /**
         * Resource reference to R.dimen.ambilwarna_hsvHeight
         */
        public static final int ambilwarna_hsvHeight = 2131099648;

        /**
         * Resource reference to R.dimen.ambilwarna_hsvWidth
         */
        public static final int ambilwarna_hsvWidth = 2131099649;

        /**
         * Resource reference to R.dimen.ambilwarna_hueWidth
         */
        public static final int ambilwarna_hueWidth = 2131099650;

        /**
         * Resource reference to R.dimen.ambilwarna_spacer
         */
        public static final int ambilwarna_spacer = 2131099651;

        /**
         * Resource reference to R.dimen.circle_height
         */
        public static final int circle_height = 2131099652;

        /**
         * Resource reference to R.dimen.circle_width
         */
        public static final int circle_width = 2131099653;

        /**
         * Resource reference to R.dimen.height
         */
        public static final int height = 2131099654;

        /**
         * Resource reference to R.dimen.selected_image_item_padding
         */
        public static final int selected_image_item_padding = 2131099656;

        /**
         * Resource reference to R.dimen.width
         */
        public static final int width = 2131099659;
    }
}
