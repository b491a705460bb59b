package com.zalrorix.myindana;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int com_google_android_gms_fonts_certs=0x7f030000;

    public static int com_google_android_gms_fonts_certs_dev=0x7f030001;

    public static int com_google_android_gms_fonts_certs_prod=0x7f030002;

    public static int preloaded_fonts=0x7f030003;
  }

  public static final class color {
    private color() {}

    public static int black=0x7f060021;

    public static int blue1=0x7f060022;

    public static int colorGrey100=0x7f060031;

    public static int colorGrey200=0x7f060032;

    public static int colorGrey300=0x7f060033;

    public static int colorGrey400=0x7f060034;

    public static int colorGrey50=0x7f060035;

    public static int colorGrey500=0x7f060036;

    public static int colorIcon=0x7f060037;

    public static int green1=0x7f060071;

    public static int ic_launcher_background=0x7f060074;

    public static int material_amber_100=0x7f060228;

    public static int material_amber_200=0x7f060229;

    public static int material_amber_300=0x7f06022a;

    public static int material_amber_400=0x7f06022b;

    public static int material_amber_50=0x7f06022c;

    public static int material_amber_500=0x7f06022d;

    public static int material_amber_600=0x7f06022e;

    public static int material_amber_700=0x7f06022f;

    public static int material_amber_800=0x7f060230;

    public static int material_amber_900=0x7f060231;

    public static int material_amber_accent_100=0x7f060232;

    public static int material_amber_accent_200=0x7f060233;

    public static int material_amber_accent_400=0x7f060234;

    public static int material_amber_accent_700=0x7f060235;

    public static int material_blue_100=0x7f060236;

    public static int material_blue_200=0x7f060237;

    public static int material_blue_300=0x7f060238;

    public static int material_blue_400=0x7f060239;

    public static int material_blue_50=0x7f06023a;

    public static int material_blue_500=0x7f06023b;

    public static int material_blue_600=0x7f06023c;

    public static int material_blue_700=0x7f06023d;

    public static int material_blue_800=0x7f06023e;

    public static int material_blue_900=0x7f06023f;

    public static int material_blue_accent_100=0x7f060240;

    public static int material_blue_accent_200=0x7f060241;

    public static int material_blue_accent_400=0x7f060242;

    public static int material_blue_accent_700=0x7f060243;

    public static int material_blue_grey_100=0x7f060244;

    public static int material_blue_grey_200=0x7f060245;

    public static int material_blue_grey_300=0x7f060246;

    public static int material_blue_grey_400=0x7f060247;

    public static int material_blue_grey_50=0x7f060248;

    public static int material_blue_grey_500=0x7f060249;

    public static int material_blue_grey_600=0x7f06024a;

    public static int material_blue_grey_700=0x7f06024b;

    public static int material_blue_grey_800=0x7f06024c;

    public static int material_blue_grey_900=0x7f06024d;

    public static int material_brown_100=0x7f06024f;

    public static int material_brown_200=0x7f060250;

    public static int material_brown_300=0x7f060251;

    public static int material_brown_400=0x7f060252;

    public static int material_brown_50=0x7f060253;

    public static int material_brown_500=0x7f060254;

    public static int material_brown_600=0x7f060255;

    public static int material_brown_700=0x7f060256;

    public static int material_brown_800=0x7f060257;

    public static int material_brown_900=0x7f060258;

    public static int material_cyan_100=0x7f06025a;

    public static int material_cyan_200=0x7f06025b;

    public static int material_cyan_300=0x7f06025c;

    public static int material_cyan_400=0x7f06025d;

    public static int material_cyan_50=0x7f06025e;

    public static int material_cyan_500=0x7f06025f;

    public static int material_cyan_600=0x7f060260;

    public static int material_cyan_700=0x7f060261;

    public static int material_cyan_800=0x7f060262;

    public static int material_cyan_900=0x7f060263;

    public static int material_cyan_accent_100=0x7f060264;

    public static int material_cyan_accent_200=0x7f060265;

    public static int material_cyan_accent_400=0x7f060266;

    public static int material_cyan_accent_700=0x7f060267;

    public static int material_deep_orange_100=0x7f060268;

    public static int material_deep_orange_200=0x7f060269;

    public static int material_deep_orange_300=0x7f06026a;

    public static int material_deep_orange_400=0x7f06026b;

    public static int material_deep_orange_50=0x7f06026c;

    public static int material_deep_orange_500=0x7f06026d;

    public static int material_deep_orange_600=0x7f06026e;

    public static int material_deep_orange_700=0x7f06026f;

    public static int material_deep_orange_800=0x7f060270;

    public static int material_deep_orange_900=0x7f060271;

    public static int material_deep_orange_accent_100=0x7f060272;

    public static int material_deep_orange_accent_200=0x7f060273;

    public static int material_deep_orange_accent_400=0x7f060274;

    public static int material_deep_orange_accent_700=0x7f060275;

    public static int material_deep_purple_100=0x7f060276;

    public static int material_deep_purple_200=0x7f060277;

    public static int material_deep_purple_300=0x7f060278;

    public static int material_deep_purple_400=0x7f060279;

    public static int material_deep_purple_50=0x7f06027a;

    public static int material_deep_purple_500=0x7f06027b;

    public static int material_deep_purple_600=0x7f06027c;

    public static int material_deep_purple_700=0x7f06027d;

    public static int material_deep_purple_800=0x7f06027e;

    public static int material_deep_purple_900=0x7f06027f;

    public static int material_deep_purple_accent_100=0x7f060280;

    public static int material_deep_purple_accent_200=0x7f060281;

    public static int material_deep_purple_accent_400=0x7f060282;

    public static int material_deep_purple_accent_700=0x7f060283;

    public static int material_green_100=0x7f0602d0;

    public static int material_green_200=0x7f0602d1;

    public static int material_green_300=0x7f0602d2;

    public static int material_green_400=0x7f0602d3;

    public static int material_green_50=0x7f0602d4;

    public static int material_green_500=0x7f0602d5;

    public static int material_green_600=0x7f0602d6;

    public static int material_green_700=0x7f0602d7;

    public static int material_green_800=0x7f0602d8;

    public static int material_green_900=0x7f0602d9;

    public static int material_green_accent_100=0x7f0602da;

    public static int material_green_accent_200=0x7f0602db;

    public static int material_green_accent_400=0x7f0602dc;

    public static int material_green_accent_700=0x7f0602dd;

    public static int material_grey_100=0x7f0602de;

    public static int material_grey_200=0x7f0602df;

    public static int material_grey_300=0x7f0602e0;

    public static int material_grey_400=0x7f0602e1;

    public static int material_grey_50=0x7f0602e2;

    public static int material_grey_500=0x7f0602e3;

    public static int material_grey_600=0x7f0602e4;

    public static int material_grey_700=0x7f0602e5;

    public static int material_grey_800=0x7f0602e6;

    public static int material_grey_900=0x7f0602e8;

    public static int material_indigo_100=0x7f0602ed;

    public static int material_indigo_200=0x7f0602ee;

    public static int material_indigo_300=0x7f0602ef;

    public static int material_indigo_400=0x7f0602f0;

    public static int material_indigo_50=0x7f0602f1;

    public static int material_indigo_500=0x7f0602f2;

    public static int material_indigo_600=0x7f0602f3;

    public static int material_indigo_700=0x7f0602f4;

    public static int material_indigo_800=0x7f0602f5;

    public static int material_indigo_900=0x7f0602f6;

    public static int material_indigo_accent_100=0x7f0602f7;

    public static int material_indigo_accent_200=0x7f0602f8;

    public static int material_indigo_accent_400=0x7f0602f9;

    public static int material_indigo_accent_700=0x7f0602fa;

    public static int material_light_blue_100=0x7f0602fb;

    public static int material_light_blue_200=0x7f0602fc;

    public static int material_light_blue_300=0x7f0602fd;

    public static int material_light_blue_400=0x7f0602fe;

    public static int material_light_blue_50=0x7f0602ff;

    public static int material_light_blue_500=0x7f060300;

    public static int material_light_blue_600=0x7f060301;

    public static int material_light_blue_700=0x7f060302;

    public static int material_light_blue_800=0x7f060303;

    public static int material_light_blue_900=0x7f060304;

    public static int material_light_blue_accent_100=0x7f060305;

    public static int material_light_blue_accent_200=0x7f060306;

    public static int material_light_blue_accent_400=0x7f060307;

    public static int material_light_blue_accent_700=0x7f060308;

    public static int material_light_green_100=0x7f060309;

    public static int material_light_green_200=0x7f06030a;

    public static int material_light_green_300=0x7f06030b;

    public static int material_light_green_400=0x7f06030c;

    public static int material_light_green_50=0x7f06030d;

    public static int material_light_green_500=0x7f06030e;

    public static int material_light_green_600=0x7f06030f;

    public static int material_light_green_700=0x7f060310;

    public static int material_light_green_800=0x7f060311;

    public static int material_light_green_900=0x7f060312;

    public static int material_light_green_accent_100=0x7f060313;

    public static int material_light_green_accent_200=0x7f060314;

    public static int material_light_green_accent_400=0x7f060315;

    public static int material_light_green_accent_700=0x7f060316;

    public static int material_lime_100=0x7f060317;

    public static int material_lime_200=0x7f060318;

    public static int material_lime_300=0x7f060319;

    public static int material_lime_400=0x7f06031a;

    public static int material_lime_50=0x7f06031b;

    public static int material_lime_500=0x7f06031c;

    public static int material_lime_600=0x7f06031d;

    public static int material_lime_700=0x7f06031e;

    public static int material_lime_800=0x7f06031f;

    public static int material_lime_900=0x7f060320;

    public static int material_lime_accent_100=0x7f060321;

    public static int material_lime_accent_200=0x7f060322;

    public static int material_lime_accent_400=0x7f060323;

    public static int material_lime_accent_700=0x7f060324;

    public static int material_orange_100=0x7f06032f;

    public static int material_orange_200=0x7f060330;

    public static int material_orange_300=0x7f060331;

    public static int material_orange_400=0x7f060332;

    public static int material_orange_50=0x7f060333;

    public static int material_orange_500=0x7f060334;

    public static int material_orange_600=0x7f060335;

    public static int material_orange_700=0x7f060336;

    public static int material_orange_800=0x7f060337;

    public static int material_orange_900=0x7f060338;

    public static int material_orange_accent_100=0x7f060339;

    public static int material_orange_accent_200=0x7f06033a;

    public static int material_orange_accent_400=0x7f06033b;

    public static int material_orange_accent_700=0x7f06033c;

    public static int material_pink_100=0x7f060371;

    public static int material_pink_200=0x7f060372;

    public static int material_pink_300=0x7f060373;

    public static int material_pink_400=0x7f060374;

    public static int material_pink_50=0x7f060375;

    public static int material_pink_500=0x7f060376;

    public static int material_pink_600=0x7f060377;

    public static int material_pink_700=0x7f060378;

    public static int material_pink_800=0x7f060379;

    public static int material_pink_900=0x7f06037a;

    public static int material_pink_accent_100=0x7f06037b;

    public static int material_pink_accent_200=0x7f06037c;

    public static int material_pink_accent_400=0x7f06037d;

    public static int material_pink_accent_700=0x7f06037e;

    public static int material_purple_100=0x7f06037f;

    public static int material_purple_200=0x7f060380;

    public static int material_purple_300=0x7f060381;

    public static int material_purple_400=0x7f060382;

    public static int material_purple_50=0x7f060383;

    public static int material_purple_500=0x7f060384;

    public static int material_purple_600=0x7f060385;

    public static int material_purple_700=0x7f060386;

    public static int material_purple_800=0x7f060387;

    public static int material_purple_900=0x7f060388;

    public static int material_purple_accent_100=0x7f060389;

    public static int material_purple_accent_200=0x7f06038a;

    public static int material_purple_accent_400=0x7f06038b;

    public static int material_purple_accent_700=0x7f06038c;

    public static int material_red_100=0x7f06038d;

    public static int material_red_200=0x7f06038e;

    public static int material_red_300=0x7f06038f;

    public static int material_red_400=0x7f060390;

    public static int material_red_50=0x7f060391;

    public static int material_red_500=0x7f060392;

    public static int material_red_600=0x7f060393;

    public static int material_red_700=0x7f060394;

    public static int material_red_800=0x7f060395;

    public static int material_red_900=0x7f060396;

    public static int material_red_accent_100=0x7f060397;

    public static int material_red_accent_200=0x7f060398;

    public static int material_red_accent_400=0x7f060399;

    public static int material_red_accent_700=0x7f06039a;

    public static int material_teal_100=0x7f0603a1;

    public static int material_teal_200=0x7f0603a2;

    public static int material_teal_300=0x7f0603a3;

    public static int material_teal_400=0x7f0603a4;

    public static int material_teal_50=0x7f0603a5;

    public static int material_teal_500=0x7f0603a6;

    public static int material_teal_600=0x7f0603a7;

    public static int material_teal_700=0x7f0603a8;

    public static int material_teal_800=0x7f0603a9;

    public static int material_teal_900=0x7f0603aa;

    public static int material_teal_accent_100=0x7f0603ab;

    public static int material_teal_accent_200=0x7f0603ac;

    public static int material_teal_accent_400=0x7f0603ad;

    public static int material_teal_accent_700=0x7f0603ae;

    public static int material_yellow_100=0x7f0603b4;

    public static int material_yellow_200=0x7f0603b5;

    public static int material_yellow_300=0x7f0603b6;

    public static int material_yellow_400=0x7f0603b7;

    public static int material_yellow_50=0x7f0603b8;

    public static int material_yellow_500=0x7f0603b9;

    public static int material_yellow_600=0x7f0603ba;

    public static int material_yellow_700=0x7f0603bb;

    public static int material_yellow_800=0x7f0603bc;

    public static int material_yellow_900=0x7f0603bd;

    public static int material_yellow_accent_100=0x7f0603be;

    public static int material_yellow_accent_200=0x7f0603bf;

    public static int material_yellow_accent_400=0x7f0603c0;

    public static int material_yellow_accent_700=0x7f0603c1;

    public static int purple_200=0x7f060403;

    public static int purple_500=0x7f060404;

    public static int purple_700=0x7f060405;

    public static int teal_200=0x7f060412;

    public static int teal_700=0x7f060413;

    public static int text_grey=0x7f060414;

    public static int white=0x7f060417;
  }

  public static final class dimen {
    private dimen() {}

    public static int fab_margin=0x7f070090;
  }

  public static final class drawable {
    private drawable() {}

    public static int border_circle1=0x7f08007a;

    public static int border_circle2=0x7f08007b;

    public static int border_circle_white=0x7f08007c;

    public static int border_corner1=0x7f08007d;

    public static int border_corner_white=0x7f08007e;

    public static int border_text=0x7f08007f;

    public static int circle_white=0x7f080088;

    public static int ic_baseline_account_circle_24=0x7f0800a4;

    public static int ic_baseline_arrow_drop_down_24=0x7f0800a5;

    public static int ic_baseline_delete_outline_24=0x7f0800a6;

    public static int ic_baseline_lock_24=0x7f0800a7;

    public static int ic_baseline_more_vert_24=0x7f0800a8;

    public static int ic_baseline_person_24=0x7f0800a9;

    public static int ic_baseline_security_update_24=0x7f0800aa;

    public static int ic_baseline_timelapse_24=0x7f0800ab;

    public static int ic_launcher_background=0x7f0800b5;

    public static int ic_launcher_foreground=0x7f0800b6;

    public static int ic_outline_shopping_cart_24=0x7f0800be;

    public static int ic_round_add_24=0x7f0800bf;

    public static int ic_round_add_a_photo_24=0x7f0800c0;

    public static int ic_round_arrow_back_24=0x7f0800c1;

    public static int ic_round_assignment_24=0x7f0800c2;

    public static int ic_round_category_24=0x7f0800c3;

    public static int ic_round_check_box_24=0x7f0800c4;

    public static int ic_round_check_box_outline_blank_24=0x7f0800c5;

    public static int ic_round_close_24=0x7f0800c6;

    public static int ic_round_content_copy_24=0x7f0800c7;

    public static int ic_round_download_24=0x7f0800c8;

    public static int ic_round_edit_24=0x7f0800c9;

    public static int ic_round_filter_list_24=0x7f0800ca;

    public static int ic_round_history_24=0x7f0800cb;

    public static int ic_round_home_24=0x7f0800cc;

    public static int ic_round_image_24=0x7f0800cd;

    public static int ic_round_keyboard_arrow_left_24=0x7f0800ce;

    public static int ic_round_keyboard_arrow_right_24=0x7f0800cf;

    public static int ic_round_keyboard_arrow_up_24=0x7f0800d0;

    public static int ic_round_logout_24=0x7f0800d1;

    public static int ic_round_menu_24=0x7f0800d2;

    public static int ic_round_notifications_none_24=0x7f0800d3;

    public static int ic_round_playlist_add_check_24=0x7f0800d4;

    public static int ic_round_remove_24=0x7f0800d5;

    public static int ic_round_remove_circle_outline_24=0x7f0800d6;

    public static int ic_round_save_24=0x7f0800d7;

    public static int ic_round_search_24=0x7f0800d8;

    public static int ic_round_swap_horiz_24=0x7f0800d9;

    public static int ic_round_switch_account_24=0x7f0800da;

    public static int ic_round_token_24=0x7f0800db;

    public static int img=0x7f0800dd;

    public static int zalrorix_barang=0x7f0800de;

    public static int zalrorix_bg3=0x7f0800df;

    public static int my_icon_kwarna=0x7f08011b;

    public static int myindana_icon=0x7f08011c;

    public static int myindana_icon2=0x7f08011d;

    public static int myindana_icon3=0x7f08011e;

    public static int myindana_icon4=0x7f08011f;

    public static int myindana_icon5=0x7f080120;

    public static int myindana_icon6=0x7f080121;

    public static int myindana_icon7=0x7f080122;

    public static int myindana_icon8=0x7f080123;

    public static int myindana_icon_home_menu=0x7f080124;

    public static int myindana_icon_inv=0x7f080125;

    public static int myindana_icon_kwarna=0x7f080126;

    public static int myindana_icon_tax=0x7f080127;

    public static int myindana_mono_icon=0x7f080128;

    public static int navigation_selector=0x7f08012a;

    public static int notif=0x7f08012b;

    public static int wa_icon=0x7f08013c;

    public static int wa_verified=0x7f08013d;
  }

  public static final class font {
    private font() {}

    public static int days_one=0x7f090000;

    public static int roboto=0x7f090001;

    public static int roboto_medium=0x7f090002;

    public static int rubik=0x7f090003;

    public static int rubik_light=0x7f090004;

    public static int rubik_medium=0x7f090005;
  }

  public static final class id {
    private id() {}

    public static int FirstFragment=0x7f0a0005;

    public static int SecondFragment=0x7f0a000d;

    public static int action_FirstFragment_to_SecondFragment=0x7f0a0036;

    public static int action_SecondFragment_to_FirstFragment=0x7f0a0037;

    public static int action_account_to_listInvoice=0x7f0a0038;

    public static int action_account_to_listOrder=0x7f0a0039;

    public static int action_home_to_listInvoice=0x7f0a0044;

    public static int action_home_to_listOrder=0x7f0a0045;

    public static int action_invoice_to_listInvoice=0x7f0a0047;

    public static int action_lhome_to_login=0x7f0a0048;

    public static int action_lorder_to_login=0x7f0a0049;

    public static int action_main_news_to_home=0x7f0a004a;

    public static int bottom_sheet_download_cvIcon=0x7f0a0070;

    public static int bottom_sheet_download_imgIcon=0x7f0a0071;

    public static int bottom_sheet_download_lblClose=0x7f0a0072;

    public static int bottom_sheet_download_lblOpen=0x7f0a0073;

    public static int bottom_sheet_download_lblProgress=0x7f0a0074;

    public static int bottom_sheet_download_llProgress=0x7f0a0075;

    public static int bottom_sheet_download_progressBar=0x7f0a0076;

    public static int btm_sheet_barang_btnClose=0x7f0a007b;

    public static int btm_sheet_barang_btnSubmit=0x7f0a007c;

    public static int btm_sheet_barang_btnVarian=0x7f0a007d;

    public static int btm_sheet_barang_cvFoto=0x7f0a007e;

    public static int btm_sheet_barang_imgFoto=0x7f0a007f;

    public static int btm_sheet_barang_imgMerk=0x7f0a0080;

    public static int btm_sheet_barang_lblHHarga=0x7f0a0081;

    public static int btm_sheet_barang_lblHVarian=0x7f0a0082;

    public static int btm_sheet_barang_lblHarga=0x7f0a0083;

    public static int btm_sheet_barang_lblNama=0x7f0a0084;

    public static int btm_sheet_barang_lblTitle=0x7f0a0085;

    public static int btm_sheet_barang_rvData=0x7f0a0086;

    public static int btm_sheet_barang_txtNote=0x7f0a0087;

    public static int btm_sheet_bayar_add_btnClose=0x7f0a0088;

    public static int btm_sheet_bayar_add_btnGambar=0x7f0a0089;

    public static int btm_sheet_bayar_add_btnJenis=0x7f0a008a;

    public static int btm_sheet_bayar_add_btnSearch=0x7f0a008b;

    public static int btm_sheet_bayar_add_btnSubmit=0x7f0a008c;

    public static int btm_sheet_bayar_add_btnVa=0x7f0a008d;

    public static int btm_sheet_bayar_add_clAdmin=0x7f0a008e;

    public static int btm_sheet_bayar_add_clGambar=0x7f0a008f;

    public static int btm_sheet_bayar_add_clHeader=0x7f0a0090;

    public static int btm_sheet_bayar_add_clPoin=0x7f0a0091;

    public static int btm_sheet_bayar_add_clVa=0x7f0a0092;

    public static int btm_sheet_bayar_add_cvGambar=0x7f0a0093;

    public static int btm_sheet_bayar_add_imgGambar=0x7f0a0094;

    public static int btm_sheet_bayar_add_imgVa=0x7f0a0095;

    public static int btm_sheet_bayar_add_lblAdmin=0x7f0a0096;

    public static int btm_sheet_bayar_add_lblHAdmin=0x7f0a0097;

    public static int btm_sheet_bayar_add_lblHGambar=0x7f0a0098;

    public static int btm_sheet_bayar_add_lblHJenis=0x7f0a0099;

    public static int btm_sheet_bayar_add_lblHPoin=0x7f0a009a;

    public static int btm_sheet_bayar_add_lblHSubtotal=0x7f0a009b;

    public static int btm_sheet_bayar_add_lblHTotal=0x7f0a009c;

    public static int btm_sheet_bayar_add_lblJenis=0x7f0a009d;

    public static int btm_sheet_bayar_add_lblNamaPel=0x7f0a009e;

    public static int btm_sheet_bayar_add_lblPoin=0x7f0a009f;

    public static int btm_sheet_bayar_add_lblSubtotal=0x7f0a00a0;

    public static int btm_sheet_bayar_add_lblTitle=0x7f0a00a1;

    public static int btm_sheet_bayar_add_lblTotal=0x7f0a00a2;

    public static int btm_sheet_bayar_add_lblVa=0x7f0a00a3;

    public static int btm_sheet_bayar_add_progressBar=0x7f0a00a4;

    public static int btm_sheet_bayar_detail_btnAmount=0x7f0a00a5;

    public static int btm_sheet_bayar_detail_btnClose=0x7f0a00a6;

    public static int btm_sheet_bayar_detail_btnSearch=0x7f0a00a7;

    public static int btm_sheet_bayar_detail_btnSubmit=0x7f0a00a8;

    public static int btm_sheet_bayar_detail_cbPoin=0x7f0a00a9;

    public static int btm_sheet_bayar_detail_clHeader=0x7f0a00aa;

    public static int btm_sheet_bayar_detail_clPoin=0x7f0a00ab;

    public static int btm_sheet_bayar_detail_clSisaInv=0x7f0a00ac;

    public static int btm_sheet_bayar_detail_lblAmount=0x7f0a00ad;

    public static int btm_sheet_bayar_detail_lblHAmount=0x7f0a00ae;

    public static int btm_sheet_bayar_detail_lblHPoin=0x7f0a00af;

    public static int btm_sheet_bayar_detail_lblHSisa=0x7f0a00b0;

    public static int btm_sheet_bayar_detail_lblHSisaInv=0x7f0a00b1;

    public static int btm_sheet_bayar_detail_lblHTotal=0x7f0a00b2;

    public static int btm_sheet_bayar_detail_lblNamaPel=0x7f0a00b3;

    public static int btm_sheet_bayar_detail_lblSisa=0x7f0a00b4;

    public static int btm_sheet_bayar_detail_lblSisaInv=0x7f0a00b5;

    public static int btm_sheet_bayar_detail_lblTitle=0x7f0a00b6;

    public static int btm_sheet_bayar_detail_lblTotal=0x7f0a00b7;

    public static int btm_sheet_bayar_detail_llTop=0x7f0a00b8;

    public static int btm_sheet_bayar_detail_rvData=0x7f0a00b9;

    public static int btm_sheet_bayar_pending_btnClose=0x7f0a00ba;

    public static int btm_sheet_bayar_pending_btnSearch=0x7f0a00bb;

    public static int btm_sheet_bayar_pending_clHeader=0x7f0a00bc;

    public static int btm_sheet_bayar_pending_lblNamaPel=0x7f0a00bd;

    public static int btm_sheet_bayar_pending_lblTitle=0x7f0a00be;

    public static int btm_sheet_bayar_pending_progressBar=0x7f0a00bf;

    public static int btm_sheet_bayar_pending_rvData=0x7f0a00c0;

    public static int btm_sheet_cart_btnClose=0x7f0a00c1;

    public static int btm_sheet_cart_btnSubmit=0x7f0a00c2;

    public static int btm_sheet_cart_clHeader=0x7f0a00c3;

    public static int btm_sheet_cart_clSubtotal=0x7f0a00c4;

    public static int btm_sheet_cart_lblDiskon=0x7f0a00c5;

    public static int btm_sheet_cart_lblHDiskon=0x7f0a00c6;

    public static int btm_sheet_cart_lblHSubtotal=0x7f0a00c7;

    public static int btm_sheet_cart_lblNamaPel=0x7f0a00c8;

    public static int btm_sheet_cart_lblSubmit=0x7f0a00c9;

    public static int btm_sheet_cart_lblSubtotal=0x7f0a00ca;

    public static int btm_sheet_cart_lblTitle=0x7f0a00cb;

    public static int btm_sheet_cart_rvData=0x7f0a00cc;

    public static int btm_sheet_inv_btnClose=0x7f0a00cd;

    public static int btm_sheet_inv_btnFilter=0x7f0a00ce;

    public static int btm_sheet_inv_btnSearch=0x7f0a00cf;

    public static int btm_sheet_inv_clHeader=0x7f0a00d0;

    public static int btm_sheet_inv_cvPending=0x7f0a00d1;

    public static int btm_sheet_inv_imgPending=0x7f0a00d2;

    public static int btm_sheet_inv_lblNamaPel=0x7f0a00d3;

    public static int btm_sheet_inv_lblPending=0x7f0a00d4;

    public static int btm_sheet_inv_lblRiwayat=0x7f0a00d5;

    public static int btm_sheet_inv_lblSubtitle=0x7f0a00d6;

    public static int btm_sheet_inv_lblTitle=0x7f0a00d7;

    public static int btm_sheet_inv_progressBar=0x7f0a00d8;

    public static int btm_sheet_inv_rvData=0x7f0a00d9;

    public static int btm_sheet_merk_btnClose=0x7f0a00da;

    public static int btm_sheet_merk_clHeader=0x7f0a00db;

    public static int btm_sheet_merk_imgIcon=0x7f0a00dc;

    public static int btm_sheet_merk_lblSubtitle=0x7f0a00dd;

    public static int btm_sheet_merk_lblTitle=0x7f0a00de;

    public static int btm_sheet_merk_progressBar=0x7f0a00df;

    public static int btm_sheet_merk_rvData=0x7f0a00e0;

    public static int btm_sheet_order_btnClose=0x7f0a00e1;

    public static int btm_sheet_order_btnFilter=0x7f0a00e2;

    public static int btm_sheet_order_btnSubmit=0x7f0a00e3;

    public static int btm_sheet_order_clHeader=0x7f0a00e4;

    public static int btm_sheet_order_data_btnClose=0x7f0a00e5;

    public static int btm_sheet_order_data_clHeader=0x7f0a00e6;

    public static int btm_sheet_order_data_lblTitle=0x7f0a00e7;

    public static int btm_sheet_order_data_rvData=0x7f0a00e8;

    public static int btm_sheet_order_lblNamaPel=0x7f0a00e9;

    public static int btm_sheet_order_lblTitle=0x7f0a00ea;

    public static int btm_sheet_order_progressBar=0x7f0a00eb;

    public static int btm_sheet_order_rvData=0x7f0a00ec;

    public static int btm_sheet_pass_btnClose=0x7f0a00ed;

    public static int btm_sheet_pass_btnSimpan=0x7f0a00ee;

    public static int btm_sheet_pass_clHeader=0x7f0a00ef;

    public static int btm_sheet_pass_clOldPass=0x7f0a00f0;

    public static int btm_sheet_pass_lblTitle=0x7f0a00f1;

    public static int btm_sheet_pass_progressBar=0x7f0a00f2;

    public static int btm_sheet_pass_tilNewPass=0x7f0a00f3;

    public static int btm_sheet_pass_tilOldPass=0x7f0a00f4;

    public static int btm_sheet_pass_tilReNewPass=0x7f0a00f5;

    public static int btm_sheet_pass_txtNewPass=0x7f0a00f6;

    public static int btm_sheet_pass_txtOldPass=0x7f0a00f7;

    public static int btm_sheet_pass_txtReNewPass=0x7f0a00f8;

    public static int btm_sheet_profile_btnClose=0x7f0a00f9;

    public static int btm_sheet_profile_btnFilter=0x7f0a00fa;

    public static int btm_sheet_profile_btnSearch=0x7f0a00fb;

    public static int btm_sheet_profile_clFoto=0x7f0a00fc;

    public static int btm_sheet_profile_clHeader=0x7f0a00fd;

    public static int btm_sheet_profile_imgFoto=0x7f0a00fe;

    public static int btm_sheet_profile_lblTitle=0x7f0a00ff;

    public static int btm_sheet_profile_progressBar=0x7f0a0100;

    public static int btm_sheet_profile_rvData=0x7f0a0101;

    public static int btm_sheet_search2_btnClose=0x7f0a0102;

    public static int btm_sheet_search2_btnSearch=0x7f0a0103;

    public static int btm_sheet_search2_clHeader=0x7f0a0104;

    public static int btm_sheet_search2_cvSearch=0x7f0a0105;

    public static int btm_sheet_search2_imgSearchClear=0x7f0a0106;

    public static int btm_sheet_search2_lblTitle=0x7f0a0107;

    public static int btm_sheet_search2_rvData=0x7f0a0108;

    public static int btm_sheet_search2_rvProgressBar=0x7f0a0109;

    public static int btm_sheet_search2_txtSearch=0x7f0a010a;

    public static int btm_sheet_search_btnClose=0x7f0a010b;

    public static int btm_sheet_search_clHeader=0x7f0a010c;

    public static int btm_sheet_search_clIcon=0x7f0a010d;

    public static int btm_sheet_search_imgIcon=0x7f0a010e;

    public static int btm_sheet_search_mdLine=0x7f0a010f;

    public static int btm_sheet_search_progressBar=0x7f0a0110;

    public static int btm_sheet_search_rvData=0x7f0a0111;

    public static int btm_sheet_search_tilFilter=0x7f0a0112;

    public static int btm_sheet_search_txtFilter=0x7f0a0113;

    public static int btn_sheet_inv_btnBayar=0x7f0a0114;

    public static int button_first=0x7f0a0116;

    public static int button_second=0x7f0a0117;

    public static int constraintLayout=0x7f0a0131;

    public static int dialog_bayar_pending_btnClose=0x7f0a014d;

    public static int dialog_bayar_pending_btnVA=0x7f0a014e;

    public static int dialog_bayar_pending_cvIcon=0x7f0a014f;

    public static int dialog_bayar_pending_imgIcon=0x7f0a0150;

    public static int dialog_bayar_pending_lblHInv=0x7f0a0151;

    public static int dialog_bayar_pending_lblHTotal=0x7f0a0152;

    public static int dialog_bayar_pending_lblHVA=0x7f0a0153;

    public static int dialog_bayar_pending_lblHValid=0x7f0a0154;

    public static int dialog_bayar_pending_lblInv=0x7f0a0155;

    public static int dialog_bayar_pending_lblJenis=0x7f0a0156;

    public static int dialog_bayar_pending_lblNama=0x7f0a0157;

    public static int dialog_bayar_pending_lblTotal=0x7f0a0158;

    public static int dialog_bayar_pending_lblVA=0x7f0a0159;

    public static int dialog_bayar_pending_lblValid=0x7f0a015a;

    public static int dialog_edittext_number_txtData=0x7f0a015c;

    public static int dialog_inv_dl_imgInv=0x7f0a015d;

    public static int dialog_inv_dl_imgTax=0x7f0a015e;

    public static int dialog_order_filter_btnACancel=0x7f0a015f;

    public static int dialog_order_filter_btnASubmit=0x7f0a0160;

    public static int dialog_order_filter_btnStatus=0x7f0a0161;

    public static int dialog_order_filter_clManual=0x7f0a0162;

    public static int dialog_order_filter_clPeriode=0x7f0a0163;

    public static int dialog_order_filter_lblHPeriode=0x7f0a0164;

    public static int dialog_order_filter_lblHStatus=0x7f0a0165;

    public static int dialog_order_filter_lblPeriodeDash=0x7f0a0166;

    public static int dialog_order_filter_lblStatus=0x7f0a0167;

    public static int dialog_order_filter_lblTglAkhir=0x7f0a0168;

    public static int dialog_order_filter_lblTglAwal=0x7f0a0169;

    public static int dialog_order_filter_mdLineAction=0x7f0a016a;

    public static int dialog_order_filter_mdPeriode=0x7f0a016b;

    public static int dialog_order_filter_rbDefault=0x7f0a016c;

    public static int dialog_order_filter_rbManual=0x7f0a016d;

    public static int dialog_order_filter_rgPeriode=0x7f0a016e;

    public static int dialog_rv_rvData=0x7f0a016f;

    public static int dialog_signup_btnBatal=0x7f0a0170;

    public static int dialog_signup_btnDaftar=0x7f0a0171;

    public static int dialog_signup_tilKode=0x7f0a0172;

    public static int dialog_signup_tilWa=0x7f0a0173;

    public static int dialog_signup_txtKode=0x7f0a0174;

    public static int dialog_signup_txtWa=0x7f0a0175;

    public static int fr_home_btnCart=0x7f0a01a5;

    public static int fr_home_btnHistory=0x7f0a01a6;

    public static int fr_home_btnNotif=0x7f0a01a7;

    public static int fr_home_btnOrder=0x7f0a01a8;

    public static int fr_home_btnSearch=0x7f0a01a9;

    public static int fr_home_clHeader=0x7f0a01aa;

    public static int fr_home_clHome=0x7f0a01ab;

    public static int fr_home_clHomeNav=0x7f0a01ac;

    public static int fr_home_imgHome=0x7f0a01ad;

    public static int fr_home_lblAlamat=0x7f0a01ae;

    public static int fr_home_lblCartBadge=0x7f0a01af;

    public static int fr_home_lblHNews=0x7f0a01b0;

    public static int fr_home_lblHeader=0x7f0a01b1;

    public static int fr_home_lblHome=0x7f0a01b2;

    public static int fr_home_lblNamaPel=0x7f0a01b3;

    public static int fr_home_lblToko=0x7f0a01b4;

    public static int fr_home_progressBar=0x7f0a01b5;

    public static int fr_home_rvBarang=0x7f0a01b6;

    public static int fr_home_rvKategori=0x7f0a01b7;

    public static int fr_home_rvNews=0x7f0a01b8;

    public static int fr_l_home_btnLogin=0x7f0a01b9;

    public static int fr_l_home_clBGHead=0x7f0a01ba;

    public static int fr_l_home_clHead=0x7f0a01bb;

    public static int fr_l_home_clSosmed=0x7f0a01bc;

    public static int fr_l_home_clWA=0x7f0a01bd;

    public static int fr_l_home_cvNews=0x7f0a01be;

    public static int fr_l_home_cvSM1=0x7f0a01bf;

    public static int fr_l_home_cvSM2=0x7f0a01c0;

    public static int fr_l_home_cvSM3=0x7f0a01c1;

    public static int fr_l_home_cvSM4=0x7f0a01c2;

    public static int fr_l_home_cvSM5=0x7f0a01c3;

    public static int fr_l_home_cvWA=0x7f0a01c4;

    public static int fr_l_home_imgNews=0x7f0a01c5;

    public static int fr_l_home_imgSM1=0x7f0a01c6;

    public static int fr_l_home_imgSM2=0x7f0a01c7;

    public static int fr_l_home_imgSM3=0x7f0a01c8;

    public static int fr_l_home_imgSM4=0x7f0a01c9;

    public static int fr_l_home_imgSM5=0x7f0a01ca;

    public static int fr_l_home_imgWA1=0x7f0a01cb;

    public static int fr_l_home_imgWA2=0x7f0a01cc;

    public static int fr_l_home_imgWA3=0x7f0a01cd;

    public static int fr_l_home_lblHSosmed=0x7f0a01ce;

    public static int fr_l_home_lblHWA=0x7f0a01cf;

    public static int fr_l_home_lblHWA2=0x7f0a01d0;

    public static int fr_l_home_lblHelo=0x7f0a01d1;

    public static int fr_l_home_lblNamaPel=0x7f0a01d2;

    public static int fr_l_home_lblTitle=0x7f0a01d3;

    public static int fr_l_home_lblVer=0x7f0a01d4;

    public static int fr_l_home_lblWA=0x7f0a01d5;

    public static int fr_l_order_btnLogin=0x7f0a01d6;

    public static int fr_l_order_btnSearch=0x7f0a01d7;

    public static int fr_l_order_cvSearch=0x7f0a01d8;

    public static int fr_l_order_imgSearchClear=0x7f0a01d9;

    public static int fr_l_order_progressBar=0x7f0a01da;

    public static int fr_l_order_rvData=0x7f0a01db;

    public static int fr_l_order_txtSearch=0x7f0a01dc;

    public static int fr_listInvoice=0x7f0a01dd;

    public static int fr_listOrder=0x7f0a01de;

    public static int fr_list_invoice_progressBar=0x7f0a01df;

    public static int fr_list_invoice_rvData=0x7f0a01e0;

    public static int fr_list_order_progressBar=0x7f0a01e1;

    public static int fr_list_order_rvData=0x7f0a01e2;

    public static int fr_login=0x7f0a01e3;

    public static int fr_login_btnLogin=0x7f0a01e4;

    public static int fr_login_clLogin=0x7f0a01e5;

    public static int fr_login_imgBG=0x7f0a01e6;

    public static int fr_login_imgLogo=0x7f0a01e7;

    public static int fr_login_lblDaftar=0x7f0a01e8;

    public static int fr_login_lblForgot=0x7f0a01e9;

    public static int fr_login_lblVer=0x7f0a01ea;

    public static int fr_login_lblWelcome=0x7f0a01eb;

    public static int fr_login_progressBar=0x7f0a01ec;

    public static int fr_login_txtPass=0x7f0a01ed;

    public static int fr_login_txtUser=0x7f0a01ee;

    public static int fr_m_account_btnHapus=0x7f0a01ef;

    public static int fr_m_account_clAkun=0x7f0a01f0;

    public static int fr_m_account_clBottom=0x7f0a01f1;

    public static int fr_m_account_clCariAkun=0x7f0a01f2;

    public static int fr_m_account_clHistInv=0x7f0a01f3;

    public static int fr_m_account_clHistOrder=0x7f0a01f4;

    public static int fr_m_account_clLogout=0x7f0a01f5;

    public static int fr_m_account_clPass=0x7f0a01f6;

    public static int fr_m_account_clPrivasi=0x7f0a01f7;

    public static int fr_m_account_clSosmed=0x7f0a01f8;

    public static int fr_m_account_cvFoto=0x7f0a01f9;

    public static int fr_m_account_cvProfil=0x7f0a01fa;

    public static int fr_m_account_cvSM1=0x7f0a01fb;

    public static int fr_m_account_cvSM2=0x7f0a01fc;

    public static int fr_m_account_cvSM3=0x7f0a01fd;

    public static int fr_m_account_cvSM4=0x7f0a01fe;

    public static int fr_m_account_cvSM5=0x7f0a01ff;

    public static int fr_m_account_imgArrowProfil=0x7f0a0200;

    public static int fr_m_account_imgFoto=0x7f0a0201;

    public static int fr_m_account_imgSM1=0x7f0a0202;

    public static int fr_m_account_imgSM2=0x7f0a0203;

    public static int fr_m_account_imgSM3=0x7f0a0204;

    public static int fr_m_account_imgSM4=0x7f0a0205;

    public static int fr_m_account_imgSM5=0x7f0a0206;

    public static int fr_m_account_lblHAkun=0x7f0a0207;

    public static int fr_m_account_lblHCariAkun=0x7f0a0208;

    public static int fr_m_account_lblHHistInv=0x7f0a0209;

    public static int fr_m_account_lblHHistOrder=0x7f0a020a;

    public static int fr_m_account_lblHLogout=0x7f0a020b;

    public static int fr_m_account_lblHPass=0x7f0a020c;

    public static int fr_m_account_lblHPrivasi=0x7f0a020d;

    public static int fr_m_account_lblHSosmed=0x7f0a020e;

    public static int fr_m_account_lblKode=0x7f0a020f;

    public static int fr_m_account_lblNama=0x7f0a0210;

    public static int fr_m_account_lblTelp=0x7f0a0211;

    public static int fr_m_account_lblVersi=0x7f0a0212;

    public static int fr_m_account_progressBar=0x7f0a0213;

    public static int fr_m_home_clBGHead=0x7f0a0214;

    public static int fr_m_home_clHead=0x7f0a0215;

    public static int fr_m_home_clMenu=0x7f0a0216;

    public static int fr_m_home_clNews=0x7f0a0217;

    public static int fr_m_home_clOmzet=0x7f0a0218;

    public static int fr_m_home_clOzBulan=0x7f0a0219;

    public static int fr_m_home_clOzTotal=0x7f0a021a;

    public static int fr_m_home_clRBayar=0x7f0a021b;

    public static int fr_m_home_clRPesan=0x7f0a021c;

    public static int fr_m_home_clWA=0x7f0a021d;

    public static int fr_m_home_cvNews=0x7f0a021e;

    public static int fr_m_home_cvPoin=0x7f0a021f;

    public static int fr_m_home_cvPoinLogo=0x7f0a0220;

    public static int fr_m_home_cvWA=0x7f0a0221;

    public static int fr_m_home_imgNews=0x7f0a0222;

    public static int fr_m_home_imgPoinLogo=0x7f0a0223;

    public static int fr_m_home_imgRBayar=0x7f0a0224;

    public static int fr_m_home_imgRPesan=0x7f0a0225;

    public static int fr_m_home_imgWA1=0x7f0a0226;

    public static int fr_m_home_imgWA2=0x7f0a0227;

    public static int fr_m_home_imgWA3=0x7f0a0228;

    public static int fr_m_home_lblHOmzet=0x7f0a0229;

    public static int fr_m_home_lblHOzBulan=0x7f0a022a;

    public static int fr_m_home_lblHOzTotal=0x7f0a022b;

    public static int fr_m_home_lblHRiwayat=0x7f0a022c;

    public static int fr_m_home_lblHWA=0x7f0a022d;

    public static int fr_m_home_lblHWA2=0x7f0a022e;

    public static int fr_m_home_lblHelo=0x7f0a022f;

    public static int fr_m_home_lblNamaPel=0x7f0a0230;

    public static int fr_m_home_lblOzBulan=0x7f0a0231;

    public static int fr_m_home_lblOzTotal=0x7f0a0232;

    public static int fr_m_home_lblPoin=0x7f0a0233;

    public static int fr_m_home_lblPoinNote=0x7f0a0234;

    public static int fr_m_home_lblRBayar=0x7f0a0235;

    public static int fr_m_home_lblRPesan=0x7f0a0236;

    public static int fr_m_home_lblTitle=0x7f0a0237;

    public static int fr_m_home_lblVer=0x7f0a0238;

    public static int fr_m_home_lblWA=0x7f0a0239;

    public static int fr_m_invoice_btnBayar=0x7f0a023a;

    public static int fr_m_invoice_btnFilter=0x7f0a023b;

    public static int fr_m_invoice_clHead=0x7f0a023c;

    public static int fr_m_invoice_lblJenis=0x7f0a023d;

    public static int fr_m_invoice_lblPeriode=0x7f0a023e;

    public static int fr_m_invoice_progressBar=0x7f0a023f;

    public static int fr_m_invoice_rvData=0x7f0a0240;

    public static int fr_m_order_btnCart=0x7f0a0241;

    public static int fr_m_order_btnSearch=0x7f0a0242;

    public static int fr_m_order_cvSearch=0x7f0a0243;

    public static int fr_m_order_imgCart=0x7f0a0244;

    public static int fr_m_order_imgPep=0x7f0a0460;

    public static int fr_m_order_imgPuj=0x7f0a0461;

    public static int fr_m_order_imgPut=0x7f0a0462;

    public static int fr_m_order_imgSearchClear=0x7f0a0245;

    public static int fr_m_order_lblCart=0x7f0a0246;

    public static int fr_m_order_lblTotalCart=0x7f0a0247;

    public static int fr_m_order_progressBar=0x7f0a0248;

    public static int fr_m_order_rvData=0x7f0a0249;

    public static int fr_m_order_txtSearch=0x7f0a024a;

    public static int fr_news_btnMenu=0x7f0a024b;

    public static int fr_news_clActionBar=0x7f0a024c;

    public static int fr_news_clHeader=0x7f0a024d;

    public static int fr_news_clHome=0x7f0a024e;

    public static int fr_news_clPesan=0x7f0a024f;

    public static int fr_news_drawerLayout=0x7f0a0250;

    public static int fr_news_imgBG=0x7f0a0251;

    public static int fr_news_imgBottomIcon=0x7f0a0252;

    public static int fr_news_imgHome=0x7f0a0253;

    public static int fr_news_imgMenu=0x7f0a0254;

    public static int fr_news_imgPesan=0x7f0a0255;

    public static int fr_news_lblBottom=0x7f0a0256;

    public static int fr_news_lblHeader=0x7f0a0257;

    public static int fr_news_lblNama=0x7f0a0258;

    public static int fr_news_lblPesan=0x7f0a0259;

    public static int fr_news_lblTitle=0x7f0a025a;

    public static int fr_news_navView=0x7f0a025b;

    public static int head_nav_draw_btnClose=0x7f0a0268;

    public static int head_nav_draw_clHeader=0x7f0a0269;

    public static int head_nav_draw_clTitle=0x7f0a026a;

    public static int head_nav_draw_cvFoto=0x7f0a026b;

    public static int head_nav_draw_imgFoto=0x7f0a026c;

    public static int head_nav_draw_imgLogo=0x7f0a026d;

    public static int head_nav_draw_lblSubtitle=0x7f0a026e;

    public static int head_nav_draw_lblTitle=0x7f0a026f;

    public static int head_nav_draw_lblVersion=0x7f0a0270;

    public static int homeFragment=0x7f0a0276;

    public static int linearLayout=0x7f0a0294;

    public static int linearLayout2=0x7f0a0295;

    public static int main_btmNavView=0x7f0a029b;

    public static int main_btnBack=0x7f0a029c;

    public static int main_clBody=0x7f0a029d;

    public static int main_clHeader=0x7f0a029e;

    public static int main_clHeaderBlock=0x7f0a029f;

    public static int main_clMask=0x7f0a02a0;

    public static int main_clSplash=0x7f0a02a1;

    public static int main_container=0x7f0a02a2;

    public static int main_imgBG=0x7f0a02a3;

    public static int main_imgBG2=0x7f0a02a4;

    public static int main_imgLogo=0x7f0a02a5;

    public static int main_lblTitle=0x7f0a02a6;

    public static int main_nav=0x7f0a02a7;

    public static int materialDivider=0x7f0a02ac;

    public static int materialDivider2=0x7f0a02ad;

    public static int menu_btmNavView=0x7f0a02c3;

    public static int menu_btnBack=0x7f0a02c4;

    public static int menu_btnHeader1=0x7f0a02c5;

    public static int menu_clBody=0x7f0a02c6;

    public static int menu_clHeader=0x7f0a02c7;

    public static int menu_clHeaderBlock=0x7f0a02c8;

    public static int menu_container=0x7f0a02c9;

    public static int menu_home_change=0x7f0a02ca;

    public static int menu_home_delete=0x7f0a02cb;

    public static int menu_home_group1=0x7f0a02cc;

    public static int menu_home_group2=0x7f0a02cd;

    public static int menu_home_group3=0x7f0a02ce;

    public static int menu_home_group4=0x7f0a02cf;

    public static int menu_home_inv=0x7f0a02d0;

    public static int menu_home_logout=0x7f0a02d1;

    public static int menu_home_order=0x7f0a02d2;

    public static int menu_home_pass=0x7f0a02d3;

    public static int menu_home_point=0x7f0a02d4;

    public static int menu_home_product=0x7f0a02d5;

    public static int menu_home_profile=0x7f0a02d6;

    public static int menu_home_update=0x7f0a02d7;

    public static int menu_imgBG=0x7f0a02d8;

    public static int menu_lblSubtitle=0x7f0a02d9;

    public static int menu_lblTitle=0x7f0a02da;

    public static int nav_account=0x7f0a02fd;

    public static int nav_graph=0x7f0a02ff;

    public static int nav_home=0x7f0a0300;

    public static int nav_host_fragment_content_main=0x7f0a0302;

    public static int nav_invoice=0x7f0a0303;

    public static int nav_order=0x7f0a0304;

    public static int newsFragment=0x7f0a030f;

    public static int nonlogin_nav=0x7f0a0313;

    public static int rv_barang2_btnAdd=0x7f0a034c;

    public static int rv_barang2_btnDelete=0x7f0a034d;

    public static int rv_barang2_btnRemove=0x7f0a034e;

    public static int rv_barang2_clQty=0x7f0a034f;

    public static int rv_barang2_cvIcon=0x7f0a0350;

    public static int rv_barang2_cvWarna=0x7f0a0351;

    public static int rv_barang2_imgIcon=0x7f0a0352;

    public static int rv_barang2_lblHNote=0x7f0a0353;

    public static int rv_barang2_lblNote=0x7f0a0354;

    public static int rv_barang2_lblPrice=0x7f0a0355;

    public static int rv_barang2_lblQty=0x7f0a0356;

    public static int rv_barang2_lblTitle=0x7f0a0357;

    public static int rv_barang2_mdLine=0x7f0a0358;

    public static int rv_barang3_clBarang=0x7f0a0359;

    public static int rv_barang3_clHeader=0x7f0a035a;

    public static int rv_barang3_clNote=0x7f0a035b;

    public static int rv_barang3_clPO=0x7f0a035c;

    public static int rv_barang3_cvIcon=0x7f0a035d;

    public static int rv_barang3_cvWarna=0x7f0a035e;

    public static int rv_barang3_imgIcon=0x7f0a035f;

    public static int rv_barang3_imgMore=0x7f0a0360;

    public static int rv_barang3_lblHNote=0x7f0a0361;

    public static int rv_barang3_lblHTotal=0x7f0a0362;

    public static int rv_barang3_lblHTotal2=0x7f0a0363;

    public static int rv_barang3_lblInvoice=0x7f0a0364;

    public static int rv_barang3_lblNote=0x7f0a0365;

    public static int rv_barang3_lblProduct=0x7f0a0366;

    public static int rv_barang3_lblQty=0x7f0a0367;

    public static int rv_barang3_lblStatus=0x7f0a0368;

    public static int rv_barang3_lblTanggal=0x7f0a0369;

    public static int rv_barang3_lblTitle=0x7f0a036a;

    public static int rv_barang3_lblTotal=0x7f0a036b;

    public static int rv_barang3_lblTotal2=0x7f0a036c;

    public static int rv_barang3_lblType=0x7f0a036d;

    public static int rv_barang3_mdLine=0x7f0a036e;

    public static int rv_barang_cvIcon=0x7f0a036f;

    public static int rv_barang_imgIcon=0x7f0a0370;

    public static int rv_barang_lblPrice=0x7f0a0371;

    public static int rv_barang_lblTitle=0x7f0a0372;

    public static int rv_barang_lblType=0x7f0a0373;

    public static int rv_bayar_clBG=0x7f0a0374;

    public static int rv_bayar_imgCheck=0x7f0a0375;

    public static int rv_bayar_lblAmount=0x7f0a0376;

    public static int rv_bayar_lblKode=0x7f0a0377;

    public static int rv_bayar_lblSisa=0x7f0a0378;

    public static int rv_bayar_lblTanggal=0x7f0a0379;

    public static int rv_bayar_pending_btnLink=0x7f0a037a;

    public static int rv_bayar_pending_imgIcon=0x7f0a037b;

    public static int rv_bayar_pending_lblAmount=0x7f0a037c;

    public static int rv_bayar_pending_lblDate=0x7f0a037d;

    public static int rv_bayar_pending_lblStatus=0x7f0a037e;

    public static int rv_bayar_pending_lblTitle=0x7f0a037f;

    public static int rv_header_lblTitle=0x7f0a0380;

    public static int rv_invoice_btnKwitansi=0x7f0a0381;

    public static int rv_invoice_imgCheck=0x7f0a0382;

    public static int rv_invoice_lblDownload=0x7f0a0383;

    public static int rv_invoice_lblJumlah=0x7f0a0384;

    public static int rv_invoice_lblKode=0x7f0a0385;

    public static int rv_invoice_lblTanggal=0x7f0a0386;

    public static int rv_kategori_clBG=0x7f0a0387;

    public static int rv_kategori_clImage=0x7f0a0388;

    public static int rv_kategori_imgIcon=0x7f0a0389;

    public static int rv_kategori_lblTitle=0x7f0a038a;

    public static int rv_m_kategori_cvBack=0x7f0a038b;

    public static int rv_m_kategori_cvData=0x7f0a038c;

    public static int rv_m_kategori_imgIcon=0x7f0a038d;

    public static int rv_m_kategori_lblTitle=0x7f0a038e;

    public static int rv_m_merk_cvBack=0x7f0a038f;

    public static int rv_m_merk_imgIcon=0x7f0a0390;

    public static int rv_m_merk_lblTitle=0x7f0a0391;

    public static int rv_m_order_body1_rvData=0x7f0a0392;

    public static int rv_m_order_body2_imgLeft=0x7f0a0393;

    public static int rv_m_order_body2_imgRight=0x7f0a0394;

    public static int rv_m_order_body2_rvData=0x7f0a0395;

    public static int rv_m_order_head_lblSubtitle=0x7f0a0396;

    public static int rv_m_order_head_lblTitle=0x7f0a0397;

    public static int rv_news_imgData=0x7f0a0398;

    public static int rv_notif_lblDate=0x7f0a0399;

    public static int rv_notif_lblSubtitle=0x7f0a039a;

    public static int rv_notif_lblTime=0x7f0a039b;

    public static int rv_notif_lblTitle=0x7f0a039c;

    public static int rv_notif_mdLine=0x7f0a039d;

    public static int rv_order_head_lblHKode=0x7f0a039e;

    public static int rv_order_head_lblHStatus=0x7f0a039f;

    public static int rv_order_head_lblHTanggal=0x7f0a03a0;

    public static int rv_order_head_lblKode=0x7f0a03a1;

    public static int rv_order_head_lblStatus=0x7f0a03a2;

    public static int rv_order_head_lblTanggal=0x7f0a03a3;

    public static int rv_order_tail_lblHTotal=0x7f0a03a4;

    public static int rv_order_tail_lblTotal=0x7f0a03a5;

    public static int rv_poin_clBG=0x7f0a03a6;

    public static int rv_poin_lblNominal=0x7f0a03a7;

    public static int rv_poin_lblNote=0x7f0a03a8;

    public static int rv_poin_lblTanggal=0x7f0a03a9;

    public static int rv_profile_clBG=0x7f0a03aa;

    public static int rv_profile_lblSubtitle=0x7f0a03ab;

    public static int rv_profile_lblTitle=0x7f0a03ac;

    public static int rv_simple_list2_lblSubtitle=0x7f0a03ad;

    public static int rv_simple_list2_lblTitle=0x7f0a03ae;

    public static int rv_simple_list_lblSubtitle=0x7f0a03af;

    public static int rv_simple_list_lblTitle=0x7f0a03b0;

    public static int rv_simple_list_mdLine=0x7f0a03b1;

    public static int rv_va_imgIcon=0x7f0a03b2;

    public static int rv_va_lblTitle=0x7f0a03b3;

    public static int rv_varian_btnAdd=0x7f0a03b4;

    public static int rv_varian_btnDelete=0x7f0a03b5;

    public static int rv_varian_btnRemove=0x7f0a03b6;

    public static int rv_varian_cell_cvWarna=0x7f0a03b7;

    public static int rv_varian_cell_imgCheck=0x7f0a03b8;

    public static int rv_varian_cell_lblTitle=0x7f0a03b9;

    public static int rv_varian_clQty=0x7f0a03ba;

    public static int rv_varian_cvWarna=0x7f0a03bb;

    public static int rv_varian_lblHarga=0x7f0a03bc;

    public static int rv_varian_lblQty=0x7f0a03bd;

    public static int rv_varian_lblTitle=0x7f0a03be;

    public static int rv_varian_llTitle=0x7f0a03bf;

    public static int textView2=0x7f0a0414;

    public static int textview_first=0x7f0a041f;

    public static int textview_second=0x7f0a0420;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main=0x7f0d001c;

    public static int activity_menu=0x7f0d001d;

    public static int bottom_sheet_barang=0x7f0d001e;

    public static int bottom_sheet_bayar_add=0x7f0d001f;

    public static int bottom_sheet_bayar_detail=0x7f0d0020;

    public static int bottom_sheet_bayar_pending=0x7f0d0021;

    public static int bottom_sheet_cart=0x7f0d0022;

    public static int bottom_sheet_download=0x7f0d0023;

    public static int bottom_sheet_inv=0x7f0d0024;

    public static int bottom_sheet_merk=0x7f0d0025;

    public static int bottom_sheet_order=0x7f0d0026;

    public static int bottom_sheet_order_data=0x7f0d0027;

    public static int bottom_sheet_pass=0x7f0d0028;

    public static int bottom_sheet_profile=0x7f0d0029;

    public static int bottom_sheet_search=0x7f0d002a;

    public static int bottom_sheet_search2=0x7f0d002b;

    public static int content_main=0x7f0d002c;

    public static int dialog_bayar_pending=0x7f0d003d;

    public static int dialog_edittext_number=0x7f0d003e;

    public static int dialog_inv_dl=0x7f0d003f;

    public static int dialog_order_filter=0x7f0d0040;

    public static int dialog_rv=0x7f0d0041;

    public static int dialog_signup=0x7f0d0042;

    public static int fragment_first=0x7f0d0043;

    public static int fragment_home=0x7f0d0044;

    public static int fragment_l_home=0x7f0d0045;

    public static int fragment_l_order=0x7f0d0046;

    public static int fragment_list_invoice=0x7f0d0047;

    public static int fragment_list_order=0x7f0d0048;

    public static int fragment_login=0x7f0d0049;

    public static int fragment_m_account=0x7f0d004a;

    public static int fragment_m_home=0x7f0d004b;

    public static int fragment_m_invoice=0x7f0d004c;

    public static int fragment_m_order=0x7f0d004d;

    public static int fragment_news=0x7f0d004e;

    public static int fragment_second=0x7f0d004f;

    public static int header_nav_draw=0x7f0d0050;

    public static int rv_barang=0x7f0d008c;

    public static int rv_barang2=0x7f0d008d;

    public static int rv_barang3=0x7f0d008e;

    public static int rv_bayar=0x7f0d008f;

    public static int rv_bayar_pending=0x7f0d0090;

    public static int rv_header=0x7f0d0091;

    public static int rv_invoice=0x7f0d0092;

    public static int rv_kategori=0x7f0d0093;

    public static int rv_m_kategori=0x7f0d0094;

    public static int rv_m_merk=0x7f0d0095;

    public static int rv_m_order_body1=0x7f0d0096;

    public static int rv_m_order_body2=0x7f0d0097;

    public static int rv_m_order_head=0x7f0d0098;

    public static int rv_news=0x7f0d0099;

    public static int rv_notif=0x7f0d009a;

    public static int rv_order_head=0x7f0d009b;

    public static int rv_order_tail=0x7f0d009c;

    public static int rv_poin=0x7f0d009d;

    public static int rv_profile=0x7f0d009e;

    public static int rv_simple_list=0x7f0d009f;

    public static int rv_simple_list2=0x7f0d00a0;

    public static int rv_va=0x7f0d00a1;

    public static int rv_varian=0x7f0d00a2;

    public static int rv_varian_cell=0x7f0d00a3;
  }

  public static final class menu {
    private menu() {}

    public static int menu_home=0x7f0f0000;

    public static int menu_main=0x7f0f0001;

    public static int menu_nonlogin=0x7f0f0002;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f100000;

    public static int ic_launcher_foreground=0x7f100001;

    public static int ic_launcher_round=0x7f100002;
  }

  public static final class navigation {
    private navigation() {}

    public static int main_nav=0x7f110000;

    public static int nav_graph=0x7f110001;

    public static int nonlogin_nav=0x7f110002;
  }

  public static final class string {
    private string() {}

    public static int CART=0x7f140000;

    public static int DEVICE_ID=0x7f140001;

    public static int NEWS=0x7f140002;

    public static int PRIVATE_PREF=0x7f140003;

    public static int TOKEN=0x7f140004;

    public static int USERNAME=0x7f140005;

    public static int action_settings=0x7f140021;

    public static int app_name=0x7f140023;

    public static int default_web_client_id=0x7f140048;

    public static int file_provider_authority=0x7f140050;

    public static int first_fragment_label=0x7f140051;

    public static int gcm_defaultSenderId=0x7f140052;

    public static int google_api_key=0x7f140053;

    public static int google_app_id=0x7f140054;

    public static int google_crash_reporting_api_key=0x7f140055;

    public static int google_storage_bucket=0x7f140056;

    public static int hello_blank_fragment=0x7f140057;

    public static int lorem_ipsum=0x7f14005b;

    public static int next=0x7f1400c2;

    public static int previous=0x7f1400c8;

    public static int project_id=0x7f1400c9;

    public static int second_fragment_label=0x7f1400ce;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_MyZalrorix=0x7f150078;

    public static int Theme_MyZalrorix=0x7f150275;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules=0x7f170000;

    public static int data_extraction_rules=0x7f170001;

    public static int file_provider_paths=0x7f170002;
  }
}
