/*
 * Shows a filter screen that requests search conditions from the resource service, renders them as
 * three groups of toggle chips and opens a search list route with the chosen filters and the typed
 * keyword. onCreate shows a progress dialog and starts the request, and the result arrives later
 * as a ConditionEvent on the main thread, which stores the Condition and builds the chips. Labels
 * allow several picks kept in selectLabels, while company and insure type each keep one selection
 * and uncheck the other chips in their group. Clear resets the picks and rebuilds the chips from
 * the stored Condition, and OK turns the picks into four string extras.
 */
package com.garrevio.app.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sdk.bean.resource.Condition;
import com.sdk.event.resource.ConditionEvent;
import com.sdk.utils.CollectionUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.util.Utils;
import com.garrevio.app.widget.FixFlowLayout;
import com.ui.widget.text.ClearEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/activity/ResourceSearchA")
public class ResourceSearchActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_message)
    ClearEditText etMessage;
    @BindView(R.id.top_bar)
    LinearLayout topBar;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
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
    @BindView(R.id.tv_sort_title1)
    TextView tvSortTitle1;
    @BindView(R.id.ll_content1)
    FixFlowLayout llContent1;
    @BindView(R.id.tv_sort_title2)
    TextView tvSortTitle2;
    @BindView(R.id.ll_content2)
    FixFlowLayout llContent2;
    @BindView(R.id.tv_sort_title3)
    TextView tvSortTitle3;
    @BindView(R.id.ll_content3)
    FixFlowLayout llContent3;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Last successfully fetched condition list, kept so Clear can rebuild the chips without
     * another request; null until a FETCH_DATA_SUCCESS event arrives.
     */
    private Condition condition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_resource_search);
        ButterKnife.bind(this);
        onBack(llLeft);
        setTitle(tvTitle, "资源筛选");
        // The dialog is closed in onDataSynEvent when any ConditionEvent arrives.
        showProgressDialog(mContext, "", true, null);
        // Returns nothing here; the result is delivered as a ConditionEvent to onDataSynEvent.
        getService().getResourceManager().getConditionList();

        initView();
    }

    /**
     * Labels in the order they were checked, which is the order their ids appear in labelIds on
     * OK.
     */
    private List<Condition.ResourceLabelListBean> selectLabels = new ArrayList<>();
    /**
     * Single selections for the company and insure type groups; null means nothing is picked in
     * that group.
     */
    private Condition.CompanyListBean selectCompany;
    private Condition.InsureTypeListBean selectInsureType;

    /**
     * Rebuilds all three chip groups from scratch, removing old children first so the calls after
     * a fetch and on Clear never duplicate chips; the new CheckBoxes start unchecked, so this also
     * resets the visual state.
     */
    private void initSearchData(Condition condition) {
        // Each group fills its parent with 15dp side margins, and params2 gives every chip 5dp on
        // all four sides.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        params.setMargins(Utils.dip2px(mContext, 15), 0, Utils.dip2px(mContext, 15), 0);

        ViewGroup.MarginLayoutParams params2 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.setMargins(Utils.dip2px(mContext, 5), Utils.dip2px(mContext, 5), Utils.dip2px(mContext, 5), Utils.dip2px(mContext, 5));

        llContent1.removeAllViews();
        llContent1.setLayoutParams(params);
        if (!CollectionUtil.isEmpty(condition.getResourceLabelList())) {
            for (Condition.ResourceLabelListBean resourceListBean : condition.getResourceLabelList()) {
                // A null parent marks a label chip, which sends its changes to the multi-select
                // branch of the listener.
                llContent1.addView(initButton(resourceListBean.getName(), resourceListBean, null), params2);
            }
        }
        llContent2.removeAllViews();
        llContent2.setLayoutParams(params);
        if (!CollectionUtil.isEmpty(condition.getCompanyList())) {
            for (Condition.CompanyListBean companyListBean : condition.getCompanyList()) {
                // A non-null parent marks a single-select chip; which group gets unchecked is then
                // chosen by the bean's type, not by this argument.
                llContent2.addView(initButton(companyListBean.getName(), companyListBean, llContent2), params2);
            }
        }
        llContent3.removeAllViews();
        llContent3.setLayoutParams(params);
        if (!CollectionUtil.isEmpty(condition.getInsureTypeList())) {
            for (Condition.InsureTypeListBean insureTypeListBean : condition.getInsureTypeList()) {
                llContent3.addView(initButton(insureTypeListBean.getName(), insureTypeListBean, llContent3), params2);
            }
        }
    }

    /**
     * Builds one chip as a CheckBox with no check mark, whose checked state shows only through
     * background and text color, and whose tag holds the bean that the listener reads back.
     */
    public View initButton(String title, Object object, final FixFlowLayout parent) {
        final CheckBox view = new CheckBox(mContext);
        view.setText(title);
        view.setTag(object);
        view.setButtonDrawable(null);
        view.setPadding(Utils.dip2px(mContext, 12), Utils.dip2px(mContext, -2), Utils.dip2px(mContext, 12), Utils.dip2px(mContext, -2));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        view.setTextColor(getResources().getColor(R.color.text_setting_color));
        view.setBackgroundResource(R.drawable.resource_icon_screen_default);

        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Object object = buttonView.getTag();
                // Label chips only add or remove their bean, with no effect on other chips.
                if (parent == null) {
                    if (isChecked) {
                        selectLabels.add((Condition.ResourceLabelListBean) object);
                        view.setTextColor(getResources().getColor(R.color.resource_blue_color));
                        view.setBackgroundResource(R.drawable.resource_icon_screen_select);
                    } else {
                        // Removes by equals, and the tag is the same object that was added when
                        // the chip was checked.
                        selectLabels.remove((Condition.ResourceLabelListBean) object);
                        view.setTextColor(getResources().getColor(R.color.text_setting_color));
                        view.setBackgroundResource(R.drawable.resource_icon_screen_default);
                    }
                } else {
                    if (isChecked) {
                        view.setBackgroundResource(R.drawable.resource_icon_screen_select);
                        view.setTextColor(getResources().getColor(R.color.resource_blue_color));

                        if (object instanceof Condition.CompanyListBean) {//保险公司
                            selectCompany = (Condition.CompanyListBean) object;
                            // With company numbers 1, 2 and 3 and chip 2 just checked, chips 1 and
                            // 3 are set unchecked; any of them that was checked fires this
                            // listener's unchecked branch, which keeps selectCompany because it
                            // now holds chip 2's bean.
                            for (int i = 0; i < llContent2.getChildCount(); i++) {
                                //取消所有其他选项的选中状态
                                if (selectCompany.getCompany_no() != ((Condition.CompanyListBean) llContent2.getChildAt(i).getTag()).getCompany_no()) {
                                    ((CheckBox) llContent2.getChildAt(i)).setChecked(false);
                                    ((CheckBox) llContent2.getChildAt(i)).setBackgroundResource(R.drawable.resource_icon_screen_default);
                                    ((CheckBox) llContent2.getChildAt(i)).setTextColor(getResources().getColor(R.color.text_setting_color));
                                }
                            }
                        } else if (object instanceof Condition.InsureTypeListBean) {//险种
                            selectInsureType = (Condition.InsureTypeListBean) object;
                            for (int i = 0; i < llContent3.getChildCount(); i++) {
                                //取消所有其他选项的选中状态
                                if (selectInsureType.getType() != ((Condition.InsureTypeListBean) llContent3.getChildAt(i).getTag()).getType()) {
                                    ((CheckBox) llContent3.getChildAt(i)).setChecked(false);
                                    ((CheckBox) llContent3.getChildAt(i)).setBackgroundResource(R.drawable.resource_icon_screen_default);
                                    ((CheckBox) llContent3.getChildAt(i)).setTextColor(getResources().getColor(R.color.text_setting_color));
                                }
                            }
                        }
                    } else {
                        view.setTextColor(getResources().getColor(R.color.text_setting_color));
                        view.setBackgroundResource(R.drawable.resource_icon_screen_default);
                        if (object instanceof Condition.CompanyListBean) {//保险公司
                            // Only the current pick is cleared, so unchecking a sibling in the
                            // loop above does not wipe the newly chosen company.
                            if (selectCompany == object) {
                                selectCompany = null;
                            }
                        } else if (object instanceof Condition.InsureTypeListBean) {//险种
                            if (selectInsureType == object) {
                                selectInsureType = null;
                            }
                        }
                    }
                }
            }
        });

        return view;
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
     * minimum width and height and placed at the right of the text.
     */
    private void setDrawable(CheckBox view, int drawable) {
        Drawable dr = getResources().getDrawable(drawable);
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        view.setCompoundDrawables(null, null, dr, null);
        view.setCompoundDrawablePadding(Utils.dip2px(mContext, 10));
    }


    private void initView() {
    }

    /**
     * Focuses the field, then shows the keyboard 300 ms later on the Timer's thread; the timer is
     * cancelled after its single run so its thread ends.
     */
    @Override
    public void showInput(final EditText view) {

        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        //编程方式控制输入法
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
                timer.cancel();
            }
        }, 300);
    }

    /**
     * Hides the keyboard for the window that holds the activity's currently focused view.
     */
    public void hiddenInput(Activity activity) {
        manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

    /**
     * Runs on the main thread, so initSearchData may touch views; the dialog is closed before the
     * isActive check so it never stays up, and event types other than FETCH_DATA_SUCCESS only
     * close it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ConditionEvent event) {
        disProgressDialog();
        if (!isActive) {
            return;
        }
        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                condition = event.getCondition();
                initSearchData(event.getCondition());
                break;
        }
    }

    @OnClick({R.id.btn_clear, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                // Picks are reset before the rebuild because new chips start unchecked and fire no
                // listener that would clear them.
                selectLabels.clear();
                selectCompany = null;
                selectInsureType = null;
                if (condition != null) {
                    initSearchData(condition);
                }
                break;
            case R.id.btn_ok:
                // Labels with ids 4, 7 and 9 give "4,7,9"; no labels give an empty string.
                StringBuilder labelIds = new StringBuilder();
                if (!CollectionUtil.isEmpty(selectLabels)) {
                    for (int i = 0; i < selectLabels.size(); i++) {
                        labelIds.append(selectLabels.get(i).getId() + "");
                        if (i != selectLabels.size() - 1) {
                            labelIds.append(",");
                        }
                    }
                }
                // Missing picks are sent as empty strings, so the search list always receives all
                // four extras.
                String insureCompanyId = selectCompany != null ? selectCompany.getId() + "" : "";
                String insureType = selectInsureType != null ? selectInsureType.getType() + "" : "";

                ARouter.getInstance()
                        .build("/activity/SearchListA")
                        .withString("key", etMessage.getText().toString())
                        .withString("labelIds", labelIds.toString())
                        .withString("insureCompanyId", insureCompanyId)
                        .withString("insureType", insureType)
                        .navigation();

                break;
        }
    }
}
