/*
 * Holds shared string constants. They include identifiers for the six scan types (download, media,
 * images, log files, documents, empty files), the notification channel id, and keys for
 * first-launch, ad-timing, notification and country-code settings. Code elsewhere reads and
 * matches these values, so changing any string changes which stored entry or scan type that code
 * refers to.
 */
package com.qualevia.file.sweep.stroge.utils

object FileConst {

    const val DOWNLOAD_SCAN_TYPE = "download_scan_type"
    const val MEDIA_SCAN_TYPE = "media_scan_type"
    const val IMAGES_SCAN_TYPE = "images_scan_type"
    const val LOG_FILE_SCAN_TYPE = "log_files_scan_type"
    const val DOCUMENT_SCAN_TYPE = "document_scan_type"
    const val EMPTY_FILE_SCAN_TYPE = "empty_file_scan_type"

    const val DAY_DAY_DAY = "day_day_day"

    // 通知使用
    const val CHANNEL_HARBOR_ID = "File Harbor"

    const val NOTIFY_HARBOR_FROM_REMOTE_FHG = "notify_harbor_from_remote_fhg"
    const val NOTIFY_SHOW_TYPE_RECORD_HARBOR = "notify_show_type_record_harbor"

    // 第一次打开 Harbor
    const val APP_FIRST_HARBOR_HOME = "app_first_harbor_home"
    const val APP_SHOW_FROME_PLAY = "app_show_frome_play"
    const val APP_SHOW_FROME_PLAY_ONEC = "app_show_frome_play_onec"
    const val APP_ADS_TIME_CONTROL = "app_ads_time_control"
    /**
     * The value is groups split by semicolons, with A separating the parts inside each group; code
     * elsewhere does the parsing.
     */
    const val APP_ADS_TIME_CONTROL_DATA = "36000A2A1;10000A120000A2;24A2A2;3A3A4;4A4A4;5A5A5;6A6A6"

    const val APP_SD_FAS = "app_sd_fas"
    const val APP_SD_FAS_ONEC = "app_sd_fas_onec"

    const val APP_SD_FHG_ONEC = "app_sd_fhg_onec"
    const val APP_SD_FHG = "app_sd_fhg"

    const val LOCALE_FHG_REMOVE_UMP_COUNTRY_CODE = "locale_fhg_remove_ump_country_code"
    /**
     * This one is a plain val and not a const, unlike the other entries, so it cannot be used
     * where a compile-time constant is required.
     */
    val mNotifyHarborLocaleFhg = "c3RhdHVzOm9wZW5faGFyYm9yO2dhcFRpbWVMb25nOjE4MDAwMA=="

    const val REMOVE_UMP_COUNTRY_CODE = "remove_ump_country_code"

    const val HARBOR_UMP_TIMES_DIFFER = "harbor_ump_times_differ"
}
