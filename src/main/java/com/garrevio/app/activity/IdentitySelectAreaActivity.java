/*
 * Lets the user pick a service province and submit it. On creation it asks the license manager for
 * provinces. The ProvinceEvent reply fills provinceMap, which maps short name to id, and writes a
 * description listing the open regions. Tapping the switch text loads the map's names into the
 * picker; confirming a pick writes the name into tvProvince, whose text watcher enables OK. OK
 * looks up the id for the shown name and calls updateProvince, and a later success event routes to
 * the user-info screen, while content touches, the soft keyboard opening or the back key close the
 * picker.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.user.Province;
import com.sdk.event.user.ProvinceEvent;
import com.sdk.utils.CollectionUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.SoftKeyBoardListener;
import com.ywp.addresspickerlib.AddressProvincePickerView;
import com.ywp.addresspickerlib.YwpAddressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/selectAreaA")
public class IdentitySelectAreaActivity extends BaseActivity {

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
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.apvAddress)
    AddressProvincePickerView apvAddress;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_province_desc)
    TextView tvProvinceDesc;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private Unbinder unbinder;

    /**
     * Maps each province short name, as shown in the picker and in tvProvince, to its province id.
     * It is filled only by a successful GET_INFO reply and read when the picker opens and when OK
     * is pressed; being a HashMap, it gives the picker its names in no fixed order.
     */
    private Map<String, String> provinceMap = new HashMap<>();
    /**
     * Short names joined with "、" for the description text; empty until a non-empty province list
     * arrives.
     */
    private StringBuilder areas = new StringBuilder();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        unbinder = ButterKnife.bind(this);
        setTitle(tvTitle, "选择区域");
        onBack(llLeft);
        // The request is answered asynchronously by a ProvinceEvent handled in onDataSynEvent;
        // until then provinceMap is empty and the picker would open with no entries.
        getService().getLicenseManager().getProvince(2);
        initData();
    }

    public void initData() {
        // OK starts disabled and grey; the text watcher below is the only place that enables it.
        btnOk.setClickable(false);
        btnOk.setBackgroundResource(R.drawable.btn_bg_gray_selector);
        apvAddress.setOnAddressPickerSure(new AddressProvincePickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address) {
                tvProvince.setText(address);
                apvAddress.setVisibility(View.GONE);
            }
        });

        //点击空白隐藏控件
        rlContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so child views still receive it
                // after the picker is hidden.
                apvAddress.setVisibility(View.GONE);
                return false;
            }
        });
        // 设置软键盘监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Closes the picker whenever the keyboard appears, so the two are not shown at
                // once.
                apvAddress.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
        tvProvince.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables OK only for a real choice; empty text or the placeholder "请选择" disables
                // it again.
                if (!TextUtils.isEmpty(tvProvince.getText().toString()) && !tvProvince.getText().toString().equals("请选择")) {
                    btnOk.setClickable(true);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_blue_selector);
                } else {
                    btnOk.setClickable(false);
                    btnOk.setBackgroundResource(R.drawable.btn_bg_gray_selector);
                }
            }
        });
    }

    @OnClick({R.id.tv_switch, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_switch:
                hideSoftInput();
                // The province list is rebuilt from provinceMap's keys on every open, so it
                // reflects the latest reply; with an empty map the picker gets an empty list.
                apvAddress.setVisibility(View.VISIBLE);
                YwpAddressBean ywpAddressBean = new YwpAddressBean();
                List<YwpAddressBean.AddressItemBean> provinceList = new ArrayList<>();
                if (!CollectionUtil.isEmpty(provinceMap)) {
                    for (Map.Entry<String, String> entry : provinceMap.entrySet()) {
                        YwpAddressBean.AddressItemBean areaItemBean = new YwpAddressBean.AddressItemBean();
                        areaItemBean.setName(entry.getKey());
                        provinceList.add(areaItemBean);
                    }
                }
                ywpAddressBean.setProvince(provinceList);
                apvAddress.initData(ywpAddressBean);
                break;
            case R.id.btn_ok:
                // This dialog is dismissed by the next ProvinceEvent of any kind.
                showProgressDialog(mContext, "", true, null);
                // Looks up the id by the exact text in tvProvince, which is the name chosen in the
                // picker.
                String provinceId = provinceMap.get(tvProvince.getText().toString());
                getService().getLicenseManager().updateProvince(provinceId);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ProvinceEvent event) {
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case GET_INFO_SUCCES:
                    // A null or empty list leaves provinceMap and areas from any earlier reply
                    // unchanged; the description below is still rewritten, using the old text, or
                    // an empty list on first load.
                    if (event.getProvince() != null && !CollectionUtil.isEmpty(event.getProvince())) {
                        provinceMap.clear();
                        areas = new StringBuilder();
                        for (Province province : event.getProvince()) {
                            provinceMap.put(province.getShortName(), province.getProvinceId());
                            areas.append(province.getShortName());
                            // The separator follows every element except the last, found by
                            // reference comparison: for A, B, C the text becomes "A、B、C".
                            if (province != event.getProvince().get(event.getProvince().size() - 1)) {
                                areas.append("、");
                            }
                        }
                    }
                    String desc = String.format("目前可开设区域%s, 其余区域陆续开放中。", areas.toString());
                    tvProvinceDesc.setText(desc);
                    break;
                case UPDATE_PROVINCE_SUCCES:
                    // Opens the user-info screen without finishing this activity.
                    ARouter.getInstance().build("/activity/identityUserinfoA").navigation();
                    break;
                case UPDATE_PROVINCE_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open picker and consumes the key; only when the picker is hidden does
        // back reach the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && apvAddress != null && apvAddress.getVisibility() == View.VISIBLE){
            apvAddress.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
