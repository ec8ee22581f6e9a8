package com.netease.qrzd;

public final class R {
    public static final class styleable {
        public static final int[] CropImageView = { R.attr.highlightColor, R.attr.showThirds, R.attr.showHandles };
        public static final int CropImageView_highlightColor = 0;
        public static final int CropImageView_showHandles = 2;
        public static final int CropImageView_showThirds = 1;
    }

    public static final class xml {
                public static final int provider_paths = 2130968576;
    }

    public static final class style {
    	public static final int ButtonBackground = 2131296265;
        public static final int Crop = 2131296256;
        public static final int Crop_ActionButton = 2131296257;
        public static final int Crop_ActionButtonText = 2131296258;
        public static final int Crop_ActionButtonText_Cancel = 2131296259;
        public static final int Crop_ActionButtonText_Done = 2131296260;
        public static final int Crop_DoneCancelBar = 2131296261;
        public static final int NotificationText = 2131296262;
        public static final int NotificationTextShadow = 2131296263;
        public static final int NotificationTextSecondary = 2131296266;
        public static final int NotificationTitle = 2131296264;
        //alert dialog style
        public static final int unisdk_protocol_dialog=2131296267;
        public static final int unisdk_webview_dialog=2131296268;
    }

    public static final class string {
        public static final int neox_abort = 2131230757;
        public static final int neox_audio_desc = 2131230802;
        public static final int neox_available = 2131230763;
        public static final int neox_back = 2131230759;
        public static final int neox_camera_desc = 2131230803;
        public static final int neox_cancel = 2131230753;
        public static final int neox_close = 2131230761;
        public static final int neox_confirm = 2131230752;
        public static final int neox_dumpview_cancel = 2131230771;
        public static final int neox_dumpview_confirm = 2131230770;
        public static final int neox_dumpview_label = 2131230772;
        public static final int neox_forward = 2131230760;
        public static final int neox_hello = 2131230748;
        public static final int neox_ignore = 2131230758;
        public static final int neox_launcher_adjust_res = 2131230778;
        public static final int neox_launcher_asset_size_to_copy = 2131230785;
        public static final int neox_launcher_auto_res = 2131230777;
        public static final int neox_launcher_check_update = 2131230795;
        public static final int neox_launcher_continue = 2131230788;
        public static final int neox_launcher_copy_data = 2131230775;
        public static final int neox_launcher_copying = 2131230776;
        public static final int neox_launcher_data_dir = 2131230774;
        public static final int neox_launcher_data_sd = 2131230783;
        public static final int neox_launcher_device_test = 2131230784;
        public static final int neox_launcher_downloading = 2131230805;
        public static final int neox_launcher_external_sd = 2131230782;
        public static final int neox_launcher_failure = 2131230792;
        public static final int neox_launcher_failure_checkupdate = 2131230794;
        public static final int neox_launcher_failure_engine = 2131230793;
        public static final int neox_launcher_internal_sd = 2131230781;
        public static final int neox_launcher_multithread_gpures = 2131230780;
        public static final int neox_launcher_multithread_render = 2131230779;
        public static final int neox_launcher_no_enough_space = 2131230786;
        public static final int neox_launcher_not_wifi = 2131230790;
        public static final int neox_launcher_start_game = 2131230773;
        public static final int neox_launcher_stop = 2131230787;
        public static final int neox_launcher_updating = 2131230791;
        public static final int neox_launcher_warn = 2131230789;
        public static final int neox_no = 2131230755;
        public static final int neox_permission_cancel = 2131230800;
        public static final int neox_permission_ok = 2131230799;
        public static final int neox_permission_quit = 2131230801;
        public static final int neox_pick_from_camera = 2131230797;
        public static final int neox_pick_from_library = 2131230798;
        public static final int neox_pick_image = 2131230796;
        public static final int neox_push_channel_name = 2131230806;
        public static final int neox_reload = 2131230762;
        public static final int neox_retry = 2131230756;
        public static final int neox_root = 2131230750;
        public static final int neox_storage_desc = 2131230804;
        public static final int neox_unavailable = 2131230764;
        public static final int neox_version_name = 2131230751;
        public static final int neox_welcomeview_rsync_all = 2131230766;
        public static final int neox_welcomeview_rsync_script = 2131230767;
        public static final int neox_welcomeview_start_engine = 2131230765;
        public static final int neox_welcomeview_total_update_file_num = 2131230769;
        public static final int neox_welcomeview_updated_file_num = 2131230768;
        public static final int neox_yes = 2131230754;
        public static final int crop__cancel = 2131230720;
        public static final int crop__done = 2131230721;
        public static final int crop__pick_error = 2131230722;
        public static final int crop__saving = 2131230723;
        public static final int crop__wait = 2131230724;
        public static final int kilobytes_per_second = 2131230745;
        public static final int notification_download_complete = 2131230725;
        public static final int notification_download_failed = 2131230726;
        public static final int app_name = 2131230749;
        public static final int state_completed = 2131230732;
        public static final int state_connecting = 2131230730;
        public static final int state_downloading = 2131230731;
        public static final int state_failed = 2131230744;
        public static final int state_failed_cancelled = 2131230743;
        public static final int state_failed_fetching_url = 2131230741;
        public static final int state_failed_sdcard_full = 2131230742;
        public static final int state_failed_unlicensed = 2131230740;
        public static final int state_fetching_url = 2131230729;
        public static final int state_idle = 2131230728;
        public static final int state_paused_by_request = 2131230735;
        public static final int state_paused_network_setup_failure = 2131230734;
        public static final int state_paused_network_unavailable = 2131230733;
        public static final int state_paused_roaming = 2131230738;
        public static final int state_paused_sdcard_unavailable = 2131230739;
        public static final int state_paused_wifi_disabled = 2131230737;
        public static final int state_paused_wifi_unavailable = 2131230736;
        public static final int state_unknown = 2131230727;
        public static final int time_remaining = 2131230746;
        public static final int time_remaining_notification = 2131230747;
        public static final int unisdk_protocol_accept = 2131230809;
        public static final int unisdk_protocol_confirm = 2131230808;
        public static final int unisdk_protocol_reject = 2131230810;
        public static final int unisdk_protocol_title = 2131230807;
    }
    public static final class raw {
        public static final int pushconfig = 2131034112;
    }


    public static final class layout {
        public static final int crop__activity_crop = 2130903040;
        public static final int crop__layout_done_cancel = 2130903041;
        public static final int dumpview = 2130903042;
        public static final int inputview = 2130903043;
        public static final int inputview2 = 2130903044;
        public static final int main = 2130903045;
        public static final int neox_alert_dialog_progress = 2130903046;
        public static final int neox_progress_dialog = 2130903047;
        public static final int status_bar_ongoing_event_progress_bar = 2130903048;
        public static final int videoview = 2130903051;
        public static final int welcomeview = 2130903052;
        public static final int unisdk_protocol_view = 2130903049;
        public static final int unisdk_webview_progressdialog = 2130903050;
	}

    public static final class id {
        public static final int ButtonCancel = 2131427337;
        public static final int ButtonComfirm = 2131427336;
        public static final int ButtonRsyncAll = 2131427373;
        public static final int always = 2131427328;
        public static final int appIcon = 2131427347;
        public static final int body = 2131427344;
        public static final int btn_cancel = 2131427333;
        public static final int btn_done = 2131427334;
        public static final int buttonRsyncScript = 2131427374;
        public static final int buttonStartEngine = 2131427372;
        public static final int cancel_button = 2131427340;
        public static final int changing = 2131427329;
        public static final int crop_image = 2131427332;
        public static final int description = 2131427353;
        public static final int done_cancel_bar = 2131427331;
        public static final int edit_text = 2131427338;
        public static final int labelConnectServer = 2131427375;
        public static final int labelDumpText = 2131427335;
        public static final int labelUpdateStatus = 2131427376;
        public static final int message = 2131427345;
        public static final int never = 2131427330;
        public static final int notificationLayout = 2131427346;
        public static final int ok_button = 2131427339;
        public static final int progress = 2131427341;
        public static final int progress_bar = 2131427352;
        public static final int progress_bar_frame = 2131427351;
        public static final int progress_number = 2131427343;
        public static final int progress_percent = 2131427342;
        public static final int progress_text = 2131427348;
        public static final int time_remaining = 2131427350;
        public static final int title = 2131427349;
        public static final int unisdk_protocol_accept_btn=2131427364;
        public static final int unisdk_protocol_accept_ll=2131427363;
        public static final int unisdk_protocol_botttom_layout=2131427358;
        public static final int unisdk_protocol_top_layout=2131427354;
        public static final int unisdk_protocol_confirm_btn=2131427360;
        public static final int unisdk_protocol_confirm_ll=2131427359;
        public static final int unisdk_protocol_logo_iv=2131427355;
        public static final int unisdk_protocol_reject_btn=2131427362;
        public static final int unisdk_protocol_reject_ll=2131427361;
        public static final int unisdk_protocol_title_tv=2131427356;
        public static final int surfaceView1=2131427371;
        public static final int unisdk_protocol_page_tv=2131427357;
        public static final int progressBar1 = 2131427370;
        public static final int protocol_center_layout=2131427366;
        public static final int unisdk_protocol_left_btn=2131427367;
        public static final int unisdk_protocol_tv=2131427369;
        public static final int protocol_agree_tv=2131427365;
        public static final int unisdk_protocol_right_btn=2131427368;
    }


    public static final class drawable {
    	public static final int notification = 2130837514;
    	public static final int notify_icon = 2130837515;
    	public static final int notify_panel_notification_icon_bg = 2130837516;
    	public static final int pic_patch = 2130837517;
        public static final int black = 2130837504;

        public static final int crop__divider = 2130837505;
        public static final int crop__ic_cancel = 2130837506;
        public static final int crop__ic_done = 2130837507;
        public static final int crop__selectable_background = 2130837508;
        public static final int crop__texture = 2130837509;
        public static final int crop__tile = 2130837510;
        public static final int gui_button_skip = 2130837511;
        public static final int ic_launcher = 2130837512;
        public static final int init = 2130837513;

        public static final int unisdk_protocol_left_white = 2130837520;
        public static final int unisdk_protocol_red_btn_selector = 2130837524;
        public static final int unisdk_protocol_right_white = 2130837526;

        public static final int unisdk_protocol_right = 2130837525;


        public static final int unisdk_webview_close = 2130837527;

        public static final int unisdk_protocol_green_btn_selector = 2130837518;
        public static final int unisdk_protocol_left = 2130837519;
        public static final int unisdk_protocol_line = 2130837521;
        public static final int unisdk_protocol_logo = 2130837522;
        public static final int unisdk_protocol_logo_long = 2130837523;

    }


    public static final class dimen {
    	/**
         * ActionBar height
         */
        public static final int crop__bar_height = 2131165184;

        public static final int unisdk_protocol_view_bottom_height=2131165186;
        public static final int unisdk_protocol_view_btn_width=2131165187;
        public static final int unisdk_protocol_view_top_height=2131165185;
    }

    public static final class color {
    	public static final int crop__button_bar = 2131099648;
        public static final int crop__button_text = 2131099649;
        public static final int crop__selector_focused = 2131099650;
        public static final int crop__selector_pressed = 2131099651;
        public static final int unisdk_protocol_color_white = 2131099652;
        public static final int unisdk_protocol_color_light_green=2131099653;
        public static final int unisdk_protocol_color_dark_green=2131099654;
        public static final int unisdk_protocol_color_light_red=2131099655;
        public static final int unisdk_protocol_color_dark_red = 2131099656;
    }

    public static final class bool {
         /**
	     * Device is largeTablet or not
	     */
        public static final int unisdk_common_isTablet = 2131361792;

    }

    

    public static final class attr {
        /**
         * Custom style to apply to the {@code CropImageView}.
         */
        public static final int cropImageStyle = 2130771968;

        /**
         * Color to highlight the selected crop area with
         */
        public static final int highlightColor = 2130771969;

        /**
         * If true, will render the selection handles in the center of the view
         * rather than at the corners
         */
        public static final int showHandles = 2130771971;

        /**
         * If true, will render a thirds grid within the crop area
         */
        public static final int showThirds = 2130771970;
    }
    
}
