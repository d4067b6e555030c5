package com.daltetia.rollball;

public final class R {
    private R() {}
    
    public static final class xml {
        private xml() {}
        public static final int file_paths = 2131230720;
    }

    public static final class style {
        private style() {}

        public static final int UnityThemeSelector = 2131165185;
        public static final int jz_activity_fullscreen = 2131165187;
        public static final int jz_popup_toast_anim = 2131165188;
        public static final int jz_style_dialog_progress = 2131165189;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131099648;
        public static final int click_to_restart = 2131099649;
        public static final int no_url = 2131099651;
        public static final int replay = 2131099652;
        public static final int tips_not_wifi = 2131099653;
        public static final int tips_not_wifi_cancel = 2131099654;
        public static final int tips_not_wifi_confirm = 2131099655;
        public static final int video_loading_failed = 2131099656;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_video = 2130968576;
        public static final int jz_dialog_brightness = 2130968577;
        public static final int jz_dialog_progress = 2130968578;
        public static final int jz_dialog_volume = 2130968579;
        public static final int jz_layout_clarity = 2130968580;
        public static final int jz_layout_clarity_item = 2130968581;
        public static final int jz_layout_std = 2130968582;
        public static final int pop_banner = 2130968583;
        public static final int pop_local_video = 2130968584;
        public static final int activity_demo = 2130968585;
    }

    public static final class id {
        private id() {}
        
        public static final int back = 2130903040;
        public static final int back_tiny = 2130903041;
        public static final int battery_level = 2130903042;
        public static final int battery_time_layout = 2130903043;
        public static final int bottom_progress = 2130903044;
        public static final int bottom_seek_progress = 2130903045;
        public static final int brightness_progressbar = 2130903046;
        public static final int btn_banner_install = 2130903047;
        public static final int clarity = 2130903048;
        public static final int current = 2130903049;
        public static final int duration_image_tip = 2130903050;
        public static final int duration_progressbar = 2130903051;
        public static final int fullscreen = 2130903052;
        public static final int iv_banner_img = 2130903053;
        public static final int iv_banner_logo = 2130903054;
        public static final int iv_close_banner = 2130903055;
        public static final int jz_video = 2130903056;
        public static final int layout_bottom = 2130903057;
        public static final int layout_top = 2130903058;
        public static final int lcoal_path = 2130903059;
        public static final int loading = 2130903060;
        public static final int replay_text = 2130903061;
        public static final int retry_btn = 2130903062;
        public static final int retry_layout = 2130903063;
        public static final int start = 2130903064;
        public static final int start_layout = 2130903065;
        public static final int surface_container = 2130903066;
        public static final int thumb = 2130903067;
        public static final int title = 2130903068;
        public static final int total = 2130903069;
        public static final int tv_brightness = 2130903070;
        public static final int tv_current = 2130903071;
        public static final int tv_duration = 2130903072;
        public static final int tv_volume = 2130903073;
        public static final int video_current_time = 2130903074;
        public static final int video_item = 2130903075;
        public static final int video_quality_wrapper_area = 2130903076;
        public static final int volume_image_tip = 2130903077;
        public static final int volume_progressbar = 2130903078;
        public static final int btnShowInter = 2130903079;
        public static final int btnAward = 2130903080;
        public static final int btnExit = 2130903081;
    }

    public static final class drawable {
        private drawable() {}
        
        public static final int app_icon = 2130837505;
        public static final int banner = 2130837506;
        public static final int jz_add_volume = 2130837508;
        public static final int jz_back_normal = 2130837509;
        public static final int jz_back_pressed = 2130837510;
        public static final int jz_back_tiny_normal = 2130837511;
        public static final int jz_back_tiny_pressed = 2130837512;
        public static final int jz_backward_icon = 2130837513;
        public static final int jz_battery_level_10 = 2130837514;
        public static final int jz_battery_level_100 = 2130837515;
        public static final int jz_battery_level_30 = 2130837516;
        public static final int jz_battery_level_50 = 2130837517;
        public static final int jz_battery_level_70 = 2130837518;
        public static final int jz_battery_level_90 = 2130837519;
        public static final int jz_bottom_bg = 2130837520;
        public static final int jz_bottom_progress = 2130837521;
        public static final int jz_bottom_seek_progress = 2130837522;
        public static final int jz_bottom_seek_thumb = 2130837523;
        public static final int jz_brightness_video = 2130837524;
        public static final int jz_clarity_popwindow_bg = 2130837525;
        public static final int jz_click_back_selector = 2130837526;
        public static final int jz_click_back_tiny_selector = 2130837527;
        public static final int jz_click_pause_selector = 2130837528;
        public static final int jz_click_play_selector = 2130837529;
        public static final int jz_click_replay_selector = 2130837530;
        public static final int jz_click_share_selector = 2130837531;
        public static final int jz_close = 2130837532;
        public static final int jz_close_volume = 2130837533;
        public static final int jz_dialog_progress = 2130837534;
        public static final int jz_dialog_progress_bg = 2130837535;
        public static final int jz_enlarge = 2130837536;
        public static final int jz_forward_icon = 2130837537;
        public static final int jz_loading = 2130837538;
        public static final int jz_loading_bg = 2130837539;
        public static final int jz_pause_normal = 2130837540;
        public static final int jz_pause_pressed = 2130837541;
        public static final int jz_play_normal = 2130837542;
        public static final int jz_play_pressed = 2130837543;
        public static final int jz_restart_normal = 2130837544;
        public static final int jz_restart_pressed = 2130837545;
        public static final int jz_seek_thumb_normal = 2130837546;
        public static final int jz_seek_thumb_pressed = 2130837547;
        public static final int jz_share_normal = 2130837548;
        public static final int jz_share_pressed = 2130837549;
        public static final int jz_shrink = 2130837550;
        public static final int jz_title_bg = 2130837551;
        public static final int jz_volume_icon = 2130837552;
        public static final int jz_volume_progress_bg = 2130837553;
        public static final int leyo_ad = 2130837554;
        public static final int leyo_ad_bg = 2130837555;
        public static final int leyo_bg_install_btn = 2130837556;
        public static final int leyo_close_small = 2130837557;
        public static final int leyo_install_bn_normal_bg_img = 2130837558;
        public static final int leyo_install_bn_pressed_bg_img = 2130837559;
        public static final int lnndzjs_img = 2130837560;
        public static final int retry_bg = 2130837561;
        public static final int video = 2130837562;
    }

    public static final class dimen {
        private dimen() {}
        
        public static final int jz_start_button_w_h_fullscreen = 2130771968;
        public static final int jz_start_button_w_h_normal = 2130771969;
    }
}
