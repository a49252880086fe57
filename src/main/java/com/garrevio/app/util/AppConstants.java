/*
 * Holds app-wide settings: server and page URLs built from SERVER_ADDR, storage paths built from
 * Utils.savePath(), setting keys, request and result codes, option lists and a shared counter map.
 * Static fields are set in source order when the class loads, so each URL sees the values declared
 * above it, and the static block then fills behaviorsMap. The URL strings are computed once, so
 * assigning SERVER_ADDR later changes none of them.
 */
package com.garrevio.app.util;

import com.sdk.utils.Constants;

import java.util.HashMap;
import java.util.Map;

public class AppConstants extends Constants
{
    public static String QINIU = "http://static.appcdn.example/";
    public static String SERVER_ADDR = "api.appserver.example";
    public static String guide = "guidePage";
    public static String splashBg = "splashBg";// 闪屏启动图查询
    public static String voice_remind = "msg_voice_remind";
    public static String shake_remind = "msg_shake_remind";
    public static String remind_disturb = "msg_remind_disturb";
    public static String showTaskTip = "showTaskTip";
    /**
     * Map from behaviorsType ids to counts, shared by the whole app through this static field; it
     * is a plain HashMap filled with zeros by the static block below.
     */
    public static Map<Long, Long> behaviorsMap = new HashMap();
    public static String productMeta = "product";
    public static String ISCHATACTIVITY = "ischatActivity";

    public static String URL_H5 = "http://" + SERVER_ADDR;
    public static String SERVER_H5 = "http://" + SERVER_ADDR + "/";
    public static String RESOURCE = "http://" + SERVER_ADDR + "/h5/resource/";
    public static String PRODUCT = "http://" + SERVER_ADDR + "/h5/productdetail/";
    public static String PLAN = "http://" + SERVER_ADDR + "/h5/plan/detail/";

    /**
     * Computed once from Utils.savePath() at class load. The image and video folders below end
     * with a slash, so a file name can be appended directly.
     */
    public static final String DATA_DIR_ROOT = Utils.savePath() + "/garrevio";
    public static final String FILE_DIR_IMAGE = DATA_DIR_ROOT + "/image/";
    public static final String FILE_DIR_VIDEO = DATA_DIR_ROOT + "/video/";
    public static final String INTENT_EXTRA_VIDEO_PATH = "intent_extra_video_path";
    public static final String FILE_DCIM = Utils.savePath() + "/DCIM/Camera/";
    public static final String FILE_PICTURES = Utils.savePath() + "/Pictures/";

    public static final String SERVICE_TEL = "4000000000";
    public static final String DELREFRESHACTION = "del_refresh_action";
    /**
     * These must stay below SERVER_H5, because a static initializer may not name a field declared
     * after it by its simple name.
     */
    public static final String SIGN1 = SERVER_H5 + "ziliao/sign/1.html";
    public static final String SIGN2 = SERVER_H5 + "ziliao/sign/2.html";
    public static final String SIGN3 = SERVER_H5 + "ziliao/sign/3.html";
    /**
     * Ends at "customerId=", so the caller appends the id: 42 gives
     * "...customer.html?customerId=42".
     */
    public static final String CUSTOMER = SERVER_H5 + "statich5/customer/customer.html?customerId=";
    public static final String PLATFORM_QUALIFICATION = SERVER_H5 + "statich5/aptitude.html";
    public static final String A_CUSTOMER = SERVER_H5 + "statich5/kehuList/index.html";
    public static final String INVITE_FRIENDS = SERVER_H5 + "statich5/invite/index.html";
    public static final String HOME_NEWS = SERVER_H5 + "statich5/message/message.html";
    public static final String USER_AGREEMENT = SERVER_H5 + "ziliao/userAgreement.html";
    public static final String PRIVACY_AGREEMENT = SERVER_H5 + "ziliao/privacyState.html";

    public static final String KF_ID = "YOUR_KF_ID";

    /**
     * Port 80 is the default for the http scheme that every URL here uses.
     */
    public static int SERVER_PORT = 80;

    public static final String platform = "2";
    /**
     * Suffix appended to the app package name to form the broadcast action that the push service
     * uses to forward message bodies.
     */
    public static final String NOTIFICATIONCLICKRECEIVER = ".NotificationClickReceiver";

    /**
     * These result codes start at 2, so they never clash with Activity.RESULT_OK (-1) or
     * RESULT_CANCELED (0).
     */
    public static final int RESULT_CODE_FOR_RECORD_VIDEO_SUCCEED = 2;   //录制视频成功
    public static final int RESULT_CODE_FOR_RECORD_VIDEO_FAILED = 3;    //录制视频失败
    public static final int RESULT_CODE_FOR_RECORD_VIDEO_CANCEL = 4;    //录制视频取消

    private static final int REQUEST_CODE_FOR_RECORD_VIDEO = 1;
    private static final int REQUEST_CODE_FOR_PERMISSIONS = 0;

    public static final String[] certificates = new String[]{"身份证","军官证","士兵证","警官证","护照","港澳通行证","台胞证","香港身份证"};
    public static final String[] partys = new String[]{"群众","中共党员","中共预备党员","共青团员","民革会员","民盟盟员",
            "民建会员","民进会员","农工党党员","致公党党员","九三学社社员","台盟盟员","无党派人士"};
    public static final String[] educations = new String[]{"博士","硕士","本科","大专","高中及同等学历","初中及同等学历","初中及以下学历"};

    static {
        // Runs after behaviorsMap is assigned above, because static initialization follows source
        // order; placed before that field, the map would still be null here.
        resetBehaviorsMap();
    }

    /**
     * OCR接口请求码
     */
    public static class OCR {
        /**
         * The codes are 105–111 and 120–132 with no repeats, so each request code maps back to
         * exactly one kind of recognition.
         */
        public static final int REQUEST_CODE_GENERAL = 105;
        public static final int REQUEST_CODE_GENERAL_BASIC = 106;
        public static final int REQUEST_CODE_ACCURATE_BASIC = 107;
        public static final int REQUEST_CODE_ACCURATE = 108;
        public static final int REQUEST_CODE_GENERAL_ENHANCED = 109;
        public static final int REQUEST_CODE_GENERAL_WEBIMAGE = 110;
        public static final int REQUEST_CODE_BANKCARD = 111;
        public static final int REQUEST_CODE_VEHICLE_LICENSE = 120;
        public static final int REQUEST_CODE_DRIVING_LICENSE = 121;
        public static final int REQUEST_CODE_LICENSE_PLATE = 122;
        public static final int REQUEST_CODE_BUSINESS_LICENSE = 123;
        public static final int REQUEST_CODE_RECEIPT = 124;
        public static final int REQUEST_CODE_PASSPORT = 125;
        public static final int REQUEST_CODE_NUMBERS = 126;
        public static final int REQUEST_CODE_QRCODE = 127;
        public static final int REQUEST_CODE_BUSINESSCARD = 128;
        public static final int REQUEST_CODE_HANDWRITING = 129;
        public static final int REQUEST_CODE_LOTTERY = 130;
        public static final int REQUEST_CODE_VATINVOICE = 131;
        public static final int REQUEST_CODE_CUSTOM = 132;
    }

    public static class behaviorsType {
        /**
         * These ids are the behaviorsMap keys. resetBehaviorsMap zeroes all ten, so a type added
         * here also needs a line there to get a starting count.
         */
        public static final long SHARE_CARD = 258L;   //分享
        public static final long SAVE_PHONE = 262404L;  //保存电话
        public static final long VIEW_GOODS = 1289L;  //产品查看
        public static final long FEEL_KAOPU = 262413L;
        public static final long CALL_PHONE = 262403L;  //拨打电话
        public static final long ZIXUN_PRODUCT = 263435L;
        public static final long VIEW_CARD = 257L;   //名片查看
        public static final long COPY_WECHAT = 265L;
        public static final long PLAY_VOICE = 1282L;
        public static final long COPY_MAIL = 266L;
    }

    public static class GOTOPAGE {
        public static final String CONTACTUS = "contactus";
        public static final String SERVICE_MESSAGE= "service_message";
        public static final String INVITEINDEX= "inviteIndex";
        public static final String REAL_NAME= "realname";
        public static final String LOGIN= "login";
        public static final String MY_ACTIVITY = "my_activity";
        public static final String INDEX = "index";
        public static final String ORDER_LIST = "orderList";
    }

    public static class SelectImageType {
        public static final int HEAD = 1;
        public static final int POSTER = 2;
        public static final int PHOTO = 3;
        public static final int COVER = 4;
    }

    /**
     * Private so the class is used only through its static members.
     */
    private AppConstants()
    {
    }

    /**
     * put overwrites existing entries, so a call zeroes the ten known counts and leaves any other
     * key in the map untouched.
     */
    public static void resetBehaviorsMap() {
        behaviorsMap.put(behaviorsType.VIEW_GOODS, 0L);  //产品
        behaviorsMap.put(behaviorsType.COPY_WECHAT, 0L);  //微信
        behaviorsMap.put(behaviorsType.SHARE_CARD, 0L);  //分享
        behaviorsMap.put(behaviorsType.VIEW_CARD, 0L);  //名片
        behaviorsMap.put(behaviorsType.ZIXUN_PRODUCT, 0L);
        behaviorsMap.put(behaviorsType.SAVE_PHONE, 0L);  //保存电话
        behaviorsMap.put(behaviorsType.FEEL_KAOPU, 0L);
        behaviorsMap.put(behaviorsType.CALL_PHONE, 0L);  //拨打电话
        behaviorsMap.put(behaviorsType.PLAY_VOICE, 0L);  //播放音频
        behaviorsMap.put(behaviorsType.COPY_MAIL, 0L);  //复制邮箱
    }
}
