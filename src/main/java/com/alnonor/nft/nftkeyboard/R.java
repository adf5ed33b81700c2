package com.alnonor.nft.nftkeyboard;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int anim_left_right = 0x7f01000c;

    public static final int anim_right_left = 0x7f01000d;

    public static final int bounce = 0x7f01000e;

    public static final int dialog_in = 0x7f01001f;

    public static final int dialog_out = 0x7f010020;

    public static final int enter = 0x7f010021;

    public static final int exit = 0x7f010022;

    public static final int fade_in = 0x7f010023;

    public static final int fade_out = 0x7f010024;

    public static final int in_from_right = 0x7f010026;

    public static final int out_from_left = 0x7f01002a;

    public static final int pop_enter = 0x7f01002b;

    public static final int pop_exit = 0x7f01002c;

    public static final int slide_down = 0x7f01002d;

    public static final int slide_down_dialog = 0x7f01002e;

    public static final int slide_down_pop = 0x7f01002f;

    public static final int slide_up = 0x7f010030;

    public static final int slide_up_dialog = 0x7f010031;

    public static final int slide_up_pop = 0x7f010032;

    public static final int view_hide = 0x7f010033;

    public static final int view_show = 0x7f010034;

    public static final int view_trans_in_left = 0x7f010035;

    public static final int view_trans_in_right = 0x7f010036;

    public static final int view_trans_out_left = 0x7f010037;

    public static final int view_trans_out_right = 0x7f010038;

    public static final int zoom_in = 0x7f010039;

    public static final int zoom_out = 0x7f01003a;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f050022;

    public static final int black_1 = 0x7f050023;

    public static final int black_2 = 0x7f050024;

    public static final int black_3 = 0x7f050025;

    public static final int color1 = 0x7f050037;

    public static final int color1_1 = 0x7f050038;

    public static final int color1_1_26_opacity = 0x7f050039;

    public static final int color2 = 0x7f05003a;

    public static final int dashboard_tag_disable = 0x7f05003e;

    public static final int ic_launcher_background = 0x7f050070;

    public static final int loading_color = 0x7f050075;

    public static final int status_bar_color = 0x7f0500d8;

    public static final int white = 0x7f0500e8;

    public static final int white_50 = 0x7f0500e9;

    public static final int white_80 = 0x7f0500ea;
  }

  public static final class dimen {
    private dimen() {}

    public static final int radius_image = 0x7f06015d;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_black_21 = 0x7f070061;

    public static final int bg_black_btn = 0x7f070062;

    public static final int bg_black_btn_with_shadow = 0x7f070063;

    public static final int bg_cancel = 0x7f070064;

    public static final int bg_dash = 0x7f070065;

    public static final int bg_disable_pink_btn = 0x7f070066;

    public static final int bg_drawer_line = 0x7f070067;

    public static final int bg_edit_text = 0x7f070068;

    public static final int bg_edit_text_1 = 0x7f070069;

    public static final int bg_et_box = 0x7f07006a;

    public static final int bg_gray_border = 0x7f07006b;

    public static final int bg_name_dashboard = 0x7f07006e;

    public static final int bg_onboarding_content_type = 0x7f07006f;

    public static final int bg_pink_btn = 0x7f070070;

    public static final int bg_search_tag = 0x7f070071;

    public static final int bg_tag_1 = 0x7f070072;

    public static final int bg_tag_2 = 0x7f070073;

    public static final int bg_tag_3 = 0x7f070074;

    public static final int bg_tag_4 = 0x7f070075;

    public static final int bg_tag_5 = 0x7f070076;

    public static final int bg_tag_selected = 0x7f070077;

    public static final int bg_wallet_connect = 0x7f070078;

    public static final int bg_white_btn_with_shadow = 0x7f070079;

    public static final int btn_rounded_off_white = 0x7f070083;

    public static final int btn_rounded_white = 0x7f070084;

    public static final int btn_white_corner_9 = 0x7f070085;

    public static final int cursor_color = 0x7f070089;

    public static final int ic_ellipse_12 = 0x7f0700a1;

    public static final int ic_ens_small = 0x7f0700a3;

    public static final int ic_globe_1 = 0x7f0700a7;

    public static final int ic_green_circle = 0x7f0700a9;

    public static final int ic_icons8_back = 0x7f0700aa;

    public static final int ic_icons8_close = 0x7f0700ab;

    public static final int ic_icons8_copy = 0x7f0700ac;

    public static final int ic_icons8_download = 0x7f0700ad;

    public static final int ic_icons8_facebook = 0x7f0700ae;

    public static final int ic_icons8_important_note = 0x7f0700af;

    public static final int ic_icons8_keyboard = 0x7f0700b0;

    public static final int ic_icons8_logout = 0x7f0700b1;

    public static final int ic_icons8_search = 0x7f0700b2;

    public static final int ic_icons8_telegram = 0x7f0700b3;

    public static final int ic_icons8_twitter = 0x7f0700b4;

    public static final int ic_icons8_whatsapp = 0x7f0700b5;

    public static final int ic_k_big = 0x7f0700b7;

    public static final int ic_launcher_foreground = 0x7f0700bd;

    public static final int ic_meta_mask = 0x7f0700be;

    public static final int ic_nft_icon_d = 0x7f0700c3;

    public static final int ic_nft_kboard_strip = 0x7f0700c4;

    public static final int ic_no_data_error = 0x7f0700c5;

    public static final int ic_permission_screen = 0x7f0700c7;

    public static final int ic_profile = 0x7f0700c8;

    public static final int ic_red_bg = 0x7f0700cb;

    public static final int ic_screen_perm = 0x7f0700cd;

    public static final int ic_shape = 0x7f0700cf;

    public static final int ic_small_kboard = 0x7f0700d0;

    public static final int ic_splash_logo = 0x7f0700d1;

    public static final int ic_switch_blue = 0x7f0700d2;

    public static final int ic_system_error = 0x7f0700d3;

    public static final int ic_telegram_30 = 0x7f0700d5;

    public static final int ic_text_keyboard = 0x7f0700d6;

    public static final int ic_toggle_status = 0x7f0700d7;

    public static final int ic_twitter_30 = 0x7f0700d8;

    public static final int ic_wallet_large = 0x7f0700d9;

    public static final int ic_wallet_small = 0x7f0700da;

    public static final int icons8_share_30 = 0x7f0700dd;
  }

  public static final class id {
    private id() {}

    public static final int btnEnableKboard = 0x7f080072;

    public static final int btnEnablePermission = 0x7f080073;

    public static final int btn_Submit = 0x7f080074;

    public static final int container = 0x7f080092;

    public static final int etInputBox = 0x7f0800c1;

    public static final int et_address = 0x7f0800c2;

    public static final int et_ens = 0x7f0800c3;

    public static final int icCancel = 0x7f0800ed;

    public static final int icENS = 0x7f0800ee;

    public static final int icEnableKeyboard = 0x7f0800ef;

    public static final int icImp = 0x7f0800f0;

    public static final int icLogout = 0x7f0800f1;

    public static final int icMetaMask = 0x7f0800f2;

    public static final int icSmallWallet = 0x7f0800f3;

    public static final int ivBack = 0x7f080100;

    public static final int ivBg = 0x7f080101;

    public static final int ivCopy = 0x7f080102;

    public static final int ivDownload = 0x7f080103;

    public static final int ivHorizontalLine = 0x7f080104;

    public static final int ivItem = 0x7f080105;

    public static final int ivLogo = 0x7f080106;

    public static final int ivNFT = 0x7f080107;

    public static final int ivNoData = 0x7f080108;

    public static final int ivProfile = 0x7f080109;

    public static final int ivShare = 0x7f08010a;

    public static final int ivSwitch = 0x7f08010b;

    public static final int ivTelegram = 0x7f08010c;

    public static final int ivText = 0x7f08010d;

    public static final int ivTwitter = 0x7f08010e;

    public static final int ivWhatsapp = 0x7f08010f;

    public static final int iv_cancel = 0x7f080111;

    public static final int iv_logo = 0x7f08011b;

    public static final int iv_logo1 = 0x7f08011c;

    public static final int layoutConnectENS = 0x7f080126;

    public static final int layoutEnableKeyboard = 0x7f080127;

    public static final int layoutEnterAddress = 0x7f080128;

    public static final int layoutHeader = 0x7f08012a;

    public static final int layoutLogout = 0x7f08012b;

    public static final int layoutMetamask = 0x7f08012c;

    public static final int layoutNoData = 0x7f08012d;

    public static final int layoutRoot = 0x7f08012e;

    public static final int layoutShare = 0x7f08012f;

    public static final int layoutText = 0x7f080130;

    public static final int loadingView = 0x7f08013d;

    public static final int noData = 0x7f080166;

    public static final int rootLayout = 0x7f080190;

    public static final int rvItems = 0x7f080196;

    public static final int rvKeywords = 0x7f080197;

    public static final int tvCancel = 0x7f0801ff;

    public static final int tvConnectWallet = 0x7f080200;

    public static final int tvConnectWalletDesc = 0x7f080201;

    public static final int tvEnableKboard = 0x7f080202;

    public static final int tvEnableLaterKboardMsg = 0x7f080203;

    public static final int tvEnterENS = 0x7f080204;

    public static final int tvEnterWalletAddress = 0x7f080205;

    public static final int tvKeyword = 0x7f080206;

    public static final int tvLabelRecentSearch = 0x7f080207;

    public static final int tvLabelSearchResults = 0x7f080208;

    public static final int tvLogout = 0x7f080209;

    public static final int tvMetaMask = 0x7f08020a;

    public static final int tvMsg = 0x7f08020b;

    public static final int tvName = 0x7f08020c;

    public static final int tvNewtoWallets = 0x7f08020d;

    public static final int tvSearch = 0x7f08020e;

    public static final int tvSessionExpire = 0x7f08020f;

    public static final int tvSetProfilePic = 0x7f080210;

    public static final int tvSlideMsg = 0x7f080211;

    public static final int tvWalletAddress = 0x7f080212;

    public static final int tvWalletName = 0x7f080213;

    public static final int tv_heading = 0x7f080217;
  }

  public static final class layout {
    private layout() {}

    public static final int fragment_address_input = 0x7f0b002d;

    public static final int fragment_connect_ens = 0x7f0b002e;

    public static final int fragment_dashboard = 0x7f0b002f;

    public static final int fragment_onboarding_etherum = 0x7f0b0030;

    public static final int fragment_onboarding_keyboard = 0x7f0b0031;

    public static final int fragment_onboarding_keyboard_2 = 0x7f0b0032;

    public static final int fragment_search = 0x7f0b0033;

    public static final int fragment_search_results = 0x7f0b0034;

    public static final int layout_dashboard_item = 0x7f0b0037;

    public static final int layout_dashboard_keyword_item = 0x7f0b0038;

    public static final int layout_detail = 0x7f0b0039;

    public static final int layout_loading = 0x7f0b003b;

    public static final int layout_long_click = 0x7f0b003c;

    public static final int layout_no_data = 0x7f0b003d;

    public static final int layout_profile = 0x7f0b003f;

    public static final int layout_search_keyword_item = 0x7f0b0041;

    public static final int main_activity = 0x7f0b0043;

    public static final int splash_activity = 0x7f0b006a;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0c0000;

    public static final int ic_launcher_foreground = 0x7f0c0001;

    public static final int ic_launcher_round = 0x7f0c0002;
  }

  public static final class string {
    private string() {}

    public static final int accessibility_service_desc = 0x7f0e001b;

    public static final int allow_permissions = 0x7f0e001d;

    public static final int and_then_select_k_board = 0x7f0e001e;

    public static final int app_name = 0x7f0e001f;

    public static final int check_it_out = 0x7f0e0025;

    public static final int com_crashlytics_android_build_id = 0x7f0e0028;

    public static final int default_web_client_id = 0x7f0e002a;

    public static final int enjoy_keyboard = 0x7f0e002d;

    public static final int gcm_defaultSenderId = 0x7f0e0032;

    public static final int google_api_key = 0x7f0e0036;

    public static final int google_app_id = 0x7f0e0037;

    public static final int google_crash_reporting_api_key = 0x7f0e0038;

    public static final int google_storage_bucket = 0x7f0e0039;

    public static final int hi_its_time = 0x7f0e003a;

    public static final int inside_any_app = 0x7f0e003f;

    public static final int keyboard_is_activated = 0x7f0e0043;

    public static final int label_cancel = 0x7f0e0044;

    public static final int label_connect = 0x7f0e0045;

    public static final int label_connect_ens_address = 0x7f0e0046;

    public static final int label_connect_with_wallet = 0x7f0e0047;

    public static final int label_crypto_wallet_security = 0x7f0e0048;

    public static final int label_enable_kboard = 0x7f0e0049;

    public static final int label_enter_ens = 0x7f0e004a;

    public static final int label_enter_ens_address = 0x7f0e004b;

    public static final int label_enter_wallet_address = 0x7f0e004c;

    public static final int label_logout = 0x7f0e004e;

    public static final int label_metamask = 0x7f0e004f;

    public static final int label_new_to_wallets = 0x7f0e0050;

    public static final int label_no_data_found = 0x7f0e0052;

    public static final int label_recent_searches = 0x7f0e0053;

    public static final int label_search_nft = 0x7f0e0054;

    public static final int label_search_results = 0x7f0e0055;

    public static final int label_session_ended = 0x7f0e0057;

    public static final int label_set_as_profile_pic = 0x7f0e0058;

    public static final int label_slide_to_enable_kboard = 0x7f0e0059;

    public static final int label_submit = 0x7f0e005a;

    public static final int label_system_error = 0x7f0e005d;

    public static final int label_using_wallet_address = 0x7f0e005e;

    public static final int lets_do_this = 0x7f0e0060;

    public static final int msg_enable_kboard_later = 0x7f0e0063;

    public static final int msg_error = 0x7f0e0064;

    public static final int msg_no_data_found = 0x7f0e0065;

    public static final int msg_plz_enter_keyword = 0x7f0e0066;

    public static final int permission_granted = 0x7f0e0091;

    public static final int please_activate_keyboard_first = 0x7f0e0092;

    public static final int plz_install_telegram = 0x7f0e0094;

    public static final int plz_install_twitter = 0x7f0e0095;

    public static final int plz_install_whatsapp = 0x7f0e0096;

    public static final int project_id = 0x7f0e0097;

    public static final int remind_me_later = 0x7f0e0098;

    public static final int select_kboard = 0x7f0e009a;

    public static final int setup_keyboard = 0x7f0e009d;

    public static final int slide_to_active_keyboards = 0x7f0e009f;

    public static final int slide_to_allow_full_access = 0x7f0e00a0;

    public static final int switch_to_kboard = 0x7f0e00a2;

    public static final int tap_and_hold_globe = 0x7f0e00a3;

    public static final int tap_keyowrds = 0x7f0e00a4;

    public static final int try_it_now = 0x7f0e00a9;
  }

  public static final class style {
    private style() {}

    public static final int DialogAnimation = 0x7f0f00e4;

    public static final int Theme_NFTKeyboard = 0x7f0f01ff;
  }

  public static final class xml {
    private xml() {}

    public static final int accessibility_service_config = 0x7f110000;

    public static final int filepaths = 0x7f110001;

    public static final int network_config = 0x7f110005;
  }
}
