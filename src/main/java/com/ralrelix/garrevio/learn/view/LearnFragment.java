/*
 * Hosts a bridged WebView page and answers its native requests: login checks, taking or picking a
 * photo for upload, toolbar setup, opening detail pages and sharing through the JShare SDK. Each
 * request arrives through a handler registered in initbridge. Handlers that finish later store
 * their CallBackFunction in mCurrentCallBackFunction, and onActivityResult,
 * onRequestPermissionsResult, the presenter callbacks and the share Handler all reply through that
 * one slot. Photos go from takePhoto to a certificate activity or a bottom dialog, then through
 * onActivityResult, optional off-thread compression in showDialog, and sendImage to the presenter.
 * Share-board shares copy their data into the static share_* fields and build the JShare request
 * on an io thread.
 */
package com.ralrelix.garrevio.learn.view;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.JsonObject;
import com.ralrelix.garrevio.MpApplication;
import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.cert.CertActivity;
import com.ralrelix.garrevio.chat.adapter.ChatRecyclerAdapter;
import com.ralrelix.garrevio.chat.ui.ReChatActivity;
import com.ralrelix.garrevio.chat.utils.FileSaveUtil;
import com.ralrelix.garrevio.chat.utils.ImageCheckoutUtil;
import com.ralrelix.garrevio.chat.utils.PictureUtil;
import com.ralrelix.garrevio.learn.presenter.LearnPresenter;
import com.ralrelix.garrevio.login.ui.LoginActivity;
import com.ralrelix.garrevio.mvp.model.BaseModel;
import com.ralrelix.garrevio.mvp.other.MvpFragment;
import com.ralrelix.garrevio.util.CommonUtil;
import com.ralrelix.garrevio.webview.BridgeChromeClient;
import com.ralrelix.garrevio.webview.BridgeWebViewClient;
import com.ralrelix.garrevio.webview.WebViewActivity;
import com.ralrelix.garrevio.webview.model.WebViewModel;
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
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class LearnFragment extends MvpFragment<LearnPresenter, WebViewModel> {

    /**
     * Start page of the WebView, copied into url; only load errors for this exact address bring up
     * the error view in onResponse.
     */
    private static final String ORIGIN_URL_CHAT = "http://app.portal.example/article/learn_list";

    View mView;
    BridgeWebView mWebView;
    TextView errorTV;
    TextView titleTV;
    /**
     * Share-board clicks do work only while this equals 9; it is private and never reassigned in
     * this class, so every click shares.
     */
    private int mAction = 9;
    /**
     * Photo type saved while the camera permission request (code 18) is pending, so
     * onRequestPermissionsResult can call takePhoto again with the same value.
     */
    private int mPendingPhotoType;
    /**
     * Address loaded in onCreateView and reloaded by a tap on the error view; onResponse compares
     * failed loads against it.
     */
    String url = ORIGIN_URL_CHAT;
    /**
     * Output file for the camera intent, set just before request code 1 starts and read back when
     * that result arrives.
     */
    String camPicPath;
    /**
     * One shared reply slot for the page: getBase64, isLogin (when it opens login) and shareFriend
     * overwrite it, so a newer request replaces any reply still pending from an older one.
     */
    private CallBackFunction mCurrentCallBackFunction;
    private Toolbar mToolbar;
    TextView reTitleIV;
    /**
     * 返回上一次
     */
    private ImageView leTitleIV;

    /**
     * 分享action bar 右侧图标
     */
    private ImageView riTitleIV;

    /**
     * Becomes true on the first TYPE_FINISHED response; from then on the left toolbar button asks
     * the page through goBackFun instead of walking WebView history.
     */
    private boolean isLoadFINISHED = false;

    /**
     * tabLayout
     */
    private TabLayout toolbar_center_ll;

    TextView reTitleTV;
    /**
     * 分享对话框
     */
    private ShareBoard mShareBoard;

    /**
     * Puts args in the fragment's arguments Bundle under the key "args".
     */
    public static LearnFragment newInstance(String args) {
        LearnFragment chatFragment = new LearnFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout and binds the WebView, then sets the bridge clients, loads url,
        // binds the toolbar views and registers the JS handlers.
        mView = inflater.inflate(R.layout.fragment_content, container, false);
        mWebView = (BridgeWebView) mView.findViewById(R.id.fragment_webview);
        errorTV = (TextView) mView.findViewById(R.id.error_show);
        mWebView.setWebViewClient(new BridgeWebViewClient(this, mWebView, false));
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(new BridgeChromeClient(getActivity(), this));
        initActionBar(mView);
        initbridge();
        return mView;
    }

    /**
     * Registers every handler the page can call. Handlers that finish at once reply through their
     * own CallBackFunction; handlers that end in another activity, a permission prompt or the
     * share SDK keep it in mCurrentCallBackFunction for a later reply.
     */
    private void initbridge() {
        mWebView.registerHandler("getBase64", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Stored before the login check so the photo flow started by takePhoto can reply
                // later from onActivityResult, the presenter or the permission result.
                mCurrentCallBackFunction = function;
                MpApplication mpApplication = (MpApplication) getActivity().getApplication();
                // Without a user the page gets code 0 at once and login opens; this handler does
                // not retry after login.
                if (mpApplication.getUser_2() == null) {
                    BaseModel model = new BaseModel();
                    model.code = 0;
                    model.msg = "请先登陆";
                    function.onCallBack(mvpPresenter.toJSON(model));
                    startAnimActivty(LoginActivity.class);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing or non-integer "type" throws JSONException and is reported as code
                    // 0; the value then picks between the certificate activity (above zero) and
                    // the photo dialog.
                    int type = jsonObject.getInt("type");
                    takePhoto(type);
                } catch (JSONException e) {
                    e.printStackTrace();
                    BaseModel model = new BaseModel();
                    model.code = 0;
                    model.msg = "参数错误格式错误";
                    function.onCallBack(mvpPresenter.toJSON(model));
                }
            }
        });
        mWebView.registerHandler("isLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                MpApplication mpApplication = (MpApplication) getActivity().getApplication();
                BridgeVo vo = new BridgeVo();
                CookieManager cookieManager = CookieManager.getInstance();
                // Counts as logged in only when a user is present and the CookieManager holds
                // cookies; a user with no cookies takes the not-logged-in path.
                if (mpApplication.getUser_2() != null && cookieManager.hasCookies()) {
                    vo.code = 1;
                    vo.userAccunt = mpApplication.getUser_2();
                    function.onCallBack(mvpPresenter.toJSON(vo));
                } else {
                    // Defaults to "1", so malformed JSON or a missing flagLogin leads to the login
                    // screen rather than an immediate answer.
                    String flagLogin = "1";
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("flagLogin")) {
                            flagLogin = jsonObject.getString("flagLogin");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // "0" means the page only wants the status, so it gets code 0 at once; any
                    // other value opens LoginActivity with request code 10020 and onActivityResult
                    // replies later.
                    if (flagLogin.equals("0")) {
                        vo.code = 0;
                        vo.userAccunt = mpApplication.getUser_2();
                        function.onCallBack(mvpPresenter.toJSON(vo));
                    } else {
                        mCurrentCallBackFunction = function;
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("args", "source");
                        startActivityForResult(intent, 10020);
                    }
                }
            }

        });
        // Opens the given detailUrl in WebViewActivity with selectargs 1; this handler never calls
        // back to the page, and bad JSON is only logged.
        mWebView.registerHandler("showDetailView", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String mBaseurl = jsonObject.getString("detailUrl");
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("args", mBaseurl);
                    intent.putExtra("selectargs", 1);
                    getActivity().startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
        // Echoes the page's JSON back with code 1 added, then rebuilds the toolbar from the flags.
        // The toolbar code runs even after a JSON error, using the values read before the failure
        // and 0 or "" for the rest.
        mWebView.registerHandler("isNeedNavigationShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                int flag_share = 0;
                int flag_money = 0;
                String title = "";
                int flag_service = 0;
                int flag_order = 0;
                int flag_back = 0;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("flag_share")) {
                        flag_share = jsonObject.getInt("flag_share");
                    }
                    if (jsonObject.has("flag_service")) {
                        flag_service = jsonObject.getInt("flag_service");
                    }

                    if (jsonObject.has("title")) {
                        title = jsonObject.getString("title");
                    }
                    if (jsonObject.has("flag_order")) {
                        flag_order = jsonObject.getInt("flag_order");
                    }
                    if (jsonObject.has("flag_money")) {
                        flag_money = jsonObject.getInt("flag_money");
                    }
                    // flag_back is read only when the title equals one of these two fixed strings;
                    // for any other title the left button stays hidden.
                    if (jsonObject.has("flag_back") && ("发布动态".equals(title) || "提问".equals(title))) {
                        flag_back = jsonObject.getInt("flag_back");
                    }
                    jsonObject.put("code", 1);
                    function.onCallBack(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    function.onCallBack("{\"code\":0}");
                }
                // The share icon is set first; the flag_service block below may then replace its
                // image and click listener, so with both flags set the service icon wins.
                if (1 == flag_share) {
                    riTitleIV.setVisibility(View.VISIBLE);
                    riTitleIV.setImageResource(R.mipmap.share);

                    riTitleIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MpApplication mpApplication = (MpApplication) getActivity().getApplication();
                            if (mpApplication.getUser_2() == null) {
                                startAnimActivty(LoginActivity.class);
                                return;
                            }
                            final int userid = mpApplication.getUser_2().getId();

                            // Asks the page for the share payload and adds accountid to its url;
                            // for example "p?x=1" with user 42 becomes "p?x=1&accountid=42", while
                            // "p" becomes "p?accountid=42". A '?' at index 0 is not counted and
                            // takes the second form.
                            mWebView.callHandler("shareNavigationOperation", "", new CallBackFunction() {

                                @Override
                                public void onCallBack(String data) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(data);
                                        String url = jsonObject.getString("url");
                                        if (url != null && url.indexOf("?") > 0) {
                                            url = url + "&accountid=" + userid;
                                        } else {
                                            url = url + "?accountid=" + userid;
                                        }
                                        showBroadView(url, jsonObject.getString("title"), jsonObject.getString("text"), jsonObject.getString("share_img_url"));

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    });

                    reTitleIV.setVisibility(View.INVISIBLE);

                } else {

                    riTitleIV.setVisibility(View.INVISIBLE);
                }

                if (flag_back == 1) {
                    leTitleIV.setVisibility(View.VISIBLE);
                } else {
                    leTitleIV.setVisibility(View.INVISIBLE);
                }

                if (flag_service == 1) {
                    riTitleIV.setVisibility(View.VISIBLE);
                    reTitleIV.setVisibility(View.INVISIBLE);
                    riTitleIV.setImageResource(R.mipmap.service);
                    riTitleIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startAnimActivty(ReChatActivity.class);
                        }
                    });
                } else if (flag_share != 1) {
                    riTitleIV.setVisibility(View.INVISIBLE);

                }

                // A non-empty title shows the text title and hides the tabs, but the flag_order
                // block below decides the final visibility of both.
                if (!TextUtils.isEmpty(title)) {
                    titleTV.setText(title);
                    toolbar_center_ll.setVisibility(View.INVISIBLE);
                    titleTV.setVisibility(View.VISIBLE);
                }

                if (flag_order == 1) {
                    titleTV.setVisibility(View.INVISIBLE);
                    toolbar_center_ll.setVisibility(View.VISIBLE);
                    // Listeners are cleared first so repeated calls from the page do not stack
                    // several listeners that would each fire orderType.
                    toolbar_center_ll.clearOnTabSelectedListeners();
                    toolbar_center_ll.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // Tab positions start at 0 and the page's types at 1, so the first tab
                            // sends {"type":1} and the third sends {"type":3}.
                            int type = tab.getPosition() + 1;
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("type", type);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mWebView.callHandler("orderType", jsonObject.toString(), new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {
                                }
                            });
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                } else {
                    titleTV.setVisibility(View.VISIBLE);
                    toolbar_center_ll.setVisibility(View.INVISIBLE);
                }

                // Shows a text "detail" action that calls the page's moneydetail handler and
                // ignores the answer.
                if (flag_money == 1) {
                    reTitleTV.setVisibility(View.VISIBLE);
                    reTitleTV.setText(getString(R.string.detail));
                    reTitleTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mWebView.callHandler("moneydetail", "", new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {
                                }
                            });
                        }
                    });
                } else {
                    reTitleTV.setVisibility(View.INVISIBLE);
                }
            }

        });
        // Starts the same share flow as the navigation share icon: needs a logged-in user,
        // otherwise opens login without replying, then adds accountid to the url and shows the
        // share board.
        mWebView.registerHandler("shareCard", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                MpApplication mpApplication = (MpApplication) getActivity().getApplication();
                if (mpApplication.getUser_2() == null) {
                    startAnimActivty(LoginActivity.class);
                    return;
                }
                final int userid = mpApplication.getUser_2().getId();
                mWebView.callHandler("shareNavigationOperation", "", new CallBackFunction() {

                    @Override
                    public void onCallBack(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String url = jsonObject.getString("url");
                            if (url != null && url.indexOf("?") > 0) {
                                url = url + "&accountid=" + userid;
                            } else {
                                url = url + "?accountid=" + userid;
                            }

                            showBroadView(url, jsonObject.getString("title"), jsonObject.getString("text"), jsonObject.getString("share_img_url"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

        });
        // Shares straight to a platform chosen by "type": "1" Wechat, "2" WechatMoments, "3" save
        // an image to the gallery, anything else a Wechat web page. SDK results reach the page
        // through mShareListener, the Handler and the stored callback.
        mWebView.registerHandler("shareFriend", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Stored so mShareListener's result, posted through the Handler, can reply to this
                // request.
                mCurrentCallBackFunction = function;
                //分享类型
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String type = jsonObject.getString("type");
                    if ("1".equals(type)) {
                        //微信
                        if (jsonObject.has("JSHAREType") && jsonObject.getString("JSHAREType").equals("2")) {
                            try {
                                Bitmap bitmap = ChatRecyclerAdapter.base64ToBitmap(jsonObject.getString("share_img_url"));
                                File file = CommonUtil.saveBitmap(bitmap, getActivity());
                                ShareParams shareParams = new ShareParams();
                                shareParams.setShareType(Platform.SHARE_IMAGE);
                                shareParams.setImagePath(file.getAbsolutePath());
                                JShareInterface.share(Wechat.Name, shareParams, mShareListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                                BaseModel model = new BaseModel();
                                model.code = 0;
                                model.msg = "参数错误格式错误" + e.getMessage();
                                function.onCallBack(mvpPresenter.toJSON(model));
                            }
                        } else {
                            // Web-page share; each of title, url, text and share_img_url must be
                            // present, or getString throws and the outer catch replies with code
                            // 0.
                            String title = jsonObject.getString("title");
                            String url = jsonObject.getString("url");
                            String text = jsonObject.getString("text");
                            String share_img_url = jsonObject.getString("share_img_url");
                            ShareParams shareParams = new ShareParams();
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareParams.setTitle(title);
                            shareParams.setText(text);
                            shareParams.setUrl(url);
                            shareParams.setImageUrl(share_img_url);
                            JShareInterface.share(Wechat.Name, shareParams, mShareListener);
                        }

                    } else if ("2".equals(type)) {
                        //朋友圈
                        if (jsonObject.has("JSHAREType") && jsonObject.getString("JSHAREType").equals("2")) {
                            try {
                                Bitmap bitmap = ChatRecyclerAdapter.base64ToBitmap(jsonObject.getString("share_img_url"));
                                File file = CommonUtil.saveBitmap(bitmap, getActivity());
                                ShareParams shareParams = new ShareParams();
                                shareParams.setShareType(Platform.SHARE_IMAGE);
                                shareParams.setImagePath(file.getAbsolutePath());
                                JShareInterface.share(WechatMoments.Name, shareParams, mShareListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                                BaseModel model = new BaseModel();
                                model.code = 0;
                                model.msg = "参数错误格式错误" + e.getMessage();
                                function.onCallBack(mvpPresenter.toJSON(model));
                            }
                        } else {
                            String title = jsonObject.getString("title");
                            String url = jsonObject.getString("url");
                            String text = jsonObject.getString("text");
                            String share_img_url = jsonObject.getString("share_img_url");
                            ShareParams shareParams = new ShareParams();
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareParams.setTitle(title);
                            shareParams.setText(text);
                            shareParams.setUrl(url);
                            shareParams.setImageUrl(share_img_url);
                            JShareInterface.share(WechatMoments.Name, shareParams, mShareListener);
                        }

                    } else if ("3".equals(type)) {

                        // A missing "data" key throws JSONException and lands in the outer catch;
                        // an empty string gets its own code 0 reply below.
                        String base64data = jsonObject.getString("data");
                        if (!TextUtils.isEmpty(base64data)) {
                            //保存到相册
                            final Bitmap bitmap = ChatRecyclerAdapter.base64ToBitmap(base64data);
                            // Inserts the decoded bitmap into MediaStore, then broadcasts a media
                            // scan so gallery apps see it: the scan-file action on API 19 and up,
                            // the media-mounted broadcast before that.
                            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "title", "description");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 判断安卓的版本
                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri contentUri = Uri.fromFile(Environment.getExternalStorageDirectory());
                                mediaScanIntent.setData(contentUri);
                                getActivity().sendBroadcast(mediaScanIntent);
                            } else {
                                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                            }
                            // Type "3" replies with success at once, since nothing else is waiting
                            // for the share SDK.
                            BaseModel model = new BaseModel();
                            model.code = 1;
                            model.msg = "保存存成功";
                            function.onCallBack(mvpPresenter.toJSON(model));
                        } else {
                            BaseModel model = new BaseModel();
                            model.code = 0;
                            model.msg = "参数错误格式错误";
                            function.onCallBack(mvpPresenter.toJSON(model));
                        }

                    } else {
                        String title = jsonObject.getString("title");
                        String url = jsonObject.getString("url");
                        String text = jsonObject.getString("text");
                        String share_img_url = jsonObject.getString("share_img_url");
                        ShareParams shareParams = new ShareParams();
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        shareParams.setTitle(title);
                        shareParams.setText(text);
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        shareParams.setUrl(url);
                        shareParams.setImageUrl(share_img_url);
                        JShareInterface.share(Wechat.Name, shareParams, mShareListener);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    BaseModel model = new BaseModel();
                    model.code = 0;
                    model.msg = "参数错误格式错误";
                    function.onCallBack(mvpPresenter.toJSON(model));
                }
            }

        });
    }

    /**
     * Binds the toolbar views; reTitleIV starts invisible and the others are shown or hidden later
     * by isNeedNavigationShare.
     */
    private void initActionBar(View view) {
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        titleTV = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        reTitleIV = (TextView) mToolbar.findViewById(R.id.toolbar_iv_right);
        leTitleIV = (ImageView) mToolbar.findViewById(R.id.toolbar_iv_left);
        reTitleIV.setVisibility(View.INVISIBLE);
        riTitleIV = (ImageView) mToolbar.findViewById(R.id.toolbar_IMV_right);

        toolbar_center_ll = (TabLayout) mToolbar.findViewById(R.id.toolbar_center_ll);
        reTitleTV = (TextView) mToolbar.findViewById(R.id.toolbar_iv_right);
        leTitleIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first page finishes loading the button moves back through WebView
                // history; afterwards the page's goBackFun handler decides what back means.
                if (isLoadFINISHED) {
                    mWebView.callHandler("goBackFun", "", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                if (jsonObject.has("rootBack")) {
                                    jsonObject.getInt("flag_share");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    canBackNextWebView();
                }
            }
        });
    }

    /**
     * Returns true and goes back one page when the WebView has history; returns false and does
     * nothing when it is null or at its first page.
     */
    private boolean canBackNextWebView() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected LearnPresenter createPresenter() {
        return new LearnPresenter(this);
    }

    /**
     * Called with WebView load events. A TYPE_ERROR or TYPE_HTTP_ERROR only shows the retry view
     * when the failed address is exactly url, so errors in sub-resources or later pages are
     * ignored here.
     */
    @Override
    public void onResponse(WebViewModel model) {
        if ((model.code == WebViewModel.TYPE_ERROR || model.code == WebViewModel.TYPE_HTTP_ERROR)
                && url.equals(model.url)) {//只有加载主页时出现异常才做错误页面处理
            errorTV.setVisibility(View.VISIBLE);
            errorTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the error view hides it and loads url again; a second failure shows
                    // it again through this same method.
                    errorTV.setVisibility(View.GONE);
                    mWebView.loadUrl(url);
                }
            });
        }
        // TYPE_FINISHED hides the loading indicator and switches the back button to page-driven
        // behaviour.
        if (model.code == WebViewModel.TYPE_FINISHED) {
            hideLoading();
            isLoadFINISHED = true;
        }
    }

    @Override
    public void onError(String msg) {
        BaseModel model = new BaseModel();
        model.code = 0;
        model.msg = msg;
        if (mCurrentCallBackFunction != null) {
            mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(model));
        }
    }

    /**
     * Presenter success: a non-null result is passed to the stored callback as JSON; null becomes
     * a code 0 error reply.
     */
    public void onResponse(JsonObject data) {
        if (data != null) {
            if (mCurrentCallBackFunction != null) {
                mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(data));
            }
        } else {
            BaseModel model = new BaseModel();
            model.code = 0;
            model.msg = "消息返回异常";
            if (mCurrentCallBackFunction != null) {
                mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(model));
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fits system windows only while visible, then asks for insets again (API 20 and up) so
        // the layout updates at once when the fragment is shown or hidden.
        if (mView != null) {
            if (hidden) {
                mView.setFitsSystemWindows(false);
            } else {
                mView.setFitsSystemWindows(true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                mView.requestApplyInsets();
            }
        }
        super.onHiddenChanged(hidden);
    }


    /**
     * 主线程 Handler
     * 用于显示分享结果并回调给页面
     */
    private Handler handler = new Handler() {
        // The Handler is built when the fragment is constructed on the main thread, and the body
        // also runs through runOnUiThread, so the toast and the page reply run on the UI thread
        // whichever thread the SDK reported on.
        @Override
        public void handleMessage(Message msg) {

            // msg.obj holds the result text built in mShareListener; the same text goes to the
            // toast and, unwrapped, to the page.
            final String toastmsg = (String) msg.obj;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toastShow(toastmsg);
                    if (mCurrentCallBackFunction != null) {
                        mCurrentCallBackFunction.onCallBack(toastmsg);
                    }

                }
            });
        }
    };


    /**
     * Copies the share data into the static share_* fields read later by mShareBoardlistener. The
     * board is built once, with Wechat and WechatMoments, and reused on later calls.
     */
    private void showBroadView(String url, String title, String text, String img) {
        share_url = url;
        share_title = title;
        share_text = text;
        share_imageurl = img;
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(getActivity());
            mShareBoard.addPlatform(LearnFragment.createSnsPlatform(Wechat.Name));
            mShareBoard.addPlatform(LearnFragment.createSnsPlatform(WechatMoments.Name));
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }

    /**
     * Blocks until Glide has loaded img into a 300 by 400 bitmap, so it must be called off the
     * main thread; mShareBoardlistener calls it on the io scheduler. Returns null when loading is
     * interrupted or fails.
     */
    public Bitmap getBitmap(String img) {
        FutureTarget<Bitmap> future = null;
        try {
            future = Glide
                    .with(this)
                    .load(img)
                    .asBitmap()
                    .into(300, 400);
            return future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Static defaults that showBroadView overwrites before the board is shown; being static, the
     * values are shared across every instance of this fragment.
     */
    public static String share_text = "JShare SDK支持主流社交平台、帮助开发者轻松实现社会化功能！";
    public static String share_title = " 欢迎使用极光社会化组件JShare";
    public static String share_imageurl = "http://img2.3lian.com/2014/f5/63/d/23.jpg";
    public static String share_url = "https://www.jiguang.cn";
    public ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, final String platform_str) {
            // Builds and sends the share on Schedulers.io because getBitmap blocks; loading is
            // shown here and hidden on the main thread on completion or error.
            if (mAction == 9) {
                showLoading();
                Observable.create(new ObservableOnSubscribe() {
                    @Override
                    public void subscribe(ObservableEmitter emitter) throws Exception {
                        ShareParams shareParams = new ShareParams();
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        shareParams.setTitle(share_title);
                        shareParams.setText(share_text);

                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        shareParams.setUrl(share_url);

                        // Only a non-empty address is trimmed; null or empty is passed to
                        // setImageUrl unchanged.
                        if (!TextUtils.isEmpty(share_imageurl)) {
                            share_imageurl = share_imageurl.trim();
                        }

                        shareParams.setImageUrl(share_imageurl);
                        try {
                            // Adds a 200 by 200 thumbnail; if getBitmap returned null,
                            // createScaledBitmap throws, the catch logs it, and the share still
                            // goes out with only the image URL.
                            Bitmap bitmap = Bitmap.createScaledBitmap(getBitmap(share_imageurl), 200, 200, true);
                            shareParams.setImageData(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        JShareInterface.share(platform_str, shareParams, mShareListener);
                        // The source completes without emitting, so onComplete is what hides the
                        // loading indicator in the normal case.
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer() {

                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                            }

                            @Override
                            public void onNext(@NonNull Object o) {
                                hideLoading();
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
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
     * On API 23 and up asks for read and write storage permission, with request code 0, when
     * either is missing; onRequestPermissionsResult here does not handle code 0.
     */
    public void initShare() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int REQUEST_EXTERNAL_STORAGE = 0;
            String[] PERMISSIONS_STORAGE = {
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
            };

            //验证是否许可权限
            if (ActivityCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * 创建分享面板使用的SnsPlatform
     *
     * @param platform 平台名称
     * @return 交给ShareBoard使用的SnsPlatform
     */
    public static SnsPlatform createSnsPlatform(String platform) {
        // Maps a platform name to the resource-name keys ShareBoard uses for its label, icon and
        // background. An unknown name keeps itself as the key with empty icon and background
        // names, and idindex is always 0.
        String keyword = platform;
        String sharebackbg = "";
        String sharemark = "";
        int idindex = 0;

        if (Wechat.Name.equals(platform)) {
            keyword = "jiguang_socialize_text_weixin_key";
            sharemark = "jiguang_socialize_wechat";
            sharebackbg = "jiguang_socialize_wechat";

        } else if (WechatMoments.Name.equals(platform)) {
            keyword = "jiguang_socialize_text_weixin_circle_key";
            sharemark = "jiguang_socialize_wxcircle";
            sharebackbg = "jiguang_socialize_wxcircle";

        } else if (WechatFavorite.Name.equals(platform)) {
            keyword = "jiguang_socialize_text_weixin_favorite_key";
            sharemark = "jiguang_socialize_wxfavorite";
            sharebackbg = "jiguang_socialize_wxfavorite";
        }

        SnsPlatform platValues = ShareBoard.createSnsPlatform(keyword,platform, sharemark, sharebackbg, idindex);
       return platValues;

    }

    /**
     * Turns each SDK outcome into a result string and posts it to the Handler, which toasts it and
     * sends it to the stored page callback. Errors add the SDK message and code, as in
     * "分享失败:msg---40009".
     */
    private PlatActionListener mShareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.obj = "分享成功";
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.obj = "分享失败:" + error.getMessage() + "---" + errorCode;
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.obj = "分享取消";
                handler.sendMessage(msg);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 1 with the user only when login returned RESULT_OK and a user is now present; any
        // other outcome replies code 0 with no user.
        if (requestCode == 10020) {//登录返回
            BridgeVo vo = new BridgeVo();
            if (resultCode == Activity.RESULT_OK) {
                MpApplication mpApplication = (MpApplication) getActivity().getApplication();
                if (mpApplication.getUser_2() != null) {
                    vo.code = 1;
                    vo.userAccunt = mpApplication.getUser_2();
                    if (mCurrentCallBackFunction != null) {
                        mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(vo));
                    }
                } else {
                    vo.code = 0;
                    vo.userAccunt = null;
                    if (mCurrentCallBackFunction != null) {
                        mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(vo));
                    }
                }
            } else {
                vo.code = 0;
                vo.userAccunt = null;
                if (mCurrentCallBackFunction != null) {
                    mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(vo));
                }
            }
        } else if (requestCode == 19) {
            // Result code 20 from the certificate activity carries the page's answer in the
            // "selectargs" extra, passed on to the page unchanged.
            if (resultCode == 20) {
                String selectargs = intent.getStringExtra("selectargs");
                if (mCurrentCallBackFunction != null) {
                    mCurrentCallBackFunction.onCallBack(selectargs);
                }

            } else if (requestCode == 10020) {//登录返回
                BaseModel model = new BaseModel();
                model.code = 0;
                model.msg = "请先登陆";
                if (mCurrentCallBackFunction != null) {
                    mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(model));
                }
                startAnimActivty(LoginActivity.class);
            } else {
                BaseModel model = new BaseModel();
                model.code = 0;
                model.msg = "用户取消";
                if (mCurrentCallBackFunction != null) {
                    mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(model));
                }
            }
        } else if (requestCode == 1) {
            // Opening the stream throws FileNotFoundException when the camera left no file, which
            // becomes a code 0 reply; the stream is only used for that check and is closed in
            // finally.
            if (resultCode == Activity.RESULT_OK) {//相机
                FileInputStream fis = null;
                try {
                    try {
                        fis = new FileInputStream(camPicPath);
                        File file = new File(camPicPath);
                        if (file.exists()) {
                            Bitmap bitmap = ImageCheckoutUtil.getLoacalBitmap(camPicPath);
                            int size = ImageCheckoutUtil.getImageSize(bitmap);
                            // Compares the decoded image size to 2 MB, 2 × 1024 × 1024 = 2,097,152
                            // bytes; larger images are compressed off the main thread in
                            // showDialog before upload.
                            if (size > 1024 * 1024 * 2) {
                                showDialog(camPicPath);//图片大于2mb时先压缩
                            } else {
                                sendImage(camPicPath);
                            }
                        } else {
                            Toast.makeText(getActivity(), "该文件不存在!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        BaseModel model = new BaseModel();
                        model.code = 0;
                        model.msg = "该文件不存在!";
                        if (mCurrentCallBackFunction != null) {
                            mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(model));
                        }
                    }
                } finally {
                    try {
                        if (fis != null) {
                            fis.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } else {
                BaseModel model = new BaseModel();
                model.code = 0;
                model.msg = "用户取消";
                if (mCurrentCallBackFunction != null) {
                    mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(model));
                }
            }
        } else if (requestCode == 2) {//图片选择
            if (resultCode == Activity.RESULT_OK) {
                Uri imageFilePath = intent.getData();
                // Resolves the picked content URI to a file path; this local variable shadows the
                // field, so the camera path is left as it was.
                String camPicPath = FileSaveUtil.getPath(getActivity(), imageFilePath);
                File file = new File(camPicPath);
                if (file.exists()) {
                    sendImage(camPicPath);
                } else {
                    Toast.makeText(getActivity(), "该文件不存在!", Toast.LENGTH_SHORT).show();
                }
            } else {
                BaseModel model = new BaseModel();
                model.code = 0;
                model.msg = "用户取消";
                if (mCurrentCallBackFunction != null) {
                    mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(model));
                }
            }
        }


    }

    /**
     * Needs camera permission first; without it the type is kept and the request uses code 18,
     * which brings the result back to this fragment's onRequestPermissionsResult. A positive type
     * opens CertActivity for result 19, zero or below opens the photo-source dialog.
     */
    private void takePhoto(final int type) {
        //检查权限
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            mPendingPhotoType = type;
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 18);
            return;
        }
        if (type > 0) {
            Intent intent = new Intent(getActivity(), CertActivity.class);
            intent.putExtra("type", type);
            startActivityForResult(intent, 19);
        } else {
            setDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 18 is handled: a grant retries takePhoto with the saved type, and a denial or
        // empty result replies code 0 to the page.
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
     * Shows a full-width bottom dialog with gallery and camera buttons. Each button checks its
     * permission with addPermission, starts its activity for result (2 for the gallery, 1 for the
     * camera) and then dismisses the dialog.
     */
    private void setDialog() {
        final Dialog mCameraDialog = new Dialog(getActivity(), R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_bottom, null);
        //初始化视图
        root.findViewById(R.id.btn_choose_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> mPermissionList = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!addPermission(mPermissionList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast t = Toast.makeText(getActivity(), "权限未开通\n请到设置中开通相册权限", Toast.LENGTH_SHORT);
                        t.show();
                        return;
                    }
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media
                            .EXTERNAL_CONTENT_URI);
                    pickIntent.setType("image/*");
                    startActivityForResult(pickIntent, 2);
                    // dismiss() does not fire the cancel listener set below, so choosing an option
                    // sends no "user cancelled" reply.
                    mCameraDialog.dismiss();
                }
            }
        });
        root.findViewById(R.id.btn_open_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> mPermissionList = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!addPermission(mPermissionList, Manifest.permission.CAMERA)) {
                        Toast t = Toast.makeText(getActivity(), "权限未开通\n请到设置中开通相机权限", Toast.LENGTH_SHORT);
                        t.show();
                        return;
                    }
                    // The camera writes its output to external storage, so it only starts when the
                    // state is "mounted".
                    if (!"mounted".equals(Environment.getExternalStorageState())) {
                        Toast.makeText(getActivity(), "请检查内存卡", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The path is kept in the field because the camera result does not bring it
                    // back; request code 1 reads it in onActivityResult.
                    camPicPath = getSavePicPath();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    //下面这句指定调用相机拍照后的照片存储的路径
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(camPicPath)));
                    startActivityForResult(intent, 1);
                    mCameraDialog.dismiss();
                }

            }
        });
        //将布局设置给Dialog
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获得窗口属性
        lp.x = 0;
        lp.y = 0;
        // Width is the full screen width in pixels; height comes from measuring the layout with no
        // limits, so the dialog is only as tall as its content.
        lp.width = (int) getResources().getDisplayMetrics().widthPixels; //设置横向全屏
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        //设置窗口透明度
        dialogWindow.setAttributes(lp);
        //将属性设置给窗体
        mCameraDialog.show(); //显示对话框
        // Touching outside or pressing back cancels the dialog, which replies code 0 so the page
        // is not left waiting.
        mCameraDialog.setCanceledOnTouchOutside(true);
        mCameraDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                BaseModel model = new BaseModel();
                model.code = 0;
                model.msg = "用户取消";
                if (mCurrentCallBackFunction != null) {
                    mCurrentCallBackFunction.onCallBack(mvpPresenter.toJSON(model));
                }
            }
        });
    }

    /**
     * 获取保存图片文件的路径
     */
    private String getSavePicPath() {
        // Builds a new file path under FileSaveUtil.SD_CARD_PATH + "image_data/", named after the
        // current time in milliseconds, for example "12345.png". A failure to create the directory
        // is only logged.
        String path = FileSaveUtil.SD_CARD_PATH + "image_data/";
        try {
            FileSaveUtil.createSDDirectory(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String fileName = path + String.valueOf((System.currentTimeMillis() + ".png"));
        return fileName;
    }

    /**
     * 异步压缩图片，压缩完成后在runOnUiThread里面发送
     */
    private void showDialog(final String path) {//图片大于2mb的处理

        // Compression, rotation and saving run on a plain thread so large images do not block the
        // UI; the upload is then started back on the UI thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    final String galPicPath = getSavePicPath();
                    Bitmap galPic = PictureUtil.compressSizeImage(path);
                    Bitmap resultBitm = PictureUtil.reviewPicRotate(galPic, galPicPath);
                    boolean result = FileSaveUtil.saveBitmap(resultBitm, galPicPath);
                    File galPicFile = new File(galPicPath);
                    // The upload only starts when the save reported success and the file exists;
                    // an exception anywhere above replies code 0 on the UI thread.
                    if (galPicFile.exists() && result) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendImage(galPicPath);//发送压缩后的图片
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getActivity().runOnUiThread(new Runnable() {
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
     * Uploads through presenter.certPhoto with the user id, the path and 0; the presenter's answer
     * comes back through onResponse or onError. With no user it only shows a toast and does not
     * reply to the page.
     */
    public void sendImage(String path) {
        int userid = 0;
        if (((MpApplication) getActivity().getApplication()).getUser_2() != null) {
            userid = ((MpApplication) getActivity().getApplication()).getUser_2().getId();
            mvpPresenter.certPhoto(userid, path, 0);
        } else {
            Toast.makeText(getActivity(), "请先登陆", Toast.LENGTH_SHORT).show();
        }
    }


    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> mPermissionList, String permission) {
        // Returns true only when the permission is already granted. Otherwise it requests it with
        // code 1 and returns false, so the caller shows a toast and the user has to tap again
        // after granting.
        boolean isgranted = false;
        if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            isgranted = false;
            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, 1);
            if (shouldShowRequestPermissionRationale(permission)) {
                return false;
            } else {
                mPermissionList.add(permission);
                return false;
            }
        } else {
            isgranted = true;
        }
        return isgranted;

    }
}
