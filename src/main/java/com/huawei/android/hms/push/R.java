package com.huawei.android.hms.push;

public final class R {
    public static final class style {
        public static final int upsdkDlDialog = 2131689878;
    }

    public static final class string {
        public static final int connect_server_fail_prompt_toast = 2131623990;
        public static final int getting_message_fail_prompt_toast = 2131624009;
        public static final int hms_abort = 2131624045;
        public static final int hms_abort_message = 2131624046;
        public static final int hms_bindfaildlg_message = 2131624047;
        public static final int hms_bindfaildlg_title = 2131624048;
        public static final int hms_cancel = 2131624049;
        public static final int hms_check_failure = 2131624050;
        public static final int hms_check_no_update = 2131624051;
        public static final int hms_checking = 2131624052;
        public static final int hms_confirm = 2131624053;
        public static final int hms_download_failure = 2131624054;
        public static final int hms_download_no_space = 2131624055;
        public static final int hms_download_retry = 2131624056;
        public static final int hms_downloading = 2131624057;
        public static final int hms_downloading_loading = 2131624058;
        public static final int hms_downloading_new = 2131624059;
        public static final int hms_gamebox_name = 2131624060;
        public static final int hms_install = 2131624061;
        public static final int hms_install_message = 2131624062;
        public static final int hms_push_channel = 2131624063;
        public static final int hms_retry = 2131624064;
        public static final int hms_update = 2131624065;
        public static final int hms_update_message = 2131624066;
        public static final int hms_update_message_new = 2131624067;
        public static final int hms_update_title = 2131624068;
        public static final int no_available_network_prompt_toast = 2131624087;
        public static final int third_app_dl_cancel_download_prompt_ex = 2131624183;
        public static final int third_app_dl_install_failed = 2131624184;
        public static final int third_app_dl_sure_cancel_download = 2131624185;
        public static final int upsdk_app_dl_installing = 2131624201;
        public static final int upsdk_app_download_info_new = 2131624202;
        public static final int upsdk_app_size = 2131624203;
        public static final int upsdk_app_version = 2131624204;
        public static final int upsdk_cancel = 2131624205;
        public static final int upsdk_checking_update_prompt = 2131624206;
        public static final int upsdk_choice_update = 2131624207;
        public static final int upsdk_detail = 2131624208;
        public static final int upsdk_install = 2131624209;
        public static final int upsdk_ota_app_name = 2131624210;
        public static final int upsdk_ota_cancel = 2131624211;
        public static final int upsdk_ota_force_cancel_new = 2131624212;
        public static final int upsdk_ota_notify_updatebtn = 2131624213;
        public static final int upsdk_ota_title = 2131624214;
        public static final int upsdk_update_check_no_new_version = 2131624215;
        public static final int upsdk_updating = 2131624216;
    }

    public static final class layout {
        public static final int hms_download_progress = 2131427434;
        public static final int hwpush_buttons_layout = 2131427435;
        public static final int hwpush_icons_layout = 2131427436;
        public static final int hwpush_layout2 = 2131427437;
        public static final int hwpush_layout4 = 2131427438;
        public static final int hwpush_layout7 = 2131427439;
        public static final int hwpush_layout8 = 2131427440;
        public static final int upsdk_app_dl_progress_dialog = 2131427619;
        public static final int upsdk_ota_update_view = 2131427620;
    }

    public static final class id_2 {
        public static final int action = 2131296276;
        public static final int appsize_textview = 2131296365;
        public static final int big_pic = 2131296381;
        public static final int cancel_imageview = 2131296397;
        public static final int content_layout = 2131296428;
        public static final int content_textview = 2131296430;
        public static final int divider = 2131296459;
        public static final int download_info_progress = 2131296461;
        public static final int hms_message_text = 2131296577;
        public static final int hms_progress_bar = 2131296578;
        public static final int hms_progress_text = 2131296579;
        public static final int icon = 2131296582;
        public static final int line1 = 2131296626;
        public static final int line3 = 2131296627;
        public static final int linear_buttons = 2131296628;
        public static final int linear_icons = 2131296629;
        public static final int name = 2131296723;
        public static final int name_layout = 2131296724;
        public static final int name_textview = 2131296725;
        public static final int right_btn = 2131296845;
        public static final int size = 2131296919;
        public static final int size_layout = 2131296920;
        public static final int small_btn = 2131296922;
        public static final int smallicon = 2131296923;
        public static final int status_bar_latest_event_content = 2131296941;
        public static final int text = 2131296961;
        public static final int third_app_dl_progress_text = 2131296968;
        public static final int third_app_dl_progressbar = 2131296969;
        public static final int third_app_warn_text = 2131296970;
        public static final int title = 2131296976;
        public static final int version = 2131297175;
        public static final int version_layout = 2131297176;
        public static final int version_textview = 2131297177;
    }

    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 2131232252;
        public static final int upsdk_cancel_normal = 2131232253;
        public static final int upsdk_cancel_pressed = 2131232254;
        public static final int upsdk_third_download_bg = 2131232255;
        public static final int upsdk_update_all_button = 2131232256;
    }

    public static final class dimen {
        public static final int upsdk_dialog_content_size = 2131165430;
        public static final int upsdk_dialog_subtitle_size = 2131165431;
    }

    public static final class color {
        public static final int upsdk_black = 2131099900;
        public static final int upsdk_blue_text_007dff = 2131099901;
        public static final int upsdk_category_button_select_pressed = 2131099902;
        public static final int upsdk_category_button_select_stroke = 2131099903;
        public static final int upsdk_white = 2131099904;
    }
}
