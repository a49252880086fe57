/*
 * Runs a real-name verification form: it prefills the name and ID number from the user's profile,
 * lets the user pick a province from a picker filled by a province-list request, and submits all
 * three to the license manager. Requests go out through the getService() managers, and answers
 * come back as EventBus events handled on the main thread, each acted on only while isActive is
 * set. The confirm button stays gray and unclickable until three things hold: the name is
 * non-empty, AppUtil.checkIdentity accepts the ID number, and tvProvince shows something other
 * than the "请选择" placeholder. That check reruns on every edit of either field and on every picker
 * confirmation. provinceMap links each displayed province short name to its id, and it is filled
 * by a province event before submitting.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.CommonAlertDialog;
import cn.pedant.SweetAlert.DescAlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.user.Province;
import com.sdk.event.license.LicenseEvent;
import com.sdk.event.user.ProvinceEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.utils.CollectionUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.AppUtil;
import com.garrevio.app.util.SoftKeyBoardListener;
import com.ui.widget.text.ClearEditText;
import com.ywp.addresspickerlib.AddressProvincePickerView;
import com.ywp.addresspickerlib.YwpAddressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 身份验证
 */

@Route(path = "/activity/identityVerifyA")
public class IdentityVerifyActivity extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.et_username)
    ClearEditText etUsername;
    @BindView(R.id.et_identity_num)
    ClearEditText etIdentityNum;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.apvAddress)
    AddressProvincePickerView apvAddress;

    private String password = "";

    /**
     * Maps a province short name, as shown in tvProvince, to its province id. It is rebuilt on
     * each non-empty province list and read when the confirm button is pressed. With duplicate
     * short names, the last id put wins.
     */
    private Map<String, String> provinceMap = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_verify);
        ButterKnife.bind(this);
        setTitle(tvTitle, "实名认证");
        onBack(llLeft);

        // This dialog is closed only by disProgressDialog in the UserEvent handler, and only when
        // a user event arrives while isActive is set.
        showProgressDialog(mContext, "", true, null);
        getService().getUserManager().getUserInfo();

        initData();
    }

    public void initData() {
        // Starts disabled. The profile text set later by the user event fires both text watchers,
        // which enable the button only if a province has also been chosen.
        btnOk.setClickable(false);
        btnOk.setBackgroundResource(R.drawable.btn_bg_gray_selector);

        apvAddress.setOnAddressPickerSure(new AddressProvincePickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address) {
                // The picked province name becomes the lookup key into provinceMap when the form
                // is submitted.
                tvProvince.setText(address);
                apvAddress.setVisibility(View.GONE);

                // This is the same enable rule as in the two text watchers. It is repeated here
                // because picking a province changes tvProvince, which has no watcher. Example: a
                // name, a valid ID and a picked address give a blue, clickable button, while the
                // placeholder text keeps it gray.
                if (!TextUtils.isEmpty(etUsername.getText().toString())
                        && AppUtil.checkIdentity(etIdentityNum.getText().toString())
                        && !TextUtils.isEmpty(tvProvince.getText().toString())
                        && !tvProvince.getText().toString().equals("请选择")) {
                    btnOk.setClickable(true);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_blue_selector);
                } else {
                    btnOk.setClickable(false);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_gray_selector);
                }
            }
        });

        //点击内容区域隐藏地址选择器
        rlContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                apvAddress.setVisibility(View.GONE);
                // Returning false leaves the touch unconsumed, so the views inside rlContent still
                // receive it; the only side effect is hiding the picker.
                return false;
            }
        });

        rlContent.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                // Routes every focus move in the window to onFocusChange. That method reads the
                // fields' focus directly and ignores both arguments.
                onFocusChange(newFocus, newFocus != null);
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Opening the keyboard hides the picker, so the two are not on screen at once.
                apvAddress.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });

        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reruns the enable rule after each edit of the name.
                if (!TextUtils.isEmpty(etUsername.getText().toString())
                        && AppUtil.checkIdentity(etIdentityNum.getText().toString())
                        && !TextUtils.isEmpty(tvProvince.getText().toString())
                        && !tvProvince.getText().toString().equals("请选择")) {
                    btnOk.setClickable(true);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_blue_selector);
                } else {
                    btnOk.setClickable(false);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_gray_selector);
                }
            }
        });

        etIdentityNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reruns the enable rule after each edit of the ID number, so a partly typed ID
                // keeps the button gray until checkIdentity accepts it.
                if (!TextUtils.isEmpty(etUsername.getText().toString())
                        && AppUtil.checkIdentity(etIdentityNum.getText().toString())
                        && !TextUtils.isEmpty(tvProvince.getText().toString())
                        && !tvProvince.getText().toString().equals("请选择")) {
                    btnOk.setClickable(true);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_blue_selector);
                } else {
                    btnOk.setClickable(false);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_gray_selector);
                }
            }
        });
    }

    @OnClick({R.id.tv_province, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_province:
                // Hides the keyboard before requesting the province list. The picker itself
                // becomes visible only when the ProvinceEvent success arrives.
                hideSoftInput();
                getService().getLicenseManager().getProvince(1);
                break;
            case R.id.btn_ok:
                showProgressDialog(mContext, "", true, null);
               // Looks up the id by the displayed province name. This gives null when provinceMap
               // holds no such key. The dialog shown above is closed in the LicenseEvent handler.
               String provinceId = provinceMap.get(tvProvince.getText().toString());
                getService().getLicenseManager().authIndex(etUsername.getText().toString(),
                        etIdentityNum.getText().toString(),provinceId);
                break;
        }
    }

    /**
     * 获取省份列表回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ProvinceEvent event) {
        // Events that arrive while isActive is not set are dropped, and the picker stays hidden.
        if (isActive) {
            switch (event.getEvent()) {
                case GET_INFO_SUCCES:
                    apvAddress.setVisibility(View.VISIBLE);

                    YwpAddressBean addressBean = new YwpAddressBean();
                    List<YwpAddressBean.AddressItemBean> province = new ArrayList<>();
                    // A null or empty list leaves the previous provinceMap intact and shows the
                    // picker with no entries.
                    if (event.getProvince() != null && !CollectionUtil.isEmpty(event.getProvince())) {
                        provinceMap.clear();
                        for (Province bean : event.getProvince()) {
                            YwpAddressBean.AddressItemBean data = new YwpAddressBean.AddressItemBean();
                            data.setName(bean.getShortName());
                            province.add(data);
                            // Keyed by the same short name the picker displays, so the name later
                            // copied into tvProvince can be resolved back to an id.
                            provinceMap.put(bean.getShortName(),bean.getProvinceId());
                        }
                    }
                    addressBean.setProvince(province);

                    apvAddress.initData(addressBean);
                    break;
            }
        }
    }

    /**
     * 实名认证回调
     *
     * @param event
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LicenseEvent event) {
        if (isActive) {
            // Closes the dialog opened by the confirm button, for every license event received
            // while active.
            disProgressDialog();
            switch (event.getEvent()) {
                case INDEX_SUCCES:
                    alertDescDialog(this, null, "恭喜您认证成功!快去首页领取214万保额的大礼包吧!", "知道了", null, new DescAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(DescAlertDialog pDialog) {
                            pDialog.dismissWithAnimation();
                            // After success, dismissing the dialog also closes this screen.
                            finish();
                        }
                    });
                    break;
                case INDEX_NEXT:
                    alertContentDialog(this, 0, "提示", "认证暂时失败，但是不要放弃哦，赶快完成电子化签约手续吧！", "确定", "取消", new CommonAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog pDialog) {
                            // This listener opens the /activity/selectAreaA route and then
                            // dismisses the dialog. This screen stays open underneath.
                            ARouter.getInstance().build("/activity/selectAreaA").navigation();
                            pDialog.dismissWithAnimation();
                        }
                    });
                    break;
                case INDEX_FAILED:
                    // On failure, only the event's message is shown; the form keeps its input, so
                    // the user can resubmit.
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        if (isActive) {
            // Closes the dialog opened in onCreate when the profile request answers.
            disProgressDialog();
            switch (event.getEvent()) {
                case FETCH_USERINFO_SUCCES:

                    // setText fires the text watchers, so the button state is recomputed from the
                    // prefilled values.
                    etUsername.setText(event.getUser().getRealname());
                    etIdentityNum.setText(event.getUser().getCertCode());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Hides the picker when either text field gains focus. It then hides the keyboard if the
        // picker is still on screen, so focus moving elsewhere while the picker shows keeps the
        // keyboard down.
        if (etUsername.isFocused() || etIdentityNum.isFocused()) {
            apvAddress.setVisibility(View.GONE);
        }
        if (apvAddress.isShown()) {
            hideSoftInput();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open picker and consumes the key. Only when the picker is hidden or
        // null does back reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && apvAddress != null && apvAddress.getVisibility() == View.VISIBLE) {
            apvAddress.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
