/*
 * Shows one notice passed in the intent extra "msg": it binds the title bar, reads the serialized
 * Notice.ElementsBean, and when the extra is present sets the title and fills name, time and
 * content. Without the extra, only the back action is wired and the views keep their layout
 * defaults.
 */
package com.garrevio.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sdk.bean.Notice;
import com.sdk.utils.DateUtil;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;

@Route(path = "/activity/messageDetailA")
public class MessageDetailActivity extends BaseActivity {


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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    private Notice.ElementsBean messagesBean;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        // Null when the intent has no "msg" extra; the cast assumes the extra is a
        // Notice.ElementsBean.
        messagesBean = (Notice.ElementsBean) getIntent().getSerializableExtra("msg");
        onBack(llLeft);
        // initView dereferences messagesBean without checking it, so it runs only after this null
        // check.
        if (messagesBean != null) {
            setTitle(tvTitle, messagesBean.getName());
            initView();
        }
    }

    private void initView() {
        tvName.setText(messagesBean.getName());
        // The creation time is turned into a long and formatted by DateUtil with the ONLY_MINUTE
        // pattern.
        tvTime.setText(DateUtil.dateToString(Long.valueOf(messagesBean.getCreateOn()), DateUtil.DatePattern.ONLY_MINUTE));
        tvMessage.setText(messagesBean.getContent());
    }
}
