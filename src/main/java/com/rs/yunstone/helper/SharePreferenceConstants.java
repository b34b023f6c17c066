/*
 * Holds the string keys and preference file names the app uses with SharedPreferences, as
 * interface constants that are implicitly public static final. Code reads and writes through these
 * names so each key is spelled in one place. The stored string values, not the constant names,
 * identify saved data. Changing a value makes entries saved earlier unreachable; renaming a
 * constant does not.
 */
package com.rs.yunstone.helper;

/**
 * 定义SharePreference 的key值
 */

public interface SharePreferenceConstants {

    /**
     * Constant names and values differ in places; for example, ARGUMENT_HAS_USEED holds
     * is_first_use. Callers should use the constant rather than retype the value.
     */
    String ARGUMENT_REMERBER_PASSWORD = "remenber_password";
    String ARGUMENT_AUTO_LOGIN = "auto_login";
    String ARGUMENT_HAS_USEED = "is_first_use";
    String ARGUMENT_ACCOUNT = "account";
    String ARGUMENT_PASSWORd = "password";
    String APP_SERVER_TIME = "app_server_time";//服务器时间
    /**
     * These three values name whole preference files rather than keys within one file.
     */
    String APP_ACCOUNT_PASSWORD_PATH = "app_account_password_path";//账号密码SharePreferences 文件名
    String APP_OFFICE_SHARE_PATH = "app_office_share_path";//office SharePreferences 文件名
    String APP_SETTING_SHARE_PATH = "app_setting_share_path";//setting SharePreferences 文件名
    String APP_VERIFY_KEY = "app_verify_key";
    String USER_CODE = "user_code";
    String USER_AUTHORITY = "user_authority";
    String OFFICE_ACCOUNT = "office_account";
    String OFFICE_PHONE = "office_phone";
    String OFFICE_NAME = "office_name";
    String OFFICE_EMAIL = "office_email";
    String OFFICE_ADDRESS = "office_address";
    String OFFICE_LOGO = "office_logo";
    String OFFICE_CODE = "office_code";
    String ARGUMENT_SHOW_PICTURE = "show_picture";
    String APP_CUSTOM_PATH = "app_custom_path";
    String AD_JSON_DATA = "ad_json_data";
    String AD_IMAGE_NAME = "ad_image_name";
    String LST_LOCATION = "last_location";
    String OFFICE_MAJOR = "office_major";
    String OFFICE_REMARK = "office_remark";
    String OFFICE_HAS_WEB = "office_has_web";
    String DOWNLOAD_STATUS = "DOWNLOAD_STATUS";
    String OFFICE_VERSION = "office_version";
    String OFFICE_PARTNER_CODE = "office_partner_code";
    String OFFICE_PARTNER_NAME = "office_partner_name";
    String ARGUMENT_INSTORE_GUIDE = "instore_guide";
    String ARGUMENT_OUTSTORE_GUIDE = "outstore_guide";
    String ARGUMENT_INSTORE_ADD_MATERIEL_GUIDE = "instore_add_materiel_guide";
    String ARGUMENT_OUTSTORE_ADD_MATERIEL_GUIDE = "outstore_add_materiel_guide";
    String ARGUMENT_OUTSTORE_EDIT_GUIDE = "outstore_edit_guide";
    String ARGUMENT_INSTORE_LIST_GUIDE = "instore_list_guide";
    String ARGUMENT_OUTSTORE_LIST_GUIDE = "outstore_list_guide";
    String ARGUMENT_ATTRIBUTE_SET_GUIDE = "attribute_set_guide";
    String ARGUMNET_HIDE_RANK_DATE = "hide_rank_date";
    /**
     * Values mix snake_case, camelCase and upper case. Keys are case-sensitive, so each must be
     * used exactly as written here.
     */
    String UPDATE_STONE_TIME = "updateStoneTime";
    String UPDATE_NOTIFY = "updateNotify";
    String CITY_PROVINCE = "cityProvince";
    String ARGUMENT_IS_CHANGE_OFFICE = "argument_is_change_office";
    String ARGUMENT_IS_UPDATE_VERSION = "is_update_version";
    String NEW_VERSION = "newVersion";
    String ARGUMENT_SUPPLY_AND_PURCHASE_GUIDE = "supply_and_purchase_guid";
    String ARGUMENT_ADD_SUPPLY_AND_PURCHASE_GUIDE = "add_supply_and_purchase_guid";

    /******************************日报表通知**********************************/
    String IS_DEFAULT_REPORT_NOTIFY = "isDefaultReportNotify";//是否默认通知日报状态 true通知
    String DAILY_REPORT_NOTIFY_TIME = "dailyReportNotifyTime";//默认日报表通知时间
    String IS_DAILY_REPORT_NOTIFY = "isDailyReportNotify";// 是否进行日报表通知 true通知
    String IS_ENTER_DAILY_REPORT_ACTIVITY = "isEnterDailyReportActivity";//是否进入日报表页面
    String IS_DAILY_REPORT_NOTIFY_CANCEL = "isDailyReportNotifyCancel";//日报表通知是否取消  true取消提醒

    /*****************************模式管理： PUSH_SILENCE*********************************/
    String PUSH_SILENCE = "push_silence";
    String CANCELLATION = "cancellation";// 注销
    String COST_IMG = "costImg";//费用图片
    String MATERIAL_IMG = "materialImg";//材料图片
    String KEYBOARD_HEIGHT = "keyBoardHeight";//键盘高度
}
