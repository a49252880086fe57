/*
 * Hosts a JavaScript-bridge WebView that loads the address passed in the "args" extra, sending the
 * saved session cookie as a request header. It registers native handlers that the page calls by
 * name: login checks, opening detail pages, toolbar setup, WeChat sharing, saving images, and
 * taking or choosing photos for upload. Several handlers store the page's callback in
 * mCurrentCallBackFunction. Later asynchronous results reply through that one field: activity
 * results, permission results, presenter responses and share outcomes. So only the most recently
 * stored request receives them. Photos go from the camera or gallery result, through optional
 * compression on a worker thread, to sendImage, which hands them to the presenter.
 */
package com.ralrelix.garrevio.webview;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrelix.garrevio.MpApplication;
import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.cert.CertActivity;
import com.ralrelix.garrevio.chat.adapter.ChatRecyclerAdapter;
import com.ralrelix.garrevio.chat.ui.ReChatActivity;
import com.ralrelix.garrevio.chat.utils.FileSaveUtil;
import com.ralrelix.garrevio.chat.utils.ImageCheckoutUtil;
import com.ralrelix.garrevio.chat.utils.PictureUtil;
import com.ralrelix.garrevio.login.ui.LoginActivity;
import com.ralrelix.garrevio.mvp.model.BaseModel;
import com.ralrelix.garrevio.mvp.other.MvpActivity;
import com.ralrelix.garrevio.person.model.PersonModel;
import com.ralrelix.garrevio.push.MyReceiver;
import com.ralrelix.garrevio.util.CommonUtil;
import com.ralrelix.garrevio.webview.model.WebViewModel;
import com.ralrelix.garrevio.webview.presenter.WebViewPresenter;
import com.ralrelix.garrevio.webview.uitool.ShareBoard;
import com.ralrelix.garrevio.webview.uitool.ShareBoardlistener;
import com.ralrelix.garrevio.webview.uitool.SnsPlatform;
import com.ralrelix.garrevio.webview.vo.BridgeVo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen built on MvpActivity. createPresenter supplies the WebViewPresenter, and page-load events
 * arrive as WebViewModel objects in onResponse. Uploads end in the JsonObject overload of
 * onResponse or in onError, and those replies go back to the page.
 */
public class WebViewActivity extends MvpActivity<WebViewPresenter, WebViewModel> {

    /**
     * The one bridge view of the screen. Every handler name registered on it must match the name
     * the page uses, and callHandler invokes page functions by name.
     */
    private BridgeWebView bridgeWebView;

    private Toolbar mToolbar;
    private TextView titleTV, reTitleTV;
    private ImageView leTitleIV, riTitleIV;
    /**
     * Tab bar that replaces the title when setMenu receives flag_order 1. initActionBar fills it
     * with two custom tabs.
     */
    private TabLayout toolbar_center_ll;
    /**
     * First of the two tabs, kept so setMenu can select it again after wiring the tab listener.
     */
    TabLayout.Tab tab;

    private final String TAG = "WebViewActivity";
    private String mURL;

    private ShareBoard mShareBoard;

    /**
     * Single pending page callback shared by every asynchronous reply path. getBase64, isLogin,
     * isLogin1 and shareFriend overwrite it, so an older request loses its reply once a newer one
     * is stored. It stays null until one of them runs, which is why every reader checks it first.
     */
    private CallBackFunction mCurrentCallBackFunction;

    /**
     * Destination file for the camera shot. It is set just before the capture intent starts and is
     * read back when request code 1 returns.
     */
    private String camPicPath;
    /**
     * 2 * 1024 * 1024 = 2,097,152. An image whose ImageCheckoutUtil.getImageSize exceeds this goes
     * through showDialog for compression before upload; anything at or below it is uploaded
     * directly.
     */
    public static final int IMAGE_SIZE = 2 * 1024 * 1024;//大小限制

    /**
     * Starts at 9 and nothing in this class assigns another value, so the share-board click always
     * takes its sharing branch.
     */
    private int mAction = 9;
    /**
     * Remembers the type requested through getBase64 while the camera permission dialog (request
     * code 18) is open, so onRequestPermissionsResult can call takePhoto again with it.
     */
    private int mPendingPhotoType;
    /**
     * Read from the "selectargs" extra, defaulting to 0. When it is 1, share links get
     * "accountid=<user id>" appended before the share board opens.
     */
    public int source = 0;
    /**
     * Becomes true on a TYPE_TITLE or TYPE_FINISHED event. Until then the toolbar back button
     * skips asking the page and steps WebView history directly.
     */
    private boolean isLoadFINISHED = false;//加载完成
    /**
     * Reply counter for the page's back handler. The back button sets it to 0, each goBackFun or
     * goBackFun1 reply increments it, and the delayed message 1000 treats a value still at 0 as
     * "the page never answered".
     */
    private int indexLoad = 1;//服务器标志
    /**
     * Main-thread handler with two roles. Message 1000 is the back-button timeout. Any other
     * message, including the what-0 messages obtained by mShareListener, carries a share result
     * string in obj; it is shown as a toast and passed to the pending callback.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            //时间结束
            if (msg.what == 1000) {
                // Example: back is tapped at t=0 on an older device, so indexLoad becomes 0 and
                // message 1000 is due at 500 ms. If the page replied in between, indexLoad is 1
                // and nothing happens. Otherwise the view steps back in history, or the activity
                // finishes when there is none.
                if (indexLoad == 0) {//未完成回调
                    if (!canBackNextWebView()) {
                        finish();
                    }
                }
            } else {
                final String toastMsg = (String) msg.obj;

                // The toast and the callback both touch UI and bridge objects, so they are posted
                // to the UI thread.
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        toastShow(toastMsg);

                        if (mCurrentCallBackFunction != null) {
                            mCurrentCallBackFunction.onCallBack(toastMsg);
                        }
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. Views are bound and initActionBar runs before the branches below
        // touch reTitleTV and riTitleIV. Every handler is registered before loadUrl, so the page
        // can reach them as soon as it runs.
        setContentView(R.layout.activity_webview);

        bridgeWebView = (BridgeWebView) findViewById(R.id.activty_webview);

        errorTV = (TextView) findViewById(R.id.error_show);

        initActionBar();

        // The page address. When it is null or empty, the bundled asset page is loaded instead and
        // a toast reports a bad address.
        mURL = getIntent().getStringExtra("args");

        //获取跳转标记
        source = getIntent().getIntExtra("selectargs", 0);

        // DefaultHandler receives page messages sent without a handler name.
        bridgeWebView.setDefaultHandler(new DefaultHandler());

        bridgeWebView.setWebChromeClient(new BridgeChromeClient(this, this));

        bridgeWebView.setWebViewClient(new BridgeWebViewClient(this, bridgeWebView, false));

        // Pinch zoom stays enabled, but the on-screen zoom buttons are hidden by
        // setDisplayZoomControls(false).
        bridgeWebView.getSettings().setSupportZoom(true);
        //设置出现缩放工具
        bridgeWebView.getSettings().setBuiltInZoomControls(true);
        bridgeWebView.getSettings().setDisplayZoomControls(false);

        // Sample handler: it logs whatever the page sends and always replies with the same fixed
        // string.
        bridgeWebView.registerHandler("submitFromWeb", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "handler = submitFromWeb, data from web = " + data);
                function.onCallBack("submitFromWeb exe, response data 中文 from Java");
            }

        });

        // Serialises a freshly constructed User with Gson and sends it to the page function
        // "functionInJs". The page's reply is ignored.
        PersonModel.User user = new PersonModel.User();

        bridgeWebView.callHandler("functionInJs", new Gson().toJson(user), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });

        initShare();

        // Money-detail pages get a "detail" text button that calls the page's "moneydetail"
        // function. A later setMenu call with flag_money other than 1 hides that button again.
        if (mURL != null && mURL.contains("butt/moneydetail")) {
            reTitleTV.setVisibility(View.VISIBLE);
            reTitleTV.setText(getString(R.string.detail));

            reTitleTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bridgeWebView.callHandler("moneydetail", "", new CallBackFunction() {
                        @Override
                        public void onCallBack(String json) {

                        }
                    });
                }
            });
        } else {
            // This reads the intent extra "source", which is separate from the field source (read
            // from "selectargs"). A value of 1 shows the service icon, which opens the chat
            // screen.
            if (getIntent().getIntExtra("source", 0) == 1) {
                reTitleTV.setVisibility(View.INVISIBLE);
                riTitleIV.setVisibility(View.VISIBLE);

                riTitleIV.setImageResource(R.mipmap.service);

                riTitleIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startAnimActivty(ReChatActivity.class);
                    }
                });
            }
        }

        // Photo request from the page, with JSON such as {"type":2}. A positive type goes to the
        // certificate camera; 0 or a negative value opens the camera/gallery chooser. A missing or
        // non-numeric "type" throws JSONException and gets a code 0 reply.
        bridgeWebView.registerHandler("getBase64", new BridgeHandler() {
            @Override
            public void handler(String json, CallBackFunction function) {

                // Stored first, so that the permission, dialog-cancel, activity-result and upload
                // replies all reach this request.
                mCurrentCallBackFunction = function;

                //检查登陆状态
                MpApplication application = (MpApplication) getApplication();
                // With no logged-in user, the page gets code 0 at once and the login screen opens.
                // No photo flow starts.
                if (application.getUser_2() == null) {
                    BaseModel backModel = new BaseModel();
                    backModel.code = 0;
                    backModel.msg = "请先登陆";
                    function.onCallBack(mvpPresenter.toJSON(backModel));
                    startAnimActivty(LoginActivity.class);
                    return;
                }

                int type = 0;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    type = jsonObject.getInt("type");

                    takePhoto(type);
                } catch (JSONException e) {
                    e.printStackTrace();
                    BaseModel backModel = new BaseModel();
                    backModel.code = 0;
                    backModel.msg = "参数错误格式错误";
                    function.onCallBack(mvpPresenter.toJSON(backModel));
                }

            }
        });

        initBrdgeHandler();

        //请求头中带上保存的会话cookie
        if (!TextUtils.isEmpty(mURL)) {
            // The key "Cookie" is the same interned literal on every put, so the IdentityHashMap
            // matches it by reference like a normal map. With several matching entries, the last
            // one iterated wins, and HashSet iteration order is unspecified. With no stored set,
            // the empty default yields an empty header map.
            IdentityHashMap<String, String> header = new IdentityHashMap<>();
            if (MpApplication.mSharedPreferencesHelper != null) {

                HashSet<String> mCookieCache = (HashSet<String>) MpApplication.mSharedPreferencesHelper
                        .getSharedPreferences().getStringSet("cookie", new HashSet<String>());
                for (String sid : mCookieCache) {
                    // Any stored cookie string that contains "PHPSESSID" anywhere qualifies.
                    if (sid.indexOf("PHPSESSID") >= 0) {
                        header.put("Cookie", sid);
                        Log.e("OkHttp", "Adding Header: Cookie");
                    }
                }
            }

            // The extra headers apply to this initial request only. The retry in onResponse loads
            // mURL without them.
            bridgeWebView.loadUrl(mURL, header);
        } else {
            bridgeWebView.loadUrl("file:///android_asset/demo.html");
            Toast.makeText(WebViewActivity.this, "地址有误", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Registers the remaining page-callable handlers. isLogin/isLogin1 and
     * isNeedNavigationShare/isNeedNavigationShare1 are pairs whose two names run the same logic.
     */
    private void initBrdgeHandler() {

        // Login check. The user counts as logged in only when the application holds a user and
        // CookieManager reports cookies. In that case the reply is code 1 with the user. Otherwise
        // "flagLogin" decides: "0" replies code 0 at once, and any other value, or none, opens
        // LoginActivity with request code 10020. That result is answered in onActivityResult.
        bridgeWebView.registerHandler("isLogin", new BridgeHandler() {
            @Override
            public void handler(String json, CallBackFunction function) {

                final MpApplication application = (MpApplication) getApplication();

                BridgeVo vo = new BridgeVo();

                CookieManager cookieManager = CookieManager.getInstance();

                if (application.getUser_2() != null && cookieManager.hasCookies()) {
                    vo.code = 1;
                    vo.userAccunt = application.getUser_2();

                    function.onCallBack(mvpPresenter.toJSON(vo));
                } else {
                    // If the JSON fails to parse (for example an empty string), flagLogin stays
                    // "1" and the login screen opens.
                    String flagLogin = "1";//0不登录直接返回 其他去登录
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.has("flagLogin")) {
                            flagLogin = jsonObject.getString("flagLogin");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The "0" reply still includes getUser_2(). That can be a real user when only
                    // the cookie check failed.
                    if (flagLogin.equals("0")) {
                        vo.code = 0;
                        vo.userAccunt = application.getUser_2();

                        function.onCallBack(mvpPresenter.toJSON(vo));
                    } else {
                        // Stored before starting the login screen, because the answer is sent from
                        // onActivityResult under request code 10020.
                        mCurrentCallBackFunction = function;

                        Intent loginAc = new Intent(WebViewActivity.this, LoginActivity.class);
                        loginAc.putExtra("args", "source");
                        startActivityForResult(loginAc, 10020);
                    }
                }
            }
        });


        // Second name for the same login check. The branches and replies are identical to isLogin.
        bridgeWebView.registerHandler("isLogin1", new BridgeHandler() {
            @Override
            public void handler(String json, CallBackFunction function) {

                final MpApplication application = (MpApplication) getApplication();

                BridgeVo vo = new BridgeVo();

                CookieManager cookieManager = CookieManager.getInstance();

                if (application.getUser_2() != null && cookieManager.hasCookies()) {
                    vo.code = 1;
                    vo.userAccunt = application.getUser_2();

                    function.onCallBack(mvpPresenter.toJSON(vo));
                } else {
                    String flagLogin = "1";//0不登录直接返回 其他去登录
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.has("flagLogin")) {
                            flagLogin = jsonObject.getString("flagLogin");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (flagLogin.equals("0")) {
                        vo.code = 0;
                        vo.userAccunt = application.getUser_2();
                        function.onCallBack(mvpPresenter.toJSON(vo));
                    } else {
                        mCurrentCallBackFunction = function;

                        Intent loginAc = new Intent(WebViewActivity.this, LoginActivity.class);
                        loginAc.putExtra("args", "source");
                        startActivityForResult(loginAc, 10020);
                    }
                }
            }
        });

        // Opens another instance of this activity with "detailUrl" as its "args" extra. The page
        // gets no reply, and a missing key is only logged.
        bridgeWebView.registerHandler("showDetailView", new BridgeHandler() {
            @Override
            public void handler(String json, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String detailUrl = jsonObject.getString("detailUrl");

                    Intent webViewAc = new Intent(WebViewActivity.this, WebViewActivity.class);
                    webViewAc.putExtra("args", detailUrl);
                    startActivity(webViewAc);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });

        // Both share-menu names pass the page's flags straight to setMenu, which replies and
        // rebuilds the toolbar.
        bridgeWebView.registerHandler("isNeedNavigationShare", new BridgeHandler() {
            @Override
            public void handler(String json, CallBackFunction function) {
                setMenu(function, json);
            }
        });


        bridgeWebView.registerHandler("isNeedNavigationShare1", new BridgeHandler() {
            @Override
            public void handler(String json, CallBackFunction function) {
                setMenu(function, json);
            }
        });

        // Share or save request. "type" "1" shares to a WeChat chat, "2" to WeChat Moments, "3"
        // saves a base64 image to the gallery, and any other value shares a link to a WeChat chat.
        // Share outcomes come back through mShareListener and the handler.
        bridgeWebView.registerHandler("shareFriend", new BridgeHandler() {
            @Override
            public void handler(String json, CallBackFunction function) {
                // Stored so the share result, relayed by handler, reaches this request.
                mCurrentCallBackFunction = function;
                //分享给朋友 type==1 分享给朋友圈 type==2 保存图片 type==3
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String type = jsonObject.getString("type");

                    if ("1".equals(type)) {
                        // With JSHAREType "2", "share_img_url" holds base64 image data rather than
                        // a URL. It is decoded, written to a file by CommonUtil.saveBitmap, and
                        // shared as an image (share type 2) by path.
                        if (jsonObject.has("JSHAREType") && jsonObject.getString("JSHAREType").equals("2")) {

                            try {

                                Bitmap bitmap = ChatRecyclerAdapter.base64ToBitmap(jsonObject.getString("share_img_url"));

                                File file = CommonUtil.saveBitmap(bitmap, WebViewActivity.this);

                                ShareParams shareParams = new ShareParams();
                                shareParams.setShareType(2);
                                shareParams.setImagePath(file.getAbsolutePath());

                                JShareInterface.share(Wechat.Name, shareParams, mShareListener);

                            } catch (Exception e) {
                                e.printStackTrace();
                                BaseModel backModel = new BaseModel();
                                backModel.code = 0;
                                backModel.msg = "参数错误格式错误" + e.getMessage();

                                function.onCallBack(mvpPresenter.toJSON(backModel));
                            }


                        } else {

                            // Link share (share type 3). Title, url, text and share_img_url are
                            // all required; any missing key throws JSONException, which the outer
                            // catch turns into a code 0 reply.
                            String title = jsonObject.getString("title");
                            String url = jsonObject.getString("url");
                            String text = jsonObject.getString("text");
                            String share_img_url = jsonObject.getString("share_img_url");

                            ShareParams shareParams = new ShareParams();

                            shareParams.setShareType(3);
                            shareParams.setTitle(title);
                            shareParams.setText(text);

                            shareParams.setUrl(url);
                            shareParams.setImageUrl(share_img_url);

                            JShareInterface.share(Wechat.Name, shareParams, mShareListener);
                        }

                    } else if ("2".equals(type)) {
                        // Same two variants as type "1", but posted to WeChat Moments.
                        if (jsonObject.has("JSHAREType") && jsonObject.getString("JSHAREType").equals("2")) {

                            try {

                                Bitmap bitmap = ChatRecyclerAdapter.base64ToBitmap(jsonObject.getString("share_img_url"));

                                File file = CommonUtil.saveBitmap(bitmap, WebViewActivity.this);

                                ShareParams shareParams = new ShareParams();
                                shareParams.setShareType(2);
                                shareParams.setImagePath(file.getAbsolutePath());

                                JShareInterface.share(WechatMoments.Name, shareParams, mShareListener);

                            } catch (Exception e) {
                                e.printStackTrace();
                                BaseModel backModel = new BaseModel();
                                backModel.code = 0;
                                backModel.msg = "参数错误格式错误" + e.getMessage();

                                function.onCallBack(mvpPresenter.toJSON(backModel));
                            }


                        } else {
                            String title = jsonObject.getString("title");
                            String url = jsonObject.getString("url");
                            String text = jsonObject.getString("text");
                            String share_img_url = jsonObject.getString("share_img_url");

                            ShareParams shareParams = new ShareParams();
                            shareParams.setShareType(3);
                            shareParams.setTitle(title);
                            shareParams.setText(text);
                            shareParams.setUrl(url);
                            shareParams.setImageUrl(share_img_url);

                            JShareInterface.share(WechatMoments.Name, shareParams, mShareListener);

                        }

                    } else if ("3".equals(type)) {
                        // Saves the decoded base64 "data" through
                        // MediaStore.Images.Media.insertImage and replies code 1. An empty "data"
                        // replies code 0 without touching storage.
                        String data = jsonObject.getString("data");
                        Log.e("TAG", data);

                        if (!TextUtils.isEmpty(data)) {
                            try {

                                Bitmap bitmap = ChatRecyclerAdapter.base64ToBitmap(data);

                                MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", "description");

                                // 通知媒体库刷新
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    // From KitKat on, a scan request for the external storage root
                                    // is broadcast; earlier versions broadcast
                                    // ACTION_MEDIA_MOUNTED instead. Either way, gallery apps are
                                    // told to refresh.
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri contentUri = Uri.fromFile(Environment.getExternalStorageDirectory());
                                    mediaScanIntent.setData(contentUri);
                                    sendBroadcast(mediaScanIntent);
                                } else {
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                                }

                                BaseModel backModel = new BaseModel();
                                backModel.code = 1;
                                backModel.msg = "保存存成功";

                                function.onCallBack(mvpPresenter.toJSON(backModel));

                            } catch (Exception e) {
                                e.printStackTrace();
                                BaseModel backModel = new BaseModel();
                                backModel.code = 0;
                                backModel.msg = "参数错误格式错误" + e.getMessage();

                                function.onCallBack(mvpPresenter.toJSON(backModel));
                            }
                        } else {
                            BaseModel backModel = new BaseModel();
                            backModel.code = 0;
                            backModel.msg = "参数错误格式错误";

                            function.onCallBack(mvpPresenter.toJSON(backModel));
                        }

                    } else {

                        // Fallback for any other "type" value, for example "4" or "": a plain link
                        // share to a WeChat chat.
                        String title = jsonObject.getString("title");
                        String url = jsonObject.getString("url");
                        String text = jsonObject.getString("text");
                        String share_img_url = jsonObject.getString("share_img_url");

                        ShareParams shareParams = new ShareParams();
                        shareParams.setShareType(3);
                        shareParams.setTitle(title);
                        shareParams.setText(text);
                        shareParams.setShareType(3);
                        shareParams.setUrl(url);
                        shareParams.setImageUrl(share_img_url);

                        JShareInterface.share(Wechat.Name, shareParams, mShareListener);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    BaseModel backModel = new BaseModel();
                    backModel.code = 0;
                    backModel.msg = "参数错误格式错误";

                    function.onCallBack(mvpPresenter.toJSON(backModel));
                }
            }
        });

        // Share-card tap from the page. It needs a logged-in user, otherwise it only opens the
        // login screen. It then asks the page's "shareNavigationOperation" for url, title, text
        // and share_img_url and opens the share board with them. The page's own callback is never
        // answered.
        bridgeWebView.registerHandler("shareCard", new BridgeHandler() {
            @Override
            public void handler(String json, CallBackFunction function) {
                //点击分享card
                final MpApplication application = (MpApplication) getApplication();

                if (application.getUser_2() == null) {

                    startAnimActivty(LoginActivity.class);

                    return;
                }

                final int userid = application.getUser_2().getId();

                bridgeWebView.callHandler("shareNavigationOperation", "", new CallBackFunction() {
                    @Override
                    public void onCallBack(String json) {

                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String url = jsonObject.getString("url");

                            if (source == 1) {
                                if (url != null && url.indexOf("?") > 0)
                                    url += "&accountid=" + userid;
                                else
                                    url += "?accountid=" + userid;
                            }

                            String title = jsonObject.getString("title");
                            String text = jsonObject.getString("text");
                            String share_imgurl = jsonObject.getString("share_img_url");

                            showBroadView(url, title, text, share_imgurl);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    /**
     * Bottom sheet with two buttons: gallery (request code 2) and camera (request code 1).
     * Starting either one calls dismiss(), which does not fire the cancel listener. Back or an
     * outside tap cancels, and then the page gets a code 0 "user cancelled" reply.
     */
    private void setDialog() {
        final Dialog mCameraDialog = new Dialog(this, R.style.BottomDialog);

        LinearLayout root = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.dialog_bottom, null);

        root.findViewById(R.id.btn_choose_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> permissions = new ArrayList<>();
                // addPermission returns true only when the permission is already granted.
                // Otherwise it fires a request, this tap shows a toast, and a second tap after
                // granting proceeds.
                if (!addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {// 没有权限
                    Toast.makeText(WebViewActivity.this, "权限未开通\n请到设置中开通相册权限", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intentFromGallery.setType("image/*"); // 设置文件类型
                    startActivityForResult(intentFromGallery, 2);
                    mCameraDialog.dismiss();
                }

            }
        });

        root.findViewById(R.id.btn_open_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> permissions = new ArrayList<>();
                if (!addPermission(permissions, Manifest.permission.CAMERA)) {// 没有权限
                    Toast.makeText(WebViewActivity.this, "权限未开通\n请到设置中开通相机权限", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // The camera path needs mounted external storage because getSavePicPath builds
                    // the file under FileSaveUtil.SD_CARD_PATH.
                    if (Environment.MEDIA_MOUNTED.equals(Environment
                            .getExternalStorageState())) {

                        // Assigned before launching, so onActivityResult finds the shot there.
                        // EXTRA_OUTPUT makes the camera write the full-size image to that file
                        // rather than returning a thumbnail.
                        camPicPath = getSavePicPath();

                        Intent intentFromCapture = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE); // "android.media.action.IMAGE_CAPTURE"
                        Uri photoUri = Uri.fromFile(new File(camPicPath));
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); // 指定存储路径，这样就可以保存原图了

                        startActivityForResult(intentFromCapture, 1);
                        mCameraDialog.dismiss();
                    } else {
                        Toast.makeText(WebViewActivity.this, "请检查内存卡", Toast.LENGTH_SHORT).show();

                    }

                }

            }
        });

        // The window is pinned to the bottom edge and given the full screen width.
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = (int) getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes MeasureSpec value 0, which is UNSPECIFIED with size 0, so the
        // layout reports its natural height for the window.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();

        // An outside tap now cancels the dialog, which runs the cancel listener below.
        mCameraDialog.setCanceledOnTouchOutside(true);// 使dialog能点击区域消失


        mCameraDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                BaseModel backModel = new BaseModel();
                backModel.code = 0;
                backModel.msg = "用户取消";

                if (mCurrentCallBackFunction != null) {
                    mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(backModel));
                }
            }
        });

    }

    /**
     * 拍照获取证件或图片
     *
     * @param type 大于0时打开证件相机，否则弹出选择框
     */
    private void takePhoto(int type) {

        // The camera permission is required before either path, including the gallery chooser.
        // Without it, the type is parked in mPendingPhotoType and request 18 resumes the flow in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mPendingPhotoType = type;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 18);
        } else {

            if (type > 0) {
                CertActivity.openCertificateCamera(WebViewActivity.this, type);
            } else {
                setDialog();
            }
        }
    }

    /**
     * Only request code 18 is acted on. A grant retries takePhoto with the parked type. A denial,
     * or an empty result array from an interrupted request, replies code 0.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 18) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto(mPendingPhotoType);
            } else {
                BaseModel backModel = new BaseModel();
                backModel.code = 0;
                backModel.msg = "权限未开通";
                if (mCurrentCallBackFunction != null) {
                    mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(backModel));
                }
            }
        }
    }

    /**
     * 获取保存路径
     *
     * @return {@link String}
     */
    private String getSavePicPath() {
        // A failure to create the directory is only logged, so the returned path may point into a
        // directory that does not exist.
        String path = FileSaveUtil.SD_CARD_PATH + "image_data/";
        try {
            FileSaveUtil.createSDDirectory(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file name is the current epoch milliseconds plus ".png", for example
        // "1234567890123.png". Two calls in the same millisecond return the same path.
        String name = String.valueOf(System.currentTimeMillis() + ".png");

        return path + name;
    }

    /**
     * Routes returning screens by request code: 19 delivers HTML, 1 is the camera, 10020 is login,
     * and 2 is the gallery. Any other code is ignored. Each branch answers the pending page
     * callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("tag", "onActivityResult");

        // Result code 20 carries the HTML in the "selectargs" extra, which is passed to the
        // pending callback unchanged. Other results reply code 0 "user cancelled".
        if (requestCode == 19) {
            if (resultCode == 20) {
                String html = data.getStringExtra("selectargs");
                if (mCurrentCallBackFunction != null) {
                    mCurrentCallBackFunction.onCallBack(html);
                }

            } else if (requestCode == 10020) {
                BaseModel backModel = new BaseModel();
                backModel.code = 0;
                backModel.msg = "请先登陆";

                if (mCurrentCallBackFunction != null) {
                    mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(backModel));
                }

                startAnimActivty(LoginActivity.class);
            } else {
                BaseModel backModel = new BaseModel();
                backModel.code = 0;
                backModel.msg = "用户取消";
                if (mCurrentCallBackFunction != null) {
                    mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(backModel));
                }
            }
        } else {

            if (requestCode == 1) {//拍照获取

                if (resultCode == Activity.RESULT_OK) {// 正常返回
                    // Opening the stream is an existence probe: a FileNotFoundException here
                    // becomes a toast plus a code 0 reply. The stream is closed in finally without
                    // being read.
                    FileInputStream is = null;
                    try {
                        is = new FileInputStream(camPicPath);
                        // If the file is missing at this point, only a toast is shown and the
                        // pending callback gets no reply.
                        if (new File(camPicPath).exists()) {
                            // 超过大小限制时先压缩

                            Bitmap bitmap = ImageCheckoutUtil.getLoacalBitmap(camPicPath);
                            // Images over IMAGE_SIZE are compressed on a worker thread by
                            // showDialog. Smaller ones are uploaded directly.
                            if (ImageCheckoutUtil.getImageSize(bitmap) > IMAGE_SIZE) {
                                showDialog(camPicPath);
                            } else {
                                sendImage(camPicPath);
                            }

                        } else {
                            Toast.makeText(this, "该文件不存在!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                        Toast.makeText(this, "该文件不存在!", Toast.LENGTH_SHORT).show();
                        BaseModel backModel = new BaseModel();
                        backModel.code = 0;
                        backModel.msg = "该文件不存在!";
                        if (mCurrentCallBackFunction != null) {
                            mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(backModel));
                        }
                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    BaseModel backModel = new BaseModel();
                    backModel.code = 0;
                    backModel.msg = "用户取消";
                    if (mCurrentCallBackFunction != null) {
                        mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(backModel));
                    }
                }

            } else if (requestCode == 10020) {//login

                // Login result. RESULT_OK with a user present replies code 1 with that user.
                // RESULT_OK without a user, or any other result, replies code 0 with a null user.
                BridgeVo vo = new BridgeVo();
                if (resultCode == Activity.RESULT_OK) {
                    final MpApplication application = (MpApplication) getApplication();
                    if (application.getUser_2() == null) {
                        vo.code = 0;
                        vo.userAccunt = null;

                        if (mCurrentCallBackFunction != null) {
                            mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(vo));
                        }
                    } else {
                        vo.code = 1;
                        vo.userAccunt = application.getUser_2();


                        if (mCurrentCallBackFunction != null) {                 //  login
                            mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(vo));
                        }
                    }
                } else {//取消

                    vo.code = 0;
                    vo.userAccunt = null;
                    if (mCurrentCallBackFunction != null) {
                        mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(vo));
                    }
                }
            } else if (requestCode == 2) {//选择方式

                if (resultCode == Activity.RESULT_OK) {// 正常返回

                    // The picked content Uri is turned into a file path by FileSaveUtil.getPath,
                    // then goes through the same existence and size checks as the camera branch.
                    Uri uri = data.getData();

                    String picPath = FileSaveUtil.getPath(getApplicationContext(), uri);

                    if (new File(picPath).exists()) {

                        // 超过大小限制时先压缩
                        Bitmap bitmap = ImageCheckoutUtil.getLoacalBitmap(picPath);
                        if (ImageCheckoutUtil.getImageSize(bitmap) > IMAGE_SIZE) {
                            showDialog(picPath);// 需要压缩
                        } else {

                            sendImage(picPath);
                        }

                    } else {
                        Toast.makeText(this, "该文件不存在!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    BaseModel backModel = new BaseModel();
                    backModel.code = 0;
                    backModel.msg = "用户取消";
                    if (mCurrentCallBackFunction != null) {
                        mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(backModel));
                    }
                }
            }
        }


    }

    /**
     * Uploads through the presenter under the logged-in user's id. This method itself sends
     * nothing to the page; the JsonObject overload of onResponse and onError forward results to
     * the pending callback. Without a user, only a toast appears.
     */
    public void sendImage(String picPath) {
        if (((MpApplication) getApplication()).getUser_2() != null) {
            int userid = ((MpApplication) getApplication()).getUser_2().getId();
            mvpPresenter.certPhoto(userid, picPath, 0);
        } else {
            Toast.makeText(this, "请先登陆", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compresses, rotates and re-saves the image to a new path on a plain thread, keeping decoding
     * off the UI thread. Only the upload and the failure reply are posted back to the UI thread.
     */
    private void showDialog(final String path) {

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {

                    // The compressed copy goes to a fresh file, so the source picture is left
                    // unchanged.
                    String realPath = getSavePicPath();

                    // 压缩图片大小
                    Bitmap bitmap = PictureUtil.compressSizeImage(path);
                    bitmap = PictureUtil.reviewPicRotate(bitmap, realPath);

                    boolean is = FileSaveUtil.saveBitmap(bitmap, realPath);
                    final String galPicPath = realPath;

                    // The upload runs only when saveBitmap reports success and the file exists.
                    // Otherwise no reply is sent to the page.
                    if (new File(galPicPath).exists() && is) {// 保存成功之后
                        WebViewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                sendImage(galPicPath); // 上传图片
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    WebViewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BaseModel backModel = new BaseModel();
                            backModel.code = 0;
                            backModel.msg = "图片处理失败";
                            if (mCurrentCallBackFunction != null) {
                                mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(backModel));
                            }
                        }
                    });
                }

            }
        }).start();

    }

    /**
     * On Android M and later, requests both storage permissions with request code 0 when either
     * one is missing. onRequestPermissionsResult reacts only to code 18, so nothing follows from
     * this request's answer.
     */
    public void initShare() {

        // Below M, permissions are granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
        }
    }

    /**
     * Mutable statics holding the current share content, shared by every instance of this
     * activity. showBroadView overwrites them before the board opens, and the board listener reads
     * them on an io thread.
     */
    public static String share_url = "https://www.jiguang.cn";
    public static String share_title = " 欢迎使用极光社会化组件JShare";
    public static String share_text = "JShare SDK支持主流社交平台、帮助开发者轻松实现社会化功能！";
    public static String share_imageurl = "http://img2.3lian.com/2014/f5/63/d/23.jpg";

    /**
     * Share-board click handler. It shows a loading indicator and builds a link share from the
     * static fields on an io-scheduler thread. It then calls the share library, and the loading
     * indicator is hidden on the main thread when the stream completes or fails.
     */
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, final String platform) {
            if (mAction == 9) {
                showLoading();

                // The observable never emits items, so hideLoading runs from onComplete, or from
                // onError if subscribe throws.
                Observable.create(new ObservableOnSubscribe() {

                    @Override
                    public void subscribe(ObservableEmitter e) throws Exception {
                        ShareParams shareParams = new ShareParams();

                        shareParams.setShareType(3);
                        shareParams.setTitle(share_title);
                        shareParams.setText(share_text);
                        shareParams.setShareType(3);

                        shareParams.setUrl(share_url);
                        if (!TextUtils.isEmpty(share_imageurl))
                            share_imageurl = share_imageurl.trim();

                        shareParams.setImageUrl(share_imageurl);

                        try {
                            // getBitmap blocks until Glide finishes, which is why this runs on the
                            // io scheduler. A null or failed bitmap throws inside the try; that is
                            // only logged, and the share proceeds without image data.
                            Bitmap bitmap = getBitmap(share_imageurl);
                            // The thumbnail is forced to 200x200 with filtering, ignoring the
                            // original aspect ratio.
                            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                            shareParams.setImageData(thumb);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        // The share outcome arrives later in mShareListener, not in this
                        // observable.
                        JShareInterface.share(platform, shareParams, mShareListener);
                        e.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object value) {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
            }
        }
    };

    /**
     * Turns each share outcome into text and posts it to handler. That moves it onto the main
     * looper whatever thread the library calls from. handler then shows a toast and passes the
     * text to the pending page callback.
     */
    private PlatActionListener mShareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            if (handler != null) {
                Message message = handler.obtainMessage();
                message.obj = "分享成功";
                handler.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform platform, int i, int errorCode, Throwable throwable) {

            Logger.e(TAG, "error:" + errorCode + ",msg:" + throwable);
            if (handler != null) {
                Message message = handler.obtainMessage();
                // The failure text joins the throwable's message and the error code with "---".
                // For example, code 3 ends in "---3".
                message.obj = "分享失败:" + throwable.getMessage() + "---" + errorCode;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.obj = "分享取消";
                handler.sendMessage(message);
            }
        }
    };

    /**
     * Blocking Glide load of the image at a 300x400 target size. An interrupt or a load failure is
     * logged and returns null.
     */
    public Bitmap getBitmap(String imageurl) {

        try {
            FutureTarget<Bitmap> target = Glide.with(this)
                    .load(imageurl)
                    .asBitmap()
                    .into(300, 400);
            return target.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the share content into the statics, then shows the board.
     */
    private void showBroadView(String url, String title, String text, String share_imgurl) {
        share_url = url;
        share_title = title;
        share_text = text;
        share_imageurl = share_imgurl;
        // The board is built once per activity with WeChat chat and Moments entries and the click
        // listener. Later calls reuse it and change only the statics.
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(WebViewActivity.this);
            mShareBoard.addPlatform(createSnsPlatform(Wechat.Name));
            mShareBoard.addPlatform(createSnsPlatform(WechatMoments.Name));

            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }

    /**
     * Maps a platform name to the icon and label resource-name keys the share board uses. An
     * unknown name gets empty icon strings and uses the name itself as its description.
     */
    public static SnsPlatform createSnsPlatform(String platform) {
        String share_media = platform;
        String share_media_des = platform;
        String share_icon_url = "";
        String share_icon_url_key = "";
        int share_icon_url_type = 0;

        if (Wechat.Name.equals(platform)) {
            share_icon_url = "jiguang_socialize_wechat";
            share_icon_url_key = "jiguang_socialize_wechat";
            share_icon_url_type = 0;
            share_media_des = "jiguang_socialize_text_weixin_key";
        } else if (WechatMoments.Name.equals(platform)) {
            share_icon_url = "jiguang_socialize_wxcircle";
            share_icon_url_key = "jiguang_socialize_wxcircle";
            share_icon_url_type = 0;
            share_media_des = "jiguang_socialize_text_weixin_circle_key";
        }

        return ShareBoard.createSnsPlatform(share_media_des, share_media, share_icon_url, share_icon_url_key, share_icon_url_type);
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }

    /**
     * Error overlay shown by onResponse when the main page fails to load. Tapping it hides it and
     * reloads.
     */
    private TextView errorTV;

    /**
     * Page-load events. An error or HTTP error is shown only when it belongs to mURL itself;
     * failures of other addresses are ignored. A title event sets the title, hides the tab bar and
     * marks loading done. TYPE_FINISHED is checked in a separate if, so it also ends loading.
     */
    @Override
    public void onResponse(final WebViewModel baseModel) {

        if (baseModel != null) {
            if (baseModel.code == WebViewModel.TYPE_ERROR || baseModel.code == WebViewModel.TYPE_HTTP_ERROR) {
                if (mURL != null && mURL.equals(baseModel.url)) {
                    errorTV.setVisibility(View.VISIBLE);

                    Log.e("WebView", "data:" + baseModel.data + baseModel.url);

                    errorTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            errorTV.setVisibility(View.GONE);
                            // The retry reloads without the cookie header sent by the first load.
                            bridgeWebView.loadUrl(mURL);
                        }
                    });
                }
            } else if (baseModel.code == WebViewModel.TYPE_TITLE) {
                titleTV.setText(baseModel.data);
                titleTV.setVisibility(View.VISIBLE);
                // A later title event hides the tab bar even if setMenu showed it earlier, so the
                // result depends on which arrives last.
                toolbar_center_ll.setVisibility(View.INVISIBLE);

                isLoadFINISHED = true;
                hideLoading();

            }

            if (baseModel.code == WebViewModel.TYPE_FINISHED) {
                hideLoading();
                isLoadFINISHED = true;
            }
        }

    }

    /**
     * Upload or presenter result. A non-null object is serialised by the presenter and sent to the
     * pending page callback. Null becomes a code 0 reply.
     */
    public void onResponse(JsonObject object) {
        if (object != null) {
            if (mCurrentCallBackFunction != null) {
                mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(object));
            }

        } else {
            BaseModel backModel = new BaseModel();
            backModel.code = 0;
            backModel.msg = "消息返回异常";

            if (mCurrentCallBackFunction != null) {
                mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(backModel));
            }
        }
    }

    /**
     * Presenter failure text is wrapped as a code 0 message for the pending page callback.
     */
    @Override
    public void onError(String text) {
        BaseModel backModel = new BaseModel();
        backModel.code = 0;
        backModel.msg = text;

        if (mCurrentCallBackFunction != null) {
            mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(backModel));
        }
    }

    /**
     * json中去的参数所填确定ACTIONBAR中的显示内容
     */
    private void setMenu(final CallBackFunction function, String json) {
        // Defaults apply when a key is absent: share 0, back 1, service 0, title empty, order 0,
        // money 0. A valid request is echoed back with "code":1 added. A parse failure replies
        // code 0, but the toolbar is still rebuilt from whatever was read before the failure.
        // Example: {"flag_share":1,"title":"A"} shows the share icon and the back arrow, sets
        // title A and hides the detail text.
        int shareFlag = 0, backFlag = 1, serviceFlag = 0, normalOrder = 0, detailFlag = 0;
        String title = "";
        try {
            JSONObject jsonObject = new JSONObject(json);

            if (jsonObject.has("flag_share")) {
                shareFlag = jsonObject.getInt("flag_share");

            }

            // When the intent extra "laeay" is 1, flag_back is ignored and the back arrow always
            // stays visible.
            if (jsonObject.has("flag_back") && getIntent().getIntExtra("laeay", 0) != 1) {
                backFlag = jsonObject.getInt("flag_back");

            }

            if (jsonObject.has("flag_service")) {
                serviceFlag = jsonObject.getInt("flag_service");
            }

            if (jsonObject.has("title")) {
                title = jsonObject.getString("title");
            }

            if (jsonObject.has("flag_order")) {
                normalOrder = jsonObject.getInt("flag_order");
            }

            if (jsonObject.has("flag_money")) {
                detailFlag = jsonObject.getInt("flag_money");
            }

            jsonObject.put("code", 1);
            function.onCallBack(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
            function.onCallBack("{\"code\":0,\"msg\":\"参数错误\"}");
        }

        // Share and service share the same right icon. The service block runs later, so
        // flag_service 1 replaces the share icon and its click handler.
        if (1 == shareFlag) {
            riTitleIV.setVisibility(View.VISIBLE);
            riTitleIV.setImageResource(R.mipmap.share);

            riTitleIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final MpApplication application = (MpApplication) getApplication();

                    if (application.getUser_2() == null) {

                        startAnimActivty(LoginActivity.class);

                        return;
                    }

                    final int userid = application.getUser_2().getId();

                    bridgeWebView.callHandler("shareNavigationOperation", "", new CallBackFunction() {
                        @Override
                        public void onCallBack(String json) {

                            //分享
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String url = jsonObject.getString("url");

                                if (source == 1) {
                                    if (url != null && url.indexOf("?") > 0)
                                        url += "&accountid=" + userid;
                                    else
                                        url += "?accountid=" + userid;
                                }

                                String title = jsonObject.getString("title");
                                String text = jsonObject.getString("text");
                                String share_imgurl = jsonObject.getString("share_img_url");

                                showBroadView(url, title, text, share_imgurl);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });

            reTitleTV.setVisibility(View.INVISIBLE);
        } else {
            riTitleIV.setVisibility(View.INVISIBLE);
        }

        if (1 == backFlag) {
            leTitleIV.setVisibility(View.VISIBLE);
        } else {
            leTitleIV.setVisibility(View.INVISIBLE);
        }

        if (1 == serviceFlag) {
            riTitleIV.setVisibility(View.VISIBLE);
            reTitleTV.setVisibility(View.INVISIBLE);

            riTitleIV.setImageResource(R.mipmap.service);

            riTitleIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startAnimActivty(ReChatActivity.class);
                }
            });
        } else {
            // With neither flag set, the icon stays hidden. When share is on and service is off,
            // the share icon is kept.
            if (shareFlag != 1) {
                riTitleIV.setVisibility(View.INVISIBLE);
            }
        }

        if (!TextUtils.isEmpty(title)) {
            titleTV.setText(title);

            titleTV.setVisibility(View.VISIBLE);
        }

        // Order mode swaps the title for the two tabs.
        if (1 == normalOrder) {

            titleTV.setVisibility(View.INVISIBLE);
            toolbar_center_ll.setVisibility(View.VISIBLE);

            // Cleared first, so repeated setMenu calls do not stack listeners that would each call
            // the page.
            toolbar_center_ll.clearOnTabSelectedListeners();

            toolbar_center_ll.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_item);

                    textView.setTextColor(getResources().getColor(R.color.yellow));
                    int orderType = 0;
                    // Tab positions map to page order types by adding one: the first tab sends
                    // {"type":1} to "orderType", the second {"type":2}.
                    orderType = tab.getPosition() + 1;

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", orderType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    bridgeWebView.callHandler("orderType", jsonObject.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_item);

                    textView.setTextColor(getResources().getColor(R.color.white));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_item);

                    textView.setTextColor(getResources().getColor(R.color.yellow));
                }
            });
            // The first tab was selected automatically when initActionBar added it. If it is still
            // the selected tab, select() fires onTabReselected, which only recolours the text, and
            // no "orderType" call is made.
            tab.select();
        } else {

            titleTV.setVisibility(View.VISIBLE);
            toolbar_center_ll.setVisibility(View.INVISIBLE);
        }

        // Money mode shows the detail text, which calls the page's "moneydetail". Any other value
        // hides that text, including one set up in onCreate.
        if (1 == detailFlag) {
            reTitleTV.setVisibility(View.VISIBLE);
            reTitleTV.setText(getString(R.string.detail));

            reTitleTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bridgeWebView.callHandler("moneydetail", "", new CallBackFunction() {
                        @Override
                        public void onCallBack(String json) {

                        }
                    });
                }
            });
        } else {
            reTitleTV.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Binds the toolbar views, turns off the default action-bar title, wires the back arrow and
     * builds the two custom tabs. The first tab starts with yellow text and the second keeps the
     * layout's colour.
     */
    private void initActionBar() {

        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        titleTV = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        reTitleTV = (TextView) mToolbar.findViewById(R.id.toolbar_iv_right);
        leTitleIV = (ImageView) mToolbar.findViewById(R.id.toolbar_iv_left);

        reTitleTV.setVisibility(View.INVISIBLE);

        leTitleIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After loading finishes, the page decides what back means. indexLoad resets to 0,
                // and the "laeay" extra chooses goBackFun (value 1) or goBackFun1. Before loading
                // finishes, the arrow simply steps WebView history or closes the screen.
                if (isLoadFINISHED) {
                    indexLoad = 0;

                    // Only below KitKat is a 500 ms fallback scheduled for a page that never
                    // replies. On newer versions, a silent page leaves the button doing nothing.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        handler.sendEmptyMessageDelayed(1000, 500);
                    }

                    int laeay = getIntent().getIntExtra("laeay", 0);
                    if (laeay == 1) {
                        bridgeWebView.callHandler("goBackFun", "", new CallBackFunction() {
                            @Override
                            public void onCallBack(String json) {
                                indexLoad++;

                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    // Reply handling: "rootBack":1 finishes the activity. A reply
                                    // without "code" stops there, leaving navigation to the page.
                                    // A reply with "code" steps back in history or finishes.
                                    // Example: {"code":1} on a page with history goes back one
                                    // step; {} does nothing.
                                    int rootBack = jsonObject.has("rootBack") ? jsonObject.getInt("rootBack") : 0;
                                    if (rootBack == 1) {
                                        finish();
                                    }

                                    if (!jsonObject.has("code")) {
                                        return;
                                    }

                                    if (!canBackNextWebView()) {
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                    } else {
                        bridgeWebView.callHandler("goBackFun1", "", new CallBackFunction() {
                            @Override
                            public void onCallBack(String json) {
                                indexLoad++;

                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    int rootBack = jsonObject.has("rootBack") ? jsonObject.getInt("rootBack") : 0;
                                    if (rootBack == 1) {
                                        finish();
                                    }

                                    if (!jsonObject.has("code")) {
                                        return;
                                    }

                                    if (!canBackNextWebView()) {
                                        finish();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                } else {
                    if (!canBackNextWebView()) {
                        finish();
                    }
                }

            }
        });

        riTitleIV = (ImageView) mToolbar.findViewById(R.id.toolbar_IMV_right);

        toolbar_center_ll = (TabLayout) mToolbar.findViewById(R.id.toolbar_center_ll);

        // Both tabs inflate the same custom layout, and their text views are what the tab listener
        // recolours.
        tab = toolbar_center_ll.newTab();
        tab.setCustomView(R.layout.layout_tab);
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_item);

        textView.setText("线上");
        // Context.getColor(int) exists from M on; earlier versions use the Resources lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextColor(getColor(R.color.yellow));
        } else {
            textView.setTextColor(getResources().getColor(R.color.yellow));
        }

        toolbar_center_ll.addTab(tab);

        TabLayout.Tab tab1 = toolbar_center_ll.newTab();
        tab1.setCustomView(R.layout.layout_tab);
        TextView textView1 = (TextView) tab1.getCustomView().findViewById(R.id.tab_item);

        textView1.setText("线下");

        toolbar_center_ll.addTab(tab1);

    }

    //阻断webview的系统返回键
    @Override
    public void onBackPressed() {
        // The system back key steps back through WebView history first and closes the screen only
        // when no history is left.
        if (!canBackNextWebView()) {
            super.onBackPressed();
        }
    }

    /**
     * Side effect: when history exists it navigates back. The return value tells callers whether
     * that happened, so they can finish the activity otherwise.
     */
    private boolean canBackNextWebView() {
        if (bridgeWebView != null && bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers in MyReceiver's static map under the fixed key "chatListener" while the screen
        // is in the foreground. A newer instance replaces an older one's entry.
        MyReceiver.listenerSysHashMap.put(listener.toString(), listener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the entry only if it still holds this instance's listener. That way, stopping an
        // older screen does not unregister a newer one that reused the key.
        if (MyReceiver.listenerSysHashMap.get(listener.toString()) == listener) {
            MyReceiver.listenerSysHashMap.remove(listener.toString());
        }
    }

    /**
     * Push-message listener. The fixed toString makes every instance use the same map key. Any
     * incoming message reloads the current page and reports it as handled by returning true.
     */
    public MyReceiver.OnMessageReceiverListener listener = new MyReceiver.OnMessageReceiverListener() {

        @Override
        public String toString() {
            return "chatListener";
        }

        @Override
        public boolean onMessage(String chatStr) {

            bridgeWebView.reload();


            return true;
        }

    };

    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) { // 没有权限时立即申请
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1);

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return false;
            } else {
                permissionsList.add(permission);
                return false;
            }
        } else {
            return true;
        }
    }
}
