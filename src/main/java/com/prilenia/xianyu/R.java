package com.prilenia.xianyu;

public final class R
{
  private R(){}
  public static final class anim
  {
    public static final int push_bottom_in = 2130772036;
    public static final int push_bottom_out = 2130772037;
    private anim() {}
  }

  public static final class attr
  {
    public static final int border_color = 2130903166;
    public static final int border_width = 2130903167;
    public static final int circleWidth = 2130903270;
    public static final int clickableItemBackground = 2130903279;
    public static final int color1 = 2130903304;
    public static final int cvalue = 2130903427;
    public static final int h = 2130903605;
    public static final int maxValue = 2130903860;
    public static final int progress = 2130904005;
    public static final int progressBarColor = 2130904006;
    public static final int textColor = 2130904241;
    public static final int textSize = 2130904259;
    public static final int w = 2130904380;
    private attr() {}
  }

  public static final class color
  {
    public static final int black = 2131034145;
    public static final int black_normal = 2131034146;
    public static final int blue = 2131034147;
    public static final int colorAccent = 2131034163;
    public static final int colorPrimary = 2131034164;
    public static final int colorPrimaryDark = 2131034165;
    public static final int divider = 2131034208;
    public static final int divider_area = 2131034209;
    public static final int gray = 2131034216;
    public static final int gray_normal = 2131034217;
    public static final int half_black = 2131034218;
    public static final int orange = 2131034875;
    public static final int red = 2131034927;
    public static final int text_red = 2131034941;
    public static final int title_normal = 2131034942;
    public static final int transparent = 2131034945;
    public static final int white = 2131034970;
    public static final int white30 = 2131034971;
    public static final int white80 = 2131034972;
    private color() {}
  }

  public static final class dimen
  {
    public static final int activity_horizontal_margin = 2131099729;
    public static final int activity_vertical_margin = 2131099730;
    public static final int margin12 = 2131100192;
    public static final int margin16 = 2131100193;
    public static final int margin20 = 2131100194;
    public static final int margin32 = 2131100195;
    public static final int rl_statubar = 2131100454;
    public static final int statusbar_view_height = 2131100456;
    public static final int tv12 = 2131100469;
    public static final int tv14 = 2131100470;
    public static final int tv15 = 2131100471;
    public static final int tv16 = 2131100472;
    public static final int tv18 = 2131100473;
    public static final int video_play_icon_size = 2131100496;
    private dimen() {}
  }

  public static final class drawable
  {
    public static final int arrow_down = 2131165304;
    public static final int arrow_right = 2131165305;
    public static final int arrow_right_yellow = 2131165306;
    public static final int back = 2131165309;
    public static final int bg_ad = 2131165310;
    public static final int bg_button_code = 2131165311;
    public static final int bg_button_login = 2131165312;
    public static final int bg_button_register = 2131165313;
    public static final int bg_common_btn = 2131165314;
    public static final int bg_et = 2131165315;
    public static final int bg_et_big = 2131165316;
    public static final int bg_login = 2131165317;
    public static final int bg_login_en = 2131165318;
    public static final int bg_mainitem = 2131165319;
    public static final int bg_maintop_down = 2131165320;
    public static final int bg_mine = 2131165321;
    public static final int bg_mine_kuang = 2131165322;
    public static final int bg_screen_1 = 2131165323;
    public static final int bg_search = 2131165324;
    public static final int body_screen_1 = 2131165325;
    public static final int check_selector_pay = 2131165334;
    public static final int circle_red = 2131165335;
    public static final int common_card_bg = 2131165336;
    public static final int footer_screen_1 = 2131165371;
    public static final int footer_screen_2 = 2131165372;
    public static final int ic_launcher_background = 2131165383;
    public static final int ic_launcher_foreground = 2131165384;
    public static final int icon_01 = 2131165393;
    public static final int icon_02 = 2131165394;
    public static final int icon_03 = 2131165395;
    public static final int icon_04 = 2131165396;
    public static final int icon_1 = 2131165397;
    public static final int icon_2 = 2131165398;
    public static final int icon_3 = 2131165399;
    public static final int icon_4 = 2131165400;
    public static final int icon_ad = 2131165401;
    public static final int icon_addpic = 2131165402;
    public static final int icon_ali_pay = 2131165403;
    public static final int icon_choose_pay = 2131165404;
    public static final int icon_close = 2131165405;
    public static final int icon_close_dialog = 2131165406;
    public static final int icon_danbao = 2131165407;
    public static final int icon_danbao_en = 2131165408;
    public static final int icon_delete = 2131165409;
    public static final int icon_fav = 2131165410;
    public static final int icon_fav_on = 2131165411;
    public static final int icon_handle_right_1 = 2131165412;
    public static final int icon_home_jingpingtuijian = 2131165413;
    public static final int icon_jia = 2131165414;
    public static final int icon_jian = 2131165415;
    public static final int icon_jianon = 2131165416;
    public static final int icon_jiaon = 2131165417;
    public static final int icon_kuai = 2131165418;
    public static final int icon_main1 = 2131165419;
    public static final int icon_main2 = 2131165420;
    public static final int icon_main3 = 2131165421;
    public static final int icon_main4 = 2131165422;
    public static final int icon_main5 = 2131165423;
    public static final int icon_main6 = 2131165424;
    public static final int icon_mainsub1 = 2131165425;
    public static final int icon_mainsub1_en = 2131165426;
    public static final int icon_mainsub2 = 2131165427;
    public static final int icon_mainsub2_en = 2131165428;
    public static final int icon_mainsub3 = 2131165429;
    public static final int icon_mainsub3_en = 2131165430;
    public static final int icon_message = 2131165431;
    public static final int icon_mine1 = 2131165432;
    public static final int icon_mine2 = 2131165433;
    public static final int icon_mine3 = 2131165434;
    public static final int icon_mine4 = 2131165435;
    public static final int icon_mine5 = 2131165436;
    public static final int icon_mine6 = 2131165437;
    public static final int icon_mine7 = 2131165438;
    public static final int icon_mine8 = 2131165439;
    public static final int icon_mine_rz = 2131165440;
    public static final int icon_nine_pay = 2131165441;
    public static final int icon_pay_fial = 2131165442;
    public static final int icon_pay_success = 2131165443;
    public static final int icon_search = 2131165444;
    public static final int icon_setpic = 2131165445;
    public static final int icon_setting = 2131165446;
    public static final int icon_share = 2131165447;
    public static final int icon_share1 = 2131165448;
    public static final int icon_share2 = 2131165449;
    public static final int icon_share3 = 2131165450;
    public static final int icon_share4 = 2131165451;
    public static final int icon_splash = 2131165452;
    public static final int icon_tip = 2131165453;
    public static final int icon_tj = 2131165454;
    public static final int icon_tj_en = 2131165455;
    public static final int icon_video_play = 2131165456;
    public static final int icon_weixin_pay = 2131165457;
    public static final int icon_zhihuan = 2131165458;
    public static final int iconfont_square = 2131165459;
    public static final int iconfont_squarecheck = 2131165460;
    public static final int image_default = 2131165461;
    public static final int image_default_circle = 2131165462;
    public static final int image_no = 2131165463;
    public static final int img_home_more = 2131165464;
    public static final int login_bg = 2131165466;
    public static final int login_logo = 2131165467;
    public static final int oval_white = 2131165541;
    public static final int pointing_right = 2131165542;
    public static final int radio_off = 2131165605;
    public static final int radio_on = 2131165606;
    public static final int selector_checkbox_login = 2131165608;
    public static final int selector_jia = 2131165609;
    public static final int selector_jian = 2131165610;
    public static final int shape_common_yellow_4dp = 2131165611;
    public static final int shape_white_4dp = 2131165612;
    public static final int title_screen_1 = 2131165614;
    public static final int video_play_btn = 2131165654;
    private drawable() {}
  }

  public static final class id
  {
    public static final int ac_version_code = 2131230734;
    public static final int action_1 = 2131230773;
    public static final int auth_code = 2131230812;
    public static final int btn = 2131230834;
    public static final int btn2 = 2131230835;
    public static final int btnClose = 2131230837;
    public static final int btn_buy = 2131230839;
    public static final int btn_change = 2131230841;
    public static final int btn_change_mobile = 2131230842;
    public static final int btn_code = 2131230843;
    public static final int btn_login = 2131230845;
    public static final int btn_register = 2131230846;
    public static final int btn_zhihuan = 2131230847;
    public static final int cb = 2131230854;
    public static final int change_mobile_btn = 2131230864;
    public static final int et_code = 2131230940;
    public static final int et_cz = 2131230941;
    public static final int et_dsr = 2131230942;
    public static final int et_email = 2131230943;
    public static final int et_from = 2131230944;
    public static final int et_id = 2131230945;
    public static final int et_name = 2131230946;
    public static final int et_phone = 2131230947;
    public static final int et_pinxiang = 2131230948;
    public static final int et_price = 2131230949;
    public static final int et_size = 2131230950;
    public static final int et_title = 2131230951;
    public static final int et_weight = 2131230952;
    public static final int fl_top = 2131230995;
    public static final int get_auth_code = 2131231006;
    public static final int ib_msg = 2131231025;
    public static final int ib_setting = 2131231026;
    public static final int image = 2131231032;
    public static final int img_empty = 2131231039;
    public static final int indicator = 2131231043;
    public static final int iv = 2131231049;
    public static final int iv1 = 2131231050;
    public static final int iv2 = 2131231051;
    public static final int iv3 = 2131231052;
    public static final int iv4 = 2131231053;
    public static final int iv_bao = 2131231058;
    public static final int iv_close = 2131231059;
    public static final int iv_delete = 2131231060;
    public static final int iv_fav = 2131231061;
    public static final int iv_handle_3 = 2131231062;
    public static final int iv_jia = 2131231063;
    public static final int iv_jian = 2131231064;
    public static final int iv_main1 = 2131231065;
    public static final int iv_main2 = 2131231066;
    public static final int iv_main3 = 2131231067;
    public static final int iv_tj = 2131231071;
    public static final int iv_top = 2131231072;
    public static final int iv_video_icon = 2131231073;
    public static final int iv_video_play = 2131231074;
    public static final int iv_video_view = 2131231075;
    public static final int iv_video_view_layout = 2131231076;
    public static final int layout = 2131231082;
    public static final int layout_more_all = 2131231085;
    public static final int ll = 2131231098;
    public static final int ll_ali = 2131231099;
    public static final int ll_area = 2131231100;
    public static final int ll_bottom = 2131231101;
    public static final int ll_cache = 2131231102;
    public static final int ll_cancel = 2131231103;
    public static final int ll_category = 2131231104;
    public static final int ll_changeLan = 2131231105;
    public static final int ll_count = 2131231106;
    public static final int ll_fav = 2131231107;
    public static final int ll_mine = 2131231108;
    public static final int ll_my_1 = 2131231109;
    public static final int ll_my_2 = 2131231110;
    public static final int ll_my_3 = 2131231111;
    public static final int ll_my_4 = 2131231112;
    public static final int ll_my_5 = 2131231113;
    public static final int ll_my_6 = 2131231114;
    public static final int ll_my_7 = 2131231115;
    public static final int ll_my_8 = 2131231116;
    public static final int ll_my_9 = 2131231117;
    public static final int ll_wx = 2131231119;
    public static final int mViewPager = 2131231123;
    public static final int mobile = 2131231157;
    public static final int mqv = 2131231167;
    public static final int pb_loading = 2131231246;
    public static final int progressBar = 2131231256;
    public static final int progressbar = 2131231259;
    public static final int rb_ali = 2131231278;
    public static final int rb_mine = 2131231279;
    public static final int rb_wx = 2131231280;
    public static final int rl_top = 2131231291;
    public static final int rlv = 2131231292;
    public static final int rlv_1 = 2131231293;
    public static final int rlv_2 = 2131231294;
    public static final int rlv_3 = 2131231295;
    public static final int rlv_pic1 = 2131231296;
    public static final int rlv_pic2 = 2131231297;
    public static final int rlv_top = 2131231298;
    public static final int rlv_video1 = 2131231299;
    public static final int root = 2131231300;
    public static final int setting_versioncode = 2131231335;
    public static final int tab = 2131231394;
    public static final int textView = 2131231416;
    public static final int toolbar = 2131231439;
    public static final int toolbar_title = 2131231440;
    public static final int tv = 2131231460;
    public static final int tv_1 = 2131231464;
    public static final int tv_2 = 2131231465;
    public static final int tv_3 = 2131231466;
    public static final int tv_4 = 2131231467;
    public static final int tv_about = 2131231468;
    public static final int tv_area = 2131231469;
    public static final int tv_auto = 2131231471;
    public static final int tv_cache = 2131231472;
    public static final int tv_cancel = 2131231473;
    public static final int tv_category = 2131231474;
    public static final int tv_cn = 2131231475;
    public static final int tv_confirm = 2131231476;
    public static final int tv_count = 2131231478;
    public static final int tv_dsr = 2131231483;
    public static final int tv_dsr_num = 2131231484;
    public static final int tv_en = 2131231486;
    public static final int tv_error = 2131231487;
    public static final int tv_fav = 2131231488;
    public static final int tv_feed = 2131231489;
    public static final int tv_from = 2131231491;
    public static final int tv_kucun = 2131231492;
    public static final int tv_lan = 2131231493;
    public static final int tv_left = 2131231494;
    public static final int tv_main1 = 2131231495;
    public static final int tv_money = 2131231497;
    public static final int tv_more1 = 2131231498;
    public static final int tv_more2 = 2131231499;
    public static final int tv_more3 = 2131231500;
    public static final int tv_more_all = 2131231501;
    public static final int tv_name = 2131231502;
    public static final int tv_num_1 = 2131231503;
    public static final int tv_num_2 = 2131231504;
    public static final int tv_num_3 = 2131231505;
    public static final int tv_num_4 = 2131231506;
    public static final int tv_price = 2131231507;
    public static final int tv_pro = 2131231508;
    public static final int tv_pro_0 = 2131231509;
    public static final int tv_pro_1 = 2131231510;
    public static final int tv_pro_2 = 2131231511;
    public static final int tv_px = 2131231512;
    public static final int tv_register_time = 2131231513;
    public static final int tv_search = 2131231514;
    public static final int tv_shiming = 2131231516;
    public static final int tv_size = 2131231517;
    public static final int tv_submit = 2131231518;
    public static final int tv_tip = 2131231519;
    public static final int tv_top = 2131231520;
    public static final int tv_topName = 2131231521;
    public static final int tv_video = 2131231523;
    public static final int tv_weight = 2131231524;
    public static final int upload_mask = 2131231532;
    public static final int videoView = 2131231536;
    public static final int viewPlayer = 2131231539;
    public static final int viewPlayerView = 2131231540;
    public static final int webView = 2131231552;
    private id() {}
  }

  public static final class layout
  {
    public static final int activity_change_mobile = 2131427356;
    public static final int activity_changelan = 2131427357;
    public static final int activity_goodsdetail = 2131427358;
    public static final int activity_login = 2131427359;
    public static final int activity_main = 2131427360;
    public static final int activity_pay_fail = 2131427361;
    public static final int activity_pay_review = 2131427362;
    public static final int activity_pay_success = 2131427363;
    public static final int activity_pulish = 2131427364;
    public static final int activity_register = 2131427365;
    public static final int activity_setting = 2131427366;
    public static final int activity_splash = 2131427367;
    public static final int activity_splash_new = 2131427368;
    public static final int activity_submit_success = 2131427369;
    public static final int activity_userinfo = 2131427370;
    public static final int activity_verify = 2131427371;
    public static final int activity_webview = 2131427372;
    public static final int activity_xieyi = 2131427373;
    public static final int dialog_buy = 2131427390;
    public static final int dialog_share = 2131427391;
    public static final int dialog_video = 2131427392;
    public static final int dialog_yinsi = 2131427393;
    public static final int fragment_main = 2131427400;
    public static final int fragment_mine = 2131427401;
    public static final int fragment_publish = 2131427402;
    public static final int fragment_webview = 2131427403;
    public static final int item_detail_head = 2131427406;
    public static final int item_detailpic = 2131427407;
    public static final int item_main = 2131427408;
    public static final int item_main_top = 2131427409;
    public static final int item_publish = 2131427413;
    public static final int item_video_publish = 2131427414;
    public static final int item_viewpager = 2131427415;
    public static final int layout_loading_view = 2131427416;
    public static final int loading_footer = 2131427417;
    public static final int toolbar = 2131427511;
    private layout() {}
  }

  public static final class menu
  {
    public static final int menu_next = 2131558400;
    public static final int menu_share = 2131558401;
    public static final int menu_sm = 2131558402;
    private menu() {}
  }

  public static final class mipmap
  {
    public static final int ic_launcher = 2131623937;
    public static final int ic_launcher_round = 2131623938;
    public static final int logo = 2131623939;
    public static final int logo_v1 = 2131623940;
    public static final int logo_v2 = 2131623941;
    private mipmap() {}
  }

  public static final class string
  {
    public static final int aboutUs = 2131820571;
    public static final int agree = 2131820572;
    public static final int all_product = 2131820573;
    public static final int all_product_no_num = 2131820574;
    public static final int app_name = 2131820576;
    public static final int area = 2131820578;
    public static final int auth = 2131820579;
    public static final int auth_fail = 2131820580;
    public static final int auth_success = 2131820581;
    public static final int back_to_choose_collection = 2131820582;
    public static final int back_to_home = 2131820583;
    public static final int back_to_user = 2131820584;
    public static final int buy = 2131820591;
    public static final int cancel = 2131820599;
    public static final int changeLan = 2131820600;
    public static final int change_mobile = 2131820601;
    public static final int change_mobile_captcha_placeholder = 2131820602;
    public static final int change_mobile_get_captcha = 2131820603;
    public static final int change_mobile_placeholder = 2131820604;
    public static final int change_mobile_tips = 2131820605;
    public static final int change_mobile_title = 2131820606;
    public static final int change_pay_type = 2131820607;
    public static final int choose_area = 2131820611;
    public static final int choose_categary = 2131820612;
    public static final int choose_num = 2131820613;
    public static final int choose_pay_type = 2131820614;
    public static final int choose_product_area = 2131820615;
    public static final int choose_product_count = 2131820616;
    public static final int clear_cache = 2131820617;
    public static final int click_change_avatar = 2131820619;
    public static final int close = 2131820620;
    public static final int collection_detail = 2131820621;
    public static final int confirm = 2131820622;
    public static final int confirm_delete_cache = 2131820623;
    public static final int contact_phone = 2131820624;
    public static final int dial = 2131820625;
    public static final int doubeclick_exit = 2131820626;
    public static final int email = 2131820627;
    public static final int fav_count = 2131820665;
    public static final int favorite = 2131820666;
    public static final int favorited = 2131820667;
    public static final int fax = 2131820668;
    public static final int feedback = 2131820669;
    public static final int getVerifyCode = 2131820670;
    public static final int giveUp_back_to_choose_collection = 2131820671;
    public static final int giveUp_back_to_home = 2131820672;
    public static final int goodsdetail_detail = 2131820673;
    public static final int goodsdetail_detail_tip = 2131820674;
    public static final int goodsdetail_dsr = 2131820675;
    public static final int goodsdetail_dsr_tip = 2131820676;
    public static final int goodsdetail_from = 2131820677;
    public static final int goodsdetail_kc = 2131820678;
    public static final int goodsdetail_px = 2131820679;
    public static final int goodsdetail_selfprice = 2131820680;
    public static final int goodsdetail_size = 2131820681;
    public static final int goodsdetail_size_tip = 2131820682;
    public static final int goodsdetail_weight = 2131820683;
    public static final int goodsdetail_weight_tip = 2131820684;
    public static final int goodsvideo_detail = 2131820685;
    public static final int goodsvideo_detail_tip = 2131820686;
    public static final int have_realName = 2131820687;
    public static final int hint_product_from = 2131820689;
    public static final int hint_product_phase = 2131820690;
    public static final int hint_product_size = 2131820691;
    public static final int hint_product_title = 2131820692;
    public static final int hint_product_weight = 2131820693;
    public static final int hold_send_suc = 2131820694;
    public static final int home = 2131820695;
    public static final int idCard = 2131820697;
    public static final int initialzation_faild = 2131820699;
    public static final int inventory = 2131820700;
    public static final int kucun_not_enough = 2131820703;
    public static final int language_auto = 2131820704;
    public static final int language_cn = 2131820705;
    public static final int language_en = 2131820706;
    public static final int left = 2131820707;
    public static final int loadingView_empty = 2131820708;
    public static final int loadingView_error_msg = 2131820709;
    public static final int login = 2131820710;
    public static final int logout = 2131820711;
    public static final int main_top1 = 2131820728;
    public static final int main_top2 = 2131820729;
    public static final int main_top3 = 2131820730;
    public static final int main_top4 = 2131820731;
    public static final int main_top5 = 2131820732;
    public static final int message = 2131820755;
    public static final int mine = 2131820756;
    public static final int mine_1 = 2131820757;
    public static final int mine_2 = 2131820758;
    public static final int mine_3 = 2131820759;
    public static final int mine_4 = 2131820760;
    public static final int mine_5 = 2131820761;
    public static final int mine_6 = 2131820762;
    public static final int mine_7 = 2131820763;
    public static final int mine_8 = 2131820764;
    public static final int mine_9 = 2131820765;
    public static final int next = 2131820828;
    public static final int nick = 2131820829;
    public static final int not_agree = 2131820832;
    public static final int not_enough_pay = 2131820833;
    public static final int order = 2131820834;
    public static final int other = 2131820835;
    public static final int pay = 2131820841;
    public static final int pay_ali = 2131820842;
    public static final int pay_balance = 2131820843;
    public static final int pay_confirm = 2131820844;
    public static final int pay_fail = 2131820845;
    public static final int pay_review = 2131820846;
    public static final int pay_success = 2131820847;
    public static final int pay_wechat = 2131820848;
    public static final int phoneNumber = 2131820849;
    public static final int please_hold = 2131820850;
    public static final int please_input_contact_phone = 2131820851;
    public static final int please_input_email = 2131820852;
    public static final int please_input_fax = 2131820853;
    public static final int please_input_idCard = 2131820854;
    public static final int please_input_nick = 2131820855;
    public static final int please_input_phoneNumber = 2131820856;
    public static final int please_input_product_dsr = 2131820857;
    public static final int please_input_product_dsr2 = 2131820858;
    public static final int please_input_product_from = 2131820859;
    public static final int please_input_product_phase = 2131820860;
    public static final int please_input_product_title = 2131820861;
    public static final int please_input_realName = 2131820862;
    public static final int please_input_right_email = 2131820863;
    public static final int please_input_right_phoneNumber = 2131820864;
    public static final int please_input_search = 2131820865;
    public static final int please_input_self_price = 2131820866;
    public static final int please_input_verifyCode = 2131820867;
    public static final int please_upload_dsrPic = 2131820868;
    public static final int please_upload_dsrPic_minnum = 2131820869;
    public static final int please_upload_mainPic = 2131820870;
    public static final int please_upload_mainPic_minnum = 2131820871;
    public static final int please_upload_video_minnum = 2131820872;
    public static final int please_wait_upload_video = 2131820873;
    public static final int privacy_protocol_1 = 2131820874;
    public static final int privacy_protocol_title_1 = 2131820875;
    public static final int product_from = 2131820876;
    public static final int product_phase = 2131820877;
    public static final int product_size = 2131820878;
    public static final int product_weight = 2131820879;
    public static final int publish = 2131820956;
    public static final int publish_collection = 2131820957;
    public static final int publish_edit_collection = 2131820958;
    public static final int publish_protocol = 2131820959;
    public static final int publish_protocol_title = 2131820960;
    public static final int qZone = 2131820961;
    public static final int qq_friend = 2131820962;
    public static final int read_more = 2131820963;
    public static final int read_more_1 = 2131820964;
    public static final int read_more_2 = 2131820965;
    public static final int read_more_3 = 2131820966;
    public static final int read_more_4 = 2131820967;
    public static final int realName = 2131820968;
    public static final int realName_verify = 2131820969;
    public static final int register = 2131820970;
    public static final int register_agree = 2131820971;
    public static final int register_login = 2131820972;
    public static final int replacement = 2131820973;
    public static final int resend_code = 2131820974;
    public static final int reviewFee = 2131820975;
    public static final int save = 2131820976;
    public static final int self_price = 2131820981;
    public static final int setting = 2131820982;
    public static final int share_content = 2131820983;
    public static final int share_title = 2131820984;
    public static final int share_to = 2131820985;
    public static final int submit = 2131820989;
    public static final int submit_info = 2131820990;
    public static final int suc_change = 2131820991;
    public static final int suc_login = 2131820992;
    public static final int suc_submitInfo = 2131820993;
    public static final int success_cancel_collect = 2131820994;
    public static final int success_collect = 2131820995;
    public static final int tip = 2131820996;
    public static final int tip_goodsdetail1 = 2131820997;
    public static final int tip_pay = 2131820998;
    public static final int tip_pay_success = 2131820999;
    public static final int tip_pic1 = 2131821000;
    public static final int tip_pic2 = 2131821001;
    public static final int tip_realName = 2131821002;
    public static final int tip_submit_suc = 2131821003;
    public static final int upload_dsrPic = 2131821015;
    public static final int upload_dsrVideo = 2131821016;
    public static final int upload_mainPic = 2131821017;
    public static final int user_protocol = 2131821018;
    public static final int user_protocol_1 = 2131821019;
    public static final int user_protocol_confrim = 2131821020;
    public static final int user_protocol_title = 2131821021;
    public static final int user_protocol_title_1 = 2131821022;
    public static final int verifyCode = 2131821023;
    public static final int version_code = 2131821024;
    public static final int video_tips_message = 2131821025;
    public static final int wechat_cicle = 2131821026;
    public static final int wechat_friend = 2131821027;
    public static final int wrong_default = 2131821028;
    public static final int yuan = 2131821029;
    public static final int zhuxiao = 2131821030;
    private string() {}
  }

  public static final class style
  {
    public static final int AnimBottom = 2131886082;
    public static final int AppTheme = 2131886092;
    public static final int DialogStyleBottom = 2131886373;
    public static final int DialogStyleNormal = 2131886374;
    public static final int ToolbarTheme = 2131886844;
    public static final int tablayout_text = 2131887222;
    private style() {}
  }

  public static final class styleable
  {
    private styleable() {}
    public static final int[] CircleImageView = {
      2130903166, 2130903167
    };
    public static final int[] CircleProgressBar = {
      2130903270, 2130903304, 2130903427, 2130903860, 2130904005, 2130904006, 2130904241, 2130904259
    };
    public static final int CircleImageView_border_color = 0;
    public static final int CircleImageView_border_width = 1;
    public static final int CircleProgressBar_circleWidth = 0;
    public static final int CircleProgressBar_color1 = 1;
    public static final int CircleProgressBar_cvalue = 2;
    public static final int CircleProgressBar_maxValue = 3;
    public static final int CircleProgressBar_progress = 4;
    public static final int CircleProgressBar_progressBarColor = 5;
    public static final int CircleProgressBar_textColor = 6;
    public static final int CircleProgressBar_textSize = 7;
    public static final int[] ScaleView = {
      2130903605, 2130904380
    };
    public static final int ScaleView_h = 0;
    public static final int ScaleView_w = 1;
  }

  public static final class xml
  {
    public static final int filepaths = 2132017152;
    public static final int network_security_config = 2132017153;
    public static final int provider_paths = 2132017154;
    private xml() {}
  }
}
