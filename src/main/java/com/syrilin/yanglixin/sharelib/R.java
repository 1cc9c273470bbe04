package com.syrilin.yanglixin.sharelib;

public final class R {

    public final static class string {

        public static final int ssdk_oks_cancel = 2131165411;

        public static final int ssdk_alipay_client_inavailable = 2131165370;

        public static final int ssdk_alipay = 2131165369;

        public static final int ssdk_alipaymoments = 2131165371;

        public static final int ssdk_bluetooth = 2131165372;

        public static final int ssdk_dingding = 2131165373;

        public static final int ssdk_dont_keep_activitys_client = 2131165374;

        public static final int ssdk_douban = 2131165375;

        public static final int ssdk_dropbox = 2131165376;

        public static final int ssdk_email = 2131165377;

        public static final int ssdk_evernote = 2131165378;

        public static final int ssdk_facebook = 2131165379;

        public static final int ssdk_facebookmessenger = 2131165380;

        public static final int ssdk_facebookmessenger_client_inavailable = 2131165381;

        public static final int ssdk_flickr = 2131165382;

        public static final int ssdk_foursquare = 2131165383;

        public static final int ssdk_gender_female = 2131165384;

        public static final int ssdk_gender_male = 2131165385;

        public static final int ssdk_google_plus_client_inavailable = 2131165386;

        public static final int ssdk_googleplus = 2131165387;

        public static final int ssdk_instagram = 2131165388;

        public static final int ssdk_instagram_client_inavailable = 2131165389;

        public static final int ssdk_instapager_email_or_password_incorrect = 2131165390;

        public static final int ssdk_instapaper = 2131165391;

        public static final int ssdk_instapaper_email = 2131165392;

        public static final int ssdk_instapaper_login = 2131165393;

        public static final int ssdk_instapaper_logining = 2131165394;

        public static final int ssdk_instapaper_pwd = 2131165395;

        public static final int ssdk_kaixin = 2131165396;

        public static final int ssdk_kakaostory = 2131165397;

        public static final int ssdk_kakaostory_client_inavailable = 2131165398;

        public static final int ssdk_kakaotalk = 2131165399;

        public static final int ssdk_kakaotalk_client_inavailable = 2131165400;

        public static final int ssdk_laiwang = 2131165401;

        public static final int ssdk_laiwang_client_inavailable = 2131165402;

        public static final int ssdk_laiwangmoments = 2131165403;

        public static final int ssdk_line = 2131165404;

        public static final int ssdk_line_client_inavailable = 2131165405;

        public static final int ssdk_linkedin = 2131165406;

        public static final int ssdk_meipai = 2131165407;

        public static final int ssdk_mingdao = 2131165408;

        public static final int ssdk_mingdao_share_content = 2131165409;

        public static final int ssdk_neteasemicroblog = 2131165410;

        public static final int ssdk_oks_confirm = 2131165412;

        public static final int ssdk_oks_contacts = 2131165413;

        public static final int ssdk_oks_multi_share = 2131165414;

        public static final int ssdk_oks_pull_to_refresh = 2131165415;

        public static final int ssdk_oks_refreshing = 2131165416;

        public static final int ssdk_oks_release_to_refresh = 2131165417;

        public static final int ssdk_oks_share = 2131165418;

        public static final int ssdk_oks_share_canceled = 2131165419;

        public static final int ssdk_oks_share_completed = 2131165420;

        public static final int ssdk_oks_share_failed = 2131165421;

        public static final int ssdk_oks_sharing = 2131165422;

        public static final int ssdk_pinterest = 2131165423;

        public static final int ssdk_pinterest_client_inavailable = 2131165424;

        public static final int ssdk_plurk = 2131165425;

        public static final int ssdk_pocket = 2131165426;

        public static final int ssdk_qq = 2131165427;

        public static final int ssdk_qq_client_inavailable = 2131165428;

        public static final int ssdk_qzone = 2131165429;

        public static final int ssdk_renren = 2131165430;

        public static final int ssdk_share_to_facebook = 2131165431;

        public static final int ssdk_share_to_googleplus = 2131165432;

        public static final int ssdk_share_to_mingdao = 2131165433;

        public static final int ssdk_share_to_qq = 2131165434;

        public static final int ssdk_share_to_qzone = 2131165435;

        public static final int ssdk_share_to_qzone_default = 2131165436;

        public static final int ssdk_share_to_youtube = 2131165437;

        public static final int ssdk_shortmessage = 2131165438;

        public static final int ssdk_sina_web_close = 2131165439;

        public static final int ssdk_sina_web_login_title = 2131165440;

        public static final int ssdk_sina_web_net_error = 2131165441;

        public static final int ssdk_sina_web_refresh = 2131165442;

        public static final int ssdk_sina_web_title = 2131165443;

        public static final int ssdk_sinaweibo = 2131165444;

        public static final int ssdk_sms_btn_next = 2131165445;

        public static final int ssdk_sms_btn_sende_voice = 2131165446;

        public static final int ssdk_sms_btn_submit = 2131165447;

        public static final int ssdk_sms_china = 2131165448;

        public static final int ssdk_sms_choose_country = 2131165449;

        public static final int ssdk_sms_code = 2131165450;

        public static final int ssdk_sms_country_search = 2131165451;

        public static final int ssdk_sms_dialog_btn_back = 2131165452;

        public static final int ssdk_sms_dialog_btn_cancel = 2131165453;

        public static final int ssdk_sms_dialog_btn_login = 2131165454;

        public static final int ssdk_sms_dialog_btn_ok = 2131165455;

        public static final int ssdk_sms_dialog_btn_sure = 2131165456;

        public static final int ssdk_sms_dialog_btn_wait = 2131165457;

        public static final int ssdk_sms_dialog_close_identify_page = 2131165458;

        public static final int ssdk_sms_dialog_confirm_des = 2131165459;

        public static final int ssdk_sms_dialog_confirm_title = 2131165460;

        public static final int ssdk_sms_dialog_error_code = 2131165461;

        public static final int ssdk_sms_dialog_error_des = 2131165462;

        public static final int ssdk_sms_dialog_error_desc_100 = 2131165463;

        public static final int ssdk_sms_dialog_error_desc_101 = 2131165464;

        public static final int ssdk_sms_dialog_error_desc_102 = 2131165465;

        public static final int ssdk_sms_dialog_error_desc_103 = 2131165466;

        public static final int ssdk_sms_dialog_error_desc_104 = 2131165467;

        public static final int ssdk_sms_dialog_error_desc_105 = 2131165468;

        public static final int ssdk_sms_dialog_error_desc_106 = 2131165469;

        public static final int ssdk_sms_dialog_error_desc_107 = 2131165470;

        public static final int ssdk_sms_dialog_error_desc_108 = 2131165471;

        public static final int ssdk_sms_dialog_error_desc_109 = 2131165472;

        public static final int ssdk_sms_dialog_error_title = 2131165473;

        public static final int ssdk_sms_dialog_login_success = 2131165474;

        public static final int ssdk_sms_dialog_net_error = 2131165475;

        public static final int ssdk_sms_dialog_send_success = 2131165476;

        public static final int ssdk_sms_dialog_smart_dec = 2131165477;

        public static final int ssdk_sms_dialog_smart_title = 2131165478;

        public static final int ssdk_sms_dialog_system_error = 2131165479;

        public static final int ssdk_sms_dialog_voice_text = 2131165480;

        public static final int ssdk_sms_input_code_hint = 2131165481;

        public static final int ssdk_sms_input_phone_hint = 2131165482;

        public static final int ssdk_sms_input_voice_code = 2131165483;

        public static final int ssdk_sms_login = 2131165484;

        public static final int ssdk_sms_phone = 2131165485;

        public static final int ssdk_sms_send_again = 2131165486;

        public static final int ssdk_sms_top_identify_text = 2131165487;

        public static final int ssdk_sms_top_text = 2131165488;

        public static final int ssdk_sms_zone = 2131165489;

        public static final int ssdk_sohumicroblog = 2131165490;

        public static final int ssdk_sohusuishenkan = 2131165491;

        public static final int ssdk_symbol_ellipsis = 2131165492;

        public static final int ssdk_telegram = 2131165493;

        public static final int ssdk_telegram_client_inavailable = 2131165494;

        public static final int ssdk_tencentweibo = 2131165495;

        public static final int ssdk_tumblr = 2131165496;

        public static final int ssdk_twitter = 2131165497;

        public static final int ssdk_use_login_button = 2131165498;

        public static final int ssdk_vkontakte = 2131165499;

        public static final int ssdk_website = 2131165500;

        public static final int ssdk_wechat = 2131165501;

        public static final int ssdk_wechat_client_inavailable = 2131165502;

        public static final int ssdk_wechatfavorite = 2131165503;

        public static final int ssdk_wechatmoments = 2131165504;

        public static final int ssdk_weibo_oauth_regiseter = 2131165505;

        public static final int ssdk_weibo_upload_content = 2131165506;

        public static final int ssdk_whatsapp = 2131165507;

        public static final int ssdk_whatsapp_client_inavailable = 2131165508;

        public static final int ssdk_yixin = 2131165509;

        public static final int ssdk_yixin_client_inavailable = 2131165510;

        public static final int ssdk_yixinmoments = 2131165511;

        public static final int ssdk_youdao = 2131165512;

        public static final int ssdk_youtube = 2131165513;

        public static final int ssdk_instapager_login_html = 2131165829;

        public static final int app_name = 2131165650;

    }

    public final static class id {

        public static final int ssdk_sms_id_iv_clear = 2131623953;

        public static final int ssdk_sms_id_clCountry = 2131623950;

        public static final int ssdk_sms_id_et_put_identify = 2131623951;

        public static final int ssdk_sms_id_ll_back = 2131623956;

        public static final int ssdk_sms_id_ivSearch = 2131623952;

        public static final int ssdk_sms_id_llTitle = 2131623955;

        public static final int ssdk_sms_id_tv_title = 2131623957;

        public static final int ssdk_sms_id_llSearch = 2131623954;

        public static final int ssdk_sina_web_title_id = 2131623949;

    }

    public final static class drawable {

        public static final int ssdk_back_arr = 2130837941;

        public static final int ssdk_oks_classic_kaixin = 2130837958;

        public static final int ssdk_oks_classic_facebook = 2130837951;

        public static final int ssdk_oks_classic_alipay = 2130837943;

        public static final int ssdk_oks_classic_tencentweibo = 2130837975;

        public static final int ssdk_oks_classic_wechat = 2130837979;

        public static final int ssdk_oks_classic_kakaotalk = 2130837960;

        public static final int ssdk_auth_title_back = 2130837940;

        public static final int ssdk_oks_classic_sinaweibo = 2130837974;

        public static final int ssdk_oks_classic_youdao = 2130837985;

        public static final int ssdk_oks_ptr_ptr = 2130837986;

        public static final int ssdk_oks_classic_dropbox = 2130837948;

        public static final int ssdk_oks_classic_googleplus = 2130837955;

        public static final int ssdk_oks_classic_platform_cell_back = 2130837967;

        public static final int ssdk_oks_classic_laiwangmoments = 2130837962;

        public static final int ssdk_oks_classic_linkedin = 2130837964;

        public static final int ssdk_oks_classic_whatsapp = 2130837982;

        public static final int ssdk_oks_classic_mingdao = 2130837965;

        public static final int ssdk_oks_classic_check_default = 2130837946;

        public static final int ssdk_oks_classic_line = 2130837963;

        public static final int ssdk_oks_classic_twitter = 2130837977;

        public static final int ssdk_oks_classic_wechatmoments = 2130837981;

        public static final int ssdk_oks_classic_pocket = 2130837968;

        public static final int ssdk_logo = 2130837942;

        public static final int ssdk_oks_classic_instagram = 2130837956;

        public static final int ssdk_oks_classic_shortmessage = 2130837973;

        public static final int ssdk_oks_classic_foursquare = 2130837954;

        public static final int ssdk_oks_classic_tumblr = 2130837976;

        public static final int ssdk_oks_classic_email = 2130837949;

        public static final int ssdk_oks_classic_evernote = 2130837950;

        public static final int ssdk_oks_classic_facebookmessenger = 2130837952;

        public static final int ssdk_oks_classic_douban = 2130837947;

        public static final int ssdk_title_div = 2130837987;

        public static final int ssdk_oks_classic_renren = 2130837972;

        public static final int ssdk_oks_classic_instapaper = 2130837957;

        public static final int ssdk_oks_classic_bluetooth = 2130837944;

        public static final int ssdk_oks_classic_wechatfavorite = 2130837980;

        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2130838043;

        public static final int ssdk_oks_classic_progressbar = 2130837969;

        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2130838042;

        public static final int ssdk_oks_classic_kakaostory = 2130837959;

        public static final int ssdk_oks_classic_flickr = 2130837953;

        public static final int ssdk_oks_classic_laiwang = 2130837961;

        public static final int ssdk_oks_classic_qzone = 2130837971;

        public static final int ssdk_oks_classic_pinterest = 2130837966;

        public static final int ssdk_oks_classic_vkontakte = 2130837978;

        public static final int ssdk_oks_classic_check_checked = 2130837945;

        public static final int ssdk_oks_classic_qq = 2130837970;

        public static final int ssdk_oks_classic_yixinmoments = 2130837984;

        public static final int ssdk_oks_classic_yixin = 2130837983;

    }

    public final static class array {

        public static final int smssdk_country_group_s = 2131230738;

        public static final int smssdk_country_group_c = 2131230722;

        public static final int smssdk_country_group_f = 2131230725;

        public static final int smssdk_country_group_l = 2131230731;

        public static final int smssdk_country_group_r = 2131230737;

        public static final int smssdk_country_group_j = 2131230729;

        public static final int smssdk_country_group_u = 2131230740;

        public static final int smssdk_country_group_n = 2131230733;

        public static final int smssdk_country_group_h = 2131230727;

        public static final int smssdk_country_group_z = 2131230745;

        public static final int smssdk_country_group_a = 2131230720;

        public static final int smssdk_country_group_g = 2131230726;

        public static final int smssdk_country_group_d = 2131230723;

        public static final int smssdk_country_group_b = 2131230721;

        public static final int smssdk_country_group_q = 2131230736;

        public static final int smssdk_country_group_k = 2131230730;

        public static final int smssdk_country_group_x = 2131230743;

        public static final int smssdk_country_group_e = 2131230724;

        public static final int smssdk_country_group_o = 2131230734;

        public static final int smssdk_country_group_w = 2131230742;

        public static final int smssdk_country_group_t = 2131230739;

        public static final int smssdk_country_group_m = 2131230732;

        public static final int smssdk_country_group_p = 2131230735;

        public static final int smssdk_country_group_y = 2131230744;

        public static final int smssdk_country_group_i = 2131230728;

        public static final int smssdk_country_group_v = 2131230741;

    }
}
