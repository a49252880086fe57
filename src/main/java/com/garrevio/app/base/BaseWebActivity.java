/*
 * Turns calls from page JavaScript, arriving through JsInterface, into native actions: ARouter
 * navigation, voice recording, image or video picking, poster saving and sharing, social sharing
 * and theme recoloring. Each call carries an api string that matches one of the constants below
 * and a params string, which is JSON for some actions and a plain value for others. doAction runs
 * the action on the UI thread and then calls doCallback if the page named a callback. The picker,
 * video and callback hooks are empty here.
 */
package com.garrevio.app.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorlalor.mp3recorder.Mp3RecorderActivity;
import com.garrevio.app.activity.WebUrlActivity;
import com.garrevio.app.util.FileUtil;
import com.garrevio.app.util.Logger;
import com.garrevio.app.util.ShareUtil;
import com.garrevio.app.util.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseWebActivity extends BaseActivity {


    /**
     * doAction switches on these exact api strings.
     */
    public static final String MODIFICATION_THEME_COLOR = "modificationThemeColor";
    public static final String GOTOPAGE = "gotoPage";
    public static final String SOCIALSHARE = "socialShare";
    public static final String POSTERSHARE = "posterShare";
    public static final String POSTERSAVE = "posterSave";

    public static final String CHOOSEIMAGE = "chooseImage";
    public static final String UPLOADIMAGE_KEY = "uploadImageKey";

    public static final String UPLOADVOICE = "uploadVoice";
    public static final String UPLOADVOICE_KEY = "uploadVoiceKey";
    /**
     * Request code for the recorder that UPLOADVOICE starts; the recording comes back only through
     * an onActivityResult that checks this code.
     */
    public static final int REQUEST_CODE_VOICE = 17;

    public static final String UPLOADVIDEO = "uploadVideo";
    public static final String UPLOADVIDEO_KEY = "uploadVideoKey";
    public static final int REQUEST_CODE_VIDEO = 18;
    public static final int REQUEST_CODE_VIDEO_PIC = 19;


    public String share_title = "";
    public String share_desc = "";
    public String share_shareImg = "";
    public String share_url = "";
    public int selectType = 0;

    /**
     * Bridge methods run off the UI thread, so the arguments are copied into finals and the whole
     * switch runs on the UI thread. An api that matches no case does nothing but still triggers
     * the callback.
     */
    public void doAction(String api, String params, final String callback) {
        Logger.getLogger(TAG).d("params:" + params);
        final String finalParams = params;
        final String action = api;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (action) {
                    case GOTOPAGE:
                        JSONObject pamam = null;
                        try {
                            // params must be JSON like {"page":"login"}; a missing page gives ""
                            // and, like any unknown page, goes nowhere, while invalid JSON is only
                            // printed.
                            pamam = new JSONObject(finalParams);
                            String page = pamam.optString("page");
                            if ("index".equals(page)) {
                                ARouter.getInstance().build("/activity/mainA").navigation();
                            } else if ("orderList".equals(page)) {
                                ARouter.getInstance().build("/activity/myPolicyA").navigation();
                            } else if ("service_message".equals(page)) {
                                // With a user, the service_msg unread counter is reset before the
                                // chat opens with the user's mobile number; without one, nothing
                                // happens.
                                if (user != null) {
                                    getService().getCounterManager().resetCounter("service_msg");
                                    helper.initSdkChat("com.m7.imkf.KEFU_NEW_MSG", "YOUR_KF_ACCESS_ID", user.getMobile(), user.getMobile());
                                }
                            } else if ("my_activity".equals(page)) {
                                ARouter.getInstance().build("/activity/MyActivityA").navigation();
                            } else if ("contactus".equals(page)) {
                                ARouter.getInstance().build("/activity/contactUsA").navigation();
                            } else if ("inviteIndex".equals(page)) {
                                ARouter.getInstance().build("/activity/inviteA").navigation();
                            } else if ("login".equals(page)) {
                                ARouter.getInstance().build("/activity/loginA").navigation();
                            } else if ("realname".equals(page)) {
                                // isCheck 2 goes straight to the identity success page; otherwise,
                                // including when there is no user, a progress dialog shows while
                                // the auth step is queried.
                                if (user != null && user.getIsCheck() == 2) {
                                    ARouter.getInstance().build("/activity/identitySuccessA").navigation();
                                } else {
                                    showProgressDialog(mContext, "", true, null);
                                    getService().getLicenseManager().queryAuthstep();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case UPLOADVOICE:
                        Intent intent2 = new Intent(BaseWebActivity.this, Mp3RecorderActivity.class);
                        startActivityForResult(intent2, REQUEST_CODE_VOICE);
                        break;
                    case UPLOADVIDEO:
                        initVideoDialog();
                        break;
                    case CHOOSEIMAGE:
                        // params is the image count: empty means 1 and "3" means 3; text that is
                        // not a decimal integer makes Integer.valueOf throw.
                        if (TextUtils.isEmpty(finalParams)) {
                            initPicDialog(1);
                        } else {
                            initPicDialog(Integer.valueOf(finalParams));
                        }
                        break;
                    case POSTERSAVE:
                        // Glide loads params as a bitmap and re-encodes it to bytes, which are
                        // saved under Utils.getTakePhonePath() as the current millisecond time
                        // plus ".jpg"; a failed save shows a short toast.
                        Glide.with(mContext).load(finalParams)
                                .asBitmap()
                                .toBytes()
                                .into(new SimpleTarget<byte[]>() {
                                    @Override
                                    public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                                        try {
                                            FileUtil.savaBitmap(mContext, Utils.getTakePhonePath(), System.currentTimeMillis() + ".jpg", resource);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                        break;
                    case POSTERSHARE:
                        ShareUtil shareUtil3 = new ShareUtil(BaseWebActivity.this);
                        shareUtil3.shareImage(finalParams);
                        break;
                    case SOCIALSHARE:
                        JSONObject pamam2 = null;
                        try {
                            // optString returns "" for any of these keys that is missing.
                            pamam2 = new JSONObject(finalParams);
                            String title = pamam2.optString("title");
                            String coverImage = pamam2.optString("coverImage");
                            String shareUrl = pamam2.optString("shareUrl");
                            String desc = pamam2.optString("desc");
                            String plat = pamam2.optString("plat");
                            ShareUtil shareUtil = new ShareUtil(BaseWebActivity.this);
                            // plat "1" targets WEIXIN_CIRCLE and "2" targets WEIXIN; an empty plat
                            // opens the general share, and any other value shares nothing.
                            if (!TextUtils.isEmpty(plat)) {
                                //分享至微信朋友圈
                                if (plat.equals("1")) {
                                    shareUtil.shareToPlatform(shareUrl, title, desc, SHARE_MEDIA.WEIXIN_CIRCLE, coverImage);

                                } else if (plat.equals("2")) {
                                    shareUtil.shareToPlatform(shareUrl, title, desc, SHARE_MEDIA.WEIXIN, coverImage);

                                }
                            } else {
                                shareUtil.share(shareUrl, title, desc, coverImage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    case MODIFICATION_THEME_COLOR:
                        try {
                            // pamam is the variable declared in the GOTOPAGE case; the switch body
                            // is one scope, so it is reused here.
                            pamam = new JSONObject(finalParams);
                            // A missing or malformed color makes Color.parseColor throw, and the
                            // catch leaves the theme unchanged; only a WebUrlActivity gets the new
                            // color.
                            String color = pamam.optString("color");
                            if (BaseWebActivity.this instanceof WebUrlActivity) {
                                ((WebUrlActivity) BaseWebActivity.this).modificationThemeColor(Color.parseColor(color));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                // A JavaScript undefined reaches the bridge as the string "undefined", which is
                // treated like null; otherwise the callback fires even when the action failed on
                // bad params.
                if (callback != null && !callback.equals("undefined")) {
                    doCallback(callback, null, null);
                }
            }
        });

    }

    public void initVideoDialog() {


    }

    public void initPicDialog(int i) {

    }

    /**
     * doAction's call passes args as a two-element array of nulls; this has effect only when a
     * subclass overrides it.
     */
    public void doCallback(String callbackfn, String... args) {

    }

    public class JsInterface {
        public JsInterface(Context context) {
        }

        @JavascriptInterface
        public void skbJSBridge(String api, String params, final String callback) {
            doAction(api, params, callback);
        }

        /**
         * For pages that want no reply: the callback is null, so doCallback is never reached.
         */
        @JavascriptInterface
        public void skbJSBridge(String api, String params) {
            doAction(api, params, null);
        }
    }

}
