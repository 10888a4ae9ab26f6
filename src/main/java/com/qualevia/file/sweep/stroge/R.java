package com.qualevia.file.sweep.stroge;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int app_000000_50 = 0x7f060025;

    public static int app_002671 = 0x7f060026;

    public static int app_012772 = 0x7f060027;

    public static int app_022873 = 0x7f060028;

    public static int app_042a75 = 0x7f060029;

    public static int app_111111 = 0x7f06002a;

    public static int app_1f1b18 = 0x7f06002b;

    public static int app_221e1b = 0x7f06002c;

    public static int app_2851a8 = 0x7f06002d;

    public static int app_2864d6 = 0x7f06002e;

    public static int app_2d56aa = 0x7f06002f;

    public static int app_466fb1 = 0x7f060030;

    public static int app_5cb7ff = 0x7f060031;

    public static int app_6e9cff = 0x7f060032;

    public static int app_77a2d5 = 0x7f060033;

    public static int app_78a2d5 = 0x7f060034;

    public static int app_888888 = 0x7f060035;

    public static int app_aaaaaa = 0x7f060036;

    public static int app_dee8f0 = 0x7f060037;

    public static int app_f2f6fd = 0x7f060038;

    public static int app_f4f9fc = 0x7f060039;

    public static int app_ff8f2e = 0x7f06003a;

    public static int black = 0x7f060055;

    public static int purple_200 = 0x7f06038e;

    public static int purple_500 = 0x7f06038f;

    public static int purple_700 = 0x7f060390;

    public static int teal_200 = 0x7f06039d;

    public static int teal_700 = 0x7f06039e;

    public static int white = 0x7f0603d7;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_content_button_white_14dp = 0x7f080106;

    public static int bg_content_button_white_16dp = 0x7f080107;

    public static int bg_content_top_2d56aa_br_bl_20dp = 0x7f080108;

    public static int bg_content_top_white_br_bl_20dp = 0x7f080109;

    public static int bg_policy_content_white_8dp = 0x7f08010a;

    public static int circle_bg_2851a8 = 0x7f080113;

    public static int circle_bg_2864d6 = 0x7f080114;

    public static int circle_bg_6e9cff = 0x7f080115;

    public static int circle_bg_dee8f0 = 0x7f080116;

    public static int circle_bg_f4f9fc = 0x7f080117;

    public static int content_button_document = 0x7f080142;

    public static int content_button_download = 0x7f080143;

    public static int content_button_empty_folder = 0x7f080144;

    public static int content_button_image = 0x7f080145;

    public static int content_button_log_file = 0x7f080146;

    public static int content_button_media = 0x7f080147;

    public static int delete_progress_bg = 0x7f080148;

    public static int file_item_loading = 0x7f08014e;

    public static int file_select_no = 0x7f08014f;

    public static int file_select_temp_two_status = 0x7f080150;

    public static int file_select_two_status = 0x7f080151;

    public static int file_select_yes = 0x7f080152;

    public static int first_harbor_bg = 0x7f080153;

    public static int harbor_icon_app_loading = 0x7f080158;

    public static int harbor_icon_app_logo = 0x7f080159;

    public static int harbor_icon_preivous = 0x7f08015a;

    public static int harbor_icon_setting = 0x7f08015b;

    public static int harbor_icon_share = 0x7f08015c;

    public static int harbor_icon_type_apk = 0x7f08015d;

    public static int harbor_icon_type_audio = 0x7f08015e;

    public static int harbor_icon_type_epub = 0x7f08015f;

    public static int harbor_icon_type_folder = 0x7f080160;

    public static int harbor_icon_type_json = 0x7f080161;

    public static int harbor_icon_type_log = 0x7f080162;

    public static int harbor_icon_type_no = 0x7f080163;

    public static int harbor_icon_type_pdf = 0x7f080164;

    public static int harbor_icon_type_ppt = 0x7f080165;

    public static int harbor_icon_type_txt = 0x7f080166;

    public static int harbor_icon_type_word = 0x7f080167;

    public static int harbor_icon_type_xls = 0x7f080168;

    public static int harbor_icon_type_xml = 0x7f080169;

    public static int harbor_icon_type_zip = 0x7f08016a;

    public static int ic_launcher_background = 0x7f080175;

    public static int ic_launcher_foreground = 0x7f080176;

    public static int no_content_img = 0x7f08025c;

    public static int notify_icon_logo = 0x7f080269;

    public static int rotation_file_item = 0x7f08026d;

    public static int setting_icon_can_click = 0x7f08026e;

    public static int setting_icon_device_info = 0x7f08026f;

    public static int setting_icon_policy = 0x7f080270;

    public static int sweep_buttton_bg_5cb7ff_10dp = 0x7f080271;

    public static int sweep_buttton_bg_5cb7ff_28dp = 0x7f080272;

    public static int sweep_finish_top_img = 0x7f080273;
  }

  public static final class id {
    private id() {}

    public static int clStorageFree = 0x7f0a00ce;

    public static int clStorageRecord = 0x7f0a00cf;

    public static int clStorageUsed = 0x7f0a00d0;

    public static int deleteProgress = 0x7f0a00fb;

    public static int flFhgBigImage = 0x7f0a013f;

    public static int flView = 0x7f0a0140;

    public static int ivAdsIcon = 0x7f0a016e;

    public static int ivAllFile = 0x7f0a016f;

    public static int ivComplete = 0x7f0a0170;

    public static int ivEmpty = 0x7f0a0171;

    public static int ivFhgBigImage = 0x7f0a0172;

    public static int ivFileIcon = 0x7f0a0173;

    public static int ivInitShow = 0x7f0a0174;

    public static int ivLoading = 0x7f0a0175;

    public static int ivPrevious = 0x7f0a0176;

    public static int ivSelectStatus = 0x7f0a0177;

    public static int ivSetting = 0x7f0a0178;

    public static int ivTopBg = 0x7f0a0179;

    public static int llButtonLine1 = 0x7f0a0189;

    public static int llButtonLine2 = 0x7f0a018a;

    public static int llDocument = 0x7f0a018b;

    public static int llDownload = 0x7f0a018c;

    public static int llEmptyFolder = 0x7f0a018d;

    public static int llFhpDeviceInfo = 0x7f0a018e;

    public static int llFhpPolicy = 0x7f0a018f;

    public static int llImages = 0x7f0a0190;

    public static int llLoadingAds = 0x7f0a0191;

    public static int llLogFiles = 0x7f0a0192;

    public static int llMedia = 0x7f0a0193;

    public static int llPercentUsed = 0x7f0a0194;

    public static int llSelectStatus = 0x7f0a0195;

    public static int nativeMediaView = 0x7f0a0293;

    public static int rvFileItems = 0x7f0a02ef;

    public static int rvScanList = 0x7f0a02f0;

    public static int scanOne = 0x7f0a02f5;

    public static int scanThree = 0x7f0a02f6;

    public static int scanTwo = 0x7f0a02f7;

    public static int scanView = 0x7f0a02f8;

    public static int sideTitle = 0x7f0a0315;

    public static int tvAdsButton = 0x7f0a036e;

    public static int tvAdsTitle = 0x7f0a036f;

    public static int tvAllFile = 0x7f0a0370;

    public static int tvBoard = 0x7f0a0371;

    public static int tvBuildBrand = 0x7f0a0372;

    public static int tvDeleteFileName = 0x7f0a0373;

    public static int tvDes = 0x7f0a0374;

    public static int tvDetectedItems = 0x7f0a0375;

    public static int tvDlNow = 0x7f0a0376;

    public static int tvFileDes = 0x7f0a0377;

    public static int tvFileTitle = 0x7f0a0378;

    public static int tvFreeLabel = 0x7f0a0379;

    public static int tvFreeValue = 0x7f0a037a;

    public static int tvHarborDes = 0x7f0a037b;

    public static int tvManufacture = 0x7f0a037c;

    public static int tvModel = 0x7f0a037d;

    public static int tvOsVersion = 0x7f0a037e;

    public static int tvPermissionAllow = 0x7f0a037f;

    public static int tvPermissionCancel = 0x7f0a0380;

    public static int tvPermissionDes = 0x7f0a0381;

    public static int tvRealTime = 0x7f0a0382;

    public static int tvScreenHeight = 0x7f0a0383;

    public static int tvStoragePercent = 0x7f0a0384;

    public static int tvSweepFile = 0x7f0a0385;

    public static int tvSweepResult = 0x7f0a0386;

    public static int tvTitle = 0x7f0a0387;

    public static int tvTotal = 0x7f0a0388;

    public static int tvTotalValue = 0x7f0a0389;

    public static int tvUsedLabel = 0x7f0a038a;

    public static int tvUsedValue = 0x7f0a038b;

    public static int tvVersionName = 0x7f0a038c;

    public static int uiRecordStorage = 0x7f0a038d;

    public static int viewEmpty = 0x7f0a0396;

    public static int viewFree = 0x7f0a0397;

    public static int viewUsed = 0x7f0a0398;
  }

  public static final class layout {
    private layout() {}

    public static int activity_harbor_content_side = 0x7f0d001c;

    public static int activity_harbor_device_info_side = 0x7f0d001d;

    public static int activity_harbor_iamge = 0x7f0d001e;

    public static int activity_harbor_init_side = 0x7f0d001f;

    public static int activity_harbor_policy_side = 0x7f0d0020;

    public static int activity_harbor_scan_side = 0x7f0d0021;

    public static int activity_harbor_setting_side = 0x7f0d0022;

    public static int activity_harbor_sweep_finish_side = 0x7f0d0023;

    public static int activity_harbor_sweep_side = 0x7f0d0024;

    public static int big_notify_layout_in_harbor = 0x7f0d0033;

    public static int dialog_show_request_permission = 0x7f0d004e;

    public static int list_scan_temp_folder = 0x7f0d0053;

    public static int list_temp_folder = 0x7f0d0054;

    public static int native_ads_show_b_layout = 0x7f0d00ce;

    public static int scan_layout_one = 0x7f0d00e0;

    public static int scan_layout_three = 0x7f0d00e1;

    public static int scan_layout_two = 0x7f0d00e2;

    public static int side_title_layout = 0x7f0d00e6;

    public static int side_title_layout_2d56aa = 0x7f0d00e7;

    public static int side_title_layout_f2f6fe = 0x7f0d00e8;

    public static int small_notify_layout_in_harbor = 0x7f0d00e9;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100001;

    public static int ic_launcher_foreground = 0x7f100002;

    public static int ic_launcher_round = 0x7f100003;
  }

  public static final class raw {
    private raw() {}

    public static int scan = 0x7f120005;

    public static int sweep = 0x7f120006;
  }

  public static final class string {
    private string() {}

    public static int app_access_request = 0x7f130052;

    public static int app_all = 0x7f130053;

    public static int app_allow = 0x7f130054;

    public static int app_board = 0x7f130055;

    public static int app_build_brand = 0x7f130056;

    public static int app_completed = 0x7f130057;

    public static int app_delete_items = 0x7f130058;

    public static int app_detected_items = 0x7f130059;

    public static int app_device_info = 0x7f13005a;

    public static int app_document = 0x7f13005b;

    public static int app_download = 0x7f13005c;

    public static int app_empty_folders = 0x7f13005d;

    public static int app_free = 0x7f13005e;

    public static int app_harbor_file_sweep_text = 0x7f13005f;

    public static int app_harbor_file_sweep_two_text = 0x7f130060;

    public static int app_harbor_policy = 0x7f130061;

    public static int app_hardware = 0x7f130062;

    public static int app_images = 0x7f130063;

    public static int app_init_config_advertis = 0x7f130064;

    public static int app_loading_ads = 0x7f130065;

    public static int app_log_files = 0x7f130066;

    public static int app_manufacture = 0x7f130067;

    public static int app_media = 0x7f130068;

    public static int app_model = 0x7f130069;

    public static int app_name = 0x7f13006a;

    public static int app_need_file_permission = 0x7f13006b;

    public static int app_no_content = 0x7f13006c;

    public static int app_not_support_share = 0x7f13006d;

    public static int app_not_this_time = 0x7f13006e;

    public static int app_os_version = 0x7f13006f;

    public static int app_privacy_policy = 0x7f130070;

    public static int app_real_time_available = 0x7f130071;

    public static int app_screen_height = 0x7f130072;

    public static int app_sweep = 0x7f130073;

    public static int app_total = 0x7f130074;

    public static int app_used = 0x7f130075;

    public static int app_zoom_image = 0x7f130076;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f13009b;

    public static int gcm_defaultSenderId = 0x7f1300e3;

    public static int google_api_key = 0x7f1300e4;

    public static int google_app_id = 0x7f1300e5;

    public static int google_crash_reporting_api_key = 0x7f1300e6;

    public static int google_storage_bucket = 0x7f1300e7;

    public static int project_id = 0x7f130183;
  }

  public static final class style {
    private style() {}

    public static int FileHarborTheme = 0x7f140144;

    public static int FileSecondTheme = 0x7f140145;

    public static int Theme_FileHarbor = 0x7f140262;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;

    public static int xml_file_root = 0x7f160006;
  }
}
