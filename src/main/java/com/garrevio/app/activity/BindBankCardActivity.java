/*
 * Lets the signed-in user bind a bank card. It shows their name and a masked ID number, and fills
 * the card number, bank name and bank area from the stored profile, from a camera scan of the
 * card, or from a province picker, then sends them with an SMS code. Server and data results
 * arrive as EventBus events on the main thread, and each handler acts only while isActive is true.
 * The field result carries the bank area code from either the profile or the picker into the save
 * request, so whichever source writes it last is what gets sent. Saving first runs the Saripaar
 * validator over the four @NotEmpty fields, and only a passing check starts the update call.
 */
package com.garrevio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.sdk.bean.Address;
import com.sdk.event.system.AddressEvent;
import com.sdk.event.user.SecurityEvent;
import com.sdk.event.user.UserEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.utils.StringUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.AppConstants;
import com.garrevio.app.util.FileUtil;
import com.garrevio.app.util.RecognizeService;
import com.garrevio.app.util.SoftKeyBoardListener;
import com.ui.widget.text.ClearEditText;
import com.ywp.addresspickerlib.AddressPickerView;
import com.ywp.addresspickerlib.YwpAddressBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lorvolix.global.LoginUser;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/BindBankCardA")
public class BindBankCardActivity extends BaseActivity implements InvokeListener, Validator.ValidationListener {

    @BindView(R.id.ll_get_verification)
    LinearLayout llGetVerification;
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
    @BindView(R.id.iv_bankcard)
    ImageView ivBankcard;
    @BindView(R.id.et_card)
    @NotEmpty(message = "请输入银行卡号")
    ClearEditText etCard;
    @BindView(R.id.et_bank_name)
    @NotEmpty(message = "请输入银行名称")
    ClearEditText etBankName;
    @BindView(R.id.rl_bankname)
    RelativeLayout rlBankname;
    @BindView(R.id.tv_bank_address)
    @NotEmpty(message = "请选择银行所在地")
    TextView tvBankAddress;
    @BindView(R.id.rl_bankaddress)
    RelativeLayout rlBankaddress;
    @BindView(R.id.et_sms)
    @NotEmpty(message = "请输入验证码")
    ClearEditText etSms;
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    @BindView(R.id.rl_sms)
    RelativeLayout rlSms;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_identity_no)
    TextView tvIdentityNo;
    /**
     * Province picker overlay; it is hidden by a confirmed pick, a touch on the root or the save
     * button, the soft keyboard opening, or the back key.
     */
    @BindView(R.id.apvAddress)
    AddressPickerView apvAddress;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Created in onCreate with this activity as both target and listener, so every check reports
     * back to onValidationSucceeded or onValidationFailed.
     */
    private Validator validator;
    /**
     * Null until an AddressEvent with GET_DATA_SUCCES arrives; while it is null, tapping the bank
     * address only asks for the data again.
     */
    private List<Address> addressList;
    /**
     * Bank area code passed to updateUserBank; set by the picker's confirm callback and by
     * FETCH_USERINFO_SUCCES, and null if neither has run.
     */
    private String result;
    private TakePhoto takePhoto;
    /**
     * Created each time a code is sent and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bankcard);
        // Views are bound here, so every view call below must come after this line.
        ButterKnife.bind(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        setTitle(tvTitle, "绑定银行卡");
        onBack(llLeft);
        onNext(llRight, tvRightText, "保存", 0);
        tvRightText.setTextColor(getResources().getColor(R.color.main_color));
        // Both requests answer asynchronously: user info through the UserEvent handler, address
        // data through the AddressEvent handler.
        getService().getUserManager().getUserInfo();
        getService().getDataManager().fetchAddress(mContext, "address.json");
        // On confirm, both the shown text and the code in result are replaced, and the picker
        // closes.
        apvAddress.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode) {
                //拿到省市区信息
                tvBankAddress.setText(address);
                result = provinceCode;
                apvAddress.setVisibility(View.GONE);
            }
        });

        // Returning false leaves the touch unconsumed, so the save button still gets its click
        // after the picker is hidden.
        llRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                apvAddress.setVisibility(View.GONE);
                return false;
            }
        });
        rlRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                apvAddress.setVisibility(View.GONE);
                return false;
            }
        });

        // The picker is closed whenever the soft keyboard opens; nothing happens when it closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //键盘展示出来的
                apvAddress.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }

    /**
     * A save tap only starts validation; the update request itself is sent from
     * onValidationSucceeded.
     */
    @Override
    public void onclickRightNext() {
        super.onclickRightNext();
        validator.validate();
    }

    @OnClick({R.id.iv_bankcard, R.id.tv_verification, R.id.tv_bank_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bankcard:
                // The request code must match the check in onActivityResult, and the output path
                // given to the camera must be the file that onActivityResult passes to
                // recognition.
                Intent intent = new Intent(BindBankCardActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType", "bankCard");
                startActivityForResult(intent, AppConstants.OCR.REQUEST_CODE_BANKCARD);
                break;
            case R.id.tv_verification://验证码
                // The code request goes out only when a stored login user with a non-empty mobile
                // number exists; otherwise the tap does nothing and no progress dialog appears.
                LoginUser user1 = GlobalDbHelper.getInstance().getLoginUser();
                if (user1 != null && !TextUtils.isEmpty(user1.getMobile())) {
                    showProgressDialog(mContext, "", true, null);
                    getService().getLoginManager().getVerificationCode(user1.getMobile(), 4, 1);
                }
                break;
            case R.id.tv_bank_address:
                // Without address data the tap only retries the fetch, so the user has to tap
                // again once the data has arrived.
                if (addressList == null) {
                    getService().getDataManager().fetchAddress(mContext, "address.json");
                    break;
                }
                hideSoftInput();
                apvAddress.setVisibility(View.VISIBLE);
                // Only the name of each Address is copied, which gives initData a one-level
                // province list.
                YwpAddressBean ywpAddressBean = new YwpAddressBean();
                List<YwpAddressBean.AddressItemBean> provinceList = new ArrayList<>();
                for (Address address : addressList) {
                    YwpAddressBean.AddressItemBean addressItemBean = new YwpAddressBean.AddressItemBean();
                    addressItemBean.setName(address.getName());
                    provinceList.add(addressItemBean);
                }
                ywpAddressBean.setProvince(provinceList);
                apvAddress.initData(ywpAddressBean);
                break;
        }

    }

    //发送成功以及code错误
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final SecurityEvent event) {
        // The dialog is dismissed before the isActive check, so it closes even when the event is
        // otherwise ignored.
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case SEND_VERIFY_CODE_SUCCESS:
                    // Runs for 60000 ms with 1000 ms ticks; the label shows whole seconds by
                    // integer division, e.g. 42500 ms left shows 42s, and the button stays
                    // disabled until onFinish re-enables it.
                    countDownTimer = new CountDownTimer(1000 * 60, 1000) {
                        //参数依次为总时长,和计时的时间间隔
                        @Override
                        public void onTick(long millisUntilFinished) {
                            //计时过程显示
                            if (tvVerification != null) {
                                tvVerification.setEnabled(false);
                                tvVerification.setClickable(false);
                                tvVerification.setText("已发送(" + millisUntilFinished / 1000 + "s)");
                            }
                        }

                        @Override
                        public void onFinish() {
                            //计时完毕的方法
                            if (tvVerification != null) {
                                tvVerification.setEnabled(true);
                                tvVerification.setClickable(true);
                                tvVerification.setText("重新获取");
                            }
                        }
                    }.start();
                    break;
                case SEND_VERIFY_CODE_FAILED:
                    showToast(event.getMsg());
                    break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，银行卡识别
        if (requestCode == AppConstants.OCR.REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            RecognizeService.recBankCard(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(final String result) {
                            // Field updates are posted with runOnUiThread, so they run on the UI
                            // thread whatever thread delivers the result.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(result) && result.contains("\n")) {
                                        String[] bankArray = result.split("\n");
                                        if (bankArray.length > 2) {
                                            etCard.setText(bankArray[0].replace("卡号：", "").replaceAll(" ", "").trim());
                                            etBankName.setText(bankArray[2].replace("发卡行：", ""));
                                        }
                                    }
                                }
                            });
                        }
                    });

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final UserEvent event) {
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case UPDATE_USERBANK_SUCCES:
                    // Refreshes the cached user info before the screen closes.
                    getService().getUserManager().getUserInfo();
                    showToast("绑定成功");
                    finish();
                    break;
                case UPDATE_USERBANK_FAILED:
                    disProgressDialog();
                    showToast(event.getMsg());
                    break;
                case FETCH_USERINFO_SUCCES:
                    // Fills every field from the profile. This overwrites anything typed or
                    // scanned before the answer arrived and resets result to the stored area code.
                    user = event.getUser();
                    if (!TextUtils.isEmpty(user.getRealname())) {
                        tvUsername.setText(user.getRealname());
                    }
                    String certCode = event.getUser().getCertCode();
                    if (certCode != null) {
                        // Keeps the first three and last three characters with twelve asterisks
                        // between them, e.g. "ABC456789012345XYZ" becomes "ABC************XYZ".
                        String idNumber = StringUtil.substring(certCode, 0, 3) + "************"
                                + StringUtil.substring(certCode, certCode.length() - 3, certCode.length());
                        tvIdentityNo.setText(idNumber);
                    }
                    etCard.setText(event.getUser().getBankCardNo());
                    etBankName.setText(event.getUser().getBankName());
                    tvBankAddress.setText(event.getUser().getBankAreaCn());
                    result = event.getUser().getBankArea();
                    break;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final AddressEvent event) {
        disProgressDialog();
        if (isActive) {
            switch (event.getEvent()) {
                case GET_DATA_SUCCES:
                    // Kept so the next bank address tap can build the picker, and also handed to
                    // the picker view itself.
                    addressList = event.getAddresses();
                    apvAddress.setAddressList(addressList);
                    break;
            }
        }

    }


    private InvokeParam invokeParam;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permission for the requested TakePhoto method; the parameter is stored only
        // when the answer is WAIT, and any other answer is returned without storing it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(BindBankCardActivity.this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onValidationSucceeded() {
        showProgressDialog(mContext, "", true, null);
        // Sends the bank name, card number, area code and SMS code; the answer comes back as
        // UPDATE_USERBANK_SUCCES or UPDATE_USERBANK_FAILED.
        getService().getUserManager().updateUserBank(etBankName.getText().toString(), etCard.getText().toString(),
                result, etSms.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // only the first error is shown
        Iterator<ValidationError> iterator = errors.iterator();
        if (iterator.hasNext()) {
            ValidationError error = iterator.next();
            error.getView();
            Toast.makeText(this, error.getCollatedErrorMessage(this), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open picker and consumes the key; only when the picker is hidden
        // does the key go on to the normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (apvAddress != null && apvAddress.getVisibility() == View.VISIBLE) {
                apvAddress.setVisibility(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops any further onTick or onFinish calls.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
