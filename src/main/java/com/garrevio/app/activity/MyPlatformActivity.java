/*
 * Shows a fixed page of platform credentials: a titled screen with a back button and one image,
 * loaded with Glide into ivPlatform.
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
import com.bumptech.glide.Glide;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;

@Route(path = "/activity/myPlatformA")
public class MyPlatformActivity extends BaseActivity {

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
    @BindView(R.id.iv_platform)
    ImageView ivPlatform;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_platform);
        ButterKnife.bind(this);
        // setTitle and onBack use views that only exist once bind has run against the layout set
        // just above.
        setTitle(tvTitle, "平台资质");
        onBack(llLeft);

        // The load starts only while the activity is not finishing; ic_my_platform is set as the
        // placeholder for ivPlatform.
        if (!isFinishing()) {

            Glide.with(mContext).load("").placeholder(R.drawable.ic_my_platform).into(ivPlatform);
        }
    }


}
