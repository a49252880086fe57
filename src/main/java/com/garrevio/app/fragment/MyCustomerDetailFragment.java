/*
 * Shows one customer's editable profile on a pager page and sends edits back through the customer
 * manager. Each time the page becomes visible it requests the details for customerId. The reply
 * arrives on the main thread as a CustomerInfoEvent, which fills the form and the host activity's
 * header. Saving sends the form text plus the numeric gender to customerUpdate, and its outcome
 * arrives as a CustomerEvent that closes the progress dialog and shows a toast. setCustomerId and
 * setActivity must be called before the page is shown, since the request and the info handler use
 * them.
 */
package com.garrevio.app.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.customer.Customer;
import com.sdk.event.customer.CustomerEvent;
import com.sdk.event.customer.CustomerInfoEvent;
import com.sdk.utils.DateUtil;
import com.garrevio.app.R;
import com.garrevio.app.activity.MyCustomerDetailActivity;
import com.garrevio.app.base.BaseFragment;
import com.garrevio.app.util.DateTimePickDialogUtil;
import com.ui.widget.text.ClearEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCustomerDetailFragment extends BaseFragment{

    @BindView(R.id.et_username)
    ClearEditText etUsername;

    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;

    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;

    @BindView(R.id.rl_mobile)
    RelativeLayout rlMobile;

    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;

    @BindView(R.id.rl_desc)
    RelativeLayout rlDesc;

    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;

    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.et_mobile)
    ClearEditText etMobile;

    @BindView(R.id.et_address)
    ClearEditText etAddress;

    @BindView(R.id.et_desc)
    ClearEditText etDesc;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    @BindView(R.id.tv_gender)
    TextView tvGender;

    @BindView(R.id.tv_history)
    TextView tvHistory;

    /**
     * Stays 0 until setCustomerId is called; both the fetch and the update send whatever value is
     * set here.
     */
    private long customerId;
    private Unbinder unbinder;
    private MyCustomerDetailActivity activity;
    /**
     * Numeric gender sent on save. It starts at 2, the same code the "女" option in the picker
     * writes, and is overwritten by loaded data or by a choice in the dialog.
     */
    private int gender = 2;

    /**
     * Only the position goes into the arguments. The customer id and host activity are supplied
     * separately through the setters.
     */
    public static MyCustomerDetailFragment newInstance(int position) {
        MyCustomerDetailFragment fragment = new MyCustomerDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_customer_info, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views of this
        // particular inflation.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The fetch runs every time the page becomes visible, not only the first time, so returning to
     * the tab reloads the form and discards unsaved edits. It runs before the superclass call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(isVisibleToUser) {
            initData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setActivity(MyCustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    //获取客户信息接口
    private void initData() {
        // Nothing is returned here; the result comes back asynchronously as a CustomerInfoEvent
        // handled below.
        getService().getCustomerManager().getCustomerDetail(customerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CustomerInfoEvent evt) {
        // Returns early while the base class's isActive flag is false, so no views are touched in
        // that state.
        if (!isActive) return;
        switch (evt.getEvent()) {
            case FETCH_LIST_SUCCESS:
                activity.initHeader(evt.getCustomer());
                if(evt.getCustomer()!=null){
                    Customer customer = evt.getCustomer();
                    etUsername.setText(customer.getUserName());
                    etMobile.setText(customer.getMobile());
                    etAddress.setText(customer.getHomeAddress());
                    etDesc.setText(customer.getRemark());

                    // The birthday is a boxed value. Both null and non-positive values, e.g. 0,
                    // clear the label. A positive value is formatted with the day-only pattern.
                    if (customer.getBirthday()!=null && customer.getBirthday()>0) {
                        tvBirthday.setText(DateUtil.dateToString(customer.getBirthday(), DateUtil.DatePattern.ONLY_DAY));
                    } else {
                        tvBirthday.setText("");
                    }
                    // Sex 1 shows "男", and any other value shows "女". The gender field keeps the
                    // raw value, so what was loaded is what gets saved unless the user picks
                    // again.
                    tvGender.setText(customer.getSex()==1 ? "男":"女");
                    this.gender = customer.getSex();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CustomerEvent event){
        // The progress dialog is dismissed for every CustomerEvent, including event types that are
        // otherwise ignored.
        disProgressDialog();
        switch (event.getEvent()) {
            case UPDATE_CUSTOMER_SUCCESS:
                showToast("修改成功");
                break;
            case UPDATE_CUSTOMER_FAILED:
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_ok,R.id.tv_birthday, R.id.rl_history, R.id.tv_gender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_birthday:
                String birthday = tvBirthday.getText().toString();
                // The picker receives the current label text and tvBirthday itself, and the
                // callback does nothing. The save path reads the birthday back from that label's
                // text, so whatever the label holds is what gets sent.
                new DateTimePickDialogUtil(mContext, birthday, tvBirthday, true, true, new DateTimePickDialogUtil.SelectListener() {
                    @Override
                    public void updateInfo() {
                    }
                }).dateTimePicKDialog();
                break;
            case R.id.rl_history:
                // Opens the policy history screen through ARouter, passing the customer id as a
                // long extra.
                ARouter.getInstance().build("/activity/CustomerPolicyA").withLong("customerId",customerId).navigation();
                break;
            case R.id.btn_ok:
                showProgressDialog(getActivity(), "", true, null);
                // Sends the birthday as displayed text rather than as a timestamp. Gender comes
                // from the numeric field, not from the label.
                getService().getCustomerManager().customerUpdate(customerId,
                        etUsername.getText().toString(),
                        gender,
                        etMobile.getText().toString(),
                        etAddress.getText().toString(),
                        tvBirthday.getText().toString(),
                        etDesc.getText().toString());
                break;
            case R.id.tv_gender:
                showSexDialog(tvGender.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * The label text decides which check mark is shown. Text other than the two options hides both
     * marks, while a match only makes its own mark visible, leaving the other as the layout
     * defines it.
     */
    public void showSexDialog(String sex){
        // 引入窗口配置文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sex_view, null);
        // 创建对话框
        final Dialog dialog = new Dialog(mContext, R.style.dialog_common);
        RelativeLayout rlMan = (RelativeLayout)view.findViewById(R.id.rl_man);
        RelativeLayout rlWoman = (RelativeLayout)view.findViewById(R.id.rl_woman);
        ImageView ivMan = (ImageView)view.findViewById(R.id.iv_man);
        ImageView ivWoman = (ImageView)view.findViewById(R.id.iv_woman);
        if(sex.equals("男")){
            ivMan.setVisibility(View.VISIBLE);
        } else if(sex.equals("女")){
            ivWoman.setVisibility(View.VISIBLE);
        } else {
            ivMan.setVisibility(View.GONE);
            ivWoman.setVisibility(View.GONE);
        }

        // Each choice updates the label and the numeric code together, using 1 for "男" and 2 for
        // "女", the same mapping the loader uses. It then closes the dialog.
        rlMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvGender.setText("男");
                gender = 1;
                dialog.dismiss();
            }
        });
        rlWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvGender.setText("女");
                gender = 2;
                dialog.dismiss();
            }
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Outside taps do not close the dialog; it closes on a choice or through the usual
        // back-key cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
